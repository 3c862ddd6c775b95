/*
 * Runs a one-shot action the first time a video's progress advances during playback rather than
 * through a user drag. bindProgressCallback registers a ProgressListener on the VideoSeekWidget.
 * The listener ignores zero progress and user-driven changes. On the first positive progress not
 * caused by the user, it unregisters itself and then invokes the action. Start and stop tracking
 * events are ignored.
 */
package com.velveria.oc.m01.business.community.util

import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.DetailGSYVideoPlayer
import com.velveria.oc.m01.view.gui.home.video.widget.VideoSeekWidget
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger

class VideoSeekBinder {

    fun bindProgressCallback(
        view: DetailGSYVideoPlayer,
        layout: VideoSeekWidget,
        action: (() -> Unit)?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, layout, action),
                this,
                VideoSeekBinder.changeQuickRedirect,
                false,
                5001426,
                arrayOf(
                    DetailGSYVideoPlayer::class.java,
                    VideoSeekWidget::class.java,
                    Function0::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Each call adds a new listener, so binding twice on one widget can run the action twice.
        layout.addVideoSeekListener(ProgressListener(layout, action))
    }

    class ProgressListener(
        private val mWidget: VideoSeekWidget,
        private val mAction: (() -> Unit)?
    ) : VideoSeekWidget.VideoSeekListener {
        override fun onStartTracking() {
        }

        override fun onStopTracking() {
        }

        override fun onProgressChanged2(progress: Int, fromUser: Boolean) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        Integer.valueOf(progress),
                        (if (fromUser) 1 else 0).toByte()
                    ),
                    this,
                    ProgressListener.changeQuickRedirect,
                    false,
                    5001425,
                    arrayOf(
                        Integer.TYPE,
                        java.lang.Boolean.TYPE
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Every progress callback is logged, including the ones filtered out below.
            AppLogger.log(
                String.format(
                    "VideoBrowseEvent onProgressChanged>>progress:%s,fromUser:%s",
                    progress,
                    fromUser
                )
            )
            // Example: progress 0 during playback, or any progress while fromUser is true, keeps
            // the listener waiting. Progress 5 during playback passes through.
            if (progress <= 0 || fromUser) {
                return
            }
            // The listener is removed before the action runs, so later progress events no longer
            // reach it and it does not repeat the action.
            mWidget.removeVideoSeekListener(this)
            mAction?.invoke()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
