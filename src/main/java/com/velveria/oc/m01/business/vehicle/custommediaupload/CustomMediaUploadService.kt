/*
 * Runs one media upload session at a time inside a foreground service. On start it takes the
 * pending media info, creates a repository-held session, and then either waits for a file choice
 * or first connects the file and control sockets to the target Wi-Fi network, depending on
 * startGate. Bound UI calls such as selectUri, startUpload, cancel and resume, along with socket
 * and sender callbacks, move the session through heartbeat, offer, transfer, pause and completion.
 * Every state change passes through the repository's tryAdvance or transition under lock and is
 * mirrored into uiState and the notification. All terminal paths funnel into finishWithState and
 * then closeInternal, which runs once per session and stops the service.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import android.app.Service
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.velveria.oc.business.home.ui.HomeActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.Logger
import utils.MathUtils

/**
 * 会话唯一运行者，持有 Socket、发送协程、进度、状态推进和用户动作。
 */
class CustomMediaUploadService : Service(), CustomMediaSocketSession.SessionListener,
    CustomMediaFileSender.UploadListener {

    /**
     * Gives same-process clients the service instance itself, so they can call its public methods
     * and collect uiStateFlow directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): CustomMediaUploadService = this@CustomMediaUploadService
    }

    private val binder = LocalBinder()
    /**
     * Runs on the main dispatcher. SupervisorJob keeps one failing child from cancelling its
     * siblings. The field is a var because resetForNewSession cancels it and builds a fresh scope
     * for each session, which kills every coroutine left over from the previous session.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds NO_SESSION_ID until onStartCommand accepts a session. isActiveSession compares every
     * incoming callback id against it, so callbacks carrying an older id are dropped.
     */
    private var activeSessionId = NO_SESSION_ID
    /**
     * Set once by closeInternal through compareAndSet, so shutdown runs at most once per session.
     * Once set, isActiveSession rejects every later call. Only resetForNewSession clears it.
     */
    private val closed = AtomicBoolean(false)
    /**
     * App-side pause request, raised when the user cancels during TRANSFERRING. It stays separate
     * from devicePaused so that resuming on one side does not lift the other side's pause.
     */
    private val pauseRequested = AtomicBoolean(false)
    /**
     * True between the head unit's flag 5 and flag 6 in onControlFlag. resumeUpload consults it to
     * decide whether progress timing may restart.
     */
    private val devicePaused = AtomicBoolean(false)
    /**
     * Ensures that a single app pause request sends flag 5 and enters PAUSE_CONFIRMING only once.
     * resumeUpload clears it so that a later request can send again.
     */
    private val pauseFlagSent = AtomicBoolean(false)
    /**
     * Start id of the accepted session, kept so closeInternal can call stopSelfResult with it.
     */
    private var startId = 0
    private var socketSession: CustomMediaSocketSession? = null
    /**
     * Saved after the first successful address lookup so recoverSocketAfterPickerAbort can
     * reconnect with the same host, ports and network.
     */
    private var connectionSpec: SocketConnectionSpec? = null
    private var fileSender: CustomMediaFileSender? = null
    private var finishTimeoutJob: Job? = null
    private var sessionLogger: SessionLogger? = null
    /**
     * Last progress decile written to the log. It starts at 0, so nothing is logged until 10% is
     * reached.
     */
    private var lastSentProgressStep = 0
    private var progressTracker: ProgressTracker? = null
    /**
     * Last progress decile pushed to the notification. It starts at -1, so the first TRANSFERRING
     * progress event (decile 0) already updates the notification.
     */
    private var lastUiProgressStep = -1
    /**
     * completionGate, socketRecoveryGate and startGate are all rebuilt for each session in
     * resetForNewSession, so no gate state carries over between sessions.
     */
    private var completionGate = CustomMediaCompletionGate()
    private var socketRecoveryGate = ProgressReporter()
    private var startGate = CustomMediaUploadStartGate.create(Build.MANUFACTURER, Build.BRAND)
    /**
     * Lazy, so the notifier is built on first use from this service's context.
     */
    private val notifier = lazy { CustomMediaUploadNotifier(this) }

    /**
     * Incremented for every selectUri call. Validation results carrying an older attempt id are
     * discarded in onMediaValidated and onValidationFailed.
     */
    private var selectionAttemptCounter = 0L
    /**
     * Guards read-modify-write of uiState together with the repository state transition it
     * mirrors, so the two cannot drift apart between threads.
     */
    private val lock = Any()
    /**
     * Starts as a CLOSED snapshot with no session, which is what a client observes before any
     * session has started.
     */
    private val uiState = MutableStateFlow(
        CustomMediaUploadSnapshot(sessionId = NO_SESSION_ID, state = CustomMediaUploadState.CLOSED),
    )
    val uiStateFlow: StateFlow<CustomMediaUploadSnapshot>
        get() = uiState

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Returns START_NOT_STICKY on every path, so the system does not restart the service with a
     * null intent after killing it. A second start while a session is active is ignored without
     * touching that session.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The notification goes up before any validation. If this fails, promoteToForeground has
        // already stopped the service.
        if (!promoteToForeground(startId)) {
            return START_NOT_STICKY
        }
        if (isActiveSession(activeSessionId)) {
            Logger.info(
                "CustomMediaUpload",
                LogMessageFormatter.formatSession(activeSessionId, "Service", "Service 已运行，忽略重复启动"),
            )
            return START_NOT_STICKY
        }
        val mediaInfo = CustomMediaUploadHelper.takePendingQr()
        val pendingRequest = CustomMediaService.pendingRequest()
        // Both the pending media info and the pending request must exist and match each other.
        // Otherwise helper state is reset and the service stops using only this startId.
        if (mediaInfo == null || pendingRequest == null ||
            !CustomMediaService.matches(pendingRequest, mediaInfo)
        ) {
            Logger.warn("CustomMediaUpload", LogMessageFormatter.format("Service", "忽略启动：待连接参数不存在或无效"))
            CustomMediaUploadHelper.resetState()
            stopForegroundSafely()
            CustomMediaUploadServiceConnector.release("待连接参数无效")
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val repository = CustomMediaUploadRepository.create(mediaInfo)
        // A null repository is handled like invalid input, with the same cleanup and stop.
        if (repository == null) {
            Logger.warn("CustomMediaUpload", LogMessageFormatter.format("Service", "忽略启动：内部已有活动会话"))
            CustomMediaUploadHelper.resetState()
            stopForegroundSafely()
            CustomMediaUploadServiceConnector.release("内部已有活动会话")
            stopSelf(startId)
            return START_NOT_STICKY
        }

        val sessionId = repository.sessionId
        this.startId = startId
        // The repository is advanced first. resetForNewSession then publishes SERVICE_STARTING and
        // sets activeSessionId, which the updateState calls below need in order to find the
        // repository.
        repository.tryAdvance(CustomMediaUploadState.SERVICE_STARTING)
        resetForNewSession(sessionId)
        sessionLogger = SessionLogger.create(applicationContext, sessionId)
        // In select-first mode no socket exists yet, and the connection is made later by
        // startUpload. In the other mode the socket connects now, and onFirstHeartbeat later opens
        // selection.
        if (startGate.isSelectFirst()) {
            Logger.info(
                "CustomMediaUpload",
                LogMessageFormatter.formatSession(sessionId, "连接策略", "三星设备先选择文件，确认发送后首次建立双连接"),
            )
            updateState(CustomMediaUploadState.WAITING_SELECTION)
        } else {
            updateState(CustomMediaUploadState.SOCKET_CONNECTING)
            scope.launch { connectInitialSocketSession(sessionId, repository.mediaInfo) }
        }
        return START_NOT_STICKY
    }

    /**
     * Removal of the task is treated like a user cancel: CANCELLED with final flag 0x00, applied
     * only while a session is active.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        if (isActiveSession(activeSessionId)) {
            finishWithState(
                CustomMediaUploadState.CANCELLED,
                CustomMediaUploadError.PICKER_CANCELLED,
                finalFlag = 0x00,
                reason = "任务被系统移除",
            )
        }
        super.onTaskRemoved(rootIntent)
    }

    /**
     * cleanupNeeded is computed before anything else: it is true only when a live session was
     * never closed through closeInternal, so this method must do that cleanup itself.
     */
    override fun onDestroy() {
        val sessionId = activeSessionId
        val repository = CustomMediaUploadRepository.find(sessionId)
        val cleanupNeeded = sessionId != NO_SESSION_ID &&
            closed.get().not() && repository != null
        try {
            sessionLogger?.logFailure("service_on_destroy")
            sessionLogger?.logEvent("service_on_destroy")
            sessionLogger = null
            // Closes the socket session before the scope is cancelled. Any throwable is only
            // logged, so the rest of destruction still runs.
            runBlocking {
                socketSession?.closeWithFlag()
            }
        } catch (error: Throwable) {
            Logger.error(
                "CustomMediaUpload",
                LogMessageFormatter.formatSession(
                    sessionId = sessionId,
                    stage = "释放",
                    message = "Service 销毁时关闭 Socket 失败；异常=${error.javaClass.simpleName}: ${error.message}",
                ),
            )
        }
        scope.cancel()
        if (cleanupNeeded) {
            // When the repository holds no socket, FAILED with SOCKET_DISCONNECTED is published to
            // both the repository and uiState, and previousState is kept. The stop, remove and
            // release steps that follow match closeInternal's cleanup.
            if (repository?.socket == null) {
                val error = CustomMediaUploadError.SOCKET_DISCONNECTED
                val previousState = uiState.value.state
                repository?.transition(CustomMediaUploadState.FAILED, error)
                synchronized(lock) {
                    uiState.value = uiState.value.copy(
                        state = CustomMediaUploadState.FAILED,
                        error = error,
                        previousState = previousState,
                    )
                }
            }
            CustomMediaService.stop()
            CustomMediaUploadRepository.remove(sessionId)
            CustomMediaUploadServiceConnector.release("Service 异常销毁")
        }
        stopForegroundSafely()
        Logger.info(
            "CustomMediaUpload",
            LogMessageFormatter.formatSession(sessionId, "Service", "Service 已销毁；cleanupNeeded=$cleanupNeeded"),
        )
        super.onDestroy()
    }

    /**
     * Accepted only in WAITING_SELECTION or VALIDATING_FILE, so a new pick during validation
     * starts a fresh attempt. The new attempt id makes any older pending result stale.
     */
    fun selectUri(sessionId: Long, uri: Uri, displayName: String? = null) {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "selectUri")
            return
        }
        val repository = CustomMediaUploadRepository.find(sessionId) ?: return
        if (repository.state != CustomMediaUploadState.WAITING_SELECTION &&
            repository.state != CustomMediaUploadState.VALIDATING_FILE
        ) {
            logIgnoredCallback(sessionId, "selectUri state=${repository.state}")
            return
        }

        val attemptId: Long
        // Under lock, the repository advance, the new attempt id, and the cleared media and error
        // are published together. If the repository refuses the advance, nothing changes.
        synchronized(lock) {
            if (!repository.tryAdvance(CustomMediaUploadState.VALIDATING_FILE)) {
                return
            }
            attemptId = ++selectionAttemptCounter
            uiState.value = uiState.value.copy(
                state = CustomMediaUploadState.VALIDATING_FILE,
                selectionAttemptId = attemptId,
                media = null,
                error = null,
            )
        }
        Logger.info("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "校验", "Service 开始解析并校验所选文件"))
        scope.launch {
            val selector = MediaSelector(contentResolver)
            // Validation runs in the session scope. Its result is routed together with the attempt
            // id captured above.
            when (val result = selector.select(uri, repository.mediaInfo.selectionConstraints, displayName)) {
                is SelectionResult.Success -> onMediaValidated(sessionId, attemptId, result.item)
                is SelectionResult.Failure -> onValidationFailed(sessionId, attemptId, result.error)
            }
        }
    }

    /**
     * The entire decision runs under lock, so a validated media item, the connection boundary and
     * the repository state are all checked against one consistent snapshot.
     */
    fun startUpload(sessionId: Long) {
        synchronized(lock) {
            val snapshot = uiState.value
            val repository = CustomMediaUploadRepository.find(sessionId)
            if (!isActiveSession(sessionId) || repository == null || snapshot.media == null) {
                logIgnoredCallback(sessionId, "startUpload")
                return
            }
            val selectFirst = startGate.isSelectFirst()
            // 先选文件的设备此时应尚未建连，其余设备此时应已有连接。
            val connectionMatches = if (selectFirst) socketSession == null else socketSession != null
            if (!connectionMatches) {
                logIgnoredCallback(sessionId, "startUpload connection boundary")
                return
            }
            // confirmAction maps the repository state to CONNECT (first connection now), OFFER
            // (socket already up, so offer the file), or anything else, which is ignored.
            when (startGate.confirmAction(repository.state)) {
                CustomMediaUploadStartGate.Action.CONNECT -> {
                    if (repository.tryAdvance(CustomMediaUploadState.SOCKET_CONNECTING).not()) {
                        return
                    }
                    uiState.value = snapshot.copy(state = CustomMediaUploadState.SOCKET_CONNECTING)
                    Logger.info(
                        "CustomMediaUpload",
                        LogMessageFormatter.formatSession(sessionId, "连接策略", "用户已确认文件，开始检查网络并首次建连"),
                    )
                    scope.launch { connectInitialSocketSession(sessionId, repository.mediaInfo) }
                }
                CustomMediaUploadStartGate.Action.OFFER -> {
                    // sendConfirmedUpload takes the same lock again. JVM monitors are reentrant,
                    // so this nested synchronized does not block.
                    sendConfirmedUpload(sessionId, CustomMediaUploadState.WAITING_CONFIRM)
                }
                else -> {
                    logIgnoredCallback(sessionId, "startUpload state=${repository.state}")
                }
            }
        }
    }

    /**
     * Binds the UI controller only while a session is active. Returning false tells the caller
     * there is nothing to show.
     */
    fun handleUiPresent(activity: HomeActivity): Boolean {
        val sessionId = activeSessionId
        if (!isActiveSession(sessionId)) {
            return false
        }
        CustomMediaUploadUiController.bind(activity, this, sessionId)
        return true
    }

    /**
     * Leaving the picker without a file is treated exactly like confirmCancelUpload.
     */
    fun onPickerAborted(sessionId: Long) {
        Logger.info("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "选择器", "用户未选择文件并退出选择器"))
        confirmCancelUpload(sessionId)
    }

    /**
     * Closes with no final flag and does not move the repository to a terminal state first. The
     * close runs asynchronously in the scope.
     */
    fun closeSession(sessionId: Long, reason: String) {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "close")
            return
        }
        scope.launch { closeInternal(finalFlag = null, reason = reason) }
    }

    fun confirmCancelUpload(sessionId: Long) {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "confirmCancel")
            return
        }
        finishWithState(CustomMediaUploadState.CANCELLED, CustomMediaUploadError.PICKER_CANCELLED, finalFlag = 0x00, reason = "用户取消上传")
    }

    /**
     * During FINISHING, cancel applies immediately. During TRANSFERRING it only raises
     * pauseRequested, and flag 5 plus the confirmation state follow at the next chunk boundary
     * through onPauseBoundary, or right away if the sender is already paused. All other states are
     * ignored.
     */
    fun requestCancelUpload(sessionId: Long) {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "requestCancel")
            return
        }
        if (uiState.value.state == CustomMediaUploadState.FINISHING) {
            Logger.info("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "取消", "文件已发送完成，取消等待车机确认"))
            confirmCancelUpload(sessionId)
            return
        }
        if (uiState.value.state != CustomMediaUploadState.TRANSFERRING) {
            logIgnoredCallback(sessionId, "requestCancel")
            return
        }
        pauseRequested.set(true)
        Logger.info("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "暂停", "App 请求暂停，等待当前分片发送完成"))
        if (fileSender?.isPaused == true) sendPauseRequest()
    }

    /**
     * Valid only in PAUSE_CONFIRMING. Both app pause flags are cleared, so a later cancel can send
     * flag 5 again. The progress tracker resumes only if the head unit has not also paused,
     * because in that case the transfer stays halted after flag 6 is sent.
     */
    fun resumeUpload(sessionId: Long) {
        val repository = CustomMediaUploadRepository.find(sessionId)
        if (!isActiveSession(sessionId) || repository?.state != CustomMediaUploadState.PAUSE_CONFIRMING) {
            logIgnoredCallback(sessionId, "continueUpload")
            return
        }
        pauseRequested.set(false)
        pauseFlagSent.set(false)
        if (!devicePaused.get()) progressTracker?.resumeFromPause()
        socketSession?.sendFlag(6)
        fileSender?.resume()
        Logger.info(
            "CustomMediaUpload",
            LogMessageFormatter.formatSession(
                sessionId = sessionId,
                stage = "暂停",
                message = if (devicePaused.get()) {
                    "App 取消暂停并发送 flag=6；车机暂停仍生效，继续等待车机恢复"
                } else {
                    "App 取消暂停，发送 flag=6 并继续传输"
                },
            ),
        )
        updateState(CustomMediaUploadState.TRANSFERRING)
    }

    /**
     * Returns whether this call actually moved the session to FAILED. It is false when no
     * repository is found or the transition is refused.
     */
    fun reportError(error: CustomMediaUploadError): Boolean {
        return failUpload(error)
    }

    /**
     * When a session is active, this fails it with SOCKET_DISCONNECTED. It returns true only if
     * this call performed that transition, and false when no session is active.
     */
    fun isSessionBroken(): Boolean {
        if (!isActiveSession(activeSessionId)) {
            return false
        }
        return failUpload(CustomMediaUploadError.SOCKET_DISCONNECTED)
    }

    /**
     * Builds the progress tracker from the bytesTotal already in the snapshot, then moves to
     * TRANSFERRING. The log describes this as the head unit accepting the offer.
     */
    override fun onPrepare(sessionId: Long) {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "onOfferAccepted")
            return
        }
        progressTracker = ProgressTracker(uiState.value.bytesTotal)
        Logger.info("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "提议", "车机接受文件提议，开始传输文件"))
        updateState(CustomMediaUploadState.TRANSFERRING)
    }

    /**
     * Publishes only if the state is still VALIDATING_FILE, the attempt is the latest, and the
     * advance to WAITING_CONFIRM succeeds. A fresh snapshot replaces the old one, so any earlier
     * error is dropped. Example: pick A as attempt 1, then B as attempt 2; A's late result carries
     * 1, which is not 2, so it is discarded.
     */
    private fun onMediaValidated(sessionId: Long, attemptId: Long, mediaItem: MediaItem) {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "publishSelectedMedia")
            return
        }
        val repository = CustomMediaUploadRepository.find(sessionId) ?: return
        synchronized(lock) {
            if (repository.state != CustomMediaUploadState.VALIDATING_FILE ||
                uiState.value.selectionAttemptId != attemptId ||
                repository.tryAdvance(CustomMediaUploadState.WAITING_CONFIRM).not()
            ) {
                return
            }
            uiState.value = CustomMediaUploadSnapshot(
                sessionId = sessionId,
                state = CustomMediaUploadState.WAITING_CONFIRM,
                selectionAttemptId = attemptId,
                media = mediaItem,
            )
        }
        Logger.info(
            "CustomMediaUpload",
            LogMessageFormatter.formatSession(
                sessionId = sessionId,
                stage = "校验",
                message = "文件校验通过；类型=${mediaItem.type}，文件名=${mediaItem.name}，扩展名=${mediaItem.extension}，MIME=${mediaItem.mimeType}，大小=${ByteSizeFormatter.toMb(mediaItem.sizeBytes)} MB",
            ),
        )
    }

    /**
     * The state stays VALIDATING_FILE and only the error is set, so the user can pick again,
     * because selectUri accepts VALIDATING_FILE.
     */
    private fun onValidationFailed(sessionId: Long, attemptId: Long, error: CustomMediaUploadError) {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "publishSelectionFailure=$error")
            return
        }
        val repository = CustomMediaUploadRepository.find(sessionId) ?: return
        synchronized(lock) {
            if (repository.state != CustomMediaUploadState.VALIDATING_FILE ||
                uiState.value.selectionAttemptId != attemptId
            ) {
                return
            }
            uiState.value = uiState.value.copy(error = error)
        }
        Logger.warn("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "校验", "文件校验未通过；错误=$error"))
    }

    /**
     * Re-checks SOCKET_CONNECTING after each step that can take time, so a session that was
     * cancelled or failed meanwhile is not touched. The SSID is verified both before and after
     * waiting for addresses.
     */
    private suspend fun connectInitialSocketSession(sessionId: Long, mediaInfo: MediaInfo) {
        if (!isSocketConnecting(sessionId)) return
        if (!CustomMediaUploadHelper.matchesSsid(this, mediaInfo.ssid)) {
            Logger.warn("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "Wi-Fi", "首次建连前目标热点未连接"))
            // Fails only if still connecting, so a session that another path has already ended is
            // not failed a second time.
            if (isSocketConnecting(sessionId)) {
                failUpload(CustomMediaUploadError.WIFI_NOT_TARGET)
            }
            return
        }
        val addresses = awaitWifiAddresses()
        if (!isSocketConnecting(sessionId)) return
        // 等待地址期间网络可能变化，重新确认目标热点。
        if (!CustomMediaUploadHelper.matchesSsid(this, mediaInfo.ssid)) {
            failUpload(CustomMediaUploadError.WIFI_NOT_TARGET)
            return
        }
        // Checked after the SSID, so a wrong network is reported as WIFI_NOT_TARGET, and only
        // missing addresses on the right network become SOCKET_CONNECT_FAILED.
        if (addresses == null) {
            failUpload(CustomMediaUploadError.SOCKET_CONNECT_FAILED)
            return
        }

        val spec = SocketConnectionSpec(
            host = addresses.gateway,
            localIp = addresses.localIp,
            network = addresses.network,
            filePort = mediaInfo.filePort,
            controlPort = mediaInfo.controlPort,
            protocolVersion = mediaInfo.protocolVersion,
        )
        // Saved before connecting so a later recovery can reuse exactly these parameters.
        connectionSpec = spec
        startSocketSession(sessionId, spec, isRecovery = false)
    }

    /**
     * Without a saved spec there is nothing to reconnect to, so the session fails with
     * SOCKET_DISCONNECTED.
     */
    private fun recoverSocketAfterPickerAbort(sessionId: Long) {
        val spec = connectionSpec
        if (spec == null) {
            failUpload(CustomMediaUploadError.SOCKET_DISCONNECTED)
            return
        }
        scope.launch {
            // 先释放旧句柄与所包含的双连接，再用同一连接参数建立新连接。
            val oldSession = socketSession
            // The field is cleared before the old session is closed. This lets startSocketSession
            // create the replacement, since it only checks the repository socket, and makes
            // startUpload see that no session exists.
            socketSession = null
            oldSession?.closeWithFlag()
            if (!isActiveSession(sessionId)) return@launch
            startSocketSession(sessionId, spec, isRecovery = true)
        }
    }

    /**
     * Under lock, this refuses when the session is inactive or the repository already reports a
     * socket. It then creates and stores the session, so other methods see it at once.
     */
    private suspend fun startSocketSession(
        sessionId: Long,
        spec: SocketConnectionSpec,
        isRecovery: Boolean,
    ) {
        val session: CustomMediaSocketSession
        val stage: String
        synchronized(lock) {
            if (!isActiveSession(sessionId) || CustomMediaUploadRepository.find(sessionId)?.socket != null) {
                return
            }
            session = CustomMediaSocketSession(
                sessionId,
                spec.host,
                spec.localIp,
                spec.network,
                spec.filePort,
                spec.controlPort,
                spec.protocolVersion,
                this@CustomMediaUploadService,
            )
            socketSession = session
            stage = if (isRecovery) "Socket恢复" else "Socket"
        }
        Logger.info(
            "CustomMediaUpload",
            LogMessageFormatter.formatSession(
                sessionId,
                stage,
                "开始连接文件与控制通道；协议=${spec.protocolVersion}，文件端口=${spec.filePort}，控制端口=${spec.controlPort}",
            ),
        )
        // connect is a suspending call and sits outside the synchronized block, because Kotlin
        // does not allow a suspension point inside a critical section.
        session.connect()
    }

    /**
     * During recovery the state is left untouched and the method waits for the heartbeat.
     * Otherwise it advances through SOCKETS_READY and then HEARTBEAT_VERIFYING, each through
     * tryAdvance.
     */
    override fun onSocketsReady(sessionId: Long) {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "onSocketsReady")
            return
        }
        if (socketRecoveryGate.isRecovering()) {
            Logger.info(
                "CustomMediaUpload",
                LogMessageFormatter.formatSession(sessionId, "Socket恢复", "选择器返回边界的双通道已重连，等待首个有效心跳"),
            )
            return
        }
        updateState(CustomMediaUploadState.SOCKETS_READY)
        updateState(CustomMediaUploadState.HEARTBEAT_VERIFYING)
        Logger.info("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "心跳", "双通道已就绪，等待车机首个有效心跳"))
    }

    /**
     * During recovery the heartbeat is consumed only to clear the recovery flag, and the existing
     * state continues. Otherwise heartbeatAction decides: OFFER sends the already confirmed file
     * in select-first mode, SELECT opens file selection in connect-first mode, and anything else
     * is ignored.
     */
    override fun onFirstHeartbeat(sessionId: Long) {
        synchronized(lock) {
            val repository = CustomMediaUploadRepository.find(sessionId)
            if (!isActiveSession(sessionId) ||
                repository == null ||
                repository.socket != null
            ) {
                logIgnoredCallback(sessionId, "onFirstHeartbeat")
                return
            }
            if (socketRecoveryGate.isRecovering()) {
                socketRecoveryGate.clearRecovery()
                Logger.info(
                    "CustomMediaUpload",
                    LogMessageFormatter.formatSession(
                        sessionId,
                        "Socket恢复",
                        "重连后已收到有效心跳，继续处理选择结果；state=${uiState.value.state}",
                    ),
                )
                return
            }
            when (startGate.heartbeatAction(repository.state)) {
                CustomMediaUploadStartGate.Action.OFFER -> {
                    Logger.info("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "连接策略", "首次建连收到有效心跳，发送已确认文件的提议"))
                    sendConfirmedUpload(sessionId, CustomMediaUploadState.HEARTBEAT_VERIFYING)
                }
                CustomMediaUploadStartGate.Action.SELECT -> {
                    Logger.info("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "心跳", "收到首个有效心跳，允许拉起选择器"))
                    updateState(CustomMediaUploadState.WAITING_SELECTION)
                }
                else -> {
                    logIgnoredCallback(sessionId, "onFirstHeartbeat state=${repository.state}")
                }
            }
        }
    }

    /**
     * Requires media, a repository and a live socket session, the exact expectedState, and a
     * successful advance to OFFERING. The launched coroutine re-checks state and sender identity,
     * so a sender that was replaced, or a session that ended before launch, never sends.
     */
    private fun sendConfirmedUpload(sessionId: Long, expectedState: CustomMediaUploadState) {
        synchronized(lock) {
            val snapshot = uiState.value
            val mediaItem = snapshot.media ?: return
            val repository = CustomMediaUploadRepository.find(sessionId) ?: return
            val session = socketSession ?: return
            if (!isActiveSession(sessionId) ||
                repository.state != expectedState ||
                repository.tryAdvance(CustomMediaUploadState.OFFERING).not()
            ) {
                logIgnoredCallback(sessionId, "sendConfirmedUpload")
                return
            }
            uiState.value = snapshot.copy(state = CustomMediaUploadState.OFFERING)
            Logger.info("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "提议", "文件已确认且连接就绪，开始向车机发送文件提议"))
            val sender = CustomMediaFileSender(
                sessionId = sessionId,
                contentResolver = contentResolver,
                session = session,
                protocolVersion = repository.mediaInfo.protocolVersion,
                listener = this@CustomMediaUploadService,
            )
            fileSender = sender
            scope.launch {
                if (isActiveSession(sessionId) && repository.state == CustomMediaUploadState.OFFERING && fileSender === sender) {
                    sender.send(mediaItem)
                }
            }
        }
    }

    /**
     * The snapshot is read under lock and bytesSent is stored only when the repository reports no
     * socket. The notification and the log are each throttled to one update per 10% step.
     */
    override fun onProgress(sessionId: Long, bytesSent: Long) {
        if (!isActiveSession(sessionId)) return
        val snapshot = synchronized(lock) {
            val currentRepository = CustomMediaUploadRepository.find(sessionId)
            if (currentRepository?.socket == null) {
                uiState.value = uiState.value.copy(bytesSent = bytesSent)
            }
            uiState.value
        }
        notifyProgressIfNeeded(snapshot)
        reportUploadProgress(sessionId, bytesSent)
    }

    /**
     * Moves to FINISHING and starts the completion timeout. If completionGate already reports
     * completion, success is marked now rather than waiting for another flag.
     */
    override fun onFinishing(sessionId: Long) {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "onFinishing")
            return
        }
        progressTracker?.finish(uiState.value.bytesSent)
        updateState(CustomMediaUploadState.FINISHING)
        startFinishTimeout(sessionId)
        if (completionGate.isComplete()) markSucceeded()
    }

    /**
     * Records in completionGate that the EOF write has started. The decision taken for flag 4 in
     * onControlFlag consults this gate.
     */
    override fun onEofWriteStarted(sessionId: Long) {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "onEofWriteStarted")
            return
        }
        completionGate.markEofStarted()
    }

    override fun onFileSent(sessionId: Long) {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "onFileSent")
            return
        }
        val performance = progressTracker?.snapshotAt(uiState.value.bytesSent)?.description?.let { "；$it" }.orEmpty()
        Logger.info("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "性能", "文件数据发送完成，等待车机 flag=4 确认$performance"))
    }

    /**
     * Returns true only if this call moved the session to FAILED. For a stale session it returns
     * false.
     */
    override fun onSendFailure(sessionId: Long, error: CustomMediaUploadError): Boolean {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "onSendFailure=$error")
            return false
        }
        return failUpload(error)
    }

    /**
     * socketRecoveryGate decides from the current state and the error whether to keep the session
     * and reconnect both channels. In that case it returns true without failing. Any other failure
     * ends the session through failUpload.
     */
    override fun onSocketFailure(sessionId: Long, error: CustomMediaUploadError): Boolean {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "onSocketFailure=$error")
            return false
        }
        sessionLogger?.logFailure("socket_failure:$error")
        val currentState = uiState.value.state
        if (socketRecoveryGate.shouldRecover(currentState, error)) {
            Logger.warn("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "Socket恢复", "文件选择阶段发生连接中止，保留会话并尝试双通道重连；state=$currentState"))
            recoverSocketAfterPickerAbort(sessionId)
            return true
        }
        return failUpload(error)
    }

    override fun onControlFlag(sessionId: Long, flag: Int) {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "onControlFlag=$flag")
            return
        }
        when (flag) {
            // Flag 4 is checked against completionGate: ACCEPT succeeds, DEFER waits for
            // onFinishing to see the gate complete, and IGNORE only logs, because it arrived too
            // early.
            0x04 -> when (completionGate.decision()) {
                CustomMediaCompleteDecision.ACCEPT -> markSucceeded()
                CustomMediaCompleteDecision.DEFER -> {
                    Logger.info(
                        "CustomMediaUpload",
                        LogMessageFormatter.formatSession(sessionId, "协议", "收到 flag=4，等待 EOF flush 完成后处理"),
                    )
                }
                CustomMediaCompleteDecision.IGNORE -> {
                    Logger.warn(
                        "CustomMediaUpload",
                        LogMessageFormatter.formatSession(sessionId, "协议", "忽略提前到达的完成指令 flag=4；当前状态=${uiState.value.state}"),
                    )
                }
            }
            // Head unit pause: the sender pauses at its next chunk boundary. There is no state
            // change and no reply.
            0x05 -> {
                devicePaused.set(true)
                fileSender?.pause()
                Logger.info(
                    "CustomMediaUpload",
                    LogMessageFormatter.formatSession(
                        sessionId = sessionId,
                        stage = "暂停",
                        message = "收到车机 flag=5，将在分片边界暂停，不弹窗、不回 ACK",
                    ),
                )
            }
            // Clears the head unit pause. If an app pause is still pending, the method returns
            // before resuming the sender and the progress tracker.
            0x06 -> {
                devicePaused.set(false)
                if (pauseRequested.get()) {
                    Logger.info(
                        "CustomMediaUpload",
                        LogMessageFormatter.formatSession(sessionId, "暂停", "收到车机 flag=6，但 App 暂停仍生效，保持暂停"),
                    )
                    return
                }
                fileSender?.resume()
                progressTracker?.resumeFromPause()
                Logger.info(
                    "CustomMediaUpload",
                    LogMessageFormatter.formatSession(sessionId, "暂停", "收到车机 flag=6，恢复传输，不回 ACK"),
                )
            }
            // These flags end the session as HU_CANCELLED. Any flag not listed here is ignored.
            0x00, 0x03, 0x07 -> failUpload(CustomMediaUploadError.HU_CANCELLED)
        }
    }

    /**
     * Fires once the sender stops at a chunk boundary. Progress timing pauses. Only an
     * app-requested pause sends flag 5 and shows the confirmation, while a head unit pause stays
     * silent.
     */
    override fun onPauseBoundary(sessionId: Long) {
        if (!isActiveSession(sessionId)) {
            logIgnoredCallback(sessionId, "onPauseBoundary")
            return
        }
        progressTracker?.pauseAtBoundary()
        if (pauseRequested.get()) {
            Logger.info(
                "CustomMediaUpload",
                LogMessageFormatter.formatSession(sessionId, "暂停", "App 暂停已到达分片边界，展示二次确认弹窗"),
            )
            sendPauseRequest()
            return
        }
        Logger.info(
            "CustomMediaUpload",
            LogMessageFormatter.formatSession(sessionId, "暂停", "车机暂停已在分片边界生效，不展示弹窗"),
        )
    }

    /**
     * compareAndSet makes sure that when both requestCancelUpload and onPauseBoundary reach this
     * point, flag 5 is sent and PAUSE_CONFIRMING entered only once per request.
     */
    private fun sendPauseRequest() {
        if (pauseRequested.get() && pauseFlagSent.compareAndSet(false, true)) {
            socketSession?.sendFlag(5)
            Logger.info("CustomMediaUpload", LogMessageFormatter.formatSession(activeSessionId, "暂停", "发送 flag=5，进入取消二次确认"))
            updateState(CustomMediaUploadState.PAUSE_CONFIRMING)
        }
    }

    /**
     * Skips when the total is unknown, to avoid dividing by zero. The clamp keeps percent between
     * 0 and 100. Example: 57 MB of 200 MB gives 28%, which is step 2, logged only if step 2 is
     * above the last logged step.
     */
    private fun reportUploadProgress(sessionId: Long, bytesSent: Long) {
        val bytesTotal = uiState.value.bytesTotal
        if (bytesTotal <= 0) return
        val percent = MathUtils.clamp(bytesSent * 100 / bytesTotal, 0L, 100L).toInt()
        val currentStep = if (percent == 100) 10 else percent / 10
        if (currentStep <= lastSentProgressStep) return
        lastSentProgressStep = currentStep
        val performance = progressTracker?.snapshotAt(bytesSent)?.description
            ?: "已发送=${ByteSizeFormatter.toMb(bytesSent)} MB，总大小=${ByteSizeFormatter.toMb(bytesTotal)} MB"
        Logger.info("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "性能", "上传进度=$percent%；$performance"))
    }

    private fun markSucceeded() {
        // Success closes with final flag 0x03 on the socket.
        finishWithState(CustomMediaUploadState.SUCCEEDED, finalFlag = 0x03, reason = "车机确认接收完成")
    }

    private fun failUpload(error: CustomMediaUploadError): Boolean {
        // Failure closes with no final flag.
        return finishWithState(CustomMediaUploadState.FAILED, error = error, reason = "发生错误：$error")
    }

    /**
     * The single terminal path. The repository transition under lock must succeed, so the first
     * terminal call wins and later calls return false. previousState records what the UI showed
     * before the terminal state.
     */
    private fun finishWithState(
        state: CustomMediaUploadState,
        error: CustomMediaUploadError? = null,
        finalFlag: Int? = null,
        reason: String,
    ): Boolean {
        // Looks up activeSessionId rather than any caller-supplied id. Callers have already
        // checked the id.
        val repository = CustomMediaUploadRepository.find(activeSessionId) ?: return false
        val publishedState: CustomMediaUploadState
        synchronized(lock) {
            val previousState = uiState.value.state
            if (repository.transition(state, error).not()) {
                return false
            }
            publishedState = state
            uiState.value = uiState.value.copy(
                state = state,
                error = error,
                previousState = previousState,
            )
        }
        // The timeout is cancelled so that a FINISHING session that ended another way does not get
        // failed later.
        finishTimeoutJob?.cancel()
        finishTimeoutJob = null
        val performance = progressTracker?.finish(uiState.value.bytesSent)
        socketSession?.stopTransfer()
        if (publishedState != CustomMediaUploadState.SUCCEEDED) {
            performance?.let {
                Logger.info(
                    "CustomMediaUpload",
                    LogMessageFormatter.formatSession(activeSessionId, "性能", "传输提前结束；state=$state，error=$error；${it.description}"),
                )
            }
        }
        Logger.info(
            "CustomMediaUpload",
            LogMessageFormatter.formatSession(
                sessionId = activeSessionId,
                stage = "终态",
                message = "会话进入终态；协议=${repository.mediaInfo.protocolVersion}，state=$publishedState，error=$error",
            ),
        )
        // Closing is launched asynchronously. closeInternal itself ensures that it runs only once.
        scope.launch { closeInternal(finalFlag, reason) }
        return true
    }

    /**
     * Replaces any earlier timer. After FINISH_TIMEOUT_MS (15 s) it fails only if the session is
     * still FINISHING. finishWithState cancels the timer on any terminal state.
     */
    private fun startFinishTimeout(sessionId: Long) {
        finishTimeoutJob?.cancel()
        finishTimeoutJob = scope.launch {
            delay(FINISH_TIMEOUT_MS)
            if (isActiveSession(sessionId) && uiState.value.state == CustomMediaUploadState.FINISHING) {
                Logger.warn(
                    "CustomMediaUpload",
                    LogMessageFormatter.formatSession(sessionId, "终态", "等待车机上传结果超时；超时时间=${FINISH_TIMEOUT_MS}ms"),
                )
                failUpload(CustomMediaUploadError.HU_COMPLETION_TIMEOUT)
            }
        }
    }

    /**
     * The closed compareAndSet makes this run once per session. NonCancellable lets cleanup finish
     * even when the scope is being cancelled. The nested finally blocks ensure the notification is
     * removed and the service stops even if closing or cleanup throws.
     */
    private suspend fun closeInternal(finalFlag: Int?, reason: String) {
        if (!closed.compareAndSet(false, true)) {
            return
        }
        withContext(NonCancellable) {
            // Session id and start id are read once up front, so every cleanup step targets the
            // same session.
            val sessionId = activeSessionId
            val id = startId
            Logger.info("CustomMediaUpload", LogMessageFormatter.formatSession(sessionId, "释放", "开始关闭会话；原因=$reason"))
            try {
                socketSession?.closeWithFlag(finalFlag)
            } finally {
                socketSession = null
                fileSender = null
                sessionLogger?.logEvent("close:$reason")
                sessionLogger = null
                try {
                    CustomMediaService.stop()
                    CustomMediaUploadRepository.remove(sessionId)
                    CustomMediaUploadServiceConnector.release(reason)
                } finally {
                    stopForegroundSafely()
                    stopSelfResult(id)
                }
            }
        }
    }

    /**
     * Used for non-terminal steps. If the repository refuses the advance, neither uiState nor the
     * notification changes. The notification update runs outside the lock.
     */
    private fun updateState(state: CustomMediaUploadState) {
        val repository = CustomMediaUploadRepository.find(activeSessionId) ?: return
        val snapshot: CustomMediaUploadSnapshot
        synchronized(lock) {
            if (repository.tryAdvance(state).not()) {
                return
            }
            uiState.value = uiState.value.copy(state = state)
            snapshot = uiState.value
        }
        notifyUiState(snapshot)
        Logger.info(
            "CustomMediaUpload",
            LogMessageFormatter.formatSession(activeSessionId, "状态", "状态变更：$state；协议=${repository.mediaInfo.protocolVersion}"),
        )
    }

    /**
     * Pushes the current snapshot to the notifier. On any throwable it reports the start failure,
     * removes the notification, releases the connector, stops with this startId and returns false.
     */
    private fun promoteToForeground(startId: Int): Boolean {
        return try {
            notifier.value.update(uiState.value)
            true
        } catch (error: Throwable) {
            Logger.error(
                "CustomMediaUpload",
                LogMessageFormatter.format(
                    stage = "Service",
                    message = "提升前台 Service 失败；异常=${error.javaClass.simpleName}: ${error.message}",
                ),
            )
            CustomMediaUploadHelper.onServiceStartFailed("提升前台 Service 失败")
            stopForegroundSafely()
            CustomMediaUploadServiceConnector.release("提升前台 Service 失败")
            stopSelf(startId)
            false
        }
    }

    /**
     * Notification errors are logged and swallowed, so a notification problem never interrupts a
     * state change.
     */
    private fun notifyUiState(snapshot: CustomMediaUploadSnapshot) {
        try {
            notifier.value.update(snapshot)
        } catch (error: Throwable) {
            Logger.error(
                "CustomMediaUpload",
                LogMessageFormatter.formatSession(
                    sessionId = snapshot.sessionId,
                    stage = "Service",
                    message = "更新前台通知失败；异常=${error.javaClass.simpleName}: ${error.message}",
                ),
            )
        }
    }

    /**
     * Only during TRANSFERRING with a known total. Steps run from 0 to 10, so the notification
     * gets at most 11 progress updates per session.
     */
    private fun notifyProgressIfNeeded(snapshot: CustomMediaUploadSnapshot) {
        if (snapshot.state != CustomMediaUploadState.TRANSFERRING || snapshot.bytesTotal <= 0) {
            return
        }
        val percent = MathUtils.clamp(snapshot.bytesSent * 100 / snapshot.bytesTotal, 0L, 100L).toInt()
        val currentStep = if (percent == 100) 10 else percent / 10
        if (currentStep <= lastUiProgressStep) {
            return
        }
        lastUiProgressStep = currentStep
        notifyUiState(snapshot)
    }

    private fun stopForegroundSafely() {
        try {
            notifier.value.cancel()
        } catch (error: Throwable) {
            Logger.warn(
                "CustomMediaUpload",
                LogMessageFormatter.format(
                    stage = "Service",
                    message = "撤销前台通知失败；异常=${error.javaClass.simpleName}: ${error.message}",
                ),
            )
        }
    }

    /**
     * Cancels the old scope so coroutines from the previous session cannot act on the new one. It
     * then resets every per-session flag, gate, job and reference, and under lock publishes
     * SERVICE_STARTING with the attempt counter at zero.
     */
    private fun resetForNewSession(sessionId: Long) {
        sessionLogger?.logEvent("reset_for_new_session")
        sessionLogger = null
        scope.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        activeSessionId = sessionId
        closed.set(false)
        pauseRequested.set(false)
        devicePaused.set(false)
        pauseFlagSent.set(false)
        lastSentProgressStep = 0
        lastUiProgressStep = -1
        progressTracker = null
        completionGate = CustomMediaCompletionGate()
        socketRecoveryGate = ProgressReporter()
        startGate = CustomMediaUploadStartGate.create(Build.MANUFACTURER, Build.BRAND)
        finishTimeoutJob?.cancel()
        finishTimeoutJob = null
        fileSender = null
        socketSession = null
        connectionSpec = null
        synchronized(lock) {
            selectionAttemptCounter = 0L
            uiState.value = CustomMediaUploadSnapshot(
                sessionId = sessionId,
                state = CustomMediaUploadState.SERVICE_STARTING,
            )
        }
    }

    /**
     * All three conditions are required: the id matches, the session is not yet closed, and the
     * repository still holds the session.
     */
    private fun isActiveSession(sessionId: Long): Boolean {
        return sessionId == activeSessionId &&
            closed.get().not() &&
            CustomMediaUploadRepository.find(sessionId) != null
    }

    private fun isSocketConnecting(sessionId: Long): Boolean {
        return isActiveSession(sessionId) &&
            CustomMediaUploadRepository.find(sessionId)?.state == CustomMediaUploadState.SOCKET_CONNECTING
    }

    private fun logIgnoredCallback(sessionId: Long, action: String) {
        Logger.info(
            "CustomMediaUpload",
            LogMessageFormatter.formatSession(sessionId, "防重", "忽略过期或状态不匹配的回调；action=$action，activeSession=$activeSessionId"),
        )
    }

    /**
     * Tries up to MAX_WIFI_ADDRESS_ATTEMPTS (6) times, 500 ms apart, then makes one last check.
     * That is seven reads over about 3 s. The result is null unless gateway, local IP and network
     * are all found in the same read.
     */
    private suspend fun awaitWifiAddresses(): WifiAddresses? {
        repeat(MAX_WIFI_ADDRESS_ATTEMPTS) {
            val gateway = getWifiGatewayAddress()
            val localIp = getWifiLocalAddress()
            val network = localIp?.let(::findWifiNetwork)
            if (gateway != null && localIp != null && network != null) {
                return WifiAddresses(gateway, localIp, network)
            }
            delay(WIFI_ADDRESS_RETRY_DELAY_MS)
        }
        val gateway = getWifiGatewayAddress()
        val localIp = getWifiLocalAddress()
        val network = localIp?.let(::findWifiNetwork)
        return if (gateway != null && localIp != null && network != null) {
            WifiAddresses(gateway, localIp, network)
        } else {
            null
        }
    }

    /**
     * Reads the gateway from DHCP info. A value of 0 or missing info means it is not available yet
     * and yields null.
     */
    private fun getWifiGatewayAddress(): String? {
        val wifiInfo = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        val gateway = wifiInfo.dhcpInfo?.gateway ?: 0
        return if (gateway == 0) null else intToIpAddress(gateway)
    }

    /**
     * A local address of 0 or missing connection info yields null, so awaitWifiAddresses retries.
     */
    private fun getWifiLocalAddress(): String? {
        val wifiInfo = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        val ip = wifiInfo.connectionInfo?.ipAddress ?: 0
        return if (ip == 0) null else intToIpAddress(ip)
    }

    /**
     * Picks the first Wi-Fi transport network whose link addresses include the local IP, so the
     * session gets the Network that carries that address.
     */
    private fun findWifiNetwork(localIp: String): Network? {
        val manager = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.allNetworks.firstOrNull { network ->
            val capabilities = manager.getNetworkCapabilities(network)
            val properties = manager.getLinkProperties(network)
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true &&
                properties?.linkAddresses?.any { it.address.hostAddress == localIp } == true
        }
    }

    /**
     * Writes the lowest byte first. Example: 0x0101A8C0 gives 192.168.1.1. Masking each byte with
     * 0xFF keeps negative Ints correct after the arithmetic shr.
     */
    private fun intToIpAddress(ipAddress: Int): String = buildString {
        append(ipAddress and 0xFF)
        append('.')
        append(ipAddress shr 8 and 0xFF)
        append('.')
        append(ipAddress shr 16 and 0xFF)
        append('.')
        append(ipAddress shr 24 and 0xFF)
    }

    /**
     * Bundles the three values that awaitWifiAddresses only returns when all of them are non-null.
     */
    data class WifiAddresses(val gateway: String, val localIp: String, val network: Network)

    /**
     * Connection parameters for CustomMediaSocketSession. localIp is nullable here, although
     * connectInitialSocketSession always fills it.
     */
    data class SocketConnectionSpec(
        val host: String,
        val localIp: String?,
        val network: Network,
        val filePort: Int,
        val controlPort: Int,
        val protocolVersion: CustomMediaProtocolVersion,
    )

    companion object {
        private const val NO_SESSION_ID = -1L
        private const val MAX_WIFI_ADDRESS_ATTEMPTS = 6
        private const val WIFI_ADDRESS_RETRY_DELAY_MS = 500L
        private const val MAX_PROGRESS_STEPS = 10

        /**
         * How long onFinishing waits for the head unit's completion flag before failing with
         * HU_COMPLETION_TIMEOUT.
         */
        private const val FINISH_TIMEOUT_MS = 15_000L
    }
}
