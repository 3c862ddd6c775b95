/*
 * What the React shell asks of the host app: its version and build, environment and data region,
 * localized strings, the top activity, toasts, alerts and a loading indicator.
 */
package tj

import android.app.Activity
import vn.Action

interface AppInfo {
    enum class Environment(val value: Int) { PRODUCTION(0), STAGING(1), TEST(2), DEVELOP(3) }

    fun versionName(): String?
    fun buildVersion(): String?
    fun environment(): Environment?
    fun dataRegion(): String?

    /** The account's country code, e.g. "CN". */
    val countryCode: String?
    fun localizedString(key: String): String?
    fun showToast(request: ToastRequest, activity: Activity?)
    fun showAlert(request: AlertRequest, activity: Activity?)

    /** The activity on top, for dialogs. */
    val currentActivity: Activity?

    /** Shows the loading indicator; invoking the returned action dismisses it. */
    fun enableLoading(): Action<Unit>
}
