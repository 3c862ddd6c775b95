package com.velveria.oc.m01.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.model.UserManager

/**
 * Runs before the user module's interceptor (priority 2): a page whose route carries the
 * [NEED_LOGIN] extra flag opens only for a signed-in user; otherwise the navigation stops and the
 * login page ("/usernew/login/main") opens instead.
 */
@Interceptor(name = "login", priority = 1)
class LoginInterceptorImpl : IInterceptor {

    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        val extra = postcard?.extra ?: Int.MIN_VALUE
        // Int.MIN_VALUE is the generated tables' "no extras".
        val needLogin = extra != Int.MIN_VALUE && extra and NEED_LOGIN != 0
        if (needLogin && !UserManager.getInstance().userPreferences.isLogin()) {
            callback?.onInterrupt(IllegalStateException("login required: ${postcard?.path}"))
            ARouter.getInstance().build(LOGIN_PATH).navigation()
        } else {
            callback?.onContinue(postcard)
        }
    }

    companion object {
        const val NEED_LOGIN = 1
        const val LOGIN_PATH = "/usernew/login/main"
    }
}
