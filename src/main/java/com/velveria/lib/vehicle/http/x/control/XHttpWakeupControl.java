/*
 * Wakes the vehicle by posting to a wakeup endpoint, then polls two connection-status paths until
 * both report true or the poll count passes its limit. The POST response is only logged; readiness
 * is judged from the path data alone. With a null callback, querying ends at once. Each path
 * update runs parseWakeupData and then increments count. count is an instance field, so it carries
 * over between calls on the same object until success, timeout or a parse error resets it, and
 * each of those exits also calls queryEnd.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.helper.DataHelper;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class XHttpWakeupControl extends XAbsHttpControl {

    private static final String WAKE_UP_URL = "/iot-connect-manager-service/v2/wakeup";
    /**
     * Instance state shared across calls. It is reset on success, on timeout and when parsing
     * throws.
     */
    private int count = 0;
    /**
     * Timeout fires when count > QUERY_COUNT. Since count starts at 0 and is incremented after
     * each parse, the 42nd update without both flags true is the one that reports it.
     */
    private static final int QUERY_COUNT = 40;

    public XHttpWakeupControl(TerminalCapable terminalCapable, String vin) {
        super(terminalCapable, vin);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("bizId", "0");
        params.put("source", "0x24");
        // The wakeup body carries only bizId and source; the data map given to controlVehicle is
        // not used.
        return params;
    }

    @Override
    public boolean isWaitSyncPath() {
        return false;
    }

    @Override
    public void controlVehicle(LinkedHashMap<String, Object> data, CallbackFunParams2<Boolean, InvokeError> callback) {
        //唤醒接口
        mTerminalCapable.getNetCapable().request(WAKE_UP_URL, "post", new HashMap<>(), getParams(),
                str -> {
                    logInfo("send wakeup  result:  " + str);
                    return null;
                });

        // The wakeup POST is sent even without a callback; with none, no polling starts and
        // queryEnd runs right away.
        if (callback == null) {
            queryEnd();
            return;
        }

        JsonArray paths = new JsonArray();
        paths.add("Vehicle.ConnectManager.ConnectStatus.xcu");
        paths.add("Vehicle.ConnectManager.ConnectStatus.hu-f");
        waitPathSync(paths, pathData -> {
            // count is incremented after parsing, so parseWakeupData sees the number of earlier
            // updates, not including this one.
            if (callback != null) parseWakeupData(pathData, callback);
            count++;
        });
    }

    private void parseWakeupData(String data, CallbackFunParams2<Boolean, InvokeError> callback) {

        try {
            Map<String, XLiMeshItem> pathMap = DataHelper.transPathData(data);
            boolean xcu = false;
            boolean huf = false;
            if (pathMap.containsKey("Vehicle.ConnectManager.ConnectStatus.xcu")) {
                Object object = pathMap.get("Vehicle.ConnectManager.ConnectStatus.xcu").getDp().getValue();
                // Only a Boolean value counts; a missing key, a null value or a non-Boolean value
                // leaves the flag false.
                if (object != null && object instanceof Boolean) {
                    xcu = (boolean) object;
                }
            }
            if (pathMap.containsKey("Vehicle.ConnectManager.ConnectStatus.hu-f")) {
                Object object = pathMap.get("Vehicle.ConnectManager.ConnectStatus.hu-f").getDp().getValue();
                if (object != null && object instanceof Boolean) {
                    huf = (boolean) object;
                }
            }
            logInfo("control   parseWakeupData    --------------- xcu: " + xcu + "   huf: " + huf);
            // Both endpoints must report connected; if only one does, polling continues until the
            // count limit is passed.
            if (xcu && huf) {
                callback.callback(true, null);
                count = 0;
                queryEnd();
            } else if (count > QUERY_COUNT) {
                callback.callback(false, InvokeError.Companion.getTIME_OUT_ERROR());
                count = 0;
                queryEnd();
            }
        } catch (Exception e) {
            logInfo("wakeUp  " + e);
            // On an exception, the timeout error is reported, count is reset and querying ends.
            callback.callback(false, InvokeError.Companion.getTIME_OUT_ERROR());
            count = 0;
            queryEnd();
        }
    }
}
