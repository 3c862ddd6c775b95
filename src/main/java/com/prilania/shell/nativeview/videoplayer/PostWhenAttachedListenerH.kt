/*
 * Performs a deferred seek to the stored position on the player's next attach, unregistering first
 * so the seek happens once.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View

class PostWhenAttachedListenerH(private val player: LXRNVideoPlayer,
                                private val position: Int) : View.OnAttachStateChangeListener {
  override fun onViewAttachedToWindow(view: View) {
    player.removeOnAttachStateChangeListener(this)
    player.seekToPosition(position)
  }

  override fun onViewDetachedFromWindow(view: View) {}
}
