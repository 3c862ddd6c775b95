/*
 * Exposes the chat user table to UI code. chatUserInfos adapts the repository Flow to LiveData,
 * and lookups and clearing suspend in the caller's coroutine. insertChatUserInfo launches its
 * write in viewModelScope and returns the Job.
 */
package com.velveria.oc.chat.room

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChatUserInfoViewModel(private val repository: ChatUserInfoRepository) : ViewModel(){
    val chatUserInfos = repository.chatUserInfos.asLiveData()
    suspend fun getChatUserInfoByImId(imId: String) :ChatUserInfo?{
        return repository.getByImId(imId)
    }
    suspend fun getChatUserInfoByAccountId(accountId: String) :ChatUserInfo?{
        return repository.getByAccountId(accountId)
    }

    fun insertChatUserInfo(chatUserInfo: ChatUserInfo) = viewModelScope.launch {
        repository.insert(chatUserInfo)
    }

    suspend fun clearChatUserInfos() {
        repository.clear()
    }
}
