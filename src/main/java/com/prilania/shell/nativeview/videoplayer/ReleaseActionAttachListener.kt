/*
 * Runs releasePlayer once, on the first attach of the player view after PostReleaseAction
 * registers it, and unregisters itself beforehand.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class ReleaseActionAttachListener(
    private val player: LXRNVideoPlayer
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008125, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Without this removal the listener would call releasePlayer on every future attach of the
        // view.
        player.removeOnAttachStateChangeListener(this)
        player.releasePlayer()
    }

    /**
     * Detach events are ignored; only an attach ends the wait.
     */
    override fun onViewDetachedFromWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008126, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
