/*
 * Hands a float to the player's applySpeed, at once when the view is attached, otherwise on the
 * next attach through a FloatActionAttachListener.
 */
package com.prilania.shell.nativeview.videoplayer

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

// Applies the value right away if the player is attached, otherwise once it gets attached.
internal class PostFloatAction(
    private val player: LXRNVideoPlayer,
    private val value: Float
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307008121, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // isAttachedToWindow is read when run executes, not when the action was built, so running
        // it later sees the current state.
        if (player.isAttachedToWindow) {
            player.applySpeed(value)
        } else {
            player.addOnAttachStateChangeListener(
                FloatActionAttachListener(
                    player,
                    value
                )
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
