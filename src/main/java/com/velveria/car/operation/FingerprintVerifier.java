/*
 * Wraps a FingerprintIdentify instance and turns its identification events into calls on a
 * PlaybackCallback. startVerification stores the callback that the event handlers report to, so it
 * must run before any events are expected. It then starts identification only when hardware is
 * present, a fingerprint is enrolled and fingerprint use is enabled; otherwise it calls onPause on
 * the callback at once. Most methods first ask PatchProxy, and when that reports isSupported, its
 * result replaces the body.
 */
package com.velveria.car.operation;

import android.content.Context;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import playback.PlaybackCallback;

public class FingerprintVerifier implements BaseFingerprint.ExceptionListener, BaseFingerprint.IdentifyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FingerprintIdentify fingerprintIdentify;
    private PlaybackCallback listener;

    /**
     * The FingerprintIdentify instance is created once per verifier and reused by every
     * verification.
     */
    public FingerprintVerifier(Context context) {
        this.fingerprintIdentify = new FingerprintIdentify(context);
    }

    public void startVerification(PlaybackCallback listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 5019306, new Class[]{PlaybackCallback.class}, Void.TYPE).isSupported) {
            this.setListener(listener);
            this.startFingerprintIdentify();
        }
    }

    private void startFingerprintIdentify() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019307, new Class[0], Void.TYPE).isSupported) {
            if (this.fingerprintIdentify != null) {
                // All three checks must pass before identifying starts, and this verifier receives
                // the identify events itself.
                if (this.fingerprintIdentify.isHardwareEnable() && this.fingerprintIdentify.isRegisteredFingerprint() && this.fingerprintIdentify.isFingerprintEnable()) {
                    this.fingerprintIdentify.startIdentify(3, this);
                } else {
                    this.listener.onPause();
                }
            }

        }
    }

    /**
     * Checks the same three conditions that startFingerprintIdentify requires, without starting
     * identification.
     */
    public boolean isFingerprintAvailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019308, new Class[0], Boolean.TYPE);
        return result.isSupported ? (Boolean)result.result : this.fingerprintIdentify.isHardwareEnable() && this.fingerprintIdentify.isRegisteredFingerprint() && this.fingerprintIdentify.isFingerprintEnable();
    }

    /**
     * A matched fingerprint is reported as onStop. Like the other handlers below, it does nothing
     * while no callback is set.
     */
    @Override
    public void onSucceed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019309, new Class[0], Void.TYPE).isSupported) {
            if (this.listener != null) {
                this.listener.onStop();
            }

        }
    }

    /**
     * Each mismatch passes the library's count unchanged to setMode.
     */
    @Override
    public void onNotMatch(int count) {
        if (!PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 5019310, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (this.listener != null) {
                this.listener.setMode(count);
            }
        }
    }

    @Override
    public void onCatchException(Throwable exception) {
    }

    /**
     * The library's failure flag goes straight to setEnabled.
     */
    @Override
    public void onFailed(boolean isSuccess) {
        if (!PatchProxy.proxy(new Object[]{isSuccess ? (byte)1 : 0}, this, changeQuickRedirect, false, 5019311, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (this.listener != null) {
                this.listener.setEnabled(isSuccess);
            }

        }
    }

    /**
     * A start refused because the device is locked is reported as start.
     */
    @Override
    public void onStartFailedByDeviceLocked() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019312, new Class[0], Void.TYPE).isSupported) {
            if (this.listener != null) {
                this.listener.start();
            }

        }
    }

    public void setListener(PlaybackCallback listener) {
        this.listener = listener;
    }
}
