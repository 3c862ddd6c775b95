/*
 * Switches steering-wheel heating on or off through the AC smart-control command for one vehicle.
 * Closing is confirmed directly: controlSuccess writes the closed state to the shared control
 * status and model. Opening makes isWaitSyncPath return true. disposeResult then waits for the
 * WarmOnOff path to report 1 before marking the model and calling controlSuccess.
 * isSuccessResultCode widens which replies count as success.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.helper.DataHelper;
import com.velveria.lib.vehicle.http.x.helper.StringUtils;
import com.velveria.lib.vehicle.http.x.manager.XHttpStateManager;
import com.velveria.lib.vehicle.http.x.model.QueryControlResponse;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.velveria.lib.vehicle.http.x.util.DateUtils;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Desc: 方向盘加热  true为加热 false为不加热
 */
public class XHttpWheelHeatingControl extends XAbsHttpControl{

    /**
     * True sends "ON", false sends "OFF"; it also decides whether a path sync is awaited.
     */
    private boolean isOpen;

    public XHttpWheelHeatingControl(TerminalCapable capable, String vin, boolean isOpen) {
        super(capable, vin);
        this.isOpen = isOpen;
    }

    @Override
    public Map<String, Object> getParams() {

        Map<String, Object> cmd = new HashMap<>();

        cmd.put("vin", vin);
        cmd.put("cmdKey", "remoteVehACSmartControl");
        JsonObject cmdData = new JsonObject();
        String state = isOpen ? "ON" : "OFF";

        // The current target temperature from the per-vin state model is sent along with the
        // switch value.
        XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);

        cmdData.add("acCtrlValue", new JsonPrimitive(state));
        cmdData.add("acCtrlType", new JsonPrimitive("strgWhlHeatSw"));
        cmdData.add("acCountdownTimer", new JsonPrimitive(30));
        cmdData.add("acCtrlTemp", new JsonPrimitive(xHttpModel.getTargetTemperature()));

        cmd.put("cmdData", cmdData);

        cmd.put("domain", "xcu");
        // 31 * 60 = 1860. Unlike the door commands, no expireAt is set.
        cmd.put("jobExpire", 31 * 60);
        cmd.put("expire", 31 * 60);

        return cmd;
    }

    @Override
    public void controlVehicle(LinkedHashMap<String, Object> cmd, CallbackFunParams2<Boolean, InvokeError> callback) {

        // A request whose open or close type is already marked as controlling is dropped without
        // sending and without invoking the callback.
        if (!isOpen){
            //关闭的时候如果已经在控制就先不管了
            if (XHttpStateManager.getInstance().getControlStatus(vin).isControlling(XHttpControlStatus.ControlType.CLOSE_WHEEL_HEATING)){
                return;
            }
        }else{
            if (XHttpStateManager.getInstance().getControlStatus(vin).isControlling(XHttpControlStatus.ControlType.OPEN_WHEEL_HEATING)){
                return;
            }
        }

        super.controlVehicle(cmd,callback);
    }

    @Override
    public boolean isWaitSyncPath() {
        // Only opening waits for a path sync; closing relies on the command reply alone.
        return isOpen;
    }

    @Override
    public void controlSuccess(CallbackFunParams2<Boolean, InvokeError> callback, String time) {
        changeState(time);
        super.controlSuccess(callback, time);
    }

    private void changeState(String time) {
        try {
            long timeStamp = DateUtils.dateToStampTime(time);
            XHttpControlStatus controlStatus = XHttpStateManager.getInstance().getControlStatus(vin);
            XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);

            // Opening changes nothing here; its model update happens in disposeResult once the
            // path reports 1.
            if (!isOpen) {
                //关闭时成功则立即改状态
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.OPEN_WHEEL_HEATING, 1, 0);
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.CLOSE_WHEEL_HEATING, 0, timeStamp);
                xHttpModel.setACWheelStatus(0);
            }
        } catch (Exception e) {
            mTerminalCapable.getLogCapable().d("XHttpWheelHeatingControl",""+e,true);
        }
    }

    @Override
    public void disposeResult(String time, CallbackFunParams2<Boolean, InvokeError> callback) {
        // The base result handling runs before the path wait is registered.
        super.disposeResult(time, callback);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("Vehicle.Cabin.WheelWarmStatus.WarmOnOff");
        // The listener handles the path data when it arrives. A missing path, or a value other
        // than the integer 1, leaves the state and callback untouched.
        waitPathSync(jsonArray, s -> {
            try{
                Map<String, XLiMeshItem> pathMap = DataHelper.transPathData(s);
                if (!pathMap.containsKey("Vehicle.Cabin.WheelWarmStatus.WarmOnOff")){
                    return;
                }
                XLiMeshItem wheelWarmStatus = pathMap.get("Vehicle.Cabin.WheelWarmStatus.WarmOnOff");
                Object wheelWarmStatusValue = wheelWarmStatus.getDp().getValue();
                if (DataHelper.isInt(wheelWarmStatusValue) && DataHelper.toInt(wheelWarmStatusValue) == 1){
                    XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
                    xHttpModel.setACWheelStatus(1);
                    // The time passed on is the current epoch milliseconds as a string, not a
                    // server-supplied time.
                    controlSuccess(callback, String.valueOf(System.currentTimeMillis()));
                }
            }catch (Exception e){
                logInfo("openWheelHEating :  " + e);
            }
        });
    }

    @Override
    public boolean isSuccessResultCode(QueryControlResponse response) {
        // A null response or an empty result code is a failure.
        if (response == null){
            return false;
        }
        String resultCode = response.getResultCode();
        if (StringUtils.isEmpty(resultCode)){
            return false;
        }
        // Result codes -15 and -8 count as success in this class, in addition to whatever the base
        // class accepts.
        if ("-15".equals(resultCode) || "-8".equals(resultCode)) {
            return true;
        }
        return super.isSuccessResultCode(response);
    }
}
