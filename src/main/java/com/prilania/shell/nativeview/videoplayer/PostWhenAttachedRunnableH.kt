/*
 * Seeks the player to the captured position now if it is attached, else hands that position to a
 * listener that seeks on attach.
 */
package com.prilania.shell.nativeview.videoplayer

class PostWhenAttachedRunnableH(private val player: LXRNVideoPlayer,
                                private val position: Int) : Runnable {
  override fun run() {
    if (player.isAttachedToWindow) {
      player.seekToPosition(position)
    } else {
      player.addOnAttachStateChangeListener(PostWhenAttachedListenerH(player, position))
    }
  }
}
