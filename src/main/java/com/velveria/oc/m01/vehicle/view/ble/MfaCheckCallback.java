/*
 * Connects the permission result to the MFA check for the Bluetooth key. When permissions are
 * granted, it asks the activity's bleSupportHelper to run checkMfa for the BLE audience. On
 * success, onMfaResult puts the activity into its busy state and then starts opening the key with
 * the token received.
 */
package com.velveria.oc.m01.vehicle.view.ble;

import android.text.TextUtils;

import com.velveria.oc.m01.common.permissions.PermissionRequester;
import com.prilania.android.callalia.constant.CallaLiaConfig;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import kotlin.Unit;

import logging.Logger2;

public class MfaCheckCallback implements PermissionRequester.PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BleEntranceActivity activity;

    MfaCheckCallback(BleEntranceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.bleSupportHelper.checkMfa(CallaLiaConfig.BLE_AUDIENCE, this::onMfaResult);
    }

    @Override
    public void onDenied() {

    }

    /**
     * Returns null on every path, passed back as the Unit result. A failed check, or a button no
     * longer bound, leaves the screen as it was.
     */
    private Unit onMfaResult(Boolean isSuccess, String saToken) {
        ChangeQuickRedirect changeQuickRedirect = MfaCheckCallback.changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{isSuccess, saToken}, this, changeQuickRedirect, false, 164021875, new Class[]{Boolean.class, String.class}, Unit.class);
        if (proxyResult.isSupported) {
            return (Unit) proxyResult.result;
        }

        Logger2.debug("BleEntranceActivity", "checkMFA() isSuccess = " + isSuccess);

        Logger2.debug("BleEntranceActivity", "checkMFA() saToken is empty = " + TextUtils.isEmpty(saToken));
        Logger2.debug("BleEntranceActivity", "checkMFA() mVlbOpen is null  = " + (activity.mVlbOpen == null));
        if (activity.mVlbOpen == null) {
            return null;
        }

        if (!isSuccess) {
            return null;
        }

        // The busy state is set before requestBleAuth so it is already visible when the open
        // request starts.
        activity.refreshOpenState();

        activity.requestBleAuth(saToken);

        return null;
    }
}
