/*
 * Sends a remote command that sets plgPosi to 100 for one vehicle and confirms it from the synced
 * path Vehicle.Body.DoorSwitchStatus.TrunkDoor. getParams builds the fixed body, and disposeResult
 * runs the superclass handling before waiting on that one path. Only when the path reports the
 * integer 1 is the trunk state stored in the shared model and controlSuccess called with the
 * current epoch milliseconds. There is no controlVehicle override, so unlike the lock and AC
 * controls no control status check guards sending.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.helper.DataHelper;
import com.velveria.lib.vehicle.http.x.manager.XHttpStateManager;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

public class XHttpOpenTrunkControl extends XAbsHttpControl {
    public XHttpOpenTrunkControl(TerminalCapable terminalCapable, String vin) {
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
        params.put("cmdKey", "remoteVehPlgControl");
        JsonObject cmdData = new JsonObject();
        cmdData.add("plgPosi", new JsonPrimitive("100"));
        params.put("cmdData", cmdData);
        params.put("domain", "xcu");
        params.put("jobExpire", 30);
        params.put("expire", 30);
        long timeMillis = System.currentTimeMillis();
        // expireAt is an absolute epoch-millisecond time 30 000 ms from now, so 1 000 000 becomes
        // 1 030 000.
        params.put("expireAt", timeMillis + 1000 * 30);
        return params;
    }

    @Override
    public void disposeResult(String message, CallbackFunParams2<Boolean, InvokeError> callback) {
        super.disposeResult(message, callback);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("Vehicle.Body.DoorSwitchStatus.TrunkDoor");
        waitPathSync(jsonArray, data -> {
            try {
                Map<String, XLiMeshItem> stringXLiMeshItemMap = DataHelper.transPathData(data);
                String path = "Vehicle.Body.DoorSwitchStatus.TrunkDoor";
                // Each early return ends the handler without a callback: a missing path, a
                // non-integer value, or a state other than 1.
                if (!stringXLiMeshItemMap.containsKey(path)) {
                    return;
                }
               XLiMeshItem xLiMeshItem = stringXLiMeshItemMap.get(path);
                Object value = xLiMeshItem.getDp().getValue();
                if (!DataHelper.isInt(value)) {
                    return;
                }
                int trunkState = DataHelper.toInt(value);
                if (trunkState != 1) {
                    return;
                }

                XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
                // trunkState is always 1 here, since 1 is the only value that passes the check
                // above.
                xHttpModel.setTrunkState(trunkState);
                controlSuccess(callback, String.valueOf(System.currentTimeMillis()));
            } catch (Exception e) {
                // Any exception while parsing is only logged, and the callback is not invoked from
                // this handler.
                logInfo("openTrunk " + e);
            }
        });
    }
}
