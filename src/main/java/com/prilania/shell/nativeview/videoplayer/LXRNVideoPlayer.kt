/*
 * A React Native view wraps a GSY standard video player and maps JS props and commands onto it.
 * Prop setters either apply a value at once (mute, loop, speed, resize mode) or set needsReload,
 * so that the next playback command rebuilds the source in setupPlayer. Play, resume and seek go
 * through claimPlayback first; it detects when the shared GSYVideoManager is serving another
 * listener and forces a rebuild. GSY callbacks and the progress listener become dispatched events.
 * Every layout request also posts relayout, which measures and lays out the view with exact sizes
 * taken from its own or its parent's dimensions.
 */
package com.prilania.shell.nativeview.videoplayer

import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.MyStandardGSYVideoPlayer

class LXRNVideoPlayer @JvmOverloads constructor(
    private val reactContext: ThemedReactContext, 
    attrs: AttributeSet? = null
) : MyStandardGSYVideoPlayer(reactContext, attrs) {

    companion object {
        const val TAG = "LXRNVideoPlayer"

        // Event names
        const val EVENT_PREPARE_TO_PLAY = "onPrepareToPlay"
        /**
         * Each name keeps its "on" prefix here; stripEventPrefix removes it before dispatch, so
         * onReadyToPlay is sent as readyToPlay.
         */
        const val EVENT_READY_TO_PLAY = "onReadyToPlay"
        const val EVENT_PLAY_TIME_CHANGED = "onPlayTimeChanged"
        const val EVENT_PLAY_FAILED = "onPlayFailed"
        const val EVENT_PLAY_TO_END = "onPlayToEnd"
    }

    // BEGIN React props
    private var url: String? = null
    /**
     * Passed to setStartAfterPrepared when the player is built; startPlayback then overrides it to
     * true.
     */
    private var autoPlay: Boolean = false
    private var loop: Boolean = false
    private var muted: Boolean = false
    /**
     * Cache is only read by the option builder, so a change needs a rebuild rather than a live
     * update.
     */
    private var cache: Boolean = false
    /**
     * Always holds a sanitized value: anything that is not positive is replaced by 1.
     */
    private var speed: Float = 1f
    private var resizeMode: String? = null
    // END React props

    // BEGIN player state
    private var playerActive = false
    /**
     * Becomes true when the url or cache changes, after release, and when another player holds the
     * manager; setupPlayer skips rebuilding an active player while this is false.
     */
    private var needsReload = false
    /**
     * Set only when seekToPosition has to reclaim playback; onPrepared consumes it exactly once.
     */
    private var pendingSeekPosition: Long? = null

    private val layoutRunnable = Runnable { relayout(this) }
    // END player state

    private val playerCallback = object : GSYSampleCallBack() {
        // Re-applies mute and show type on every prepare, because both are kept on shared GSY
        // state that another player may have changed.
        override fun onPrepared(url: String?, vararg objects: Any?) {
            applyMute()
            applyShowType()
            if (!isStartAfterPrepared) addTextureViewIfMissing()
            // The pending seek is cleared before seeking, so a second prepare does not repeat it;
            // a position of 0 skips the seek.
            pendingSeekPosition?.let { position ->
                pendingSeekPosition = null
                if (position > 0) {
                    gsyVideoManager.seekTo(position)
                }
            }
            mTextureView?.showView?.forceLayout()
            requestLayout()
            emitEvent(EVENT_READY_TO_PLAY)
        }

        override fun onStartPrepared(url: String?, vararg objects: Any?) = emitEvent(EVENT_PREPARE_TO_PLAY)

        override fun onPlayError(url: String?, vararg objects: Any?) {
            // Reads what and extra from argument slots 2 and 3; a missing or non-Int slot yields
            // what -1 and a message without codes.
            val errorWhat = (objects.getOrNull(2) as? Int) ?: -1
            val errorExtra = (objects.getOrNull(3) as? Int) ?: 0
            emitEventWithMap(EVENT_PLAY_FAILED, Arguments.createMap().apply {
                putInt("errorCode", errorWhat)
                putString("errorMessage", if (errorWhat == -1) "GSY video play error" else "GSY video play error: what=$errorWhat, extra=$errorExtra")
            })
        }

        override fun onAutoComplete(url: String?, vararg objects: Any?) {
            emitEventWithMap(EVENT_PLAY_TO_END, Arguments.createMap())
        }
    }

    private val progressListener = GSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
        emitEventWithMap(EVENT_PLAY_TIME_CHANGED, Arguments.createMap().apply {
            // Positions are Longs and are clamped to fit an Int before being put into the event
            // map.
            putInt("current", clampToInt(currentPosition))
            putInt("duration", clampToInt(duration))
        })
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Cellular-network autoplay is enabled, so no network prompt interrupts playback.
        setIsCellularNetworkAutoPlay(true)
        setBackgroundColor(Color.BLACK)
        hideControls()
    }

    // MARK: - RN Props Setters
    fun setUrl(value: String?) {
        // Re-sending the same url returns early, so an unchanged prop does not force a reload.
        if (url == value) return
        url = value
        needsReload = true
    }

    fun setAutoPlay(value: Boolean) {
        autoPlay = value
    }

    fun setLoop(value: Boolean) {
        loop = value
        // setLooping affects the current player, and the field carries the value into the next
        // build.
        setLooping(value)
    }

    fun setMuted(value: Boolean) {
        muted = value
        applyMute()
    }

    fun setCache(value: Boolean) {
        if (cache == value) return
        cache = value
        needsReload = true
    }

    /**
     * Routes to the three-argument setSpeed with the sanitized value; for example, -2f becomes 1f.
     */
    override fun setSpeed(value: Float) {
        speed = sanitizeSpeed(value)
        setSpeed(speed, false, true)
    }

    fun setResizeMode(value: String?) {
        resizeMode = value
        applyShowType()
    }

    /**
     * Drops any queued seek. If claimPlayback marks a reload, startPlayback rebuilds the source.
     */
    fun play() {
        pendingSeekPosition = null
        claimPlayback("play")
        startPlayback()
    }
    fun pause() = onVideoPause()
    fun resume() {
        // An inactive player has nothing to resume, so resume falls back to a full play.
        if (!playerActive) { play(); return }
        val activated = claimPlayback("resume")
        // After a reclaim, the player has to be rebuilt and started instead of resumed.
        if (activated) { startPlayback(); return }
        applyMute()
        applyShowType()
        addTextureViewIfMissing()
        onVideoResume()
    }
    fun stop() = release()
    /**
     * release sets needsReload, so the following play always rebuilds the source.
     */
    fun restart() {
        release()
        play()
    }

    /**
     * A negative target is clamped to 0; for example, -500 becomes 0 and goes straight to the
     * manager's seekTo(0). After a reclaim, the position is also stored both as the seek-on-start
     * and as the pending seek for onPrepared.
     */
    fun seekToPosition(target: Int) {
        addTextureViewIfMissing()
        val position = target.coerceAtLeast(0).toLong()
        if (claimPlayback("seekTo")) {
            pendingSeekPosition = position
            setSeekOnStart(position)
            startPlayback()
            return
        }
        if (position == 0L) {
            gsyVideoManager.seekTo(0)
        } else {
            seekTo(position)
        }
    }

    override fun release() {
        releasePlayer()
    }

    private fun setupPlayer() {
        // A null or blank url returns without building anything.
        val source = url?.ifBlank { null } ?: return
        if (!needsReload && playerActive) return

        applyShowType()
        applyRenderType()

        GSYVideoOptionBuilder()
            .setUrl(source)
            .setCacheWithPlay(cache)
            .setLooping(loop)
            .setSpeed(speed)
            .setIsTouchWiget(false)
            .setIsTouchWigetFull(false)
            .setNeedLockFull(false)
            .setNeedShowWifiTip(false)
            .setShowPauseCover(false)
            .setStartAfterPrepared(autoPlay)
            .setVideoAllCallBack(playerCallback)
            .setGSYVideoProgressListener(progressListener)
            .build(this)

        hideControls()
        applyMute()

        // The flags are updated before startPlayLogic, so callbacks fired during start see an
        // active player.
        playerActive = true
        needsReload = false
        startPlayLogic()
    }

    private fun startPlayback() {
        setupPlayer()
        applyMute()
        applyShowType()
        // Forces start-after-prepare for explicit play, whatever the autoPlay prop says.
        setStartAfterPrepared(true)
        addTextureViewIfMissing()
        // States that are already playing or preparing are left alone, a paused state is resumed,
        // and any other state starts playback anew.
        when (currentState) {
            CURRENT_STATE_PLAYING, CURRENT_STATE_PREPAREING, CURRENT_STATE_PLAYING_BUFFERING_START -> return
            CURRENT_STATE_PAUSE -> onVideoResume()
            else -> startPlayLogic()
        }
    }

    /**
     * Hides every built-in GSY control, so only the video surface is visible.
     */
    private fun hideControls() {
        setViewShowState(mTopContainer, GONE)
        setViewShowState(mBottomContainer, GONE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(mBottomProgressBar, GONE)
        setViewShowState(mCurrentTimeTextView, GONE)
        setViewShowState(mTotalTimeTextView, GONE)
        setViewShowState(mStartButton, GONE)
        setViewShowState(mFullscreenButton, GONE)
        setViewShowState(mLockScreen, GONE)
        setViewShowState(soundView, GONE)
        setViewShowState(downLoadView, GONE)
        setViewShowState(saveView, GONE)
    }

    override fun onClickUiToggle(e: MotionEvent?) {
        hideControls()
    }

    /**
     * The base class may show controls again on each state change, so they are hidden again after
     * it runs.
     */
    override fun resolveUIState(state: Int) {
        super.resolveUIState(state)
        hideControls()
    }

    /**
     * Every layout request also queues relayout, so the view gets an exact measure and layout
     * pass.
     */
    override fun requestLayout() {
        super.requestLayout()
        post(layoutRunnable)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The show type is set through a static GSYVideoType call, so it is reset from this view's
        // resizeMode before each measure.
        GSYVideoType.setShowType(getShowType())
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(layoutRunnable)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post(layoutRunnable)
    }

    private fun emitEvent(eventName: String) {
        val extra = Arguments.createMap().apply {
            // The map carries the current duration, clamped to an Int.
            putInt("duration", clampToInt(duration))
        }
        emitEventWithMap(eventName, extra)
    }

    private fun emitEventWithMap(eventName: String, extra: WritableMap) {
        val tag = id
        // An event is dropped when the view has no id or no dispatcher is found for its tag.
        if (tag == View.NO_ID) return
        val surfaceId = UIManagerHelper.getSurfaceId(this)
        val dispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, tag) ?: return
        dispatcher.dispatchEvent(PlayerEvent(surfaceId, tag, stripEventPrefix(eventName), extra))
    }

    private fun stripEventPrefix(eventName: String): String {
        // For example, "onPlayToEnd" becomes "playToEnd", and a bare "on" becomes an empty string.
        val trimmed = eventName.removePrefix("on")
        return if (trimmed.isEmpty()) trimmed else trimmed.replaceFirstChar { it.lowercaseChar() }
    }

    private fun clampToInt(value: Long): Int {
        // For example, 3,000,000,000 ms becomes Int.MAX_VALUE.
        return value.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
    }

    // GSY show types: 4 fills the view keeping aspect, -4 stretches to match, 0 is the default fit
    private fun getShowType(): Int = when (resizeMode) {
        "stretch" -> -4
        "cover" -> 4
        else -> 0
    }

    private fun relayout(view: View) {
        // Falls back to the parent size when the view has not been sized yet; for example, width 0
        // in a 1080x600 parent is measured exactly as 1080x600.
        val parentWidth = (view.parent as? View)?.width ?: 0
        val parentHeight = (view.parent as? View)?.height ?: 0
        val width = if (view.width > 0) view.width else parentWidth
        val height = if (view.height > 0) view.height else parentHeight
        // Returns when no usable size exists, either from the view or from its parent.
        if (width <= 0 || height <= 0) return

        GSYVideoType.setShowType(getShowType())

        // Measures and lays out again only when the measured or laid-out size differs from the
        // target, or when a layout is pending.
        if (view.measuredWidth != width || view.measuredHeight != height ||
            view.right - view.left != width || view.bottom - view.top != height ||
            view.isLayoutRequested
        ) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            view.layout(view.left, view.top, view.left + width, view.top + height)
        }
    }

    private fun applyMute() {
        // Sets the flag on the manager singleton, so it applies to whatever is playing through it.
        GSYVideoManager.instance().isNeedMute = muted
    }

    private fun applyShowType() {
        GSYVideoType.setShowType(getShowType())
        // The texture view is updated only while a player is built and has a surface.
        if (playerActive && mTextureView != null) {
            changeTextureViewShowType()
        }
        requestLayout()
    }

    private fun applyRenderType() {
        GSYVideoType.setRenderType(GSYVideoType.TEXTURE)
    }

    private fun releasePlayer() {
        super.release()
        playerActive = false
        // Marks a reload, so the next playback command rebuilds from the current props.
        needsReload = true
    }

    // Returns true when another player has taken over the shared manager; the source is then reloaded
    private fun claimPlayback(reason: String): Boolean {
        // An inactive player returns false, because setupPlayer will build it anyway; the log
        // records the identity hash of the manager's current listener.
        if (!playerActive) return false
        if (isCurrentMediaListener) return false

        val activeListener = gsyVideoManager.listener()
        Log.i(
            TAG,
            "claimPlayback tag=$id reason=$reason state=$currentState from=${activeListener?.let { Integer.toHexString(System.identityHashCode(it)) }}"
        )
        needsReload = true
        return true
    }

    private fun addTextureViewIfMissing() {
        if (mTextureView == null) addTextureView()
    }

    /**
     * Runs setupPlayer directly, so the same url and reload guards apply.
     */
    fun setupPlayerForTest() = setupPlayer()

    /**
     * NaN and zero both fail the check and become 1f.
     */
    private fun sanitizeSpeed(value: Float): Float = value.takeIf { it > 0 } ?: 1f

    /**
     * A false value is only stored; a true value starts playback only when no player is active.
     */
    fun requestAutoPlay(requestedAutoPlay: Boolean) {
        autoPlay = requestedAutoPlay
        if (requestedAutoPlay && !playerActive) {
            play()
        }
    }

    fun setLoopState(newLoopState: Boolean) {
        setLoop(newLoopState)
    }

    fun setMutedState(newMutedState: Boolean) {
        setMuted(newMutedState)
    }

    fun setResizeModeValue(newResizeMode: String?) {
        setResizeMode(newResizeMode)
    }

    fun applySpeed(newSpeed: Float) {
        // Goes through the overridden setSpeed, so the value is sanitized.
        setSpeed(newSpeed)
    }
}
