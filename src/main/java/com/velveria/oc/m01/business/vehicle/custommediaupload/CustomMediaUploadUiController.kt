/*
 * Keeps one upload task's dialogs in step with its service while a HomeActivity is in the
 * foreground. bind starts a main-thread collector on the service's state flow, and each snapshot
 * for the bound task is routed through refreshUi and handleState to one dialog or picker launch.
 * The Activity lifecycle callbacks set which Activity hosts the dialogs and whether it is visible.
 * Dialog buttons and picker results are sent back to the service under the current taskId. All
 * state lives in this singleton and holds one task at a time; reset clears the task and stops
 * collection until the next bind.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import com.velveria.oc.business.home.ui.HomeActivity
import com.velveria.oc.m01.business.vehicle.custommediaupload.ui.CustomMediaConfirmDialog
import com.velveria.oc.m01.business.vehicle.custommediaupload.ui.CustomMediaFailedDialog
import com.velveria.oc.m01.business.vehicle.custommediaupload.ui.CustomMediaPauseDialog
import com.velveria.oc.m01.business.vehicle.custommediaupload.ui.CustomMediaProgressDialog
import com.velveria.oc.m01.business.vehicle.custommediaupload.ui.CustomMediaSuccessDialog
import com.velveria.oc.m01.business.vehicle.custommediaupload.ui.CustomMediaValidationDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.LogUtils
import tracking.Analytics

/**
 * 上传 UI 控制器。
 *
 * 把 Service 的状态流映射到 HomeActivity 承载的 Dialog。
 */
object CustomMediaUploadUiController {
    /**
     * Sentinel meaning no task is bound; bind rejects it and onActivityResult ignores results
     * while it is set.
     */
    private const val NO_TASK = -1L

    /**
     * MainScope runs the collector on the main dispatcher, the thread that also delivers the
     * Activity callbacks, so these fields are not read and written from two threads at once.
     */
    private val scope = MainScope()
    private var hostActivity: HomeActivity? = null
    /**
     * Set only by onActivityResume; refreshUi, showDialog and attachService draw nothing while it
     * is false.
     */
    private var activityVisible = false
    private var taskId = NO_TASK
    private var uploadService: CustomMediaUploadService? = null
    private var currentState: CustomMediaUploadSnapshot? = null
    private var dialog: Dialog? = null
    /**
     * Holds the validation token of the shown CustomMediaValidationDialog rather than a task id;
     * it is cleared whenever that dialog goes.
     */
    private var dialogTaskId: Long? = null
    private var bindJob: Job? = null
    /**
     * Last percent sent to the progress dialog; -1 makes the next update always go through.
     */
    private var lastProgress = -1

    /**
     * Rebinding the same task and service only refreshes the UI. A new task or service first tears
     * down the old dialog and collector.
     */
    fun bind(activity: HomeActivity, service: CustomMediaUploadService, id: Long) {
        // The repository must still hold the task. If it does not, the service is asked to cancel
        // it and nothing is bound.
        if (id == NO_TASK || CustomMediaUploadRepository.getTask(id) == null) {
            LogUtils.w("CustomMediaUpload", LogMessages.build(id, "页面", "UI 绑定失败：会话无效"))
            service.confirmCancelUpload(id)
            return
        }
        hostActivity = activity
        if (taskId == id && uploadService === service) {
            currentState = service.uiStateFlow.value
            refreshUi()
            return
        }
        dismissDialog()
        // Cancel the previous collector before the new one starts, so snapshots from the old
        // service cannot overwrite currentState.
        bindJob?.cancel()
        taskId = id
        uploadService = service
        currentState = service.uiStateFlow.value
        lastProgress = -1
        bindJob = scope.launch {
            service.uiStateFlow.collect { snapshot ->
                if (snapshot.taskId != taskId) return@collect
                currentState = snapshot
                refreshUi()
            }
        }
        LogUtils.i("CustomMediaUpload", LogMessages.build(taskId, "页面", "上传 UI 已绑定 HomeActivity"))
        // Draws the state read synchronously above right away, without waiting for the collector's
        // first emission.
        refreshUi()
    }

    /**
     * Only marks the Activity invisible; the dialog and host reference stay until onActivityStop.
     */
    fun onActivityBackground(activity: HomeActivity) {
        if (hostActivity !== activity) return
        activityVisible = false
        LogUtils.i(
            "CustomMediaUpload",
            LogMessages.build(
                taskId,
                "页面",
                "HomeActivity 进入后台；pendingState=${currentState?.state}，hasService=${CustomMediaUploadServiceConnector.currentService != null}"
            )
        )
    }

    /**
     * A stop from any Activity other than the current host is ignored, so a stale instance cannot
     * clear a newer host.
     */
    fun onActivityStop(activity: HomeActivity) {
        if (hostActivity !== activity) return
        dismissDialog()
        hostActivity = null
        activityVisible = false
    }

    /**
     * Becomes the host without an identity check, because a newly created HomeActivity must be
     * able to take over.
     */
    fun onActivityResume(activity: HomeActivity) {
        if (hostActivity !== activity) dismissDialog()
        hostActivity = activity
        activityVisible = true
        LogUtils.i(
            "CustomMediaUpload",
            LogMessages.build(
                taskId,
                "页面",
                "HomeActivity 恢复前台；pendingState=${currentState?.state}，hasService=${CustomMediaUploadServiceConnector.currentService != null}"
            )
        )
        // If the connected service handles showing the UI itself (showUploadUi returns true), the
        // local refresh is skipped.
        CustomMediaUploadServiceConnector.currentService?.let { service ->
            if (service.showUploadUi(activity)) return
        }
        refreshUi()
    }

    /**
     * Lets a service that connects later show its UI, but only into a visible Activity that is not
     * finishing or destroyed.
     */
    fun attachService(service: CustomMediaUploadService) {
        val activity = hostActivity ?: return
        if (!activityVisible || activity.isFinishing || activity.isDestroyed) return
        service.showUploadUi(activity)
    }

    /**
     * Returns true when the result belonged to the upload flow. It returns false when no task is
     * bound, so the Activity can handle the result elsewhere.
     */
    fun onActivityResult(activity: HomeActivity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (taskId == NO_TASK || uploadService == null || CustomMediaUploadRepository.getTask(taskId) == null) return false
        // Only the audio picker's request code 2601 carries a document Uri here; for other codes
        // the mapper gets hasUri = false.
        val uri = if (requestCode == 2601) data?.data else null
        return when (CustomMediaPickerResultMapper.map(requestCode, resultCode, uri != null)) {
            CustomMediaPickerResultAction.IGNORE -> false
            CustomMediaPickerResultAction.CANCEL -> {
                logPickerResult(requestCode, resultCode)
                uploadService?.onPickerAborted(taskId)
                true
            }
            CustomMediaPickerResultAction.SUBMIT -> {
                logPickerResult(requestCode, resultCode)
                // Persisting read access only for the document picker lets the service keep
                // reading the file after this result callback returns.
                if (requestCode == 2601) {
                    persistUriPermission(activity, requireNotNull(uri))
                }
                submitFile(requireNotNull(uri))
                true
            }
        }
    }

    /**
     * Guards run from cheapest to most specific. There must be a host, a snapshot, a live visible
     * Activity and a matching task, and no active video picker session, which would be covered by
     * any dialog.
     */
    private fun refreshUi() {
        val activity = hostActivity ?: return
        val snapshot = currentState ?: return
        if (!activityVisible || activity.isFinishing || activity.isDestroyed) return
        if (snapshot.taskId != taskId) return
        if (CustomMediaVideoPickerAdapter.isSessionActive(snapshot.taskId)) {
            dismissDialog()
            return
        }
        handleState(activity, snapshot)
    }

    /**
     * Each state either clears dialogs, shows exactly one dialog, or launches a picker. Connection
     * and offering phases show nothing.
     */
    private fun handleState(activity: HomeActivity, snapshot: CustomMediaUploadSnapshot) {
        when (snapshot.state) {
            CustomMediaUploadState.SERVICE_STARTING,
            CustomMediaUploadState.SOCKET_CONNECTING,
            CustomMediaUploadState.SOCKETS_READY,
            CustomMediaUploadState.HEARTBEAT_VERIFYING -> dismissDialog()
            CustomMediaUploadState.WAITING_SELECTION -> {
                dismissDialog()
                launchPicker(activity)
            }
            CustomMediaUploadState.VALIDATING_FILE -> {
                val error = snapshot.error
                if (error == null) {
                    // With no error, only a validation dialog is closed, so other dialogs stay
                    // shown while validation runs again.
                    if (dialog is CustomMediaValidationDialog) dismissDialog()
                } else {
                    // If the task or its media info is gone, nothing is shown, since the messages
                    // depend on the media type.
                    val mediaType = CustomMediaUploadRepository.getTask(taskId)?.mediaInfo?.mediaType ?: return
                    showValidationError(activity, mediaType, error, snapshot.validationToken)
                }
            }
            CustomMediaUploadState.WAITING_CONFIRM -> showConfirmDialog(activity, snapshot)
            CustomMediaUploadState.OFFERING -> dismissDialog()
            CustomMediaUploadState.TRANSFERRING,
            CustomMediaUploadState.FINISHING -> updateProgress(activity, snapshot)
            CustomMediaUploadState.PAUSE_CONFIRMING -> showPauseConfirm(activity)
            CustomMediaUploadState.SUCCEEDED -> showSuccessDialog(activity, snapshot)
            CustomMediaUploadState.FAILED -> showFailedDialog(activity, snapshot)
            // A closed or cancelled task unbinds the controller entirely.
            CustomMediaUploadState.CLOSED,
            CustomMediaUploadState.CANCELLED -> reset()
            else -> Unit
        }
    }

    private fun showConfirmDialog(activity: HomeActivity, snapshot: CustomMediaUploadSnapshot) {
        // Repeated WAITING_CONFIRM snapshots keep the existing dialog instead of recreating it.
        if (dialog is CustomMediaConfirmDialog) return
        val item = snapshot.mediaItem ?: return
        showDialog(
            activity,
            CustomMediaConfirmDialog(activity, taskId, item, { cancelConfirm() }, { confirmUpload() })
        )
    }

    private fun showValidationError(activity: HomeActivity, mediaType: MediaType, error: CustomMediaUploadError, token: Long) {
        // The same validation token means this failure is already on screen; a new token replaces
        // the dialog even if one is open.
        if (dialog is CustomMediaValidationDialog && dialogTaskId == token) return
        dismissDialog()
        val messages = CustomMediaErrorMessages.create(mediaType, error, errorMessage(error))
        dialogTaskId = token
        dialog = CustomMediaValidationDialog(
            activity,
            messages,
            {
                // The buttons clear the fields themselves so later checks do not treat a closed
                // dialog as still showing.
                dialog = null
                dialogTaskId = null
                LogUtils.i("CustomMediaUpload", LogMessages.build(taskId, "校验", "用户在校验失败弹窗选择取消上传"))
                uploadService?.confirmCancelUpload(taskId)
            },
            {
                dialog = null
                dialogTaskId = null
                LogUtils.i("CustomMediaUpload", LogMessages.build(taskId, "校验", "用户在校验失败弹窗选择重新选择"))
                when (mediaType) {
                    MediaType.AUDIO -> launchAudioPicker(activity)
                    MediaType.VIDEO -> launchVideoPicker(activity)
                }
            }
        ).also { it.show() }
    }

    /**
     * Percent is sentBytes*100/totalBytes in Long math, clamped to 0..100. For example 512 of 2048
     * bytes gives 25; totalBytes 0 gives 0.
     */
    private fun updateProgress(activity: HomeActivity, snapshot: CustomMediaUploadSnapshot) {
        val percent = if (snapshot.totalBytes <= 0L) 0 else {
            (snapshot.sentBytes * 100 / snapshot.totalBytes).coerceIn(0L, 100L).toInt()
        }
        val existing = dialog as? CustomMediaProgressDialog
        // The progress dialog is reused across snapshots. Creating a new one resets lastProgress
        // so its first percent is always applied.
        val progressDialog = existing ?: CustomMediaProgressDialog(activity, taskId, {
            uploadService?.requestCancelUpload(taskId)
        }).also {
            lastProgress = -1
            showDialog(activity, it)
        }
        // setProgress is called only when the whole-number percent changes, so many byte updates
        // within one percent cost nothing.
        if (percent != lastProgress) {
            progressDialog.setProgress(percent)
            lastProgress = percent
        }
    }

    private fun showPauseConfirm(activity: HomeActivity) {
        if (dialog is CustomMediaPauseDialog) return
        showDialog(
            activity,
            CustomMediaPauseDialog(activity, taskId, { abortUpload() }, { resumeUpload() })
        )
    }

    private fun showSuccessDialog(activity: HomeActivity, snapshot: CustomMediaUploadSnapshot) {
        if (dialog is CustomMediaSuccessDialog) return
        val mediaType = snapshot.mediaItem?.mediaType
        // The success event is reported only once the dialog is actually shown, not when it is
        // merely stored.
        showDialog(
            activity,
            CustomMediaSuccessDialog(activity) { reset() },
            onShown = { reportSuccess(mediaType) }
        )
    }

    private fun showFailedDialog(activity: HomeActivity, snapshot: CustomMediaUploadSnapshot) {
        if (dialog is CustomMediaFailedDialog) return
        showDialog(
            activity,
            CustomMediaFailedDialog(activity) { reset() },
            onShown = { reportFailure(snapshot) }
        )
    }

    /**
     * Any current dialog is replaced. The target is stored even when the Activity cannot show it,
     * in which case onShown is not called.
     */
    private fun showDialog(activity: HomeActivity, target: Dialog, onShown: () -> Unit = {}) {
        dismissDialog()
        dialog = target
        if (!activity.isFinishing && !activity.isDestroyed && activityVisible) {
            target.show()
            onShown()
        }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
        dialogTaskId = null
    }

    private fun abortUpload() {
        uploadService?.confirmCancelUpload(taskId)
    }

    private fun resumeUpload() {
        uploadService?.resumeUpload(taskId)
    }

    private fun confirmUpload() {
        uploadService?.startUpload(taskId)
    }

    private fun cancelConfirm() {
        uploadService?.confirmCancelUpload(taskId)
    }

    /**
     * The service validates the chosen file; the result comes back as a VALIDATING_FILE snapshot.
     */
    private fun submitFile(uri: Uri) {
        LogUtils.i("CustomMediaUpload", LogMessages.build(taskId, "选择器", "用户已选择文件，提交 Service 校验"))
        uploadService?.submitSelection(taskId, uri)
    }

    private fun persistUriPermission(activity: Activity, uri: Uri) {
        // runCatching ignores any exception, so a provider that refuses persistable access does
        // not stop the file from being submitted.
        runCatching {
            activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    private fun launchPicker(activity: HomeActivity) {
        val task = CustomMediaUploadRepository.getTask(taskId) ?: return
        // Until the task reports isReady, WAITING_SELECTION snapshots do not open a picker.
        if (!task.isReady()) return
        when (task.mediaInfo.mediaType) {
            MediaType.AUDIO -> launchAudioPicker(activity)
            MediaType.VIDEO -> launchVideoPicker(activity)
        }
    }

    private fun launchAudioPicker(activity: HomeActivity) {
        LogUtils.i("CustomMediaUpload", LogMessages.build(taskId, "选择器", "拉起系统文件选择器；类型=音频"))
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // Any MIME type is offered; audio format checks happen later, when the service
            // validates the file.
            type = "*/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        }
        activity.startActivityForResult(intent, 2601)
        Analytics.getInstance().track("show_D5x0m49y9B", emptyMap())
    }

    private fun launchVideoPicker(activity: HomeActivity) {
        // The video picker goes through CustomMediaVideoPickerAdapter, whose active session makes
        // refreshUi hide dialogs.
        val service = uploadService ?: return
        CustomMediaVideoPickerAdapter.openPicker(activity, service, taskId)
    }

    private fun reportSuccess(mediaType: MediaType?) {
        val uploadType = when (mediaType) {
            MediaType.AUDIO -> "0"
            MediaType.VIDEO -> "1"
            // With no media item there is no type to report, so no event is sent.
            null -> return
        }
        Analytics.getInstance().track("show_1N2DAQHR1i", mapOf("upload_success_popup" to uploadType))
    }

    private fun reportFailure(snapshot: CustomMediaUploadSnapshot) {
        val previousState = snapshot.previousState
        // A failure counts as in transmission if the state before FAILED was offering,
        // transferring, finishing or pause confirming.
        val inTransmission = previousState == CustomMediaUploadState.OFFERING ||
            previousState == CustomMediaUploadState.TRANSFERRING ||
            previousState == CustomMediaUploadState.FINISHING ||
            previousState == CustomMediaUploadState.PAUSE_CONFIRMING
        val reason = snapshot.error
        val resourceFailure = reason == CustomMediaUploadError.WIFI_NOT_TARGET ||
            reason == CustomMediaUploadError.SERVICE_START_FAILED ||
            reason == CustomMediaUploadError.SOCKET_CONNECT_FAILED ||
            reason == CustomMediaUploadError.HEARTBEAT_TIMEOUT ||
            reason == CustomMediaUploadError.SOCKET_DISCONNECTED
        // For example, HEARTBEAT_TIMEOUT after TRANSFERRING reports "2". The same error after
        // SOCKET_CONNECTING reports the second event. MEDIA_OPEN_FAILED before transmission
        // reports nothing.
        val custom = when {
            reason == CustomMediaUploadError.HU_CANCELLED ||
                reason == CustomMediaUploadError.HU_COMPLETION_TIMEOUT -> "1"
            reason == CustomMediaUploadError.MEDIA_OPEN_FAILED && inTransmission -> "3"
            resourceFailure && inTransmission -> "2"
            else -> null
        }
        if (custom != null) {
            Analytics.getInstance().track("show_I1339h537C", mapOf("transfer_fail_popup" to custom))
        } else if (resourceFailure) {
            Analytics.getInstance().track("show_zuJ6Maq66E", emptyMap())
        }
    }

    /**
     * Error codes without their own text share the general retry message.
     */
    private fun errorMessage(error: CustomMediaUploadError): String = when (error) {
        CustomMediaUploadError.MEDIA_OPEN_FAILED -> "无法读取该文件"
        CustomMediaUploadError.MEDIA_FORMAT_UNSUPPORTED -> "文件格式不支持"
        CustomMediaUploadError.FILE_SIZE_UNKNOWN -> "无法获取文件大小"
        CustomMediaUploadError.FILE_EMPTY -> "文件内容为空"
        CustomMediaUploadError.FILE_TOO_LARGE -> "文件大小超过限制"
        CustomMediaUploadError.FILE_SIZE_AND_FORMAT_INVALID -> "文件大小和格式不符合要求"
        CustomMediaUploadError.HU_REJECTED -> "车机拒绝接收该文件"
        CustomMediaUploadError.HU_FILE_TOO_LARGE -> "文件大小超过车机限制"
        CustomMediaUploadError.HU_FILE_NOT_SUPPORT -> "车机不支持该文件格式"
        CustomMediaUploadError.SOCKET_CONNECT_FAILED,
        CustomMediaUploadError.SOCKET_DISCONNECTED -> "与车机连接失败"
        CustomMediaUploadError.HEARTBEAT_TIMEOUT -> "与车机连接超时"
        CustomMediaUploadError.HU_COMPLETION_TIMEOUT -> "车机未确认上传结果"
        else -> "上传未完成，请重试"
    }

    private fun logPickerResult(requestCode: Int, resultCode: Int) {
        LogUtils.i("CustomMediaUpload", LogMessages.build(taskId, "选择器", "收到选择结果；requestCode=$requestCode，resultCode=$resultCode"))
    }

    /**
     * hostActivity and activityVisible are kept, so a later bind can draw at once into the same
     * visible Activity.
     */
    private fun reset() {
        dismissDialog()
        bindJob?.cancel()
        bindJob = null
        uploadService = null
        taskId = NO_TASK
        currentState = null
        lastProgress = -1
    }
}
