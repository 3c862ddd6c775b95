/*
 * Keeps one lazily created UnityPlayer behind a synchronized singleton accessor. takePlayer
 * creates the player on first use and marks it in use, offerPlayer stores a player and resets both
 * states, and markShown flags it as shown. Conflicts such as taking or showing twice are only
 * logged and never block the call.
 */
package com.prilania.android.rn.view.unity

import android.content.Context
import app.display2.DisplayModeHelper
import com.unity3d.player.UnityPlayer
import logging3.AppLogger

/**
 * Holds a single shared UnityPlayer and tracks its take/offer and show state.
 */
class UnityPlayerManager private constructor() {
    /**
     * playerState flips between "idle" and "use" on offer and take; usageState is set in markShown
     * and reset on offer.
     */
    private var playerState = STATE_IDLE
    /**
     * idle_use matches no STATE_ constant, so isShowing stays false until markShown.
     */
    private var usageState = "idle_use"

    private var player: UnityPlayer? = null

    private fun ensurePlayer(context: Context) {
        if (player == null) {
            DisplayModeHelper.addUnityArgs(context)
            player = UnityPlayer(context)
        }
    }

    fun destroyPlayer() {
        try {
            if (player != null) {
                player!!.destroy()
                // Clearing the field lets the next takePlayer build a fresh player, but an
                // exception from destroy leaves it set.
                player = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val isAvailable: Boolean
        get() = player == null || isShowing

    val isShowing: Boolean
        get() = usageState == "show"

    fun offerPlayer(player: UnityPlayer?) {
        // A null player is logged but still stored, so the next takePlayer creates a new one.
        if (player == null) {
            AppLogger.errorFormat("$TAG offer error. player is null")
        }

        this.playerState = "idle"
        this.usageState = "idle_use"
        this.player = player
    }

    fun markShown() {
        if (this.usageState == "show") {
            AppLogger.errorFormat("$TAG show error. stateUse:" + this.usageState)
        }
        this.usageState = "show"
    }

    fun takePlayer(context: Context): UnityPlayer {
        ensurePlayer(context)

        if ("use" == playerState) {
            AppLogger.errorFormat("$TAG take error. state:$playerState")
        }

        this.playerState = "use"
        return player!!
    }

    companion object {
        const val TAG: String = "LiUnityPlayerManager"
        private const val STATE_IDLE = "idle"
        private const val STATE_USE = "use"
        private const val STATE_SHOW = "show"

        private var instance: UnityPlayerManager? = null

        @JvmStatic
        val sharedInstance: UnityPlayerManager
            @Synchronized get() {
                if (instance == null) {
                    instance = UnityPlayerManager()
                }
                return instance!!
            }
    }
}
