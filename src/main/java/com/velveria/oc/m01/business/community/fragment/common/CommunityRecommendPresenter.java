/*
 * Shows a channel's recommendation feed and keeps the state needed to page through it. loadData
 * requests the first page, showing a cached copy first on refresh, and handleHomePage turns the
 * response into recommendBeans. loadOperationDetails then fills operation details into those cards
 * and hands them to the view, while loadRecommendAttentions fills a shared list of accounts into
 * cards of operation style 10. applyQuery fetches later pages with the stored nextCursor and
 * version, and a blank cursor marks the last page. Network calls run on the io scheduler and their
 * callbacks, which change recommendBeans, nextCursor and version, run on the Android main thread.
 */
package com.velveria.oc.m01.business.community.fragment.common;

import android.text.TextUtils;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.RecommedAttentionBean;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.RecommendAttentionsRes;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.bean.RecommendBeanCache;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.video.businessutils.CommunityRegionHelper;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.model.command.UserRelationCommand;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for a channel feed that reaches the screen through the inherited view and the network
 * through getDataManager(); each method with a body first calls PatchProxy.proxy with its
 * arguments and a per-method number, and returns at once when that reports the call as supported.
 */
@Deprecated
public class CommunityRecommendPresenter extends RecommendPresenter<CommonFeedContract.Presenter> implements CommonFeedContract.View2 {

    /**
     * Passed to PatchProxy.proxy by every guarded method of this class; the anonymous callbacks
     * declare their own field of the same name, which shadows this one inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 每页数量
     */
    private static final int PAGE_SIZE = 100;

    /**
     * Cards of the page being shown; handleHomePage clears and refills it in place, loadData may
     * swap in the cached list, and applyQuery replaces it with a fresh list for each later page,
     * so load-more results reach the view as that page alone.
     */
    List<RecommedBean> recommendBeans = new ArrayList<>();

    /**
     * 下一页游标，如果游标为空，则是最后一页
     */
    private String nextCursor = "";
    /**
     * 版本号
     */
    private String version = "";
    private final List<RecommedAttentionBean> attentionBeans = new ArrayList<>();
    /**
     * applyQuery calls unsubscribe5 with this key before each load-more request and
     * putSubscription with it afterwards, so every load-more subscription is kept under this one
     * name.
     */
    private String loadMoreTag = "NewsPresenterLoadMoreTag";

    /**
     * Publishes recommendBeans to the view once each card's operation details are present. With no
     * operation ids it publishes at once; otherwise it publishes only after a successful detail
     * request, and a failed request or a non-zero code publishes nothing. The first page is
     * appended, and a later page is shown with a flag for whether it is the last; only the first
     * page may be cached.
     */
    private void loadOperationDetails(String cacheParamsKey, List<Integer> operationIds, boolean isFirstPage) {
        // The boolean travels boxed as a Byte of 1 or 0 so it fits the Object array that the proxy
        // takes.
        if (PatchProxy.proxy(new Object[]{cacheParamsKey, operationIds, new Byte(isFirstPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003667, new Class[]{String.class, List.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // No card needs details, so the same publishing steps as in the success callback below run
        // without a request.
        if (CollectionUtils.isListEmpty(operationIds)) {
            if (isFirstPage) {
                view.appendRecommend(recommendBeans);
                // A blank cursor after the first page means there is nothing more, so the view is
                // told the end is reached with no extra items; for example, a first page whose
                // response had no next cursor ends here with showRecommend(null, true).
                if (StringUtils2.isBlank(nextCursor)) {
                    view.showRecommend(null, true);
                }
                // The key is non-null only for a refresh that found no cached version, which stops
                // a cached page from being written again and keeps later pages out of the cache.
                if (cacheParamsKey != null) {
                    RecommendBeanCache recommendBeanCache = new RecommendBeanCache(cacheParamsKey, version, recommendBeans);
                    CommunityRouter.saveRecommendCache(recommendBeanCache);
                }
            } else {
                if (StringUtils2.isBlank(nextCursor)) {
                    view.showRecommend(recommendBeans, true);
                } else {
                    view.showRecommend(recommendBeans, false);
                }
            }
            return;
        }
        // All ids go in one request, joined by RecommendHelper.joinIds and scoped to the current
        // community region; results are observed on the main thread, so the view calls below run
        // there.
        getDataManager().getUserApi()
                .getOperationDetailsInRegion(RecommendHelper.joinIds(operationIds), CommunityRegionHelper.getRegion())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<OperationDetailRes>>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // A failed detail request shows nothing, so the cards of this page never reach
                    // the view.
                    @Override
                    public void onAmFailed(BaseResponse<List<OperationDetailRes>> amResponse) {
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<List<OperationDetailRes>> amResponse) {
                        if (PatchProxy.proxy(new Object[]{amResponse}, this, changeQuickRedirect, false, 5003660, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only code 0 counts as success; any other code also leaves the page
                        // unshown.
                        if (amResponse.getCode() == 0) {
                            List<OperationDetailRes> operationDetailRes = amResponse.getData();
                            // Details are written into the cards in place before those same
                            // objects go to the view and into the cache.
                            RecommendHelper.fillOperationDetails(operationDetailRes, recommendBeans);
                            if (isFirstPage) {
                                view.appendRecommend(recommendBeans);
                                if (StringUtils2.isBlank(nextCursor)) {
                                    view.showRecommend(null, true);
                                }
                                if (cacheParamsKey != null) {
                                    RecommendBeanCache recommendBeanCache = new RecommendBeanCache(cacheParamsKey, version, recommendBeans);
                                    CommunityRouter.saveRecommendCache(recommendBeanCache);
                                }
                            } else {
                                if (StringUtils2.isBlank(nextCursor)) {
                                    view.showRecommend(recommendBeans, true);
                                } else {
                                    view.showRecommend(recommendBeans, false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Makes no request unless at least one card has operation style 10. When it does, it asks for
     * the given page of 10 entries.
     */
    private void loadRecommendAttentions(List<RecommedBean> recommendBeans, int page) {
        if (PatchProxy.proxy(new Object[]{recommendBeans, new Integer(page)}, this, changeQuickRedirect, false, 5003673, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the style-10 cards in feed order; a null list leaves this empty, so the method
        // returns below without a request.
        List<RecommedBean> sortedRecommendBeans = new ArrayList<>();
        if (recommendBeans != null) {
            for (RecommedBean recommendBean : recommendBeans) {
                //只有样式为 10 的卡片需要关注列表
                if (recommendBean.getOperationStyle() == 10) {
                    sortedRecommendBeans.add(recommendBean);
                }
            }
        }

        if (CollectionUtils.isListEmpty(sortedRecommendBeans)) {
            return;
        }

        getDataManager().getUserApi().getRecommendAttentions(page, 10, String.valueOf(3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<RecommendAttentionsRes>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // A failed request leaves the cards' attention lists and page numbers as they
                    // were.
                    @Override
                    public void onAmFailed(BaseResponse<RecommendAttentionsRes> amResponse) {
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<RecommendAttentionsRes> amResponse) {
                        if (PatchProxy.proxy(new Object[]{amResponse}, this, changeQuickRedirect, false, 5003664, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // One list instance is handed to every style-10 card, so all of them share
                        // the same account entries.
                        final List<RecommedAttentionBean> recommedAttentionBeans = new ArrayList<>();
                        // On success, every style-10 bean gets the same attention list with the
                        // requested page number. On failure, each gets an empty list and page -1,
                        // and no refresh is requested.
                        if (amResponse.isSucceed()) {
                            RecommendAttentionsRes recommendAttentionsRes = amResponse.getData();
                            // Each result is copied field by field into a new
                            // RecommedAttentionBean, in the order the server sent them.
                            List<RecommendAttentionsRes.ResultsBean> resultsBeans = recommendAttentionsRes.getResults();
                            for (int i = 0; i < resultsBeans.size(); i++) {
                                RecommendAttentionsRes.ResultsBean resultsBean = resultsBeans.get(i);
                                RecommedAttentionBean recommedAttentionBean = new RecommedAttentionBean();
                                recommedAttentionBean.setImg(resultsBean.getAvatar());
                                recommedAttentionBean.setAvatarBadge(resultsBean.getAvatarBadge());
                                recommedAttentionBean.setAttention(resultsBean.isAttention());
                                recommedAttentionBean.setFansSum(resultsBean.getFansSum());
                                recommedAttentionBean.setIssueSum(resultsBean.getIssueSum());
                                recommedAttentionBean.setAccountId(resultsBean.getAccountId());
                                recommedAttentionBean.setLevel(resultsBean.getLevel());
                                List<RecommendAttentionsRes.LabelInfoVo> vos = resultsBean.getLabelInfoVoList();
                                recommedAttentionBean.setVehicleLabels(resultsBean.getVehicleLabels());
                                // Label id 2 sets BigV, 3 sets Employees, 4 sets OneV, and 5 or 6
                                // both set BoundV; other ids set nothing, and an account with
                                // several labels can get several flags.
                                for (int j = 0; j < vos.size(); j++) {
                                    RecommendAttentionsRes.LabelInfoVo vo = vos.get(j);
                                    if (vo.getLabelId() == 2) {
                                        recommedAttentionBean.setBigV(true);
                                    } else if (vo.getLabelId() == 3) {
                                        recommedAttentionBean.setEmployees(true);
                                    } else if (vo.getLabelId() == 4) {
                                        recommedAttentionBean.setOneV(true);
                                    } else if (vo.getLabelId() == 5) {
                                        recommedAttentionBean.setBoundV(true);
                                    } else if (vo.getLabelId() == 6) {
                                        recommedAttentionBean.setBoundV(true);
                                    }
                                }
                                recommedAttentionBean.setNickName(resultsBean.getNickname());
                                recommedAttentionBean.setCommunityRoleId(resultsBean.getCommunityRoleId());
                                recommedAttentionBeans.add(recommedAttentionBean);
                            }
                            for (RecommedBean recommendBean : sortedRecommendBeans) {
                                recommendBean.setRecommedAttentionBeans(recommedAttentionBeans);
                                recommendBean.setRecommendAttentionBeansCurrentPageNo(page);
                            }
                            // The outer field is sent, not the parameter, so if applyQuery has
                            // already swapped in a newer page, the view gets that newer list.
                            view.showChannelList(CommunityRecommendPresenter.this.recommendBeans);
                        } else {
                            for (RecommedBean recommendBean : sortedRecommendBeans) {
                                recommendBean.setRecommedAttentionBeans(recommedAttentionBeans);
                                recommendBean.setRecommendAttentionBeansCurrentPageNo(-1);
                            }
                        }
                    }
                });
    }

    /**
     * Turns a failed feed request into feedback: with no cards on screen it falls back to
     * showLoading2, otherwise the response code picks a message, so NO_NETWORK gives
     * net_error_tip, a request timeout gives net_time_out_tip and any other code gives
     * server_error_tip.
     */
    private void showLoadError(BaseResponse<HomePageRes> amResponse) {
        if (PatchProxy.proxy(new Object[]{amResponse}, this, changeQuickRedirect, false, 5003668, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (CollectionUtils.isListEmpty(recommendBeans)) {
            view.showLoading2();
        } else {
            int code = amResponse.getCode();
            if (code == ApiGatewayHttpStatus.NO_NETWORK.value()) {
                view.showError(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            } else if (code == ApiGatewayHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value()) {
                view.showError(M01Application.getInstance3().getResources().getString(R.string.net_time_out_tip));
            } else {
                view.showError(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));
            }
        }
    }

    /**
     * Turns a successful first-page response into cards and starts the two follow-up requests. A
     * null body is handled like a server error: showLoading2 when nothing is shown, else the
     * server error message.
     */
    private void handleHomePage(String cacheParamsKey, HomePageRes homePageRes) {
        if (PatchProxy.proxy(new Object[]{cacheParamsKey, homePageRes}, this, changeQuickRedirect, false, 5003666, new Class[]{String.class, HomePageRes.class}, Void.TYPE).isSupported) {
            return;
        }
        if (homePageRes == null) {
            if (CollectionUtils.isListEmpty(recommendBeans)) {
                view.showLoading2();
            } else {
                view.showError(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));
            }
            return;
        }
        // Clearing first makes a refresh replace the shown cards instead of adding to them.
        recommendBeans.clear();
        List<HomePageRes.ResultsBean> results = homePageRes.getResults();
        if (!CollectionUtils.isListEmpty(results)) {
            // RecommendHelper.addResultsWithChannelId is given PAGE_SIZE, 100, along with the
            // target list and the raw results.
            RecommendHelper.addResultsWithChannelId(PAGE_SIZE, recommendBeans, results);
            // Cursor and version change only when results exist; with an empty result they keep
            // the empty values loadData set, so applyQuery will not fetch further pages.
            nextCursor = homePageRes.getNext();
            version = homePageRes.getVersion();
            // Detail and attention requests start together and can finish in either order; the
            // attention callback redraws the whole list on its own success.
            loadOperationDetails(cacheParamsKey, RecommendHelper.getOperationIds(recommendBeans), true);
            loadRecommendAttentions(recommendBeans, 1);
        } else {
            // An empty first page is reported as appendRecommend(null) and the loading state is
            // hidden.
            view.appendRecommend(null);
            view.hideLoading2();
        }
    }

    @Override
    public void initRecycler(XRecyclerView recycler) {
    }
    @Override
    public void showEventDetailPop(EventDetailPopBean eventDetailPopBean) {
    }

    /**
     * Only isFavour, contentId and the favor bean reach the base favorEvent, with null as its last
     * argument; position and adapter are not passed on.
     */
    @Override
    public void onFavorResult(final boolean isFavour, final String contentId, final int position,EventFavorBean seventFavorBean,HeaderFooterAdapter mAdapter) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFavour ? (byte) 1 : (byte) 0), contentId, new Integer(position), seventFavorBean, mAdapter}, this, changeQuickRedirect, false, 5003672, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, EventFavorBean.class, HeaderFooterAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        super.favorEvent(isFavour, contentId, seventFavorBean,null);
    }
    @Override
    public void onFavorListResult(boolean isFavour, String contentId, int position, HeaderFooterAdapter mAdapter) {
    }
    /**
     * Starts a feed from its first page; on refresh it puts the cached cards on screen before the
     * request and sends the cached version with it.
     */
    @Override
    public void loadData(final CommonFeedQuery query, final boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{query, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003665, new Class[]{CommonFeedQuery.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        nextCursor = "";//首次请求，将下一页的游标置为空
        version = "";
        if (isRefresh) {
            // The cache is looked up with the query itself; when found, its version and cards
            // replace the empty values set just above.
            RecommendBeanCache recommendBeanCache = CommunityRouter.getRecommendCache(query);
            if (recommendBeanCache != null) {
                version = recommendBeanCache.getVersion();
                recommendBeans = recommendBeanCache.getDatas();
                view.appendRecommend(recommendBeans);
            }
        }


        // Logs the channel id under the "通用频道" tag before the request goes out.
        AppLogger.debug("通用频道", "requestNetData: " + query.getChannelId());
        // PAGE_SIZE is sent as the page size and the cursor is always empty here, so this request
        // always asks for the first page.
        getDataManager().getUserApi().getChannelTypeFeedWithKey(PAGE_SIZE, nextCursor, version, query.getChannelId(), query.getFilter(),query.getChannelKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> amResponse) {
                        // Network and gateway failures are reported through showLoadError, which
                        // picks a message from the response code.
                        if (PatchProxy.proxy(new Object[]{amResponse}, this, changeQuickRedirect, false, 5003659, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        showLoadError(amResponse);
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> amResponse) {
                        if (PatchProxy.proxy(new Object[]{amResponse}, this, changeQuickRedirect, false, 5003658, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Any code other than 0 gets the same treatment as a null body in
                        // handleHomePage.
                        if (amResponse.getCode() == 0) {
                            HomePageRes homePageRes = amResponse.getData();
                            String cacheParamsKey = null;
                            if (isRefresh) {
                                // A non-empty version means cached cards were shown, so no key is
                                // made and handleHomePage will not save the cache; for example, a
                                // refresh with no cache leaves the version empty, gets a key, and
                                // saves the new first page.
                                if (TextUtils.isEmpty(version)) {
                                    cacheParamsKey = RecommendBeanCache.getRecommendBeanCacheParam(query);
                                }
                            }
                            handleHomePage(cacheParamsKey, homePageRes);
                        } else {
                            if (CollectionUtils.isListEmpty(recommendBeans)) {
                                view.showLoading2();
                            } else {
                                view.showError(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));
                            }
                        }
                    }
                });
    }

    @Override
    public void onFollowResult(String accountId, boolean isAttention) {

    }

    /**
     * Follows or unfollows accountId through UserRelationCommand, but only for cards that are not
     * recommend-attention cards; for those the call does nothing.
     */
    @Override
    public void setAdapterData(HeaderFooterAdapter mAdapter, boolean isAttention, final String accountId, boolean isRecommendAttention) {
        if (PatchProxy.proxy(new Object[]{mAdapter, new Byte(isAttention ? (byte) 1 : (byte) 0), accountId, new Byte(isRecommendAttention ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003671, new Class[]{HeaderFooterAdapter.class, Boolean.TYPE, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!isRecommendAttention) {
            EventAttentionBean eventAttentionBean = new EventAttentionBean();
            eventAttentionBean.setAccountId(accountId);
            eventAttentionBean.setAttention(isAttention);
            // Position -1 is sent because this path has no list position to report.
            eventAttentionBean.setPosition(-1);
            UserRelationCommand userRelationCommand = new UserRelationCommand();
            userRelationCommand.followUser(eventAttentionBean, new ResponseCallbacks.ObjectCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(BaseResponse<Object> amResponse) {
                    if (PatchProxy.proxy(new Object[]{amResponse}, this, changeQuickRedirect, false, 5003662, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The view is checked for null before each use, so a callback that finds no
                    // view does nothing.
                    if (view != null) {
                        view.hideLoading();
                    }
                }

                @Override
                public void onFailure(BaseResponse<Object> amResponse) {
                    if (PatchProxy.proxy(new Object[]{amResponse}, this, changeQuickRedirect, false, 5003663, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (view != null) {
                        // On failure the view gets updateAttention(null, -1, -1) before the
                        // loading state is hidden.
                        view.updateAttention(null, -1, -1);
                    }
                    if (view != null) {
                        view.hideLoading();
                    }

                }
            });
        }
    }

    /**
     * Loads the next page with the stored cursor and version; with a blank cursor the last page is
     * already shown, so it returns without a request.
     */
    @Override
    public void applyQuery(CommonFeedQuery req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 5003669, new Class[]{CommonFeedQuery.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils2.isBlank(nextCursor)) {
            return;
        }
        // Any earlier load-more subscription under the same key is released before a new one
        // starts.
        unsubscribe5(loadMoreTag);
        // The slot where loadData passes PAGE_SIZE takes req.getType() here, while cursor and
        // version come from the last page loaded.
        Subscription subscription = getDataManager().getUserApi().getChannelTypeFeedWithKey(req.getType(), nextCursor, version,req.getChannelId(), req.getFilter(), req.getChannelKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // A failed load-more changes nothing, so the same cursor is sent again on the
                    // next call.
                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> amResponse) {
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> amResponse) {
                        if (PatchProxy.proxy(new Object[]{amResponse}, this, changeQuickRedirect, false, 5003661, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        HomePageRes homePageRes = amResponse.getData();
                        // A null body or null result list returns without touching the cursor,
                        // while an empty list tells the view the feed has ended.
                        if (homePageRes != null && null != homePageRes.getResults()) {
                            List<HomePageRes.ResultsBean> resultsBeans = homePageRes.getResults();
                            if (!CollectionUtils.isListEmpty(resultsBeans)) {
                                // A new list is made rather than clearing the old one, so the view
                                // is handed only this page's cards.
                                recommendBeans = new ArrayList<>();
                                RecommendHelper.addResultsWithChannelId(PAGE_SIZE, recommendBeans, resultsBeans);
                            } else {
                                view.showRecommend(null, true);
                                return;
                            }
                        } else {
                            return;
                        }
                        // The cursor moves only once the page had cards; the version is not
                        // updated on later pages.
                        nextCursor = homePageRes.getNext();
                        List<Integer> operationIds = RecommendHelper.getOperationIds(recommendBeans);
                        // A null cache key means later pages never enter the cache.
                        loadOperationDetails(null, operationIds, false);
                    }
                });
        // The subscription is stored only after subscribe has returned, under the same key used to
        // release it.
        putSubscription(loadMoreTag, subscription);
    }

    /**
     * Loads the next page of the shared attention list and applies it to every style-10 card in
     * recommendBeans, not only to entity; the adapter and position are not used.
     */
    @Override
    public void updateItem(HeaderFooterAdapter mAdapter, RecommedBean entity, int position) {
        if (PatchProxy.proxy(new Object[]{mAdapter, entity, new Integer(position)}, this, changeQuickRedirect, false, 5003670, new Class[]{HeaderFooterAdapter.class, RecommedBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The stored page number is the last page loaded, or -1 after a failed one; the page after
        // it is requested.
        int pageCurrent = entity.getRecommendAttentionBeansCurrentPageNo();
        // Math.max keeps the requested page at 2 or above, so a stored 3 asks for 4, while a
        // stored -1 or 0 both ask for 2.
        loadRecommendAttentions(recommendBeans, Math.max(pageCurrent, 1) + 1);
    }

}
