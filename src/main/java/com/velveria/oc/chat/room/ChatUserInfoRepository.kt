/*
 * Forms a thin layer over ChatUserInfoDao. chatUserInfos holds the all-rows Flow taken once at
 * construction, and lookups pass straight through. insert wraps one row in an array, replacing any
 * row with that account_id.
 */
package com.velveria.oc.chat.room

import kotlinx.coroutines.flow.Flow

class ChatUserInfoRepository(private val infoDao: ChatUserInfoDao) {
    val chatUserInfos: Flow<List<ChatUserInfo>> = infoDao.getAll()

    suspend fun getByImId(imId: String) : ChatUserInfo?{
        return infoDao.getByImId(imId)
    }
    suspend fun getByAccountId(accountId: String) : ChatUserInfo?{
        return infoDao.getByAccountId(accountId)
    }

    suspend fun insert(chatUserInfo: ChatUserInfo) {
        infoDao.insertAll(arrayOf(chatUserInfo))
    }

    suspend fun clear() {
        infoDao.deleteAll()
    }
}
