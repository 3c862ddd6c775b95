/*
 * Sets the player's isMuted to a fixed value: at once when the view is attached to a window,
 * otherwise by registering a BoolActionAttachListener that applies it on the next attach.
 */
package com.prilania.shell.nativeview.videoplayer

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

// Applies the value right away if the player is attached, otherwise once it gets attached.
internal class PostBoolAction(
    private val player: LXRNVideoPlayer,
    private val value: Boolean
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307008115, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (player.isAttachedToWindow) {
            player.isMuted = value
        } else {
            // Each run while detached adds a separate listener, and nothing here deduplicates
            // them.
            player.addOnAttachStateChangeListener(
                BoolActionAttachListener(player, value)
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
