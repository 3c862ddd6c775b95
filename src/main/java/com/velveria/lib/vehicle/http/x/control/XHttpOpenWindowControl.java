/*
 * Sends a remote window command with position 99 for all four windows and confirms it from the
 * window paths that LiMeshPathHelper returns for the window key. disposeResult passes the synced
 * data to parseWindowData, which uses isOpenWindow to check the main, copilot, back-left and
 * back-right positions. Only when all four read as open are the five window states in the shared
 * model set to 1 and controlSuccess called. Otherwise nothing is reported for that data.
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
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

public class XHttpOpenWindowControl extends XAbsHttpControl {
    public XHttpOpenWindowControl(TerminalCapable terminalCapable, String vin) {
        super(terminalCapable, vin);
    }

    @Override
    public boolean isWaitSyncPath() {
        return true;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("cmdKey", "remoteVehWdwControl");
        JsonObject cmdData = new JsonObject();
        cmdData.add("flWindPosi", new JsonPrimitive("99"));
        cmdData.add("frWindPosi", new JsonPrimitive("99"));
        cmdData.add("rlWindPosi", new JsonPrimitive("99"));
        cmdData.add("rrWindPosi", new JsonPrimitive("99"));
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

    @Override
    public void disposeResult(String message, CallbackFunParams2<Boolean, InvokeError> callback) {
        super.disposeResult(message, callback);
        waitPathSync(LiMeshPathHelper.getPathByKey("LXVehicleInfoKeyWindow"), data -> {
            try {
                parseWindowData(data, callback);
            } catch (Exception e) {
                // Exceptions from parseWindowData are only logged here. Callers of the public
                // method who call it directly get them unhandled.
                logInfo("openWindow  " + e);
            }
        });
    }

    private boolean isOpenWindow(Object value) {
        if (value == null) {
            return false;
        }
        // Only Double values qualify, so an Integer or string position counts as not open however
        // high its number is.
        if (!(value instanceof Double)) {
            return false;
        }
        int wdwState = DataHelper.toInt(value);
        // A position of 96 or more counts as open. So 99.0, the position this command requests,
        // gives true, and 50.0 gives false.
        if (wdwState >= 96) {
            return true;
        }
        return false;
    }

    /**
     * This method is public and has no try block, so any exception from transPathData or from
     * reading an item reaches its caller.
     */
    public void parseWindowData(String data, CallbackFunParams2<Boolean, InvokeError> callback) {
        Map<String, XLiMeshItem> stringXLiMeshItemMap = DataHelper.transPathData(data);
        boolean isAllOpen = true;
        final String mainWindowPath = "Vehicle.Body.WindowPosition.MainWindow";
        boolean mainWindowIsOpen = false;
        // A window whose path is missing stays false, so all four paths must be present before
        // success can be reported.
        if (stringXLiMeshItemMap.containsKey(mainWindowPath)) {
            mainWindowIsOpen = isOpenWindow(stringXLiMeshItemMap.get(mainWindowPath).getDp().getValue());
        }

        final String copilotWindowPath = "Vehicle.Body.WindowPosition.CopilotWindow";
        boolean copilotWindowIsOpen = false;
        if (stringXLiMeshItemMap.containsKey(copilotWindowPath)) {
            copilotWindowIsOpen = isOpenWindow(stringXLiMeshItemMap.get(copilotWindowPath).getDp().getValue());
        }
        final String backLeftWindowPath = "Vehicle.Body.WindowPosition.BackLeftWindow";
        boolean backLeftWindowIsOpen = false;
        if (stringXLiMeshItemMap.containsKey(backLeftWindowPath)) {
            backLeftWindowIsOpen = isOpenWindow(stringXLiMeshItemMap.get(backLeftWindowPath).getDp().getValue());
        }
        final String backRightWindowPath = "Vehicle.Body.WindowPosition.BackRightWindow";
        boolean backRightWindowIsOpen = false;
        if (stringXLiMeshItemMap.containsKey(backRightWindowPath)) {
            backRightWindowIsOpen = isOpenWindow(stringXLiMeshItemMap.get(backRightWindowPath).getDp().getValue());
        }
        isAllOpen = mainWindowIsOpen && copilotWindowIsOpen && backLeftWindowIsOpen && backRightWindowIsOpen;
        // 全部打开结束打开窗操作
        if (isAllOpen) {
            XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
            // The overall state and all four per-window states are set to 1 together, and only
            // after every window has passed the check.
            xHttpModel.setVehicleWindowState(1);
            xHttpModel.setMainWindowState(1);
            xHttpModel.setCopilotWindowState(1);
            xHttpModel.setBackLeftWindowState(1);
            xHttpModel.setBackRightWindowState(1);

            // The success message is the current epoch milliseconds as a string, as in the other
            // controls.
            controlSuccess(callback, String.valueOf(System.currentTimeMillis()));
        }
    }
}
