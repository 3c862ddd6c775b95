/*
 * Shares content with a friend through the in-app chat. share() turns the ShareBean into a
 * ShareMessageBean, then asks ChatManager to log in with a callback that holds the bean, this
 * handler and the built message. On error the callback posts a "failure" share result and shows
 * the error text on the UI thread. On success it posts a "success" result, opens a private chat
 * with the message's account and finishes the activity. The activity is held by the handler and
 * reached through it from the callback.
 */
package com.velveria.oc.business.common.share

import android.text.TextUtils
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.ToastUtils
import com.velveria.oc.m01.chat.bean.ShareMessageBean
import com.velveria.oc.m01.customer.ChatManager
import com.velveria.oc.m01.share.R
import com.velveria.oc.m01.yx.chat.PrivateChatActivity
import com.prilania.android.share.bean.ShareBean
import com.prilania.android.share.bean.ShareResult
import com.prilania.android.share.utils.ShareHelper
import com.prilania.android.util.android.AppContextHolder
import logging3.AppLogger
import share.ShareHandler

/**
 * 分享给好友
 */
internal class FriendShareHandler(val activity: BaseSupportActivity) : ShareHandler {

    companion object {
        const val TAG = "LXFriendHandler"
    }

    override fun share(shareData: ShareBean) {
        val shareMessage = buildShareMessage(shareData)
        // No share result is posted here: both outcomes are reported only from FriendShareCallback
        // once login answers.
        ChatManager.getInstance().login(FriendShareCallback(shareData, this, shareMessage))
    }

    private fun buildShareMessage(shareData: ShareBean): ShareMessageBean {
        val shareMessage = ShareMessageBean()
        shareMessage.title = shareData.shareTitle
        shareMessage.content = shareData.shareDes
        shareMessage.setImgUrl(stripFilePrefix(shareData.shareImgUrl))
        shareMessage.webUrl = shareData.shareUrl
        // The flag is taken directly from ShareHelper.hasNoShareContent for the same ShareBean.
        shareMessage.isOrderDetail = ShareHelper.hasNoShareContent(shareData)
        val extra = shareData.extra
        if (extra != null) {
            // The extras are read only when the map is present; otherwise these three fields keep
            // the ShareMessageBean defaults. A missing key yields the text "null", because
            // toString is called on the nullable lookup result.
            shareMessage.accountId = extra["accountId"].toString()
            shareMessage.authorName = extra["authorName"].toString()
            shareMessage.leaveMessage = extra["leaveMessage"].toString()
        }
        return shareMessage
    }

    private fun stripFilePrefix(shareImgUrl: String?): String? {
        if (shareImgUrl.isNullOrEmpty()) {
            return shareImgUrl
        }
        var stripShareImgUrl = shareImgUrl
        if (stripShareImgUrl.startsWith("file://")) {
            stripShareImgUrl = stripShareImgUrl.substring(7)
        }
        return stripShareImgUrl
    }

    private class FriendShareCallback(
        private val shareData: ShareBean,
        private val handler: FriendShareHandler,
        private val shareMessage: ShareMessageBean
    ) : ChatManager.ChatCallback {

        override fun onError(code: Int, error: String?) {
            AppLogger.info(TAG, "onError code=$code, error=$error")
            ShareHelper.postShareResult(ShareResult(
                "failure", AppContextHolder.getContext()
                    .getString(R.string.share_result_defeat), shareData.shareType ?: ""))
            // runOnUiThread makes the toast run on the UI thread whichever thread calls onError.
            handler.activity.runOnUiThread { showToast(error) }
        }

        override fun onSuccess(imId: String?) {
            AppLogger.info(TAG, "onSuccess imId=$imId")
            ShareHelper.postShareResult(ShareResult(
                "success", AppContextHolder.getContext()
                    .getString(R.string.share_result_success), shareData.shareType ?: ""))

            // The chat target is the accountId copied from the extras in buildShareMessage, and
            // the built message is handed to the chat screen.
            PrivateChatActivity.start(handler.activity, shareMessage.accountId, null, shareMessage, false)
            handler.activity.finish()
        }

        companion object {
            /**
             * Null or empty errors show nothing, and the !! relies on that check.
             */
            private fun showToast(error: String?) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showShortCentered(error!!)
                }
            }
        }
    }
}
