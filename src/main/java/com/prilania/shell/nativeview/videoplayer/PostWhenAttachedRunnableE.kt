/*
 * Restarts the player now if it is attached to a window, else registers a listener to restart it
 * on attach.
 */
package com.prilania.shell.nativeview.videoplayer

class PostWhenAttachedRunnableE(private val player: LXRNVideoPlayer) : Runnable {
  override fun run() {
    if (player.isAttachedToWindow) {
      player.restart()
    } else {
      player.addOnAttachStateChangeListener(PostWhenAttachedListenerE(player))
    }
  }
}
