/*
 * Defers a resize-mode string until the player view is next attached to a window, then applies it
 * once through setResizeModeValue and unregisters.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class StringActionAttachListener(
    private val player: LXRNVideoPlayer,
    private val value: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008116, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Unregistering first keeps it one-shot, so a later reattach cannot reapply this value
        // over one set since.
        player.removeOnAttachStateChangeListener(this)
        player.setResizeModeValue(value)
    }

    /**
     * No work on detach; the listener stays registered until an attach fires.
     */
    override fun onViewDetachedFromWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008117, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
