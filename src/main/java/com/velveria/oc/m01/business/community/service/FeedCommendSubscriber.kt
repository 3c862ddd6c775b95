/*
 * Routes the feed comment list response to a FeedCallback. A response whose isSucceed is true goes
 * to onFeedCommendSucceed, while an unsuccessful body or a transport-level failure goes to
 * onFeedCommendFailed.
 */
package com.velveria.oc.m01.business.community.service

import com.jalsania.apigetway.listener.HttpDisposableManager
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.community.entity.responsebody.FeedCommendRes

/**
 * With a null callback every result is dropped without effect.
 */
class FeedCommendSubscriber(
    private val callback: HomeFeedService.FeedCallback?,
    disposableManager: HttpDisposableManager?
) : HttpResponseSubscriber<List<FeedCommendRes>?>(disposableManager) {
    override fun onAmSucceed(response: BaseResponse<List<FeedCommendRes>?>) {
        if (response.isSucceed) {
            callback?.onFeedCommendSucceed(response)
        } else {
            callback?.onFeedCommendFailed(response)
        }
    }

    override fun onAmFailed(response: BaseResponse<List<FeedCommendRes>?>) {
        callback?.onFeedCommendFailed(response)
    }
}
