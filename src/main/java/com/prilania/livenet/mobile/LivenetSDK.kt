/*
 * Brings the FFI runtime up in two stages and forwards logging settings to LogControl. init first
 * runs a synchronous local preparation with the trimmed appId and the config flattened to a string
 * map. It then marks SdkRuntime ready and launches the background bootstrap on a shared scope.
 * isReady can therefore report true before that bootstrap finishes.
 */
package com.prilania.livenet.mobile

import android.util.Log
import com.prilania.livenet.mobile.ffi.LogException
import com.prilania.livenet.mobile.ffi.livenetPrepareLocalReady
import com.prilania.livenet.mobile.ffi.livenetRunBackgroundBootstrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LivenetSDK private constructor() {
    companion object {
        private const val TAG = "LivenetSDK"
        /**
         * SupervisorJob stops one failed child from cancelling the scope, so later launches still
         * run, and Dispatchers.Default keeps the bootstrap off the caller's thread.
         */
        private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        fun getScope(): CoroutineScope = scope

        @JvmStatic
        fun isReady(): Boolean = SdkRuntime.isReady()

        @JvmStatic
        fun init(
            appId: String,
            jwt: String? = null,
            cloudConnectionExtra: String? = null,
            config: SdkConfig,
        ) {
            val cfg = config.toMap()
            // If this throws, for example on a blank appId, markReady is never reached and no
            // bootstrap is launched.
            prepareLocal(appId, cloudConnectionExtra, cfg)
            SdkRuntime.markReady()
            // The bootstrap runs in the background; failures are only logged.
            getScope().launch {
                try {
                    livenetRunBackgroundBootstrap(jwt, cloudConnectionExtra, cfg)
                    Log.i(TAG, "init background bootstrap finished")
                } catch (t: Throwable) {
                    Log.e(TAG, "init background bootstrap failed", t)
                }
            }
        }

        @JvmStatic
        fun initWithConfigure(
            appId: String,
            jwt: String? = null,
            cloudConnectionExtra: String? = null,
            configure: SdkConfig.() -> Unit,
        ) {
            val config = SdkConfig()
            // The lambda edits a freshly constructed SdkConfig, so any field it leaves alone keeps
            // its constructor value.
            config.configure()
            init(appId, jwt, cloudConnectionExtra, config)
        }

        private fun prepareLocal(
            appId: String,
            cloudConnectionExtra: String?,
            cfg: Map<String, String>,
        ) {
            livenetPrepareLocalReady(requireNonEmpty("appId", appId), cloudConnectionExtra, cfg)
        }

        @JvmStatic
        fun setLogLevel(level: Int) {
            LogControl.setLevel(level)
        }

        @JvmStatic
        @Throws(LogException::class)
        fun setLogLevelByName(level: String) {
            LogControl.setLevelByName(level)
        }

        @JvmStatic
        fun enableModules(vararg modules: String) {
            LogControl.enableModules(modules.toList())
        }

        @JvmStatic
        @Throws(LogException::class)
        fun setLogger(logger: (level: String, levelCode: Int, message: String) -> Unit) {
            LogControl.setLogger(logger)
        }

        /**
         * Trims before checking, so null or "  " fails with "appId must not be empty." and " abc "
         * comes back as "abc".
         */
        private fun requireNonEmpty(name: String, value: String?): String {
            val text = value?.trim()
            require(!text.isNullOrEmpty()) { "$name must not be empty." }
            return text
        }
    }
}
