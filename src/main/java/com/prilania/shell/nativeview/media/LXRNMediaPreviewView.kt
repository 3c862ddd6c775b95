/*
 * Shows a swipeable media preview inside a React Native view. A JSON list of assets is parsed into
 * Asset records, turned into LocalMedia entries and displayed by an LXMediaPreviewFragment that
 * the current FragmentActivity adds to an inner container. Prop setters and window attachment all
 * go through requestMount, which posts a single mount pass, and a new asset list first tears down
 * the existing fragment. Page events from the fragment and playback events from the shared
 * LXMedia3PreviewEngine are mapped back to an asset index and dispatched as LXRNMediaPreviewEvent.
 * release() sets a flag that cancels any mount still waiting to run.
 */
package com.prilania.shell.nativeview.media

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.luck.picture.lib.basic.q_2
import com.luck.picture.lib.entity.LocalMedia
import org.json.JSONArray
import pickerstyle.BottomBarStyle
import pickerstyle.PickerStyle
import pickerstyle.TitleBarStyle
import pickerutil.PickerPaths
import pickerutil.PickerSessionManager

class LXRNMediaPreviewView(private val reactContext: ThemedReactContext) : FrameLayout(reactContext) {
    data class Asset(
        val id: String,
        val uri: String,
        val type: String,
        val thumbnailUri: String,
        val mimeType: String,
        val width: Int,
        val height: Int,
        val durationMs: Long
    )

    /**
     * The generated id also forms part of the fragment tag, so each instance of this view gets a
     * distinct tag.
     */
    private val container = FrameLayout(context).apply {
        id = generateViewId()
        setBackgroundColor(Color.BLACK)
    }
    /**
     * One engine serves every fragment this view mounts and is released only by release().
     */
    private val playerEngine = LXMedia3PreviewEngine(::handlePlayerEvent)
    private var fragment: LXMediaPreviewFragment? = null
    private var assets: List<Asset> = emptyList()
    private var assetsJSON = ""
    private var initialIndex = 0
    /**
     * A value of -1 means no explicit page has been set, so mountIfNeeded starts from initialIndex
     * instead.
     */
    private var index = -1
    private var mountPending = false
    private var released = false

    init {
        setBackgroundColor(Color.BLACK)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAssetsJSON(value: String?) {
        val nextValue = value ?: ""
        // Receiving the same JSON again skips the reparse and the remount, so the current page is
        // not reset.
        if (assetsJSON == nextValue) return
        assetsJSON = nextValue
        // Malformed JSON, or an item without id, uri or type, throws from parseAssets before any
        // remount is requested.
        assets = parseAssets(nextValue)
        requestMount(reset = true)
    }

    fun setInitialIndex(value: Int) {
        initialIndex = value
        // This only affects the next mount: while a fragment exists, mountIfNeeded returns early,
        // and it is also ignored whenever index is 0 or more.
        requestMount()
    }

    fun setIndex(value: Int) {
        index = value
        // A negative value only records that no index is set and leaves the visible page
        // unchanged.
        if (value >= 0) fragment?.showPage(clampIndex(value), immediate = false)
    }

    fun release() {
        released = true
        // With destroyPlayer true the fragment's player is not stopped separately, because the
        // whole engine is released right after.
        unmountFragment(destroyPlayer = true)
        playerEngine.release()
    }

    fun pause() = playerEngine.pausePlayback()

    fun resume() {
        // If the engine reports that it could not resume, the fragment's player is paused so the
        // two stay in step.
        if (!playerEngine.resumePlayback()) fragment?.pausePlayer()
    }

    /**
     * Fractional milliseconds are truncated, so 1500.9 seeks to 1500.
     */
    fun seekTo(positionMs: Double) = playerEngine.seekTo(positionMs.toLong())

    fun selectPage(value: Int, animated: Boolean) {
        fragment?.showPage(clampIndex(value), animated)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestMount()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        measureFragmentView()
    }

    private fun requestMount(reset: Boolean = false) {
        if (reset) {
            // Playback is stopped before the old fragment is removed so it does not keep playing
            // while detached.
            fragment?.stopPlayer()
            unmountFragment(destroyPlayer = false)
        }
        // Coalesce repeated requests into a single posted mount pass.
        if (!mountPending) {
            mountPending = true
            post {
                mountPending = false
                // A mount posted before release() must not run afterwards.
                if (!released) mountIfNeeded()
            }
        }
    }

    private fun mountIfNeeded() {
        // Each early return leaves no fragment, and a later attach or prop change calls
        // requestMount again to retry.
        if (!isAttachedToWindow || fragment != null || assets.isEmpty()) return
        val activity = reactContext.currentActivity as? FragmentActivity ?: return
        // Committing a transaction after state has been saved throws IllegalStateException, so
        // mounting waits.
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        val builder = q_2.d(activity).k().q(GlideEngine).v(playerEngine)
        val pickerStyle = PickerStyle()
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.setHidden(true)
        pickerStyle.setTitleBarStyle(titleBarStyle)
        val bottomBarStyle = BottomBarStyle()
        bottomBarStyle.setBackgroundColor(Color.BLACK)
        pickerStyle.setBottomBarStyle(bottomBarStyle)
        builder.u(pickerStyle).a(false).k(true).c(true)
        // For example, with index -1, initialIndex 7 and three assets, the fragment starts on page
        // 2.
        val startIndex = clampIndex(if (index >= 0) index else initialIndex)
        val media = ArrayList(assets.map { toLocalMedia(it) })
        val nextFragment = LXMediaPreviewFragment(
            tag = "LXMediaPreviewFragment-${container.id}",
            customPlayerEngine = playerEngine,
            onEvent = ::handleFragmentEvent
        )
        nextFragment.setup(startIndex, media.size, media, false)
        fragment = nextFragment
        activity.supportFragmentManager.beginTransaction()
            .add(container, nextFragment, nextFragment.fragmentTag())
            .commit()
        measureFragmentView()
    }

    private fun unmountFragment(destroyPlayer: Boolean) {
        val current = fragment ?: return
        if (!destroyPlayer) current.stopPlayer()
        fragment = null
        val activity = reactContext.currentActivity as? FragmentActivity
        if (activity != null && current.isAdded) {
            activity.supportFragmentManager.beginTransaction().remove(current).commitAllowingStateLoss()
        }
        // The picker session singleton is cleared on every unmount, so no state carries over to
        // the next fragment.
        PickerSessionManager.getInstance().clear()
    }

    private fun measureFragmentView() {
        val view = fragment?.view ?: return
        val width = container.width
        val height = container.height
        // The container has no size yet, so this retries on a later frame until it is laid out or
        // the fragment is gone.
        if (width <= 0 || height <= 0) {
            post { measureFragmentView() }
            return
        }
        // The fallback size is only a placeholder; both dimensions are set to MATCH_PARENT just
        // below.
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = LayoutParams.MATCH_PARENT
        params.height = LayoutParams.MATCH_PARENT
        view.layoutParams = params
        view.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        // The fragment view is measured and laid out by hand at exactly the container's size.
        view.layout(0, 0, width, height)
    }

    private fun handleFragmentEvent(type: String, rawIndex: Int) {
        val safeIndex = clampIndex(rawIndex)
        emitEvent(type, safeIndex)
        // Image pages report mediaReady at once, while other pages start playback on the fragment.
        if (type == "appear" || type == "change") {
            if (assets[safeIndex].type == "image") {
                emitEvent("mediaReady", safeIndex)
            } else {
                fragment?.playCurrent()
            }
        }
    }

    private fun handlePlayerEvent(event: LXMedia3PreviewEngine.Event) {
        val localPath = toLocalPath(event.path)
        // Assets are matched by normalized local path; if none matches, the fragment's current
        // page is used, then 0.
        val eventIndex = assets.indexOfFirst { toLocalPath(it.uri) == localPath }
            .takeIf { it >= 0 } ?: fragment?.currentIndex() ?: 0
        emitEvent(event.type, clampIndex(eventIndex), event.message, positionMs = event.positionMs.toDouble(), durationMs = event.durationMs.toDouble(), bufferedMs = event.bufferedMs.toDouble(), playing = event.isPlaying)
    }

    private fun emitEvent(
        type: String,
        eventIndex: Int,
        errorMessage: String = "",
        positionMs: Double = 0.0,
        durationMs: Double = 0.0,
        bufferedMs: Double = 0.0,
        playing: Boolean = false
    ) {
        // An index with no asset drops the event without dispatching anything.
        val asset = assets.getOrNull(eventIndex) ?: return
        UIManagerHelper.getEventDispatcherForReactTag(reactContext, id)?.dispatchEvent(
            LXRNMediaPreviewEvent(
                UIManagerHelper.getSurfaceId(reactContext),
                id,
                asset.id,
                type,
                eventIndex,
                errorMessage,
                positionMs,
                durationMs,
                bufferedMs,
                playing
            )
        )
    }

    private fun parseAssets(value: String): List<Asset> {
        // A blank string gives an empty list, and mountIfNeeded skips mounting for an empty list.
        if (value.isBlank()) return emptyList()
        val array = JSONArray(value)
        return List(array.length()) { index ->
            val item = array.getJSONObject(index)
            Asset(
                id = item.getString("id"),
                uri = item.getString("uri"),
                type = item.getString("type"),
                thumbnailUri = item.optString("thumbnailUri"),
                mimeType = item.optString("mimeType"),
                width = item.optInt("width"),
                height = item.optInt("height"),
                durationMs = item.optLong("durationMs")
            )
        }
    }

    private fun toLocalMedia(asset: Asset): LocalMedia =
        LocalMedia.a().apply {
            G0(asset.uri)
            I0(if (asset.uri.startsWith("file://")) Uri.parse(asset.uri).path ?: "" else asset.uri)
            // A blank mimeType falls back to video/mp4 for video assets and to image/jpeg for
            // every other type.
            A0(asset.mimeType.ifBlank { if (asset.type == "video") "video/mp4" else "image/jpeg" })
            // The last path segment is used, e.g. clip.mp4 from .../media/clip.mp4, or an empty
            // string when the URI has no path.
            u0(Uri.parse(asset.uri).lastPathSegment ?: "")
            O0(asset.width)
            w0(asset.height)
            r0(asset.durationMs)
            M0(asset.thumbnailUri)
        }

    private fun toLocalPath(uri: String): String =
        if (PickerPaths.isRemote(uri)) uri else Uri.parse(uri).path ?: uri

    /**
     * With three assets, 5 becomes 2 and -1 becomes 0, and an empty list always gives 0.
     */
    private fun clampIndex(value: Int): Int = value.coerceIn(0, (assets.size - 1).coerceAtLeast(0))
}
