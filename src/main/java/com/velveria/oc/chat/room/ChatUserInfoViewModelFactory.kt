/*
 * Lets ViewModelProvider build a ChatUserInfoViewModel around a given repository. create returns
 * one when the requested class is ChatUserInfoViewModel or a supertype of it, and throws
 * IllegalArgumentException for any other class.
 */
package com.velveria.oc.chat.room

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChatUserInfoViewModelFactory(private val repository: ChatUserInfoRepository): ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ChatUserInfoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ChatUserInfoViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
