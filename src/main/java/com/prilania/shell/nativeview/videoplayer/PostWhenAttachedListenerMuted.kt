/*
 * Applies the stored muted flag on the player's next attach, unregistering before applying so this
 * listener sets the flag only once.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View

class PostWhenAttachedListenerMuted(private val player: LXRNVideoPlayer,
                                    private val muted: Boolean) : View.OnAttachStateChangeListener {
  override fun onViewAttachedToWindow(view: View) {
    player.removeOnAttachStateChangeListener(this)
    player.setMuted(muted)
  }

  override fun onViewDetachedFromWindow(view: View) {}
}
