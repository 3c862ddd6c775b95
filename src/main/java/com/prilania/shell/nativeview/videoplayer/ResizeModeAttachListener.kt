/*
 * Waits for an LXRNVideoPlayer to enter a window, then applies the held resize mode once;
 * SetResizeModeWhenAttached registers it when the player is still detached.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class ResizeModeAttachListener(
    private val player: LXRNVideoPlayer,
    private val mode: String,
) : View.OnAttachStateChangeListener{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onViewAttachedToWindow(v: View) {
        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 307008155, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) return
        // Unregistering before applying means a later detach and reattach never sets this mode
        // again.
        player.removeOnAttachStateChangeListener(this)
        player.setResizeMode(mode)
    }

    override fun onViewDetachedFromWindow(v: View) {
        PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 307008156, arrayOf<Class<*>>(View::class.java), Void.TYPE)
    }

}
