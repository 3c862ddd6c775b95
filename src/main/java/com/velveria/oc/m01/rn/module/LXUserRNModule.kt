/*
 * A React Native bridge for user-session and settings actions. Token loss is rebroadcast on the
 * EventBus, logout is delegated to the routed UserService, and settings data is gathered from app
 * utilities. Promise-based methods resolve only inside the completion callback of the work they
 * start, so JavaScript waits for logout or cache cleaning to finish.
 */
package com.velveria.oc.m01.rn.module

import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.app.ReactActivityHelper
import com.velveria.oc.m01.business.user.setting.SettingUtils
import com.velveria.oc.m01.common.router.service.UserService
import com.velveria.oc.m01.component.RedPointManager
import com.jalsania.base.utils.DeviceUtils2
import com.facebook.fbreact.specs.NativeLXUserRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.prilania.android.apigetway.bean.TokenBean
import logging3.AppLogger
import org.simple.eventbus.EventBus

@ReactModule(name = "LXUserRNModule")
class LXUserRNModule(reactContext: ReactApplicationContext?) :
    NativeLXUserRNModuleSpec(reactContext) {

    private val TAG = "LXUserRNModule"


    override fun tokenInvalid(code: Double, message: String?) {
        AppLogger.warn(TAG, "send TOKEN_LOSE: LXUserRNModule tokenInvalid code:$code, message:$message")
        val tokenBean = TokenBean()
        // JavaScript numbers arrive as Double and are truncated, so 401.0 and 401.9 both become
        // 401.
        tokenBean.code = code.toInt()
        tokenBean.msg = message
        EventBus.getDefault().post(tokenBean, "TOKEN_LOSE")
    }

    override fun logout(promise: Promise?) {
        AppLogger.info(TAG, "LXUserRNModule logout")
        val userService = ARouter.getInstance().build("/usernew/user/userService")
            .navigation() as UserService
        // The promise resolves and activities other than the home activity are closed only after
        // the user service reports logout completion.
        userService.logout {
            promise?.resolve("")
            ReactActivityHelper.finishAllExceptHome()
            Unit
        }
    }

    override fun getSettingInfo(promise: Promise?) {
        AppLogger.info(TAG, "getSettingInfo>>")
        val appVersion = DeviceUtils2.getAppVersionName(M01Application.getInstance().applicationContext)
        val cacheSize = SettingUtils.getCacheSizeText()
        val hasRedPoint = RedPointManager.hasNickNameRed()
        // JavaScript reads these fixed keys: p1 is the app version name, p2 is the cache-size
        // text, and p3 is the nickname red-point flag.
        val map = Arguments.createMap().apply {
            putString("p1", appVersion)
            putString("p2", cacheSize)
            putBoolean("p3", hasRedPoint)
        }
        promise?.resolve(map)
    }

    override fun getSafeTokenByBiometric(
        biometricType: String?,
        businessIdType: String?,
        title: String?,
        promise: Promise?
    ) {
        AppLogger.warn(TAG, "getSafeTokenByBiometric>> biometricType:$biometricType,businessIdType:$businessIdType,title:$title")
    }

    override fun clearCache(promise: Promise?) {
        AppLogger.info(TAG, "clearCache>>")
        // Resolves with a fixed success message once cache cleaning calls back.
        SettingUtils.cleanCache {
            promise?.resolve("清除缓存成功")
        }
    }
}
