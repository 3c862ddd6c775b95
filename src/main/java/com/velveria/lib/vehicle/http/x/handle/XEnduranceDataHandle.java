/*
 * Reads range, low-level warnings, and remaining battery and fuel from one batch into the state
 * model, choosing which range keys to read from a unit value. The unit key is parsed as an integer
 * and stored. A unit of 0 selects the CLTC keys, 1 the WLTC keys, and 2 a CLTC final result for
 * battery with the WLTC fuel key; any other value skips range entirely. After the chosen range
 * branch, the total is recomputed from the model's battery and fuel getters. The warning and
 * remaining-level keys are read whatever the unit is, and the return value ORs every setter's
 * boolean.
 */
package com.velveria.lib.vehicle.http.x.handle;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.constant.XLiMeshPathConstant;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Map;

public class XEnduranceDataHandle extends XAbsDataHandle {
    public static ChangeQuickRedirect changeQuickRedirect;

    public XEnduranceDataHandle(String carId, TerminalCapable terminalCapable) {
        super(carId, terminalCapable);
        key = "LXVehicleInfoKeyEndurance";
    }


    @Override
    public boolean handle(Map<String, XLiMeshItem> dataMap, XHttpStateModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataMap, model}, this, changeQuickRedirect,
            false, 5023082, new Class[]{Map.class, XHttpStateModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean result = false;
        // Defaults to 1, so a batch without the unit key is read with the WLTC keys, and
        // setEnduranceUnit is not called.
        int endurance = 1;
        if (dataMap.containsKey(XLiMeshPathConstant.Mileage.CarSettings_CLTCWLTC)) {
            Object data = dataMap.get(XLiMeshPathConstant.Mileage.CarSettings_CLTCWLTC).getDp().getValue();
            // An empty unit value ends the call with false before any other key is read, including
            // the alarm and remaining-level keys.
            if (isEmpty(data)) {
                return false;
            }
            // Text that is not a plain integer leaves the unit unknown, so the mileage keys are
            // skipped and only the alarm and residue keys below are read.
            try {
                endurance = Integer.parseInt(toString(data));
                // The parsed unit is stored before the branch below uses it, so the model's unit
                // and the keys read always agree when parsing succeeds.
                boolean endUnit = model.setEnduranceUnit(endurance);
                result = result || endUnit;
            } catch (NumberFormatException e) {
                endurance = -1;
            }
        }
        // Only 0, 1 and 2 have branches. A parsed value such as 3 is stored as the unit, but no
        // range key is read and the total is not recomputed.
        if (endurance == 0) {
            if (dataMap.containsKey("Vehicle.Cabin.CLTC.PureElecEnduranceMileInd")) {
                Object data = dataMap.get("Vehicle.Cabin.CLTC.PureElecEnduranceMileInd").getDp().getValue();
                if (isInt(data)) {
                    boolean batteryEndurance = model.setBatteryEndurance(toInt(data));
                    result = result || batteryEndurance;
                }
            }
            if (dataMap.containsKey("Vehicle.Cabin.CLTC.FuelEnduranceMileInd")) {
                Object data = dataMap.get("Vehicle.Cabin.CLTC.FuelEnduranceMileInd").getDp().getValue();
                if (isInt(data)) {
                    boolean fuelEndurance = model.setFuelEndurance(toInt(data));
                    result = result || fuelEndurance;
                }
            }
            // The total sums the model's current battery and fuel values, so a key missing from
            // this batch contributes the value stored earlier. For example, battery 300 from this
            // batch plus fuel 500 kept from before gives 800.
            boolean totalEndurance = model.setTotalEndurance(model.getBatteryEndurance() + model
                .getFuelEndurance());
            result = result || totalEndurance;
        } else if (endurance == 1) {
            if (dataMap.containsKey("Vehicle.Cabin.WLTC.PureElecEnduranceMileInd")) {
                Object data = dataMap.get("Vehicle.Cabin.WLTC.PureElecEnduranceMileInd").getDp().getValue();
                if (isInt(data)) {
                    boolean batteryEndurance = model.setBatteryEndurance(toInt(data));
                    result = result || batteryEndurance;
                }
            }
            if (dataMap.containsKey("Vehicle.Cabin.WLTC.FuelEnduranceMileInd")) {
                Object data = dataMap.get("Vehicle.Cabin.WLTC.FuelEnduranceMileInd").getDp().getValue();
                if (isInt(data)) {
                    boolean fuelEndurance = model.setFuelEndurance(toInt(data));
                    result = result || fuelEndurance;
                }
            }
            boolean totalEndurance = model.setTotalEndurance(model.getBatteryEndurance() + model
                .getFuelEndurance());
            result = result || totalEndurance;
        } else if (endurance == 2) {
            if (dataMap.containsKey("Vehicle.Cabin.CLTC.MileageFinalResult")) {
                Object data = dataMap.get("Vehicle.Cabin.CLTC.MileageFinalResult").getDp().getValue();
                if (isInt(data)) {
                    boolean batteryEndurance = model.setBatteryEndurance(toInt(data));
                    result = result || batteryEndurance;
                }
            }
            if (dataMap.containsKey("Vehicle.Cabin.WLTC.FuelEnduranceMileInd")) {
                Object data = dataMap.get("Vehicle.Cabin.WLTC.FuelEnduranceMileInd").getDp().getValue();
                if (isInt(data)) {
                    boolean fuelEndurance = model.setFuelEndurance(toInt(data));
                    result = result || fuelEndurance;
                }
            }
            boolean totalEndurance = model.setTotalEndurance(model.getBatteryEndurance() + model
                .getFuelEndurance());
            result = result || totalEndurance;
        }

        // This block and the three after it run for every unit outcome, including -1 from a parse
        // failure and values with no range branch.
        if (dataMap.containsKey("Vehicle.Cabin.LowBatteryMode")) {
            Object data = dataMap.get("Vehicle.Cabin.LowBatteryMode").getDp().getValue();
            if (isInt(data)) {
                boolean batteryAlarm = model.setBatteryAlarm(toInt(data));
                result = result || batteryAlarm;
            }
        }

        if (dataMap.containsKey("Vehicle.MSG.MSG_FuelLevelWrnng")) {
            Object data = dataMap.get("Vehicle.MSG.MSG_FuelLevelWrnng").getDp().getValue();
            if (isInt(data)) {
                boolean fuelAlarm = model.setFuelAlarm(toInt(data));
                result = result || fuelAlarm;
            }
        }

        if (dataMap.containsKey("Vehicle.Powertrain.Battery.ResidueBattery")) {
            Object data = dataMap.get("Vehicle.Powertrain.Battery.ResidueBattery").getDp().getValue();
            if (isInt(data)) {
                // The remaining battery goes to setResidueBattery, not to the range setter its
                // local name suggests.
                boolean batteryEndurance = model.setResidueBattery(
                    toInt(data));
                result = result || batteryEndurance;
            }
        }
        if (dataMap.containsKey(XLiMeshPathConstant.Mileage.Vehicle_MSG_MSG_FuelLevelPos)) {
            Object data = dataMap.get(XLiMeshPathConstant.Mileage.Vehicle_MSG_MSG_FuelLevelPos).getDp().getValue();
            if (isInt(data)) {
                boolean residueFuel = model.setResidueFuel(
                    toInt(data));
                result = result || residueFuel;
            }
        }
        return result;
    }
}
