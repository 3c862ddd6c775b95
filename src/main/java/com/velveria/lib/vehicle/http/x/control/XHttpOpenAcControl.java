/*
 * Sends a remote climate command with AC value ON for one vehicle and confirms it from the synced
 * path Vehicle.Cabin.AC.FOffStatus. controlVehicle skips sending while the shared control status
 * for this vin has the AC-open flag set. getParams fills the command from the shared state model,
 * using its target temperature and power mode. disposeResult waits for that path to report the
 * integer 1 before it sets the model's AC switch and calls controlSuccess. isSuccessResultCode
 * widens which server result codes count as success.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.helper.DataHelper;
import com.velveria.lib.vehicle.http.x.helper.StringUtils;
import com.velveria.lib.vehicle.http.x.manager.XHttpStateManager;
import com.velveria.lib.vehicle.http.x.model.QueryControlResponse;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class XHttpOpenAcControl extends XAbsHttpControl {

    public XHttpOpenAcControl(TerminalCapable terminalCapable, String vin) {
        super(terminalCapable, vin);
    }

    @Override
    public boolean isWaitSyncPath() {
        return true;
    }

    @Override
    public void controlVehicle(LinkedHashMap<String, Object> linkedHashMap, CallbackFunParams2<Boolean, InvokeError> callback) {
        XHttpControlStatus controlStatus = XHttpStateManager.getInstance().getControlStatus(vin);
        // When the flag is already set the method returns without calling the callback, so the
        // caller gets no reply for this call.
        if (controlStatus.isOpenAc()) {
            return;
        }
        super.controlVehicle(linkedHashMap, callback);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();

        XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);

        params.put("vin", vin);
        params.put("cmdKey", "remoteVehACSmartControl");
        JsonObject cmdData = new JsonObject();
        cmdData.add("acCtrlValue", new JsonPrimitive("ON"));
        cmdData.add("acCtrlType", new JsonPrimitive("frtACAUTOSw"));
        cmdData.add("acCountdownTimer", new JsonPrimitive("30"));
        // The temperature comes from the shared state model for this vin, so it is whatever value
        // was last stored there.
        cmdData.add("acCtrlTemp", new JsonPrimitive(xHttpModel.getTargetTemperature()));
        params.put("cmdData", cmdData);
        params.put("domain", "xcu");

        int vehPowerMode = xHttpModel.getVehPowerMode();
        // Any power mode other than 2 gives 1860 for both expiry fields, and only mode 2 gives 30.
        // So mode 0 gives 1860 and mode 2 gives 30. Neither branch sets expireAt.
        if (vehPowerMode != 2) {
            params.put("jobExpire", 1860);
            params.put("expire", 1860);
        } else {
            params.put("jobExpire", 30);
            params.put("expire", 30);
        }
        return params;
    }


    @Override
    public void disposeResult(String message, CallbackFunParams2<Boolean, InvokeError> callback) {
        super.disposeResult(message, callback);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("Vehicle.Cabin.AC.FOffStatus");
        waitPathSync(jsonArray, data -> {
            try {
                Map<String, XLiMeshItem> stringXLiMeshItemMap = DataHelper.transPathData(data);
                String offStatus = "Vehicle.Cabin.AC.FOffStatus";
                // A missing path, a non-integer value or any value other than 1 ends the handler
                // without a state change or a callback.
                if (stringXLiMeshItemMap.containsKey(offStatus)) {
                    XLiMeshItem dataItem = stringXLiMeshItemMap.get(offStatus);
                    Object value = dataItem.getDp().getValue();
                    boolean aInt = DataHelper.isInt(value);
                    // 等待打开空调 开启
                    if (aInt && DataHelper.toInt(value) == 1) {
                        XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
                        xHttpModel.setACSwitch(true);
                        controlSuccess(callback, String.valueOf(System.currentTimeMillis()));
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing is only logged, and the callback is not invoked from
                // this handler.
                logInfo("openAc:  " + e);
            }
        });
    }

    @Override
    public boolean isSuccessResultCode(QueryControlResponse result) {
        // Null and empty codes are rejected before the extra codes and the superclass check are
        // tried, so super never receives them.
        if (result == null) {
            return false;
        }
        String resultCode = result.getResultCode();
        if (StringUtils.isEmpty(resultCode)) {
            return false;
        }
        // "-15" and "-8" also count as success
        if ("-15".equals(resultCode)) {
            return true;
        }
        if ("-8".equals(resultCode)) {
            return true;
        }
        return super.isSuccessResultCode(result);
    }

}
