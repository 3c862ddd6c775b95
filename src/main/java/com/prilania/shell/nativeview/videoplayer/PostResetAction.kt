/*
 * Calls the player's preparePlayer when the view is attached, or registers a
 * ResetActionAttachListener to call it on the next attach.
 */
package com.prilania.shell.nativeview.videoplayer

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

// Runs the action right away if the player is attached, otherwise once it gets attached.
internal class PostResetAction(
    private val player: LXRNVideoPlayer
) : Runnable {
    override fun run() {
        // A supported PatchProxy result ends run here, so neither preparePlayer nor the deferred
        // listener happens.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307008124, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (player.isAttachedToWindow) {
            player.preparePlayer()
        } else {
            player.addOnAttachStateChangeListener(
                ResetActionAttachListener(player)
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
