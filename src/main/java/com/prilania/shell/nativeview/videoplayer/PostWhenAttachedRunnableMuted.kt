/*
 * Applies the captured muted flag now if the player is attached, else hands it to a listener that
 * applies it on attach.
 */
package com.prilania.shell.nativeview.videoplayer

class PostWhenAttachedRunnableMuted(private val player: LXRNVideoPlayer,
                                    private val muted: Boolean) : Runnable {
  override fun run() {
    if (player.isAttachedToWindow) {
      player.setMuted(muted)
    } else {
      player.addOnAttachStateChangeListener(PostWhenAttachedListenerMuted(player, muted))
    }
  }
}
