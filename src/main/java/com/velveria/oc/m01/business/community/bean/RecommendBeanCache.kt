/*
 * Holds recommendation feed data tagged with a version and a key built from request parameters.
 * getRecommendBeanCacheParam serializes a CommonFeedQuery to JSON text, so two queries whose
 * serialized fields are equal produce the same key.
 */
package com.velveria.oc.m01.business.community.bean

import com.jalsania.community.entity.responsebody.RecommedBean
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedQuery
import com.prilania.android.util.android.StringUtils2
import com.prilania.android.util.java.JsonUtils2
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * 推荐缓存bean
 *
 */
class RecommendBeanCache(
    paramsKey: String,
    var version: String?,
    var datas: List<RecommedBean>?
) {

    /**
     * The setter stores the new key unless PatchProxy handles the call. The constructor's initial
     * value is assigned directly and does not pass through this setter.
     */
    var paramsKey: String = paramsKey
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 5001308,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /** 获取参数用于key */
        @JvmStatic
        fun getRecommendBeanCacheParam(req: CommonFeedQuery): String {
            var patchProxyResult =  PatchProxy.proxy(arrayOf(req),this,changeQuickRedirect,false,5001307,
                arrayOf(CommonFeedQuery::class.java),
                String::class.java)
            if(patchProxyResult.isSupported) {
                return patchProxyResult.result as String
            }

            // The key is the query's JSON text, passed through nullToEmpty to fit the non-null
            // String return type.
            return StringUtils2.nullToEmpty(JsonUtils2.toJsonString(req))
        }
    }
}
