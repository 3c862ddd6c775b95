/*
 * Sends the remote command that sets all four window positions to "0" and confirms it by reading
 * the window positions back. After the base class handles the reply, disposeResult waits on the
 * paths that LiMeshPathHelper returns for the window key and passes the synced data to
 * parseWindowData. parseWindowData maps each of four window positions through windowState. Only
 * when all four map to 0 does it write 0 into every window field of the vehicle's XHttpStateModel
 * and call controlSuccess. Any other result, or an exception while parsing, reports nothing.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.helper.DataHelper;
import com.velveria.lib.vehicle.http.x.helper.LiMeshPathHelper;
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
 * 关闭车窗
 */

public class XHttpCloseWindowControl extends XAbsHttpControl {

    /**
     * Passed to each PatchProxy.proxy call below; whenever that call reports isSupported, its
     * result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public XHttpCloseWindowControl(TerminalCapable terminalCapable, String vin){
        super(terminalCapable,vin);
    }

    @Override
    public boolean isWaitSyncPath() {
        return true;
    }

    @Override
    public void disposeResult(String result, CallbackFunParams2<Boolean, InvokeError> params) {
        if (PatchProxy.proxy(new Object[]{result, params}, this, changeQuickRedirect, false, 5023022, new Class[]{String.class, CallbackFunParams2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling comes first, and the sync wait is registered afterwards for every reply.
        // Success can only come from parseWindowData.
        super.disposeResult(result, params);
        // The path list comes from the helper's mapping for "LXVehicleInfoKeyWindow", not from
        // this class. The four keys read in parseWindowData must be among the paths it returns, or
        // they stay at 1 and success is never reported.
        JsonArray pathArray = LiMeshPathHelper.getPathByKey("LXVehicleInfoKeyWindow");
        waitPathSync(pathArray, pathRet -> parseWindowData(pathRet, params));
    }

    @Override
    public Map<String, Object> getParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023021, new Class[0], Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("vin", vin);
        param.put("cmdKey", "remoteVehWdwControl");
        JsonObject body = new JsonObject();
        // Each of the four positions is sent as the string "0", not as a number.
        body.add("flWindPosi", new JsonPrimitive("0"));
        body.add("frWindPosi", new JsonPrimitive("0"));
        body.add("rlWindPosi", new JsonPrimitive("0"));
        body.add("rrWindPosi", new JsonPrimitive("0"));
        param.put("cmdData", body);
        param.put("domain", "xcu");
        param.put("jobExpire", 30);
        param.put("expire", 30);
        // expireAt is 30000 ms after call time, so it differs on each getParams call.
        long expirationMills = System.currentTimeMillis() + (long) 30000;
        param.put("expireAt", expirationMills);
        return param;
    }

    /**
     * Runs in the waitPathSync callback with the synced path data. params is the same callback
     * that was handed to disposeResult, reused here for controlSuccess.
     */
    public void parseWindowData(String pathRet, CallbackFunParams2<Boolean, InvokeError> params) {
        if (PatchProxy.proxy(new Object[]{pathRet, params}, this, changeQuickRedirect, false, 5023023, new Class[]{String.class, CallbackFunParams2.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Map<String, XLiMeshItem> linkedHashMap = DataHelper.transPathData(pathRet);
            // A window whose key is absent keeps 1, so a response missing any of the four keys
            // does not report success.
            int vehicleWindowState = 0;
            int mainState = 1;
            int copilotState = 1;
            int backLeftState = 1;
            int backRightState = 1;
            // containsKey guards only against a missing key. A present key whose item or dp is
            // null throws, and the catch below turns that into a log line with no success.
            if (linkedHashMap.containsKey("Vehicle.Body.WindowPosition.MainWindow")) {
                XLiMeshItem xLiMeshItem = linkedHashMap.get("Vehicle.Body.WindowPosition.MainWindow");
                Object value = xLiMeshItem.getDp().getValue();
                mainState = this.windowState(value);
            }
            if (linkedHashMap.containsKey("Vehicle.Body.WindowPosition.CopilotWindow")) {
                XLiMeshItem xLiMeshItem = linkedHashMap.get("Vehicle.Body.WindowPosition.CopilotWindow");
                Object value = xLiMeshItem.getDp().getValue();
                copilotState = this.windowState(value);
            }
            if (linkedHashMap.containsKey("Vehicle.Body.WindowPosition.BackLeftWindow")) {
                XLiMeshItem xLiMeshItem = linkedHashMap.get("Vehicle.Body.WindowPosition.BackLeftWindow");
                Object value = xLiMeshItem.getDp().getValue();
                backLeftState = this.windowState(value);
            }
            if (linkedHashMap.containsKey("Vehicle.Body.WindowPosition.BackRightWindow")) {
                XLiMeshItem xLiMeshItem = linkedHashMap.get("Vehicle.Body.WindowPosition.BackRightWindow");
                Object value = xLiMeshItem.getDp().getValue();
                backRightState = this.windowState(value);
            }
            // vehicleWindowState becomes 1 unless all four states are 0. For example, main 0,
            // copilot 0, back left 0 and back right 1 give 1, and nothing is written.
            if (!(mainState == 0 && copilotState == 0 && backLeftState == 0 && backRightState == 0)) {
                vehicleWindowState = 1;
            }
            // This branch runs only when all four windows mapped to 0. The overall and per-window
            // model fields are all set to 0 first, so the model already holds them when
            // controlSuccess runs.
            if (!(vehicleWindowState  == 1)) {
                XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
                xHttpModel.setVehicleWindowState(0);
                xHttpModel.setMainWindowState(0);
                xHttpModel.setCopilotWindowState(0);
                xHttpModel.setBackLeftWindowState(0);
                xHttpModel.setBackRightWindowState(0);
                // The control time is the current epoch milliseconds as a decimal string.
                controlSuccess(params, String.valueOf(System.currentTimeMillis()));
            }
        } catch (Exception e) {
            // Any exception, whether from parsing, the model lookup or controlSuccess itself, is
            // only logged.
            logInfo("closeWindow   " + e);
        }

    }

    /**
     * Maps a raw position to 0 or 1. Only a Double whose int value is at most 3 yields 0: 3.0
     * gives 0 and 4.0 gives 1. Null, an Integer or any other type yields 1, as does an absent key,
     * which counts as 1.
     */
    private int windowState(Object value) {
        // When the patch proxy handles the call, its Integer result is unboxed and returned
        // instead of applying the rule below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5023024, new Class[]{Object.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int newValue = 1;
        if (value != null && value instanceof Double) {
            int windowState = DataHelper.toInt(value);
            if (windowState <= 3) {
                newValue = 0;
            }
        }
        return newValue;
    }
}
