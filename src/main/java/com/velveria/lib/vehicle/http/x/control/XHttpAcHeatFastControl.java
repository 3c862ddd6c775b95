/*
 * Sends the remote quick-heating air conditioning command for one vehicle and copies a successful
 * result into the shared per-vin state. controlVehicle checks XHttpControlStatus and drops a
 * request whose direction is already in progress; otherwise the base class sends the map built by
 * getParams. When the base class reports success, controlSuccess first runs changeState to update
 * the control status and the model's speed status, then forwards to the base callback. Its status
 * slots are shared with the quick-cooling control.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class XHttpAcHeatFastControl extends XAbsHttpControl {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True sends ON and stores speed status 2 on success; false sends OFF and stores 0, the same
     * off value quick cooling uses.
     */
    private boolean isOpen;

    public XHttpAcHeatFastControl(TerminalCapable terminalCapable, String vin, boolean isOpen) {
        super(terminalCapable, vin);
        this.isOpen = isOpen;
    }

    @Override
    public boolean isWaitSyncPath() {
        return false;
    }

    @Override
    public void controlSuccess(CallbackFunParams2<Boolean, InvokeError> callback, String time) {
        if (PatchProxy.proxy(new Object[]{callback, time}, this, changeQuickRedirect, false, 133024893,
                new Class[]{CallbackFunParams2.class, String.class}, void.class).isSupported) {
            return;
        }
        // The state change comes before the base callback, so listeners reached through it see the
        // updated model.
        changeState(time);
        super.controlSuccess(callback, time);
    }

    private void changeState(String time) {
        if (PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 133024894, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        try {
            // A time string that fails to parse throws here, so neither the status nor the model
            // is touched, and the exception is only logged.
            long times = DateUtils.dateToStampTime(time);
            XHttpControlStatus controlStatus = XHttpStateManager.getInstance().getControlStatus(vin);
            XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
            if (isOpen) {
                // These are the same status types quick cooling writes, so a heating success also
                // overwrites the cooling in-progress record.
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.OPEN_AC_FAST_HEAF, 0, times);
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.CLOSE_AC_FAST_HEAF, 1, 0);
                xHttpModel.setACSpeedStatus(2);
            } else {
                xHttpModel.setACSpeedStatus(0);
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.OPEN_AC_FAST_HEAF, 1, 0);
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.CLOSE_AC_FAST_HEAF, 0, times);
            }
        } catch (Exception e) {
            mTerminalCapable.getLogCapable().d("XHttpCloseAcControl",e+"",true);
        }
    }


    @Override
    public void controlVehicle(LinkedHashMap<String, Object> connectParams, CallbackFunParams2<Boolean, InvokeError> callback) {
        if (PatchProxy.proxy(new Object[]{connectParams, callback}, this, changeQuickRedirect, false, 133024892,
                new Class[]{LinkedHashMap.class, CallbackFunParams2.class}, void.class).isSupported) {
            return;
        }
        // Because the check reads the shared quick-mode types, an OFF request is dropped while
        // either quick mode is being turned off, and an ON request while either is being turned
        // on. The callback is not invoked.
        if (!isOpen && XHttpStateManager.getInstance().getControlStatus(vin).isControlling(XHttpControlStatus.ControlType.CLOSE_AC_FAST_HEAF)) {
            return;
        }
        if (isOpen && XHttpStateManager.getInstance().getControlStatus(vin).isControlling(XHttpControlStatus.ControlType.OPEN_AC_FAST_HEAF)) {
            return;
        }
        super.controlVehicle(connectParams, callback);
    }


    @Override
    public Map<String, Object> getParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133024891,
                new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("cmdKey", "remoteVehACSmartControl");
        JsonObject dataObj = new JsonObject();
        // Only acCtrlType differs from the quick-cooling request; the command key and the
        // remaining fields match.
        dataObj.add("acCtrlType", new JsonPrimitive("acHeatFast"));
        String acCtrlValue = isOpen ? "ON" : "OFF";
        XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
        // The countdown is a fixed number 30, and the temperature is taken from the model at build
        // time.
        dataObj.add("acCountdownTimer", new JsonPrimitive(30));
        dataObj.add("acCtrlTemp", new JsonPrimitive(xHttpModel.getTargetTemperature()));
        dataObj.add("acCtrlValue", new JsonPrimitive(acCtrlValue));
        params.put("cmdData", dataObj);
        params.put("domain", "xcu");
        params.put("jobExpire", 30);
        params.put("expire", 30);
        // The deadline is the current time plus 30,000 ms; for example, 2,000,000 gives 2,030,000.
        params.put("expireAt", System.currentTimeMillis()+ (30*1000));
        return params;
    }


}
