/*
 * Sends a remote climate command of type dfstSw with a countdown of 15 and a fixed temperature of
 * 18. Unlike the other controls here, it adds no waitPathSync handler and its isWaitSyncPath
 * returns false. controlVehicle skips sending while the shared control status for this vin has the
 * open-deicing flag set. On success, changeState first records the opening in the shared control
 * status and sets the model's deicing switch, and then the superclass success path runs.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.manager.XHttpStateManager;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.util.DateUtils;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class XHttpOpenDeicingControl extends XAbsHttpControl {
    public XHttpOpenDeicingControl(TerminalCapable terminalCapable, String vin) {
        super(terminalCapable, vin);
    }

    @Override
    public boolean isWaitSyncPath() {
        return false;
    }

    @Override
    public void controlVehicle(LinkedHashMap<String, Object> linkedHashMap, CallbackFunParams2<Boolean, InvokeError> callback) {
        XHttpControlStatus controlStatus = XHttpStateManager.getInstance().getControlStatus(vin);
        // When the flag is already set the method returns without calling the callback, so the
        // caller gets no reply for this call.
        if (controlStatus.isOpenDeicing()) {
            return;
        }
        super.controlVehicle(linkedHashMap, callback);
    }

    @Override
    public void controlSuccess(CallbackFunParams2<Boolean, InvokeError> callback, String message) {
        // State is changed before the callback runs, so anything reacting to the success already
        // sees the new status.
        changeState(message);
        super.controlSuccess(callback, message);
    }

    private void changeState(String message) {
        try {
            // message must be a date string that DateUtils.dateToStampTime can parse. If the parse
            // throws, the catch logs it and no status or model field changes, yet controlSuccess
            // still reports success.
            long startTime = DateUtils.dateToStampTime(message);
            XHttpControlStatus controlStatus = XHttpStateManager.getInstance().getControlStatus(vin);
            // The closing side is reset to status 1 with start time 0, while the opening side gets
            // status 0 and the parsed start time.
            controlStatus.setCloseDeicingStatus(1);
            controlStatus.setCloseDeicingStartTime(0);
            controlStatus.setOpenDeicingStatus(0);
            controlStatus.setOpenDeicingStartTime(startTime);

            XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
            xHttpModel.setACDeicingSwitch(true);
        } catch (Exception e) {
            mTerminalCapable.getLogCapable().d("XHttpOpenDeicingControl", "" + e, true);
        }
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("cmdKey", "remoteVehACSmartControl");
        JsonObject cmdData = new JsonObject();
        cmdData.add("acCtrlValue", new JsonPrimitive("ON"));
        cmdData.add("acCtrlType", new JsonPrimitive("dfstSw"));
        cmdData.add("acCountdownTimer", new JsonPrimitive("15")); // 有效时长
        cmdData.add("acCtrlTemp", new JsonPrimitive("18")); // 温度
        params.put("cmdData", cmdData);
        params.put("domain", "xcu");
        params.put("jobExpire", 30);
        params.put("expire", 30);
        long timeMillis = System.currentTimeMillis();
        // expireAt is an absolute epoch-millisecond time 30 000 ms from now, the same 30 as expire
        // scaled by 1000.
        params.put("expireAt", timeMillis + 1000 * 30);
        return params;
    }
}
