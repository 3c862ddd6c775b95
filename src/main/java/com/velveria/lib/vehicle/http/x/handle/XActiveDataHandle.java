/*
 * Derives the vehicle's activation state (0, 1 or 2, default 2) and an authorization flag from
 * provisioning items, then writes both to the model. When a non-null FinishSuccess value is
 * present, that value is parsed as JSON into XHttpActiveModel; an activeState of "true" gives 0,
 * and the Authorize.State item sets the authorization flag. Otherwise handleActiveData decides
 * from the Complete item and the cloud vehicle-accounts JSON. In that path an owner account bound
 * after completion keeps the state at 2. Parse failures are logged through the terminal's log
 * capability and leave the state at 2.
 */
package com.velveria.lib.vehicle.http.x.handle;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.helper.DataHelper;
import com.velveria.lib.vehicle.http.x.model.VehicleAccountsVss;
import com.velveria.lib.vehicle.http.x.model.XHttpActiveModel;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.velveria.lib.vehicle.ktexpand.JsonExpandKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class XActiveDataHandle extends XAbsDataHandle {
    public static ChangeQuickRedirect changeQuickRedirect;

    public XActiveDataHandle(String vin, TerminalCapable t) {
        super(vin, t);
        key = "LXVehicleInfoKeyActive";
    }

    @Override
    public boolean handle(Map<String, XLiMeshItem> dataMap, XHttpStateModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataMap, model}, this, changeQuickRedirect, false,
                5023076, new Class[]{Map.class, XHttpStateModel.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isChange = false;
        // Stays 2 unless a later branch sets it.
        int state = 2;
        Object authorizeStateAux = null;
        Object finishSuccessAux = null;
        // The authorization item is read only when FinishSuccess is present; on its own it is
        // ignored.
        if (dataMap.containsKey("Vehicle.Provision.Process.FinishSuccess")) {
            finishSuccessAux = dataMap.get("Vehicle.Provision.Process.FinishSuccess").getDp().getValue();
            XLiMeshItem authorizeItem = dataMap.get("Vehicle.Provision.Authorize.State");
            if (authorizeItem != null) {
                authorizeStateAux = authorizeItem.getDp().getValue();
            }
        }
        // A FinishSuccess key whose value is null falls through to handleActiveData, just as a
        // missing key does.
        if (finishSuccessAux != null) {
            Object authorizeState = authorizeStateAux;
            Object finishSuccess = finishSuccessAux;
            String jsonStr = toString(finishSuccess);
            try {
                XHttpActiveModel activeModel = JsonExpandKt.toObj(jsonStr, XHttpActiveModel.class);
                if (activeModel != null) {
                    // Any activeState other than the string "true", or a null parse result, leaves
                    // state at 2.
                    if ("true".equals(activeModel.getActiveState())) {
                        state = 0;
                    }
                }
                boolean isAuth;
                if (authorizeState != null) {
                    // Only the string value "true" authorizes; a Boolean true becomes "" through
                    // toString and gives false.
                    isAuth = "true".equals(toString(authorizeState));
                } else {
                    isAuth = false;
                }
                if (model.setAuthorizeState(isAuth)) {
                    isChange = true;
                }
            } catch (Exception e) {
                mTerminalCapable.getLogCapable().d("XActiveDataHandle handle", e + "", true);
            }
        } else {
            state = handleActiveData(dataMap);
        }
        // setActiveState comes first in the ||, so it runs even when the authorization flag
        // changed.
        return model.setActiveState(state) || isChange;
    }

    /**
     * Returns 1 when the accounts item or the Complete item fails validation, 0 when provisioning
     * is complete and no owner entry was bound after completion, and 2 in every other case.
     */
    private int handleActiveData(Map<String, XLiMeshItem> dataMap) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataMap}, this, changeQuickRedirect, false,
                5023077, new Class[]{Map.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        XLiMeshItem completeDp = null;
        if (dataMap.containsKey("Vehicle.Provision.Process.Complete")) {
            completeDp = dataMap.get("Vehicle.Provision.Process.Complete");
        }
        XLiMeshItem vehicleAccountsVssDp = null;
        if (dataMap.containsKey("Vehicle.Account.Cloud.VehicleAccounts")) {
            vehicleAccountsVssDp = dataMap.get("Vehicle.Account.Cloud.VehicleAccounts");
        }
        // A missing or invalid accounts item, or a Complete item that DataHelper.checkItemValid
        // rejects, gives 1 before any value is read.
        if ((vehicleAccountsVssDp == null || vehicleAccountsVssDp.getDp() == null || !DataHelper.checkItemValid(vehicleAccountsVssDp))
                || !DataHelper.checkItemValid(completeDp)) {
            return 1;
        }
        if ((completeDp != null && completeDp.getDp() != null)) {
            String bool = toString(completeDp.getDp().getValue());
            if (!"true".equals(bool)) {
                // Any Complete value other than the string "true" means provisioning is not
                // finished.
                return 2;
            }
            String result = toString(vehicleAccountsVssDp.getDp().getValue());
            //是否有主驾驶
            try {
                HashMap<String, VehicleAccountsVss> map = new Gson().fromJson(result, new TypeToken<HashMap<String, VehicleAccountsVss>>() {
                }.getType());
                // An empty or null accounts map gives 2, not 0.
                if (null == map || map.isEmpty()) return 2;
                Iterator<Map.Entry<String, VehicleAccountsVss>> iterator = map.entrySet().iterator();
                boolean isOwner = false;
                while (iterator.hasNext()) {
                    Map.Entry<String, VehicleAccountsVss> next = iterator.next();
                    // Each owner entry overwrites isOwner, so when there are several owner entries
                    // the last one in HashMap iteration order decides.
                    if (next != null && next.getValue() != null && "X01-owner".equals(next.getValue().getRole())) {
                        long bindAtStamp = Long.parseLong(next.getValue().getBindAtStamp());
                        // With a converted completion ts of 1000, a bindAtStamp of 1500 sets
                        // isOwner and returns 2, while 900 clears it and returns 0.
                        if (DataHelper.chargeTs(completeDp.getDp().getTs()) < bindAtStamp) {
                            isOwner = true;
                        } else {
                            isOwner = false;
                        }
                    }
                }
                if (isOwner) {
                    //有主驾驶，没有更新之前
                    return 2;
                }
                return 0;
            } catch (Exception e) {
                mTerminalCapable.getLogCapable().d("XActiveDataHandle", e + "", true);
            }
        }
        // Also reached when the Complete item or its dp is null after validation.
        return 2;
    }

}
