/*
 * Sends tracking events and user properties to TrackerManager, and BLE fault codes to
 * BleAlarmUploadUtils, behind the ITrackMessageSender interface. Both event entry points pass
 * through trackWithVehicle. Before sending, it adds the current vehicle's model name, model ID,
 * VIN and OTA baseline from preferences to every event. The class keeps no state between calls.
 */
package com.velveria.oc.m01.ble.tools.track;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.lib.ble.tools.track.ITrackMessageSender;
import com.velveria.oc.m01.ble.toolsv2.track.BleAlarmUploadUtils;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;

import java.util.Map;

import logging3.AppLogger;

/**
 * Filename      : TrackMessageSender
 * Usage         : 发送埋点数据
 * Location      : TrackMessageSender.java
 */
public class TrackMessageSender implements ITrackMessageSender {

  public static ChangeQuickRedirect changeQuickRedirect;
  private static final String logTag = "TrackMessageSender";

    /**
     * An empty or null key is logged as an error and the event is dropped. The four vehicle tags
     * are written after the caller's entries, so they overwrite any caller value under the same
     * key, and they are written into the given map itself.
     */
    public static void trackWithVehicle(String key, ArrayMap<String, String> paramsMap) {
        if (!PatchProxy.proxy(new Object[]{key, paramsMap}, null, changeQuickRedirect, true, 5016832, new Class[]{String.class, ArrayMap.class}, Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(key)) {
                AppLogger.errorConfigured(logTag, "trackWithVehicle() key is empty", ErrorLogWriter.getInstance());
                return;
            }
            // Replacing a null map lets the tag writes below go ahead when no map is passed.
            if (paramsMap == null) {
                paramsMap = new ArrayMap<>();
            }
            // 追加型号标签
            paramsMap.put("car_model", BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString("vehicle_current_model_name"));
            // 追加型号ID标签
            paramsMap.put("modelID", BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString("vehicle_current_model_id"));
            // 追加VIN标签
            paramsMap.put("vin", BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getVin());
            // 追加当前OTA标识
            paramsMap.put("ota_baseline", BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getCurrentOTABaseLine(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getVin()));

            // 发送数据埋点
            TrackerManager.getInstance().trackEventWithData(key, paramsMap);
        }
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void toPeopleVar(@NonNull String key, @NonNull String var) {
        if (!PatchProxy.proxy(new Object[]{key, var}, this, changeQuickRedirect, false, 5016830, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppLogger.debugConfigured(logTag, "toPeopleVar() key = " + key + " value = " + var, ErrorLogWriter.getInstance());
            TrackerManager.getInstance().setUserStringProperty(key, var);
        }
    }

    @Override
    public void sendBleFaults(int errId) {
        if (!PatchProxy.proxy(new Object[]{new Integer(errId)}, this, changeQuickRedirect, false, 5016831, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The code is logged and passed on unchanged; no vehicle tags are added to faults.
            AppLogger.debugConfigured(logTag, "sendBleFaults() code = " + errId, ErrorLogWriter.getInstance());
            // 上报蓝牙故障码
            BleAlarmUploadUtils.Companion.uploadFaults(errId);
        }
    }

    @Override
    public void toEventTrack(@NonNull String key) {
        if (!PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5016828, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppLogger.debugConfigured(logTag, "toEventTrack() key = " + key, ErrorLogWriter.getInstance());
            // A fresh map is passed, so the event carries only the vehicle tags.
            trackWithVehicle(key, new ArrayMap<>());
        }
    }

    @Override
    public void toEventTrackParams(@NonNull String key, @NonNull Map<String, String> maps) {
        if (!PatchProxy.proxy(new Object[]{key, maps}, this, changeQuickRedirect, false, 5016829, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            // 校验数据
            if (TextUtils.isEmpty(key) || maps == null) {
                return;
            }
            AppLogger.debugConfigured(logTag, "toEventTrackParams() key = " + key + " maps = " + maps, ErrorLogWriter.getInstance());
            // 复制数据
            ArrayMap<String, String> eventMap = new ArrayMap<>();
            eventMap.putAll(maps);
            // 发送数据
            trackWithVehicle(key, eventMap);
        }
    }

    @Override
    public void recycle() {
    }

}
