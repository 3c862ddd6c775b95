/*
 * Finds one-to-one recent chat contacts that have no locally stored user info and fetches their
 * profiles from the server in batches. diffAllUsers and diffUsers start the work on an IO
 * coroutine, findMissingUsers collects the missing IM ids, and fetchChatUsers requests them batch
 * by batch, calling itself after each successful batch. The callback is called once at the end:
 * true if at least one batch finished and the chain reached an empty list, false if the first list
 * was already empty or any request failed.
 */
package com.velveria.oc.chat.helper

import app.net.ResultCallback2
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.user.entity.responsebody.ChatUserInfoRes
import com.velveria.oc.m01.chat.data.ChatApiManager
import com.velveria.oc.chat.room.ChatUserInfoMapper
import com.velveria.oc.chat.room.ChatUserInfoViewModel
import com.qiyukf.nimlib.sdk.NIMClient
import com.qiyukf.nimlib.sdk.msg.MsgService
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum
import com.qiyukf.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging3.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object ChatContactUserHelper {

    /**
     * Maximum number of ids sent in one getUsersBatch request.
     */
    private const val BATCH_SIZE = 20

    /**
     * 同步已有的聊天窗口用户
     */
    fun diffAllUsers(userInfoViewModel: ChatUserInfoViewModel, parseCallback: ResultCallback2<Boolean>) {
        log("diffAllUsers 比对会话和本地用户匹配情况")
        CoroutineScope(Dispatchers.IO).launch {
            // This is a blocking query, so it runs inside the IO coroutine.
            val contacts = NIMClient.getService(MsgService::class.java).queryRecentContactsBlock()
            findMissingUsers(userInfoViewModel, contacts,parseCallback)
        }
    }

    /**
     *  比对会话和本地用户匹配情况
     */
    fun diffUsers(
        contacts: List<RecentContact>,
        userInfoViewModel: ChatUserInfoViewModel,
        parseCallback: ResultCallback2<Boolean>
    ) {
        log("diffUsers 比对会话和本地用户匹配情况")
        // 找出没有的用户
        CoroutineScope(Dispatchers.IO).launch {
            findMissingUsers(userInfoViewModel, contacts,parseCallback)
        }
    }

    /**
     * 找出没有的用户
     */
    private fun findMissingUsers(
        model: ChatUserInfoViewModel,
        contactList: List<RecentContact>,
        callback: ResultCallback2<Boolean>
    ) {
        // 找出没有的用户
        val allChatUserInfos = model.chatUserInfos.value?: mutableListOf()
        // Compares each contact against the view model's current user list; a null value counts as
        // empty, so every P2P contact id is requested.
        val imIds = mutableListOf<String>()
        contactList
            .filter { it.sessionType == SessionTypeEnum.P2P }
            .filter { recentContact ->
                // 找出没有的用户
                allChatUserInfos.none { info ->
                    info.im_id == recentContact.contactId
                }
            }
            .forEach {
                imIds.add(it.contactId)
            }
        // 获取没有的用户
        fetchChatUsers(imIds,model,callback, false)
    }

    /**
     * 通过 yx id 获取会话用户
     * @param parseCallback Boolean 是否有新的用户数据更新了
     */
    fun fetchChatUsers(
        yxIds : MutableList<String>,
        userInfoViewModel: ChatUserInfoViewModel,
        parseCallback: ResultCallback2<Boolean>,
        modifyFromOutside :Boolean,
    ){
        log("getChatUsersByYXIMIds yxIds.size:${yxIds.size}")
        // This is the exit for the recursion. The first call passes false, so having no missing
        // users reports false. Later calls pass true after a batch succeeded.
        if(yxIds.isEmpty()){
            log("getChatUsersByYXIMIds 查无可查")
            parseCallback.apply(modifyFromOutside)
            return
        }
        var limitList :MutableList<String>
        var modifyNext: MutableList<String>
        // Example: 45 ids are sent as requests of 20, 20 and 5. The next call gets an empty list
        // and reports true.
        if (yxIds.size > BATCH_SIZE){
            limitList = yxIds.take(BATCH_SIZE) as MutableList<String>
            modifyNext = yxIds.drop(BATCH_SIZE) as MutableList<String>
        }else{
            limitList = yxIds
            modifyNext = mutableListOf()
        }
        ChatApiManager.getInstance().chatApi.getUsersBatch("YUN_XIN",limitList) //获取到imId后，请求服务端，返回用户信息
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: HttpResponseSubscriber<List<ChatUserInfoRes>>(){
                override fun onAmSucceed(response: BaseResponse<List<ChatUserInfoRes>>) {
                    response.getData()?.forEach{
                        userInfoViewModel.insertChatUserInfo(ChatUserInfoMapper.toChatUserInfo(it))
                    }
                    // The next batch starts only after this one's results have been inserted, so
                    // requests run one after another and never in parallel.
                    fetchChatUsers(modifyNext,userInfoViewModel, parseCallback, true)
                }
                override fun onAmFailed(response: BaseResponse<List<ChatUserInfoRes>>) {
                    // A failure ends the chain and reports false even when earlier batches were
                    // already inserted, and the remaining ids are not requested.
                    parseCallback.apply(false)
                }
            })
    }

    private fun log(msg: String){
        // Adds a "CHAT " prefix to every debug message from this helper.
        AppLogger.debugFormat("CHAT $msg")
    }

}
