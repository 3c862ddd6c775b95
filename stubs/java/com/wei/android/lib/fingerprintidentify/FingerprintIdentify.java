/*
 * Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), which no registry serves:
 * identifies through the platform's FingerprintManager. A mismatch counts down the available tries; at
 * zero, or on a platform error, identification fails; a lockout fails with the device locked.
 */
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * This stub identifies only through the platform FingerprintManager, unlike the real library,
 * which can also use Samsung and Meizu fingerprint SDKs.
 */
@SuppressWarnings("deprecation")
public class FingerprintIdentify {
    private final Context context;
    private FingerprintManager manager;
    private CancellationSignal cancellationSignal;

    public FingerprintIdentify(Context context) {
        this.context = context;
    }

    public void init() {
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public boolean isHardwareEnable() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean isRegisteredFingerprint() {
        return isHardwareEnable() && manager.hasEnrolledFingerprints();
    }

    public boolean isFingerprintEnable() {
        return isRegisteredFingerprint();
    }

    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        if (!isFingerprintEnable()) {
            return;
        }
        cancelIdentify();
        final int[] available = {maxAvailableTimes};
        cancellationSignal = new CancellationSignal();
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onSucceed();
            }

            @Override
            public void onAuthenticationFailed() {
                available[0]--;
                if (available[0] <= 0) {
                    cancelIdentify();
                    listener.onFailed(false);
                } else {
                    listener.onNotMatch(available[0]);
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    return;
                }
                // A lockout is reported through onFailed(true); this stub never calls
                // onStartFailedByDeviceLocked.
                boolean locked = errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT;
                listener.onFailed(locked);
            }
        }, null);
    }

    public void cancelIdentify() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * Empty here, unlike the real library, where it restarts identification with the tries left.
     */
    public void resumeIdentify() {
    }
}
