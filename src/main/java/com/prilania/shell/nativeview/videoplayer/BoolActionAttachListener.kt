/*
 * One-shot attach listener that applies a stored muted value the first time the player view is
 * attached, then stops listening; PostBoolAction registers it.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class BoolActionAttachListener(
    private val player: LXRNVideoPlayer,
    private val value: Boolean
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008113, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Removing itself before acting keeps it one-shot; otherwise every later reattach would
        // set isMuted again.
        player.removeOnAttachStateChangeListener(this)
        player.isMuted = value
    }

    /**
     * Detach is ignored, so the listener survives detaches until an attach arrives.
     */
    override fun onViewDetachedFromWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008114, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
