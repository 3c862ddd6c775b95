package com.velveria.oc.business.message.helper

import app.net.ResultCallback2
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.user.entity.responsebody.GetPushMsgStatusRes
import com.velveria.oc.chat.helper.MessageHelper
import com.velveria.oc.m01.common.model.RnMessageBean
import com.velveria.oc.m01.model.UserManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The message center's unread total for the RN pages: chat messages of the signed-in account plus
 * the server inbox's unread notices. A failed inbox request counts the chat messages only.
 */
object UnreadCountHelper {

    private const val APP_ID = "chj_app_m01"

    fun fetchAllUnreadCount(callback: ResultCallback2<RnMessageBean>) {
        val userId = UserManager.getInstance().userPreferences.userId
        val chatUnread = MessageHelper.getUnreadCount(userId)
        UserManager.getInstance().carManager.getPushMsgStatus(APP_ID, 1, 0, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<GetPushMsgStatusRes>() {
                override fun onAmSucceed(response: BaseResponse<GetPushMsgStatusRes>) {
                    callback.apply(toBean(chatUnread + (response.data?.unreadElements ?: 0)))
                }

                override fun onAmFailed(response: BaseResponse<GetPushMsgStatusRes>) {
                    callback.apply(toBean(chatUnread))
                }
            })
    }

    private fun toBean(unreadCount: Int): RnMessageBean {
        val bean = RnMessageBean()
        bean.category = "message"
        bean.unreadCount = unreadCount
        bean.isHaveRedPoint = unreadCount > 0
        return bean
    }
}
