/*
 * Maps vehicle-info keys to the data paths and template requests used to query them. getPathByKey
 * turns one key, or a list of keys, into a JsonArray of path strings. getTemplatePath turns each
 * template key into a JsonObject that holds a template path and account variables filled from the
 * TerminalCapable. isTempKey decides which keys get a template entry, and getTempPathByKey gives
 * the template path for one key without account data. Unknown keys give empty results rather than
 * errors.
 */
package com.velveria.lib.vehicle.http.x.helper;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.constant.XLiMeshPathConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class LiMeshPathHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Name of the one property written into every keyVars object.
     */
    private static final String ACCOUNT_KEY = "AccountId";

    private LiMeshPathHelper() {

    }

    /**
     * 根据 key 获取对应的路径
     */
    public static JsonArray getPathByKey(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 5023096, new Class[]{String.class}, JsonArray.class);
        if (proxyResult.isSupported) {
            return (JsonArray) proxyResult.result;
        }
        // Keys are compared with equals against string constants, so a null or unknown key falls
        // through every branch and returns this empty array.
        JsonArray result = new JsonArray();
        if ("LXVehicleInfoKeyDoor".equals(key)) {
            result.add("Vehicle.Body.DoorSwitchStatus.MainDoor");
            result.add("Vehicle.Body.DoorSwitchStatus.CopilotDoor");
            result.add("Vehicle.Body.DoorSwitchStatus.BackLeftDoor");
            result.add("Vehicle.Body.DoorSwitchStatus.BackRightDoor");
            result.add("Vehicle.Body.DoorSwitchStatus.TrunkDoor");
        } else if ("LXVehicleInfoKeyEndurance".equals(key)) {
            result.add("Vehicle.Cabin.CLTC.PureElecEnduranceMileInd");
            result.add("Vehicle.Cabin.CLTC.FuelEnduranceMileInd");
            result.add("Vehicle.Cabin.WLTC.PureElecEnduranceMileInd");
            result.add("Vehicle.Cabin.WLTC.FuelEnduranceMileInd");
            result.add("Vehicle.Cabin.CLTC.MileageFinalResult");
            result.add("Vehicle.Powertrain.Battery.ResidueBattery");
            result.add("Vehicle.MSG.MSG_FuelLevelWrnng");
            result.add("Vehicle.Cabin.LowBatteryMode");
            // The fuel-level position path comes from XLiMeshPathConstant rather than a literal,
            // so its text is defined there.
            result.add(XLiMeshPathConstant.Mileage.Vehicle_MSG_MSG_FuelLevelPos);
        } else if ("LXVehicleInfoKeyActive".equals(key)) {
            result.add("Vehicle.Provision.Process.Complete");
            result.add("Vehicle.Account.Cloud.VehicleAccounts");
            result.add("Vehicle.Provision.Process.FinishSuccess");
            result.add("Vehicle.Provision.Authorize.State");
        } else if ("LXVehicleInfoKeyBase".equals(key)) {
            result.add("Vehicle.Body.Power.LowVolPwrMdSts");
            result.add("Vehicle.Body.Power.LowVolPwrMdFlag");
            result.add("Vehicle.Cabin.RmtVirtualKeyAuthSts");
            result.add("Vehicle.Cabin.TravelStatus");
            result.add("Vehicle.ConnectManager.ConnectStatus.hu-f");
            result.add("Vehicle.ConnectManager.ConnectStatus.xcu");
            result.add("Vehicle.ConnectManager.ConnectStatus.5G");
            result.add("Vehicle.ConnectManager.ConnectStatus.5G");
        } else if ("LXVehicleInfoKeyWindow".equals(key)) {
            // These are the four paths that XWindowDataHandle.handle reads.
            result.add("Vehicle.Body.WindowPosition.MainWindow");
            result.add("Vehicle.Body.WindowPosition.CopilotWindow");
            result.add("Vehicle.Body.WindowPosition.BackLeftWindow");
            result.add("Vehicle.Body.WindowPosition.BackRightWindow");
        } else if ("LXVehicleInfoKeyCharge".equals(key)) {
            result.add("Vehicle.Powertrain.Battery.ChargeStatus");
            result.add("Vehicle.Powertrain.Battery.ChargeSurplusTime");
            result.add("Vehicle.Powertrain.ChargingPile.ScheduledCharging.Switch");
            result.add("Vehicle.Powertrain.ChargingPile.ScheduledCharging.State");
            result.add("Vehicle.Powertrain.Battery.ACChgrActualConnSts");
            result.add("Vehicle.Powertrain.Battery.VehicleChrgComplete");
            result.add("Vehicle.Powertrain.Battery.EVESFltStopChrg");
            result.add("Vehicle.Powertrain.ChargingPile.ScheduledCharging.ReserveStartTime");
        } else if ("LXVehicleInfoKeyLock".equals(key)) {
            // These are the lock paths that DataHelper.isVehicleLock reads, listed here in a
            // different order.
            result.add("Vehicle.Body.DoorLockStatus.BackLeftDoor");
            result.add("Vehicle.Body.DoorLockStatus.BackRightDoor");
            result.add("Vehicle.Body.DoorLockStatus.CopilotDoor");
            result.add("Vehicle.Body.DoorLockStatus.MainDoor");
        } else if ("LXVehicleInfoKeyAC".equals(key)) {
            result.add("Vehicle.Cabin.AC.FOffStatus");
            result.add("Vehicle.Cabin.AC.SetTemp");
            result.add("Vehicle.Cabin.AC.FrtACIncarTemp");
            result.add("Vehicle.Cabin.AC.DefrostModeStatus");
        } else if ("LXVehicleInfoKeyLocation".equals(key)) {
            result.add("Vehicle.Location.CurrentLocationInfo");
            result.add("Vehicle.CarSettings.Privacy.PosService");
        } else if ("LXVehicleInfoKeyPhoto".equals(key)) {
            // The Filekey path is the one that XPhotoDataHandle.handle parses.
            result.add("Vehicle.360Svm.Park.Filekey");
            result.add(XLiMeshPathConstant.Location.Vehicle_360Svm_ParkPhoto_State);
        }

        return result;
    }

    /**
     * 根据 key 获取模板路径，没有时返回空字符串
     */
    public static String getTempPathByKey(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 5023101, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Only the endurance key has a template path; every other key, including null, gets the
        // empty string.
        String result = "";
        if ("LXVehicleInfoKeyEndurance".equals(key)) {
            result = XLiMeshPathConstant.Mileage.CarSettings_CLTCWLTC;
        }
        return result;
    }

    public static JsonArray getTemplatePath(String key, List<String> keys, TerminalCapable terminalCapable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, keys, terminalCapable}, null, changeQuickRedirect, true, 5023098, new Class[]{String.class, List.class, TerminalCapable.class}, JsonArray.class);
        if (proxyResult.isSupported) {
            return (JsonArray) proxyResult.result;
        }
        JsonArray result = new JsonArray();

        // Keys that isTempKey rejects are skipped, and a null object from the single-key version
        // is not added; e.g. [Door, Endurance] yields one entry.
        for (String k : keys) {
            if (isTempKey(k)) {
                JsonObject obj = getTemplatePath(key, k, terminalCapable);
                if (obj != null) {
                    result.add(obj);
                }
            }
        }
        return result;
    }

    public static boolean isTempKey(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 5023100, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The template keys are exactly the endurance and photo keys, matching the two branches of
        // the single-key getTemplatePath.
        if ("LXVehicleInfoKeyEndurance".equals(key) || "LXVehicleInfoKeyPhoto".equals(key)) {
            return true;
        }
        return false;
    }

    public static JsonObject getTemplatePath(String key, String temlpateKey, TerminalCapable terminalCapable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, temlpateKey, terminalCapable}, null, changeQuickRedirect, true, 5023099, new Class[]{String.class, String.class, TerminalCapable.class}, JsonObject.class);
        if (proxyResult.isSupported) {
            return (JsonObject) proxyResult.result;
        }
        // Without a terminal capability this returns an empty object, not null, so the list
        // version still adds {} for each template key.
        if (terminalCapable == null) {
            return new JsonObject();
        }
        // Both ids are fetched before the template key is checked, and carId is looked up with the
        // outer key, not the template key.
        String accountId = terminalCapable.getOtherCapable().getAccountID();
        String carId = terminalCapable.getOtherCapable().carOwnerAccountID(key);
        JsonObject obj = null;
        if ("LXVehicleInfoKeyEndurance".equals(temlpateKey)) {
            obj = new JsonObject();
            obj.add("templatePath", new JsonPrimitive(XLiMeshPathConstant.Mileage.CarSettings_CLTCWLTC));

            JsonObject valueObj = new JsonObject();
            // Endurance uses the car owner's id on a family vehicle and the current account id
            // otherwise; e.g. {"templatePath": CarSettings_CLTCWLTC, "keyVars": {"AccountId":
            // carId}}.
            if (terminalCapable.getTempDataCapable().isFamilyVehicle()) {
                valueObj.add(ACCOUNT_KEY, new JsonPrimitive(carId));
            } else {
                valueObj.add(ACCOUNT_KEY, new JsonPrimitive(accountId));
            }
            obj.add("keyVars", valueObj);
        } else if ("LXVehicleInfoKeyPhoto".equals(temlpateKey)) {
            obj = new JsonObject();
            obj.add("templatePath", new JsonPrimitive(XLiMeshPathConstant.Location.CarSettings_ParkPhotoSw));

            JsonObject valueObj = new JsonObject();
            // The photo template always uses the current account id, whether or not the vehicle is
            // a family vehicle.
            valueObj.add(ACCOUNT_KEY, new JsonPrimitive(accountId));
            obj.add("keyVars", valueObj);
        }
        // Any other template key reaches this return with obj still null.
        return obj;
    }

    /**
     * 批量key
     */
    public static JsonArray getPathByKey(List<String> keys) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keys}, null, changeQuickRedirect, true, 5023097, new Class[]{List.class}, JsonArray.class);
        if (proxyResult.isSupported) {
            return (JsonArray) proxyResult.result;
        }
        JsonArray result = new JsonArray();
        // Paths are concatenated in list order and duplicates are kept; e.g. [Window, Location]
        // gives the four window paths followed by the two location paths.
        for (String key : keys) {
            result.addAll(getPathByKey(key));
        }
        return result;
    }
}
