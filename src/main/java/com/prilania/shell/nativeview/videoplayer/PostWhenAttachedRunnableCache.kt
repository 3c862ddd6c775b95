/*
 * Applies the captured cache flag now if the player is attached, else hands it to a listener that
 * applies it on attach.
 */
package com.prilania.shell.nativeview.videoplayer

class PostWhenAttachedRunnableCache(private val player: LXRNVideoPlayer,
                                    private val cache: Boolean) : Runnable {
  override fun run() {
    if (player.isAttachedToWindow) {
      player.setCache(cache)
    } else {
      player.addOnAttachStateChangeListener(PostWhenAttachedListenerCache(player, cache))
    }
  }
}
