/*
 * Applies the stored loop flag on the player's next attach, unregistering before applying so this
 * listener sets the flag only once.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View

class PostWhenAttachedListenerLoop(private val player: LXRNVideoPlayer,
                                   private val loop: Boolean) : View.OnAttachStateChangeListener {
  override fun onViewAttachedToWindow(view: View) {
    player.removeOnAttachStateChangeListener(this)
    player.setLoop(loop)
  }

  override fun onViewDetachedFromWindow(view: View) {}
}
