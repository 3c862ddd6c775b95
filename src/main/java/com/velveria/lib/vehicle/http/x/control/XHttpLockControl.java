/*
 * Sends a remote lock command for one vehicle and confirms it from synced vehicle data.
 * controlVehicle skips the request while the shared control status for this vin already has a lock
 * control set, and getParams builds the fixed command body. disposeResult runs the superclass
 * handling and then hands the lock path to waitPathSync. When the synced data reads as locked, the
 * shared state model is marked locked and controlSuccess is called with the current epoch
 * milliseconds as its message.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.helper.DataHelper;
import com.velveria.lib.vehicle.http.x.helper.LiMeshPathHelper;
import com.velveria.lib.vehicle.http.x.manager.XHttpStateManager;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class XHttpLockControl extends XAbsHttpControl {
    public XHttpLockControl(TerminalCapable terminalCapable, String vin) {
        super(terminalCapable, vin);
    }

    @Override
    public boolean isWaitSyncPath() {
        return true;
    }

    @Override
    public void controlVehicle(LinkedHashMap<String, Object> linkedHashMap, CallbackFunParams2<Boolean, InvokeError> callback) {
        XHttpControlStatus controlStatus = XHttpStateManager.getInstance().getControlStatus(vin);
        // When the flag is already set the method returns without calling the callback, so the
        // caller gets no reply for this call.
        if (controlStatus.isLockControl()) {
            return;
        }
        super.controlVehicle(linkedHashMap, callback);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("cmdKey", "remoteVehLockControl");
        JsonObject cmdData = new JsonObject();
        cmdData.add("lockSw", new JsonPrimitive("0"));
        params.put("cmdData", cmdData);
        params.put("domain", "xcu");
        params.put("jobExpire", 30);
        params.put("expire", 30);
        long timeMillis = System.currentTimeMillis();
        // expireAt is an absolute epoch-millisecond time 30 000 ms from now, so 1 000 000 becomes
        // 1 030 000. It is the same 30 as expire, scaled by 1000.
        params.put("expireAt", timeMillis + 1000 * 30);
        return params;
    }

    @Override
    public void disposeResult(String message, CallbackFunParams2<Boolean, InvokeError> callback) {
        super.disposeResult(message, callback);
        waitPathSync(LiMeshPathHelper.getPathByKey("LXVehicleInfoKeyLock"), data -> {
            parseLockData(data, callback);
        });
    }

    private void parseLockData(String data, CallbackFunParams2<Boolean, InvokeError> callback) {
        boolean vehicleLock = DataHelper.isVehicleLock(data);
        // Data that does not read as locked ends the handler with no state change and no callback.
        if (!vehicleLock) {
            return;
        }
        XHttpStateModel xHttpModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
        xHttpModel.setDoorLockSwitch(true);
        controlSuccess(callback, String.valueOf(System.currentTimeMillis()));
    }
}
