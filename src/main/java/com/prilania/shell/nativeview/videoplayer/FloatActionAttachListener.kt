/*
 * Waits for the player view's next attach, then removes itself and calls applySpeed with the
 * stored float, so the speed is applied once.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class FloatActionAttachListener(
    private val player: LXRNVideoPlayer,
    private val value: Float
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008119, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        // The removal comes before applySpeed, so the listener is gone even if applySpeed throws.
        player.removeOnAttachStateChangeListener(this)
        player.applySpeed(value)
    }

    override fun onViewDetachedFromWindow(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 307008120, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    companion object {
        /**
         * Nullable static read by PatchProxy.proxy in every method here; it starts null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
