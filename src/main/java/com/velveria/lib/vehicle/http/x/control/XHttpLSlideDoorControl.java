/*
 * Sends a remote command that opens or closes the left sliding door of one vehicle, identified by
 * vin. getParams builds the request map, and controlVehicle drops the request when the shared
 * per-vin control status already reports the same action. On success, the status and model in
 * XHttpStateManager are updated before the base class handles the result. The direction is fixed
 * at construction.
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

/**
 * Desc: 左侧滑门打开/关闭控制
 */
public class XHttpLSlideDoorControl extends XAbsHttpControl {

    /**
     * True for open, false for close; it selects the payload value, the duplicate check and the
     * state written on success.
     */
    private boolean isOpen;

    public XHttpLSlideDoorControl(TerminalCapable capable, String vin, boolean isOpen) {
        super(capable, vin);
        this.isOpen = isOpen;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> cmd = new HashMap<>();

        cmd.put("vin", vin);
        cmd.put("cmdKey", "remoteVehPlgControl");
        JsonObject cmdData = new JsonObject();
        // Open sends "100" and close sends "0" under the lSlidingDoor key.
        String state = isOpen ? "100" : "0";
        cmdData.add("lSlidingDoor", new JsonPrimitive(state));
        cmd.put("cmdData", cmdData);

        cmd.put("domain", "xcu");
        cmd.put("jobExpire", 30);
        cmd.put("expire", 30);
        // Absolute deadline 30 seconds ahead in milliseconds; for example, a current time of
        // 1,000,000 gives 1,030,000.
        cmd.put("expireAt", System.currentTimeMillis() + 30 * 1000);

        return cmd;
    }

    @Override
    public boolean isWaitSyncPath() {
        return false;
    }

    @Override
    public void controlVehicle(LinkedHashMap<String, Object> cmd, CallbackFunParams2<Boolean, InvokeError> callback) {

        // If the status already reports this same action, the method returns without sending and
        // without invoking the callback.
        if (!isOpen) {
            if (XHttpStateManager.getInstance().getControlStatus(vin).isCloseLSlide()) {
                return;
            }
        } else {
            if (XHttpStateManager.getInstance().getControlStatus(vin).isOpenLSlide()) {
                return;
            }
        }

        super.controlVehicle(cmd, callback);
    }

    @Override
    public void controlSuccess(CallbackFunParams2<Boolean, InvokeError> callback, String time) {
        // The shared status and model are updated first, so they reflect the door before the base
        // success handling runs.
        changeState(time);
        super.controlSuccess(callback, time);
    }

    private void changeState(String time) {
        try{
            // If parsing throws, no status or model field changes; the exception is logged below,
            // so controlSuccess still reaches the base class.
            long timeStamp = DateUtils.dateToStampTime(time);
            XHttpControlStatus controlStatus = XHttpStateManager.getInstance().getControlStatus(vin);
            XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);

            if (isOpen){
                // Opening stores the success timestamp against OPEN_L_SLIDE with 0 and resets
                // CLOSE_L_SLIDE with 1 and timestamp 0. The close branch mirrors this.
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.OPEN_L_SLIDE, 0 , timeStamp);
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.CLOSE_L_SLIDE, 1 , 0);
                xHttpModel.setBackLeftDoorState(true);
            }else {
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.CLOSE_L_SLIDE, 0 , timeStamp);
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.OPEN_L_SLIDE, 1 , 0);
                xHttpModel.setBackLeftDoorState(false);
            }
        }catch (Exception e){
            mTerminalCapable.getLogCapable().d("XHttpCloseAcControl",""+e,true);
        }
    }
}
