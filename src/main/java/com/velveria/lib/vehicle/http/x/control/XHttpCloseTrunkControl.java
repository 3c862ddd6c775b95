/*
 * Sends the remote trunk command with plgPosi "0" and confirms it by reading the trunk door status
 * back from the vehicle. getParams builds the request. disposeResult lets the base class handle
 * the reply, then waits for a sync of the single path Vehicle.Body.DoorSwitchStatus.TrunkDoor.
 * Success is reported only when that path reads back as the int 2, at which point the value is
 * also stored in the vehicle's XHttpStateModel. isWaitSyncPath returns true.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.helper.DataHelper;
import com.velveria.lib.vehicle.http.x.manager.XHttpStateManager;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 关闭后备箱
 */
public class XHttpCloseTrunkControl extends XAbsHttpControl {
    /**
     * Passed to each PatchProxy.proxy call below; whenever that call reports isSupported, its
     * result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    public XHttpCloseTrunkControl(TerminalCapable terminalCapable, String vin) {
        super(terminalCapable, vin);
    }

    @Override
    public void disposeResult(String result, CallbackFunParams2<Boolean, InvokeError> params) {
        if (PatchProxy.proxy(new Object[]{result, params}, this, changeQuickRedirect, false, 5023019, new Class[]{String.class, CallbackFunParams2.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs first, and the path wait is then registered for every reply.
        // controlSuccess is reached only from the sync callback, not from this method.
        super.disposeResult(result, params);
        JsonArray pathArray = new JsonArray();
        pathArray.add("Vehicle.Body.DoorSwitchStatus.TrunkDoor");
        waitPathSync(pathArray, pathRet -> {
            try {
                // Any failure inside the callback, such as an item with a null dp, is caught and
                // only logged, and controlSuccess is not called.
                Map<String, XLiMeshItem> linkedHashMap = DataHelper.transPathData(pathRet);
                boolean containsKey = linkedHashMap.containsKey("Vehicle.Body.DoorSwitchStatus.TrunkDoor");
                if (containsKey) {
                    XLiMeshItem xLiMeshItem = linkedHashMap.get("Vehicle.Body.DoorSwitchStatus.TrunkDoor");
                    Object value = xLiMeshItem.getDp().getValue();
                    // Only an int value of exactly 2 counts. Any other value, a value that is not
                    // an int, or an absent key leaves the model untouched, and this callback
                    // reports nothing.
                    if (DataHelper.isInt(value)) {
                        int trunkState = DataHelper.toInt(value);
                        if (trunkState == 2) {
                            XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
                            xHttpModel.setTrunkState(trunkState);
                            // The control time passed on is the current epoch milliseconds as a
                            // decimal string; for example, 1234567 ms becomes "1234567".
                            controlSuccess(params, String.valueOf(System.currentTimeMillis()));
                        }
                    }
                }
            } catch (Exception e) {
                logInfo("close Trunk:  " + e);
            }
        });
    }

    @Override
    public Map<String, Object> getParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023018, new Class[0], Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("vin", vin);
        param.put("cmdKey", "remoteVehPlgControl");
        JsonObject body = new JsonObject();
        body.add("plgPosi", new JsonPrimitive("0"));
        param.put("cmdData", body);
        param.put("domain", "xcu");
        param.put("jobExpire", 30);
        param.put("expire", 30);
        // As in the other controls, expireAt is 30000 ms after the moment getParams runs.
        long expirationMills = System.currentTimeMillis() + (long) 30000;
        param.put("expireAt", expirationMills);
        return param;
    }

    @Override
    public boolean isWaitSyncPath() {
        return true;
    }
}
