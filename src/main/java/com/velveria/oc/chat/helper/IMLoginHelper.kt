/*
 * Decides whether to log in to the NIM client, skipping logins that would bring no new messages.
 * autoLogin stops unless the app user is signed in and NIM is not already logged in. If the stored
 * last-login time falls on today, it logs in directly; otherwise it asks the server for the latest
 * message timestamp. That reply flows through UserMsgTimestampCallback into LoginTimeCallback,
 * which logs in only when the server time is newer than the local message time, and
 * RemoteTimeSaveCallback saves that time after a successful login. Day comparisons use the
 * device's default time zone.
 */
package com.velveria.oc.chat.helper

import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.community.entity.responsebody.UserMsgRes
import com.velveria.oc.m01.chat.data.ChatApiManager
import com.velveria.oc.m01.chat.helper.PrivateChatHelper
import com.velveria.oc.m01.common.manager.ServiceManager
import com.qiyukf.nimlib.sdk.NIMClient
import com.qiyukf.nimlib.sdk.StatusCode
import app.net.ResultCallback2
import chat.prefs.ChatPrefs
import logging3.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

/**
 * IM登录助手，负责管理云信登录逻辑和降本方案
 */
object IMLoginHelper {
    /**
     * 自动登录云信（降本方案）
     */
    fun autoLogin() {
        AppLogger.infoFormat("IM降本 自动登录方法-调用")
        // 检查当前用户是否已登录
        if (!ServiceManager.getInstance().settings.isLoggedIn) {
            val message = "IM降本 自动登录方法-当前用户未登录，不执行登录逻辑"
            AppLogger.infoFormat(message)
            return
        }

        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            val message = "IM降本 自动登录方法-云信已经登录"
            AppLogger.infoFormat(message)
            return
        }

        val infoMessage = "IM降本 自动登录方法-云信未登录"
        AppLogger.infoFormat(infoMessage)
        // 检查上次登录时间
        val userId = ServiceManager.getInstance().settings.accountId
        val lastLoginTime = ChatPrefs.getLastLoginTime(userId)
        // A stored time of 0 or less counts as no earlier login and takes the server-check path,
        // the same as a time from yesterday, e.g. 23:59 the previous day fails isToday and
        // triggers the request.
        if (lastLoginTime <= 0 || !isToday(Date(lastLoginTime))) {
            val message = "IM降本 IM上次登录时间是不是今天，请求接口获取服务端消息时间"
            AppLogger.infoFormat(message)
            // 若不是今天，请求接口获取服务端消息时间
            fetchLastMsgTimestamp(LoginTimeCallback(userId))
        } else {
            val message = "IM降本 登录云信"
            AppLogger.infoFormat(message)
            // 是今天，正常登录
            doIMLogin(null)
        }
    }

    /**
     * 请求接口获取服务端最后消息时间
     */
    fun fetchLastMsgTimestamp(callback: ResultCallback2<Long>) {
        // The request runs on the IO scheduler and the result arrives on the Android main thread,
        // so LoginTimeCallback and any login it starts run there.
        ChatApiManager.getInstance().chatApi.getLatestMsgTimestamps().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserMsgTimestampCallback(callback))
    }

    /**
     * 执行IM登录操作
     */
    private fun doIMLogin(callback: ResultCallback2<Boolean>?) {
        AppLogger.infoFormat("CHAT 登录云信来源 IMLoginHelper doIMLogin")
        ImLoginHelper.autoLogin(LoginCallback(callback))
    }


    fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean {
        if (cal1 == null || cal2 == null) {
            throw IllegalArgumentException("The dates must not be null")
        }
        // Indexes 0, 1 and 6 are the Calendar ERA, YEAR and DAY_OF_YEAR fields, so the time of day
        // is ignored.
        return cal1[0] == cal2[0] && cal1[1] == cal2[1] && cal1[6] == cal2[6]
    }

    /**
     * Checks if two dates are on the same day ignoring time.
     *
     * @param date1  the first date, not altered, not null
     * @param date2  the second date, not altered, not null
     * @return true if they represent the same day
     * @throws IllegalArgumentException if either date is `null`
     */
    fun isSameDate(date1: Date?, date2: Date?): Boolean {
        if (date1 == null || date2 == null) {
            throw IllegalArgumentException("The dates must not be null")
        }
        // Both calendars use the default time zone, so the same two instants can be one day on one
        // device and two days on another.
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2
        return isSameDay(cal1, cal2)
    }

    /**
     * 判断指定日期是否是今天
     *
     * @param date 日期
     */
    fun isToday(date: Date?): Boolean {
        return isSameDate(date, Calendar.getInstance().time)
    }

    /**
     * 登录回调
     */
    private class LoginCallback(private val callback: ResultCallback2<Boolean>?) :
        ResultCallback2<Boolean> {
        override fun apply(result: Boolean) {
            AppLogger.infoFormat("CHAT doIMLogin 登录回调")
            callback?.apply(result)
        }

    }

    /**
     * 降本上次登录时间判断
     * LoginTimeCallback
     */
    private class LoginTimeCallback(private val accountId: String) :
        ResultCallback2<Long> {
        override fun apply(timestamp: Long) {
            val lastMessageTime = ChatPrefs.getLastMessageTime(accountId)
            val sB = StringBuilder()
            sB.append("IM降本 IM上次登录时间是不是今天，请求接口获取服务端消息时间")

            // 相等意味着没有新消息
            if (timestamp > lastMessageTime) {
                sB.append("，服务端消息时间大于本地消息时间，执行IM登录")
                AppLogger.infoFormat(sB.toString())
                // 服务端有新消息，云信登录
                doIMLogin(RemoteTimeSaveCallback(timestamp))
            } else {
                sB.append("，服务端消息时间小于本地消息时间，不执行IM登录")
                AppLogger.infoFormat(sB.toString())
            }
        }

        class RemoteTimeSaveCallback(private val time: Long) : ResultCallback2<Boolean> {
            override fun apply(success: Boolean) {
                if (success) {
                    AppLogger.infoFormat("IM降本 IM上次登录时间是不是今天，请求接口获取服务端消息时间，服务端消息时间大于本地消息时间，执行IM登录，登录成功，保存远程时间到本地")
                    // The time is saved only after a successful login; a failed login saves
                    // nothing.
                    PrivateChatHelper.updateLastContactTime(time)
                }
            }

        }
    }


    /**
     * 降本登录相关接口请求回调
     *
     */
    private class UserMsgTimestampCallback(private val callback: ResultCallback2<Long>) :
        HttpResponseSubscriber<UserMsgRes>() {
        override fun onAmSucceed(response: BaseResponse<UserMsgRes>) {
            // When the response succeeds with null data, or the call fails, the callback is never
            // invoked, so no login happens this round.
            if (response.isSucceed) {
                response.data?.let {
                    callback.apply(it.timestamps)
                }
            } else {
                AppLogger.infoFormat("CHAT lastMsgTimestamps code:${response.code}")
            }
        }

        override fun onAmFailed(response: BaseResponse<UserMsgRes>) {
            AppLogger.infoFormat("CHAT lastMsgTimestamps onAmFailed")
        }

    }
}
