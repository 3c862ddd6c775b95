/*
 * Sets a playback speed on an LXRNVideoPlayer, immediately when it is attached to a window and
 * otherwise through a SpeedAttachListener added for the next attach.
 */
package com.prilania.shell.nativeview.videoplayer

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class SetSpeedWhenAttached(
    private val player: LXRNVideoPlayer,
    private val speed: Float
) : Runnable{

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307008160, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
        if (player.isAttachedToWindow) {
            player.setSpeed(speed)
        } else {
            // Each detached run adds its own listener; all of them fire on the next attach.
            player.addOnAttachStateChangeListener(SpeedAttachListener(player, speed))
        }
    }

}
