/*
 * Reads the four door lock values from one batch and stores a single combined flag in the state
 * model. Unlike the charge handler, the four values are locals reset to 0 on every call, so a door
 * absent from the batch counts as 0 rather than keeping an earlier reading. The method returns
 * only the result of setDoorLockSwitch.
 */
package com.velveria.lib.vehicle.http.x.handle;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Map;

public class XLockDataHandle extends XAbsDataHandle {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public XLockDataHandle(String carId, TerminalCapable terminalCapable) {
        super(carId, terminalCapable);
        key = "LXVehicleInfoKeyLock";
    }

    @Override
    public boolean handle(Map<String, XLiMeshItem> dataMap, XHttpStateModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataMap, model}, this, changeQuickRedirect,
            false, 5023084, new Class[]{Map.class, XHttpStateModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A missing key and a value that isInt rejects both leave 0 here, and 0 counts toward a
        // true flag.
        int mainLockStatus = 0;
        int copilotDoorLockStatus = 0;
        int backLeftDoorLockStatus = 0;
        int backRightDoorLockStatus = 0;
        if (dataMap.containsKey("Vehicle.Body.DoorLockStatus.MainDoor")) {
            Object data = dataMap.get("Vehicle.Body.DoorLockStatus.MainDoor").getDp().getValue();
            if (isInt(data)) {
                mainLockStatus = toInt(data);
            }
        }
        if (dataMap.containsKey("Vehicle.Body.DoorLockStatus.CopilotDoor")) {
            Object data = dataMap.get("Vehicle.Body.DoorLockStatus.CopilotDoor").getDp().getValue();
            if (isInt(data)) {
                copilotDoorLockStatus = toInt(data);
            }
        }
        if (dataMap.containsKey("Vehicle.Body.DoorLockStatus.BackLeftDoor")) {
            Object data = dataMap.get("Vehicle.Body.DoorLockStatus.BackLeftDoor").getDp().getValue();
            if (isInt(data)) {
                backLeftDoorLockStatus = toInt(data);
            }
        }
        if (dataMap.containsKey("Vehicle.Body.DoorLockStatus.BackRightDoor")) {
            Object data = dataMap.get("Vehicle.Body.DoorLockStatus.BackRightDoor").getDp().getValue();
            if (isInt(data)) {
                backRightDoorLockStatus = toInt(data);
            }
        }
        // True only when all four values are 0. A main door value of 1 with the others at 0 gives
        // false, as does any other non-zero value, such as 2, on any door.
        boolean doorLockSwitch = mainLockStatus == 0 && copilotDoorLockStatus == 0 && backLeftDoorLockStatus == 0 &&
            backRightDoorLockStatus == 0;
        // 只要有一个门是开的那么锁状态就是开的，即：解锁状态
        return model.setDoorLockSwitch(doorLockSwitch);
    }
}
