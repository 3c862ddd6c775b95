/*
 * Reads user settings (login state, chat preference, notification permission, locale, owner type)
 * and stores each as a string user property through TrackerManager, logging the value.
 * handleOpenInstallUrl works differently: it attaches the launch URL as a common request header on
 * the API gateway and then sends the install report, whose result ReportSubscriber ignores. The
 * methods keep no state of their own and can be called in any order.
 */
package com.velveria.oc.business.home.delegate

import androidx.core.app.NotificationManagerCompat
import chat.prefs.ChatPrefs
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.net.HttpResponseSubscriber
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.common.router.service.TrackerService
import com.velveria.oc.sharing.helper.ShareUrlHelper
import com.velveria.oc.m01.model.UserManager
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.android.IdentityUtils
import logging3.AppLogger
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import settings.LocaleUtils

object HomeReporter {

    fun initTrackerService() {
        try {
            // Looks up the tracker service by its router path. A missing route or a failed cast
            // lands in the catch, which only prints the stack trace, so the property update is
            // skipped without notice.
            val trackerService = ARouter.getInstance().build("/usernew/tracker/service")
                .navigation() as TrackerService
            trackerService.updateUserProperty()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 实时上报im 推送开关是否打开。
     */
    fun reportIMPushEnabled() {
        // Logged-out users report nothing here.
        if (UserManager.getInstance().userPreferences.isLogin) {
            val accountId = UserManager.getInstance().userPreferences.accountId
            val tag = if (!ChatPrefs.isCustomerChatEnabled(accountId)) "1" else "0"
            TrackerManager.getInstance().setUserStringProperty("IMPushEnabled", tag)
            AppLogger.infoFormat("reportIMPushEnabled tag = $tag")
        }
    }

    /**
     * 实时上报push 推送开关是否打开。
     */
    fun reportPushEnabled() {
        val notification  = NotificationManagerCompat.from(M01Application.getInstance())


        // This is the system-level notification switch for the whole app, not the switch for any
        // single channel.
        val tag = if (notification.areNotificationsEnabled()) "1" else "0"
        TrackerManager.getInstance().setUserStringProperty("pushEnabled", tag)

        AppLogger.infoFormat("reportPushEnabled tag = $tag")


    }

    /**
     * 通过openInsall跳转后，上报对应URL
     */
    @Throws(UnsupportedEncodingException::class)
    fun handleOpenInstallUrl(url: String?) {

        // A null or empty URL sets no header and sends no install report.
        if (url.isNullOrEmpty()) {
            return
        }

        // url中拼接type参数
        val urlWithType = url + ShareUrlHelper.buildTypeParam(2)

        AppLogger.infoFormat("OpenInstall", "OpenInstall decodeUrl 拉起App $urlWithType")

        //将url拼接到请求头中带过去
        val headerMap: MutableMap<String, String> = HashMap(2)
        //利用URL编码将中文转换成ASCII码传输
        val urlCharset: Charset = StandardCharsets.UTF_8
        // Percent-encoding turns non-ASCII characters and reserved symbols into ASCII, so the
        // value can be sent in an HTTP header. UTF-8 is always available, so the declared
        // exception is not expected in practice.
        val urlEncoder: String =
            URLEncoder.encode(urlWithType, urlCharset.name())
        headerMap["X-CHJ-SourceUrl"] = urlEncoder
        // The header is set before reportInstall so that the install request can carry the source
        // URL as a common parameter.
        UserManager.getInstance().apiGateway.setCommonParams(headerMap)

        val identity = IdentityUtils.getIdentity()
        UserManager.getInstance().userApi.reportInstall(identity)
            .subscribeOn(Schedulers.io()) //调度器，在io线程调用
            .observeOn(AndroidSchedulers.mainThread()) //调度器，在主线程接收消息
            .subscribe(ReportSubscriber())
    }

    /**
     * Both outcomes of the install report are discarded, so a failed report is neither retried nor
     * surfaced.
     */
    class ReportSubscriber : HttpResponseSubscriber<Any?>() {
        override fun onAmFailed(response: BaseResponse<Any?>) {
            // 上报结果不做处理
        }

        override fun onAmSucceed(response: BaseResponse<Any?>) {
            // 上报结果不做处理
        }
    }

    /**
     * 当前语言上报
     */
    fun reportLanguage() {
        val language: String = LocaleUtils.getLanguageCode(BaseApplication.getInstance())
        AppLogger.infoFormat("当前语言 language $language")
        TrackerManager.getInstance().setUserStringProperty("lang", language)
    }

    /**
     * 车主类型上报
     */
    fun reportCarOwner(carOwner: String?) {
        // Defaults to "0", and "5" outranks "4" when both appear. Matching is by substring, so
        // "45" gives "5", "14" gives "4", and null, empty or "3" give "0".
        var tag = "0"
        if (!carOwner.isNullOrEmpty()) {
            if (carOwner.contains("5")) {
                tag = "5"
            } else if (carOwner.contains("4")) {
                tag = "4"
            }
        }
        TrackerManager.getInstance().setUserStringProperty("carowner", tag)
    }

}
