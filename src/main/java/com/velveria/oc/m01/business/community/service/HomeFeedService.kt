/*
 * Loads a home feed page, then starts up to three follow-up requests built from its results, and
 * reports each outcome to one FeedCallback on the main thread. loadHomePage stores the split
 * results in fields before calling onHomePageSucceed, so the callback can read them through the
 * getters. The split is ids of type 100, all other ids, and style-10 operation items. Every
 * subscription started here goes into one list, which unsubscribeAll cancels and empties.
 */
package com.velveria.oc.m01.business.community.service

import app.crop.UpgradeInfo
import com.jalsania.apigetway.listener.HttpDisposableManager
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.CollectionUtils
import com.jalsania.community.entity.responsebody.FeedCommendRes
import com.jalsania.community.entity.responsebody.HomePageRes
import com.jalsania.community.entity.responsebody.OperationDetailRes
import com.jalsania.community.entity.responsebody.RecommendAttentionsRes
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedQuery
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.video.businessutils.CommunityRegionHelper
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HomeFeedService(handler: HttpDisposableManager) {

    /**
     * Every method has an empty default body, so implementers override only the results they need.
     */
    interface FeedCallback {
        fun onHomePageSucceed(response: BaseResponse<HomePageRes?>) {}
        fun onHomePageFailed(response: BaseResponse<HomePageRes?>) {}

        fun onFeedCommendSucceed(response: BaseResponse<List<FeedCommendRes>?>) {}
        fun onFeedCommendFailed(response: BaseResponse<List<FeedCommendRes>?>) {}

        fun onOperationDetailSucceed(response: BaseResponse<List<OperationDetailRes>?>) {}
        fun onOperationDetailFailed(response: BaseResponse<List<OperationDetailRes>?>) {}

        fun onRecommendAttentionsSucceed(type: Int, response: BaseResponse<RecommendAttentionsRes>) {}
        fun onRecommendAttentionsFailed(type: Int, response: BaseResponse<RecommendAttentionsRes>) {}
    }

    /**
     * Gives the same empty defaults as the interface, for callers that would rather extend a
     * class.
     */
    abstract class FeedCallbackAdapter : FeedCallback {
        override fun onHomePageSucceed(response: BaseResponse<HomePageRes?>) {}
        override fun onHomePageFailed(response: BaseResponse<HomePageRes?>) {}

        override fun onFeedCommendSucceed(response: BaseResponse<List<FeedCommendRes>?>) {}
        override fun onFeedCommendFailed(response: BaseResponse<List<FeedCommendRes>?>) {}

        override fun onOperationDetailSucceed(response: BaseResponse<List<OperationDetailRes>?>) {}
        override fun onOperationDetailFailed(response: BaseResponse<List<OperationDetailRes>?>) {}

        override fun onRecommendAttentionsSucceed(
            type: Int,
            response: BaseResponse<RecommendAttentionsRes>
        ) {}

        override fun onRecommendAttentionsFailed(
            type: Int,
            response: BaseResponse<RecommendAttentionsRes>
        ) {}
    }

    /**
     * Read each time a request is subscribed, so reassigning it only affects requests started
     * afterwards.
     */
    var handler: HttpDisposableManager = handler

    /**
     * Holds the subscriptions from the load methods until unsubscribeAll; entries are not removed
     * when a request completes.
     */
    private val subscriptions = mutableListOf<Subscription>()

    /**
     * These three fields stay null until the first successful home page response and are
     * overwritten by each later one.
     */
    private var operationBeans: List<HomePageRes.ResultsBean>? = null

    private var recommendIds: List<Int>? = null

    private var normalIds: List<Int>? = null

    fun getRecommendIds(): List<Int>? {
        return recommendIds
    }

    fun getOperationBeans(): List<HomePageRes.ResultsBean>? {
        return operationBeans
    }

    // Keeps only the items whose operation style is 10
    private fun filterOperations(dataList: List<HomePageRes.ResultsBean>?): List<HomePageRes.ResultsBean> {
        val filtered = mutableListOf<HomePageRes.ResultsBean>()
        // Null input yields an empty list, unlike the collect methods, which return null.
        if (dataList == null) return filtered
        dataList.forEach {
            if (it.operation?.style == 10) {
                filtered.add(it)
            }
        }
        return filtered
    }

    private fun isRecommendType(type: Int): Boolean {
        return type == 100
    }

    /**
     * Cancels every tracked request, including follow-ups still in flight, and clears the list so
     * a second call does nothing.
     */
    fun unsubscribeAll() {
        subscriptions.forEach {
            it.unsubscribe()
        }
        subscriptions.clear()
    }

    /**
     * For results with types 100, 5, 100 and ids 1, 2, 3, this returns 1 and 3 and
     * collectNormalIds returns 2. Null data gives null; an empty list gives an empty list.
     */
    fun collectRecommendIds(data: List<HomePageRes.ResultsBean>?): List<Int>? {
        data ?: return null
        return data.filter {
            isRecommendType(it.type)
        }.map {
            it.id
        }
    }

    fun collectNormalIds(data: List<HomePageRes.ResultsBean>?): List<Int>? {
        data ?: return null
        return data.filter {
            !isRecommendType(it.type)
        }.map {
            it.id
        }
    }

    /**
     * pageSize supplies the next and version values sent with the request.
     */
    fun loadHomePage(page: Int, pageSize: UpgradeInfo, req: CommonFeedQuery, callback: FeedCallback?) {
        val subscription = UserManager.getInstance().userApi
            .getChannelTypeFeedWithKey(page, pageSize.next, pageSize.version, req.channelId, req.filter, req.channelKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<HomePageRes?>(handler) {
                override fun onAmSucceed(response: BaseResponse<HomePageRes?>) {
                    if (response.isSucceed) {
                        // The fields are set before onHomePageSucceed so the callback already sees
                        // this page's values through getRecommendIds and getOperationBeans.
                        recommendIds = collectRecommendIds(response.data?.results)
                        normalIds = collectNormalIds(response.data?.results)
                        operationBeans = filterOperations(response.data?.results)
                        callback?.onHomePageSucceed(response)
                        // Non-recommend ids drive the comment request and recommend ids drive the
                        // operation detail request. Each follow-up returns early on an empty list,
                        // so some may not run.
                        loadFeedCommends(normalIds, callback)
                        loadOperationDetails(recommendIds, callback)
                        loadRecommendAttentions(operationBeans, callback)
                    } else {
                        // No follow-up request starts, and the stored fields keep their previous
                        // values.
                        callback?.onHomePageFailed(response)
                    }
                }

                override fun onAmFailed(response: BaseResponse<HomePageRes?>) {
                    callback?.onHomePageFailed(response)
                }
            })
        subscriptions.add(subscription)
    }

    fun loadFeedCommends(ids: List<Int>?, callback: FeedCallback?) {
        // Null or empty ids send nothing, and no callback fires.
        if (ids.isNullOrEmpty()) return
        UserManager.getInstance().userApi.getFeedComments(RecommendHelper.joinIds(ids))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedCommendSubscriber(callback, handler))
            .apply {
                subscriptions.add(this)
            }
    }

    fun loadOperationDetails(ids: List<Int>?, callback: FeedCallback?) {
        // Runs before the empty check, so the region refresh happens even when no request follows.
        CommunityRegionHelper.refreshRegionIfExpired()
        if (ids.isNullOrEmpty()) return
        UserManager.getInstance().userApi.getOperationDetailsInRegion(RecommendHelper.joinIds(ids), CommunityRegionHelper.getRegion())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OperationDetailSubscriber(callback, handler))
            .apply {
                subscriptions.add(this)
            }
    }

    fun loadRecommendAttentions(beans: List<HomePageRes.ResultsBean>?, callback: FeedCallback?) {
        // The list is only checked for emptiness. The request arguments are fixed, and result type
        // 1 is passed to the subscriber.
        if (CollectionUtils.isListEmpty(beans)) return
        UserManager.getInstance().userApi.getRecommendAttentions(1, 10, "3")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecommendAttentionsSubscriber(callback, 1, handler))
            .apply {
                subscriptions.add(this)
            }
    }
}
