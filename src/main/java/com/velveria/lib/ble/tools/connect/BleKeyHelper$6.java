/*
 * Receives the outcome of starting BLE advertising and forwards it to the owning helper's
 * listener. A failure code is logged, paired with a readable message, wrapped in a BleKeyException
 * and reported. A success is logged at debug level and reported with no data. Both callbacks
 * return early, without telling the listener, when the redirect proxy reports it handled the call.
 */
package com.velveria.lib.ble.tools.connect;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

import com.velveria.lib.ble.model.BleKeyException;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging.Logger2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.PatchGuard;

public class BleKeyHelper$6
        extends AdvertiseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BleKeyHelper helper;

    BleKeyHelper$6(BleKeyHelper helper) {
        super();
        if (this == null) {
            PatchGuard.fail();
        }
        Exist.started();
        this.helper = helper;
    }

    @Override
    public void onStartFailure(int errorCode) {
        if (this == null) {
            PatchGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 164029037,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Codes outside 1 to 5 keep this empty message but are still reported with their own code.
        String message = "";
        Logger2.error("BleKeyHelper", "advertise failure " + errorCode, Disk.getSingleton());

        // Codes 1 to 5 match the Android AdvertiseCallback failure constants: data too large, too
        // many advertisers, already started, internal error, and feature unsupported.
        if (errorCode == 1) {
            message = "Failed to start advertising as the advertise data to be broadcasted is larger than 31 bytes.";
        } else {
            if (errorCode == 2) {
                message = "Failed to start advertising because no advertising instance is available.";
            } else if (errorCode == 3) {
                message = "Failed to start advertising as the advertising is already started";
            } else if (errorCode == 4) {
                message = "Operation failed due to an internal error.";
            } else if (errorCode == 5) {
                message = "This feature is not supported on this platform.";
            }
        }

        // The helper must have a listener set by the time advertising reports back, because it is
        // called directly here.
        BleKeyHelper.getListener(this.helper).onStartBroadFailed(new BleKeyException(errorCode, message));
    }

    @Override
    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
        if (this == null) {
            PatchGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{settingsInEffect}, this, changeQuickRedirect, false, 164029036,
                new Class[]{AdvertiseSettings.class}, void.class).isSupported) {
            return;
        }
        Logger2.debug("BleKeyHelper", "advertise success", Disk.getSingleton());
        BleKeyHelper.getListener(this.helper).onStartBroadSuccess();
    }
}
