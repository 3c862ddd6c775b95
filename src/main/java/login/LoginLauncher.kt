package login

import android.app.Activity
import app.router.RouterPaths
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject

/**
 * Opens the app's login page (/usernew/login/main, which the user-login interceptor turns into the web
 * login) with the register extras a route carries, and answers the route once the page is on its way.
 */
object LoginLauncher {

    fun launch(
        activity: Activity,
        completion: (JSONObject?, Throwable?) -> Unit,
        registerActionCode: String?,
        registerPageUrl: String?,
        registerClickEvent: String?,
        sourceUrl: String?,
    ) {
        ARouter.getInstance().build(RouterPaths.LoginPaths.loginMainPath)
            .withString(RouterPaths.RegisterKeys.registerActionCodeKey, registerActionCode)
            .withString(RouterPaths.RegisterKeys.registerPageUrlKey, registerPageUrl)
            .withString(RouterPaths.RegisterKeys.registerClickEventKey, registerClickEvent)
            .withString("source_url", sourceUrl)
            .navigation(activity, object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                    completion(JSONObject(), null)
                }

                // The login interceptor stops the route after it has opened the web login itself.
                override fun onInterrupt(postcard: Postcard?) {
                    completion(JSONObject(), null)
                }

                override fun onLost(postcard: Postcard?) {
                    completion(null, IllegalStateException("login page unavailable"))
                }
            })
    }
}
