/*
 * Stops playback of an LXRNVideoPlayer on the first attach to a window, serving ActionWhenAttached
 * when the player was detached; it carries no data beyond the player.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class ActionAttachListener(
    private val player: LXRNVideoPlayer
) : View.OnAttachStateChangeListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onViewAttachedToWindow(v: View) {
        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 307008164, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) return
        // The listener removes itself before stopping, so only the first attach triggers
        // stopPlayback.
        player.removeOnAttachStateChangeListener(this)
        player.stopPlayback()
    }

    override fun onViewDetachedFromWindow(v: View) {
        PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 307008165, arrayOf<Class<*>>(View::class.java), Void.TYPE)
    }

}
