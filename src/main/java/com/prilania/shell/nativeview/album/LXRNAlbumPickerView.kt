/*
 * Embeds a photo and video picker in a React Native view and reports what happens in it to JS. The
 * prop setters store active, session id, operation id, phase and a JSON config, and they are
 * coalesced into one applyState pass. That pass closes the picker, opens a new one when the
 * operation id changes, or pushes UI and action-decision updates to the live PickerSession.
 * openPicker parses the config, builds the selection model with filter, preview and permission
 * hooks, and restores any earlier selection. It then shows the picker embedded in the current
 * activity through EmbeddedPickerHost, or as an LXAlbumPickerActivity keyed by the operation id.
 * Callbacks carry the ids captured at open time and are dropped once those ids no longer match the
 * current props; ResultCallback exports results on one background thread and posts them back to
 * the UI thread.
 */
package com.prilania.shell.nativeview.album

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.a_2
import com.luck.picture.lib.basic.q_2
import com.luck.picture.lib.entity.LocalMedia
import hk.g_2
import hk.i_2
import hk.l_2
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Executors
import lk.c0_2
import org.json.JSONArray
import org.json.JSONObject

/**
 * The view registers itself for host lifecycle events in init, and only detach removes that
 * listener, so detach must be called when the view is dropped.
 */
class LXRNAlbumPickerView(private val reactContext: ThemedReactContext) :
    FrameLayout(reactContext), LifecycleEventListener {
    private var sessionId = ""
    private var operationId = ""
    /**
     * Phase is only ever compared with "closing"; any other value, including the initial "idle",
     * lets applyState continue.
     */
    private var phase = "idle"
    private var config = ""
    private var active = false
    /**
     * refreshPosted and layoutPosted each guard one pending posted runnable, so repeated calls
     * made before it runs collapse into a single pass.
     */
    private var refreshPosted = false
    private var layoutPosted = false
    /**
     * Preview callbacks compare session by identity to detect that a newer open has replaced the
     * session they started with.
     */
    private var session: PickerSession? = null
    private var embeddedHost: EmbeddedPickerHost? = null
    /**
     * This holds the operation id the picker was last opened for. applyState reopens whenever
     * operationId differs from it, and every release call uses it as the key.
     */
    private var openedOperationId = ""

    init {
        setBackgroundColor(Color.TRANSPARENT)
        reactContext.addLifecycleEventListener(this)
    }

    fun setActive(active: Boolean) {
        this.active = active
        scheduleRefresh()
    }

    fun setSessionId(value: String?) {
        sessionId = value.orEmpty()
        scheduleRefresh()
    }

    fun setOperationId(value: String?) {
        operationId = value.orEmpty()
        scheduleRefresh()
    }

    fun setPhase(value: String?) {
        phase = value.orEmpty()
        scheduleRefresh()
    }

    fun setConfig(value: String?) {
        config = value.orEmpty()
        scheduleRefresh()
    }

    /**
     * For example, when setSessionId, setOperationId and setConfig are called in one pass of the
     * message loop, only one runnable is posted, and applyState sees all three values. The flag is
     * cleared before applyState runs, so a setter called during applyState schedules a new pass.
     */
    private fun scheduleRefresh() {
        if (refreshPosted) return
        refreshPosted = true
        post {
            refreshPosted = false
            applyState()
        }
    }

    /**
     * Each layout request also posts a manual measure and layout at the current bounds with exact
     * specs. This lets children added by the picker get their size without waiting for the
     * parent's layout pass. Several requests share one posted pass, and a detached or zero-sized
     * view is skipped.
     */
    override fun requestLayout() {
        super.requestLayout()
        if (layoutPosted) return
        layoutPosted = true
        post {
            layoutPosted = false
            if (!isAttachedToWindow || width <= 0 || height <= 0) return@post
            measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            layout(left, top, right, bottom)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleRefresh()
    }

    /**
     * Resuming the host reruns applyState, so an open that returned early, for example because the
     * activity was finishing, is tried again with the current props.
     */
    override fun onHostResume() {
        scheduleRefresh()
    }

    override fun onHostPause() = Unit

    /**
     * State is cleared only when an embedded host exists; with activity presentation,
     * openedOperationId and the registration are left as they are.
     */
    override fun onHostDestroy() {
        if (embeddedHost != null) {
            LXAlbumPickerActivity.release(openedOperationId)
            embeddedHost = null
            session = null
            openedOperationId = ""
        }
    }

    /**
     * "closing" is checked first, so a close releases the picker even when the other props are
     * blank or active is false.
     */
    private fun applyState() {
        if (phase == "closing") {
            releaseSession()
            return
        }
        if (!active || sessionId.isBlank() || operationId.isBlank() || config.isBlank()) return
        // When the operation id matches the one already open, the picker is not reopened; the
        // config is parsed again and only its ui and actionDecision objects are applied.
        if (operationId != openedOperationId) {
            openPicker()
            return
        }
        val state = JSONObject(config)
        session?.applyUi(state.optJSONObject("ui"))
        // If the config has no actionDecision object the method returns here, after ui has already
        // been applied.
        session?.applyActionDecision(state.optJSONObject("actionDecision") ?: return)
    }

    fun detach() {
        active = false
        reactContext.removeLifecycleEventListener(this)
        releaseSession()
    }

    /**
     * openedOperationId is kept, so a later applyState with the same operationId does not reopen,
     * and its session calls do nothing because session is now null.
     */
    private fun releaseSession() {
        LXAlbumPickerActivity.release(openedOperationId)
        embeddedHost = null
        session = null
    }

    /**
     * sessionId and operationId are copied into requestId and operation at call time; every hook
     * below compares them with the current fields and drops work for a picker that has been
     * superseded or closed.
     */
    private fun openPicker() {
        val requestId = sessionId
        val operation = operationId
        // The activity comes from the root view's lifecycle owner when that owner is a
        // FragmentActivity; otherwise it is the React context's current activity. With neither,
        // nothing happens.
        val activity = ViewTreeLifecycleOwner.get(rootView) as? FragmentActivity
            ?: reactContext.currentActivity
            ?: return
        if (activity.isFinishing) return
        val query = try {
            AlbumConfig.parse(config)
        } catch (error: Throwable) {
            // A config that fails to parse sends an error event carrying the exception message, or
            // a default message. openedOperationId stays unchanged, so each later refresh tries
            // again.
            dispatchEvent(requestId, operation, "error", JSONObject().put("message", error.message ?: "Invalid album config").toString())
            return
        }
        val embedded = query.ui.presentation == "embedded"
        if (embedded) {
            // These early returns also leave openedOperationId unchanged, so a later attach,
            // resume or prop change retries the embedded open.
            if (!isAttachedToWindow) return
            val fragmentActivity = activity as? FragmentActivity ?: run {
                dispatchEvent(requestId, operation, "error", JSONObject().put("message", "Embedded album requires a FragmentActivity").toString())
                return
            }
            if (
                fragmentActivity.supportFragmentManager.g1() ||
                fragmentActivity.supportFragmentManager.Y0()
            ) return
        }
        // The previous operation's registration is released before the new id is recorded, because
        // the release call reads openedOperationId.
        LXAlbumPickerActivity.release(openedOperationId)
        embeddedHost = null
        openedOperationId = operation
        Log.i(TAG, "📷 [LXRNAlbum] open sessionId=$requestId operationId=$operation")
        // The lists are compared exactly: ["image","video"], ["video","image"] or any other list
        // all select the i_2.a() value.
        val mediaType = when (query.mediaTypes) {
            listOf("image") -> i_2.c()
            listOf("video") -> i_2.d()
            else -> i_2.a()
        }
        val pictureStyle = PickerStyleResolver.resolve(activity, query.ui)
        LXAlbumNextStepItem.setMaxCount(query.maxCount)
        // maxCount is passed to the y0 call only when mediaTypes is exactly ["image"] and to the
        // z0 call only when it is exactly ["video"], with 0 in every other case; minCount is
        // passed to both v0 and w0.
        val selectionModel = q_2.a(activity)
            .j(mediaType)
            .v(true)
            .e1(pictureStyle)
            .r0 { _, viewType ->
                // Layouts injected for the grid (1) and the preview thumbnail strip (9)
                when (viewType) {
                    1 -> com.prilania.shell.nativeview.R.layout.lx_album_picker_grid
                    9 -> com.prilania.shell.nativeview.R.layout.lx_album_picker_media_preview_thumbnail
                    else -> 0
                }
            }
            .p0(PictureConfigDefaults)
            .g1(LXAlbumVideoEngine())
            .G0 { fragment, _, _, callback ->
                findPickerSession(fragment)?.setPermissionPending(false)
                // True is passed to the callback whether or not a session was found for the
                // fragment.
                callback.a(true)
            }
            .y0(if (query.mediaTypes == listOf("image")) query.maxCount else 0)
            .z0(if (query.mediaTypes == listOf("video")) query.maxCount else 0)
            .n(query.maxCount == 0)
            .J0 { context, position, currentPage, total, album, title, selected, medias, hasMore ->
                if (
                    requestId != sessionId ||
                    operation != operationId ||
                    operation != openedOperationId ||
                    !active ||
                    phase == "closing"
                ) return@J0
                // The session comes from the embedded host only while that host still holds the
                // current session; otherwise it comes from the LXAlbumPickerActivity that is the
                // context. With neither, the preview is ignored.
                val listActivity = context as? LXAlbumPickerActivity
                val host = embeddedHost?.takeIf { it.session === session }
                val currentSession = host?.session ?: listActivity?.session ?: return@J0
                @Suppress("UNCHECKED_CAST")
                val media = (medias as List<LocalMedia>).getOrNull(position) ?: return@J0
                // The command callback may run later, so the state is checked again here. The
                // context must still be a live FragmentActivity, the session must be unchanged by
                // identity, and the ids must still be current; otherwise the preview command is
                // reported as failed.
                currentSession.requestPreview(media) { commandSuccess ->
                    if (
                        context !is FragmentActivity ||
                        context.isFinishing ||
                        context.isDestroyed ||
                        context.supportFragmentManager.g1() ||
                        session !== currentSession ||
                        operation != operationId ||
                        !active ||
                        phase == "closing" ||
                        (embedded && host?.session !== currentSession)
                    ) {
                        commandSuccess(false)
                        return@requestPreview
                    }
                    val fragment = PicturePreviewFragment()
                    fragment.setVideoOnly(query.mediaTypes == listOf("video"))
                    // The same staleness checks are repeated for each preview event, because the
                    // fragment can outlive the operation that opened it.
                    fragment.setPreviewEventListener { event, _ ->
                        if (
                            operation != operationId ||
                            session !== currentSession ||
                            !active ||
                            phase == "closing" ||
                            context.isFinishing ||
                            context.isDestroyed ||
                            (embedded && host?.session !== currentSession)
                        ) {
                            commandSuccess(false)
                            return@setPreviewEventListener
                        }
                        // Every preview event is forwarded as a presentationChange: "close" maps
                        // to "grid" and anything else maps to "preview". Only "appear" and "close"
                        // settle the command, with true and false respectively.
                        dispatchPresentationChange(
                            requestId,
                            operation,
                            if (event == "close") "grid" else "preview"
                        )
                        if (event == "appear") commandSuccess(true)
                        else if (event == "close") commandSuccess(false)
                    }
                    fragment.o3(hasMore, title, selected, position, currentPage, total, album, medias)
                    // An embedded host that refuses the fragment fails the command at once.
                    // Without a host, the fragment goes to a_2.a, and the listener settles the
                    // command when the fragment appears or closes.
                    if (host != null) {
                        if (!host.showPreview(fragment)) commandSuccess(false)
                    } else {
                        a_2.a(context, fragment.r1(), fragment)
                    }
                }
            }
            .q0(4)
            .I(query.previewEnabled)
            .J(query.previewEnabled)
            .d1(2)
            .v0(query.minCount)
            .w0(query.minCount)
            .S(query.cameraEnabled)
            .r(query.gifEnabled)
            .l(query.originalEnabled)
            .X0 { _, media, _, filterType ->
                if (requestId == sessionId && operation == operationId && active && phase != "closing") {
                    // Maps the picker's limit codes to the events sent to JS
                    val detail = when (filterType) {
                        1 -> "file-size" to "文件超过大小限制"
                        3 -> "mixed-selection" to "图片和视频不能混选"
                        4, 6 -> "maximum-selection" to "已达到选择数量上限"
                        5, 7 -> "minimum-selection" to "未达到最少选择数量"
                        8 -> "video-duration" to "视频超过时长限制"
                        else -> null
                    }
                    // Codes outside the mapping, for example 2, send no event.
                    if (detail != null) {
                        val payload = JSONObject().put("code", detail.first).put("message", detail.second)
                        media?.let { payload.put("asset", assetJson(it, operation)) }
                        dispatchEvent(requestId, operation, "filtered", payload.toString())
                    }
                }
                // The hook returns false in every case, whether or not an event was sent.
                false
            }
            .W0 { media ->
                if (l_2.c().d().w1.contains(media)) false else run {
                    // Media already contained in l_2.c().d().w1 skip every check and return false.
                    // Otherwise the checks run in the order duration, size, format, and only the
                    // first violation is reported. For example, a 90000 ms video against a 60000
                    // ms limit that is also too large yields only video-duration. A limit of 0
                    // turns its check off.
                    val format = if (g_2.k(media.y())) "video" else "image"
                    val violation = when {
                        format == "video" &&
                            query.maxDurationMs > 0 &&
                            media.u() > query.maxDurationMs ->
                            JSONObject().put("code", "video-duration").put("message", "视频超过时长限制")

                        query.maxSizeBytes > 0 && media.G() > query.maxSizeBytes -> JSONObject().put("code", "file-size").put("message", "文件大小超过限制")
                        query.rejectsFormat(format, media.v(), media.y()) -> JSONObject().put("code", "file-format").put("message", "文件格式不受支持")
                        else -> null
                    }
                    if (violation != null) {
                        violation.put(
                            "asset",
                            assetJson(media, operation)
                        )
                        dispatchEvent(requestId, operation, "filtered", violation.toString())
                        // The hook returns true only after a filtered event has been sent for the
                        // media.
                        true
                    } else false
                }
            }
        // Preselect the assets already chosen when the picker is resumed or given an initial selection
        if (query.restoreSelection || query.restoreMode == "resume" || query.restoreMode == "initial") {
            val selectedMedia = query.selectedAssets.mapIndexed { index, asset ->
                LocalMedia.a().apply {
                    y0(asset.id.removePrefix("android:").toLongOrNull() ?: 0L)
                    G0(asset.path.ifBlank { asset.uri })
                    I0(Uri.parse(asset.uri).path ?: "")
                    A0(asset.mimeType)
                    u0(asset.name)
                    O0(asset.width)
                    w0(asset.height)
                    r0(asset.durationMs)
                    L0(asset.sizeBytes)
                    a0(asset.source == "camera")
                    b0(true)
                    // The position in selectedAssets is passed 1-based, so the first restored
                    // asset gets 1.
                    C0(index + 1)
                }
            }
            // The list is passed as a new ArrayList built from the mapped media.
            selectionModel.c1(ArrayList(selectedMedia))
            Log.i(TAG, "📷 [LXRNAlbum] restore sessionId=$requestId count=${selectedMedia.size} order=${query.selectedAssets.joinToString(",") { it.id }}")
        }
        // The as? cast yields null when the UI manager for this tag is missing or is not a
        // LifecycleEventListener, and PickerSession then receives null.
        val uiManager = UIManagerHelper.getUIManagerForReactTag(reactContext, id)
            as? LifecycleEventListener
        // The lambdas are the session's channels to JS, in constructor order: appear, host state,
        // presentation, selection list, single-asset mapping, capture complete, capture cancel,
        // action result and action request. Each event is tagged with the requestId and operation
        // captured at open time.
        val currentSession = PickerSession(
            uiManager,
            query.maxCount,
            {
                dispatchEvent(requestId, operation, "appear", "{}")
            },
            {
                dispatchEvent(requestId, operation, "hostStateChange", JSONObject().put("state", it).toString())
            },
            {
                dispatchPresentationChange(requestId, operation, it)
            },
            {
                val array = JSONArray()
                for (item in it) {
                    array.put(
                        assetJson(
                            item,
                            operation
                        )
                    )
                }
                dispatchEvent(requestId, operation, "selectionChange", array.toString())
            },
            {
                assetJson(it, operation)
            },
            { captureId, media ->
                dispatchEvent(
                    requestId,
                    operation,
                    "captureComplete",
                    JSONObject()
                        .put("captureId", captureId)
                        .put(
                            "assets",
                            JSONArray().put(
                                assetJson(
                                    media,
                                    operation
                                )
                            )
                        )
                        .toString()
                )
            },
            { captureId ->
                dispatchEvent(
                    requestId,
                    operation,
                    "captureCancel",
                    JSONObject().put("captureId", captureId).toString()
                )
            },
            { requestId2, performed, assets ->
                val array = JSONArray()
                // requestId2 is the session's own action request id and goes inside the payload,
                // while requestId remains the session id used to route the event.
                for (asset in assets) {
                    array.put(
                        assetJson(asset, operation)
                    )
                }
                dispatchEvent(
                    requestId,
                    operation,
                    "actionResult",
                    JSONObject().put("requestId", requestId2).put("performed", performed).put("assets", array).toString()
                )
            },
            { requestId2, action ->
                dispatchEvent(
                    requestId,
                    operation,
                    "actionRequest",
                    JSONObject().put("requestId", requestId2).put("action", action).toString()
                )
            }
        )
        // session is assigned before the shared state is configured and the picker is shown, so
        // the identity checks in the preview hooks already see this instance.
        session = currentSession
        currentSession.applyUi(JSONObject(config).optJSONObject("ui"))
        // These assignments change the object returned by l_2.c().d(), the same object the W0 hook
        // reads. The embedded case also sets L and M to false.
        val hostSession = l_2.c().d()
        if (embedded) {
            hostSession.L = false
            hostSession.M = false
        }
        hostSession.t0 = true
        hostSession.v0 = false
        // The result callback captures the ids from open time; it compares them with the live
        // fields only after an export succeeds.
        hostSession.e1 = ResultCallback(currentSession, this, requestId, operation)
        // The operation id is the registration key. The same value goes into the lxAlbumOperation
        // intent extra and into later release calls.
        LXAlbumPickerActivity.register(operation, currentSession)
        if (embedded) {
            val host = EmbeddedPickerHost(activity as FragmentActivity, this, operation, currentSession)
            host.show()
            embeddedHost = host
        } else {
            val intent = Intent(activity, LXAlbumPickerActivity::class.java)
                .putExtra("lxAlbumOperation", operation)
            activity.startActivity(intent)
            activity.overridePendingTransition(pictureStyle.e().a, R.anim.ps_anim_fade_in)
        }
    }

    private fun dispatchPresentationChange(
        requestId: String,
        operation: String,
        value: String
    ) {
        dispatchEvent(
            requestId,
            operation,
            "presentationChange",
            JSONObject().put("presentation", value).toString()
        )
    }

    /**
     * The view's own id is the event target. When no dispatcher exists for that tag, the ?. call
     * drops the event without an error.
     */
    private fun dispatchEvent(requestId: String, operation: String, name: String, value: String) {
        val surfaceId = UIManagerHelper.getSurfaceId(reactContext)
        UIManagerHelper.getEventDispatcherForReactTag(reactContext, id)
            ?.dispatchEvent(PickerEvent(surfaceId, id, requestId, operation, name, value))
    }

    /**
     * Receives the picker's final selection or cancel for one open; requestId and operationId are
     * fixed at open time.
     */
    internal class ResultCallback(
        private val session: PickerSession,
        private val view: LXRNAlbumPickerView,
        private val requestId: String,
        private val operationId: String
    ) : c0_2<LocalMedia> {
        override fun a(selection: ArrayList<LocalMedia>) {
            // The action request id is read before the export starts, so it belongs to the request
            // that was current when the selection arrived.
            val requestId2 = session.currentRequestId()
            sendEvent(
                view,
                requestId,
                operationId,
                "phaseChange",
                JSONObject().put("phase", "exporting").toString()
            )
            // Exports run on the single shared executor, so results from several completions are
            // processed one at a time, in order.
            getExecutor().execute {
                val assets = JSONArray()
                val files = mutableListOf<File>()
                try {
                    for (item in selection) {
                        // Every file created for any item is collected in files, so a failure at
                        // any point can delete all of them.
                        val exportedUri = exportMedia(view, item, requestId, files)
                        val exportedThumbnail = exportThumbnail(view, item, exportedUri, requestId, files)
                        assets.put(assetJson(item, operationId, exportedUri, exportedThumbnail))
                    }
                } catch (error: Exception) {
                    // Any failure deletes every exported file and sends one error event; no
                    // partial list of assets is sent.
                    for (file in files) file.delete()
                    Log.w(TAG, "📷 [LXRNAlbum] export failed operationId=$operationId", error)
                    view.post {
                        sendEvent(
                            view,
                            requestId,
                            operationId,
                            "error",
                            JSONObject()
                                .put("code", "media-export-failed")
                                .put("message", error.message ?: "Unable to export selected media")
                                .toString()
                        )
                    }
                    return@execute
                }
                // Back on the UI thread, results are sent only if the view is still active with
                // the same session and operation ids. Otherwise the files are deleted on the
                // executor and nothing is sent.
                view.post {
                    if (
                        !isActive(view) ||
                        getSessionId(view) != requestId ||
                        getOperationId(view) != operationId
                    ) {
                        getExecutor().execute {
                            for (file in files) file.delete()
                        }
                        return@post
                    }
                    Log.i(TAG, "📷 [LXRNAlbum] complete sessionId=$requestId count=${selection.size}")
                    // selectionChange and complete carry the same exported asset array; complete
                    // also carries the action request id.
                    sendEvent(view, requestId, operationId, "selectionChange", assets.toString())
                    sendEvent(
                        view,
                        requestId,
                        operationId,
                        "complete",
                        JSONObject().put("requestId", requestId2).put("assets", assets).toString()
                    )
                }
            }
        }

        /**
         * A cancel reads the session's current request id when the cancel arrives.
         */
        override fun onCancel() {
            Log.i(TAG, "📷 [LXRNAlbum] cancel sessionId=$requestId")
            sendEvent(
                view,
                requestId,
                operationId,
                "cancel",
                JSONObject().put("requestId", session.currentRequestId()).toString()
            )
        }
    }

    companion object {
        private const val TAG = "LXRNAlbumPickerView"
        /**
         * One executor serves every view in the process, so exports and file cleanups run one at a
         * time, in the order they were submitted.
         */
        private val executor = Executors.newSingleThreadExecutor()

        private fun sendEvent(
            view: LXRNAlbumPickerView,
            requestId: String,
            operationId: String,
            name: String,
            value: String
        ) = view.dispatchEvent(requestId, operationId, name, value)

        /**
         * These accessors read the view's fields when called, so ResultCallback sees the current
         * props rather than the values at open time.
         */
        private fun isActive(view: LXRNAlbumPickerView) = view.active
        private fun getOperationId(view: LXRNAlbumPickerView) = view.operationId
        private fun getSessionId(view: LXRNAlbumPickerView) = view.sessionId
        private fun getExecutor() = executor

        private fun exportMedia(
            view: LXRNAlbumPickerView,
            item: LocalMedia,
            sessionId: String,
            files: MutableList<File>
        ): String {
            val uri = item.g().orEmpty()
            // A blank value fails the whole export.
            if (uri.isBlank()) throw IllegalArgumentException("Selected media has no readable URI")
            // Values that are not content URIs, such as file paths, are returned unchanged and are
            // not copied.
            if (!uri.startsWith("content://")) return uri
            // The folder name is the session id's hash as an unsigned hex number. For example, a
            // hashCode of -1 becomes "ffffffff".
            val directory = File(
                view.reactContext.cacheDir,
                "lx_album/${sessionId.hashCode().toUInt().toString(16)}"
            )
            directory.mkdirs()
            // The extension is taken from the text after the last dot of item.v(), then after the
            // last slash of item.y(), then "bin". For example, v() "clip" with y() "video/mp4"
            // gives "mp4".
            val extension = item.v()?.substringAfterLast('.', "")?.takeIf { it.isNotBlank() }
                ?: item.y()?.substringAfterLast('/', "")?.takeIf { it.isNotBlank() }
                ?: "bin"
            val output = File.createTempFile("export-", ".$extension", directory)
            // The file is recorded before copying, so a copy that fails partway is still deleted
            // by the caller.
            files.add(output)
            // A null input stream throws; when the stream opens, the copy result is non-null and
            // the throw is skipped.
            view.reactContext.contentResolver.openInputStream(Uri.parse(uri))?.use { input ->
                output.outputStream().use { target -> input.copyTo(target) }
            } ?: throw IllegalArgumentException("Unable to open selected media")
            return "file://${output.absolutePath}"
        }

        private fun exportThumbnail(
            view: LXRNAlbumPickerView,
            item: LocalMedia,
            exportedUri: String,
            sessionId: String,
            files: MutableList<File>
        ): String {
            // When g_2.k(item.y()) is false, which is the case assetJson labels image, the
            // existing H() value or an empty string is returned.
            if (!g_2.k(item.y())) return item.H().orEmpty()
            val existing = item.H().orEmpty()
            if (existing.isNotBlank()) return existing
            val sourcePath = exportedUri.removePrefix("file://")
            if (!File(sourcePath).isFile) return ""
            val thumbnail = ThumbnailUtils.createVideoThumbnail(
                sourcePath,
                MediaStore.Images.Thumbnails.MINI_KIND
            ) ?: return ""
            var output: File? = null
            try {
                val directory = File(
                    view.reactContext.cacheDir,
                    "lx_album/${sessionId.hashCode().toUInt().toString(16)}"
                )
                directory.mkdirs()
                val thumbnailFile = File.createTempFile("thumbnail-", ".jpg", directory)
                output = thumbnailFile
                thumbnailFile.outputStream().use { target ->
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, target)
                }
                // An empty output file is deleted and treated as having no thumbnail.
                if (thumbnailFile.length() <= 0L) {
                    thumbnailFile.delete()
                    return ""
                }
                // The thumbnail is added to files only after it is written, so a thumbnail failure
                // returns an empty string and never fails the export.
                files.add(thumbnailFile)
                return "file://${thumbnailFile.absolutePath}"
            } catch (error: Exception) {
                output?.delete()
                Log.w(TAG, "📷 [LXRNAlbum] video thumbnail export failed source=$exportedUri", error)
                return ""
            } finally {
                // The bitmap is recycled on every exit from the try, including the early returns.
                thumbnail.recycle()
            }
        }

        /**
         * The export values default to the item's own g() and H() values when no exported values
         * are passed.
         */
        private fun assetJson(
            item: LocalMedia,
            operationId: String,
            exportedUri: String = item.g() ?: "",
            exportedThumbnail: String = item.H() ?: ""
        ): JSONObject {
            val type = if (g_2.k(item.y())) "video" else "image"
            // The extension is lowercased, so "IMG.JPG" gives "jpg".
            val extension = item.v()?.substringAfterLast('.', "")?.lowercase().orEmpty()
            val assetId = if (item.x() > 0L) "android:${item.x()}" else "$operationId:${item.g().orEmpty()}"
            return JSONObject()
                .put("id", assetId)
                .put("type", type)
                .put("uri", exportedUri)
                .put("originalUri", item.C().orEmpty())
                .put("previewUri", exportedUri)
                .put("thumbnailUri", exportedThumbnail)
                .put("mimeType", item.y().orEmpty())
                .put("fileExtension", extension)
                .put("name", item.v().orEmpty())
                .put("width", item.J())
                .put("height", item.w())
                .put("durationMs", item.u())
                .put("sizeBytes", item.G())
                .put("source", if (item.K()) "camera" else "album")
        }
    }
}
