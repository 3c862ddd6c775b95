/*
 * Static entry points for login screens: registration opens the login page with no register
 * parameters, and logout shows a routed dialog that receives the token.
 */
package com.business.usercomponent.ui.login

import com.alibaba.android.arouter.launcher.ARouter

object LoginNavigator {
    /**
     * 打开注册页
     */
    @JvmStatic
    fun openRegister() {
        LoginWebHelper.openLoginPage(null, null, null);
    }

    /**
     * 显示登出对话框
     *
     * @param token 传给对话框页面的参数
     */
    @JvmStatic
    fun showLogoutDialog(token: String?) {
        ARouter.getInstance()
                .build("/userLib/account_logout_dialog_activity")
                .withString("parameter1", token)
                .navigation()
    }
}
