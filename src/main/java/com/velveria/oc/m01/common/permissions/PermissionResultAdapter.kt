/*
 * Turns results from the hjq permission library into PermissionCallbacks. A grant is passed on
 * only when all permissions were granted. On denial it either reports it directly or, when the
 * user chose not to be asked again, opens the helper's settings dialog.
 */
package com.velveria.oc.m01.common.permissions

import android.Manifest.permission
import com.hjq.permissions.OnPermissionCallback

class PermissionResultAdapter(
    private val callbacks: M01PermissionHelper.PermissionCallbacks,
    private val helper: M01PermissionHelper,
    private val messageProvider: (deniedList: List<String?>, doNotAskAnyMore: Boolean) -> String?
) : OnPermissionCallback {
    override fun onGranted(
        permissions: MutableList<String>,
        allGranted: Boolean
    ) {
        logging3.AppLogger.info(
            "M01PermissionHelper",
            "onGranted: $permissions, allGranted: $allGranted"
        )
        // A partial grant sends no callback from this method.
        if (allGranted.not()) {
            return;
        }
        callbacks.onPermissionsGranted()
    }

    override fun onDenied(
        permissions: MutableList<String>,
        doNotAskAnyMore: Boolean
    ) {
        logging3.AppLogger.info(
            "M01PermissionHelper",
            "onDenied: $permissions, doNotAskAgain: $doNotAskAnyMore"
        )
        // A permanent denial cannot be requested again, so the user is pointed to the settings
        // dialog, which is handed the same callbacks.
        if (doNotAskAnyMore) {
            // Any one Bluetooth permission in the denied list is enough to pick the combined
            // Bluetooth and location message over the message provider.
            if (permissions.contains(permission.BLUETOOTH_CONNECT)
                || permissions.contains(permission.BLUETOOTH_SCAN)
                || permissions.contains(permission.BLUETOOTH_ADVERTISE)
            ) {
                helper.showSettingDialog(
                    helper.mContext!!.getString(com.velveria.oc.m01.common.R.string.permission_msg_check_ble_location_and_bluetooth_denied),
                    callbacks
                )
            } else {
                helper.showSettingDialog(messageProvider(permissions, doNotAskAnyMore), callbacks)
            }
        } else {
            callbacks.onPermissionDenied()
        }
    }

}
