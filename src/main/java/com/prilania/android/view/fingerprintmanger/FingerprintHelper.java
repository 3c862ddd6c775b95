/*
 * Wraps a FingerprintIdentify instance to run a fingerprint check, showing each outcome in a hint
 * TextView and reporting it to a FingerprintCallback. The constructor creates and initializes the
 * identifier. setHintView must come before startIdentify, because startIdentify and the result
 * handlers write to hintView without a null check, and setCallback is needed to receive results.
 * startIdentify resets retryCount and hands a new IdentifyCallback to the library. Its handlers
 * show error text in red through showHintThenReset, which restores the hint color a second later,
 * while success shows the success text, calls onSuccess and then calls onDismiss after half a
 * second. Each method other than the constructor and setters first passes its call to
 * PatchProxy.proxy and skips its body when isSupported is set.
 */
package com.prilania.android.view.fingerprintmanger;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilania.android.view.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import androidx.annotation.RequiresApi;

public class FingerprintHelper {
    private static final long ERROR_RESET_DELAY_MS = 1000L;
    private static final long SUCCESS_DELAY_MS = 500L;
    public static ChangeQuickRedirect changeQuickRedirect;
    private FingerprintCallback callback;
    private Context context;
    public FingerprintIdentify fingerprintIdentify;
    private TextView hintView;
    /**
     * Reset to 3 by startIdentify and overwritten with each nCode from onNotMatch; onFailed(false)
     * reports an error only when the last stored value is 1.
     */
    private int retryCount = 3;

    public interface FingerprintCallback {
        void onAuthPaused();

        void onDismiss();

        void onError();

        void onLockout();

        void onRetry();

        void onSuccess();
    }

    /**
     * One instance per startIdentify call; isCar chooses the car-specific error and lockout
     * strings.
     */
    class IdentifyCallback implements BaseFingerprint.IdentifyListener {
        final boolean isCar;

        public static ChangeQuickRedirect changeQuickRedirect;

        IdentifyCallback(boolean z) {
            this.isCar = z;
        }

        @Override
        public void onSucceed() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020600, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            FingerprintHelper.this.showSuccess();
        }

        @Override
        public void onNotMatch(final int nCode) {
            if (PatchProxy.proxy(new Object[]{new Integer(nCode)}, this, changeQuickRedirect, false, 5020601, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // With no callback set, nothing happens here, and retryCount is not updated either.
            if (FingerprintHelper.this.callback != null) {
                FingerprintHelper.this.retryCount = nCode;
                // Code 2 differs from the final else branch only by calling onAuthPaused before
                // the hint and the delayed retry.
                if (nCode == 2) {
                    FingerprintHelper.this.callback.onAuthPaused();
                    FingerprintHelper fingerprintHelper = FingerprintHelper.this;
                    fingerprintHelper.showHintThenReset(FingerprintHelper.this.context.getResources().getString(R.string.control));
                    // Posted on hintView so onRetry runs on the UI thread 500 ms later, reading
                    // callback at run time; the red hint stays up until the 1 s color reset.
                    FingerprintHelper.this.hintView.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020598, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            FingerprintHelper.this.callback.onRetry();
                        }
                    }, 500L);
                } else if (nCode == 0) {
                    // Code 0 reports the error at once and posts no retry.
                    if (IdentifyCallback.this.isCar) {
                        FingerprintHelper helper = FingerprintHelper.this;
                        helper.showHintThenReset(FingerprintHelper.this.context.getResources().getString(R.string.error_car));
                    } else {
                        FingerprintHelper helper = FingerprintHelper.this;
                        helper.showHintThenReset(FingerprintHelper.this.context.getResources().getString(R.string.error));
                    }
                    FingerprintHelper.this.callback.onError();
                } else {
                    FingerprintHelper helper = FingerprintHelper.this;
                    helper.showHintThenReset(FingerprintHelper.this.context.getResources().getString(R.string.control));
                    FingerprintHelper.this.hintView.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020599, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            FingerprintHelper.this.callback.onRetry();
                        }
                    }, 500L);
                }
            }
        }

        @Override
        public void onFailed(boolean z) {
            if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5020602, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (FingerprintHelper.this.callback != null) {
                // On lockout the car branch returns early, so only one hint text is shown.
                if (z) {
                    FingerprintHelper.this.callback.onLockout();
                    if (this.isCar) {
                        FingerprintHelper fingerprintHelper = FingerprintHelper.this;
                        fingerprintHelper.showHintThenReset(FingerprintHelper.this.context.getResources().getString(R.string.error_car_loac));
                        return;
                    }
                    FingerprintHelper fingerprintHelper2 = FingerprintHelper.this;
                    fingerprintHelper2.showHintThenReset(FingerprintHelper.this.context.getResources().getString(R.string.locking));
                } else if (FingerprintHelper.this.retryCount == 1) {
                    if (this.isCar) {
                        FingerprintHelper fingerprintHelper3 = FingerprintHelper.this;
                    fingerprintHelper3.showHintThenReset(FingerprintHelper.this.context.getResources().getString(R.string.error_car));
                    } else {
                        FingerprintHelper fingerprintHelper4 = FingerprintHelper.this;
                    fingerprintHelper4.showHintThenReset(FingerprintHelper.this.context.getResources().getString(R.string.error));
                    }
                    FingerprintHelper.this.callback.onError();
                }
            }
        }

        @Override
        public void onStartFailedByDeviceLocked() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020603, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Unlike the other handlers, the lockout hint is still shown when no callback is set.
            if (FingerprintHelper.this.callback != null) {
                FingerprintHelper.this.callback.onLockout();
            }
            if (this.isCar) {
                FingerprintHelper fingerprintHelper = FingerprintHelper.this;
                fingerprintHelper.showHintThenReset(FingerprintHelper.this.context.getResources().getString(R.string.error_car_loac));
                return;
            }
            FingerprintHelper fingerprintHelper2 = FingerprintHelper.this;
            fingerprintHelper2.showHintThenReset(FingerprintHelper.this.context.getResources().getString(R.string.locking));
        }
    }

    /**
     * A single shared instance, so removeCallbacks in showHintThenReset and showSuccess can cancel
     * a pending reset; the null check covers setHintView(null).
     */
    private Runnable resetHintColorTask = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @RequiresApi(api = 23)
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020604, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (FingerprintHelper.this.hintView == null) {
                return;
            }
            FingerprintHelper.this.hintView.setTextColor(FingerprintHelper.this.hintView.getResources().getColor(R.color.hint_color, null));

        }
    };

    public FingerprintHelper(Context context) {
        this.context = context;
        FingerprintIdentify identify = new FingerprintIdentify(context);
        this.fingerprintIdentify = identify;
        // Initialized at once, so isHardwareEnabled and hasEnrolledFingerprints can be asked
        // before startIdentify.
        identify.init();
    }

    @RequiresApi(api = 23)
    private void showHintThenReset(CharSequence msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5020610, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        this.hintView.setText(msg);
        this.hintView.setTextColor(ContextCompat.getColor(this.context, android.R.color.holo_red_light));
        // Removing before reposting restarts the 1 s timer, so quick repeated errors stay red
        // until one second after the last one.
        this.hintView.removeCallbacks(this.resetHintColorTask);
        this.hintView.postDelayed(this.resetHintColorTask, 1000L);
    }

    private void showSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels any pending color reset so that the success color is not turned back to the hint
        // color.
        this.hintView.removeCallbacks(this.resetHintColorTask);
        this.hintView.setTextColor(ContextCompat.getColor(this.context, R.color.success_color));
        this.hintView.setText(this.hintView.getResources().getString(R.string.fingerprint_success));
        FingerprintCallback fingerprintCallback = this.callback;
        if (fingerprintCallback != null) {
            fingerprintCallback.onSuccess();
        }
        // onDismiss follows onSuccess after 500 ms, giving the success text time to show.
        this.hintView.postDelayed(() -> dismissCallback(), 500L);
    }

    private void dismissCallback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FingerprintCallback fingerprintCallback = this.callback;
        if (fingerprintCallback != null) {
            fingerprintCallback.onDismiss();
        }
    }

    public void cancelIdentify() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FingerprintIdentify identify = this.fingerprintIdentify;
        if (identify != null) {
            // Only stops the library's check; tasks already posted on hintView, such as a queued
            // onRetry or onDismiss, still run.
            identify.cancelIdentify();
        }
    }

    @RequiresApi(api = 23)
    public void startIdentify(boolean isCar) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCar ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5020607, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.hintView.setText(this.context.getString(R.string.finger_ui_error));
        this.retryCount = 3;
        // The same count 3 goes to the library and to retryCount, so both start each check from
        // the same value.
        this.fingerprintIdentify.startIdentify(3, new IdentifyCallback(isCar));
    }

    public boolean isHardwareEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020605, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Passes straight through to the library's result.
        return this.fingerprintIdentify.isHardwareEnable();
    }

    public boolean hasEnrolledFingerprints() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020606, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.fingerprintIdentify.isRegisteredFingerprint();
    }

    public void setCallback(FingerprintCallback callback) {
        // The handlers read callback when each event arrives, so setting it after startIdentify
        // still takes effect, and null silences onNotMatch and onFailed entirely.
        this.callback = callback;
    }

    public void setHintView(TextView hintView) {
        this.hintView = hintView;
    }
}
