package com.velveria.oc.m01.common.permissions;

import android.app.Activity;
import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.jalsania.base.widget.DialogHelper;
import com.prilania.android.util.android.DialogUtils;
import com.prilania.android.util.android.PermissionUtils;
import com.velveria.oc.m01.common.R;

import java.util.List;

/**
 * Asks for one group of runtime permissions: a held group answers at once; otherwise an explanation
 * dialog comes first, then the system prompt, and a permanent refusal ends in the go-to-settings dialog.
 */
public class PermissionRequester {

    private final Context context;

    public PermissionRequester(Context context) {
        this.context = context;
    }

    /** Photos and videos, for what the user publishes. */
    public void request(PermissionCallback callback) {
        request(R.string.permission_msg_check_storage, R.string.permission_msg_check_storage_denied, callback, Permission.PermissionGroups.STORAGE);
    }

    /** Bluetooth and location, for the car key; background location only when asked and declared. */
    public void request(boolean includeBackground, PermissionCallback callback) {
        String[] location = includeBackground && LocationPermissions.hasBackgroundLocationPermissionInManifest(context)
                ? concat(Permission.PermissionGroups.LOCATION, Permission.PermissionGroups.BACKGROUND_LOCATION)
                : Permission.PermissionGroups.LOCATION;
        request(R.string.permission_msg_check_ble_location, R.string.permission_msg_check_ble_location_and_bluetooth_denied, callback,
                concat(Permission.PermissionGroups.BLE, location));
    }

    public void requestCamera(PermissionCallback callback) {
        request(R.string.permission_msg_check_camera, R.string.permission_msg_check_camera_denied, callback, Permission.PermissionGroups.CAMERA);
    }

    /** Location for a map screen. */
    public void requestPermissions(PermissionCallback callback) {
        requestLocationPermission(callback, false);
    }

    public void requestLocationPermission(PermissionCallback callback, boolean includeBackground) {
        if (includeBackground && LocationPermissions.hasBackgroundLocationPermissionInManifest(context)) {
            request(R.string.permission_msg_check_background_location, R.string.permission_msg_check_location_denied_background_location_common,
                    callback, concat(Permission.PermissionGroups.LOCATION, Permission.PermissionGroups.BACKGROUND_LOCATION));
        } else {
            request(R.string.permission_msg_check_location, R.string.permission_msg_check_location_denied, callback, Permission.PermissionGroups.LOCATION);
        }
    }

    private void request(int messageRes, int deniedRes, PermissionCallback callback, String... permissions) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (PermissionUtils.hasPermissions(context, permissions)) {
            callback.onGranted();
            return;
        }
        DialogHelper.createMessageConfirmDialog(context, context.getString(messageRes),
                context.getString(R.string.allow), context.getString(R.string.unAllow),
                (dialog, which) -> {
                    dialog.dismiss();
                    ask(deniedRes, callback, permissions);
                },
                (dialog, which) -> {
                    dialog.cancel();
                    callback.onIgnored();
                }).show();
    }

    private void ask(int deniedRes, PermissionCallback callback, String... permissions) {
        com.hjq.permissions.XXPermissions request = com.hjq.permissions.XXPermissions.with(context);
        for (String permission : permissions) {
            request.permission(permission);
        }
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean allGranted) {
                // A partial grant waits for the refusal that follows it.
                if (allGranted) {
                    callback.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean doNotAskAgain) {
                if (!doNotAskAgain) {
                    callback.onDenied();
                    return;
                }
                DialogHelper.createMessageConfirmDialog(context, context.getString(deniedRes),
                        context.getString(R.string.know), context.getString(R.string.to_setting),
                        (dialog, which) -> {
                            dialog.dismiss();
                            callback.onDenyMessageDismissed();
                        },
                        (dialog, which) -> {
                            dialog.dismiss();
                            DialogUtils.openAppSettings(context);
                            callback.onSettingsDenied();
                        }).show();
            }
        });
    }

    private static String[] concat(String[] a, String[] b) {
        String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /** The answer of one request; only a grant must be handled, each way of not getting it may be. */
    public interface PermissionCallback {
        void onGranted();

        /** The system prompt was refused. */
        default void onDenied() {
        }

        /** The explanation was turned down, so the system prompt never showed. */
        default void onIgnored() {
        }

        /** Refused for good; the user went to the app's settings (the grant shows on a later request). */
        default void onSettingsDenied() {
        }

        /** Refused for good; the user closed the message instead of going to settings. */
        default void onDenyMessageDismissed() {
        }
    }
}
