/*
 * Stores one community channel response as a JSON string in the app preferences under
 * "community_channel_answer", and reads it back. saveChannelCache serializes the response with
 * JsonUtils2 and getChannelCache parses the same key, so the cache holds only the most recently
 * saved value. Each method first asks PatchProxy and, when the proxy reports the call as
 * supported, returns the proxy's result instead of running its own body.
 */
package com.velveria.oc.m01.business.community.util

import com.jalsania.community.entity.responsebody.CommunityChannelRes
import com.velveria.oc.m01.model.UserManager
import com.prilania.android.util.java.JsonUtils2
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object CommunityChannelCache {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun getChannelCache(): CommunityChannelRes? {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            CommunityChannelCache.changeQuickRedirect,
            false,
            5000657,
            arrayOf<Class<*>>(),
            CommunityChannelRes::class.java
        )
        if (result.isSupported) {
            return result.result as CommunityChannelRes?
        }
        // A missing key and an empty string both yield null, so no parse is attempted for either.
        val channelData =
            UserManager.getInstance().appPreferences.getString("community_channel_answer", null)
        return if (channelData == null || channelData.length == 0) null else JsonUtils2.fromJsonString(
            channelData,
            CommunityChannelRes::class.java
        )
    }

    fun saveChannelCache(res: CommunityChannelRes?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(res),
                this,
                CommunityChannelCache.changeQuickRedirect,
                false,
                5000658,
                arrayOf(CommunityChannelRes::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Overwrites any earlier entry. A null response is passed straight to
        // JsonUtils2.toJsonString, and whatever that produces is stored.
        UserManager.getInstance().appPreferences.putString(
            "community_channel_answer",
            JsonUtils2.toJsonString(res)
        )
    }
}
