/*
 * One-shot attach listener paired with PostResetAction: on the player view's first attach after
 * registration it unregisters and calls preparePlayer.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class ResetActionAttachListener(
    private val player: LXRNVideoPlayer
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008122, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Removing itself first stops preparePlayer from running again on every later attach of
        // the same view.
        player.removeOnAttachStateChangeListener(this)
        player.preparePlayer()
    }

    /**
     * Detach does nothing, so a detach before the first attach leaves it waiting.
     */
    override fun onViewDetachedFromWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008123, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
