/*
 * An ARouter-registered tracking service that sends page views, events and global properties as
 * string maps through the common API. Each request runs on the IO scheduler and delivers to the
 * main thread, where a per-call subscriber receives it; those subscribers' success and failure
 * hooks are empty. updateUserProperty pushes the stored user id into TrackerManager. The companion
 * holds private helpers, one of which builds a notification-settings map for the tracker.
 */
package com.velveria.oc.business.user.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.user.entity.responsebody.NotificationSettingRes
import com.velveria.oc.m01.common.router.service.TrackerService
import com.velveria.oc.m01.common.service.IIMService
import com.velveria.oc.m01.model.UserManager
import com.business.usercomponent.ServiceProvider
import com.prilania.android.tracker.TrackerManager

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * UserSessionManager.onLogin looks this service up by this exact path, so renaming it breaks that
 * lookup.
 */
@Route(path = "/usernew/tracker/service")
class TrackerServiceImpl : TrackerService {

    override fun init(context: Context?) {
    }

    override fun updateUserProperty(isLoggedIn: Boolean) {
        // Both values are read from the stored preferences, not from the isLoggedIn argument.
        val userId = UserManager.getInstance().getUserPreferences().getUserId();
        val isLogout = UserManager.getInstance().getUserPreferences().isLogin();

        TrackerManager.getInstance().setUserId(userId)
        if (isLogout) {
            onLoggedOut()
        }
    }

    override fun trackPageView(map: Map<String, String?>?) {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn moves the
        // callback back onto it.
        ServiceProvider.getInstance().getCommonApi().reportProperties(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TrackerSettingCallback())
    }

    override fun trackEvent(map: Map<String, String?>?) {
        ServiceProvider.getInstance().getCommonApi().reportEvent(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TrackerReportCallback())
    }

    /**
     * Uses the same reportProperties endpoint as trackPageView, with its own subscriber class.
     */
    override fun setGlobalProperties(map: Map<String, String?>?) {
        ServiceProvider.getInstance().getCommonApi().reportProperties(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TrackerEventCallback())
    }

    private class TrackerSettingCallback : HttpResponseSubscriber<Any>() {
        override fun onAmSucceed(response: BaseResponse<Any>?) {}
        override fun onAmFailed(response: BaseResponse<Any>?) {}
    }

    private class TrackerReportCallback : HttpResponseSubscriber<Any>() {
        override fun onAmSucceed(response: BaseResponse<Any>?) {}
        override fun onAmFailed(response: BaseResponse<Any>?) {}
    }

    private class TrackerEventCallback : HttpResponseSubscriber<Any>() {
        override fun onAmSucceed(response: BaseResponse<Any>?) {}
        override fun onAmFailed(response: BaseResponse<Any>?) {}
    }

    companion object {

        private fun onLoggedOut() {
        }

        private fun reportNotificationSettings(bean: NotificationSettingRes.CategoryStatusBean) {
            // Needed only to read whether the chat connection is currently up.
            val imService = ARouter.getInstance().build("/im/service").navigation() as IIMService
            val isChatConnected = imService.isConnected()
            // The tracker receives the chat state as "1" or "0" rather than as a boolean.
            val isChatConnectedInt = if (isChatConnected) 1 else 0
            val notificationSettings: MutableMap<String, String> = HashMap<String, String>()
            // Each flag is turned into its string form, since the map holds only strings.
            notificationSettings["attention"] = bean.attention.toString() + ""
            notificationSettings["comment"] = bean.comment.toString() + ""
            notificationSettings["favour"] = bean.favour.toString() + ""
            notificationSettings["notice"] = bean.notice.toString() + ""
            notificationSettings["vehicle"] = bean.vehicle.toString() + ""
            notificationSettings["chat"] = isChatConnectedInt.toString()
            // The map goes to the tracker as user properties, with chat state alongside the five
            // notification flags.
            TrackerManager.setUserProperty2(notificationSettings)
        }
    }
}
