/*
 * Coordinates one custom-media upload task from a scanned QR code through location permission,
 * joining the target hotspot and starting the foreground service. processQrScan parses the code,
 * stores the result in pendingQr and requests permission; PermissionCallback then checks the
 * current SSID or shows a connect dialog on the latest HomeActivity. When the user returns from
 * the Wi-Fi settings page, onWifiSettingsResult polls the SSID and either starts the service or
 * shows the mismatch dialog. All state is process-wide in the companion object, and every later
 * step checks by reference that its MediaInfo is still pending, so a newer scan or a release
 * quietly stops older flows. The service side hands the task over by calling claimPending and then
 * takePendingQr, in that order.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.widget.CommonDialog
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.oc.business.home.ui.HomeActivity
import com.velveria.oc.m01.business.vehicle.custommediaupload.ui.CustomMediaDialogBuilder
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.prilania.android.util.android.ActivityStackManager
import com.prilania.m01.R
import logging.Logger
import tracking.Analytics
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor is private and there are no instance members, so every caller shares the
 * companion's state.
 */
class CustomMediaUploadHelper private constructor() {
    companion object {
        /**
         * Codes passed to the callbacks: CONNECTED when already on the target SSID, WAITING when
         * the dialog was scheduled, BUSY when the scan is no longer the pending one or another
         * task is active, FAILED on parse failure, denied permission or no usable HomeActivity.
         */
        const val STATE_CONNECTED = 1
        const val STATE_WAITING = 2
        const val STATE_BUSY = 3
        const val STATE_FAILED = -1

        /**
         * The polling coroutine from onWifiSettingsResult; it is swapped under lock so installing
         * a new one cancels the previous one.
         */
        @Volatile
        private var wifiJob: Job? = null

        /**
         * True while a connect dialog is wanted; showWifiDialog and showPendingDialog return early
         * when it is false, so clearing it cancels a dialog show that was posted but has not yet
         * run.
         */
        @Volatile
        private var wifiChecking = false

        /**
         * Holds the variant of the wanted dialog (mismatch or normal) so showPendingDialog can
         * recreate the same one.
         */
        @Volatile
        private var forceDialog = false

        /**
         * The dialog currently owned by this helper; it is only cleared by identity, so an older
         * dialog's dismiss never clears a newer one.
         */
        @Volatile
        private var dialog: CommonDialog? = null

        /**
         * The current task, compared by reference: parsing the same QR twice gives two objects,
         * and only the latest counts.
         */
        private val pendingQr = AtomicReference<MediaInfo?>(null)
        /**
         * Set once by claimPending and cleared by takePendingQr or the reset paths; while it is
         * set, new scans return BUSY.
         */
        private val processing = AtomicBoolean(false)
        /**
         * A SupervisorJob means a failed poll does not cancel the scope for later polls.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        private val lock = Any()

        /**
         * 检查是否已连接二维码中的目标热点，未连接时引导用户连接。
         */
        private fun checkTargetWifi(
            activity: Activity,
            mediaInfo: MediaInfo,
            params: CallbackFunParams1<Int>
        ) {
            // Permission results can arrive after a newer scan or a release, so a stale task
            // reports BUSY and changes nothing.
            if (!isPendingFor(mediaInfo)) {
                params.callback(STATE_BUSY)
                return
            }
            // Binds audio to this task before any outcome; beginPendingQr and releasePending
            // release it again.
            CustomMediaUploadAudioController.bind(mediaInfo)
            Logger.info("CustomMediaUpload", LogMessageFormatter.format("Wi-Fi", "开始检查目标热点"))
            if (isConnectedTo(activity, mediaInfo.ssid)) {
                Logger.info("CustomMediaUpload", LogMessageFormatter.format("Wi-Fi", "已连接目标热点，可启动 Service"))
                params.callback(STATE_CONNECTED)
                return
            }
            // promptWifiCheck returns false when no task is pending or no HomeActivity is usable;
            // in the latter case the task has already been released, so the caller gets FAILED.
            if (promptWifiCheck()) {
                params.callback(STATE_WAITING)
                return
            }
            params.callback(STATE_FAILED)
        }

        private fun showWifiDialogAsync(
            activity: HomeActivity,
            mediaInfo: MediaInfo,
            forced: Boolean
        ) {
            // Posting to the decor view runs the show later on the activity's UI thread, which is
            // why showWifiDialog checks all state again.
            activity.window.decorView.post {
                showWifiDialog(mediaInfo, activity, forced)
            }
        }

        private fun showWifiDialog(
            mediaInfo: MediaInfo,
            activity: HomeActivity,
            mismatch: Boolean
        ) {
            // The task may have been replaced or released, checking may have stopped, or the
            // activity may be closing by the time the post runs; showPendingDialog can try again
            // while wifiChecking stays true.
            if (!isPendingFor(mediaInfo) || !wifiChecking || activity.isFinishing || activity.isDestroyed) {
                return
            }
            val lifecycleState = activity.lifecycle.currentState
            // Shows only in a resumed activity; if it is not resumed, nothing is shown until
            // showPendingDialog is called.
            if (!lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
                return
            }
            // Prevents stacking a second dialog over one that is already visible.
            if (dialog?.isShowing == true) {
                return
            }
            val content = "热点名称:${mediaInfo.ssid}\n热点密码:${mediaInfo.password}"
            // mismatch is true when polling found the wrong network or none, so the text asks
            // again for the car hotspot.
            val displayContent = if (mismatch) "请连接车机热点\n$content" else content
            val wifiDialog = CustomMediaDialogBuilder(activity)
                .title(if (mismatch) R.string.wifi_mismatch else R.string.connect_wifi_title)
                .content(displayContent)
                .positiveButton(
                    "去连接",
                    lambda@{
                        // Checking is turned off before leaving for settings so that
                        // showPendingDialog does not show the dialog again on return; pendingQr
                        // stays set for onWifiSettingsResult.
                        wifiChecking = false
                        forceDialog = false
                        copyPassword(activity, mediaInfo.password)
                        Logger.info(
                            "CustomMediaUpload",
                            LogMessageFormatter.format("Wi-Fi", "用户确认连接热点，已复制密码并打开系统 Wi-Fi 设置页")
                        )
                        activity.startActivityForResult(
                            Intent(Settings.ACTION_WIFI_SETTINGS),
                            667
                        )
                    }
                )
                .negativeButton(
                    "取消",
                    lambda@{
                        Analytics.getInstance().track("click_v030g5q7n7", emptyMap())
                        Logger.info(
                            "CustomMediaUpload",
                            LogMessageFormatter.format("Wi-Fi", "用户取消连接热点，待连接任务结束")
                        )
                        // Ends the task only if this MediaInfo is still the pending one.
                        releasePending(mediaInfo)
                    }
                )
                .positiveButtonColor(Color.parseColor("#ff346EFF"))
            // The dialog cannot be dismissed by touching outside or pressing back, so the user
            // must press one of the two buttons, and each button updates the state.
            wifiDialog.setCanceledOnTouchOutside(false)
            wifiDialog.setCancelable(false)
            // Clears the field only if it still refers to this dialog, so a replacement dialog
            // keeps its reference.
            wifiDialog.setOnDismissListener {
                if (dialog === wifiDialog) {
                    dialog = null
                }
            }
            dialog = wifiDialog
            wifiDialog.show()
        }

        /**
         * Cancels any poll first so it cannot act, then installs the new task; every older flow
         * then fails its isPendingFor check. Audio and the old dialog are released last.
         */
        private fun beginPendingQr(mediaInfo: MediaInfo) {
            synchronized(lock) {
                wifiJob?.cancel()
                wifiJob = null
            }
            processing.set(false)
            pendingQr.set(mediaInfo)
            wifiChecking = false
            forceDialog = false
            CustomMediaUploadAudioController.release()
            dismissOrResetDialog()
        }

        /**
         * The parameter shadows the field; the field is written through this.forceDialog.
         */
        private fun startWifiCheck(forceDialog: Boolean): Boolean {
            val mediaInfo = pendingQr.get() ?: return false
            val homeActivity = findHomeActivity()
            if (homeActivity == null || homeActivity.isFinishing || homeActivity.isDestroyed) {
                Logger.error(
                    "CustomMediaUpload",
                    LogMessageFormatter.format("Wi-Fi", "HomeActivity 不可用，无法展示连接热点弹窗")
                )
                // Without a HomeActivity no dialog can be shown, so the task is released instead
                // of being left pending.
                releasePending(mediaInfo)
                return false
            }

            // Must be set before the async show, because showWifiDialog returns early when it is
            // false.
            wifiChecking = true
            this.forceDialog = forceDialog
            showWifiDialogAsync(homeActivity, mediaInfo, forceDialog)
            return true
        }

        private fun startWifiCheckWithDialog(): Boolean = startWifiCheck(true)

        private fun requestLocationPermission(
            activity: Activity,
            mediaInfo: MediaInfo,
            params: CallbackFunParams1<Int>
        ) {
            // The result arrives in PermissionCallback, which checks the task again before acting.
            M01PermissionHelper(activity).requestPermissions(
                PermissionCallback(mediaInfo, params, activity)
            )
        }

        private fun releasePending(mediaInfo: MediaInfo) {
            // The reference compare-and-set makes a release for a stale or already released
            // MediaInfo do nothing, so late callbacks from an older scan cannot wipe a newer task.
            if (!pendingQr.compareAndSet(mediaInfo, null)) {
                return
            }
            processing.set(false)
            wifiChecking = false
            forceDialog = false
            synchronized(lock) {
                wifiJob?.cancel()
                wifiJob = null
            }
            dismissOrResetDialog()
            CustomMediaUploadAudioController.release()
        }

        /** 返回当前已连接 Wi-Fi 的 SSID，未连接或无法获取时返回 null。 */
        private fun currentSsid(context: Context): String? {
            // Confirms that Wi-Fi is connected before reading the SSID, so a stale connectionInfo
            // is not trusted.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (networkInfo == null || !networkInfo.isConnected) {
                return null
            }
            @Suppress("DEPRECATION")
            val ssid = wifiManager.connectionInfo?.ssid?.removePrefix("\"")?.removeSuffix("\"")
            // A blank or unknown SSID counts as not connected, so the poll keeps waiting instead
            // of treating it as a mismatch.
            if (ssid == null || ssid.isBlank() || ssid.equals("unknown", ignoreCase = true) ||
                ssid.equals("<unknown ssid>", ignoreCase = true)) {
                return null
            }
            return ssid
        }

        private fun copyPassword(activity: Activity, password: String) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // From API 30 the clip is set through ClipData; older versions use the deprecated text
            // setter.
            if (Build.VERSION.SDK_INT >= 30) {
                clipboard.setPrimaryClip(ClipData.newPlainText("text", password))
            } else {
                @Suppress("DEPRECATION")
                clipboard.text = password
            }
            ToastUtils.show(activity.resources.getString(R.string.copy_success))
        }

        /**
         * May be called off the UI thread, so the dismiss hops to HomeActivity's UI thread; with
         * no HomeActivity the reference is only forgotten.
         */
        private fun dismissOrResetDialog() {
            val currentDialog = dialog ?: return
            val activity = findHomeActivity()
            if (activity == null) {
                dialog = null
                return
            }
            activity.runOnUiThread { dismissDialogOnUi(currentDialog) }
        }

        private fun dismissDialogOnUi(currentDialog: CommonDialog) {
            // Another dialog may have been stored while this dismiss was queued; the identity
            // check leaves that one recorded.
            if (dialog === currentDialog) {
                dialog = null
            }
            if (currentDialog.isShowing) {
                currentDialog.dismiss()
            }
        }

        /**
         * The last HomeActivity in the manager's list is used for both showing and dismissing
         * dialogs.
         */
        private fun findHomeActivity(): HomeActivity? {
            return ActivityStackManager.getInstance().getActivities()
                .filterIsInstance<HomeActivity>().lastOrNull()
        }

        /**
         * Reference identity, not equality, is what ties each callback to the task it started
         * with.
         */
        private fun isPendingFor(mediaInfo: MediaInfo): Boolean = pendingQr.get() === mediaInfo

        private fun showServiceStartFailed() {
            ToastUtils.show(BaseApplication.getInstance().getString(R.string.custom_media_upload_service_start_failed))
        }

        /**
         * An exact, case-sensitive match; a null current SSID never equals a real expected SSID.
         */
        @JvmStatic
        fun isConnectedTo(context: Context, expectedSsid: String): Boolean = currentSsid(context) == expectedSsid

        /** 从系统 Wi-Fi 设置页返回后，轮询目标热点是否已连接。 */
        @JvmStatic
        fun onWifiSettingsResult(context: Context) {
            // The coroutine keeps only the application context, not the activity.
            val appContext = context.applicationContext
            val qrData = pendingQr.get()
            // With no task, audio is released only when the service is not running, since a
            // running service may still use it.
            if (qrData == null) {
                Logger.warn("CustomMediaUpload", LogMessageFormatter.format("Wi-Fi", "忽略设置页返回：没有待连接任务"))
                if (!CustomMediaUploadServiceConnector.isRunning()) {
                    CustomMediaUploadAudioController.release()
                }
                return
            }

            // Stops showPendingDialog from showing the dialog again while polling is in progress.
            wifiChecking = false
            Logger.info("CustomMediaUpload", LogMessageFormatter.format("Wi-Fi", "开始轮询目标热点连接状态"))
            // Started lazily so that it is stored in wifiJob, after the previous job is cancelled
            // under lock, before it can run.
            val job = scope.launch(start = CoroutineStart.LAZY) {
                // Up to 9 checks 500 ms apart, about 4.5 s; the first check comes after the first
                // delay.
                repeat(9) { index ->
                    delay(500)
                    // Exits when cancelled, or when a new scan or release replaced the task.
                    if (!isActive || !isPendingFor(qrData)) {
                        return@launch
                    }
                    val ssid = currentSsid(appContext)
                    if (ssid == qrData.ssid) {
                        Logger.info(
                            "CustomMediaUpload",
                            LogMessageFormatter.format("Wi-Fi", "目标热点连接成功；检查次数=${index + 1}，准备启动 Service")
                        )
                        // The task is checked again on the main thread, because it may have
                        // changed while switching dispatchers.
                        withContext(Dispatchers.Main) {
                            if (isPendingFor(qrData)) {
                                startService("wifi_settings_result")
                            }
                        }
                        return@launch
                    }
                    // A different non-null SSID means the wrong network, so the mismatch dialog is
                    // shown at once; a null SSID means not connected yet, so polling continues.
                    if (ssid != null) {
                        Logger.warn(
                            "CustomMediaUpload",
                            LogMessageFormatter.format("Wi-Fi", "当前热点与目标热点不匹配；检查次数=${index + 1}")
                        )
                        withContext(Dispatchers.Main) {
                            if (isPendingFor(qrData)) {
                                startWifiCheckWithDialog()
                            }
                        }
                        return@launch
                    }
                }

                // All 9 readings were null; if the task is still pending, the mismatch dialog is
                // shown.
                if (!isPendingFor(qrData)) {
                    return@launch
                }
                Logger.warn(
                    "CustomMediaUpload",
                    LogMessageFormatter.format("Wi-Fi", "设置页返回后仍未连接目标热点，展示热点不匹配弹窗")
                )
                withContext(Dispatchers.Main) {
                    if (isPendingFor(qrData)) {
                        startWifiCheckWithDialog()
                    }
                }
            }
            synchronized(lock) {
                wifiJob?.cancel()
                wifiJob = job
            }
            job.start()
        }

        @JvmStatic
        fun startService(launchSource: String) {
            // The service is started only for an existing task; without one the call is logged and
            // ignored.
            if (pendingQr.get() == null) {
                Logger.warn(
                    "CustomMediaUpload",
                    LogMessageFormatter.format("Service", "没有待连接任务，忽略前台 Service 启动；source=$launchSource")
                )
                return
            }
            CustomMediaUploadServiceConnector().start(launchSource)
        }

        /** 将待连接任务标记为处理中，只有首次调用返回 true。 */
        fun claimPending(): Boolean {
            // The compare-and-set lets only the first caller claim the task; pendingQr stays set
            // until takePendingQr.
            if (pendingQr.get() == null) {
                return false
            }
            if (!processing.compareAndSet(false, true)) {
                return false
            }
            wifiChecking = false
            forceDialog = false
            synchronized(lock) {
                wifiJob = null
            }
            dismissOrResetDialog()
            return true
        }

        @JvmStatic
        fun promptWifiCheck(): Boolean = startWifiCheck(false)

        /**
         * 业务层入口：处理扫码结果。
         */
        @JvmStatic
        fun processQrScan(
            rawQr: String,
            activity: Activity,
            callback: CallbackFunParams1<Int>
        ) {
            Logger.info("CustomMediaUpload", LogMessageFormatter.format("扫码", "开始解析自定义媒体上传二维码"))
            val mediaInfo = QrCodeParser.parse(rawQr)
            if (mediaInfo == null) {
                Logger.warn("CustomMediaUpload", LogMessageFormatter.format("扫码", "二维码校验失败"))
                callback.callback(STATE_FAILED)
                return
            }
            // A new scan is accepted only while nothing is claimed and the service is not running;
            // an unclaimed pending task is replaced.
            if (!processing.get() && !CustomMediaUploadServiceConnector.isRunning()) {
                beginPendingQr(mediaInfo)
                val scanTransferMedia = when (mediaInfo.mediaType) {
                    MediaType.AUDIO -> "0"
                    MediaType.VIDEO -> "1"
                }
                Analytics.getInstance().track(
                    "show_2X3F5G2DDf",
                    mapOf(
                        "scan_transfer_media" to scanTransferMedia
                    )
                )
                Logger.info(
                    "CustomMediaUpload",
                    LogMessageFormatter.format(
                        "扫码",
                        "二维码校验通过；类型=${mediaInfo.mediaType}，协议=${mediaInfo.protocolVersion}，文件端口=${mediaInfo.filePort}，控制端口=${mediaInfo.controlPort}"
                    )
                )
                Logger.info("CustomMediaUpload", LogMessageFormatter.format("权限", "开始检查定位权限"))
                // The permission request runs on the UI thread; its outcome reaches the callback
                // through PermissionCallback.
                activity.runOnUiThread {
                    requestLocationPermission(activity, mediaInfo, callback)
                }
            } else {
                Logger.info("CustomMediaUpload", LogMessageFormatter.format("扫码", "已有上传任务，返回当前任务页面"))
                callback.callback(STATE_BUSY)
            }
        }

        /** 取出处理中的待连接任务，并清空等待状态。 */
        fun takePendingQr(): MediaInfo? {
            // Succeeds only after claimPending, and the true-to-false compare-and-set means at
            // most one caller receives the task.
            if (!processing.compareAndSet(true, false)) {
                return null
            }
            // If a release already cleared the task, the result is null with processing already
            // reset.
            val mediaInfo = pendingQr.getAndSet(null) ?: return null
            wifiChecking = false
            forceDialog = false
            synchronized(lock) {
                wifiJob = null
            }
            dismissOrResetDialog()
            return mediaInfo
        }

        /** 前台 Service 启动失败时复位状态，再提示用户。 */
        fun onServiceStartFailed(reason: String) {
            Logger.error("CustomMediaUpload", LogMessageFormatter.format("Service", "前台 Service 启动失败；原因=$reason"))
            // State is reset before the toast; the toast is posted to the main looper because the
            // caller's thread is unknown.
            resetState()
            Handler(Looper.getMainLooper()).post {
                showServiceStartFailed()
            }
        }

        fun resetState() {
            // processing is cleared even when no task is pending, so later scans are accepted
            // again.
            processing.set(false)
            // With a task, releasePending clears everything; without one, only audio is released.
            pendingQr.get()?.let {
                releasePending(it)
            } ?: CustomMediaUploadAudioController.release()
        }

        @JvmStatic
        fun dismissDialogFor(activity: HomeActivity) {
            val currentDialog = dialog
            // Dismisses only a dialog created on this activity; wifiChecking is left unchanged, so
            // showPendingDialog can show it again later.
            if (currentDialog != null && currentDialog.context === activity) {
                dialog = null
                currentDialog.dismiss()
            }
        }

        @JvmStatic
        fun showPendingDialog(activity: HomeActivity) {
            // Shows the wanted dialog again, with the same mismatch variant, when an activity
            // becomes available, for example after resuming.
            val mediaInfo = pendingQr.get() ?: return
            if (!wifiChecking) {
                return
            }
            showWifiDialogAsync(activity, mediaInfo, forceDialog)
        }

        /**
         * 定位权限结果：通过后检查目标热点，拒绝则结束待连接任务。
         */
        private class PermissionCallback(
            private val mediaInfo: MediaInfo,
            private val params: CallbackFunParams1<Int>,
            private val activity: Activity
        ) : M01PermissionHelper.OnPermissionResultListener {
            /**
             * Denial ends the task and reports FAILED; a stale task reports BUSY without releasing
             * the newer one.
             */
            override fun onPermissionDenied() {
                if (!isPendingFor(mediaInfo)) {
                    params.callback(STATE_BUSY)
                    return
                }
                Logger.warn("CustomMediaUpload", LogMessageFormatter.format("权限", "定位权限被拒绝，待连接任务结束"))
                releasePending(mediaInfo)
                params.callback(STATE_FAILED)
            }

            /**
             * When granted and the task is still pending, the flow continues to the SSID check,
             * which sends the final state code.
             */
            override fun onPermissionsGranted() {
                if (!isPendingFor(mediaInfo)) {
                    params.callback(STATE_BUSY)
                    return
                }
                Logger.info("CustomMediaUpload", LogMessageFormatter.format("权限", "定位权限检查通过"))
                checkTargetWifi(activity, mediaInfo, params)
            }
        }
    }
}
