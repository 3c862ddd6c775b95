/*
 * Holds a callback until the player view's next attach, then unregisters and invokes it with the
 * player, so it runs at most once per registration.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class CallbackActionAttachListener(
    private val player: LXRNVideoPlayer,
    private val callback: (LXRNVideoPlayer) -> Unit
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008131, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Because it unregisters before invoking, a callback that detaches and reattaches the view
        // cannot trigger itself again.
        player.removeOnAttachStateChangeListener(this)
        callback(player)
    }

    /**
     * Ignored; the callback stays pending across detaches.
     */
    override fun onViewDetachedFromWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008132, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
