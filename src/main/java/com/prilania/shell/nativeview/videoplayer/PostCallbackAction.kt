/*
 * Runs an arbitrary callback on the player, directly when its view is attached, otherwise through
 * a CallbackActionAttachListener on the next attach.
 */
package com.prilania.shell.nativeview.videoplayer

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

// Invokes the callback right away if the player is attached, otherwise once it gets attached.
internal class PostCallbackAction(
    private val player: LXRNVideoPlayer,
    private val callback: (LXRNVideoPlayer) -> Unit
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307008133, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (player.isAttachedToWindow) {
            // The callback runs synchronously inside run, on the caller's thread, with the same
            // player instance the action was built with.
            callback(player)
        } else {
            player.addOnAttachStateChangeListener(
                CallbackActionAttachListener(player, callback)
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
