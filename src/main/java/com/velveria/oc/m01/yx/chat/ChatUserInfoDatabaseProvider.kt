/*
 * Exposes the chat user-info database as a parameterless function, fetching it from the
 * application instance on each call.
 */
package com.velveria.oc.m01.yx.chat

import com.jalsania.base.base.BaseApplication
import com.velveria.oc.chat.room.ChatUserInfoDatabase

object ChatUserInfoDatabaseProvider : () -> ChatUserInfoDatabase {
    override fun invoke(): ChatUserInfoDatabase {
        return ChatUserInfoDatabase.getDatabase(BaseApplication.getInstance())
    }
}
