/*
 * Router interceptor that diverts navigation to the login path into LoginWebHelper, passing three
 * register extras, while every other route continues unchanged.
 */
package com.business.usercomponent.util

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.business.usercomponent.ui.login.LoginWebHelper

@Interceptor(name = "user_login", priority = 2)
class UserLoginInterceptorImpl : IInterceptor {

    override fun init(context: Context?) {

    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        if ("/usernew/login/main" == postcard?.path) {
            // Interrupting first stops the router from opening the login route itself, and the
            // login page is then opened directly.
            callback?.onInterrupt(null)
            LoginWebHelper.openLoginPage(
                postcard.extras.getString("registerActionCode")
                    , postcard.extras.getString("registerPageUrl")
                    , postcard.extras.getString("registerClickEvent")
            )
        } else {
            // A null postcard also lands here because the path comparison fails, and it is passed
            // on as-is.
            callback?.onContinue(postcard)
        }
    }
}
