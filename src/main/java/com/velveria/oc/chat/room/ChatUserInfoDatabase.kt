/*
 * Provides one process-wide Room database holding the chat user table and its DAO. getDatabase
 * reads the volatile INSTANCE without a lock and only locks, re-checks and builds on a miss.
 */
package com.velveria.oc.chat.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ChatUserInfo::class], exportSchema = false, version = 1)
abstract class ChatUserInfoDatabase :RoomDatabase(){
    abstract fun getChatUserInfoDao(): ChatUserInfoDao
    companion object {
        @Volatile
        private var INSTANCE: ChatUserInfoDatabase? = null
        fun getDatabase(context: Context): ChatUserInfoDatabase {
            return INSTANCE ?: synchronized(this) {
                // The re-check makes a thread that waited on the lock return the instance built by
                // the first thread instead of building a second one.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    ChatUserInfoDatabase::class.java,
                    "chat_user_info_db"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
