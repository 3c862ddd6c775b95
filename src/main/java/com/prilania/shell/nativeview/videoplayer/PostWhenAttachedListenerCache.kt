/*
 * Applies the stored cache flag on the player's next attach, unregistering before applying so this
 * listener sets the flag only once.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View

class PostWhenAttachedListenerCache(private val player: LXRNVideoPlayer,
                                    private val cache: Boolean) : View.OnAttachStateChangeListener {
  override fun onViewAttachedToWindow(view: View) {
    player.removeOnAttachStateChangeListener(this)
    player.setCache(cache)
  }

  override fun onViewDetachedFromWindow(view: View) {}
}
