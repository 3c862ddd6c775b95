/*
 * Marks that the mini-app config could not be fetched and the shell fell back to its cache.
 */
package zj

import com.prilania.android.tracker.TrackerManager

object MiniAppFallback {
    @JvmStatic
    fun markFallback() {
        TrackerManager.getInstance().trackEventKey("miniapp_config_fallback")
    }
}
