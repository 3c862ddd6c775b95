/*
 * Handles Huawei Awareness barrier broadcasts. Each delivered intent is unpacked into a
 * BarrierStatus, and its label and present status are logged to the beacon log. When the present
 * status is 1, a process-wide counter goes up. If BLE is also switched on for the stored VIN and
 * that VIN's switch type is not 1, BleKeyService is started as a foreground service tagged with
 * origin "hms". The receiver keeps no state apart from that static counter.
 */
package com.velveria.oc.m01.ble.tools.keepalive.vendor.hms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalsania.base.AppContext;
import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.ble.BleKeyService;
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.ble.lib.utils.StartForegroundServiceUtils;
import com.huawei.hms.kit.awareness.barrier.BarrierStatus;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.blelog.BeaconLogger;
import logging3.AppLogger;

public class BarrierReceiver extends BroadcastReceiver {

  public static ChangeQuickRedirect changeQuickRedirect;
  private static final String logTag = "BarrierReceiver";

    /**
     * Counts status-1 barrier events since the process started. Because it is static, every
     * receiver instance shares it; it only ever increases and is used only in log output.
     */
    private static int currentBeacon = 0;

    public static String getDeviceId() {
        // When the patch proxy reports a supported redirect, its result is returned in place of
        // the device ID read from the app context's credential store.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5016807, new Class[0], String.class);
        if (!result.isSupported) {
            return AppContext.getInstance().getCredentialStore().getDeviceId();
        }
        return (String) result.result;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 5016806, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            // Set up with this receiver's context before the log calls below, which all write
            // through the same beacon logger.
            BeaconLogger.getInstance().initFile(context);
            // extract()提取Barrier当前状态值
            BarrierStatus barrierStatus = BarrierStatus.extract(intent);
            String label = barrierStatus.getBarrierLabel();// 获取Barrier标签
            AppLogger.infoConfigured(logTag, "myLabel = " + label, BeaconLogger.getInstance());
            AppLogger.infoConfigured(logTag, "barrierStatus.getPresentStatus = " + barrierStatus.getPresentStatus(), BeaconLogger.getInstance());

            BlePreferencesHelper blePreferencesHelper = BlePreferencesHelper.getInstance(context);
            String vin = blePreferencesHelper.getVin();
            boolean bleOpen = blePreferencesHelper.isBleOpen(vin);

            int presentStatus = barrierStatus.getPresentStatus();

            // Any other present status is only logged, with no counter change and no service
            // start.
            if (presentStatus == 1) {
                currentBeacon++;
                AppLogger.infoConfigured(logTag, "sCurrentBeacon = " + currentBeacon, BeaconLogger.getInstance());
                AppLogger.infoConfigured(logTag, "vin = " + vin + "==开关状态：" + bleOpen, BeaconLogger.getInstance());

                // The switch type and the BLE switch come from the same VIN read above; with
                // bleOpen false or a switch type equal to 1, nothing is started.
                int switchType = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getInt(DigitalCacheKey.KEY_SWITCH_TYPE(vin));

                if (bleOpen && switchType != 1) {
                    AppLogger.infoFormat("BarrierReceiver BleKeyService start");
                    Intent serviceIntent = new Intent(context, BleKeyService.class);
                    serviceIntent.putExtra("ble_params_origin", "hms");
                    StartForegroundServiceUtils.startForegroundService(context, serviceIntent);
                    AppLogger.infoFormat("BarrierReceiver BleKeyService end");
                }
            }
        }
    }
}
