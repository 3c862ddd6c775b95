/*
 * Keeps per-vehicle dynamic-info caches consistent with BLE status and provides small UI helpers.
 * Remote payloads are cached whole in the VehicleCacheHelper singleton, under the vehicle cipher
 * code plus CacheKeys.DYNAMIC_INFO_SUFFIX, with endurance figures saved beside them.
 * updateVehicleStatus overlays BLE VehicleStatus fields onto a payload and stamps its
 * bleTimestamp; mergeAndCacheDynamicInfo and getMergedDynamicInfo later compare that stamp with
 * remote timestamps to choose between cached and fresh data. The selected vehicle is kept as JSON
 * through cacheVehicle and getCachedVehicle, and a red-point set of cipher codes lives in the
 * shared key-value store. Every method that calls PatchProxy.proxy skips its own body and uses the
 * proxy's result when that result reports isSupported; the two icon mappers do not call it.
 */
package com.velveria.oc.m01.vehicle.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.widget.CustomMediaConfirmDialog;
import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.lib.ble.tools.verify.model.VehicleStatus;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.common.manager.CommonManager;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.util.VehicleSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.util.java.JsonUtil;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import vehiclestatus.VehicleStatusBuilder;
import cache.CacheKeys;
import logging.Logger;
import app.prefs.MmkvPrefs;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.Set;

public class VehicleHelper {

    public static final String TAG = "VehicleHelper ";
    /**
     * Passed to every PatchProxy.proxy call in this class. When the returned result reports
     * isSupported, that result is returned (or, for void methods, the body is skipped), so the
     * local logic runs only on the not-supported path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores the two endurance figures of a dynamic-info payload under the vehicle cipher code.
     * Fuel endurance goes through saveSecondaryIntSetting and battery endurance through
     * saveIntSetting, and each is skipped when isEmptyNumber flags it. An empty code, a null
     * payload or a missing charge setting or endurance status writes nothing, so previously cached
     * figures stay in place. Called by cacheDynamicInfo after the full response is stored.
     */
    public static void cacheEndurance(String vehicleCipherCode, DynamicinfoRes data) {
        if (!PatchProxy.proxy(new Object[]{vehicleCipherCode, data}, null, changeQuickRedirect, true, 307001158,
                new Class[]{String.class, DynamicinfoRes.class}, void.class).isSupported) {
            if (!TextUtils.isEmpty(vehicleCipherCode)) {
                if (data == null || data.getChargeSetting() == null
                        || data.getChargeSetting().getEnduranceStatus() == null) {
                    return;
                }
                ChargeSettingRes.EnduranceStatusBean endurance = data.getChargeSetting().getEnduranceStatus();
                // The int is widened to double for isEmptyNumber; the same local is then reused
                // for the battery value below.
                int rest = endurance.getFuelEndurance();
                if (!isEmptyNumber(rest)) {
                    VehicleCacheHelper.getInstance().saveSecondaryIntSetting(vehicleCipherCode, rest);
                }
                rest = endurance.getBatteryEndurance();
                if (!isEmptyNumber(rest)) {
                    VehicleCacheHelper.getInstance().saveIntSetting(vehicleCipherCode, rest);
                }
            }
        }
    }

    /**
     * Writes the whole response under the code plus CacheKeys.DYNAMIC_INFO_SUFFIX, the same key
     * that mergeAndCacheDynamicInfo and getMergedDynamicInfo read, then caches endurance
     * separately. Nothing is written for a null response or an empty code. A response whose data
     * is null is still stored, and cacheEndurance then returns early.
     */
    public static void cacheDynamicInfo(BaseResponse<DynamicinfoRes> baseResponse, String vehicleCipherCode) {
        if (!PatchProxy.proxy(new Object[]{baseResponse, vehicleCipherCode}, null, changeQuickRedirect, true, 307001157,
                new Class[]{BaseResponse.class, String.class}, void.class).isSupported) {
            if (baseResponse != null && !TextUtils.isEmpty(vehicleCipherCode)) {
                VehicleCacheHelper.getInstance().saveDynamicInfo(baseResponse, vehicleCipherCode + CacheKeys.DYNAMIC_INFO_SUFFIX);
                cacheEndurance(vehicleCipherCode, baseResponse.getData());
            }
        }
    }

    /**
     * Replaces the cached payload for a vehicle with whichever of the cached or incoming payload
     * wins on timestamps; whole objects are chosen and no fields are merged. Cached data is kept
     * only when the incoming timestamp is no newer than the cached BLE timestamp and also older
     * than the cached timestamp. Example: cached timestamp 5000, BLE 6000 and incoming 4500 keeps
     * the cached data. With BLE 4000 instead, the incoming 4500 wins because it exceeds the BLE
     * time.
     */
    public static void mergeAndCacheDynamicInfo(DynamicinfoRes data, String vehicleCipherCode) {
        if (!PatchProxy.proxy(new Object[]{data, vehicleCipherCode}, null, changeQuickRedirect, true, 307001156,
                new Class[]{DynamicinfoRes.class, String.class}, void.class).isSupported) {
            if (!TextUtils.isEmpty(vehicleCipherCode)) {
                if (data == null) {
                    return;
                }
                // Reads back the same key that cacheDynamicInfo writes. With nothing cached, a
                // fresh BaseResponse wraps the incoming data.
                BaseResponse<DynamicinfoRes> mergedBaseResponse = VehicleCacheHelper.getInstance().getDynamicInfo(vehicleCipherCode + CacheKeys.DYNAMIC_INFO_SUFFIX);
                if (mergedBaseResponse == null) {
                    mergedBaseResponse = new BaseResponse<>();
                }
                DynamicinfoRes mergedData = mergedBaseResponse.getData();
                if (mergedData == null) {
                    mergedData = data;
                }
                // The incoming remote time is checked against the stored BLE time first. An
                // incoming payload newer than that BLE time displaces cached data even when the
                // cached timestamp is later.
                long timestamp = data.getTimestamp();
                long trustedTimestamp = mergedData.getBleTimestamp();
                if (timestamp > trustedTimestamp) {
                    mergedData = data;
                }
                // Ties go to the incoming data, so a resend with an equal timestamp replaces the
                // stored object.
                if (data.getTimestamp() >= mergedData.getTimestamp()) {
                    mergedData = data;
                }
                // Other fields of the cached wrapper are left as read; only its data is swapped
                // before writing back under the same key.
                mergedBaseResponse.setData(mergedData);
                VehicleCacheHelper.getInstance().saveDynamicInfo(mergedBaseResponse, vehicleCipherCode + CacheKeys.DYNAMIC_INFO_SUFFIX);
            }
        }
    }


    /**
     * Takes an epoch-millisecond time, as its comparison with System.currentTimeMillis() implies,
     * and reports it expired once more than 60,000 ms have passed. Zero is treated as unset and is
     * never expired. Example: a value 90,000 ms old gives 60,000 < 90,000, so true; one exactly
     * 60,000 ms old is false because the comparison is strict. A future value gives a negative
     * difference and is not expired.
     */
    public static boolean isExpired(long vehicleDynamicInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(vehicleDynamicInfo)}, null,
                changeQuickRedirect, true, 307001168, new Class[]{long.class}, boolean.class);
        if (!proxyResult.isSupported) {
            if (vehicleDynamicInfo == 0) {
                return false;
            }
            final long outerOfTrustedPeriod = 60 * 1000;
            return outerOfTrustedPeriod <
                    System.currentTimeMillis() - vehicleDynamicInfo;
        }
        return (Boolean) proxyResult.result;
    }

    /**
     * Deletes the whole red-point set from the key-value store, not just one vehicle's entry, so
     * afterwards shouldShowEvvaRexRed returns true for every non-empty code. Store exceptions are
     * printed and swallowed.
     */
    public static void removeEvvaRexRedPoint() {


        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 307001174, new Class[0],
                void.class).isSupported) {
            try {
                CommonManager.getInstance().getKeyValueStore().remove("VEHICLE_SERVICE_CHARGE_MESH_RED_POINT");
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
    }

    /**
     * Adds the code to the persisted red-point set, after which shouldShowEvvaRexRed returns false
     * for it. Adding a code already present leaves the set unchanged. An empty code is ignored,
     * and store failures are printed and swallowed.
     */
    public static void addEvvaRexRedPoint(String vehicleCipherCode) {
        if (!PatchProxy.proxy(new Object[]{vehicleCipherCode}, null, changeQuickRedirect, true, 307001173,
                new Class[]{String.class}, void.class).isSupported) {
            try {
                if (!StringUtils.isEmpty(vehicleCipherCode)) {
                    MmkvPrefs kv = CommonManager.getInstance().getKeyValueStore();
                    // A new LinkedHashSet is the default when no set is stored yet, so the first
                    // call creates the entry.
                    Set<String> stringSet = kv.getStringSet("VEHICLE_SERVICE_CHARGE_MESH_RED_POINT", new LinkedHashSet<>());
                    stringSet.add(vehicleCipherCode);
                    kv.putStringSet("VEHICLE_SERVICE_CHARGE_MESH_RED_POINT", stringSet);
                }
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
    }

    /**
     * Delegates to VehicleCacheHelper.clearCache; what gets removed is decided there.
     */
    public static void clearVehicleCache() {
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 307001171, new Class[0],
                void.class).isSupported) {
            VehicleCacheHelper.getInstance().clearCache();
        }
    }

    /**
     * Chooses which payload to show from a fresh payload and the cached one for the same vehicle,
     * and writes nothing back to the cache. It returns null for null data or an empty code, and
     * the fresh payload when nothing is cached. When cached data exists, endurance gaps are filled
     * in both objects first. Then a fresh timestamp older than the cached one returns the cached
     * object. A fresh timestamp at or after the cached BLE timestamp returns the fresh object.
     * Otherwise the cached object is returned with the remote sections copied into it.
     */
    public static DynamicinfoRes getMergedDynamicInfo(DynamicinfoRes newData, String vehicleCipherCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{newData, vehicleCipherCode}, null,
                changeQuickRedirect, true, 307001153, new Class[]{DynamicinfoRes.class, String.class},
                DynamicinfoRes.class);
        if (proxyResult.isSupported) {
            return (DynamicinfoRes) proxyResult.result;
        }
        if (newData != null && !TextUtils.isEmpty(vehicleCipherCode)) {
            BaseResponse<DynamicinfoRes> cachedBaseResponse = VehicleCacheHelper.getInstance().getDynamicInfo(vehicleCipherCode + CacheKeys.DYNAMIC_INFO_SUFFIX);
            if (cachedBaseResponse != null && cachedBaseResponse.getData() != null) {
                DynamicinfoRes cachedData = cachedBaseResponse.getData();
                // Runs before the timestamp choice, so whichever object is returned carries
                // endurance values known to either side.
                syncEnduranceStatus(newData, cachedData);
                BlePreferencesHelper.getInstance(CommonManager.getInstance().getContext());
                // Example: cached timestamp 2000 with fresh 1500 returns the cached object,
                // changed only by the endurance values filled in above.
                if (newData.getTimestamp() < cachedData.getTimestamp()) {
                    return cachedData;
                }
                if (newData.getTimestamp() >= cachedData.getTimestamp()) {
                    // Example: cached timestamp 1000 and BLE timestamp 3000 with fresh 2000
                    // reaches the else branch. The cached object then takes the fresh remote
                    // sections and timestamp 2000 but keeps its own door, window and power fields.
                    // With fresh 3000 the fresh object is returned as it is.
                    if (newData.getTimestamp() >= cachedData.getBleTimestamp()) {
                        long ts = newData.getTimestamp();
                        long bleTimestamp = cachedData.getBleTimestamp();
                    } else {
                        // Cached data carries newer BLE state: copy the remote fields into it
                        copyDynamicInfo(newData, cachedData);
                        return cachedData;
                    }
                }
            }
            // Reached when nothing is cached, or when the fresh timestamp is at or after both
            // cached timestamps.
            return newData;
        }
        return null;
    }


    /**
     * Maps levels 0 to 3 to their icons. Any other value, negatives included, falls to icon_temp0
     * through the default label shared with case 0.
     */
    @DrawableRes
    public static int getTemperatureIcon(int level) {
        switch (level) {
            case 0:
            default:
                return R.drawable.icon_temp0;
            case 1:
                return R.drawable.icon_temp1;
            case 2:
                return R.drawable.icon_temp2;
            case 3:
                return R.drawable.icon_temp3;
        }
    }

    /**
     * Picks an air-conditioning icon from a level and an on flag. Off with a level below 4 gives
     * icon_cold_0, and on with a level above 3 gives icon_heating_0. The switch is reached only
     * when on with a level of 3 or less, or off with a level of 4 or more. Example: level 2 on
     * gives icon_heating_2, level 5 off gives icon_cold_1, and a negative level on also lands on
     * the default icon_cold_1.
     */
    public static int getAirConditionIcon(int temp, boolean isOn) {
        if (temp < 4 && !isOn) {
            return R.drawable.icon_cold_0;
        }
        if (temp > 3 && isOn) {
            return R.drawable.icon_heating_0;
        }
        switch (temp) {
            case 0:
                return R.drawable.icon_heating_0;
            case 1:
                return R.drawable.icon_heating_1;
            case 2:
                return R.drawable.icon_heating_2;
            case 3:
                return R.drawable.icon_heating_3;
            default:
                return R.drawable.icon_cold_1;
        }
    }

    /**
     * Reads the selected-vehicle JSON written by cacheVehicle. It returns the parsed vehicle only
     * when its type is "VEHICLE" and VehicleSelector.isUsableVehicle accepts it, and null
     * otherwise.
     */
    public static VehiclesBaseBean getCachedVehicle() {


        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 307001170,
                new Class[0], VehiclesBaseBean.class);
        if (!proxyResult.isSupported) {


            String json = VehicleCacheHelper.getInstance().getSelectedVehicle();

            try {

                // Any exception during parsing or the checks, including a null parse result
                // reaching getType, is caught below and turned into null rather than propagated.
                VehiclesBaseBean cachedVehicle = (VehiclesBaseBean) JsonUtil.INSTANCE.fromJson(json,
                        new TypeToken<VehiclesBaseBean>() {
                        }.getType());
                boolean legacyVehicle = ("VEHICLE".equals(cachedVehicle.getType()) &&
                        VehicleSelector.isUsableVehicle(cachedVehicle));
                if (legacyVehicle) {
                    return cachedVehicle;
                }
                return null;
            } catch (Exception e10) {
                return null;
            }
        }
        return (VehiclesBaseBean) proxyResult.result;
    }

    /**
     * Maps status codes 0 to 6, in order, to the vehicle_status_* string resources listed; any
     * other code gives an empty string.
     */
    public static String getVehicleStatusText(Context context, int status) {


        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(status)}, null,
                changeQuickRedirect, true, 307001155, new Class[]{Context.class, int.class}, String.class);
        if (!proxyResult.isSupported) {
            if (status == 0) {
                return context.getString(R.string.vehicle_status_register);
            }
            if (status == 1) {
                return context.getString(R.string.vehicle_status_deliver);
            }
            if (status == 2) {
                return context.getString(R.string.vehicle_status_activating);
            }
            if (status == 3) {
                return context.getString(R.string.vehicle_status_activated);
            }
            if (status == 4) {
                return context.getString(R.string.vehicle_status_turn_activating);
            }
            if (status == 5) {
                return context.getString(R.string.vehicle_status_transferring);
            }
            if (status == 6) {
                return context.getString(R.string.vehicle_status_transferred);
            }
            return "";
        }
        return (String) proxyResult.result;
    }

    /**
     * Fills gaps between two endurance records in place, treating a negative value as absent. The
     * fields are battery endurance, fuel endurance, residual battery and residual fuel. For each,
     * a non-negative value on one side is copied to the other side when that side is negative.
     * Example: new battery endurance 120 with cached -1 sets the cached value to 120. When both
     * sides are negative, or both non-negative, nothing changes, so two differing valid values are
     * each kept. Any null level returns without changes.
     */
    private static void syncEnduranceStatus(DynamicinfoRes newData, DynamicinfoRes result) {
        if (!PatchProxy.proxy(new Object[]{newData, result}, null, changeQuickRedirect, true, 307001154,
                new Class[]{DynamicinfoRes.class, DynamicinfoRes.class}, void.class).isSupported) {
            if (newData == null || result == null
                    || newData.getChargeSetting() == null
                    || newData.getChargeSetting().getEnduranceStatus() == null
                    || result.getChargeSetting() == null
                    || result.getChargeSetting().getEnduranceStatus() == null) {
                return;
            }
            ChargeSettingRes.EnduranceStatusBean newEndurance = newData.getChargeSetting().getEnduranceStatus();
            ChargeSettingRes.EnduranceStatusBean originEndurance = result.getChargeSetting().getEnduranceStatus();


            // The second check of each pair sees the result of the first. After a copy both sides
            // are non-negative, so at most one direction applies per field.
            if (newEndurance.getBatteryEndurance() >= 0 && originEndurance.getBatteryEndurance() < 0) {
                originEndurance.setBatteryEndurance(newEndurance.getBatteryEndurance());
            }
            if (originEndurance.getBatteryEndurance() >= 0 && newEndurance.getBatteryEndurance() < 0) {
                newEndurance.setBatteryEndurance(originEndurance.getBatteryEndurance());
            }


            if (newEndurance.getFuelEndurance() >= 0 && originEndurance.getFuelEndurance() < 0) {
                originEndurance.setFuelEndurance(newEndurance.getFuelEndurance());
            }
            if (originEndurance.getFuelEndurance() >= 0 && newEndurance.getFuelEndurance() < 0) {
                newEndurance.setFuelEndurance(originEndurance.getFuelEndurance());
            }


            if (newEndurance.getResidueBattery() >= 0 && originEndurance.getResidueBattery() < 0) {
                originEndurance.setResidueBattery(newEndurance.getResidueBattery());
            }
            if (originEndurance.getResidueBattery() >= 0 && newEndurance.getResidueBattery() < 0) {
                newEndurance.setResidueBattery(originEndurance.getResidueBattery());
            }


            if (newEndurance.getResidueFuel() >= 0 && originEndurance.getResidueFuel() < 0) {
                originEndurance.setResidueFuel(newEndurance.getResidueFuel());
            }
            if (originEndurance.getResidueFuel() >= 0 && newEndurance.getResidueFuel() < 0) {
                newEndurance.setResidueFuel(originEndurance.getResidueFuel());
            }
        }
    }

    /**
     * Asks the BleKeyControl singleton, built from the shared application context, whether its BLE
     * link is connected.
     */
    public static boolean isBleConnected2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 307001163,
                new Class[0], boolean.class);
        if (!proxyResult.isSupported) {
            return BleKeyControl.getSingleInstance(CommonManager.getInstance().getContext()).isBleConnected();
        }
        return (Boolean) proxyResult.result;
    }

    /**
     * Formats the value as a plain decimal string without exponent via BigDecimal and passes that
     * string to isEmptyString.
     */
    public static boolean isEmptyNumber(double value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(value)}, null, changeQuickRedirect,
                true, 307001166, new Class[]{double.class}, boolean.class);
        if (!proxyResult.isSupported) {
            String str = new BigDecimal(value).toPlainString();
            return isEmptyString(str);
        }
        return (Boolean) proxyResult.result;
    }

    /**
     * Uses equals on the literal, so a null argument returns false instead of throwing.
     */
    public static boolean isEmptyString(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true,
                307001167, new Class[]{String.class}, boolean.class);
        if (!proxyResult.isSupported) {
            return "".equals(str);
        }
        return (Boolean) proxyResult.result;
    }

    /**
     * Decides whether to show the red point for a vehicle. An empty code gives false, and a
     * missing or empty stored set gives true. Otherwise the result is true only when the code is
     * absent from the set that addEvvaRexRedPoint fills. An exception from the store returns
     * false.
     */
    public static boolean shouldShowEvvaRexRed(String vehicleCipherCode) {


        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vehicleCipherCode}, null, changeQuickRedirect,
                true, 307001172, new Class[]{String.class}, boolean.class);
        if (!proxyResult.isSupported) {
            try {
                if (StringUtils.isEmpty(vehicleCipherCode)) {
                    return false;
                }

                Set<String> stringSet = CommonManager.getInstance().getKeyValueStore().getStringSet("VEHICLE_SERVICE_CHARGE_MESH_RED_POINT", null);
                if (CollectionUtils.isSetEmpty(stringSet)) {
                    Logger.debug("VehicleHelper isShowEvvaRexRed CollectionUtils.isSetEmpty(stringSet) ");
                    return true;
                }

                return !stringSet.contains(vehicleCipherCode);
            } catch (Exception e10) {
                e10.printStackTrace();
                return false;
            }
        }
        return (Boolean) proxyResult.result;
    }

    /**
     * True only when the payload's version support reports bluetoothCtrlTailGate as 1; a null
     * payload, null version support or any other value gives false.
     */
    public static boolean isBluetoothCtrlTailGateSupported(DynamicinfoRes data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true,
                307001162, new Class[]{DynamicinfoRes.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return data != null && data.getVersionSupport() != null && data.getVersionSupport().bluetoothCtrlTailGate == 1;
    }

    /**
     * Same rule as isBluetoothCtrlTailGateSupported, applied to independentTemperatureCtrl.
     */
    public static boolean isIndependentTemperatureCtrlSupported(DynamicinfoRes data) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true,
                307001161, new Class[]{DynamicinfoRes.class}, boolean.class);
        if (!proxyResult.isSupported) {
            boolean result = data != null && data.getVersionSupport() != null && data.getVersionSupport().independentTemperatureCtrl == 1;
            return result;
        }
        return (Boolean) proxyResult.result;
    }

    /**
     * Overlays BLE vehicle status from the builder onto a remote payload in place, creating
     * missing nested beans so that later setters never meet null. It rewrites the tailgate,
     * windows, skylight, power mode, door lock and open states, and hood state. When gear info is
     * enabled it also writes the key-in-car warning and bleTimestamp. Null arguments leave the
     * payload untouched. The bleTimestamp set here is what mergeAndCacheDynamicInfo and
     * getMergedDynamicInfo compare against.
     */
    public static void updateVehicleStatus(DynamicinfoRes remote, VehicleStatusBuilder statusInfo) {
        if (!PatchProxy.proxy(new Object[]{remote, statusInfo}, null, changeQuickRedirect, true, 307001159,
                new Class[]{DynamicinfoRes.class, VehicleStatusBuilder.class}, void.class).isSupported) {




            if (remote == null || statusInfo == null) {
                return;
            }

            VehicleStatus status = statusInfo.getVehicleStatus();


            // Apply BLE status only when it is newer than both timestamps, or when it carries no gear info
            if (status.getUTC() <= remote.getTimestamp() || status.getUTC() <= remote.getBleTimestamp()) {
                // Example: remote timestamp 1000, BLE timestamp 0 and status UTC 2000 with gear
                // enabled passes this check. bleTimestamp becomes 2000 at the end, so a repeat
                // call with the same UTC 2000 returns here.
                if (status.getUtcGearEnable()) {
                    return;
                }
            }
            if (remote.getDoorSwitchStatus() == null)
                remote.setDoorSwitchStatus(new DynamicinfoRes.DoorSwitchStatusBean());

            if (remote.getDoorSwitchStatus().getTrunkDoor() == null)
                remote.getDoorSwitchStatus().setTrunkDoor(new DynamicinfoRes.DoorSwitchStatusBean.TrunkDoorBean());

            // Starts from the remote tailgate value and replaces it according to
            // PLG_RearDoorStatus: 1 and 5 give "1", 2 gives "0", 3 gives "3" and 4 gives "2".
            String tailGateStatusRemote = remote.getDoorSwitchStatus().getTrunkDoor().getIsOpen();
            switch (status.getPLG_RearDoorStatus()) {
                case 1: {
                    tailGateStatusRemote = "1";
                    break;
                }
                case 2: {
                    tailGateStatusRemote = "0";
                    break;
                }
                case 3: {
                    tailGateStatusRemote = "3";
                    break;
                }
                case 4: {
                    tailGateStatusRemote = "2";
                    break;
                }
                case 5: {
                    tailGateStatusRemote = "1";
                    break;
                }
                // Any other status keeps a remote "0" and turns every other remote value, null
                // included, into "1".
                default: {

                    if (!"0".equals(tailGateStatusRemote)) {
                        tailGateStatusRemote = "1";
                        break;
                    }

                    break;
                }
            }
            // Written back even when unchanged, into the trunk-door bean created above if it was
            // missing.
            remote.getDoorSwitchStatus().getTrunkDoor().setIsOpen(tailGateStatusRemote);


            if (remote.getWindowSwitchStatus() == null) {
                remote.setWindowSwitchStatus(new DynamicinfoRes.WindowSwitchStatusBean());
            }

            if (remote.getWindowSwitchStatus().getMainWindow() == null) {
                remote.getWindowSwitchStatus().setMainWindow(new DynamicinfoRes.WindowSwitchStatusBean.MainWindow());
            }
            // Window states come from the builder's strings and override the remote values only
            // when non-empty; otherwise the remote state survives.
            if (!TextUtils.isEmpty(statusInfo.getMainWindowStatus())) {
                remote.getWindowSwitchStatus().getMainWindow().openStatus = statusInfo.getMainWindowStatus();
            }

            if (remote.getWindowSwitchStatus().getCopilotWindow() == null) {
                remote.getWindowSwitchStatus().setCopilotWindow(new DynamicinfoRes.WindowSwitchStatusBean.CopilotWindow());
            }
            if (!TextUtils.isEmpty(statusInfo.getCopilotWindowStatus())) {
                remote.getWindowSwitchStatus().getCopilotWindow().openStatus = statusInfo.getCopilotWindowStatus();
            }

            if (remote.getWindowSwitchStatus().getBackLeftWindow() == null) {
                remote.getWindowSwitchStatus().setBackLeftWindow(new DynamicinfoRes.WindowSwitchStatusBean.BackLeftWindow());
            }
            if (!TextUtils.isEmpty(statusInfo.getBackLeftWindowStatus())) {
                remote.getWindowSwitchStatus().getBackLeftWindow().openStatus = statusInfo.getBackLeftWindowStatus();
            }

            if (remote.getWindowSwitchStatus().getBackRightWindow() == null) {
                remote.getWindowSwitchStatus().setBackRightWindow(new DynamicinfoRes.WindowSwitchStatusBean.BackRightWindow());
            }
            if (!TextUtils.isEmpty(statusInfo.getBackRightWindowStatus())) {
                remote.getWindowSwitchStatus().getBackRightWindow().openStatus = statusInfo.getBackRightWindowStatus();
            }

            if (remote.getWindowSwitchStatus().getSkylightWindow() == null) {
                remote.getWindowSwitchStatus().setSkylightWindow(new DynamicinfoRes.WindowSwitchStatusBean.SkylightWindow());
            }
            // Unlike the windows above, the skylight is always overwritten: BCM_SRPosition 3 gives
            // "0", anything else "1".
            remote.getWindowSwitchStatus().getSkylightWindow().openStatus = status.getBCM_SRPosition() == 3 ? "0" : "1";


            if (remote.getVehPowerMode() == null) {
                remote.setVehPowerMode(new DynamicinfoRes.VehPowerMode());
            }
            // These two writes are replaced below after the power-mode adjustment, so the later
            // values are the ones kept.
            remote.getVehPowerMode().setPowerModeFlag("" + status.getBCM_PowerModeFlag());
            remote.getVehPowerMode().setPowerMode("" + status.getBCM_PowerMode());


            if (remote.getDoorSwitchStatus() == null) {
                remote.setDoorSwitchStatus(new DynamicinfoRes.DoorSwitchStatusBean());
            }
            if (remote.getDoorSwitchStatus().getMainDoor() == null) {
                remote.getDoorSwitchStatus().setMainDoor(new DynamicinfoRes.DoorSwitchStatusBean.MainDoorBean());
            }
            if (remote.getDoorSwitchStatus().getBackRightDoor() == null) {
                remote.getDoorSwitchStatus().setBackRightDoor(new DynamicinfoRes.DoorSwitchStatusBean.BackRightDoorBean());
            }
            if (remote.getDoorSwitchStatus().getBackLeftDoor() == null) {
                remote.getDoorSwitchStatus().setBackLeftDoor(new DynamicinfoRes.DoorSwitchStatusBean.BackLeftDoorBean());
            }
            if (remote.getDoorSwitchStatus().getCopilotDoor() == null) {
                remote.getDoorSwitchStatus().setCopilotDoor(new DynamicinfoRes.DoorSwitchStatusBean.CopilotDoorBean());
            }

            // Lock state is taken from BLE only while all four door statuses read 0. The driver
            // lock flag drives the main door, and the passenger lock flag drives the other three
            // doors together.
            if (status.getBCM_FLDoorStatus() == 0 && status.getBCM_RLDoorStatus() == 0
                    && status.getBCM_FRDoorStatus() == 0 && status.getBCM_RRDoorStatus() == 0) {


                if (status.getBCM_DriverDoorLockStatus() == 1) {
                    remote.getDoorSwitchStatus().getMainDoor().setIsLock("1");
                } else {
                    remote.getDoorSwitchStatus().getMainDoor().setIsLock("0");
                }
                if (status.getBCM_PassenDoorLockStatus() == 1) {
                    remote.getDoorSwitchStatus().getBackRightDoor().setIsLock("1");
                    remote.getDoorSwitchStatus().getBackLeftDoor().setIsLock("1");
                    remote.getDoorSwitchStatus().getCopilotDoor().setIsLock("1");
                } else {
                    remote.getDoorSwitchStatus().getBackRightDoor().setIsLock("0");
                    remote.getDoorSwitchStatus().getBackLeftDoor().setIsLock("0");
                    remote.getDoorSwitchStatus().getCopilotDoor().setIsLock("0");
                }
            } else {


                // With any door status non-zero, every door is marked unlocked regardless of the
                // lock flags.
                remote.getDoorSwitchStatus().getMainDoor().setIsLock("0");
                remote.getDoorSwitchStatus().getBackRightDoor().setIsLock("0");
                remote.getDoorSwitchStatus().getBackLeftDoor().setIsLock("0");
                remote.getDoorSwitchStatus().getCopilotDoor().setIsLock("0");
            }

            // Each door's open flag is "0" only for status 0; any other value gives "1".
            remote.getDoorSwitchStatus().getMainDoor().setIsOpen(
                    status.getBCM_FLDoorStatus() == 0 ? "0" : "1");
            remote.getDoorSwitchStatus().getCopilotDoor().setIsOpen(
                    status.getBCM_FRDoorStatus() == 0 ? "0" : "1");

            remote.getDoorSwitchStatus().getBackLeftDoor().setIsOpen(
                    status.getBCM_RLDoorStatus() == 0 ? "0" : "1");
            remote.getDoorSwitchStatus().getBackRightDoor().setIsOpen(
                    status.getBCM_RRDoorStatus() == 0 ? "0" : "1");


            if (remote.getCaseCoverStatus() == null) {
                remote.setCaseCoverStatus(new DynamicinfoRes.CaseCoverStatus());
            }
            // Hood state follows the same rule: HoodAjarStatus 0 gives "0", any other value "1".
            remote.getCaseCoverStatus().switchState = status.getHoodAjarStatus() == 0 ? "0" : "1";


            if (remote.getVehPowerMode() == null) {
                remote.setVehPowerMode(new DynamicinfoRes.VehPowerMode());
            }
            // Power mode 2 with flag 1 is reported as mode 1. The change is also written into the
            // builder's VehicleStatus, so later readers of that status see mode 1. Example: mode 2
            // with flag 1 yields powerMode "1" and powerModeFlag "1".
            if (status.getBCM_PowerMode() == 2 && status.getBCM_PowerModeFlag() == 1) {
                status.setBCM_PowerMode(1);
            }
            // These writes carry the adjusted mode and overwrite the earlier ones.
            remote.getVehPowerMode().setPowerModeFlag("" + status.getBCM_PowerModeFlag());
            remote.getVehPowerMode().setPowerMode("" + status.getBCM_PowerMode());


            if (remote.getTravelStatus() == null) {
                remote.setTravelStatus(new DynamicinfoRes.TravelStatusBean());
            }

            if (status.getUtcGearEnable()) {
                String gear = "";
                switch (status.getPhyGearShiftSwitchStatus()) {
                    case 1: {
                        gear = "";
                        break;
                    }
                    case 2: {
                        gear = "";
                        break;
                    }
                    case 3: {
                        gear = "";
                        break;
                    }
                    case 4: {
                        gear = "";
                        break;
                    }
                }
                if (!TextUtils.isEmpty(gear)) {
                    remote.getTravelStatus().setGear(gear);
                }


                // The key-in-car warning is written only when gear info is enabled: BLE_Warning 7
                // sets it to "1", any other value to "0".
                if (remote.getKeyInCarWarning() == null) {
                    remote.setKeyInCarWarning(new DynamicinfoRes.KeyInCarWarning());
                }
                if (status.getBLE_Warning() == 7) {
                    remote.getKeyInCarWarning().warning = "1";
                } else {
                    remote.getKeyInCarWarning().warning = "0";
                }

                // Recording the BLE UTC here makes later calls whose UTC is not newer than it
                // return at the guard above while gear info is enabled. It also gives the merge
                // methods a newer BLE time to compare against.
                remote.setBleTimestamp(status.getUTC());
            }
        }
    }

    /**
     * Copies each listed section that is non-null in the first argument into the second; sections
     * that are null in the source leave the target's value. Doors, windows, power mode, travel
     * status, hood state and bleTimestamp are not listed, so the target keeps its own. System
     * current time and timestamp are always copied, even when zero. In getMergedDynamicInfo the
     * source is the fresh remote payload and the target is the cached one.
     */
    public static void copyDynamicInfo(DynamicinfoRes old, DynamicinfoRes newData) {
        if (!PatchProxy.proxy(new Object[]{old, newData}, null, changeQuickRedirect, true, 307001160,
                new Class[]{DynamicinfoRes.class, DynamicinfoRes.class}, void.class).isSupported) {
            if (old != null && newData != null) {
                if (old.getAirConditioningStatus() != null) {
                    newData.setAirConditioningStatus(old.getAirConditioningStatus());
                }
                if (old.getLocationStatus() != null) {
                    newData.setLocationStatus(old.getLocationStatus());
                }
                if (old.getSeatStatus() != null) {
                    newData.setSeatStatus(old.getSeatStatus());
                }
                if (old.getKeyInCarWarning() != null) {
                    newData.setKeyInCarWarning(old.getKeyInCarWarning());
                }
                if (old.getTemperatureStatus() != null) {
                    newData.setTemperatureStatus(old.getTemperatureStatus());
                }
                if (old.getWheelWarmStatus() != null) {
                    newData.setWheelWarmStatus(old.getWheelWarmStatus());
                }
                if (old.getChargeSetting() != null) {
                    newData.setChargeSetting(old.getChargeSetting());
                }
                if (old.getVehRealtimeAlarm() != null) {
                    newData.setVehRealtimeAlarm(old.getVehRealtimeAlarm());
                }
                if (old.getVehOnlineStatus() != null) {
                    newData.setVehOnlineStatus(old.getVehOnlineStatus());
                }
                if (old.getVersionSupport() != null) {
                    newData.setVersionSupport(old.getVersionSupport());
                }
                if (old.getOtaUpgradeInfo() != null) {
                    newData.setOtaUpgradeInfo(old.getOtaUpgradeInfo());
                }
                if (old.getRemoteStartStatus() != null) {
                    newData.setRemoteStartStatus(old.getRemoteStartStatus());
                }
                if (old.getVehRealtimeMaint() != null) {
                    newData.setVehRealtimeMaint(old.getVehRealtimeMaint());
                }
                if (old.getRingLightStatus() != null) {
                    newData.setRingLightStatus(old.getRingLightStatus());
                }
                if (old.getRearviewMirrorFoldStatus() != null) {
                    newData.setRearviewMirrorFoldStatus(old.getRearviewMirrorFoldStatus());
                }
                newData.setSystemCurrentTime(old.getSystemCurrentTime());
                newData.setTimestamp(old.getTimestamp());
            }
        }
    }

    /**
     * Serializes the vehicle with a new Gson and stores it as the selected vehicle that
     * getCachedVehicle reads back. A null vehicle writes nothing and keeps the earlier selection.
     */
    public static void cacheVehicle(VehiclesBaseBean vehicle) {

        if (!PatchProxy.proxy(new Object[]{vehicle}, null, changeQuickRedirect, true, 307001169,
                new Class[]{VehiclesBaseBean.class}, void.class).isSupported && vehicle != null) {

            Gson gson = new Gson();

            String json = gson.toJson(vehicle);
            VehicleCacheHelper.getInstance().saveSelectedVehicle(json);
        }
    }

    /**
     * Delegates with no back listener, so the cancel button only dismisses.
     */
    public static CustomMediaConfirmDialog showConfirmDialog(Context context, String message, String button1Text, String button2Text, View.OnClickListener BtnClick) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, message, button1Text, button2Text, BtnClick},
                null, changeQuickRedirect, true, 307001164,
                new Class[]{Context.class, String.class, String.class, String.class, View.OnClickListener.class},
                CustomMediaConfirmDialog.class);
        if (!proxyResult.isSupported) {
            return showConfirmDialogWithListeners(context, message, button1Text, button2Text, BtnClick, null);
        }
        return (CustomMediaConfirmDialog) proxyResult.result;
    }

    /**
     * Builds and shows a confirmation dialog with the fixed width from R.dimen.dp_278, returning
     * null without a dialog when context is null. The message goes to tv_msg, the confirm text to
     * tv_jump_verify and the cancel text to tv_back. The returned dialog is already showing.
     */
    public static CustomMediaConfirmDialog showConfirmDialogWithListeners(final Context context, String message, String button1Text,
                                                                          String button2Text, final View.OnClickListener BtnClick,
                                                                          final View.OnClickListener backClick) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{context, message, button1Text, button2Text, BtnClick, backClick}, null,
                changeQuickRedirect, true, 307001165,
                new Class[]{Context.class, String.class, String.class, String.class, View.OnClickListener.class,
                        View.OnClickListener.class}, CustomMediaConfirmDialog.class);
        if (!proxyResult.isSupported) {
            if (context == null) {
                return null;
            }

            int width = context.getResources().getDimensionPixelOffset(R.dimen.dp_278);
            final CustomMediaConfirmDialog dialog = new CustomMediaConfirmDialog(context, R.style.VehicleDialog);
            dialog.initContentView(context, R.layout.layout_vehicle_confirm_dialog, width);
            TextView valuationView = (TextView) dialog.findViewById(R.id.tv_jump_verify);
            TextView warmingView = (TextView) dialog.findViewById(R.id.tv_msg);
            TextView cancelView = (TextView) dialog.findViewById(R.id.tv_back);

            cancelView.setText(button2Text);
            cancelView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 307001151,
                            new Class[]{View.class}, void.class).isSupported) {
                        // The back listener runs before dismissal, so it sees the dialog still
                        // open.
                        if (backClick != null) backClick.onClick(v);
                        dialog.dismiss();
                    }
                }
            });

            valuationView.setText(button1Text);
            // The confirm text color is resolved through the application context rather than the
            // passed context.
            valuationView.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), com.prilania.android.view.R.color.comm_text_link));
            valuationView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 307001152,
                            new Class[]{View.class}, void.class).isSupported) {


                        // Confirm dismisses first and then calls the listener, the reverse of the
                        // cancel order; a null listener just dismisses.
                        dialog.dismiss();
                        if (BtnClick != null) {
                            BtnClick.onClick(v);
                        }
                    }
                }
            });

            warmingView.setText(message);
            dialog.show();
            return dialog;
        }
        return (CustomMediaConfirmDialog) proxyResult.result;
    }
}
