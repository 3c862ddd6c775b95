/*
 * Sends the remote defrost switch command and keeps the local deicing switch in step with it.
 * Closing is confirmed directly: controlSuccess calls changeState, which updates the control
 * status and clears the switch. Opening relies on the vehicle path
 * Vehicle.Cabin.AC.DefrostModeStatus instead: disposeResult waits on that path, and once it
 * reports 1, sets the switch and calls controlSuccess itself. isWaitSyncPath follows the open
 * flag.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class XHttpDeicingControl extends XAbsHttpControl {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isOpen;

    public XHttpDeicingControl(TerminalCapable terminalCapable, String vin, boolean isOpen) {
        super(terminalCapable, vin);
        this.isOpen = isOpen;
        this.mTerminalCapable.getLogCapable().d("XHttpDeicingControl", "isOpen：   " + isOpen, true);
    }

    @Override
    public boolean isWaitSyncPath() {
        return isOpen;
    }

    @Override
    public void controlSuccess(CallbackFunParams2<Boolean, InvokeError> callback, String time) {
        if (PatchProxy.proxy(new Object[]{callback, time}, this, changeQuickRedirect, false, 133024931,
                new Class[]{CallbackFunParams2.class, String.class}, void.class).isSupported) {
            return;
        }
        // For an open request changeState returns at once, so success here only forwards to the
        // base callback; the path handler has already set the switch.
        changeState(time);
        super.controlSuccess(callback, time);
    }

    private void changeState(String time) {
        if (PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 133024933, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // 开启去冰等待状态同步，不需要手动修改本地状态
        mTerminalCapable.getLogCapable().d("XHttpOpenDeicingControl", "changeState   isOpen:   " + isOpen, true);
        // Because of this early return, the time string, which disposeResult passes as raw
        // milliseconds, is never parsed for an open request.
        if (isOpen) {
            return;
        }
        try {
            // A parse failure skips both the status and switch updates and is only logged.
            long times = DateUtils.dateToStampTime(time);
            XHttpControlStatus controlStatus = XHttpStateManager.getInstance().getControlStatus(vin);
            XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
            // Always true once reached, since the open case returned above.
            if (!isOpen) {
                // Records the close type with 0 and the parsed time, resets the open type to 1
                // with time 0, then clears the model switch.
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.CLOSE_DEICING, 0, times);
                controlStatus.setControlStatus(XHttpControlStatus.ControlType.OPEN_DEICING, 1, 0);
                mTerminalCapable.getLogCapable().d("XHttpOpenDeicingControl", "changeState  setACDeicingSwitch 0", true);
                xHttpModel.setACDeicingSwitch(false);
            }
        } catch (Exception e) {
            mTerminalCapable.getLogCapable().d("XHttpOpenDeicingControl", e + "", true);
        }
    }


    @Override
    public void controlVehicle(LinkedHashMap<String, Object> connectParams, CallbackFunParams2<Boolean, InvokeError> callback) {
        if (PatchProxy.proxy(new Object[]{connectParams, callback}, this, changeQuickRedirect, false, 133024930,
                new Class[]{LinkedHashMap.class, CallbackFunParams2.class}, void.class).isSupported) {
            return;
        }
        // A request whose direction is already in progress returns without sending and without
        // invoking the callback.
        if (!isOpen && XHttpStateManager.getInstance().getControlStatus(vin).isControlling(XHttpControlStatus.ControlType.CLOSE_DEICING)) {
            return;
        }
        if (isOpen && XHttpStateManager.getInstance().getControlStatus(vin).isControlling(XHttpControlStatus.ControlType.OPEN_DEICING)) {
            return;
        }

        super.controlVehicle(connectParams, callback);
    }

    @Override
    public boolean isSuccessResultCode(QueryControlResponse data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 133024934,
                new Class[]{QueryControlResponse.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Null data or an empty result code count as failure before the special codes are checked;
        // any other code is left to the base class.
        if (data == null) {
            return false;
        }
        String resultCode = data.getResultCode();
        if (StringUtils.isEmpty(resultCode)) {
            return false;
        }
        // -15、-8 也按成功处理
        if ("-15".equals(resultCode) || "-8".equals(resultCode)) {
            return true;
        }
        return super.isSuccessResultCode(data);
    }

    @Override
    public void disposeResult(String data, CallbackFunParams2<Boolean, InvokeError> callback) {
        if (PatchProxy.proxy(new Object[]{data, callback}, this, changeQuickRedirect, false, 133024932,
                new Class[]{String.class, CallbackFunParams2.class}, void.class).isSupported) {
            return;
        }
        // The base handling runs first, and the wait on the defrost path is then registered in
        // both directions; the close direction ignores what arrives.
        super.disposeResult(data, callback);
        JsonArray list = new JsonArray();
        list.add("Vehicle.Cabin.AC.DefrostModeStatus");
        waitPathSync(list, data1 -> {
            try {
                // 关闭去冰时本地状态已在changeState中修改
                if (!isOpen) {
                    return;
                }
                // Success needs the path present with an integer value of 1. A missing path, a
                // non-integer or another number leaves the switch and callback untouched, and an
                // exception while reading is caught and logged.
                Map<String, XLiMeshItem> stateData = DataHelper.transPathData(data1);
                if (stateData.containsKey("Vehicle.Cabin.AC.DefrostModeStatus")) {
                    Object obj = stateData.get("Vehicle.Cabin.AC.DefrostModeStatus").getDp().getValue();
                    boolean isOpenSuccess = DataHelper.isInt(obj) && DataHelper.toInt(obj) == 1;
                    if (isOpenSuccess) {
                        mTerminalCapable.getLogCapable().d("XHttpOpenDeicingControl", "disposeResult  setACDeicingSwitch   1", true);
                        XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin).setACDeicingSwitch(true);
                        // The caller's callback fires from inside the sync handler, only after the
                        // defrost path confirms the switch.
                        controlSuccess(callback, String.valueOf(System.currentTimeMillis()));
                    }
                }
            } catch (Exception e) {
                logInfo("openAcDeicing  :  " + e);
            }
        });
    }

    @Override
    public Map<String, Object> getParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133024929,
                new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        //远程空调控制
        params.put("cmdKey", "remoteVehACSmartControl");
        JsonObject dataObj = new JsonObject();
        // ON or OFF follows the open flag. The countdown and temperature are sent as strings,
        // unlike the numbers used by the quick-mode controls.
        String acValue = isOpen ? "ON" : "OFF";
        dataObj.add("acCtrlValue", new JsonPrimitive(acValue));
        dataObj.add("acCtrlType", new JsonPrimitive("dfstSw"));
        //设置空调温度
        dataObj.add("acCountdownTimer", new JsonPrimitive("30"));
        dataObj.add("acCtrlTemp", new JsonPrimitive("18"));
        params.put("cmdData", dataObj);
        params.put("domain", "xcu");
        // The expiry window is 1860 rather than 30, and no expireAt deadline is added.
        params.put("jobExpire", 1860);
        params.put("expire", 1860);
        return params;
    }


}
