/*
 * Wraps Media3's ExoPlayer as a preview engine. onCreateMediaPlayer builds LXMedia3PlayerView
 * instances, and each one owns a lazily built ExoPlayer shown in a PlayerView. Every player
 * callback becomes an Event that the view sends back through handlePlayerEvent, which passes it to
 * the optional eventListener. The engine treats the view that last became ready or started playing
 * as currentPlayer. Only that view receives pause, resume and seek calls and drives the progress
 * ticker on the main looper. release() stops the ticker and releases every view still held.
 */
package com.prilania.shell.nativeview.media

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.luck.picture.lib.player.a_2
import com.luck.picture.lib.player.i_2
import java.io.File
import java.util.Collections
import java.util.WeakHashMap
import engine.MediaPreviewEngine
import paths.PathTypes

/**
 * 基于 Media3 的自定义预览播放内核。
 */
class LXMedia3PreviewEngine(
    private val eventListener: ((Event) -> Unit)? = null,
) : MediaPreviewEngine {
    /**
     * A snapshot of one player at the moment it is emitted. Times are in milliseconds and come
     * from the view's getters, so an unknown duration shows as 0. path is the source string
     * exactly as it was given.
     */
    data class Event(
        val type: String,
        val path: String,
        val positionMs: Long = 0L,
        val durationMs: Long = 0L,
        val bufferedMs: Long = 0L,
        val playing: Boolean = false,
        val message: String = "",
    )

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The set is backed by a WeakHashMap, so a view that is no longer referenced elsewhere drops
     * out of it without release().
     */
    private val players = Collections.newSetFromMap(WeakHashMap<LXMedia3PlayerView, Boolean>())
    private var currentPlayer: LXMedia3PlayerView? = null
    /**
     * The ticker reposts itself every PROGRESS_INTERVAL_MS until it is removed. It reads
     * currentPlayer on each tick, so a change of current view redirects progress without a
     * restart. emitEvent stays silent while that view has no source.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            currentPlayer?.emitEvent("progress")
            mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /**
     * Every view made here reports back through handlePlayerEvent and is kept in players so that
     * release() can reach it.
     */
    override fun onCreateMediaPlayer(context: Context): i_2 {
        val player = LXMedia3PlayerView(context) { playerView, event ->
            handlePlayerEvent(playerView, event)
        }
        players += player
        return player
    }

    override fun createPlayerConfig(context: Context): a_2? = null

    /**
     * Only views made by this engine are accepted, and any other i_2 returns false. setSource
     * clears autoPlay, so the prepared listener is not called when this media becomes ready.
     */
    fun prepareSource(mediaPlayer: i_2, context: Context, source: String): Boolean {
        val player = mediaPlayer as? LXMedia3PlayerView ?: return false
        player.setSource(context, source)
        return true
    }

    fun pausePlayback() {
        currentPlayer?.pause()
    }

    /**
     * Returns false when no view has become current yet, which tells the caller that nothing was
     * resumed.
     */
    fun resumePlayback(): Boolean {
        val player = currentPlayer ?: return false
        player.resume()
        return true
    }

    /**
     * The ticker is removed first so it cannot fire on a released view. The weak set is copied
     * before the views are released.
     */
    fun release() {
        mainHandler.removeCallbacks(progressTicker)
        players.toList().forEach { it.release() }
        players.clear()
        currentPlayer = null
    }

    fun seekTo(positionMs: Long) {
        // The value is clamped into 0..Int.MAX_VALUE because the view's seekTo takes an Int. For
        // example, -500 becomes 0 and 3000000000 becomes 2147483647.
        currentPlayer?.seekTo(positionMs.coerceAtLeast(0L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
    }

    /**
     * A view becomes current when it reports mediaReady or playing, and it stays current for its
     * other events. The listener receives every event, whether or not it comes from the current
     * view. The ticker is removed and then posted, so only one copy ever runs, whenever the
     * current view reports playing. It stops on a non-playing playbackChange, on playbackEnd or on
     * error.
     */
    private fun handlePlayerEvent(view: LXMedia3PlayerView, event: Event) {
        if (event.playing || currentPlayer === view || (event.type == "mediaReady" && currentPlayer?.isPlaying != true)) {
            currentPlayer = view
        }
        eventListener?.invoke(event)
        if (event.playing && currentPlayer === view) {
            mainHandler.removeCallbacks(progressTicker)
            mainHandler.post(progressTicker)
        } else if (currentPlayer === view && (event.type == "playbackChange" || event.type == "playbackEnd" || event.type == "error")) {
            mainHandler.removeCallbacks(progressTicker)
        }
    }

    class LXMedia3PlayerView(
        context: Context,
        private val eventHandler: (LXMedia3PlayerView, Event) -> Unit,
    ) : FrameLayout(context), i_2 {
        /**
         * Built-in controls and the buffering spinner are turned off. The video is scaled to fit
         * inside the frame and keeps its aspect ratio.
         */
        private val playerView = PlayerView(context).apply {
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
        }
        private var player: ExoPlayer? = null
        private var source: String = ""
        /**
         * Decides only whether preparedListener is called on STATE_READY. a() sets it to true and
         * setSource sets it to false.
         */
        private var autoPlay: Boolean = true
        private var preparedListener: i_2.d_2? = null
        private var completionListener: i_2.a_2? = null
        private var errorListener: i_2.b_2? = null
        private var infoListener: i_2.c_2? = null
        private var videoSizeListener: i_2.e_2? = null

        private val playerListener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Both states emit playbackChange. The Event's playing field carries the new
                // state, and handlePlayerEvent uses it to start or stop the ticker.
                emitEvent(if (isPlaying) "playbackChange" else "playbackChange")
            }

            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    // STATE_READY is reached again after buffering or seeking, so mediaReady and
                    // the prepared callback can fire more than once for one source.
                    Player.STATE_READY -> {
                        if (autoPlay) {
                            preparedListener?.a(this@LXMedia3PlayerView)
                        }
                        emitEvent("mediaReady")
                    }

                    Player.STATE_ENDED -> {
                        emitEvent("playbackEnd")
                        completionListener?.a(this@LXMedia3PlayerView)
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // This goes straight to eventHandler instead of emitEvent, so an error is reported
                // even while source is empty. The message is empty when the exception has none.
                eventHandler.invoke(this@LXMedia3PlayerView, createEvent("error", error.message.orEmpty()))
                errorListener?.a(this@LXMedia3PlayerView, error.errorCode, 0)
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                videoSizeListener?.a(
                    this@LXMedia3PlayerView,
                    videoSize.width,
                    videoSize.height,
                )
            }
        }

        init {
            addView(
                playerView,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                ),
            )
        }

        /**
         * b() builds the ExoPlayer on first use. When the same source is set again and W1()
         * returns 1, the current media is left untouched. Otherwise the source is loaded without
         * looping.
         */
        fun setSource(context: Context, source: String) {
            b()
            if (this.source == source && player?.W1() == 1) {
                return
            }
            autoPlay = false
            prepareMedia(source, loop = false)
        }

        override fun a(context: Context, source: String, loop: Boolean) {
            b()
            autoPlay = true
            prepareMedia(source, loop)
        }

        /**
         * Builds the ExoPlayer only once, so playerListener is attached a single time. Later calls
         * return at once.
         */
        override fun b() {
            if (player != null) {
                return
            }
            val instance = ExoPlayer.Builder(context).build()
            instance.addListener(playerListener)
            playerView.player = instance
            player = instance
        }

        override fun start() {
            player?.play()
        }

        override fun pause() {
            player?.pause()
        }

        override fun resume() {
            player?.play()
        }

        /**
         * Negative positions become 0. A progress event is emitted right away, so listeners see
         * the seek without waiting for the ticker.
         */
        override fun seekTo(positionMs: Int) {
            player?.seekTo(positionMs.coerceAtLeast(0).toLong())
            emitEvent("progress")
        }

        /**
         * Clearing source silences emitEvent until new media is prepared. The ExoPlayer itself is
         * kept.
         */
        override fun reset() {
            player?.clearMediaItems()
            source = ""
        }

        override fun stop() {
            player?.stop()
        }

        /**
         * player is set to null, so a later b() builds a fresh ExoPlayer and the view can be used
         * again.
         */
        override fun release() {
            playerView.player = null
            player?.stop()
            player?.removeListener(playerListener)
            player?.release()
            player = null
        }

        override fun getCurrentPosition(): Long = player?.currentPosition?.coerceAtLeast(0L) ?: 0L

        /**
         * ExoPlayer reports C.TIME_UNSET, a negative value, while the duration is unknown. takeIf
         * maps that value and 0 to 0.
         */
        override fun getDuration(): Long = player?.duration?.takeIf { it > 0 } ?: 0L

        override fun isPlaying(): Boolean = player?.isPlaying == true

        override fun setOnPreparedListener(listener: i_2.d_2?) {
            preparedListener = listener
        }

        override fun setOnCompletionListener(listener: i_2.a_2?) {
            completionListener = listener
        }

        override fun setOnErrorListener(listener: i_2.b_2?) {
            errorListener = listener
        }

        override fun setOnInfoListener(listener: i_2.c_2?) {
            infoListener = listener
        }

        override fun setOnVideoSizeChangedListener(listener: i_2.e_2?) {
            videoSizeListener = listener
        }

        /**
         * source is recorded even when player is null, so events still carry it. Both callers run
         * b() first. REPEAT_MODE_ONE loops the single item.
         */
        private fun prepareMedia(source: String, loop: Boolean) {
            this.source = source
            player?.let { exoPlayer ->
                exoPlayer.repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                exoPlayer.setMediaItem(MediaItem.fromUri(toUri(source)))
                exoPlayer.prepare()
            }
        }

        private fun toUri(source: String): Uri {
            return when {
                PathTypes.isNetworkPath(source) || PathTypes.isContentPath(source) -> Uri.parse(source)
                source.startsWith("file://") -> Uri.parse(source)
                else -> Uri.fromFile(File(source))
            }
        }

        /**
         * Public so that the engine's ticker can call it. An empty source means nothing is loaded,
         * so no event is sent.
         */
        fun emitEvent(type: String) {
            if (source.isEmpty()) {
                return
            }
            eventHandler.invoke(this, createEvent(type))
        }

        private fun createEvent(type: String, message: String = ""): Event {
            return Event(
                type = type,
                path = source,
                positionMs = currentPosition,
                durationMs = duration,
                bufferedMs = player?.bufferedPosition?.coerceAtLeast(0L) ?: 0L,
                playing = isPlaying,
                message = message,
            )
        }
    }

    private companion object {
        /**
         * Sets the ticker period, which gives four progress events per second while playing.
         */
        const val PROGRESS_INTERVAL_MS = 250L
    }
}
