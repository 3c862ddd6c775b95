/*
 * Calls the player's playIfReady at once when its view is attached, otherwise registers a
 * PauseActionAttachListener to call it on the next attach.
 */
package com.prilania.shell.nativeview.videoplayer

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

// Runs the action right away if the player is attached, otherwise once it gets attached.
internal class PostPauseAction(
    private val player: LXRNVideoPlayer
) : Runnable {
    override fun run() {
        // When PatchProxy.proxy reports isSupported, run exits before touching the player.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307008130, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (player.isAttachedToWindow) {
            player.playIfReady()
        } else {
            player.addOnAttachStateChangeListener(
                PauseActionAttachListener(player)
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
