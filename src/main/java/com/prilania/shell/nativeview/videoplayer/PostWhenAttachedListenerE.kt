/*
 * Performs a deferred restart on the player's next attach, removing itself first so later attaches
 * do not repeat it.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View

class PostWhenAttachedListenerE(private val player: LXRNVideoPlayer) : View.OnAttachStateChangeListener {
  override fun onViewAttachedToWindow(view: View) {
    player.removeOnAttachStateChangeListener(this)
    player.restart()
  }

  override fun onViewDetachedFromWindow(view: View) {}
}
