/*
 * Sends a remote vehicle authorization command and treats it as done only once the cabin
 * virtual-key authorization path reports status 3. getParams builds the command body with a
 * 30-second expiry. disposeResult runs the base result handling, then waits on that one path. When
 * status 3 arrives, it stores the status in the shared per-vehicle model and reports success with
 * the current time.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.helper.DataHelper;
import com.velveria.lib.vehicle.http.x.manager.XHttpStateManager;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class XHttpRemoteStartControl extends XAbsHttpControl {
    public XHttpRemoteStartControl(TerminalCapable terminalCapable, String vin) {
        super(terminalCapable, vin);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("vin", this.vin);
        params.put("cmdKey", "remoteVehAuth");
        params.put("cmdData", new JsonObject());
        params.put("domain", "xcu");
        params.put("jobExpire", 30);
        params.put("expire", 30);
        // expireAt is an absolute epoch-millisecond deadline, 30000 ms after the call, so it
        // matches the 30-second jobExpire and expire values; a call at time T gives T + 30000.
        params.put("expireAt", System.currentTimeMillis() + 30000L);
        return params;
    }

    @Override
    public boolean isWaitSyncPath() {
        return true;
    }

    @Override
    public void disposeResult(String result, CallbackFunParams2<Boolean, InvokeError> callback) {
        // The base handling runs first, and the path wait below starts after it whatever the base
        // did with the result.
        super.disposeResult(result, callback);
        JsonArray paths = new JsonArray();
        paths.add("Vehicle.Cabin.RmtVirtualKeyAuthSts");
        waitPathSync(paths, path -> {
            try {
                Map<String, XLiMeshItem> pathMap = DataHelper.transPathData(path);
                if (pathMap.containsKey("Vehicle.Cabin.RmtVirtualKeyAuthSts")) {
                    Object object = pathMap.get("Vehicle.Cabin.RmtVirtualKeyAuthSts").getDp().getValue();
                    if (DataHelper.isInt(object)) {
                        int status = DataHelper.toInt(object);
                        // Only status 3 counts as success; any other integer, a non-integer value
                        // or a missing key leaves the callback uncalled by this listener.
                        if (status == 3) {
                            XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin).setRemoteStartStatus(status);
                            controlSuccess(callback, String.valueOf(System.currentTimeMillis()));
                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure is only logged; the callback is not invoked from here.
                logInfo("remote Start:  " + e);
            }
        });
    }
}
