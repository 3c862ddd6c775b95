/*
 * Provides an album picker's video playback on top of a Media3 ExoPlayer shown inside a PlayerView
 * with its built-in controls turned off. The engine returns a new player view for each request and
 * never supplies a controller. The view builds its ExoPlayer lazily the first time playback is set
 * up, and forwards the player's ready, ended, error and size events to whichever listener objects
 * were last registered. While no player exists, every query returns zero or false and every
 * command does nothing. After release the player is dropped, so the next setup builds a fresh one.
 */
package com.prilania.shell.nativeview.album

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.luck.picture.lib.player.a_2
import com.luck.picture.lib.player.i_2
import engine.VideoEngine
import java.io.File
import util.UrlUtils

class LXAlbumVideoEngine : VideoEngine {
    override fun createPlayer(context: Context): i_2 {
        return LXAlbumMedia3PlayerView(context)
    }

    /**
     * Returning null means no controller is created; the player view also hides its own controls
     * and buffering indicator.
     */
    override fun createController(context: Context): a_2? {
        return null
    }

    class LXAlbumMedia3PlayerView(context: Context) : FrameLayout(context), i_2 {
        private val playerView: PlayerView = PlayerView(context)
        /**
         * Stays null until b() runs and again after release(), which is why every use below goes
         * through a safe call.
         */
        private var player: ExoPlayer? = null
        /**
         * Each listener may be null, in which case the matching player event is simply dropped.
         */
        private var completionListener: i_2.a_2? = null
        private var errorListener: i_2.b_2? = null
        private var preparedListener: i_2.d_2? = null
        private var infoListener: i_2.c_2? = null
        private var videoSizeListener: i_2.e_2? = null

        init {
            playerView.useController = false
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
        }

        private val playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // ExoPlayer can return to READY after rebuffering or a seek, so the prepared
                    // listener may be called more than once per source.
                    Player.STATE_READY -> preparedListener?.a(this@LXAlbumMedia3PlayerView)
                    // With REPEAT_MODE_ONE the player restarts instead of reaching ENDED, so
                    // completion is not reported while looping.
                    Player.STATE_ENDED -> completionListener?.a(this@LXAlbumMedia3PlayerView)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // Passes the Media3 error code as the second argument and always 0 as the third.
                errorListener?.a(this@LXAlbumMedia3PlayerView, error.errorCode, 0)
            }

            override fun onVideoSizeChanged(videoSize: androidx.media3.common.VideoSize) {
                // Media3 reports 0 x 0 while the size is unknown, and that value is passed on
                // unchanged.
                videoSizeListener?.a(this@LXAlbumMedia3PlayerView, videoSize.width, videoSize.height)
            }
        }

        /**
         * Runs after playerListener is initialised; the PlayerView fills the frame, and
         * RESIZE_MODE_FIT letterboxes the video inside it.
         */
        init {
            addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        // Remote and content URIs are parsed as they are; plain paths become file URIs.
        private fun toUri(path: String): Uri {
            return when {
                UrlUtils.isHttpUrl(path) || UrlUtils.isContentUri(path) -> Uri.parse(path)
                path.startsWith("file://") -> Uri.parse(path)
                else -> Uri.fromFile(File(path))
            }
        }

        /**
         * Reuses the existing player if there is one, so calling this again sets the repeat mode
         * and source on the same instance.
         */
        override fun a(context: Context, source: String, isLoop: Boolean) {
            b()
            player?.apply {
                repeatMode = if (isLoop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                v(MediaItem.fromUri(toUri(source)))
                prepare()
            }
        }

        /**
         * Returns early when a player exists, so repeated calls never register the listener twice.
         */
        override fun b() {
            if (player != null) {
                return
            }
            val exoPlayer = ExoPlayer.Builder(context).build()
            exoPlayer.addListener(playerListener)
            playerView.player = exoPlayer
            player = exoPlayer
        }

        override fun getCurrentPosition(): Long {
            return player?.currentPosition?.coerceAtLeast(0L) ?: 0L
        }

        override fun getDuration(): Long {
            // ExoPlayer reports a negative unset value until the duration is known, and takeIf
            // turns that into 0.
            return player?.duration?.takeIf { it > 0 } ?: 0L
        }

        override fun isPlaying(): Boolean {
            return player?.isPlaying == true
        }

        override fun pause() {
            player?.pause()
        }

        override fun release() {
            // Detaches the view and removes the listener before releasing, so no callbacks reach
            // listeners afterwards; clearing the field lets b() build a new player.
            playerView.player = null
            player?.removeListener(playerListener)
            player?.release()
            player = null
        }

        override fun reset() {
            player?.e0()
        }

        override fun resume() {
            player?.play()
        }

        override fun seekTo(msec: Int) {
            // Negative positions are clamped, so -500 seeks to 0.
            player?.seekTo(msec.coerceAtLeast(0).toLong())
        }

        override fun setOnCompletionListener(onCompletionListener: i_2.a_2?) {
            completionListener = onCompletionListener
        }

        override fun setOnErrorListener(onErrorListener: i_2.b_2?) {
            errorListener = onErrorListener
        }

        override fun setOnInfoListener(onInfoListener: i_2.c_2?) {
            infoListener = onInfoListener
        }

        override fun setOnPreparedListener(onPreparedListener: i_2.d_2?) {
            preparedListener = onPreparedListener
        }

        override fun setOnVideoSizeChangedListener(onVideoSizeChangeListener: i_2.e_2?) {
            videoSizeListener = onVideoSizeChangeListener
        }

        override fun start() {
            player?.play()
        }

        override fun stop() {
            player?.stop()
        }
    }
}
