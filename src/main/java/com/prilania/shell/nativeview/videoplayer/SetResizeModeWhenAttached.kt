/*
 * Runnable that sets a resize mode on an LXRNVideoPlayer now if it is in a window, or else defers
 * it to a ResizeModeAttachListener that fires on the next attach.
 */
package com.prilania.shell.nativeview.videoplayer

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class SetResizeModeWhenAttached(
    private val player: LXRNVideoPlayer,
    private val mode: String
) : Runnable{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        // A supported PatchProxy result skips the body.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307008157, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
        if (player.isAttachedToWindow) {
            player.setResizeMode(mode)
        } else {
            player.addOnAttachStateChangeListener(ResizeModeAttachListener(player, mode))
        }
    }

}
