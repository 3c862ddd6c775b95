/*
 * Maps door open signals from one batch into the state model, then derives a single any-door-open
 * flag. Each door key holding an integer is reduced to a boolean, where 1 is true and anything
 * else false, while the trunk value is stored as a raw integer. The combined flag is computed from
 * the model's getters rather than from this batch, so doors absent from the batch contribute the
 * values already in the model.
 */
package com.velveria.lib.vehicle.http.x.handle;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Map;

public class XDoorDataHandle extends XAbsDataHandle {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public XDoorDataHandle(String carId, TerminalCapable terminalCapable) {
        super(carId, terminalCapable);
        key = "LXVehicleInfoKeyDoor";
    }

    @Override
    public boolean handle(Map<String, XLiMeshItem> dataMap, XHttpStateModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataMap, model}, this, changeQuickRedirect,
            false, 5023081, new Class[]{Map.class, XHttpStateModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Starts false, so an empty map returns only the result of the final setVehicleDoorState
        // call.
        boolean result = false;
        if (dataMap.containsKey("Vehicle.Body.DoorSwitchStatus.BackLeftDoor")) {
            Object data = dataMap.get("Vehicle.Body.DoorSwitchStatus.BackLeftDoor").getDp().getValue();
            if (isInt(data)) {
                // For example, a value of 2 stores false, the same as 0.
                boolean backLeftDoorState = model.setBackLeftDoorState(1 == toInt(data));
                result = result || backLeftDoorState;
            }
        }

        if (dataMap.containsKey("Vehicle.Body.DoorSwitchStatus.MainDoor")) {
            Object data = dataMap.get("Vehicle.Body.DoorSwitchStatus.MainDoor").getDp().getValue();
            if (isInt(data)) {
                boolean mainDoorState = model.setMainDoorState(1 == toInt(data));
                result = result || mainDoorState;
            }
        }
        if (dataMap.containsKey("Vehicle.Body.DoorSwitchStatus.CopilotDoor")) {
            Object data = dataMap.get("Vehicle.Body.DoorSwitchStatus.CopilotDoor").getDp().getValue();
            if (isInt(data)) {
                boolean copilotDoorState = model.setCopilotDoorState(1 == toInt(data));
                result = result || copilotDoorState;
            }
        }
        if (dataMap.containsKey("Vehicle.Body.DoorSwitchStatus.BackRightDoor")) {
            Object data = dataMap.get("Vehicle.Body.DoorSwitchStatus.BackRightDoor").getDp().getValue();
            if (isInt(data)) {
                boolean backRightDoorState = model.setBackRightDoorState(1 == toInt(data));
                result = result || backRightDoorState;
            }
        }
        if (dataMap.containsKey("Vehicle.Body.DoorSwitchStatus.TrunkDoor")) {
            Object data = dataMap.get("Vehicle.Body.DoorSwitchStatus.TrunkDoor").getDp().getValue();
            if (isInt(data)) {
                // The trunk keeps its integer value, and the combined check below tests specific
                // values of it.
                boolean trunkState = model.setTrunkState(toInt(data));
                result = result || trunkState;
            }
        }

        // True when any of the four doors reads true, or when the trunk value is neither 2 nor 0.
        // For example, a trunk value of 1 with all doors false still sets the flag, while a trunk
        // value of 2 does not.
        boolean vehicleDoorState = model.isMainDoorState() || model.isCopilotDoorState() ||
            model.isBackLeftDoorState() || model.isBackRightDoorState()
            || (model.getTrunkState() != 2 && model.getTrunkState() != 0);

        // This setter runs on every call, even when no door or trunk key was present.
        boolean setVehicleDoorState = model.setVehicleDoorState(vehicleDoorState);
        result = result || setVehicleDoorState;
        return result;
    }
}
