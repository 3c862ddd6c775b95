/*
 * Presents a community feed for CommonFeedFragment: it pages home-feed data through
 * HomeFeedService, enriches the parsed items with recommended-attention lists, feed comments and
 * operation details as those extra responses arrive, and pushes each stage to the fragment. A
 * subclass supplies parseRecommendBeans, whose result becomes the shared recommedBeans list that
 * the later callbacks mutate in place. Paging state lives in the single pager object, and an empty
 * next value at request time marks a refresh whose results replace the list, while other loads
 * append. When caching is on for a first page, enriched lists are saved through CommunityRouter
 * under cacheParam, and loadWithCache can show that saved list before the network answers.
 * Favourite and follow actions go through command objects, and follow changes can also be applied
 * locally to fan counts.
 */
package com.velveria.oc.m01.business.community.fragment.common;

import android.text.TextUtils;

import app.crop.UpgradeInfo;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.FeedCommendRes;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.RecommedAttentionBean;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.RecommendAttentionsRes;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.oc.m01.business.community.bean.RecommendBeanCache;
import com.velveria.oc.m01.business.community.service.HomeFeedService;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.command.CollectFavorCommandImpl;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.model.command.UserRelationCommand;
import com.velveria.oc.m01.view.base.ResultCallback2;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class CommonFeedPresenter {

    public static final int DEFAULT_PAGE_SIZE = 100;

    /**
     * Paging cursor shared by every load: loadRecommend reads isNextEmpty to choose refresh or
     * append, and onHomePageSucceed stores the server's next and version into it.
     */
    private final UpgradeInfo pager = new UpgradeInfo();
    private final CommonFeedFragment fragment;
    /**
     * Sends favourite toggles and receives the register parameters given to setRegisterParams.
     */
    private final CollectFavorCommandImpl commandSender;

    /**
     * Service of the latest load; it is replaced on each loadRecommend and reused by
     * refreshOperationDetails, which does nothing while it is still null.
     */
    private HomeFeedService feedService;

    /**
     * Items of the most recent page as returned by parseRecommendBeans; the attention, comment and
     * operation-detail callbacks iterate and mutate these same objects, so they rely on
     * onHomePageSucceed having set it first.
     */
    private List<RecommedBean> recommedBeans;

    /**
     * Cache key for the current load, non-null only when caching was requested and the load began
     * with an empty next value; every cache write checks it.
     */
    private String cacheParam;

    public CommonFeedPresenter(CommonFeedFragment fragment) {
        this.fragment = fragment;
        commandSender = new CollectFavorCommandImpl();
    }

    /**
     * 切换收藏状态
     */
    public void toggleFavour(boolean isFavour, String productId, EventFavorBean eventFavorBean, ResultCallback2 recommendBasePCallBack) {
        // Builds a fresh bean rather than editing the caller's, copying only content type, page id
        // and target account; eventFavorBean must be non-null since its getters are called.
        final EventFavorBean bean = new EventFavorBean();
        bean.setFavour(isFavour);
        bean.setProductId(productId);
        bean.setContent_type(eventFavorBean.getContent_type());
        bean.setPage_id(eventFavorBean.getPage_id());
        bean.setTo_account_id(eventFavorBean.getTo_account_id());
        // Neither callback forwards the outcome, so the fragment receives no result from this
        // toggle.
        commandSender.toggleFavor(bean, new ResponseCallbacks.ObjectCallback() {
            @Override
            public void onFailure(BaseResponse<Object> errorResponse) {
            }

            @Override
            public void onSuccess(BaseResponse<Object> resBody) {
                resBody.getCode();
            }
        });
    }

    /**
     * 不使用缓存，按当前分页参数请求
     */
    public void loadRecommend(CommonFeedQuery mQueryData) {
        // Uses pager as it stands, without reset, so the request follows the next value stored by
        // the previous response; passing false keeps cacheParam null and skips all cache writes.
        loadRecommend(mQueryData.getType(), pager, mQueryData, false);
    }

    /**
     * 先获取缓存，再重置参数重新请求
     */
    public void loadWithCache(CommonFeedQuery mQueryData, boolean isCacheEnable) {
        // When a cached page exists it is shown at once, with false as the second argument, and
        // its version is copied into pager before the request goes out.
        if (isCacheEnable) {
            RecommendBeanCache recommendBeanCache = CommunityRouter.getRecommendCache(mQueryData);
            if (recommendBeanCache != null) {
                pager.setVersion(recommendBeanCache.getVersion());
                fragment.onRecommendDataLoaded(recommendBeanCache.getDatas(), false);
            }
        }
        // Reset after applying the cached version so the network request starts from the reset
        // state instead of the position left by earlier pages.
        pager.reset();
        // isCacheEnable doubles as the cache-write flag, so the fresh first page overwrites the
        // cached one.
        loadRecommend(mQueryData.getType(), pager, mQueryData, isCacheEnable);
    }

    /**
     * Wraps one item so the batch path handles it; nothing is requested unless that item has
     * operation style 10.
     */
    public void loadAttentionsFor(final RecommedBean notifyObj, int currentPageNo) {
        List<RecommedBean> recommedBeans = new ArrayList<>();
        recommedBeans.add(notifyObj);
        loadRecommendAttentions(recommedBeans, currentPageNo);
    }

    /**
     * Only items of operation style 10 take attention cards; with a null list or no such item the
     * method returns before any request.
     */
    public void loadRecommendAttentions(final List<RecommedBean> notifyObj, int currentPageNo) {
        final List<RecommedBean> attentionObjs = new ArrayList<>();
        if (notifyObj != null) {
            for (RecommedBean recommedBean : notifyObj) {
                if (recommedBean.getOperationStyle() == 10) {
                    attentionObjs.add(recommedBean);
                }
            }
        }
        if (CollectionUtils.isListEmpty(attentionObjs))
            return;

        // The request runs on the IO scheduler and results are observed on the main thread, so the
        // item mutations and notifyDataChanged below happen on the UI thread.
        UserManager.getInstance()
                .getUserApi()
                .getRecommendAttentions(1, 10, String.valueOf(3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<RecommendAttentionsRes>(fragment) {
                    @Override
                    public void onAmSucceed(BaseResponse<RecommendAttentionsRes> res) {
                        // The response data and its results list must be non-null here, since
                        // convertAttentions iterates them without checks.
                        if (res.isSucceed()) {
                            RecommendAttentionsRes data = res.getData();
                            List<RecommedAttentionBean> recommedAttentionBeans =
                                    convertAttentions(data.getResults());

                            // Every style-10 bean gets the same list instance, and the card is
                            // shown only when that list is not empty.
                            for (RecommedBean recommedBean : attentionObjs) {
                                recommedBean.setRecommedAttentionBeans(recommedAttentionBeans);
                                recommedBean.setRecommendAttentionBeansCurrentPageNo(1);
                                recommedBean.setRecommedAttentionVisibility(!CollectionUtils.isListEmpty(recommedAttentionBeans));
                            }

                            // The whole caller list is passed on, including items that were not
                            // changed.
                            fragment.notifyDataChanged(notifyObj);
                        } else {
                            // A response that is not a success still shows the card, with an empty
                            // list and page number -1 instead of the page number 1 set on success.
                            List<RecommedAttentionBean> recommedAttentionBeans = new ArrayList<>();
                            for (RecommedBean recommedBean : attentionObjs) {
                                recommedBean.setRecommedAttentionBeans(recommedAttentionBeans);
                                recommedBean.setRecommendAttentionBeansCurrentPageNo(-1);
                                recommedBean.setRecommedAttentionVisibility(true);
                            }
                            fragment.notifyDataChanged(notifyObj);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<RecommendAttentionsRes> res) {
                    }
                });
    }

    /**
     * 关注数据转换格式
     */
    private List<RecommedAttentionBean> convertAttentions(List<RecommendAttentionsRes.ResultsBean> results) {
        // Builds one RecommedAttentionBean per result in server order; an empty results list
        // yields an empty list, which loadRecommendAttentions turns into a hidden card.
        List<RecommedAttentionBean> recommedAttentionBeans = new ArrayList<>();
        RecommedAttentionBean recommedAttentionBean;
        for (int i = 0; i < results.size(); i++) {
            RecommendAttentionsRes.ResultsBean resultsBean = results.get(i);
            recommedAttentionBean = new RecommedAttentionBean();
            recommedAttentionBean.setImg(resultsBean.getAvatar());
            recommedAttentionBean.setAvatarBadge(resultsBean.getAvatarBadge());
            recommedAttentionBean.setAttention(resultsBean.isAttention());
            recommedAttentionBean.setFansSum(resultsBean.getFansSum());
            recommedAttentionBean.setIssueSum(resultsBean.getIssueSum());
            recommedAttentionBean.setAccountId(resultsBean.getAccountId());
            recommedAttentionBean.setLevel(resultsBean.getLevel());
            List<RecommendAttentionsRes.LabelInfoVo> labelInfoVoList = resultsBean.getLabelInfoVoList();
            recommedAttentionBean.setVehicleLabels(resultsBean.getVehicleLabels());
            // labelInfoVoList must be non-null. Each label only sets a flag to true and none is
            // cleared, so several combine: labels 2 and 5 give bigV and boundV; ids 5 and 6 both
            // set boundV, and any other id is ignored.
            for (int j = 0; j < labelInfoVoList.size(); j++) {
                RecommendAttentionsRes.LabelInfoVo labelInfoVo = labelInfoVoList.get(j);
                long labelId = labelInfoVo.getLabelId();

                if (labelId == 2) {
                    recommedAttentionBean.setBigV(true);
                } else if (labelId == 3) {
                    recommedAttentionBean.setEmployees(true);
                } else if (labelId == 4) {
                    recommedAttentionBean.setOneV(true);
                } else if (labelId == 5) {
                    recommedAttentionBean.setBoundV(true);
                } else if (labelId == 6) {
                    recommedAttentionBean.setBoundV(true);
                }
            }
            recommedAttentionBean.setNickName(resultsBean.getNickname());
            recommedAttentionBean.setCommunityRoleId(resultsBean.getCommunityRoleId());
            recommedAttentionBeans.add(recommedAttentionBean);

        }
        return recommedAttentionBeans;
    }

    /**
     * isRefresh is captured before the request because onHomePageSucceed overwrites pager's next
     * value, while the later comment and operation-detail callbacks still need to know whether
     * this load replaced or appended the list.
     */
    private void loadRecommend(int pageType, final UpgradeInfo pager, final CommonFeedQuery query, boolean cacheDataToServer) {
        boolean isRefresh = pager.isNextEmpty();
        // Caching applies only to a first page: with caching on but a non-empty next value,
        // cacheParam becomes null and this load writes nothing.
        cacheParam = (cacheDataToServer && pager.isNextEmpty())
                ? RecommendBeanCache.getRecommendBeanCacheParam(query) : null;

        // The previous service is told to unsubscribeAll before it is replaced, since every
        // callback below writes the shared recommedBeans and cacheParam fields.
        if (feedService != null) {
            feedService.unsubscribeAll();
        }
        feedService = new HomeFeedService(fragment);
        feedService.loadHomePage(pageType, pager, query, new HomeFeedService.FeedCallback() {
            @Override
            public void onHomePageSucceed(@NonNull BaseResponse<HomePageRes> body) {
                final HomePageRes response = body.getData();
                // The parse result replaces recommedBeans entirely, so after an append it holds
                // only the new page and later callbacks enrich just those items.
                recommedBeans = parseRecommendBeans(response, query.getChannelKey());

                // next and version are stored before the fragment is told, so isNextBlank is
                // evaluated against this response's value.
                pager.setNext(response.getNext());
                pager.setVersion(response.getVersion());

                if (isRefresh) {
                    fragment.onRecommendDataLoaded(recommedBeans, pager.isNextBlank());
                    if (!TextUtils.isEmpty(response.getRefreshStr())) {
                        fragment.showTip(response.getRefreshStr());
                    }
                } else {
                    fragment.appendRecommendData(recommedBeans, pager.isNextBlank());
                }

                // This save holds the list as parsed; the attention and operation-detail callbacks
                // save it again once their data is filled in.
                if (cacheParam != null) {
                    CommunityRouter.saveRecommendCache(new RecommendBeanCache(cacheParam, pager.getVersion(), recommedBeans));
                }
            }

            @Override
            public void onHomePageFailed(@NonNull BaseResponse<HomePageRes> body) {
                fragment.showErrorState(body.getMsg());
            }

            @Override
            public void onRecommendAttentionsSucceed(int position, @NonNull BaseResponse<RecommendAttentionsRes> body) {
                RecommendAttentionsRes data = body.getData();
                // A missing body ends the callback with no notification and no cache write.
                if (data == null) return;

                List<RecommedAttentionBean> recommedAttentionBeans = convertAttentions(data.getResults());

                for (RecommedBean bean : recommedBeans) {
                    if (bean.getOperationStyle() == 10) {
                        bean.setRecommedAttentionBeans(recommedAttentionBeans);
                        // position becomes the stored page number of the attention list; unlike
                        // loadRecommendAttentions, card visibility is left unchanged here.
                        bean.setRecommendAttentionBeansCurrentPageNo(position);
                    }
                }
                fragment.notifyDataChanged(recommedBeans);

                if (cacheParam != null) {
                    CommunityRouter.saveRecommendCache(new RecommendBeanCache(cacheParam, pager.getVersion(), recommedBeans));
                }
            }

            @Override
            public void onRecommendAttentionsFailed(int position, @NonNull BaseResponse<RecommendAttentionsRes> body) {
                // Only style-10 beans are cleared, as in onRecommendAttentionsSucceed.
                for (RecommedBean recommedBean : recommedBeans) {
                    if (recommedBean.getOperationStyle() != 10) {
                        continue;
                    }
                    recommedBean.setRecommedAttentionBeans(new ArrayList<RecommedAttentionBean>());
                    recommedBean.setRecommendAttentionBeansCurrentPageNo(-1);
                }
                fragment.notifyDataChanged(recommedBeans);
            }


            @Override
            public void onFeedCommendSucceed(@NonNull BaseResponse<List<FeedCommendRes>> body) {
                List<FeedCommendRes> commendRes = body.getData();
                // A null or empty comment list changes nothing. Otherwise the full list is
                // delivered again, through onRecommendDataLoaded on a refresh so it replaces the
                // earlier one, or through updateRecommendData after an append; this callback
                // writes no cache.
                if (CollectionUtils.isListEmpty(commendRes)) return;
                RecommendHelper.fillFeedComment(commendRes, recommedBeans);

                if (isRefresh) {
                    fragment.onRecommendDataLoaded(recommedBeans, pager.isNextBlank());
                } else {
                    fragment.updateRecommendData(recommedBeans, pager.isNextBlank());
                }
            }

            @Override
            public void onFeedCommendFailed(@NonNull BaseResponse<List<FeedCommendRes>> body) {
            }

            @Override
            public void onOperationDetailSucceed(@NonNull BaseResponse<List<OperationDetailRes>> body) {
                List<OperationDetailRes> results = body.getData();
                if (CollectionUtils.isListEmpty(results)) return;
                RecommendHelper.fillOperationDetails(results, recommedBeans);

                // Same delivery rule as the comment callback, but here the enriched list is also
                // saved when cacheParam is set.
                if (isRefresh) {
                    fragment.onRecommendDataLoaded(recommedBeans, pager.isNextBlank());
                } else {
                    fragment.updateRecommendData(recommedBeans, pager.isNextBlank());
                }
                if (cacheParam != null) {
                    CommunityRouter.saveRecommendCache(new RecommendBeanCache(cacheParam, pager.getVersion(), recommedBeans));
                }
            }

            @Override
            public void onOperationDetailFailed(@NonNull BaseResponse<List<OperationDetailRes>> body) {
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void updateAttention(HeaderFooterAdapter itemAdapter, boolean attention, String accountId, boolean notifyOperation) {
        // With notifyOperation true the change is applied only to local data: every attention
        // entry with a matching account id inside style-10 items is updated and the adapter data
        // re-notified; otherwise a follow request is sent and no local item changes.
        if (notifyOperation) {
            //相关达人数据更新
            List<RecommedBean> dataItems = (List<RecommedBean>) itemAdapter.getDataItems();
            if (CollectionUtils.isListEmpty(dataItems)) return;

            List<Integer> operationPositions = new ArrayList<>();
            for (int i = 0; i < dataItems.size(); i++) {
                RecommedBean data = dataItems.get(i);
                if (data.getOperationStyle() == 10) {
                    operationPositions.add(i);
                }
            }
            if (CollectionUtils.isListEmpty(operationPositions)) return;

            List<RecommedAttentionBean> updateAttentionBeans = new ArrayList<>();
            for (int i = 0; i < operationPositions.size(); i++) {
                List<RecommedAttentionBean> recommedAttentionBeans = dataItems.get(operationPositions.get(i)).getRecommedAttentionBeans();
                for (int j = 0; j < recommedAttentionBeans.size(); j++) {
                    RecommedAttentionBean recommedAttentionBean = recommedAttentionBeans.get(j);
                    // Account ids are compared as strings, so the numeric id is converted with
                    // String.valueOf before equals.
                    String itemAccountId = String.valueOf(recommedAttentionBean.getAccountId());
                    boolean itemAttention = recommedAttentionBean.isAttention();
                    if (itemAccountId.equals(accountId)) {

                        //更新关注数
                        if (itemAttention != attention) {
                            // Fan count moves by one only when the state actually changes: 20
                            // fans, not followed, attention true gives 21, and a second call with
                            // true leaves 21. Items filled by loadRecommendAttentions share one
                            // list, so an entry reached again through another item is already
                            // updated and is not counted twice.
                            if (attention) {
                                recommedAttentionBean.setFansSum(recommedAttentionBean.getFansSum() + 1);
                            } else {
                                recommedAttentionBean.setFansSum(recommedAttentionBean.getFansSum() - 1);
                            }
                        }

                        //更新关注状态
                        recommedAttentionBean.setAttention(attention);
                        // positionFeed records the entry's index within its own attention list.
                        recommedAttentionBean.setPositionFeed(j);
                        updateAttentionBeans.add(recommedAttentionBean);
                    }

                }
            }
            // dataItems is the adapter's own list, so the notification carries the mutated
            // entries.
            fragment.notifyDataChanged(dataItems);
        } else {
            EventAttentionBean attentionBean = new EventAttentionBean();
            attentionBean.setAccountId(accountId);
            attentionBean.setAttention(attention);
            // The request carries position -1 rather than an item index.
            attentionBean.setPosition(-1);

            UserRelationCommand sender = new UserRelationCommand();
            sender.followUser(attentionBean, new ResponseCallbacks.ObjectCallback() {
                @Override
                public void onFailure(BaseResponse<Object> errorResponse) {
                    // On failure onRecommendAttentionChanged receives null and -1 for both indexes
                    // before loading is hidden; success only hides loading.
                    if (null != fragment) {
                        fragment.onRecommendAttentionChanged(null, -1, -1);
                    }
                    if (null != fragment) {
                        fragment.hideLoading();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<Object> resBody) {
                    if (null != fragment) {
                        fragment.hideLoading();
                    }
                }

            });
        }
    }

    /*
     * 重新请求运营详情并刷新列表
     */
    public void refreshOperationDetails() {
        // Works only after a load has created feedService, and reuses that service's recommend
        // ids, so details are requested for the items of the latest load.
        if (feedService != null) {
            List<Integer> recommendIds = feedService.getRecommendIds();
            feedService.loadOperationDetails(recommendIds, new HomeFeedService.FeedCallbackAdapter() {
                @Override
                public void onOperationDetailSucceed(@NonNull BaseResponse<List<OperationDetailRes>> body) {
                    super.onOperationDetailSucceed(body);
                    List<OperationDetailRes> results = body.getData();
                    if (CollectionUtils.isListEmpty(results)) return;

                    // Both the details and the current list must be non-empty. Unlike the load
                    // callbacks, refresh versus update is judged from pager's next value at this
                    // moment rather than one captured when a load began.
                    if (CollectionUtils.isListEmpty(recommedBeans)) return;
                    RecommendHelper.fillOperationDetails(results, recommedBeans);
                    if (pager.isNextEmpty()) {
                        fragment.onRecommendDataLoaded(recommedBeans, pager.isNextBlank());
                    } else {
                        fragment.updateRecommendData(recommedBeans, pager.isNextBlank());
                    }
                    // cacheParam still holds the value from the latest load, so refreshed details
                    // are cached only if that load was a cached first page.
                    if (cacheParam != null) {
                        CommunityRouter.saveRecommendCache(new RecommendBeanCache(cacheParam, pager.getVersion(), recommedBeans));
                    }
                }
            });
        }
    }

    /**
     * Forwards to the command sender that toggleFavour uses.
     */
    public void setRegisterParams(String eventKey, String pageUrl) {
        commandSender.setRegisterParams(eventKey, pageUrl);
    }

    /**
     * Subclasses turn a home-page response into feed items for the given channel key; the returned
     * list becomes recommedBeans, whose items the enrichment callbacks mutate in place.
     */
    public abstract List<RecommedBean> parseRecommendBeans(HomePageRes response, String channel);
}
