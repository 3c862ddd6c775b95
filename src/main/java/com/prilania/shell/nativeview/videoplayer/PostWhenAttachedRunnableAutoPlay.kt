/*
 * Applies the captured autoplay flag now if the player is attached, else hands it to a listener
 * that applies it on attach.
 */
package com.prilania.shell.nativeview.videoplayer

class PostWhenAttachedRunnableAutoPlay(private val player: LXRNVideoPlayer,
                                       private val autoPlay: Boolean) : Runnable {
  override fun run() {
    if (player.isAttachedToWindow) {
      player.setAutoPlay(autoPlay)
    } else {
      player.addOnAttachStateChangeListener(PostWhenAttachedListenerAutoPlay(player, autoPlay))
    }
  }
}
