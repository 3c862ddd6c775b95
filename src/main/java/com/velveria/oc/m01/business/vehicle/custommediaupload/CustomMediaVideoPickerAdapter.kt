/*
 * Runs one video-picking session between a React picker page and the native upload service, from
 * opening the page through file import, optional trimming and validation to teardown. openPicker
 * builds a VideoPickerSession, registers a request handler on the bridge and an activity lifecycle
 * callback, collects the service's snapshot flow and opens the page. Page commands go through
 * handleCommand, and every decision is cached on the session and sent on a per-request response
 * channel, so it can be replayed later. Only one session is held at a time: disposeSession clears
 * it and cancels its scope, and cleanupIfReady deletes the cache directory once the scope has
 * completed and every tracked trimmer activity is destroyed.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import activation.ActivationHelper
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.system.Os
import androidx.fragment.app.FragmentActivity
import com.prilania.shell.react.module.LXReactEventEmitter
import com.prilania.shell.react.navigation.NavigationRouter
import com.prilania.shell.react.navigation.PageRequest
import com.prilania.shell.react.view.LXReactActivity
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import zenvolio.AppInfo

internal object CustomMediaVideoPickerAdapter {
    /**
     * Both channel names get the session's requestId appended, so a page only exchanges messages
     * with the session that opened it.
     */
    private const val requestChannelPrefix = "TaskMasterVideoPicker.request."
    private const val responseChannelPrefix = "TaskMasterVideoPicker.response."
    private const val resultFragmentTag = "taskmaster_video_result"

    /**
     * Replaced when openPicker is called with a different sessionId; set to null only by
     * disposeSession.
     */
    private var activeSession: VideoPickerSession? = null

    /**
     * Per-session state owned by the object. sourceActivity is read only during construction, for
     * the cache directory and the application, and is not kept.
     */
    class VideoPickerSession(
        val service: CustomMediaUploadService,
        val sessionId: Long,
        sourceActivity: Activity,
    ) {
        /**
         * This random id names the request and response channels, the cache subdirectory and the
         * trim fragment's argument.
         */
        val requestId: String = UUID.randomUUID().toString()
        val request = CustomMediaVideoPickerRequest()
        /**
         * SupervisorJob keeps a failing child, such as an import job, from cancelling the snapshot
         * collector. disposeSession cancels the whole scope at once.
         */
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        /**
         * Holds the selection-N and output-N subdirectories for each attempt; cleanupIfReady
         * deletes it recursively.
         */
        val cacheDir: File = File(sourceActivity.cacheDir, "taskmaster_video/$requestId")
        /**
         * When this is null, openPicker aborts before the session is registered anywhere.
         */
        val bridge: AppInfo? = ActivationHelper.currentAppInfo()
        /**
         * Stays empty until attachActivity or the "ready" command supplies the page's host
         * activity; the weak reference does not keep that activity alive.
         */
        var activityRef: WeakReference<FragmentActivity> = WeakReference(null)
        val application = sourceActivity.application
        /**
         * Trimmer activities tied to this session. Cleanup waits until this set is empty.
         */
        val activities = mutableSetOf<Activity>()
        val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Track trimmer activities whose output lands inside this session's cache directory.
                val outputDir = activity.intent?.getStringExtra("taskmaster_video_output_directory")
                if (
                    outputDir != null &&
                    File(outputDir).toPath().startsWith(cacheDir.toPath())
                ) {
                    activities.add(activity)
                    // An activity created after disposal is finished at once but still tracked, so
                    // cleanup waits for its destruction.
                    if (disposed) {
                        activity.finish()
                    }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
                // Every destruction retries cleanup, which does nothing until the session is
                // disposed, its scope is finished and no tracked activity is left.
                cleanupIfReady(this@VideoPickerSession)
            }

            override fun onActivityStarted(activity: Activity) = Unit

            override fun onActivityResumed(activity: Activity) = Unit

            override fun onActivityPaused(activity: Activity) = Unit

            override fun onActivityStopped(activity: Activity) = Unit

            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
        }
        /**
         * Page id used by closePicker to close the React page; blank values are ignored there.
         */
        var rnPageId: String? = null
        var pickerReady = false
        var pickerClosed = false
        /**
         * Last decision sent to the page, replayed by emitPhaseState, by a repeated "ready" and by
         * a duplicate selection attempt.
         */
        var responsePayload: JSONObject? = null
        /**
         * True only while a non-trim candidate has been handed to the service; onSnapshot ignores
         * validation snapshots otherwise.
         */
        var accepting = false
        var trimmedAsset: JSONObject? = null
        var uploadJob: Job? = null
        var pickerJob: Job? = null
        /**
         * Set on the main thread after the scope's job completes; it is one of the cleanup
         * conditions.
         */
        var finished = false
        var disposed = false
        var cleanedUp = false
    }

    /**
     * A repeated call with the current sessionId returns without restarting. A different sessionId
     * first disposes the old session.
     */
    fun openPicker(activity: Activity, service: CustomMediaUploadService, sessionId: Long) {
        activeSession?.also {
            if (it.sessionId == sessionId) return
            disposeSession(it)
        }
        val session = VideoPickerSession(service, sessionId, activity)
        // The cache directory has not been created yet (only importMedia calls mkdirs), so nothing
        // has to be cleaned up on this path.
        if (session.bridge == null) {
            service.onPickerAborted(sessionId)
            return
        }
        activeSession = session
        // Registered before the page opens so that trimmer activities launched later are seen by
        // onActivityCreated.
        session.application.registerActivityLifecycleCallbacks(session.lifecycleCallbacks)
        session.bridge.registerRequestHandler(requestChannelPrefix + session.requestId) { key, payload ->
            onPickerRequest(session, key, payload)
        }
        // Collection lasts until the session scope is cancelled in disposeSession.
        session.scope.launch {
            service.snapshotFlow(sessionId).collect { snapshot ->
                onSnapshot(session, snapshot)
            }
        }
        // Ends the session if the picker page never reports "ready".
        session.pickerJob = session.scope.launch {
            delay(session.request.readyTimeout())
            endSessionWithError(session, "PICKER_TIMEOUT", "视频选择页未准备完成")
        }
        // These fields mirror the checks in handleCommand: protocol version 1, the session id as a
        // string and the requestId.
        val routerPayload = JSONObject()
            .put("protocolVersion", 1)
            .put("uploadSessionId", sessionId.toString())
            .put("requestId", session.requestId)
            .put("mediaType", "video")
        NavigationRouter.open(
            PageRequest(
                url = "react://common/TaskMasterVideoPickerPage?isModal=1",
                params = routerPayload,
                animated = "none",
            ),
        ) { result, error ->
            onPickerOpened(session, result, error)
        }
    }

    /**
     * A null activityRef still counts as active, because only a known finishing activity fails the
     * "!= true" check.
     */
    fun isSessionActive(sessionId: Long): Boolean {
        val session = activeSession ?: return false
        return session.sessionId == sessionId &&
            !session.pickerClosed &&
            session.activityRef.get()?.isFinishing != true
    }

    /**
     * Calls for other request ids are ignored. After acceptance a closing page is expected; before
     * that it ends the session as a cancellation.
     */
    fun onPickerClosed(requestId: String) {
        val session = activeSession?.takeIf { it.requestId == requestId } ?: return
        session.pickerClosed = true
        if (session.request.phase != CustomMediaVideoPickerRequest.Phase.ACCEPTED) {
            endSessionWithError(session, "CANCELLED", "视频选择页已关闭")
        }
    }

    /**
     * A host activity for an unknown or stale request is finished at once. Otherwise the current
     * state or cached response is replayed to the new page.
     */
    fun attachActivity(requestId: String, activity: FragmentActivity) {
        val session = activeSession?.takeIf { it.requestId == requestId }
        if (session == null) {
            activity.finish()
            return
        }
        session.activityRef = WeakReference(activity)
        emitPhaseState(session)
    }

    /**
     * Results are used only while the phase is TRIMMING, so a late result after a reset or a new
     * attempt is dropped. The trimmed file fills both uri and originalUri, and its mime type is
     * fixed to video/mp4.
     */
    fun onTrimResult(requestId: String, resultCode: Int, data: Intent?) {
        val session = activeSession?.takeIf {
            it.requestId == requestId && it.request.phase == CustomMediaVideoPickerRequest.Phase.TRIMMING
        } ?: return
        val result = VideoTrimmer.parseResult(resultCode, data)
        if (result != null) {
            session.request.markTrimmed()
            val asset = JSONObject()
                .put("uri", result.uri.toString())
                .put("originalUri", result.uri.toString())
                .put("displayName", result.displayName)
                .put("name", result.displayName)
                .put("durationMs", result.durationMs)
                .put("mimeType", "video/mp4")
                .put("trimmed", true)
            session.trimmedAsset = asset
            emitDecision(session, "trimmed", asset = asset)
            return
        }
        // A null parse result with RESULT_CANCELED lets the user choose again; any other result
        // code is reported as a trim failure.
        if (resultCode == Activity.RESULT_CANCELED) {
            session.request.resetSelection()
            emitDecision(session, "trimCancelled")
        } else {
            rejectSelection(session, "TRIM_FAILED", "视频裁剪失败，请重新选择")
        }
    }

    private fun onPickerRequest(
        session: VideoPickerSession,
        key: String,
        payload: JSONObject,
    ) {
        // Each request runs in its own coroutine on the session scope, and handleCommand rechecks
        // that the session is still current.
        session.scope.launch { handleCommand(session, payload) }
    }

    private fun onPickerOpened(
        session: VideoPickerSession,
        payload: JSONObject?,
        error: Throwable?,
    ) {
        // This uses a standalone main scope rather than the session scope, so the callback still
        // runs after the session scope is cancelled.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            if (error != null) {
                endSessionWithError(session, "HOST_UNAVAILABLE", "视频选择页不可用")
            } else {
                // optString returns an empty string when the key is missing; closePicker skips
                // blank ids.
                payload?.optString("rnPageId")?.let { session.rnPageId = it }
            }
        }
    }

    /**
     * A cached response takes precedence. Without one, the phase decides the message, and any
     * phase other than TRIMMING or VALIDATING is reported as "ready".
     */
    private fun emitPhaseState(session: VideoPickerSession) {
        val response = session.responsePayload
        if (response != null) {
            sendResponse(session, response)
            return
        }
        when (session.request.phase) {
            CustomMediaVideoPickerRequest.Phase.TRIMMING -> emitDecision(session, "trimming")
            CustomMediaVideoPickerRequest.Phase.VALIDATING -> emitDecision(session, "validating")
            else -> emitDecision(session, "ready")
        }
    }

    private fun handleCommand(session: VideoPickerSession, payload: JSONObject) {
        // Payloads for a replaced session, another protocol version, another request or another
        // upload session are dropped without a reply. For example, session 42 accepts only
        // uploadSessionId "42".
        if (activeSession !== session) return
        if (payload.optInt("protocolVersion") != 1) return
        if (payload.optString("requestId") != session.requestId) return
        if (payload.optString("uploadSessionId") != session.sessionId.toString()) return
        when (payload.optString("action")) {
            "ready" -> {
                // Stops the ready timeout started in openPicker.
                session.pickerJob?.cancel()
                session.pickerReady = true
                // Once accepted, the page only gets the cached decision again, and no host setup
                // is done.
                if (session.request.phase == CustomMediaVideoPickerRequest.Phase.ACCEPTED) {
                    session.responsePayload?.let { sendResponse(session, it) }
                    return
                }
                // The bridge's current activity is preferred when it is an LXReactActivity;
                // otherwise the activity from attachActivity is used.
                val activity = session.bridge?.currentActivity as? LXReactActivity
                    ?: session.activityRef.get()
                if (activity == null || activity.isFinishing || activity.supportFragmentManager.g1()) {
                    endSessionWithError(session, "HOST_UNAVAILABLE", "视频选择页不可用")
                    return
                }
                session.activityRef = WeakReference(activity)
                // A page id already taken from the open result is kept.
                if (session.rnPageId.isNullOrBlank()) {
                    session.rnPageId = payload.optString("rnPageId")
                }
                // The tag check keeps repeated "ready" commands from adding a second trim fragment
                // to the same activity.
                if (activity.supportFragmentManager.findFragmentByTag(resultFragmentTag) == null) {
                    activity.supportFragmentManager.beginTransaction()
                        .add(CustomMediaTrimFragment.newInstance(session.requestId), resultFragmentTag)
                        .o()
                }
                emitPhaseState(session)
            }

            "candidate", "trim" -> {
                // A missing attempt id is read as -1.
                val selectionAttemptId = payload.optLong("selectionAttemptId", -1L)
                val trimRequested = payload.optString("action") == "trim"
                // The previous attempt id is saved before beginAttempt can replace it, so the
                // comparison below can tell a new attempt from a continued one.
                val responseAttemptId = session.request.selectionAttemptId
                if (!session.request.beginAttempt(selectionAttemptId, trimRequested)) {
                    // A refused attempt with the current id is a duplicate delivery and gets the
                    // cached decision. Any other refused attempt is dropped.
                    if (selectionAttemptId == session.request.selectionAttemptId) {
                        session.responsePayload?.let { sendResponse(session, it) }
                    }
                    return
                }
                session.responsePayload = null
                session.accepting = false
                // A trimmed asset is kept only while the same attempt continues, for example a
                // candidate sent after a trim for that attempt.
                if (selectionAttemptId != responseAttemptId) {
                    session.trimmedAsset = null
                }
                val asset = payload.optJSONObject("asset") ?: run {
                    rejectSelection(session, "MEDIA_OPEN_FAILED", "未获取到视频文件")
                    return
                }
                session.uploadJob = session.scope.launch {
                    try {
                        val imported = importMedia(session, asset, requireLocal = trimRequested)
                        // The session may have been replaced while the file was being imported, in
                        // which case the result is discarded.
                        if (activeSession !== session) return@launch
                        if (trimRequested) {
                            openTrimmer(session, imported)
                        } else {
                            // accepting is set before handing off, so snapshots produced by
                            // onMediaSelected are already acted on.
                            session.accepting = true
                            session.service.onMediaSelected(session.sessionId, imported)
                        }
                    } catch (error: CancellationException) {
                        // Cancellation from disposeSession is rethrown so that it is not reported
                        // to the page as a rejection.
                        throw error
                    } catch (_: InvalidMedia) {
                        rejectSelection(session, "MEDIA_INVALID", "视频大小或时长超过限制")
                    } catch (_: Throwable) {
                        // Any other failure, including failed require checks and an unknown
                        // duration in importMedia, is reported as unreadable media.
                        rejectSelection(session, "MEDIA_OPEN_FAILED", "未获取到可读取的视频文件")
                    }
                }
            }

            "cancel" -> {
                // After acceptance, cancel and error commands are ignored.
                if (session.request.phase != CustomMediaVideoPickerRequest.Phase.ACCEPTED) {
                    endSessionWithError(session, "CANCELLED", "用户取消视频选择")
                }
            }

            "error" -> {
                if (session.request.phase != CustomMediaVideoPickerRequest.Phase.ACCEPTED) {
                    endSessionWithError(session, "PICKER_ERROR", "视频选择失败")
                }
            }
        }
    }

    /**
     * The page stays open. The selection is reset so the user can choose again, and snapshots are
     * ignored until a new candidate is accepted.
     */
    private fun rejectSelection(session: VideoPickerSession, errorCode: String, message: String) {
        session.accepting = false
        session.request.resetSelection()
        emitDecision(session, "invalid", errorCode, message)
    }

    /**
     * Needs the host activity and the trim fragment that the "ready" command added. Without
     * either, the selection is rejected and the session stays open.
     */
    private fun openTrimmer(session: VideoPickerSession, originalAsset: JSONObject) {
        val activity = session.activityRef.get()
        val fragment =
            activity?.supportFragmentManager?.findFragmentByTag(resultFragmentTag) as? CustomMediaTrimFragment
        if (activity == null || fragment == null || activity.isFinishing) {
            rejectSelection(session, "HOST_UNAVAILABLE", "无法打开视频裁剪")
            return
        }
        // A video that needs no trimming is passed on unchanged and marked as trimmed.
        if (!VideoTrimmer.needsTrim(originalAsset.optLong("durationMs"))) {
            session.request.markTrimmed()
            session.trimmedAsset = originalAsset
            emitDecision(session, "trimmed", asset = originalAsset)
            return
        }
        val source = File(requireNotNull(Uri.parse(originalAsset.getString("uri")).path))
        val request = VideoTrimmer.createRequest(
            context = activity,
            source = source,
            displayName = originalAsset.getString("displayName"),
            durationMs = originalAsset.getLong("durationMs"),
            outputDir = File(session.cacheDir, "output-${session.request.selectionAttemptId}"),
        )
        fragment.startTrim(request)
    }

    private fun onSnapshot(session: VideoPickerSession, snapshot: CustomMediaUploadSnapshot) {
        when (snapshot.state) {
            // Acceptance happens only for a candidate this session handed off that is still in the
            // VALIDATING phase; then the page is told "accepted" and closed.
            CustomMediaUploadState.WAITING_CONFIRM -> if (
                session.accepting &&
                session.request.phase == CustomMediaVideoPickerRequest.Phase.VALIDATING
            ) {
                session.request.markAccepted()
                emitDecision(session, "accepted")
                session.scope.launch {
                    closePicker(session)
                }
            }
            // A validation error from the service rejects the selection. The message joins the
            // resolved title and detail with a newline.
            CustomMediaUploadState.VALIDATING_FILE -> if (
                session.accepting &&
                snapshot.error != null
            ) {
                rejectSelection(
                    session,
                    snapshot.error.name,
                    CustomMediaErrorMessages.resolve(MediaType.VIDEO, snapshot.error, "无法使用该视频")
                        .let { listOf(it.title, it.detail).joinToString("\n") },
                )
            }
            // In terminal states the service is the source of the change, so the picker is closed
            // and disposed without calling onPickerAborted.
            CustomMediaUploadState.FAILED, CustomMediaUploadState.CANCELLED,
            CustomMediaUploadState.SUCCEEDED, CustomMediaUploadState.CLOSED -> {
                emitDecision(session, "sessionEnded", snapshot.error?.name)
                closePicker(session)
                disposeSession(session)
            }
            else -> Unit
        }
    }

    private suspend fun importMedia(
        session: VideoPickerSession,
        payload: JSONObject,
        requireLocal: Boolean,
    ): JSONObject {
        // The uri falls back to originalUri, and require failures here end up as MEDIA_OPEN_FAILED
        // in handleCommand.
        val rawUri = payload.optString("uri").ifBlank { payload.optString("originalUri") }
        require(rawUri.isNotBlank())
        // A bare absolute path is treated as a file uri; only file and content schemes pass the
        // next check.
        val uri = if (rawUri.startsWith("/")) Uri.fromFile(File(rawUri)) else Uri.parse(rawUri)
        require(uri.scheme == "file" || uri.scheme == "content")
        // Only the last segment is kept for either separator, e.g. "a/b\\c.mp4" becomes "c.mp4",
        // so the name cannot leave the selection directory.
        val rawName = (
            payload.optString("displayName").ifBlank { payload.optString("name") }.ifBlank {
                uri.lastPathSegment.orEmpty()
            }
        ).substringAfterLast('/').substringAfterLast('\\')
        require(rawName.isNotBlank())
        val stream = File(session.cacheDir, "selection-${session.request.selectionAttemptId}")
        stream.mkdirs()
        // Canonicalizing resolves symlinks and ".." before the containment check, so a path that
        // only appears to be inside cacheDir gets copied.
        val source = if (uri.scheme == "file") File(requireNotNull(uri.path)).canonicalFile else null
        // Files already inside the session cache are used in place; others are hard-linked or copied in.
        val destination = if (
            source != null &&
            source.toPath().startsWith(session.cacheDir.canonicalFile.toPath())
        ) {
            source
        } else {
            val target = File(stream, rawName)
            // "." or ".." would resolve to a directory instead of a new file.
            require(rawName != "." && rawName != "..")
            // A hard link avoids copying. If it fails, for example across filesystems or because
            // the target already exists, the code falls back to a stream copy.
            val linked = source?.isFile == true && runCatching {
                Os.link(source.absolutePath, target.absolutePath)
            }.isSuccess
            if (!linked) withContext(Dispatchers.IO) {
                session.service.contentResolver.openInputStream(uri).use { input ->
                    requireNotNull(input)
                    target.outputStream().use {
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            // Checking between 64 KiB chunks lets disposeSession stop a long copy
                            // early.
                            currentCoroutineContext().ensureActive()
                            val read = input.read(buffer)
                            if (read < 0) break
                            it.write(buffer, 0, read)
                        }
                    }
                }
            }
            target
        }

        currentCoroutineContext().ensureActive()

        // An empty file is rejected as FILE_EMPTY before validation.
        if (destination.length() == 0L) {
            throw InvalidMedia(CustomMediaUploadError.FILE_EMPTY)
        }
        val error = CustomMediaFailedDialog.validate(
            mediaType = MediaType.VIDEO,
            fileName = rawName,
            extension = rawName.substringAfterLast('.', "").lowercase(Locale.ROOT),
            sizeBytes = destination.length(),
        )
        // FILE_TOO_LARGE is tolerated only on the trim path. For example, an oversized file sent
        // as "candidate" is rejected with MEDIA_INVALID, but the same file sent as "trim" reaches
        // the trimmer.
        if (error != null && !(requireLocal && error == CustomMediaUploadError.FILE_TOO_LARGE)) {
            throw InvalidMedia(error)
        }
        // Fails with an exception when the duration is missing; the retriever is released in every
        // case.
        val durationMs = withContext(Dispatchers.IO) { MediaMetadataRetriever().run {
            try {
                setDataSource(destination.absolutePath)
                checkNotNull(extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()) {
                    "Unknown video duration"
                }
            } finally {
                release()
            }
        } }
        // uri always points at the file inside the cache, or at the source file used in place.
        // originalUri and mimeType are copied as given and may be empty.
        return JSONObject()
            .put("uri", Uri.fromFile(destination).toString())
            .put("originalUri", payload.optString("originalUri"))
            .put("displayName", rawName)
            .put("name", rawName)
            .put("durationMs", durationMs)
            .put("sizeBytes", destination.length())
            .put("mimeType", payload.optString("mimeType"))
    }

    /**
     * Every decision is stamped with the current attempt id and cached before it is sent, so a
     * replay always returns the latest one.
     */
    private fun emitDecision(
        session: VideoPickerSession,
        decision: String,
        errorCode: String? = null,
        message: String? = null,
        asset: JSONObject? = null,
    ) {
        val response = JSONObject()
            .put("protocolVersion", 1)
            .put("uploadSessionId", session.sessionId.toString())
            .put("requestId", session.requestId)
            .put("selectionAttemptId", session.request.selectionAttemptId)
            .put("decision", decision)
        if (errorCode != null) response.put("errorCode", errorCode)
        if (message != null) response.put("message", message)
        if (asset != null) response.put("asset", asset)
        session.responsePayload = response
        sendResponse(session, response)
    }

    private fun sendResponse(session: VideoPickerSession, payload: JSONObject) {
        LXReactEventEmitter.sendEvent(responseChannelPrefix + session.requestId, payload, "common")
    }

    /**
     * The page is told first, then closed, then the service is notified, and disposal comes last.
     * The identity check in disposeSession makes any later second call return at once.
     */
    private fun endSessionWithError(
        session: VideoPickerSession,
        errorCode: String,
        message: String,
    ) {
        emitDecision(session, "sessionEnded", errorCode, message)
        closePicker(session)
        session.service.onPickerAborted(session.sessionId)
        disposeSession(session)
    }

    /**
     * Marks the picker closed, finishes tracked trimmer activities and closes the React page when
     * its id is known.
     */
    private fun closePicker(session: VideoPickerSession) {
        session.pickerClosed = true
        session.activities.toList().forEach { activity ->
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        session.rnPageId?.takeIf { it.isNotBlank() }?.let {
            NavigationRouter.close(PageRequest(pageId = it, animated = "none"))
        }
    }

    /**
     * Runs from both disposal completion and activity destruction; cleanedUp ensures the callbacks
     * are unregistered and the directory deleted only once.
     */
    private fun cleanupIfReady(session: VideoPickerSession) {
        if (
            !session.disposed ||
            !session.finished ||
            session.activities.isNotEmpty() ||
            session.cleanedUp
        ) {
            return
        }
        session.cleanedUp = true
        session.application.unregisterActivityLifecycleCallbacks(session.lifecycleCallbacks)
        // The directory is deleted on the IO dispatcher, off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            session.cacheDir.deleteRecursively()
        }
    }

    /**
     * The identity check makes repeated or stale disposal a no-op. Tracked activities are finished
     * and the request handler removed before the scope is cancelled.
     */
    private fun disposeSession(session: VideoPickerSession) {
        if (activeSession !== session) return
        activeSession = null
        session.disposed = true
        session.activities.toList().forEach { activity ->
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        session.request.close()
        session.bridge?.unregisterRequestHandler(requestChannelPrefix + session.requestId)
        // The completion handler fires after every child coroutine has stopped, such as an import
        // copy reaching its next ensureActive. It then moves to the main thread to set finished.
        session.scope.coroutineContext[Job]?.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main.immediate).launch {
                session.finished = true
                cleanupIfReady(session)
            }
        }
        session.scope.cancel()
    }

    /**
     * Carries the validation error; handleCommand reports every InvalidMedia as MEDIA_INVALID.
     */
    class InvalidMedia(val error: CustomMediaUploadError) : Exception(error.name)
}
