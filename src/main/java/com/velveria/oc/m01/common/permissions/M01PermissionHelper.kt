package com.velveria.oc.m01.common.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.jalsania.base.widget.DialogHelper
import com.velveria.oc.m01.common.R
import com.prilania.android.util.android.PermissionUtils
import logging3.AppLogger
import hg.Permission

class M01PermissionHelper(context: Context) : PermissionHelper(context) {

    /**
     * When isCompliance is true, a prompt is shown only if the reminder interval has passed since
     * the last denial stamped into cancelTime. Otherwise the current state is reported with no
     * dialog. For example, with cancelTime 10,000 and an interval of 60,000, a call at 50,000 only
     * reports, while a call at 80,000 prompts again.
     */
    private fun runCheckCommonLocationEx(
        isCompliance: Boolean,
        checkPermissionCallbacks: PermissionCallbacks?
    ) {
        if (isCompliance) {
            val lastReminderTime = cancelTime
            val now = System.currentTimeMillis()
            if (now - lastReminderTime > reminderIntervalMillis) {
                checkCommonLocation(checkPermissionCallbacks)
            } else {
                // Inside the quiet window, granted needs both the location and storage groups,
                // which matches the chain that checkCommonLocation runs.
                if ((PermissionUtils.hasPermissions(
                        mContext,
                        *Permission.Group.LOCATION
                    ) && PermissionUtils.hasPermissions(
                        mContext,
                        *Permission.Group.STORAGE
                    ))
                ) {
                    checkPermissionCallbacks?.onPermissionsGranted()
                } else {
                    checkPermissionCallbacks?.onPermissionDenied()
                }
            }
        } else {
            checkCommonLocation(checkPermissionCallbacks)
        }
    }

    private fun runCheckBackgroundLocation(
        isCompliance: Boolean,
        type: String,
        checkPermissionCallbacks: PermissionCallbacks?
    ) {
        if (isCompliance) {
            val lastReminderTime = cancelTime
            val now = System.currentTimeMillis()
            if (now - lastReminderTime > reminderIntervalMillis) {
                requestBackgroundLocation(type, checkPermissionCallbacks)
            } else {
                // Inside the quiet window, granted needs getLocationState to return 0 and the
                // background location group to be held. Any other state reports denied without
                // prompting.
                if (getLocationState(mContext) == 0 && PermissionUtils.hasPermissions(
                        mContext,
                        *Permission.Group.BACKGROUND_LOCATION
                    )
                ) {
                    checkPermissionCallbacks?.onPermissionsGranted()
                } else {
                    checkPermissionCallbacks?.onPermissionDenied()
                }
            }
        } else {
            requestBackgroundLocation(type, checkPermissionCallbacks)
        }
    }

    private fun runCheckBluetoothLocation(
        isRequireBackground: Boolean,
        checkPermissionCallbacks: PermissionCallbacks?
    ) {
        // The permission set depends on the API level. From S the Bluetooth runtime permissions
        // are added to location, and from Q background location is included only when
        // isRequireBackground is set.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (isRequireBackground) {
                arrayOf(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE
                )
            } else {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE
                )
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isRequireBackground) {
                arrayOf(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            } else {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }
        } else {
            // Below Q, a getLocationState of 0 reports granted at once, without checking or
            // requesting any permission.
            if (getLocationState(mContext) == 0) {
                checkPermissionCallbacks?.onPermissionsGranted()
                return
            }
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
        if (PermissionUtils.hasPermissions(mContext, *permission)) {
            checkPermissionCallbacks?.onPermissionsGranted()
        } else {
            // The rationale wording follows isRequireBackground. The denied message is shared by
            // both cases.
            val rationale = if (isRequireBackground) {
                mContext.getString(R.string.permission_msg_check_ble_location)
            } else {
                mContext.getString(R.string.permission_msg_check_ble_forground_location)
            }

            val deniedMessage = mContext.getString(
                R.string.permission_msg_check_ble_location_denied
            )
            DialogHelper.showSettingDialog(
                mContext, rationale,
                mContext.getString(R.string.allow),
                mContext.getString(R.string.unAllow),
                { _, _ ->
                    checkPermissions(
                        checkPermissionCallbacks!!,
                        deniedMessage,
                        *permission
                    )

                },
                { dialog, _ ->
                    checkPermissionCallbacks?.onPermissionDenied()
                    dialog.cancel()
                },
            ).show()
        }
    }

    override fun checkCamera(resultListener: (Boolean) -> Unit) {
        checkPermissions(
            resultListener,
            (CheckCameraDeniedMessage(
                mContext.getString(R.string.permission_msg_check_camera_denied),
                mContext.getString(R.string.permission_msg_check_micro_phone_denied)
            ))
        )
    }

    /**
     * Neither callback fires on these two early returns, so callers must not wait for a result
     * here.
     */
    override fun checkStorage(checkPermissionCallbacks: PermissionCallbacks?) {
        if (hasIgnoreWriteStoragePermission(mContext)) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        if (!PermissionUtils.hasPermissions(mContext, *Permission.Group.STORAGE)) {
            DialogHelper.showSettingDialog(
                mContext,
                mContext.getString(R.string.permission_msg_check_storage),
                mContext.getString(R.string.allow),
                mContext.getString(R.string.unAllow),
                { _, _ ->
                    checkPermissions(
                        checkPermissionCallbacks!!,
                        mContext.getString(R.string.permission_msg_check_storage_denied),
                        *Permission.Group.STORAGE
                    ) },
                { _, _ ->
                    checkPermissionCallbacks?.onPermissionDenied()
                },
            ).show()
        } else {
            checkPermissionCallbacks?.onPermissionsGranted()
        }
    }

    @SuppressLint("InlinedApi")
    override fun checkCommonLocation(checkPermissionCallbacks: PermissionCallbacks?) {
        // Location is settled first and storage second, so on success the caller hears the result
        // from checkStorage.
        if (PermissionUtils.hasPermissions(mContext, *Permission.Group.LOCATION)) {
            checkStorage(checkPermissionCallbacks)
        } else {
            checkPermissions(
                object : PermissionCallbacks {
                    override fun onPermissionDenied() {
                        // Stamping cancelTime on denial starts the quiet window that the
                        // compliance paths check before prompting again.
                        cancelTime = System.currentTimeMillis()
                        checkPermissionCallbacks?.onPermissionDenied()
                    }

                    override fun onPermissionsGranted() {
                        checkStorage(checkPermissionCallbacks)
                    }

                },
                mContext.getString(R.string.permission_msg_check_location_denied),
                *Permission.Group.LOCATION
            )
        }
    }

    /**
     * isFollowRegulation supplies the compliance flag that decides whether the reminder throttle
     * applies.
     */
    override fun checkCommonLocationEx(checkPermissionCallbacks: PermissionCallbacks?) {
        isFollowRegulation {
            runCheckCommonLocationEx(it, checkPermissionCallbacks)
        }
    }

    /**
     * This wrapper has the same chaining as checkCommonLocation: a grant moves on to the storage
     * check, and a denial stamps cancelTime before it is passed on.
     */
    private class PermissionCallbackWrapper(
        private val helper: M01PermissionHelper,
        private val callbacks: PermissionCallbacks?,
    ) : PermissionCallbacks {

        override fun onPermissionsGranted() {
            helper.checkStorage(callbacks)
        }

        override fun onPermissionDenied() {
            cancelTime = System.currentTimeMillis()
            callbacks?.onPermissionDenied()
        }
    }

    /**
     * A background location grant is not reported directly. It goes on to checkStorage through the
     * wrapper.
     */
    fun requestBackgroundLocation(
        type: String,
        checkPermissionCallbacks: PermissionCallbacks?
    ) {
        checkLocationType(
            type,
            PermissionCallbackWrapper(this, checkPermissionCallbacks)
        )
    }

    override fun checkBackgroundLocation(
        type: String,
        checkPermissionCallbacks: PermissionCallbacks?
    ) {
        isFollowRegulation {
            runCheckBackgroundLocation(it, type ,checkPermissionCallbacks)
        }
    }

    override fun checkBluetoothLocation(
        reason: String,
        type: String,
        checkPermissionCallbacks: PermissionCallbacks?
    ) {
        // When the BLE group is already held, more is requested only for the always-location type.
        // Any other type is granted at once.
        if (PermissionUtils.hasPermissions(mContext, *Permission.Group.BLE)) {
            if (PermissionUtils.LOCATION_LOCATION_ALWAYS.equals(type)) {
                // Below Q there is no background location permission, so READ_PHONE_STATE takes
                // the third slot.
                val permission = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    } else {
                        Manifest.permission.READ_PHONE_STATE
                    }
                )
                checkPermissions(
                    object : PermissionCallbacks {

                        override fun onPermissionsGranted() {
                            checkPermissionCallbacks?.onPermissionsGranted()
                        }

                        override fun onPermissionDenied() {
                            checkPermissionCallbacks?.onPermissionDenied()
                        }

                    },
                    mContext.getString(R.string.permission_msg_check_ble_location_denied),
                    *permission
                )
            } else {
                checkPermissionCallbacks?.onPermissionsGranted()
            }
        } else {
            // Without the BLE group, the same location set is requested as in the always-location
            // branch. The BLE group itself is not requested here, and type is not consulted.
            val permission = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                } else {
                    Manifest.permission.READ_PHONE_STATE
                }
            )
            checkPermissions(
                object : PermissionCallbacks {

                    override fun onPermissionsGranted() {
                        checkPermissionCallbacks?.onPermissionsGranted()
                    }

                    override fun onPermissionDenied() {
                        checkPermissionCallbacks?.onPermissionDenied()
                    }

                },
                mContext.getString(R.string.permission_msg_check_ble_location_denied),
                *permission
            )
        }
    }

    override fun checkBluetoothLocation(
        isRequireBackground: Boolean,
        checkPermissionCallbacks: PermissionCallbacks?
    ) {
        isFollowRegulation {
            runCheckBluetoothLocation(isRequireBackground, checkPermissionCallbacks)
        }
    }

    /**
     * This builds the denied message from the list of denied permissions. When camera and
     * microphone are both denied the camera text wins, and it is also the fallback for any other
     * list.
     */
    private class CheckCameraDeniedMessage(
        private val cameraDeniedMsg: String,
        private val microPhoneDeniedMsg: String,
    ) : Function2<List<String>, Boolean, String> {

        override fun invoke(permissions: List<String>, _b: Boolean): String {
            AppLogger.info("M01PermissionHelper", "checkCamera checkPermission onDenied:${permissions.joinToString(",")}")
            return if (permissions.contains(Manifest.permission.CAMERA)) {
                cameraDeniedMsg

            } else if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                microPhoneDeniedMsg
            } else {
                cameraDeniedMsg
            }
        }
    }
}
