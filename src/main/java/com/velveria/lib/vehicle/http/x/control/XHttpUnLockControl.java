/*
 * Sends a lock-control command with lockSw "1" and confirms the unlock by watching the lock path.
 * controlVehicle skips sending when the shared control status for this VIN shows an unlock already
 * in progress; otherwise the base class sends it. disposeResult runs the base handling, then waits
 * on the path mapped from LXVehicleInfoKeyLock. When the path data reads as unlocked, it sets the
 * shared model's door lock switch to false and reports success.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.helper.DataHelper;
import com.velveria.lib.vehicle.http.x.helper.LiMeshPathHelper;
import com.velveria.lib.vehicle.http.x.manager.XHttpStateManager;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class XHttpUnLockControl extends XAbsHttpControl {
    public XHttpUnLockControl(TerminalCapable terminalCapable, String vin) {
        super(terminalCapable, vin);
    }

    @Override
    public void controlVehicle(LinkedHashMap<String, Object> data, CallbackFunParams2<Boolean, InvokeError> callback) {
        // 解锁指令正在执行中时不重复下发
        if (XHttpStateManager.getInstance().getControlStatus(vin).isUnLockControl()) return;
        // Reached only when no unlock is in progress; on the early return above, the callback is
        // never called.
        super.controlVehicle(data, callback);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("vin", this.vin);
        params.put("cmdKey", "remoteVehLockControl");
        JsonObject cmdData = new JsonObject();
        cmdData.add("lockSw", new JsonPrimitive("1"));
        params.put("cmdData", cmdData);
        params.put("domain", "xcu");
        params.put("jobExpire", 30);
        params.put("expire", 30);
        params.put("expireAt", System.currentTimeMillis() + 30000L);
        return params;
    }

    @Override
    public boolean isWaitSyncPath() {
        return true;
    }

    @Override
    public void disposeResult(String result, CallbackFunParams2<Boolean, InvokeError> callback) {
        super.disposeResult(result, callback);
        waitPathSync(LiMeshPathHelper.getPathByKey("LXVehicleInfoKeyLock"), path -> parseLockData(path, callback));
    }

    private void parseLockData(String data, CallbackFunParams2<Boolean, InvokeError> callback) {
        // Data that still shows the vehicle locked is ignored, so success is reported only once it
        // reads as unlocked, and no failure is reported from here.
        if (!DataHelper.isVehicleLock(data)) {
            XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin).setDoorLockSwitch(false);
            controlSuccess(callback, String.valueOf(System.currentTimeMillis()));
        }
    }
}
