/*
 * Wraps Android runtime permission requests in explanatory allow/decline dialogs for storage,
 * camera, microphone, photos, location, Bluetooth-related location and notifications, all built on
 * the context given at construction. Most public check methods follow one path: return early when
 * that context is missing or is a finishing Activity, post the rest onto the main thread, report
 * onPermissionsGranted at once if the permission group is already held, and otherwise show a
 * dialog whose allow button requests the permissions through requestPermissions and
 * PermissionResultAdapter. Location checks go through checkLocationCommon, which first requires an
 * enabled GPS or network provider and keeps its prompt in the shared dialog and dialogShown
 * fields. Declines on several location paths store a cancel time through the companion, and
 * declining the notification prompt turns off a stored reminder flag.
 */
package com.velveria.oc.m01.common.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.jalsania.base.AppContext
import com.jalsania.base.utils.ClickUtils
import com.jalsania.base.widget.DialogHelper
import com.velveria.oc.m01.common.R
import com.velveria.oc.m01.common.manager.ServiceManager
import com.hjq.permissions.XXPermissions
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.DialogUtils
import com.prilania.android.util.android.NotificationUtils
import com.prilania.android.util.android.PermissionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging3.AppLogger

/**
 * 权限助手
 */
open class M01PermissionHelper @Deprecated("")  constructor(activity: Context?) {
    /**
     * Storage check. If the storage group is already held, the caller gets onPermissionsGranted.
     * Otherwise an explanatory dialog asks first. Allow goes to checkPermission with the storage
     * group. Decline cancels the dialog and reports onPermissionDenied.
     */
    @SuppressLint("CheckResult")
    fun checkStorage(checkPermissionCallbacks: PermissionCallbacks?) {
        // Guard shared by the public checks. With a null mContext, the safe call yields null and
        // null != false is true, so it returns. With a finishing Activity it yields true and
        // returns. Only a live Activity or a non-Activity context yields false and gets through.
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkStorage error:$mContext")
            return
        }
        // The body is posted to the main thread and runs after this method has returned, so
        // callers get their callback asynchronously, never from inside this call.
        MainScope().launch(Dispatchers.Main) {
            // mContext is a val that the guard has already seen as non-null, so this assertion
            // cannot fail here.
            val context = mContext!!
            if (PermissionUtils.hasPermissions(
                    context,
                    *Permission.PermissionGroups.STORAGE
                )
            ) {
                // Already held: no dialog is shown and the caller is told at once.
                checkPermissionCallbacks?.onPermissionsGranted()
                return@launch
            }
            val message = context.getString(R.string.permission_msg_check_storage)
            val storageHintMessage = context.getString(R.string.permission_msg_check_photo_denied)
            // The hint string is handed to checkPermission as the message used once the system
            // request returns. The first message is shown in this pre-request dialog.
            val showLocationDialog = DialogHelper.createMessageConfirmDialog(context,
                message,
                context.getString(R.string.allow),
                context.getString(R.string.unAllow),
                DialogInterface.OnClickListener { dialog, _ ->
                    checkPermission(
                        checkPermissionCallbacks!!,
                        storageHintMessage,
                        *Permission.PermissionGroups.STORAGE)
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.cancel()
                    checkPermissionCallbacks?.onPermissionDenied()
                })
            showLocationDialog.show()
        }
    }

    /**
     * 打开应用设置页
     */
    open fun openAppSettings() {
        // Uses the application context from AppContextHolder rather than mContext, so it does not
        // depend on this helper's context being present.
        DialogUtils.openAppSettings(
            AppContextHolder.getContext()
        )
    }

    /**
     * Shows a message with two buttons that never report a grant. "know" dismisses and reports
     * denied. "to_setting" opens the app settings page and also reports denied, so the caller has
     * to check again after the user comes back.
     */
    @SuppressLint("CheckResult")
    fun showSettingDialog(
        message: String?,
        checkPermissionCallbacks: PermissionCallbacks?
    ) {
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "showSettingDialog error:$mContext")
            return
        }
        MainScope().launch(Dispatchers.Main) {
            val context = mContext!!
            val showLocationDialog = DialogHelper.createMessageConfirmDialog(
                context,
                message,
                context.getString(R.string.know),
                context.getString(R.string.to_setting),
                DialogInterface.OnClickListener { dialog, _ ->
                    checkPermissionCallbacks?.run {
                        dialog.dismiss()
                        onPermissionDenied()
                    }
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    openAppSettings()
                    checkPermissionCallbacks?.run {
                        onPermissionDenied()
                    }
                })
            showLocationDialog.show()
        }
    }

    /**
     * 检查后台位置
     */
    @JvmOverloads
    fun checkBackgroundLocation(
        message: String?,
        checkPermissionCallbacks: PermissionCallbacks?,
        includeBackground: Boolean = true
    ) {
        // Same guard as checkStorage. The message parameter is not read on this path; the dialog
        // texts come from checkLocationCommon.
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkBackgroundLocation error:$mContext")
            return
        }
        MainScope().launch(
            context = Dispatchers.Main,
        ) {
           // If the manifest declares background location, the background variant runs, and
           // includeBackground fills checkLocationCommon's isBlueTooth slot, which picks what the
           // decline button does. Otherwise the default foreground-only check runs.
           if (LocationPermissions.hasBackgroundLocationPermissionInManifest(mContext!!)) {
               checkLocationCommon(checkPermissionCallbacks, true ,includeBackground)
           } else {
               checkLocationCommon(checkPermissionCallbacks)
           }
        }
    }

    /**
     * 检查后台定位权限，未授予时弹窗申请
     */
    @SuppressLint("CheckResult")
    fun checkBackgroundLocationAlways(message:String?,checkPermissionCallbacks: PermissionCallbacks?) {
        // Background-location check with its own dialog, not the shared one. It asks again unless
        // both conditions below hold.
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkBackgroundLocationAlways error:$mContext")
            return
        }
        MainScope().launch(Dispatchers.Main) {
            val context = mContext!!
            // Both must hold to skip the dialog: LocationPermissions.getLocationState must return
            // 0 and the background-location group must already be granted.
            if(LocationPermissions.getLocationState(context) == 0 && PermissionUtils.hasPermissions(
                    context,
                    *Permission.PermissionGroups.BACKGROUND_LOCATION
                )) {
                checkPermissionCallbacks?.onPermissionsGranted()
                return@launch
            }
            // The strings loaded here replace the method's message parameter inside the coroutine,
            // so the dialog always shows the built-in BLE-location text.
            val message = context.getString(R.string.permission_msg_check_ble_location)
            val positiveText = context.getString(R.string.allow)
            val negativeText = context.getString(R.string.unAllow)
            val bleLocationHintMessage = context.getString(R.string.permission_msg_check_ble_location_denied)
            DialogHelper.createMessageConfirmDialog(
                context,
                message,
                positiveText,
                negativeText,
                DialogInterface.OnClickListener { dialog, which ->
                    checkPermission(
                        checkPermissionCallbacks!!, bleLocationHintMessage,
                        *Permission.PermissionGroups.BACKGROUND_LOCATION
                    )
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    checkPermissionCallbacks?.onPermissionDenied()
                    // The denial is reported before the dialog is cancelled, so a callback that
                    // opens another dialog runs while this one is still up.
                    dialog.cancel()
                }).show()
        }
    }
    /**
     * Passes LocationKeys.BLUETOOTH_KEY as the message and keeps includeBackground at its default
     * of true.
     */
    fun checkBluetoothBackgroundLocation(checkPermissionCallbacks: PermissionCallbacks?) {
        checkBackgroundLocation(LocationKeys.BLUETOOTH_KEY, checkPermissionCallbacks)
    }

    /**
     * Convenience overload that always passes includeBackground = true.
     */
    fun checkBluetoothLocation(checkPermissionCallbacks: PermissionCallbacks?) {
        checkBluetoothLocation(true, checkPermissionCallbacks)
    }

    @SuppressLint("CheckResult")
    fun checkBluetoothLocation(includeBackground:Boolean,checkPermissionCallbacks: PermissionCallbacks?) {
        // Same guard as checkStorage.
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkBluetoothLocation error:$mContext")
            return
        }
        MainScope().launch(
            context = Dispatchers.Main,
        ) {
            // isBlueTooth is read only in checkLocationCommon's background branch, so
            // includeBackground matters only when the manifest declares background location.
            if (LocationPermissions.hasBackgroundLocationPermissionInManifest(mContext!!)) {
                checkLocationCommon(checkPermissionCallbacks, true ,includeBackground)
            } else {
                checkLocationCommon(checkPermissionCallbacks, false, includeBackground)
            }
        }

    }

    /**
     * Check camera.
     */
    @SuppressLint("CheckResult")
    fun checkCamera(
        includeMicrophone: Boolean = false,
        checkPermissionCallbacks: PermissionCallbacks?
    ){
        // Same guard as checkStorage. The permission array is built before the coroutine so the
        // dialog lambdas capture a fixed set.
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkCamera error:$mContext")
            return
        }
        // For example, includeMicrophone = true gives the camera group followed by the microphone
        // group, requested together in one XXPermissions call.
        val permissions =
            if (includeMicrophone) Permission.PermissionGroups.CAMERA + Permission.PermissionGroups.MICROPHONE else Permission.PermissionGroups.CAMERA
        // Unlike the other dialogs, allow goes straight to requestPermissions so the denial hint
        // can depend on which permissions the adapter passes in.
        MainScope().launch(Dispatchers.Main) {
            val context = mContext!!
            if (PermissionUtils.hasPermissions(
                    context,
                    *permissions
                )
            ) {
                checkPermissionCallbacks?.onPermissionsGranted()
                return@launch
            }
            val camerMessage = context.getString(R.string.permission_msg_check_camera)
            val cameraHintMessage = context.getString(R.string.permission_msg_check_camera_denied)
            val microphoneHintMessage =
                context.getString(R.string.permission_msg_check_microphone_denied)
            DialogHelper.createMessageConfirmDialog(context,
                camerMessage,
                context.getString(R.string.allow),
                context.getString(R.string.unAllow),
                DialogInterface.OnClickListener { dialog, _ ->
                    requestPermissions(
                        checkPermissionCallbacks!!,
                        { permission, _ ->
                            if (permission.contains(Permission.CAMERA)) {
                                // Picked when the list handed to this lambda contains
                                // Permission.CAMERA. Otherwise the microphone hint is returned,
                                // for example when only microphone entries are listed.
                                cameraHintMessage
                            } else {
                                microphoneHintMessage
                            }
                        },
                        *permissions
                    )
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.cancel()
                    checkPermissionCallbacks?.onPermissionDenied()
                }).show()
        }
    }

    /**
     * Kept as an alias. It runs checkLocation with includeBackground left at true.
     */
    @Deprecated("")
    @SuppressLint("CheckResult")
    fun checkLocation2(checkPermissionCallbacks: PermissionCallbacks?) {
        checkLocation(checkPermissionCallbacks)
    }

    /**
     * Kept as an alias that passes includeBackground = true.
     */
    @Deprecated("")
    @SuppressLint("CheckResult")
    fun checkCommonLocationEx(checkPermissionCallbacks: PermissionCallbacks?){
        checkCommonLocationEx(checkPermissionCallbacks,true)
    }

    @SuppressLint("CheckResult")
    fun checkCommonLocationEx(checkPermissionCallbacks: PermissionCallbacks?,
                               includeBackground:Boolean){
        // Same guard as checkStorage.
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkCommonLocationEx error:$mContext")
            return
        }
        MainScope().launch(
            context = Dispatchers.Main,
        ) {
            // Same manifest-driven choice as checkBackgroundLocation: the background variant when
            // the manifest declares it, the foreground default otherwise.
            if (LocationPermissions.hasBackgroundLocationPermissionInManifest(mContext!!)) {
                checkLocationCommon(checkPermissionCallbacks, true ,includeBackground)
            } else {
                checkLocationCommon(checkPermissionCallbacks)
            }
        }
    }

    /**
     * This check doesn't guarantee that gps or network providers are enabled.
     */
    @SuppressLint("CheckResult")
    fun checkCommonLocationExAlways(checkPermissionCallbacks: PermissionCallbacks?) {
        // Location then storage, chained. Unlike checkLocationCommon, it does not look at whether
        // GPS or network providers are on.
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkCommonLocationExAlways error:$mContext")
            return
        }
        MainScope().launch(Dispatchers.Main) {
            val context=mContext!!
            if (PermissionUtils.hasPermissions(
                    context, *Permission.PermissionGroups.LOCATION)) {
                // Location already held, so the flow goes on to the storage check, and the
                // caller's onPermissionsGranted comes only once storage is held too.
                checkStorage(checkPermissionCallbacks)
            }else{
                val message = context.getString(R.string.permission_msg_check_location)
                val locationHintMessage = context.getString(R.string.permission_msg_check_location_denied_location_common)
                val positiveText = context.getString(R.string.allow)
                val negativeText = context.getString(R.string.unAllow)
                // Kept local, apart from the shared dialog field, so later location checks in this
                // helper do not reuse this dialog or its listeners.
                val dialog = DialogHelper.createMessageConfirmDialog(context,
                    message,
                    positiveText,  negativeText,
                    DialogInterface.OnClickListener { dialog, which ->
                        checkPermission(PermissionCallbackWrapper(this@M01PermissionHelper,checkPermissionCallbacks),
                            locationHintMessage, *Permission.PermissionGroups.LOCATION)
                    },
                    DialogInterface.OnClickListener { dialog, which ->
                        checkPermissionCallbacks?.onPermissionDenied()
                        dialog.cancel()
                    })
                // A freshly created dialog is not yet showing, so this shows it every time it is
                // reached.
                dialog?.run {
                    if (!isShowing) {
                        show()
                    }
                }
            }

        }
    }


    /**
     * Check gps and network provider.
     * @param allowClickListener 点击允许
     * @param unAllowClickListener 点击不允许
     */
    @SuppressLint("CheckResult")
    open fun checkGpsAndNetworkProvider(
        allowClickListener: DialogInterface.OnClickListener?,
        unAllowClickListener: DialogInterface.OnClickListener?
    ){
        // Shows the provider prompt without checking provider state itself. Callers decide when it
        // is needed; checkLocationCommon calls it only when isLocationEnabled is false. The
        // caller's listeners are attached unchanged.
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkGpsAndNetworkProvider error:$mContext")
            return
        }
        MainScope().launch(Dispatchers.Main) {
            val context = mContext!!
            val message = context.getString(R.string.permission_msg_check_location_provider)
            val positiveText = context.getString(R.string.allow)
            val negativeText = context.getString(R.string.unAllow)
            DialogHelper.createMessageConfirmDialog(context,
                message,
                positiveText, negativeText,
                allowClickListener,
                unAllowClickListener).show()
        }
    }

    /**
     * Foreground-location check with no manifest lookup: checkBackground is always false here.
     */
    @SuppressLint("CheckResult")
    @JvmOverloads
    fun checkLocation(checkPermissionCallbacks: PermissionCallbacks?,
                       includeBackground:Boolean = true){
        // Same guard as checkStorage.
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkLocation error:$mContext")
            return
        }
        MainScope().launch(
            context = Dispatchers.Main,
        ) {
            checkLocationCommon(checkPermissionCallbacks, false ,includeBackground)
        }
    }

    /**
     * Shows the GPS prompt first when providers are off. It then checks the location group and
     * otherwise shows the shared permission dialog using the same toggle rules as
     * checkLocationCommon.
     */
    @SuppressLint("CheckResult")
    fun checkLocationAlways(checkPermissionCallbacks: PermissionCallbacks?) {
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkLocationAlways error:$mContext")
            return
        }
        MainScope().launch(Dispatchers.Main) {
            // The GPS prompt needs an Activity context. When providers are off but mContext is not
            // an Activity, the code falls through to the permission check below. Because mContext
            // is a val, the is-check smart-casts it for the getString calls that follow.
            if (!isLocationEnabled(mContext!!) && mContext is Activity) {//isLocationEnabled false->gps 关闭提示|true->权限提示
                val message = mContext.getString(R.string.gps_enable_title)
                val description = mContext.getString(R.string.gps_enable_message);
                val allow = mContext.getString(R.string.know)
                val unallow = mContext.getString(R.string.to_setting)
                DialogHelper.createTwoButtonDialog(
                    mContext,
                    message,
                    description,  allow, unallow ,
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        if (checkPermissionCallbacks != null) {
                            // The cancel time is stored only when a callback object was given, so
                            // a null callback leaves the stored time unchanged.
                            saveCancelTime(System.currentTimeMillis())
                            checkPermissionCallbacks.onPermissionDenied()
                        }
                    },
                    DialogInterface.OnClickListener { dialog, _ ->
                        LocationSettingsOpener().open()
                        // Opening location settings still counts as a denial for this call; the
                        // caller must check again later.
                        checkPermissionCallbacks?.onPermissionDenied()
                    }).show()
                return@launch
            }

            // Reached only with providers on, or with providers off and a non-Activity context.
            if (PermissionUtils.hasPermissions(mContext!!,*Permission.PermissionGroups.LOCATION)) {
                checkPermissionCallbacks?.onPermissionsGranted()
                return@launch
            }

            val message = mContext.getString(R.string.permission_msg_check_location)
            val locationHintMessage = mContext.getString(R.string.permission_msg_check_location_denied_location_common)
            // Follows the same rebuild-when-hidden and toggle rule as checkLocationCommon, using
            // the same shared dialog field.
            if (dialog?.isShowing == false) {
                dialog = null
            }
            if (dialog == null) {
                val positiveText =mContext.getString(R.string.allow)
                val negativeText = mContext.getString(R.string.unAllow);
                dialog = DialogHelper.createMessageConfirmDialog(mContext,
                    message,
                    positiveText, negativeText,
                    DialogInterface.OnClickListener { d, which ->
                        checkPermission(
                            checkPermissionCallbacks!!,
                            locationHintMessage,
                            *Permission.PermissionGroups.LOCATION
                        )
                    },
                    DialogInterface.OnClickListener { dialog, which ->
                        saveCancelTime(System.currentTimeMillis())
                        checkPermissionCallbacks?.onPermissionDenied()
                        dialog.cancel()
                    })
                // The flag is set before show so that a later call sees this dialog as shown.
                dialogShown = true
                dialog?.show()
            } else {
                dialog?.run {
                    // Any dialog that was not showing was cleared just above, so this branch meets
                    // only a showing dialog and takes the dismiss path.
                    if (!isShowing&&!dialogShown) {
                        dialogShown = true
                        show()
                    } else {
                        dismiss()
                        dialogShown = false
                    }
                }
            }
        }
    }

    /**
     * Check microphone.
     */
    @SuppressLint("CheckResult")
    fun checkMicrophone(checkPermissionCallbacks: PermissionCallbacks){
        // Same guard as checkStorage. Here the callbacks are non-null, so they are called without
        // safe calls.
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkMicrophone error:$mContext")
            return
        }
        MainScope().launch(Dispatchers.Main) {
            val context = mContext!!
            if (PermissionUtils.hasPermissions(
                    context,
                    *Permission.PermissionGroups.MICROPHONE
                )
            ) {
                checkPermissionCallbacks.onPermissionsGranted()
                return@launch
            }
            val microphoneMessage = context.getString(R.string.permission_msg_check_microphone)
            val microphoneHintMessage =
                context.getString(R.string.permission_msg_check_microphone_denied)
            DialogHelper.createMessageConfirmDialog(
                context,
                microphoneMessage,
                context.getString(R.string.allow),
                context.getString(R.string.unAllow),
                DialogInterface.OnClickListener { dialog, _ ->
                    checkPermission(
                        checkPermissionCallbacks,
                        microphoneHintMessage,
                        *Permission.PermissionGroups.MICROPHONE
                    )
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.cancel()
                    checkPermissionCallbacks.onPermissionDenied()
                }).show()
        }
    }

    @SuppressLint("CheckResult")
    open fun checkNotification(){
        // Same guard as checkStorage. The reminder flag and the notification state are read right
        // away; only the dialog is posted to the main thread.
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkNotification error:$mContext")
            return
        }
        // 检查通知权限，如果未开启通知权限/未开启通知
        if (AppContext.getInstance().mmkvPrefs.getBoolean(NOTIFICATION_REMINDER_KEY, true) &&
                !NotificationUtils.isNotificationEnabled(mContext!!)) {
            // Reached only while the stored reminder flag is true (true when never stored) and
            // notifications are off for this app.
            MainScope().launch(Dispatchers.Main) {
                val context = mContext!!
                val message = context.getString(R.string.permission_notification_title)

                DialogHelper.createMessageConfirmDialog(
                    context,
                    message,
                    context.getString(R.string.allow),
                    context.getString(R.string.unAllow),
                    DialogInterface.OnClickListener { dialog, _ ->
                        if (!ClickUtils.isClickAllowed()) {
                            // When ClickUtils.isClickAllowed() returns false, the tap is ignored
                            // and the dialog stays as it is.
                            return@OnClickListener
                        }
                        // The action string equals Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        // and the package URI points it at this app's details page.
                        val intent = Intent()
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts("package", context.packageName, null)
                        context.startActivity(intent)
                    },
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.cancel()
                        // Declining stores false, so later checkNotification calls skip the prompt
                        // for as long as the flag stays false.
                        AppContext.getInstance().mmkvPrefs.setBoolean(NOTIFICATION_REMINDER_KEY, false)
                    }).show()
            }
        }
    }

    /**
     * Request with one fixed message: the message lambda ignores both of its arguments and always
     * returns the given string.
     */
    fun checkPermission(
        checkPermissionCallbacks: PermissionCallbacks,
        message: String?,
        vararg permissions: String
    ) {
        requestPermissions(checkPermissionCallbacks, { _, _ -> message }, *permissions)
    }

    /**
     * Same flow as checkStorage, using the photo group and photo strings.
     */
    @SuppressLint("CheckResult")
    fun checkPhoto(checkPermissionCallbacks: PermissionCallbacks?) {
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkPhoto error:$mContext")
            return
        }
        MainScope().launch(Dispatchers.Main) {
            val context = mContext!!
            if (PermissionUtils.hasPermissions(
                    context,
                    *Permission.PermissionGroups.PHOTO
                )
            ) {
                checkPermissionCallbacks?.onPermissionsGranted()
                return@launch
            }
            val message = context.getString(R.string.permission_msg_check_photo)
            val photoHintMessage = context.getString(R.string.permission_msg_check_photo_denied)
            DialogHelper.createMessageConfirmDialog(
                context,
                message,
                context.getString(R.string.allow),
                context.getString(R.string.unAllow),
                DialogInterface.OnClickListener { dialog, _ ->
                    checkPermission(
                        checkPermissionCallbacks!!,
                        photoHintMessage,
                        *Permission.PermissionGroups.PHOTO
                    )
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.cancel()
                    checkPermissionCallbacks?.onPermissionDenied()
                }).show()
        }
    }

    /**
     * No explanatory dialog and no finishing guard: when location is missing, the system request
     * is made straight away. A grant moves on to checkStorage. A denial stores the cancel time
     * before it passes the denial on.
     */
    @SuppressLint("InlinedApi")
    fun checkCommonLocation(checkPermissionCallbacks: PermissionCallbacks?) {
        if (PermissionUtils.hasPermissions(mContext, *Permission.PermissionGroups.LOCATION)) {
            checkStorage(checkPermissionCallbacks)
        } else {
            checkPermission(
                object : PermissionCallbacks {
                    override fun onPermissionDenied() {
                        saveCancelTime(System.currentTimeMillis())
                        checkPermissionCallbacks?.onPermissionDenied()
                    }

                    override fun onPermissionsGranted() {
                        checkStorage(checkPermissionCallbacks)
                    }

                },
                mContext!!.getString(R.string.permission_msg_check_location_denied),
                *Permission.PermissionGroups.LOCATION
            )
        }
    }

    /**
     * The reason parameter is not read. The type decides whether background-level location is
     * requested when the BLE group is already held.
     */
    fun checkBluetoothLocation(
        reason: String,
        type: String,
        checkPermissionCallbacks: PermissionCallbacks?
    ) {
        if (PermissionUtils.hasPermissions(mContext, *Permission.PermissionGroups.BLE)) {
            // Only this type value triggers a request on this branch. Any other value, including
            // an empty string, reports a grant at once.
            if (PermissionUtils.LOCATION_LOCATION_ALWAYS.equals(type)) {
                val permission = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    } else {
                        Manifest.permission.READ_PHONE_STATE
                    }
                )
                checkPermission(
                    object : PermissionCallbacks {

                        override fun onPermissionsGranted() {
                            checkPermissionCallbacks?.onPermissionsGranted()
                        }

                        override fun onPermissionDenied() {
                            checkPermissionCallbacks?.onPermissionDenied()
                        }

                    },
                    mContext!!.getString(R.string.permission_msg_check_ble_location_denied),
                    *permission
                )
            } else {
                // BLE is held and no background-level request was asked for, so the caller is told
                // it is granted without a system prompt.
                checkPermissionCallbacks?.onPermissionsGranted()
            }
        } else {
            // Without the BLE group, the request made is the location array below, whatever the
            // type is; the BLE group itself is never requested here.
            val permission = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                } else {
                    Manifest.permission.READ_PHONE_STATE
                }
            )
            checkPermission(
                object : PermissionCallbacks {

                    override fun onPermissionsGranted() {
                        checkPermissionCallbacks?.onPermissionsGranted()
                    }

                    override fun onPermissionDenied() {
                        checkPermissionCallbacks?.onPermissionDenied()
                    }

                },
                mContext!!.getString(R.string.permission_msg_check_ble_location_denied),
                *permission
            )
        }
    }

    /**
     * 上下文 可能为空
     */
    val mContext: Context?

    var dialog: Dialog? = null

    /**
     * Set when the shared dialog is shown and cleared when it is dismissed, and read together with
     * dialog.isShowing to decide between show and dismiss.
     */
    var dialogShown = false

    /**
     * The only assignment of mContext. A null here makes every guarded check log and return.
     */
    init {
        this.mContext = activity
    }

    /**
     * Activity overload; it forwards to the primary constructor unchanged.
     */
    constructor(activity: Activity?) : this(activity as Context?)

    /**
     * Shared request path. The message function receives a permission list and a flag from
     * PermissionResultAdapter, and its return value is the text used after the request.
     */
    private fun requestPermissions(
        checkPermissionCallbacks: PermissionCallbacks,
        messageFunction: (List<String?>, Boolean) -> String?,
        vararg permissions: String
    ) {
        // Same guard as the public checks. It runs again here because dialog clicks can come after
        // the Activity has started finishing.
        if (mContext?.run { this is Activity && this.isFinishing } != false) {
            AppLogger.warn(TAG, "checkPermission error:$mContext")
            return
        }
        // Adds each permission to one XXPermissions builder, so the whole group is asked in a
        // single system request.
        XXPermissions.with(mContext!!).also {
            permissions.forEach { permission ->
                it.permission(permission)
            }
        }.request(PermissionResultAdapter(checkPermissionCallbacks, this, messageFunction))
    }

    /**
     * Shared location flow. It returns false only when providers are off (the provider prompt is
     * posted). It returns true when the permissions are already held or a permission dialog was
     * shown or toggled.
     */
    private fun checkLocationCommon(
        checkPermissionCallbacks: PermissionCallbacks?,
        checkBackground: Boolean = false,
        isBlueTooth: Boolean = false
    ): Boolean {
        // GPS 与网络定位都未开启时，先提示用户开启
        if (!isLocationEnabled(mContext!!)) {
            // Both buttons report a denial. The first also opens location settings, so a grant is
            // never reported from the provider prompt.
            checkGpsAndNetworkProvider(DialogInterface.OnClickListener { _, _ ->
                LocationSettingsOpener().open()
                checkPermissionCallbacks?.onPermissionDenied()
            }, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                checkPermissionCallbacks?.onPermissionDenied()
            })
            // The provider prompt is posted to the main thread, so this returns before that prompt
            // appears.
            return false
        }
        // checkBackground picks which group is checked and requested, and also picks the dialog
        // text.
        val requiredPermissions = if (checkBackground) {
            Permission.PermissionGroups.BACKGROUND_LOCATION
        } else {
            Permission.PermissionGroups.LOCATION
        }
        // Already granted: no dialog is shown or changed, and the shared dialog field is left as
        // it was.
        if (PermissionUtils.hasPermissions(mContext!!, *requiredPermissions)) {
            checkPermissionCallbacks?.onPermissionsGranted()
            return true
        }
        val message = if (!checkBackground) {
            mContext!!.getString(R.string.permission_msg_check_location)
        } else {
            mContext!!.getString(R.string.permission_msg_check_background_location)
        }
        // Four hint strings: the manifest check picks the common or below_android10 pair, and
        // checkBackground picks within the pair.
        val locationHintMessage =
            if (LocationPermissions.hasBackgroundLocationPermissionInManifest(mContext!!)) {
                if (!checkBackground) {
                    mContext!!.getString(R.string.permission_msg_check_location_denied_location_common)
                } else {
                    mContext!!.getString(R.string.permission_msg_check_location_denied_background_location_common)
                }
            } else {
                if (!checkBackground) {
                    mContext!!.getString(R.string.permission_msg_check_location_denied_location_below_android10)
                } else {
                    mContext!!.getString(R.string.permission_msg_check_location_denied_background_location_below_android10)
                }
            }
        // The dialog is kept in a shared field and rebuilt whenever it is not showing, so its
        // listeners carry the callbacks and hint of the current call. A call while it is showing
        // hides it.
        if (dialog?.isShowing == false) {
            dialog = null
        }
        if (dialog == null) {
            val positiveText = mContext!!.getString(R.string.allow)
            val negativeText = mContext!!.getString(R.string.unAllow)
            // isBlueTooth matters only here, and only changes what the decline button does.
            if (checkBackground) {
                dialog = if (isBlueTooth) {
                    DialogHelper.createMessageConfirmDialog(mContext!!,
                        message,
                        positiveText, negativeText,
                        DialogInterface.OnClickListener { d, which ->
                            checkPermission(checkPermissionCallbacks!!,
                                locationHintMessage, *Permission.PermissionGroups.BACKGROUND_LOCATION)
                        },
                        DialogInterface.OnClickListener { dialog, which ->
                            checkLocation(checkPermissionCallbacks, false)
                            // checkLocation only posts its work, so this cancel runs first. The
                            // later checkLocationCommon then finds the shared dialog hidden and
                            // builds a fresh foreground dialog in its place.
                            dialog.cancel()
                        })
                } else {
                    DialogHelper.createMessageConfirmDialog(mContext!!,
                        message,
                        positiveText,  negativeText,
                        DialogInterface.OnClickListener { dialog, which ->
                            checkPermission(
                                checkPermissionCallbacks!!,
                                locationHintMessage,
                                *Permission.PermissionGroups.BACKGROUND_LOCATION
                            )
                        },
                        DialogInterface.OnClickListener { dialog, _ ->
                            checkPermissionCallbacks?.onPermissionDenied()
                            dialog.cancel()
                        })
                }
            } else {
                // Foreground prompt: a two-button dialog whose description is the denial hint. Its
                // decline stores the cancel time, which the background variants' declines do not.
                dialog = DialogHelper.createTwoButtonDialog(mContext!!,
                    message,
                    locationHintMessage,  positiveText, negativeText,
                    DialogInterface.OnClickListener { d, which ->
                        checkPermission(
                            checkPermissionCallbacks!!,
                            locationHintMessage,
                            *Permission.PermissionGroups.LOCATION
                        )
                    },
                    DialogInterface.OnClickListener { dialog, which ->
                        saveCancelTime(System.currentTimeMillis())
                        checkPermissionCallbacks?.onPermissionDenied()
                        dialog.cancel()
                    })
            }
            // Marked as shown before show, as in checkLocationCommon's toggle branch.
            dialogShown = true
            (dialog as Dialog).show()
        } else {
            dialog?.run {
                // Since a hidden dialog was cleared above, this branch only sees a showing dialog.
                // For example, call one builds and shows the dialog; a second call made while it
                // is up dismisses it and resets dialogShown, and a third builds a new one.
                if (!isShowing && !dialogShown) {
                    dialogShown = true;
                    show()
                } else {
                    dismiss()
                    dialogShown = false
                }
            }

        }
        // True here means the dialog was shown or dismissed, not that anything was granted.
        return true
    }

    /**
     * Members shared by every instance: the decline timestamp, the reminder interval, and the
     * provider check.
     */
    companion object {
        const val TAG = "M01PermissionHelper"

        /**
         * 存储缓存提醒的key
         */
        private const val REMINDER_CANCEL_TIME_KEY = "KEY_REMINDER_CANCEL_TIME"

        /**
         * 通知提醒开关的key (on until the user declines the notification prompt)
         */
        private const val NOTIFICATION_REMINDER_KEY = "KEY_NOTIFICATION_REMINDER_ENABLED"

        /**
         * 提醒间隔，单位毫秒
         */
        private var reminderIntervalMillis: Long = 48 * 3600 * 1000L

        /**
         * Returns 0 when no cancel time has been stored.
         */
        fun getCancelTime(): Long {
            return ServiceManager.getInstance().appInfo.getLong(
                REMINDER_CANCEL_TIME_KEY,
                0
            )
        }

        /**
         * Removes the stored time, so getCancelTime returns 0 again afterwards.
         */
        fun clearCancelTime() {
            ServiceManager.getInstance().appInfo.remove(
                REMINDER_CANCEL_TIME_KEY
            )
        }

        /**
         * Called with System.currentTimeMillis() on location declines, so the stored value is
         * epoch milliseconds.
         */
        fun saveCancelTime(timeStamp: Long) {
            ServiceManager.getInstance().appInfo.setLong(
                REMINDER_CANCEL_TIME_KEY,
                timeStamp
            )
        }

        /**
         * Defaults to 48 × 3600 × 1000 = 172,800,000 ms, that is 48 hours.
         */
        fun getReminderIntervalMillis(): Long {
            return reminderIntervalMillis
        }

        /**
         * Held only in memory, so a value set here goes back to the 48-hour default when the
         * process restarts.
         */
        fun setReminderIntervalMillis(reminderIntervalMillis: Long) {
            Companion.reminderIntervalMillis = reminderIntervalMillis
        }


        /**
         * True when either the GPS or the network provider is enabled.
         */
        fun isLocationEnabled (context: Context): Boolean {
            // Starts at true, so if the lookup throws, the error is logged and the method still
            // reports location as enabled.
            var locationEnabled = true;
            try {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                locationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)


            } catch (ex: Exception) {
                // A failed lookup or a failed cast is logged and does not reach the caller.
                AppLogger.errorThrowable(TAG, ex.message, ex)
            }
            return locationEnabled
        }
    }

    /**
     * Permission callbacks.
     */
    interface PermissionCallbacks {
        /**
         * Called when the requested group is held, either already or after the request.
         */
        fun onPermissionsGranted()

        /**
         * Called on refusal, and also on several paths where the user was only sent to a settings
         * page.
         */
        fun onPermissionDenied()
    }

    /**
     * A location grant goes on to the storage check; a denial stamps the cancel time, so the
     * compliance paths keep quiet for the reminder interval, before it is passed on.
     */
    private class PermissionCallbackWrapper(
        private val helper: M01PermissionHelper,
        private val callbacks: PermissionCallbacks?,
    ) : PermissionCallbacks {

        /**
         * Grant continues into the storage check with the original callbacks, so success is
         * reported only after storage passes too.
         */
        override fun onPermissionsGranted() {
            helper.checkStorage(callbacks)
        }

        /**
         * The timestamp is written before the caller's denial runs, so the caller already sees the
         * new cancel time.
         */
        override fun onPermissionDenied() {
            saveCancelTime(System.currentTimeMillis())
            callbacks?.onPermissionDenied()
        }
    }

    /**
     * Single-method hook for opening a system settings screen.
     */
    interface SettingsOpener {
        fun open()
    }

    /**
     * Inner class, so it uses the enclosing helper's mContext.
     */
    inner class LocationSettingsOpener : SettingsOpener {
        override fun open() {
            try {
                val intent =  Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even when mContext is not
                // an Activity.
                intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK
                // A null mContext or a missing settings screen throws here, and the catch below
                // logs it.
                mContext!!.startActivity(intent)
            } catch (ex: Exception) {
                AppLogger.errorThrowable(TAG, ex.message, ex)
            }
        }
    }

    /**
     * Holds constant keys. Its only key is passed as the message argument by
     * checkBluetoothBackgroundLocation.
     */
    interface LocationKeys {
        companion object {
            const val BLUETOOTH_KEY = "location_bluetooth_key"
        }
    }

}
