/*
 * Waits for the player view to attach, then unregisters and calls playIfReady once;
 * PostPauseAction registers it while the view is detached.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class PauseActionAttachListener(
    private val player: LXRNVideoPlayer
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008128, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Removing itself before the call keeps playIfReady from firing on each later reattach.
        player.removeOnAttachStateChangeListener(this)
        player.playIfReady()
    }

    /**
     * Detach has no effect, so the pending call survives detaches.
     */
    override fun onViewDetachedFromWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008129, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
