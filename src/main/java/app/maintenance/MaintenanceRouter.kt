/*
 * Opens a maintenance mini-app page for logged-in users and sends logged-out users to the login
 * route instead. The page URL is built from the carnum, pointcode and source entries and opened
 * through MiniAppRouter on the activity at the top of the stack.
 */
package app.maintenance

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.view.MiniAppRouter
import com.prilania.android.util.android.LXActivityStackManage

class MaintenanceRouter(val context: Context) : LoadingController(context) {

    fun navigate(param: Map<String, String>) {
        // 未登录时先跳转登录页
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            ARouter.getInstance().build("/usernew/login/main").navigation()
            // The parameters are not passed to login, so the page is not opened after signing in.
            return
        }
        openMaintenancePage(param)
    }

    private fun openMaintenancePage(map: Map<String, String>) {

        // Values are URL-encoded; a missing key becomes an empty value, for example
        // carnum=.
        val uri =
            "https://www.carmaker.example/miniapp/maintenance?&carnum=" + Uri.encode(map["carnum"].orEmpty()) + "&pointcode=" + Uri.encode(map["pointcode"].orEmpty()) + "&source=" + Uri.encode(map["source"].orEmpty())

        // Uses the top activity of the stack rather than the stored context.
        val miniAppRouter = MiniAppRouter(LXActivityStackManage.getInstance().topActivity)
        miniAppRouter.openRoute(uri)

    }

}
