/*
 * Applies the captured loop flag now if the player is attached, else hands it to a listener that
 * applies it on attach.
 */
package com.prilania.shell.nativeview.videoplayer

class PostWhenAttachedRunnableLoop(private val player: LXRNVideoPlayer,
                                   private val loop: Boolean) : Runnable {
  override fun run() {
    if (player.isAttachedToWindow) {
      player.setLoop(loop)
    } else {
      player.addOnAttachStateChangeListener(PostWhenAttachedListenerLoop(player, loop))
    }
  }
}
