/*
 * Sets up push delivery for the app in a fixed order. initCloudChannel creates the Android
 * notification channel, initialises the cloud push SDK and registers with it. On success,
 * PushRegisterCallback stores the service's deviceId as the push id in UserSessionManager.
 * initServerPush then sends that id to the backend with device, app and user details, and
 * registerVendors registers the five vendor channels. The stored push id is the shared state:
 * initServerPush reads it back and does nothing while it is empty. Failures of SDK registration
 * and of the backend request are only logged or ignored, with no retry.
 */
package com.velveria.oc.business.home.delegate

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.HonorRegister
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.register.MiPushRegister
import com.alibaba.sdk.android.push.register.OppoRegister
import com.alibaba.sdk.android.push.register.VivoRegister
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.DeviceUtils3
import com.jalsania.user.entity.requestbody.GetPushIdReq
import com.jalsania.user.entity.responsebody.GetPushIdRes
import com.business.usercomponent.helper.UserSessionManager
import com.velveria.oc.m01.R
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.businessutils.ScreenUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import settings.LocaleUtils

/**
 * 初始化云推送通道
 *
 * 获取 CloudPushService
 *
 * 向 CloudPushService 注册 CommonCallback 回调
 *
 * 获取推送通道唯一标识云推送通道的deviceId
 * ： 获取到的 pushId 用来调用 regiser 推送标识到后端
 *
 * 注册推送各个厂商的回调
 *
 */
object PushInitializer {

    /**
     * Passed to the PatchProxy.proxy calls of this object's own methods; the nested classes each
     * have their own field of this name.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Keeps the service and the application so the asynchronous success callback can read the
     * deviceId and continue the setup.
     */
    private class PushRegisterCallback(
        private val cloudPushService: CloudPushService,
        private val application: BaseApplication
    ) : CommonCallback {
        override fun onSuccess(response: String) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(response),
                    this,
                    changeQuickRedirect,
                    false,
                    5001086,
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            AppLogger.infoFormat("push register onSuccess:$response")
            val pushId = cloudPushService.deviceId
            // Storing the id first is required, because initServerPush reads it back from
            // UserSessionManager and returns early when it is empty.
            UserSessionManager.getInstance().setPushId(pushId)
            initServerPush(application)
            // Vendor channels are registered only after a successful cloud registration.
            registerVendors(application)
        }

        override fun onFailed(errorCode: String, errorMessage: String) {
            if (PatchProxy.proxy(
                    arrayOf(errorCode, errorMessage),
                    this,
                    changeQuickRedirect,
                    false,
                    5001087,
                    arrayOf(String::class.java, String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Failure is only logged: no push id is stored, and neither the backend request nor
            // vendor registration happens.
            AppLogger.infoFormat("push register onFailed:$errorCode,errorMessage:$errorMessage")
        }

        companion object {
            /**
             * Because this companion is nested in the class, the PatchProxy calls in onSuccess and
             * onFailed resolve to this field, not to the outer object's.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    fun initCloudChannel(application: BaseApplication) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(application),
                this,
                changeQuickRedirect,
                false,
                5001088,
                arrayOf<Class<*>?>(BaseApplication::class.java),
                Void::class.javaPrimitiveType!!
            ).isSupported
        ) {
            return
        }
        AppLogger.infoFormat("sdk init: cloud")
        // The channel is created before the SDK starts, and again on every call. For an id that
        // already exists, the system keeps the importance, light and vibration settings it already
        // has.
        createNotificationChannel(application)
        try {
            // An init exception is logged and setup continues, so getCloudPushService and register
            // below still run.
            PushServiceFactory.init(application)
        } catch (e1: Exception) {
            e1.printStackTrace()
            AppLogger.errorFormat("initCloudChannel " + e1.message)
        }
        val pushService = PushServiceFactory.getCloudPushService()
        pushService.setDebug(false)
        // register completes asynchronously through PushRegisterCallback; nothing after this line
        // waits for it.
        pushService.register(application, PushRegisterCallback(pushService, application))
    }

    /**
     * 初始化各个厂商的推送通道
     */
    private fun registerVendors(application: BaseApplication) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(application),
                this,
                changeQuickRedirect,
                false,
                5001089,
                arrayOf<Class<*>?>(BaseApplication::class.java),
                Void::class.javaPrimitiveType!!
            ).isSupported
        ) {
            return
        }
        AppLogger.errorFormat("SystemUtil.getDeviceBrand(): " + DeviceUtils3.getBrand())
        // All five vendor registrations run on every device; the brand is only logged and plays no
        // part in choosing among them.
        HonorRegister.register(application)
        MiPushRegister.register(application, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
        HuaWeiRegister.register(application)
        VivoRegister.register(application)
        OppoRegister.register(
            application,
            "YOUR_OPPO_PUSH_APP_KEY",
            "YOUR_OPPO_PUSH_APP_SECRET"
        )
    }

    private fun createNotificationChannel(application: BaseApplication) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(application),
                this,
                changeQuickRedirect,
                false,
                5001091,
                arrayOf<Class<*>?>(BaseApplication::class.java),
                Void::class.javaPrimitiveType!!
            ).isSupported
        ) {
            return
        }
        // 通知渠道的id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val id = application.getString(R.string.li_notification_id)
            val name = application.getString(R.string.li_notification_name)
            val description = application.getString(R.string.li_notification_desc)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(id, name, importance)
            // 配置通知渠道的属性
            mChannel.description = description
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true)
            // The pattern alternates off and on durations in milliseconds: a 100 ms wait, then 200
            // ms of vibration, and so on.
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            //最后在notificationmanager中创建该通知渠道
            mNotificationManager.createNotificationChannel(mChannel)
        }
    }

    fun initServerPush(application: BaseApplication?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(application),
                this,
                changeQuickRedirect,
                false,
                5001090,
                arrayOf<Class<*>?>(BaseApplication::class.java),
                Void::class.javaPrimitiveType!!
            ).isSupported
        ) {
            return
        }
        // isEmpty treats null and an empty string alike, so a call made before onSuccess has
        // stored an id only logs a warning.
        val hasAliPushId = !TextUtils.isEmpty(UserSessionManager.getInstance().pushId)
        if (!hasAliPushId) {
            AppLogger.warnFormat("initServerPush hasAliPushId false")
            return
        }
        val deviceId = UserManager.getInstance().tokenStore.deviceId
        val pushId = UserSessionManager.getInstance().pushId
        val req = GetPushIdReq()
        req.setAppId("YOUR_PUSH_APP_ID")
        req.setDeviceId(deviceId)
        req.setPushId(pushId)
        req.setPlatform(2)
        req.setVendor(ScreenUtils.getManufacturer())
        req.setVersion(ScreenUtils.getAppVersionName(application))
        req.setHardware(ScreenUtils.getModel())
        req.setSystem(ScreenUtils.getOsVersion())
        req.setProduct(ScreenUtils.getBrand())
        req.setLanguage(LocaleUtils.getLanguageCode(application))
        // The user id is set only when it is non-empty; otherwise the request is sent without that
        // field.
        val userId = UserManager.getInstance().userPreferences.getUserId()
        if (!TextUtils.isEmpty(userId)) {
            req.setUserId(userId)
        }

        // The request runs on the IO scheduler and reports on the main thread to PushIdSubscriber,
        // which discards both outcomes.
        UserManager.getInstance().carManager.registerPushDevice(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PushIdSubscriber())
    }

    /**
     * Both callbacks are empty, so the backend's answer is neither stored nor checked, and a
     * failed registration is not repeated.
     */
    class PushIdSubscriber : HttpResponseSubscriber<GetPushIdRes?>() {
        override fun onAmSucceed(baseResponse: BaseResponse<GetPushIdRes?>?) {
            //ignore
        }

        override fun onAmFailed(baseResponse: BaseResponse<GetPushIdRes?>?) {
            //ignore
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
