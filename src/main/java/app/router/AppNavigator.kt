/*
 * Static entry points that forward page routes and URLs to the application's default route
 * manager; openPage passes null for both extra arguments.
 */
package app.router

import android.content.Context
import com.jalsania.base.base.BaseApplication

object AppNavigator {

    @JvmStatic
    fun openPage(context: Context, path: String?) {
        BaseApplication.defaultManager.jumpByRoute(context, path, null, null)
    }

    @JvmStatic
    fun openUrl(url: String?) {
        BaseApplication.defaultManager.openRoute(url)
    }

}
