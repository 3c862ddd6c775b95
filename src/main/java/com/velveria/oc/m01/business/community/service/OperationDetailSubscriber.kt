/*
 * Routes the operation detail list response to a FeedCallback the same way the feed comment
 * subscriber does. A true isSucceed reaches onOperationDetailSucceed, and both a false isSucceed
 * and onAmFailed reach onOperationDetailFailed.
 */
package com.velveria.oc.m01.business.community.service

import com.jalsania.apigetway.listener.HttpDisposableManager
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.community.entity.responsebody.OperationDetailRes

/**
 * With a null callback the response is dropped.
 */
class OperationDetailSubscriber(
    private val callback: HomeFeedService.FeedCallback?,
    disposableManager: HttpDisposableManager?
) : HttpResponseSubscriber<List<OperationDetailRes>?>(disposableManager) {
    override fun onAmSucceed(response: BaseResponse<List<OperationDetailRes>?>) {
        if (response.isSucceed) {
            callback?.onOperationDetailSucceed(response)
        } else {
            callback?.onOperationDetailFailed(response)
        }
    }

    override fun onAmFailed(response: BaseResponse<List<OperationDetailRes>?>) {
        callback?.onOperationDetailFailed(response)
    }
}
