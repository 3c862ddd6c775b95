/*
 * Resumes the player now if it is attached to a window, else registers a listener to resume it on
 * attach.
 */
package com.prilania.shell.nativeview.videoplayer

class PostWhenAttachedRunnableG(private val player: LXRNVideoPlayer) : Runnable {
  override fun run() {
    if (player.isAttachedToWindow) {
      player.resume()
    } else {
      player.addOnAttachStateChangeListener(PostWhenAttachedListenerG(player))
    }
  }
}
