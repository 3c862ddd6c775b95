/*
 * Reports the outcome of each bundle upgrade (download + verification) and each failed
 * verification as events.
 */
package zj

import com.prilania.android.tracker.TrackerManager

object BundleUpgradeRegistry {
    @JvmStatic
    fun notifyStatus(name: String, version: String, success: Boolean) {
        TrackerManager.getInstance().trackEventWithData(
            "miniapp_upgrade",
            mapOf("p1" to name, "p2" to version, "result" to if (success) "1" else "2")
        )
    }

    @JvmStatic
    fun notifyVerifyFailed(name: String, version: String) {
        TrackerManager.getInstance().trackEventWithData("miniapp_verify_failed", mapOf("p1" to name, "p2" to version))
    }
}
