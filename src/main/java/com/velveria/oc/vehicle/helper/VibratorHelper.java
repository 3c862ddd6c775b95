/*
 * Wraps the Vibrator system service taken from an Activity at construction. vibrate runs one pulse
 * of the given length, vibratePattern plays a timing array, and cancelVibration stops either. Only
 * cancelVibration checks the service for null.
 */
package com.velveria.oc.vehicle.helper;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class VibratorHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Vibrator vibrator;

    public VibratorHelper(Activity context) {
        if (vibrator == null) {
            // The service is looked up once per instance and kept for all later calls.
            vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        }
    }

    /**
     * 开启震动
     */
    public void vibrate(final long milliseconds) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(milliseconds)}, this, changeQuickRedirect, false, 5013489, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        vibrator.vibrate(milliseconds);
    }


    /**
     * 开启震动
     *
     * @param repeat       -1是不重复，非-1为从pattern的指定下标开始重复
     */
    public void vibratePattern(final long[] milliseconds, final int repeat) {
        if (PatchProxy.proxy(new Object[]{milliseconds, Integer.valueOf(repeat)}, this, changeQuickRedirect, false, 5013490, new Class[]{long[].class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Android reads the array as alternating off and on durations in milliseconds, starting
        // with an off delay. With {0, 200, 100, 200} and repeat -1, two 200 ms pulses play once.
        // With repeat 0 the whole pattern loops until cancelVibration.
        vibrator.vibrate(milliseconds, repeat);
    }

    /**
     * 取消震动
     */
    public void cancelVibration() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5013491, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
