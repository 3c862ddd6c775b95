/*
 * Routes the recommended attentions response to a FeedCallback and tags each outcome with the type
 * given at construction, so one callback can tell several such requests apart. A true isSucceed
 * reaches the succeed method; otherwise the failed one is called.
 */
package com.velveria.oc.m01.business.community.service

import com.jalsania.apigetway.listener.HttpDisposableManager
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.community.entity.responsebody.RecommendAttentionsRes

class RecommendAttentionsSubscriber(
    private val callback: HomeFeedService.FeedCallback?,
    private val type: Int,
    disposableManager: HttpDisposableManager?
) : HttpResponseSubscriber<RecommendAttentionsRes>(disposableManager) {
    override fun onAmSucceed(response: BaseResponse<RecommendAttentionsRes>) {
        if (response.isSucceed) {
            callback?.onRecommendAttentionsSucceed(type, response)
        } else {
            callback?.onRecommendAttentionsFailed(type, response)
        }
    }

    override fun onAmFailed(response: BaseResponse<RecommendAttentionsRes>) {
        callback?.onRecommendAttentionsFailed(type, response)
    }
}
