/*
 * Attach listener that hands a playback speed to an LXRNVideoPlayer the first time the view is
 * attached, used by SetSpeedWhenAttached for players that are not yet in a window.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class SpeedAttachListener(
    private val player: LXRNVideoPlayer,
    private val speed: Float
) : View.OnAttachStateChangeListener{

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onViewAttachedToWindow(v: View) {
        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 307008158, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) return
        player.removeOnAttachStateChangeListener(this)
        player.setSpeed(speed)
    }

    /**
     * Detach is only passed to PatchProxy; the listener stays registered until the next attach.
     */
    override fun onViewDetachedFromWindow(v: View) {
        PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 307008159, arrayOf<Class<*>>(View::class.java), Void.TYPE)
    }

}
