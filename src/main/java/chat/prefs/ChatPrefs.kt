/*
 * Stores per-account chat settings and counters in the app's key-value store from ServiceManager,
 * under a fixed prefix plus the account id. The customer-chat switch is instead read from
 * MmkvPrefs under one fixed key.
 */
package chat.prefs

import app.prefs.MmkvPrefs
import com.velveria.oc.m01.common.manager.ServiceManager

/**
 * 用户配置类
 */
object ChatPrefs {
    private const val notDisturbKey = "sp_key_chat_not_disturb"
    private const val lastLoginTimeKey = "sp_key_chat_last_login_time"
    private const val lastMessageTimeKey = "sp_key_chat_last_message_time"
    private const val unreadCountKey = "sp_key_chat_unread_count"

    // 获取客服配置
    fun isCustomerChatEnabled(accountId: String): Boolean {
        //手动获取客服开关状态
        val value = MmkvPrefs().getString("customerAndPrivate", "1")
        // Inverted check: a stored "1", which is also the default when nothing is stored, gives
        // false; any other value, such as "0", gives true.
        return "1" != value
    }

    fun getLastLoginTime(accountId: String): Long {
        // The key is the prefix with the account id appended and no separator, e.g. account "42"
        // reads "sp_key_chat_last_login_time42"; -1 means no time was saved.
        return ServiceManager.getInstance().appInfo.getLong("sp_key_chat_last_login_time$accountId", -1)
    }

    fun getLastMessageTime(accountId: String): Long {
        return ServiceManager.getInstance().appInfo.getLong("sp_key_chat_last_message_time$accountId", -1)
    }

    fun getUnreadCount(accountId: String): Int {
        // Gives 0 when nothing has been saved for this account.
        return ServiceManager.getInstance().appInfo.getInt("sp_key_chat_unread_count$accountId", 0)
    }

    fun setNotDisturb(accountId: String, notDisturb: Boolean) {
        ServiceManager.getInstance().appInfo.setBoolean("sp_key_chat_not_disturb$accountId", notDisturb)
    }

    fun setLastLoginTime(accountId: String, time: Long) {
        // Setters must build exactly the same prefix-plus-id key as their getters, or reads fall
        // back to the defaults.
        ServiceManager.getInstance().appInfo.setLong("sp_key_chat_last_login_time$accountId", time)
    }

    fun setLastMessageTime(accountId: String, time: Long) {
        ServiceManager.getInstance().appInfo.setLong("sp_key_chat_last_message_time$accountId", time)
    }

    fun setUnreadCount(accountId: String, count: Int) {
        ServiceManager.getInstance().appInfo.setInt("sp_key_chat_unread_count$accountId", count)
    }
}
