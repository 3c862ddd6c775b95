/*
 * Declares the Room queries on chat_user_table: a Flow of all rows, single-row lookups by IM id or
 * by account id that give null on no match, an insert that replaces rows with the same account_id,
 * and a full delete.
 */
package com.velveria.oc.chat.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatUserInfoDao {
    @Query("SELECT * FROM chat_user_table")
    fun getAll(): Flow<List<ChatUserInfo>>

    @Query("SELECT * FROM chat_user_table WHERE im_id = :imId LIMIT 1")
    suspend fun getByImId(imId: String) :ChatUserInfo?
    @Query("SELECT * FROM chat_user_table WHERE account_id = :accountId LIMIT 1")
    suspend fun getByAccountId(accountId: String) :ChatUserInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(infos: Array<ChatUserInfo>)

    @Query("DELETE FROM chat_user_table")
    suspend fun deleteAll()
}
