/*
 * Creates a BackAutoDisconnectManager and turns its three listener events into one callback. An
 * auto-disconnect becomes onIdleStatusChanged(true), an auto-connect becomes
 * onIdleStatusChanged(false), and release is passed through unchanged. Events that arrive before
 * setOnIdleStatusChangedCallback are dropped. resetAutoDisconnectManager forwards to the inner
 * manager's reset.
 */
package com.velveria.oc.m01.ble.lib.tools.idle;

import android.content.Context;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class BleIdleStatusManager implements OnIdleStatusChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BackAutoDisconnectManager mBackAutoDisconnectManager;
    private OnIdleStatusChangedCallback mOnIdleStatusChangedCallback;

    public BleIdleStatusManager(Context context) {
        mBackAutoDisconnectManager = new BackAutoDisconnectManager(context);
        // Registering itself right after construction lets the inner manager deliver status events
        // from the start. The auto-disconnect event arrives on the inner manager's Timer thread.
        mBackAutoDisconnectManager.setIdleChangedListener(this);
    }

    @Override
    public void onNeedAutoConnect() {
        // If the patch proxy handles the call, the callback is not invoked.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016700, new Class[0], void.class).isSupported) {
            return;
        }
        if (mOnIdleStatusChangedCallback != null) {
            mOnIdleStatusChangedCallback.onIdleStatusChanged(false);
        }
    }

    @Override
    public void onNeedAutoDisconnect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016699, new Class[0], void.class).isSupported) {
            return;
        }
        if (mOnIdleStatusChangedCallback != null) {
            // True here means the app stayed in background in area 0 for the full thirty-minute
            // wait.
            mOnIdleStatusChangedCallback.onIdleStatusChanged(true);
        }
    }

    public void resetAutoDisconnectManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016702, new Class[0], void.class).isSupported) {
            return;
        }
        // The field is final and assigned a new instance in the constructor, so this check always
        // passes.
        if (mBackAutoDisconnectManager != null) {
            mBackAutoDisconnectManager.reset();
        }
    }

    @Override
    public void onNeedRelease() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016701, new Class[0], void.class).isSupported) {
            return;
        }
        if (mOnIdleStatusChangedCallback != null) {
            mOnIdleStatusChangedCallback.onNeedRelease();
        }
    }

    public void setOnIdleStatusChangedCallback(OnIdleStatusChangedCallback onIdleStatusChangedCallback) {
        mOnIdleStatusChangedCallback = onIdleStatusChangedCallback;
    }

    /**
     * shouldIdle is true after the background wait expires and false when the app leaves
     * background status.
     */
    public interface OnIdleStatusChangedCallback {
        void onIdleStatusChanged(boolean shouldIdle);

        void onNeedRelease();
    }
}
