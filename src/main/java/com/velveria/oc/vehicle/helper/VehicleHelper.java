/*
 * Static helpers for vehicle status that center on one dynamic-info record per vehicle, cached in
 * VehicleCache under the vid plus CacheKeys.DYNAMIC_INFO_SUFFIX. Network results are stored either
 * as they are (cacheDynamicInfo) or only when newer (updateDynamicInfoCache), and mergeDynamicInfo
 * reconciles a fresh network record with the cached one by comparing its network timestamp and BLE
 * timestamp. updateVehicleStatus writes BLE body-control readings into a record and, when the gear
 * flag is set, advances its BLE timestamp, which those merges then compare against. The class also
 * keeps a per-vehicle "seen" set for the charging-network red dot in MMKV-backed preferences, maps
 * levels and status codes to drawables and strings, and builds a two-button confirm dialog.
 */
package com.velveria.oc.vehicle.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.widget.BaseDialog;
import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.lib.ble.tools.verify.model.VehicleStatus;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.util.VehicleSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.util.java.JsonUtils2;

import annotations.DrawableResId;

import cache.CacheKeys;

import logging3.AppLogger;

import app.prefs.MmkvPrefs;

import vehiclestatus.VehicleStatusBuilder;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 车辆信息，状态相关辅助类
 */
public class VehicleHelper {
    /**
     * Prefix for log lines; it ends in a space so the message text that follows stays separated.
     */
    public static final String TAG = "VehicleHelper ";

    /**
     * 判断车端上报数据是否过期（超出 60s）
     *
     * @param time 车端上报UTC 时间戳
     * @return true 过期、false 不过期
     */
    public static boolean isExpired(long time) {
        // A zero timestamp means nothing has been reported yet, and it is treated as fresh rather
        // than expired.
        if (time == 0) {
            return false;
        }
        // The window is inclusive: if now minus time is exactly 60000 ms, the result is false, and
        // at 60001 ms it is true. A time in the future gives a negative difference, so it also
        // counts as not expired.
        if (60000 >= System.currentTimeMillis() - time) {
            return false;
        }
        return true;
    }

    /**
     * 记录充电网小红点
     *
     * @param vid
     */
    public static void addEvvaRexRedPoint(String vid) {
        try {
            if (StringUtils2.isBlank(vid)) {
                return;
            }
            // The set of vids whose red dot was already seen is read, extended and written back as
            // a whole under one preferences key. Any exception is printed and otherwise ignored.
            MmkvPrefs prefs = ServiceManager.getInstance().getAppInfo();
            String key = "VEHICLE_SERVICE_CHARGE_MESH_RED_POINT";
            Set<String> vidsSet = prefs.getStringSet(key, new LinkedHashSet<String>());
            vidsSet.add(vid);
            prefs.putStringSet(key, vidsSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断充电网小红点是否显示
     *
     * @param vid
     * @return true 要显示
     */
    public static boolean isShowEvvaRexRed(String vid) {
        try {
            if (StringUtils2.isBlank(vid)) {
                return false;
            }
            MmkvPrefs prefs = ServiceManager.getInstance().getAppInfo();
            String key = "VEHICLE_SERVICE_CHARGE_MESH_RED_POINT";
            // A missing or empty set means no vehicle has been marked yet, so the dot is shown for
            // every non-blank vid. Otherwise it is shown only for vids that addEvvaRexRedPoint has
            // not recorded.
            Set<String> stringSet = prefs.getStringSet(key, null);
            if (CollectionUtils.isSetEmpty(stringSet)) {
                AppLogger.debugFormat(TAG + "isShowEvvaRexRed ListUtils.equalsNull(stringSet) ");
                return true;
            } else {
                return !stringSet.contains(vid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so a failure hides the dot.
        return false;
    }

    /**
     * 清除充电网小红点数据
     */
    public static void clearEvvaRexRedPoint() {
        try {
            MmkvPrefs prefs = ServiceManager.getInstance().getAppInfo();
            String key = "VEHICLE_SERVICE_CHARGE_MESH_RED_POINT";
            // Removing the key resets all vehicles, and isShowEvvaRexRed then returns true for any
            // non-blank vid.
            prefs.remove(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Levels 1 to 3 pick the matching icon. Every other value, including 0 and negatives, falls
     * back to icon_temp0.
     */
    @DrawableResId
    public static int getTemperatureIcon(int temperatureLevel) {
        int resId;
        switch (temperatureLevel) {
            case 1:
                resId = R.drawable.icon_temp1;
                break;
            case 2:
                resId = R.drawable.icon_temp2;
                break;
            case 3:
                resId = R.drawable.icon_temp3;
                break;
            default:
                resId = R.drawable.icon_temp0;
                break;
        }

        return resId;
    }

    /**
     * The two early returns cover a level below 4 with the flag false (cold_0) and a level above 3
     * with the flag true (heating_0). The switch therefore runs only for the mixed cases. For
     * example, level 2 with true gives heating_2, level 5 with false gives cold_1, and level -1
     * with true also reaches the default and gives cold_1.
     */
    public static int getAirConditionIcon(int temperatureLevel, boolean airConditionType) {
        int resId;
        if (temperatureLevel < 4 && !airConditionType) {//制冷
            return R.drawable.icon_cold_0;
        }

        if (temperatureLevel > 3 && airConditionType) {//制热
            return R.drawable.icon_heating_0;
        }

        switch (temperatureLevel) {
            case 0: //制冷空调档位， 加热空调关闭
                resId = R.drawable.icon_heating_0;
                break;
            case 1:
                resId = R.drawable.icon_heating_1;
                break;
            case 2:
                resId = R.drawable.icon_heating_2;
                break;
            case 3:
                resId = R.drawable.icon_heating_3;
                break;
            default:
                resId = R.drawable.icon_cold_1;
                break;
        }

        return resId;
    }

    /**
     * 保存车辆信息
     *
     * @param bean
     */
    public static void saveVehicle(VehiclesBaseBean bean) {
        // A null bean leaves the stored JSON untouched instead of overwriting it.
        if (bean == null) {
            return;
        }
        // 1.保存
        final Gson gson = new Gson();
        // The whole bean is stored as Gson JSON, and getCachedVehicle parses it back from the same
        // VehicleCache entry.
        final String jsonString = gson.toJson(bean);
        VehicleCache.getInstance().saveVehicleJson(jsonString);
    }

    /**
     * 获取缓存的车辆信息
     *
     * @return
     */
    public static VehiclesBaseBean getCachedVehicle() {
        final String jsonString = VehicleCache.getInstance().getVehicleJson();
        try {
            // Any exception while parsing or reading the parsed bean returns null, and so does a
            // bean whose type is not "VEHICLE" or that VehicleSelector rejects.
            final VehiclesBaseBean result =
                    (VehiclesBaseBean) JsonUtils2.INSTANCE.fromJsonString(jsonString, new TypeToken<VehiclesBaseBean>() {
                    }.getType());
            if ("VEHICLE".equals(result.getType()) && VehicleSelector.isUsableVehicle(result)) {
                return result;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * 判断车端是否支持独立温控
     *
     * @param dInfo
     * @return
     */
    public static boolean supportsIndependentTempCtrl(DynamicinfoRes dInfo) {
        // dInfo is dereferenced without a check, so callers must pass a non-null record. A null
        // versionSupport gives false.
        return (dInfo.getVersionSupport() != null) && (dInfo.getVersionSupport().independentTemperatureCtrl == 1);
    }

    /**
     * 判断车端是否支持HID蓝牙尾门的开启和关闭
     *
     * @param dInfo
     * @return
     */
    public static boolean supportsBluetoothTailGate(DynamicinfoRes dInfo) {
        // Null-tolerant counterpart: a null record or a null versionSupport returns false.
        return (dInfo != null && dInfo.getVersionSupport() != null) && (dInfo.getVersionSupport().bluetoothCtrlTailGate == 1);
    }

    /**
     * 获取车辆信息的状态
     *
     * @param context
     * @param status
     * @return
     */
    public static String getVehicleStatusText(final Context context, final int status) {
        // Codes 0 to 6 map to localized strings. Any other code yields an empty string, not an
        // exception.
        if (status == 0) {
            return context.getString(R.string.vehicle_status_register);
        } else if (status == 1) {
            return context.getString(R.string.vehicle_status_deliver);
        } else if (status == 2) {
            return context.getString(R.string.vehicle_status_activating);
        } else if (status == 3) {
            return context.getString(R.string.vehicle_status_activated);
        } else if (status == 4) {
            return context.getString(R.string.vehicle_status_turn_activating);
        } else if (status == 5) {
            return context.getString(R.string.vehicle_status_transferring);
        } else if (status == 6) {
            return context.getString(R.string.vehicle_status_transferred);
        }
        return "";
    }

    /**
     * 合并车端dynamic info
     *
     * @param newRes
     * @param vid
     * @return
     */
    public static DynamicinfoRes mergeDynamicInfo(DynamicinfoRes newRes, String vid) {
        // A null result here means nothing to merge. Callers must handle it separately from the
        // "no cache" case, which returns newRes.
        if (newRes == null || TextUtils.isEmpty(vid)) {
            return null;
        }
        // This is the same key that updateDynamicInfoCache and cacheDynamicInfo write.
        BaseResponse<DynamicinfoRes> cacheRes = VehicleCache.getInstance().getDynamicInfo(vid + CacheKeys.DYNAMIC_INFO_SUFFIX);
        if (cacheRes == null || cacheRes.getData() == null) {
            return newRes;
        }

        // oldRes is the object read from the cache, and the steps below change it without saving
        // it back. Trace with old timestamp 100 and old bleTimestamp 200: a new timestamp of 250
        // returns newRes; 150 copies the server sections into oldRes, sets its timestamp to 150
        // and returns oldRes; 90 returns oldRes with only its endurance values filled.
        DynamicinfoRes oldRes = cacheRes.getData();
        // This runs before the timestamp choice, so whichever record is returned has its missing
        // endurance values filled from the other one.
        mergeEnduranceStatus(newRes, oldRes);
        BlePreferencesHelper.getInstance(ServiceManager.getInstance().getContext());
        //  保证数据是最新的数据
        //当网络时间 是最新的，或者 网络时间和ble时间异常则用网络时间
        if (newRes.getTimestamp() >= oldRes.getTimestamp()){
            //比较工信部和蓝牙时间   如果工信部比蓝牙 大取工信部 否则取蓝牙
            if (newRes.getTimestamp() < oldRes.getTimestamp() || newRes.getTimestamp() >= oldRes.getBleTimestamp())
                return newRes;
            else
                copyDynamicInfo(newRes,oldRes);
        }
        return oldRes;
    }

    /**
     * A negative value means "not reported". For each of the four fields, a valid value is copied
     * into whichever side is negative. For example, new battery -1 with old 320 sets new to 320.
     * When both sides are valid or both are negative, nothing changes. After the first check
     * copies, the second one can no longer fire for the same field.
     */
    private static void mergeEnduranceStatus(DynamicinfoRes newRes, DynamicinfoRes oldRes) {
        if (newRes == null || oldRes == null
                || newRes.getChargeSetting() == null
                || newRes.getChargeSetting().getEnduranceStatus() == null
                || oldRes.getChargeSetting() == null
                || oldRes.getChargeSetting().getEnduranceStatus() == null
        ) {
            return;
        }
        ChargeSettingRes.EnduranceStatusBean newE = newRes.getChargeSetting().getEnduranceStatus();
        ChargeSettingRes.EnduranceStatusBean oldE = oldRes.getChargeSetting().getEnduranceStatus();
        if (newE.getBatteryEndurance() >= 0 && oldE.getBatteryEndurance() < 0) {
            oldE.setBatteryEndurance(newE.getBatteryEndurance());
        }
        if (oldE.getBatteryEndurance() >= 0 && newE.getBatteryEndurance() < 0) {
            newE.setBatteryEndurance(oldE.getBatteryEndurance());
        }

        if (newE.getFuelEndurance() >= 0 && oldE.getFuelEndurance() < 0) {
            oldE.setFuelEndurance(newE.getFuelEndurance());
        }
        if (oldE.getFuelEndurance() >= 0 && newE.getFuelEndurance() < 0) {
            newE.setFuelEndurance(oldE.getFuelEndurance());
        }

        if (newE.getResidueBattery() >= 0 && oldE.getResidueBattery() < 0) {
            oldE.setResidueBattery(newE.getResidueBattery());
        }
        if (oldE.getResidueBattery() >= 0 && newE.getResidueBattery() < 0) {
            newE.setResidueBattery(oldE.getResidueBattery());
        }

        if (newE.getResidueFuel() >= 0 && oldE.getResidueFuel() < 0) {
            oldE.setResidueFuel(newE.getResidueFuel());
        }
        if (oldE.getResidueFuel() >= 0 && newE.getResidueFuel() < 0) {
            newE.setResidueFuel(oldE.getResidueFuel());
        }
    }

    /**
     * The result is written back under the vid key. Unlike mergeDynamicInfo, the whole record is
     * replaced, and no fields are copied.
     */
    public static void updateDynamicInfoCache(DynamicinfoRes newRes, String vid) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        if (newRes == null) {
            return;
        }
        BaseResponse<DynamicinfoRes> cacheRes = VehicleCache.getInstance().getDynamicInfo(vid + CacheKeys.DYNAMIC_INFO_SUFFIX);
        if (cacheRes == null) {
            cacheRes = new BaseResponse<>();
        }
        DynamicinfoRes oldRes = cacheRes.getData();
        if (oldRes == null) {
            // Without a cached record, newRes is compared with itself below, so newRes is stored.
            oldRes = newRes;
        }
        //工信部数据和蓝牙数据 取最新的时间数据
        if (newRes.getTimestamp() > oldRes.getBleTimestamp()){
            // A server record newer than the last BLE update wins, even if it is older than the
            // cached network timestamp. For example, new 90 against old 100 with BLE 80 stores
            // new.
            oldRes=newRes;
        }
        //  保证数据是最新的数据
        if (newRes.getTimestamp() >= oldRes.getTimestamp()) {
            // This second check also keeps a new record that is at least as recent as the cached
            // one. The old record survives only when the new timestamp is both at most its
            // bleTimestamp and below its timestamp, for example new 90 against old 100 with BLE
            // 200.
            oldRes = newRes;
        }
        cacheRes.setData(oldRes);
        VehicleCache.getInstance().saveDynamicInfo(cacheRes, vid + CacheKeys.DYNAMIC_INFO_SUFFIX);
    }

    /***
     * 上一次的dynamic 数据格式由ble 产生
     *
     * 则本次要覆盖 车身状态的相关信息
     *
     */
    public static void copyDynamicInfo(DynamicinfoRes newRes, DynamicinfoRes oldRes) {
        // Only the server-side sections listed below are overwritten, and only when present in
        // newRes. Door, window, power mode, hood and travel status, and bleTimestamp, keep the
        // values that updateVehicleStatus wrote.
        if (newRes == null || oldRes == null) {
            return;
        }
        if (newRes.getAirConditioningStatus() != null) {
            oldRes.setAirConditioningStatus(newRes.getAirConditioningStatus());
        }
        if (newRes.getLocationStatus() != null) {
            oldRes.setLocationStatus(newRes.getLocationStatus());
        }
        if (newRes.getSeatStatus() != null) {
            oldRes.setSeatStatus(newRes.getSeatStatus());
        }
        if (newRes.getKeyInCarWarning() != null) {
            oldRes.setKeyInCarWarning(newRes.getKeyInCarWarning());
        }
        if (newRes.getTemperatureStatus() != null) {
            oldRes.setTemperatureStatus(newRes.getTemperatureStatus());
        }
        if (newRes.getWheelWarmStatus() != null) {
            oldRes.setWheelWarmStatus(newRes.getWheelWarmStatus());
        }
        if (newRes.getChargeSetting() != null) {
            oldRes.setChargeSetting(newRes.getChargeSetting());
        }
        if (newRes.getVehRealtimeAlarm() != null) {
            oldRes.setVehRealtimeAlarm(newRes.getVehRealtimeAlarm());
        }
        if (newRes.getVehOnlineStatus() != null) {
            oldRes.setVehOnlineStatus(newRes.getVehOnlineStatus());
        }
        if (newRes.getVersionSupport() != null) {
            oldRes.setVersionSupport(newRes.getVersionSupport());
        }
        if (newRes.getOtaUpgradeInfo() != null) {
            oldRes.setOtaUpgradeInfo(newRes.getOtaUpgradeInfo());
        }
        if (newRes.getRemoteStartStatus() != null) {
            oldRes.setRemoteStartStatus(newRes.getRemoteStartStatus());
        }
        if (newRes.getVehRealtimeMaint() != null) {
            oldRes.setVehRealtimeMaint(newRes.getVehRealtimeMaint());
        }
        if (newRes.getRingLightStatus() != null) {
            oldRes.setRingLightStatus(newRes.getRingLightStatus());
        }
        if (newRes.getRearviewMirrorFoldStatus() != null) {
            oldRes.setRearviewMirrorFoldStatus(newRes.getRearviewMirrorFoldStatus());
        }
        // These two are copied without a condition, so after the copy oldRes carries newRes's
        // timestamp, while its bleTimestamp stays as it was.
        oldRes.setSystemCurrentTime(newRes.getSystemCurrentTime());
        oldRes.setTimestamp(newRes.getTimestamp());
    }


    /***
     * 蓝牙状态合并到网络同步数据
     * @param bcmStatus
     * @param dInfo
     */
    public static void updateVehicleStatus(final DynamicinfoRes dInfo, VehicleStatusBuilder bcmStatus) {
        // dInfo is changed in place. Every nested bean it needs is created on demand, so a sparse
        // record is filled rather than rejected.
        if (dInfo == null || bcmStatus == null) {
            return;
        }
        // A BLE frame is dropped only when its UTC is not later than both the network timestamp
        // and the last BLE timestamp and the gear flag is set. For example, with timestamp 100 and
        // UTC 90, the frame is skipped when the flag is true and applied when it is false.
        VehicleStatus vehicleStatus = bcmStatus.getVehicleStatus();
        // 判断蓝牙数据比上次数据旧时，不更新数据 如果不支持档位上报 也直接更新
        if (vehicleStatus.getUTC() <= dInfo.getTimestamp() || vehicleStatus.getUTC() <= dInfo.getBleTimestamp()) {
            if (vehicleStatus.getUtcGearEnable())
                return;
        }
        if (dInfo.getDoorSwitchStatus() == null) {
            dInfo.setDoorSwitchStatus(new DynamicinfoRes.DoorSwitchStatusBean());
        }
        if (dInfo.getDoorSwitchStatus().getTrunkDoor() == null) {
            dInfo.getDoorSwitchStatus().setTrunkDoor(new DynamicinfoRes.DoorSwitchStatusBean.TrunkDoorBean());
        }
        String trunkDoorStatus = dInfo.getDoorSwitchStatus().getTrunkDoor().getIsOpen();
        // PLG codes map as 1 and 5 to "1", 2 to "0", 3 to "3" and 4 to "2". A null prior value
        // counts as not "0" in the default case, so it becomes "1".
        switch (vehicleStatus.getPLG_RearDoorStatus()) {
            case 1: //--尾箱门 关闭
                trunkDoorStatus = "1";
                break;
            case 2: //--尾箱门 开启
                trunkDoorStatus = "0";
                break;
            case 3: //--尾箱门 开启中
                trunkDoorStatus = "3";
                break;
            case 4: //--尾箱门 关闭中
                trunkDoorStatus = "2";
                break;
            case 5:
                trunkDoorStatus = "1";
                break;
            default:
                // 其他状态 仅在原状态不为 "0" 时置为 "1"
                if (!"0".equals(trunkDoorStatus)) {
                    trunkDoorStatus = "1";
                }
                break;
        }
        dInfo.getDoorSwitchStatus().getTrunkDoor().setIsOpen(trunkDoorStatus);

        if (dInfo.getWindowSwitchStatus() == null) {
            dInfo.setWindowSwitchStatus(new DynamicinfoRes.WindowSwitchStatusBean());
        }

        String MainWindow;
        if (dInfo.getWindowSwitchStatus().getMainWindow() == null) {
            dInfo.getWindowSwitchStatus().setMainWindow(new DynamicinfoRes.WindowSwitchStatusBean.MainWindow());
        }
        // Each window is overwritten only when BLE reports a non-empty status, so a missing
        // reading keeps the previous server value.
        if (!TextUtils.isEmpty(bcmStatus.getMainWindowStatus())) {
            MainWindow = bcmStatus.getMainWindowStatus();
            dInfo.getWindowSwitchStatus().getMainWindow().openStatus = MainWindow;
        }

        String CopilotWindow;
        if (dInfo.getWindowSwitchStatus().getCopilotWindow() == null) {
            dInfo.getWindowSwitchStatus().setCopilotWindow(new DynamicinfoRes.WindowSwitchStatusBean.CopilotWindow());
        }
        if (!TextUtils.isEmpty(bcmStatus.getCopilotWindowStatus())) {
            CopilotWindow = bcmStatus.getCopilotWindowStatus();
            dInfo.getWindowSwitchStatus().getCopilotWindow().openStatus = CopilotWindow;
        }

        String BackLeftWindow;
        if (dInfo.getWindowSwitchStatus().getBackLeftWindow() == null) {
            dInfo.getWindowSwitchStatus().setBackLeftWindow(new DynamicinfoRes.WindowSwitchStatusBean.BackLeftWindow());
        }
        if (!TextUtils.isEmpty(bcmStatus.getBackLeftWindowStatus())) {
            BackLeftWindow = bcmStatus.getBackLeftWindowStatus();
            dInfo.getWindowSwitchStatus().getBackLeftWindow().openStatus = BackLeftWindow;
        }

        String BackRightWindow;
        if (dInfo.getWindowSwitchStatus().getBackRightWindow() == null) {
            dInfo.getWindowSwitchStatus().setBackRightWindow(new DynamicinfoRes.WindowSwitchStatusBean.BackRightWindow());
        }
        if (!TextUtils.isEmpty(bcmStatus.getBackRightWindowStatus())) {
            BackRightWindow = bcmStatus.getBackRightWindowStatus();
            dInfo.getWindowSwitchStatus().getBackRightWindow().openStatus = BackRightWindow;
        }

        if (dInfo.getWindowSwitchStatus().getSkylightWindow() == null) {
            dInfo.getWindowSwitchStatus().setSkylightWindow(new DynamicinfoRes.WindowSwitchStatusBean.SkylightWindow());
        }
        // 天窗和遮阳帘 蓝牙进行 是否关闭式更新
        //OpenStatus 0，全关闭；1，部分开启
        String SkylightWindow = vehicleStatus.getBCM_SRPosition() == 0x03 ? "0" : "1";
        // Unlike the side windows, the skylight is always overwritten. Only position 0x03 gives
        // "0", and every other position gives "1".
        dInfo.getWindowSwitchStatus().getSkylightWindow().openStatus = SkylightWindow;

        if (dInfo.getVehPowerMode() == null) {
            dInfo.setVehPowerMode(new DynamicinfoRes.VehPowerMode());
        }
        dInfo.getVehPowerMode().setPowerModeFlag(vehicleStatus.getBCM_PowerModeFlag() + "");
        dInfo.getVehPowerMode().setPowerMode(vehicleStatus.getBCM_PowerMode() + "");

        if (dInfo.getDoorSwitchStatus() == null) {
            dInfo.setDoorSwitchStatus(new DynamicinfoRes.DoorSwitchStatusBean());
        }
        if (dInfo.getDoorSwitchStatus().getMainDoor() == null) {
            dInfo.getDoorSwitchStatus().setMainDoor(new DynamicinfoRes.DoorSwitchStatusBean.MainDoorBean());
        }
        if (dInfo.getDoorSwitchStatus().getBackRightDoor() == null) {
            dInfo.getDoorSwitchStatus().setBackRightDoor(new DynamicinfoRes.DoorSwitchStatusBean.BackRightDoorBean());
        }
        if (dInfo.getDoorSwitchStatus().getBackLeftDoor() == null) {
            dInfo.getDoorSwitchStatus().setBackLeftDoor(new DynamicinfoRes.DoorSwitchStatusBean.BackLeftDoorBean());
        }
        if (dInfo.getDoorSwitchStatus().getCopilotDoor() == null) {
            dInfo.getDoorSwitchStatus().setCopilotDoor(new DynamicinfoRes.DoorSwitchStatusBean.CopilotDoorBean());
        }

        // Lock states are taken from BLE only when all four doors report 0. The driver lock drives
        // the main door, and the passenger lock drives the other three doors together.
        if (vehicleStatus.getBCM_FLDoorStatus() == 0 && vehicleStatus.getBCM_RLDoorStatus() == 0
                && vehicleStatus.getBCM_FRDoorStatus() == 0 && vehicleStatus.getBCM_RRDoorStatus() == 0) {

            if (vehicleStatus.getBCM_DriverDoorLockStatus() == 1) {
                dInfo.getDoorSwitchStatus().getMainDoor().setIsLock("1");
            } else {
                dInfo.getDoorSwitchStatus().getMainDoor().setIsLock("0");
            }
            if (vehicleStatus.getBCM_PassenDoorLockStatus() == 1) {
                dInfo.getDoorSwitchStatus().getBackRightDoor().setIsLock("1");
                dInfo.getDoorSwitchStatus().getBackLeftDoor().setIsLock("1");
                dInfo.getDoorSwitchStatus().getCopilotDoor().setIsLock("1");
            } else {
                dInfo.getDoorSwitchStatus().getBackRightDoor().setIsLock("0");
                dInfo.getDoorSwitchStatus().getBackLeftDoor().setIsLock("0");
                dInfo.getDoorSwitchStatus().getCopilotDoor().setIsLock("0");
            }
        } else {
            // If any door status is non-zero, all four doors are marked "0" whatever the lock
            // signals say.
            dInfo.getDoorSwitchStatus().getMainDoor().setIsLock("0");
            dInfo.getDoorSwitchStatus().getBackRightDoor().setIsLock("0");
            dInfo.getDoorSwitchStatus().getBackLeftDoor().setIsLock("0");
            dInfo.getDoorSwitchStatus().getCopilotDoor().setIsLock("0");
        }

        // Any non-zero door status counts as open ("1").
        dInfo.getDoorSwitchStatus().getMainDoor().setIsOpen(vehicleStatus.getBCM_FLDoorStatus() == 0 ? "0" : "1");
        dInfo.getDoorSwitchStatus().getCopilotDoor().setIsOpen(vehicleStatus.getBCM_FRDoorStatus() == 0 ? "0" : "1");
        dInfo.getDoorSwitchStatus().getBackLeftDoor().setIsOpen(vehicleStatus.getBCM_RLDoorStatus() == 0 ? "0" : "1");
        dInfo.getDoorSwitchStatus().getBackRightDoor().setIsOpen(vehicleStatus.getBCM_RRDoorStatus() == 0 ? "0" : "1");

        if (dInfo.getCaseCoverStatus() == null) {
            dInfo.setCaseCoverStatus(new DynamicinfoRes.CaseCoverStatus());
        }
        dInfo.getCaseCoverStatus().switchState = vehicleStatus.getHoodAjarStatus() == 0 ? "0" : "1";

        if (dInfo.getVehPowerMode() == null) {
            dInfo.setVehPowerMode(new DynamicinfoRes.VehPowerMode());
        }
        // PowerMode 为 2 且 PowerModeFlag 为 1 时，按 PowerMode 1 处理
        if (vehicleStatus.getBCM_PowerMode() == 2 && vehicleStatus.getBCM_PowerModeFlag() == 1) {
            vehicleStatus.setBCM_PowerMode(1);
        }
        // These writes replace the power values set earlier in this method, so the stored mode
        // includes the 2-with-flag-1 adjustment. setBCM_PowerMode also changes the VehicleStatus
        // held by the caller's builder.
        dInfo.getVehPowerMode().setPowerModeFlag(vehicleStatus.getBCM_PowerModeFlag() + "");
        dInfo.getVehPowerMode().setPowerMode(vehicleStatus.getBCM_PowerMode() + "");

        if (dInfo.getTravelStatus() == null) {
            dInfo.setTravelStatus(new DynamicinfoRes.TravelStatusBean());
        }

        // Gear, key warning and bleTimestamp are updated only when the gear flag is set. This is
        // the only place where bleTimestamp moves forward, and the staleness gate here and the
        // comparisons in mergeDynamicInfo and updateDynamicInfoCache read it.
        if (vehicleStatus.getUtcGearEnable()) {
            String mGeaLevle = "";
            switch (vehicleStatus.getPhyGearShiftSwitchStatus()) {
                case 1: {
                    mGeaLevle = "";
                    break;
                }
                case 2: {
                    mGeaLevle = "";
                    break;
                }
                case 3: {
                    mGeaLevle = "";
                    break;
                }
                case 4: {
                    mGeaLevle = "";
                    break;
                }
                default: {
                    break;
                }
            }
            // The gear is written only when the switch produced a non-empty value, so otherwise
            // the existing gear stays.
            if (!TextUtils.isEmpty(mGeaLevle)) {
                dInfo.getTravelStatus().setGear(mGeaLevle);
            }
            if (dInfo.getKeyInCarWarning() == null) {
                dInfo.setKeyInCarWarning(new DynamicinfoRes.KeyInCarWarning());
            }
            // A BLE warning of 7 marks the key as left in the car, and any other value clears the
            // warning.
            if (vehicleStatus.getBLE_Warning() == 7) {
                dInfo.getKeyInCarWarning().warning = "1";
            } else {
                dInfo.getKeyInCarWarning().warning = "0";
            }
            // The record's BLE time becomes this frame's UTC, and later frames with a UTC at or
            // below it are treated as stale by the gate above.
            dInfo.setBleTimestamp(vehicleStatus.getUTC());

        }

    }


    /**
     * 弹框 title 跟随内容走
     *
     * @param msg          提示信息
     * @param confirm      跳转文案
     * @param cancel       取消
     * @param confirmClick 跳转点击
     * @return
     */
    public static BaseDialog showConfirmDialog(final Context context, String msg, String confirm, String
            cancel, View.OnClickListener confirmClick) {
        // Passes no cancel listener, so the cancel button only dismisses the dialog.
        return showConfirmDialogWithCancel(context, msg, confirm, cancel, confirmClick, null);
    }

    /**
     * A null context returns null without showing anything. The layout must contain
     * tv_jump_verify, tv_msg and tv_back, because the results of findViewById are cast and used
     * without checks.
     */
    public static BaseDialog showConfirmDialogWithCancel(final Context context, String msg, String confirm, String
            cancel, View.OnClickListener confirmClick,View.OnClickListener cancelClick) {
        if (context == null) {
            return null;
        }
        int width = context.getResources().getDimensionPixelOffset(R.dimen.dp_278);
        BaseDialog dialog = new BaseDialog(context, R.style.VehicleDialog);
        dialog.setCenterLayoutWithWidth(context, R.layout.layout_vehicle_confirm_dialog, width);

        TextView verify = (TextView) dialog.findViewById(R.id.tv_jump_verify);

        TextView msgTv = (TextView) dialog.findViewById(R.id.tv_msg);
        msgTv.setText(msg);

        TextView back = (TextView) dialog.findViewById(R.id.tv_back);
        back.setText(cancel);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel listener runs before the dialog is dismissed.
                if (cancelClick != null) {
                    cancelClick.onClick(view);
                }
                dialog.dismiss();
            }
        });

        verify.setText(confirm);
        // The colour is resolved through the application instance, not the dialog's context.
        verify.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.comm_text_link));
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is the reverse of cancel: the dialog is dismissed first, so
                // confirmClick runs after it is gone.
                dialog.dismiss();
                if (confirmClick != null) {
                    confirmClick.onClick(v);
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 判断数值是否为空值
     * @param value
     * @return
     */
    public static boolean isEmptyNumber(double value) {
        // The double is turned into its exact decimal text through BigDecimal, without exponent
        // notation, and that text is tested for being empty.
        return VehicleHelper.isEmptyString(new BigDecimal(value).toPlainString());
    }

    /**
     * 判断字符串是否为空值
     * @param value
     * @return
     */
    public static boolean isEmptyString(String value) {
      // Only the exact empty string matches. A null value returns false.
      return "".equals(value);
    }

    /**
     * 清除缓存数据
     */
    public static void clearDynamicInfoCache() {
        // This clears the whole dynamic-info store kept by VehicleCache.
        VehicleCache.getInstance().clearDynamicInfo();
    }

    /**
     * Fuel and battery endurance are saved separately per vid, each after the isEmptyNumber check
     * on its int value widened to double. An empty vid or a missing endurance section saves
     * nothing.
     */
    public static void saveEndurance(String vId, DynamicinfoRes res) {
        if (TextUtils.isEmpty(vId)) {
            return;
        }
        if (res != null
                && res.getChargeSetting() != null
                && res.getChargeSetting().getEnduranceStatus() != null) {

            ChargeSettingRes.EnduranceStatusBean bean = res.getChargeSetting().getEnduranceStatus();
            int res2 = bean.getFuelEndurance();
            if (!VehicleHelper.isEmptyNumber(res2)) {
                VehicleCache.getInstance().saveFuelEndurance(vId, res2);
            }

            int ele = bean.getBatteryEndurance();
            if (!VehicleHelper.isEmptyNumber(ele)) {
                VehicleCache.getInstance().saveBatteryEndurance(vId, ele);
            }
        }
    }

    /**
     * The response is stored as received, with no timestamp comparison, overwriting whatever
     * updateDynamicInfoCache or earlier calls left under this key. The endurance values are then
     * cached separately.
     */
    public static void cacheDynamicInfo(BaseResponse<DynamicinfoRes> data, String vid) {
        if (data == null || TextUtils.isEmpty(vid)) {
            return;
        }

        VehicleCache.getInstance().saveDynamicInfo(
                data, vid + CacheKeys.DYNAMIC_INFO_SUFFIX);

        DynamicinfoRes res = data.getData();
        VehicleHelper.saveEndurance(vid, res);

    }

    /**
     * The answer comes from the BLE key control singleton, which is obtained with the context held
     * by ServiceManager.
     */
    public static boolean isBleConnected2() {
        return BleKeyControl.getSingleInstance(ServiceManager.getInstance().getContext()).isBleConnected();
    }
}
