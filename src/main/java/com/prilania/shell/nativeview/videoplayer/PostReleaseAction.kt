/*
 * Calls releasePlayer on the player right away if its view is attached, otherwise defers it to the
 * next attach with a ReleaseActionAttachListener.
 */
package com.prilania.shell.nativeview.videoplayer

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

// Runs the action right away if the player is attached, otherwise once it gets attached.
internal class PostReleaseAction(
    private val player: LXRNVideoPlayer
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307008127, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (player.isAttachedToWindow) {
            player.releasePlayer()
        } else {
            // Two runs while detached register two listeners, so releasePlayer would run twice on
            // that attach.
            player.addOnAttachStateChangeListener(
                ReleaseActionAttachListener(player)
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
