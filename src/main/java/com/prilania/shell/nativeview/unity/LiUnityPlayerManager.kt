/*
 * Keeps one shared UnityPlayer and lends it to one user at a time. take builds the player on first
 * use and marks it in use, offer returns it and marks it idle, and destroy tears it down. From
 * construction onward, Unity messages are forwarded to LXRNUnityView.
 */
package com.prilania.shell.nativeview.unity

import android.content.Context
import com.velveria.oc.m01.business.unity.utils.UnityUtils
import com.velveria.oc.m01.lib.unity.UnityPlayerPlugin
import com.unity3d.player.UnityPlayer
import logging.Logger

class LiUnityPlayerManager private constructor() : UnityPlayerPlugin.OnUnityToNativeListener {
    private var unityPlayer: UnityPlayer? = null
    private var state = state_idle
    private var stateUse = "idle_use"

    /**
     * True when no player exists yet or once show has set stateUse to the show value.
     */
    fun initStatus(): Boolean {
        return unityPlayer == null || isStateUse
    }

    companion object {
        const val TAG = "LiUnityPlayerManager"

        /**
         * Synchronized so concurrent first calls build one manager, whose constructor registers it
         * as the Unity listener.
         */
        @Synchronized
    @JvmStatic
        fun getInstance(): LiUnityPlayerManager {
            if (mInstance == null) {
                mInstance = LiUnityPlayerManager()
            }
            return mInstance!!
        }

        private var mInstance: LiUnityPlayerManager? = null
        const val update_time = 10000L

        private const val state_idle = "idle"
        private const val state_use = "use"
        private const val state_show = "show"
    }

    init {
        UnityPlayerPlugin.setListener(this)
    }

    /**
     * Command-line arguments are applied before the first UnityPlayer is built, and later calls
     * reuse it.
     */
    private fun init(context: Context) {
        if (unityPlayer == null) {
            // 命令行参数相关配置, 在创建 UnityPlayer 之前设置
            UnityUtils.unityCommandLineArguments(context)
            unityPlayer = UnityPlayer(context)
        }
    }

    val isStateUse: Boolean get() = stateUse === state_show

    override fun onUnityToNative(msg: String?) {
        LXRNUnityView.dispatchUnityEvent(msg)
    }

    /**
     * Always returns the player, even when it is already in use; a repeated take only logs.
     */
    fun take(context: Context): UnityPlayer {
        this.init(context)
        if (state_use == state) {
            Logger.log(TAG, "LiUnityPlayerManager take error. state:${state}")
        }
        state = state_use
        return unityPlayer!!
    }

    /**
     * A null argument is logged but still stored, so the next take builds a fresh player.
     */
    fun offer(unityPlayer: UnityPlayer?) {
        if (unityPlayer == null) {
            Logger.log(TAG, "LiUnityPlayerManager offer error. player is null")
        }
        state = state_idle
        stateUse = "idle_use"
        this.unityPlayer = unityPlayer
    }

    fun show() {
        if (stateUse == state_show) {
            Logger.log(TAG, "LiUnityPlayerManager show error. stateUse:${stateUse}")
        }
        stateUse = state_show
    }

    /**
     * Also resets LXRNUnityView scene loads; with no player it does nothing, and exceptions are
     * printed.
     */
    fun destroy() {
        try {
            unityPlayer?.run {
                destroy()
                unityPlayer = null
                LXRNUnityView.resetSceneLoads()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
