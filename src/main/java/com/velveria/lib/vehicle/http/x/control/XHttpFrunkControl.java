/*
 * Sends the front trunk lock command for one vehicle and records the result locally.
 * controlVehicle drops a request when the shared status already shows the same direction in
 * progress; otherwise the base class sends the map built by getParams. On success, changeState
 * writes the control status and the model's frunk state before the base callback runs.
 * isWaitSyncPath returns true for both directions.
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

public class XHttpFrunkControl extends XAbsHttpControl {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True sends lockSw 0 and stores frunk state 2 on success; false sends 1 and stores 1.
     */
    private boolean isOpen;

    public XHttpFrunkControl(TerminalCapable terminalCapable, String vin, boolean isOpen) {
        super(terminalCapable, vin);
        this.isOpen = isOpen;
    }

    @Override
    public boolean isWaitSyncPath() {
        return true;
    }

    @Override
    public void controlSuccess(CallbackFunParams2<Boolean, InvokeError> callback, String time) {
        if (PatchProxy.proxy(new Object[]{callback, time}, this, changeQuickRedirect, false, 133024938,
                new Class[]{CallbackFunParams2.class, String.class}, void.class).isSupported) {
            return;
        }
        // The local state is written before the base class handles the callback, so it is already
        // current there.
        changeState(time);
        super.controlSuccess(callback, time);
    }

    private void changeState(String time) {
        if (PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 133024939, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        try {
            // An unparseable time string aborts every update below; the exception is only logged.
            long times = DateUtils.dateToStampTime(time);
            XHttpControlStatus controlStatus = XHttpStateManager.getInstance().getControlStatus(vin);
            XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
            if (isOpen) {
                // The direction that succeeded gets 0 and the parsed time, while the opposite type
                // is reset to 1 with time 0.
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.OPEN_FRUNK, 0, times);
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.CLOSE_FRUNK, 1, 0);
                xHttpModel.setFrunkState(2);
            } else {
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.OPEN_FRUNK, 1, 0);
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.CLOSE_FRUNK, 0, times);
                xHttpModel.setFrunkState(1);
            }
        } catch (Exception e) {
            mTerminalCapable.getLogCapable().d("XHttpCloseAcControl",e+"",true);
        }
    }


    @Override
    public void controlVehicle(LinkedHashMap<String, Object> connectParams, CallbackFunParams2<Boolean, InvokeError> callback) {
        if (PatchProxy.proxy(new Object[]{connectParams, callback}, this, changeQuickRedirect, false, 133024937,
                new Class[]{LinkedHashMap.class, CallbackFunParams2.class}, void.class).isSupported) {
            return;
        }
        // Unlike the air conditioning controls, these guards use the dedicated isCloseFrunk and
        // isOpenFrunk checks. A dropped request sends nothing and never invokes the callback.
        if (!isOpen && XHttpStateManager.getInstance().getControlStatus(vin).isCloseFrunk()) {
            return;
        }
        if (isOpen && XHttpStateManager.getInstance().getControlStatus(vin).isOpenFrunk()) {
            return;
        }
        super.controlVehicle(connectParams, callback);
    }


    @Override
    public Map<String, Object> getParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133024936,
                new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        //前备箱
        params.put("cmdKey", "fTkC");
        JsonObject dataObj = new JsonObject();
        String lockSwitch = isOpen ? "0" : "1";
        dataObj.add("lockSw", new JsonPrimitive(lockSwitch));
        params.put("cmdData", dataObj);
        params.put("domain", "xcu");
        params.put("jobExpire", 30);
        params.put("expire", 30);
        // The deadline is absolute milliseconds, 30 seconds from build time: 5,000,000 becomes
        // 5,030,000.
        params.put("expireAt", System.currentTimeMillis()+ (30*1000));
        return params;
    }




}
