/*
 * Builds analytics event objects for the BLE key flow: each public static method fills a new
 * BleAnalysisProperty with an event key (or, for sendBleFault, a fault code) plus string
 * parameters, then returns it without sending it. Every method first asks PatchProxy whether a hot
 * patch handles the call and, if so, returns the patched result as is. Phone state comes from
 * AppBgActiveUtils, BtUtils and LocationChecker, while session and vehicle state comes from a
 * caller-supplied TrackStatusModel and the BleBusinessData singleton. Boolean states are flattened
 * to digit strings, either 1/0 or 1/2 depending on the parameter.
 */
package com.velveria.oc.m01.ble.lib.utils;

import android.content.Context;
import android.os.Build;

import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey;
import com.velveria.oc.m01.ble.lib.model.TrackStatusModel;
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.oc.m01.ble.lib.tools.check.checkers.LocationChecker;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.track.BleAnalysisProperty;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

public class TrackUtils {
    // Hot-patch hook; when a patch is installed, PatchProxy routes calls through it.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static-only helper: the private constructor blocks instantiation, and the class holds no
     * state besides the patch hook.
     */
    private TrackUtils() {
    }

    /**
     * Returns milliseconds elapsed since authStartTime, read against the wall clock; e.g. a start
     * of 1000 with a current time of 1500 gives 500. A start of 0 yields the raw current epoch
     * time.
     */
    private static long getAuthTime(long authStartTime) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{new Long(authStartTime)}, null, changeQuickRedirect, true, 5016749, new Class[]{Long.TYPE}, Long.TYPE);
        return patchRedirect.isSupported ? ((Long) patchRedirect.result).longValue() : System.currentTimeMillis() - authStartTime;
    }

    /**
     * Reads the BLE protocol version stored for the current vehicle, falling back to 3 if the
     * singleton, its data handler or the cache read throws.
     */
    private static int getBleVersion() {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5016748, new Class[0], Integer.TYPE);
        if (patchRedirect.isSupported) {
            return ((Integer) patchRedirect.result).intValue();
        }
        try {
            // The cache key is derived from the current VIN, so each vehicle keeps its own stored
            // version and a vehicle switch changes which value is read.
            return BleBusinessData.getSingleton().getBleDataHandler().getInt(DigitalCacheKey.KEY_BLE_VERSION(BleBusinessData.getSingleton().getVin()));
        } catch (Exception unused) {
            return 3;
        }
    }

    /**
     * Boolean overload that maps the flag to a status code and delegates to sendAiKeySwitch(int),
     * which runs its own patch check.
     */
    public static BleAnalysisProperty sendAiKeySwitch(Boolean bool) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{bool}, null, changeQuickRedirect, true, 5016741, new Class[]{Boolean.class}, BleAnalysisProperty.class);
        // Boolean.TRUE.equals tolerates null, so null and false both become 2 and only TRUE
        // becomes 1.
        return patchRedirect.isSupported ? (BleAnalysisProperty) patchRedirect.result : sendAiKeySwitch(Boolean.TRUE.equals(bool) ? 1 : 2);
    }

    /**
     * Unlike the other builders this sets a fault code instead of an event key, and takes
     * bleVersion from the caller rather than reading it through getBleVersion.
     */
    public static BleAnalysisProperty sendBleFault(int faultCode, int bleVersion) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{Integer.valueOf(faultCode), Integer.valueOf(bleVersion)}, null, changeQuickRedirect, true, 5016737, new Class[]{Integer.TYPE, Integer.TYPE}, BleAnalysisProperty.class);
        if (patchRedirect.isSupported) {
            return (BleAnalysisProperty) patchRedirect.result;
        }
        BleAnalysisProperty bleAnalysisProperty = new BleAnalysisProperty();
        bleAnalysisProperty.setFaultCode(faultCode);
        bleAnalysisProperty.addParams("bleversion", String.valueOf(bleVersion));
        return bleAnalysisProperty;
    }

    /**
     * Records the raw failure code as a decimal string; no conversion or range check is applied,
     * so negative codes pass through as written.
     */
    public static BleAnalysisProperty sendConnectFailure(int failureCode) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{new Integer(failureCode)}, null, changeQuickRedirect, true, 5016743, new Class[]{Integer.TYPE}, BleAnalysisProperty.class);
        if (patchRedirect.isSupported) {
            return (BleAnalysisProperty) patchRedirect.result;
        }
        BleAnalysisProperty bleAnalysisProperty = new BleAnalysisProperty();
        bleAnalysisProperty.setKey("input_n7DWSYK4i5");
        bleAnalysisProperty.addParams("andriod_failure", String.valueOf(failureCode));
        return bleAnalysisProperty;
    }

    /**
     * Wraps a disconnect reason code under the generic "key" parameter, with the same plain string
     * conversion as the other single-code builders.
     */
    public static BleAnalysisProperty sendDisconnectReason(int reason) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{new Integer(reason)}, null, changeQuickRedirect, true, 5016747, new Class[]{Integer.TYPE}, BleAnalysisProperty.class);
        if (patchRedirect.isSupported) {
            return (BleAnalysisProperty) patchRedirect.result;
        }
        BleAnalysisProperty bleAnalysisProperty = new BleAnalysisProperty();
        bleAnalysisProperty.setKey("show_7s5155Hl95");
        bleAnalysisProperty.addParams("key", String.valueOf(reason));
        return bleAnalysisProperty;
    }

    /**
     * Snapshot of phone and session state at a main-door unlock, combining device checks with many
     * TrackStatusModel readings passed through as strings.
     */
    public static BleAnalysisProperty sendMainDoorUnLock(Context context, TrackStatusModel trackStatusModel) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{context, trackStatusModel}, null, changeQuickRedirect, true, 5016744, new Class[]{Context.class, TrackStatusModel.class}, BleAnalysisProperty.class);
        if (patchRedirect.isSupported) {
            return (BleAnalysisProperty) patchRedirect.result;
        }
        BleAnalysisProperty bleAnalysisProperty = new BleAnalysisProperty();
        // Everything after the key is inside the try, so a throwing checker or a null
        // trackStatusModel stops filling at that point and the partly filled property is still
        // returned.
        try {
            bleAnalysisProperty.setKey("input_v4Ryt22119");
            bleAnalysisProperty.addParams("screen_light", String.valueOf(AppBgActiveUtils.getIsInteractive(context) ? 1 : 0));
            bleAnalysisProperty.addParams("app_active", String.valueOf(AppBgActiveUtils.isAppActive(context) ? 1 : 0));
            bleAnalysisProperty.addParams("blemode", String.valueOf(BtUtils.isBluetoothEnable(context) ? 1 : 2));
            // LocationChecker.foregroundCheck returning 0 maps to 1; any other result maps to 2.
            bleAnalysisProperty.addParams("locationauth", String.valueOf(LocationChecker.foregroundCheck(context) == 0 ? 1 : 2));
            bleAnalysisProperty.setKey("input_v4Ryt22119");
            bleAnalysisProperty.addParams("screen_light", String.valueOf(AppBgActiveUtils.getIsInteractive(context) ? 1 : 0));
            bleAnalysisProperty.addParams("app_active", String.valueOf(AppBgActiveUtils.isAppActive(context) ? 1 : 0));
            bleAnalysisProperty.addParams("blemode", String.valueOf(BtUtils.isBluetoothEnable(context) ? 1 : 2));
            bleAnalysisProperty.addParams("locationauth", String.valueOf(LocationChecker.foregroundCheck(context) == 0 ? 1 : 2));
            // From here the values are already strings produced by TrackStatusModel and are added
            // without conversion.
            bleAnalysisProperty.addParams("idle_status", trackStatusModel.isBackAutoDisconnectStatus(context));
            bleAnalysisProperty.addParams("support_wakeup", trackStatusModel.isSupportSystemWakeup(context));
            bleAnalysisProperty.addParams("first_connect", trackStatusModel.isFirstConnect(context));
            bleAnalysisProperty.addParams("wakeup_permission", trackStatusModel.isPermissionOk(context));
            bleAnalysisProperty.addParams("wakeup_background", trackStatusModel.isReceiveWakeupBackground(context));
            bleAnalysisProperty.addParams("ble_location", trackStatusModel.currentBleLocation());
            bleAnalysisProperty.addParams("auto_unlock", trackStatusModel.isAutoUnLockSwitchOpen());
            bleAnalysisProperty.addParams("unlock_limit", trackStatusModel.isAutoUnLockLimited());
            bleAnalysisProperty.addParams("auth_type", trackStatusModel.getAuthApplicationStatus());
            bleAnalysisProperty.addParams("time_scan_foreground", trackStatusModel.scanReduceForegroundTime());
            bleAnalysisProperty.addParams("time_current_control", trackStatusModel.currentReduceControlTime());
            bleAnalysisProperty.addParams("time_current_foreground", trackStatusModel.currentReduceForegroundTime());
            bleAnalysisProperty.addParams("time_current_auth", trackStatusModel.currentReduceAuthTime());
        } catch (Exception e) {
            // Failures are logged through the configured logger with the Disk singleton and not
            // rethrown, so callers always receive a non-null property from this path.
            AppLogger.errorConfigured("TrackUtils", "door unlock with exception,e = " + e.getMessage(), Disk.getSingleton());
        }
        return bleAnalysisProperty;
    }

    /**
     * Tags a notification control action with its value and whether the screen is interactive and
     * the app is active at the time of the call, each as 1 or 0.
     */
    public static BleAnalysisProperty sendNotificationControl(Context context, int value) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{context, new Integer(value)}, null, changeQuickRedirect, true, 5016745, new Class[]{Context.class, Integer.TYPE}, BleAnalysisProperty.class);
        if (patchRedirect.isSupported) {
            return (BleAnalysisProperty) patchRedirect.result;
        }
        BleAnalysisProperty bleAnalysisProperty = new BleAnalysisProperty();
        bleAnalysisProperty.setKey("click_Ia58970X3G");
        bleAnalysisProperty.addParams("key", String.valueOf(value));
        bleAnalysisProperty.addParams("screen_light", String.valueOf(AppBgActiveUtils.getIsInteractive(context) ? 1 : 0));
        bleAnalysisProperty.addParams("app_active", String.valueOf(AppBgActiveUtils.isAppActive(context) ? 1 : 0));
        return bleAnalysisProperty;
    }

    /**
     * Carries only the verification failure code; no device state is attached.
     */
    public static BleAnalysisProperty sendRustVerifyFailed(int code) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{new Integer(code)}, null, changeQuickRedirect, true, 5016738, new Class[]{Integer.TYPE}, BleAnalysisProperty.class);
        if (patchRedirect.isSupported) {
            return (BleAnalysisProperty) patchRedirect.result;
        }
        BleAnalysisProperty bleAnalysisProperty = new BleAnalysisProperty();
        bleAnalysisProperty.setKey("show_N4wWR2Z9t4");
        bleAnalysisProperty.addParams("code", String.valueOf(code));
        return bleAnalysisProperty;
    }

    /**
     * Wraps a scan error code under "error"; any int is accepted and stored in decimal.
     */
    public static BleAnalysisProperty sendScanFailedNew(int errorCode) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{new Integer(errorCode)}, null, changeQuickRedirect, true, 5016736, new Class[]{Integer.TYPE}, BleAnalysisProperty.class);
        if (patchRedirect.isSupported) {
            return (BleAnalysisProperty) patchRedirect.result;
        }
        BleAnalysisProperty bleAnalysisProperty = new BleAnalysisProperty();
        bleAnalysisProperty.setKey("show_I291DCl3oR");
        bleAnalysisProperty.addParams("error", String.valueOf(errorCode));
        return bleAnalysisProperty;
    }

    /**
     * Same shape as sendDisconnectReason but under a different event key, storing the value under
     * "key".
     */
    public static BleAnalysisProperty sendScanResult(int value) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true, 5016746, new Class[]{Integer.TYPE}, BleAnalysisProperty.class);
        if (patchRedirect.isSupported) {
            return (BleAnalysisProperty) patchRedirect.result;
        }
        BleAnalysisProperty bleAnalysisProperty = new BleAnalysisProperty();
        bleAnalysisProperty.setKey("show_wy08sR5FOu");
        bleAnalysisProperty.addParams("key", String.valueOf(value));
        return bleAnalysisProperty;
    }

    /**
     * Records only screen and app activity at the moment a scan succeeds, so the caller must
     * invoke it while that state is still current.
     */
    public static BleAnalysisProperty sendScanSuccess(Context context) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5016740, new Class[]{Context.class}, BleAnalysisProperty.class);
        if (patchRedirect.isSupported) {
            return (BleAnalysisProperty) patchRedirect.result;
        }
        BleAnalysisProperty bleAnalysisProperty = new BleAnalysisProperty();
        bleAnalysisProperty.setKey("input_Dv1zQ745U2");
        bleAnalysisProperty.addParams("screen_light", String.valueOf(AppBgActiveUtils.getIsInteractive(context) ? 1 : 0));
        bleAnalysisProperty.addParams("app_active", String.valueOf(AppBgActiveUtils.isAppActive(context) ? 1 : 0));
        return bleAnalysisProperty;
    }

    /**
     * Builds the largest event, sent when verification finishes, mixing the auth method, live
     * phone checks, TrackStatusModel readings and values derived by the private helpers. There is
     * no try here, so a null trackStatusModel or a throwing checker propagates to the caller.
     */
    public static BleAnalysisProperty sendVerifyFinish(Context context, int authMethod, TrackStatusModel trackStatusModel) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{context, new Integer(authMethod), trackStatusModel}, null, changeQuickRedirect, true, 5016739, new Class[]{Context.class, Integer.TYPE, TrackStatusModel.class}, BleAnalysisProperty.class);
        if (patchRedirect.isSupported) {
            return (BleAnalysisProperty) patchRedirect.result;
        }
        BleAnalysisProperty bleAnalysisProperty = new BleAnalysisProperty();
        bleAnalysisProperty.setKey("input_14oD1o6ieH");
        bleAnalysisProperty.addParams("screen_light", String.valueOf(AppBgActiveUtils.getIsInteractive(context) ? 1 : 0));
        bleAnalysisProperty.addParams("app_active", String.valueOf(AppBgActiveUtils.isAppActive(context) ? 1 : 0));
        bleAnalysisProperty.addParams("ble_authmethod", String.valueOf(authMethod));
        bleAnalysisProperty.addParams("locationauth", String.valueOf(LocationChecker.foregroundCheck(context) == 0 ? 1 : 2));
        bleAnalysisProperty.addParams("idle_status", trackStatusModel.isBackAutoDisconnectStatus(context));
        // These four parameters are fixed strings and do not depend on any runtime state.
        bleAnalysisProperty.addParams("beacon_fail", "2");
        bleAnalysisProperty.addParams("low_battery_mode", "2");
        bleAnalysisProperty.addParams("current_battery", "99");
        bleAnalysisProperty.addParams("background_refresh", "2");
        bleAnalysisProperty.addParams("foreground_disconnect", trackStatusModel.foregroundDisconnect());
        bleAnalysisProperty.addParams("change_vehicle", trackStatusModel.changeVehicle(context));
        bleAnalysisProperty.addParams("time_current_foreground", trackStatusModel.currentReduceForegroundTime());
        bleAnalysisProperty.addParams("ble_connect_err", trackStatusModel.backgroundConnectError());
        // Build.BRAND is the device brand string reported by Android.
        bleAnalysisProperty.addParams("brand", Build.BRAND);
        bleAnalysisProperty.addParams("PhoneSummonState", String.valueOf(trackStatusModel.getDisconnectSummonState()));
        bleAnalysisProperty.addParams("APCtrlMode", String.valueOf(trackStatusModel.getAPCtrlMode()));
        bleAnalysisProperty.addParams("disconnect_code", String.valueOf(trackStatusModel.getDisconnectCode()));
        bleAnalysisProperty.addParams("time_current_disconnect", trackStatusModel.currentReduceLastDisconnectTime());
        // getAiSwitch true maps to 1 and false to 2, the same 1/2 encoding used by
        // sendAiKeySwitch(Boolean).
        bleAnalysisProperty.addParams("ai_switch", String.valueOf(!trackStatusModel.getAiSwitch(context) ? 2 : 1));
        bleAnalysisProperty.addParams("protocol", "LI");
        // Unlike the other flags, ICCE support uses the 1/0 encoding.
        bleAnalysisProperty.addParams("support_icce", String.valueOf(trackStatusModel.isSupportICCE(context) ? 1 : 0));
        // Reads the stored version for the current VIN at call time, so it falls back to 3
        // whenever that lookup throws.
        bleAnalysisProperty.addParams("bleversion", String.valueOf(getBleVersion()));
        // Elapsed time since the model's auth request time, computed when this event is built
        // rather than when verification actually completed.
        bleAnalysisProperty.addParams("bleAuthTime", String.valueOf(getAuthTime(trackStatusModel.getAuthRequestTime())));
        return bleAnalysisProperty;
    }

    /**
     * Records the AI key switch status as given; the Boolean overload only ever passes 1 or 2, but
     * direct callers may pass any int.
     */
    public static BleAnalysisProperty sendAiKeySwitch(int status) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{new Integer(status)}, null, changeQuickRedirect, true, 5016742, new Class[]{Integer.TYPE}, BleAnalysisProperty.class);
        if (patchRedirect.isSupported) {
            return (BleAnalysisProperty) patchRedirect.result;
        }
        BleAnalysisProperty bleAnalysisProperty = new BleAnalysisProperty();
        bleAnalysisProperty.setKey("click_581IM7Z07M");
        bleAnalysisProperty.addParams("status", String.valueOf(status));
        return bleAnalysisProperty;
    }
}
