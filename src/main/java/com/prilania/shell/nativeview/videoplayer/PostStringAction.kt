/*
 * Passes a string resize-mode value to the player's setResizeModeValue, at once if the view is
 * attached, otherwise on its next attach through a StringActionAttachListener.
 */
package com.prilania.shell.nativeview.videoplayer

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

// Applies the value right away if the player is attached, otherwise once it gets attached.
internal class PostStringAction(
    private val player: LXRNVideoPlayer,
    private val value: String
) : Runnable {
    override fun run() {
        // If PatchProxy.proxy reports isSupported, run returns early and the value is neither
        // applied nor deferred.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307008118, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (player.isAttachedToWindow) {
            player.setResizeModeValue(value)
        } else {
            player.addOnAttachStateChangeListener(
                StringActionAttachListener(
                    player,
                    value
                )
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
