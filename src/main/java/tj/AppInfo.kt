/*
 * What the React shell asks of the host app (LXReactAppImpl): its version and build, environment
 * and data region, localized strings, the top activity, toasts, alerts, a loading indicator,
 * native events, cache size and clearing, and document previews.
 */
package tj

import android.app.Activity
import com.prilania.shell.react.EnvType
import org.json.JSONObject
import vn.Action

interface AppInfo {
    fun versionName(): String?
    fun buildVersion(): String?
    fun environment(): EnvType?
    fun dataRegion(): String?

    /** The account's country code, e.g. "CN". */
    val countryCode: String?
    fun getLocalizedString(key: String): String?
    fun showToast(model: ToastRequest, activity: Activity?)
    fun showAlert(model: AlertRequest, activity: Activity?)

    /** The activity on top, for dialogs. */
    val currentActivity: Activity?

    /** Shows the loading indicator; invoking the returned action dismisses it. */
    fun enableLoading(): Action<Unit>

    /** One callback per event name; postEvent reaches it and the EventBus subscribers of that tag. */
    fun addEventListener(name: String, callback: (String, JSONObject) -> Unit)
    fun removeEventListener(name: String)
    fun postEvent(name: String, data: JSONObject)

    /** Answers { cacheBytes, appBytes }. */
    fun getCacheInfo(callback: (JSONObject?, Throwable?) -> Unit)
    fun clearCache(options: JSONObject, callback: (Boolean?, Throwable?) -> Unit)

    /** True when the host shows the document (queued on the UI thread). */
    fun openDocument(model: DocumentRequest, activity: Activity?): Boolean
}
