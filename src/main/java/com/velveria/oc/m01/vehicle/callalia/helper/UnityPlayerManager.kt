/*
 * Keeps one shared UnityPlayer for the process and tracks two string states: whether a caller has
 * taken the player and whether it is being shown. take creates the player on first use, marks it
 * in use and returns it. show marks it displayed, offerPlayer hands a player back and resets both
 * states, and destroy releases the player. Misuse, such as taking twice in a row or showing twice,
 * is only logged and never refused.
 */
package com.velveria.oc.m01.vehicle.callalia.helper

import android.content.Context
import com.velveria.car.utils.ResourceCacheManager
import com.unity3d.player.UnityPlayer
import app.display2.DisplayModeHelper
import logging3.AppLogger

class UnityPlayerManager private constructor() {

    companion object {
        private const val STATE_IDLE = "idle"
        private const val STATE_USE = "use"
        private const val STATE_SHOW = "show"
        const val TAG = "LiUnityPlayerManager"
        const val TIMEOUT_MS = 10_000L

        // 单例对象
        private var singleton: UnityPlayerManager? = null

        @JvmStatic
        val instance: UnityPlayerManager
            /**
             * The getter is synchronized, so concurrent first calls still create just one manager.
             */
            @Synchronized get() {
                if (singleton == null) {
                    singleton = UnityPlayerManager()
                }
                return singleton!!
            }
    }

    fun destroy() {
        try {
            unityPlayer?.let {
                it.destroy()
                // Clearing the reference lets the next take build a fresh player through
                // initPlayer.
                unityPlayer = null
            }
            // This key is the same text as TAG.
            ResourceCacheManager.getInstance().cancelTask("LiUnityPlayerManager")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 初始化
    private fun initPlayer(context: Context) {
        if (unityPlayer == null) {
            // Display arguments are added before the player is constructed, so they are in place
            // when UnityPlayer(context) runs.
            DisplayModeHelper.addUnityArgs(context)
            unityPlayer = UnityPlayer(context)
        }
    }

    fun isAvailable(): Boolean {
        // True when no player exists yet or when the current one is already shown.
        return unityPlayer == null || isShowing()
    }

    fun isShowing(): Boolean {
        return displayState === STATE_SHOW
    }

    fun offerPlayer(player: UnityPlayer?) {
        if (player == null) {
            AppLogger.errorFormat("$TAG offer error. player is null")
        }
        // Both states reset whatever player is passed in, including null, which is logged and then
        // stored.
        playerState = STATE_IDLE
        displayState = "idle_use"
        unityPlayer = player
    }

    fun pause() {
        unityPlayer?.pause()
    }

    fun show() {
        if (STATE_SHOW == displayState) {
            AppLogger.errorFormat("$TAG show error. stateUse:$displayState")
        }
        displayState = STATE_SHOW
    }

    fun take(context: Context): UnityPlayer {
        initPlayer(context)
        if (STATE_USE == playerState) {
            AppLogger.errorFormat("$TAG take error. state:$playerState")
        }

        playerState = STATE_USE
        // initPlayer has just run, so the player is non-null here.
        return unityPlayer!!
    }

    // 播放器使用状态
    private var playerState = STATE_IDLE

    // 拿到播放器后是否显示状态
    private var displayState = "idle_use"

    private var unityPlayer: UnityPlayer? = null

}
