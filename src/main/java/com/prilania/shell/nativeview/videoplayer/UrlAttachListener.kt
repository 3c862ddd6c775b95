/*
 * Loads a URL into an LXRNVideoPlayer on its first attach to a window; SetUrlWhenAttached installs
 * it when the player is detached at call time.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class UrlAttachListener(
    private val player: LXRNVideoPlayer,
    private val url: String,
) : View.OnAttachStateChangeListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onViewAttachedToWindow(v: View) {
        // If PatchProxy says the call is supported, the URL is neither loaded nor the listener
        // removed.
        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 307008161, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) return
        player.removeOnAttachStateChangeListener(this)
        player.setUrl(url)
    }

    override fun onViewDetachedFromWindow(v: View) {
        PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 307008162, arrayOf<Class<*>>(View::class.java), Void.TYPE)
    }
}
