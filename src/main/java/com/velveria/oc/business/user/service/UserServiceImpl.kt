/*
 * An ARouter-registered user service that forwards session changes to UserSessionManager and other
 * helpers. The two session methods log a marker, call the manager, and on an exception print the
 * stack trace; they rethrow only in debug mode. logout(callback) launches a main-thread coroutine
 * that reads the login flag, uploads the push id and passes a completion lambda to the session
 * helper.
 */
package com.velveria.oc.business.user.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.jalsania.base.base.BaseApplication
import com.business.usercomponent.helper.UserSessionManager as UserHelper
import com.velveria.oc.m01.common.router.service.UserService
import com.velveria.oc.m01.model.UserManager
import com.prilania.android.util.android.AppContextHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import logging3.AppLogger

import org.simple.eventbus.EventBus

@Route(path = "/usernew/user/userService")
class UserServiceImpl : UserService {

    companion object {
        const val TAG = "UserServiceImpl"

        /**
         * Runs a non-null callback first, then posts an EventBus event tagged "SIGN_OUT" with an
         * empty payload, but only when isLogout is true.
         */
        private fun invokeCallbackAndNotify(callback: (() -> Unit)?, isLogout: Boolean) {
            callback?.invoke()
            if (isLogout) {
                EventBus.getDefault().post("", "SIGN_OUT")
            }
        }
    }

    override fun init(context: Context) {
        super.init(context)
    }

    override fun login() {
        AppLogger.infoFormat("login")
    }

    override fun logout() {
        try {
            AppLogger.infoFormat("_loginEvnet");
            UserSessionManager.onLogin()
        } catch (e: Exception) {
            e.printStackTrace();
            // Rethrowing in debug makes failures surface during development, while release builds
            // continue after the stack trace.
            if (AppContextHolder.isDebugMode()) {
                throw e;
            }
        }
    }

    override fun clearSession() {
        try {
            AppLogger.infoFormat("_logoutEvnet");
            UserSessionManager.onLogout()
        } catch (e: Exception) {
            e.printStackTrace();
            if (AppContextHolder.isDebugMode()) {
                throw e;
            }
        }
    }

    override fun logout(callback: (() -> Unit)?) {
        AppLogger.infoFormat("logout")
        try {
            MainScope().launch(Dispatchers.Main) {
                AppLogger.infoFormat("UserServiceImpl logout")
                // Read before the helper calls, so the event decision uses the login state as it
                // was when the coroutine started.
                val isLogout = UserManager.getInstance().getUserPreferences().isLogin()
                UserHelper.getInstance().uploadPushId(BaseApplication.getInstance())
                // The callback and sign-out event fire only when onLoginSuccess invokes this
                // lambda.
                UserHelper.getInstance().onLoginSuccess(BaseApplication.getInstance()) {
                    invokeCallbackAndNotify(callback, isLogout)
                }
            }
        } catch (error: Exception) {
            AppLogger.error(TAG, "logout error:$error")
        }
    }

}
