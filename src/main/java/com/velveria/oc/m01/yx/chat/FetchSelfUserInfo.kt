/*
 * Requests chat profile data for one account from the batch user endpoint and sends the outcome
 * into the chat fragment. On success the first returned entry becomes the fragment's sender info,
 * is passed to the callback and is stored through the fragment's view model. All toasts are posted
 * on the main dispatcher, so the subscriber callbacks may run on any thread.
 */
package com.velveria.oc.m01.yx.chat

import app.net.ResultCallback2
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.ToastUtils
import com.jalsania.user.entity.responsebody.ChatUserInfoRes
import com.velveria.oc.m01.chat.data.ChatApiManager
import com.velveria.oc.chat.room.ChatUserInfoMapper
import com.google.gson.reflect.TypeToken
import com.hyphenate.helpdesk.R
import com.prilania.android.util.java.JsonUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging3.AppLogger
import rx.Subscription

/**
 * Loads this account's chat profile, sets it on the fragment, hands it to callback and saves
 * it locally. Empty data or a failure finishes the host activity.
 */
fun fetchSelfUserInfo(
    accountId: String,
    fragment: BaseChatFragment,
    callback: ResultCallback2<Any>
): Subscription {
    // The returned Subscription is the caller's handle for unsubscribing; the request body is a
    // one-element list holding accountId.
    return ChatApiManager.getInstance().chatApi.getUsersBatch(
        "LI_USER",
        ArrayList<String>().apply {
            add(accountId)
        })
        .subscribe(object : HttpResponseSubscriber<List<ChatUserInfoRes>>() {
            override fun onAmSucceed(response: BaseResponse<List<ChatUserInfoRes>>) {
                AppLogger.debugFormat("CHAT fetchSelfUserInfo onAmSucceed")
                // A response that arrives but reports failure only shows its message; here, unlike
                // the empty-data and failure paths, the activity is not finished.
                if (!response.isSucceed) {
                    CoroutineScope(Dispatchers.Main).launch {
                        ToastUtils.showShortCentered(response.msg)
                    }
                    return
                }
                // The data is turned back into JSON and parsed with an explicit TypeToken so that
                // each element is read as a ChatUserInfoRes.
                val userInfoList = JsonUtils2.fromJsonString<List<ChatUserInfoRes>>(
                    JsonUtils2.toJsonString(response.data),
                    object :
                        TypeToken<List<ChatUserInfoRes>>() {}.type
                )
                if (userInfoList.isNullOrEmpty()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        ToastUtils.showShortCenteredRes(R.string.chat_net_error)
                    }
                    // The activity is checked first because requireActivity throws when the
                    // fragment is not attached.
                    if (fragment.activity != null) {
                        fragment.requireActivity().finish()
                    }
                } else {
                    // Only index 0 is used, even if more entries come back.
                    fragment.senderUserInfo = userInfoList[0]
                    // The field is set before the callback runs, so the callback and the stored
                    // record both use the same object.
                    callback.apply(fragment.senderUserInfo)
                    fragment.userInfoViewModel.insertChatUserInfo(
                        ChatUserInfoMapper.toChatUserInfo(fragment.senderUserInfo)
                    )
                }
            }

            override fun onAmFailed(response: BaseResponse<List<ChatUserInfoRes>>) {
                CoroutineScope(Dispatchers.Main).launch {
                    response.msg.let {
                        // A null or empty message falls back to the generic network-error string
                        // resource.
                        if (it.isNullOrEmpty()) {
                            ToastUtils.showShortCenteredRes(R.string.chat_net_error)
                        } else {
                            ToastUtils.showShortCentered(it)
                        }
                    }
                }
                if (fragment.activity != null) {
                    fragment.requireActivity().finish()
                }
            }
        })
}
