/*
 * Applies the stored autoplay flag on the player's next attach, unregistering before applying so
 * this listener sets the flag only once.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View

class PostWhenAttachedListenerAutoPlay(private val player: LXRNVideoPlayer,
                                       private val autoPlay: Boolean) : View.OnAttachStateChangeListener {
  override fun onViewAttachedToWindow(view: View) {
    player.removeOnAttachStateChangeListener(this)
    player.setAutoPlay(autoPlay)
  }

  override fun onViewDetachedFromWindow(view: View) {}
}
