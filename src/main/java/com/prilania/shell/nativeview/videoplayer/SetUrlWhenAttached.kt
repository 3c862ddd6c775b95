/*
 * Runnable that gives an LXRNVideoPlayer a URL at once if it is in a window, else leaves a
 * UrlAttachListener to do so on attach.
 */
package com.prilania.shell.nativeview.videoplayer

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class SetUrlWhenAttached(
    private val player: LXRNVideoPlayer,
    private val url: String,
) : Runnable{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307008163, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
        // isAttachedToWindow is read when run executes, not when the Runnable is built.
        if (player.isAttachedToWindow) {
            player.setUrl(url)
        } else {
            player.addOnAttachStateChangeListener(UrlAttachListener(player, url))
        }
    }

}
