/*
 * Stores an account's conversation list as JSON in UnreadCountStore and reads it back. Saving
 * serializes the list under the account id and skips blank ids. Reading returns null when the
 * cache is missing, blank or unparsable. getLatestConversationTime uses the read path to find the
 * newest timestamp.
 */
package com.velveria.oc.business.message.helper

import com.google.gson.reflect.TypeToken
import com.prilania.android.util.java.JsonUtil
import logging.Logger
import model.ConversationItem
import storage.UnreadCountStore

object ConversationCacheHelper {

    private const val LOG_TAG = "ConversationCacheHelper"

    /**
     * Returns -1 both when there is no cache and when no item has a positive timestamp, so callers
     * cannot tell these apart.
     */
    fun getLatestConversationTime(accountId: String): Long {
        val conversationList = getConversationCache(accountId)
        return conversationList?.getMaxTimestamp() ?: -1
    }

    // Largest positive timestamp in the list, or -1 when there is none.
    fun List<ConversationItem>?.getMaxTimestamp(): Long {
        var maxTimestamp = -1L
        if (isNullOrEmpty()) {
            return maxTimestamp
        }
        forEach {
            // Zero and negative timestamps are skipped; for example, timestamps 0, 5 and 3 give 5.
            if (it.timestamp > 0 && it.timestamp > maxTimestamp) {
                maxTimestamp = it.timestamp
            }
        }
        return maxTimestamp
    }

    fun getConversationCache(accountId: String): List<ConversationItem>? {
        val json = UnreadCountStore.getCache(accountId)
        if (json.isNullOrBlank()) {
            Logger.i(LOG_TAG, "CHAT getConversationList cache empty accountIdEmpty:${accountId.isBlank()}")
            return null
        }
        return try {
            // The TypeToken supplies the full List<ConversationItem> type, which the erased
            // generic parameter alone cannot carry.
            val conversations = JsonUtil.fromJson<List<ConversationItem>>(
                json,
                object : TypeToken<List<ConversationItem>>() {}.type
            )
            Logger.i(
                LOG_TAG,
                "CHAT getConversationList cache parsed size:${conversations?.size ?: 0}, jsonLength:${json.length}"
            )
            conversations
        } catch (e: Exception) {
            Logger.i(LOG_TAG, "CHAT getConversationList parse cache exception:${e.message}")
            null
        }
    }

    fun saveConversationCache(conversations: List<ConversationItem>, accountId: String) {
        // With a blank id the save is abandoned, so nothing is written.
        if (accountId.isBlank()) {
            Logger.e(
                LOG_TAG,
                "CHAT saveConversationCache error"
            )
            return
        }

        val jsonStr = JsonUtil.toJson(conversations)
        UnreadCountStore.saveCache(jsonStr, accountId)
        Logger.i(LOG_TAG, "CHAT saveConversationCache save cache size:${conversations.size}")
    }
}
