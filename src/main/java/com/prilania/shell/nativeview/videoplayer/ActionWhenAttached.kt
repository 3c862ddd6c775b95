/*
 * Runnable that calls stopPlayback on an LXRNVideoPlayer now if attached, or defers that call to
 * an ActionAttachListener until the next attach.
 */
package com.prilania.shell.nativeview.videoplayer

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class ActionWhenAttached(
    private val player: LXRNVideoPlayer,
) : Runnable{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307008166, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
        if (player.isAttachedToWindow) {
            player.stopPlayback()
        } else {
            // Nothing stops here while detached; the stop happens only once the view is attached.
            player.addOnAttachStateChangeListener(ActionAttachListener(player))
        }
    }

}
