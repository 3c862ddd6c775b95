/*
 * Drives a screen with two feeds: a recommend feed and an attention (followed) feed. Each is paged
 * through getChannelTypeFeedFiltered with its own next-cursor and version pair. refreshData resets
 * the recommend cursor and calls loadHomePage, which fills recommendList and then starts two
 * requests: like/comment counts (fetchFeedCommends, then syncRecommendState) and recommended-user
 * rows (loadRecommendAttentions). requestList fetches later recommend pages, and loadData and
 * showMoreList do the same for attentionList. When the first recommend page is unusable, showEmpty
 * fetches recommended users and inserts a type 3 card, whose index selectedPosition is later used
 * by bindAdapter and updateAdapter. Every response is observed on the Android main thread, so the
 * callbacks read and write the shared lists, cursors and selectedPosition there.
 */
package com.velveria.oc.m01.view.gui.home.fragment.attention;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.FeedCommendRes;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.RecommedAttentionBean;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.RecommendAttentionsRes;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedQuery;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.model.command.UserRelationCommand;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.gui.home.fragment.video.VideoDataPresenter;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The recommend and attention feeds keep separate cursor and version fields. A blank next cursor
 * means the last page has been loaded: requestList and showMoreList return without a request, and
 * the show methods pass true as the end flag.
 */
public class AttentionPresenter extends RecommendPresenter<AttentionContract.AttentionPresenter> implements AttentionContract.AttentionView {
    /**
     * Page size for the recommended-user request in showEmpty; loadHomePage resets pageSize to
     * this value after each successful first page.
     */
    private static final int PAGE_SIZE_DEFAULT = 10;//单页数据量

    /**
     * Cursor and version of the recommend feed. refreshData resets them to "" so loadHomePage asks
     * for the first page, and they are replaced from HomePageRes.getNext and getVersion after each
     * page.
     */
    private String recommendNextCursor = "";
    private String recommendVersion = "";
    /**
     * Cursor and version of the attention feed, reset to "" by loadData and advanced by
     * loadAttentionList and showMoreList.
     */
    private String attentionNextCursor = "";
    private String attentionVersion = "";
    /**
     * Copied from req.getType() in refreshData and sent as a string to getRecommendAttentions by
     * showEmpty and bindAdapter; it stays 0 until refreshData runs.
     */
    private int sourceType = 0;//列表来源类型
    /**
     * Index of the type 3 recommended-user card, -1 until set. showEmpty sets it to the insert
     * index, loadHomePage sets 0 on failure paths, and updateAdapter sets it to the last type 3
     * index in the adapter; bindAdapter then uses it to remove the card or select a tab.
     */
    public int selectedPosition = -1;

    /**
     * Page number and size that showEmpty sends to getRecommendAttentions; in the code shown,
     * loadHomePage is the only writer and resets them to 1 and PAGE_SIZE_DEFAULT.
     */
    private int pageNo = 1;
    private int pageSize = PAGE_SIZE_DEFAULT;

    /**
     * Starts at -1. loadAttentionList sets it to 0 on failure, on a non-zero code, on null data
     * and on an empty result; its success path leaves the value unchanged.
     */
    public int attentionLoadState = -1;//先重置状态

    /**
     * Current attention feed items. loadAttentionList clears and refills this same list, while
     * showMoreList replaces it with a new list that holds only the next page.
     */
    public List<RecommedBean> attentionList = new ArrayList<>();

    /**
     * Recommended users shared by showEmpty and bindAdapter, which both clear and refill this
     * instance. The type 3 card built in showEmpty is given this field's list rather than a fresh
     * one.
     */
    private final List<RecommedAttentionBean> attentionBeans = new ArrayList<>();
    public TabTypeMapper listState = new TabTypeMapper();

    /**
     * Used only in the follow branch of updateAdapter, to send a follow or unfollow request.
     */
    private final UserRelationCommand attentionCommand;

    public AttentionPresenter() {
        this.attentionCommand = new UserRelationCommand();
    }

    /**
     * Collects feed items whose operationStyle is 10 and makes no request when there are none.
     * Otherwise it fetches page 1 of 10 recommended users with source "3", converts them to
     * RecommedAttentionBean objects and attaches them to the collected items. A failed request
     * changes nothing, so the items keep the list they already had.
     */
    private void loadRecommendAttentions(List<RecommedBean> list) {
        List<RecommedBean> temp = new ArrayList<>();
        if (list != null) {
            //处理推荐用户 operationStyle=10
            for (RecommedBean bean : list) {
                if (bean.getOperationStyle() == 10) {
                    temp.add(bean);
                }
            }
        }
        if (CollectionUtils.isListEmpty(temp)) {
            return;
        }

        // Page number, size and source are fixed here; the pageNo, pageSize and sourceType fields
        // are not used by this request.
        getDataManager().getUserApi().getRecommendAttentions(1, 10, String.valueOf(3)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<RecommendAttentionsRes>(this) {
                    @Override
                    public void onAmFailed(BaseResponse<RecommendAttentionsRes> response) {

                    }

                    @Override
                    public void onAmSucceed(BaseResponse<RecommendAttentionsRes> response) {
                        // This local list shadows the attentionBeans field, so each response
                        // builds a new list and the field used by showEmpty and bindAdapter is
                        // left as it was.
                        List<RecommedAttentionBean> attentionBeans = new ArrayList<>();
                        if (response.isSucceed()) {
                            List<RecommendAttentionsRes.ResultsBean> results = response.getData().getResults();
                            // Each result is copied field by field; the label loop below can only
                            // set flags to true, so a new bean starts from whatever its defaults
                            // are.
                            for (int i = 0; i < results.size(); i++) {
                                RecommendAttentionsRes.ResultsBean bean = results.get(i);
                                RecommedAttentionBean newBean = new RecommedAttentionBean();
                                newBean.setImg(bean.getAvatar());
                                newBean.setAvatarBadge(bean.getAvatarBadge());
                                newBean.setAttention(bean.isAttention());
                                newBean.setFansSum(bean.getFansSum());
                                newBean.setIssueSum(bean.getIssueSum());
                                newBean.setAccountId(bean.getAccountId());
                                newBean.setLevel(bean.getLevel());
                                newBean.setVehicleLabels(bean.getVehicleLabels());
                                List<RecommendAttentionsRes.LabelInfoVo> labelInfoVos = bean.getLabelInfoVoList();
                                // Label ids are turned into flags: 2 sets BigV, 3 sets Employees,
                                // 4 sets OneV, and both 5 and 6 set BoundV; any other id is
                                // ignored. A user with labels 2 and 4 ends up with both BigV and
                                // OneV set.
                                for (int j = 0; j < labelInfoVos.size(); j++) {
                                    RecommendAttentionsRes.LabelInfoVo label = labelInfoVos.get(j);
                                    if (label.getLabelId() == 2) {
                                        newBean.setBigV(true);
                                    } else if (label.getLabelId() == 3) {
                                        newBean.setEmployees(true);
                                    } else if (label.getLabelId() == 4) {
                                        newBean.setOneV(true);
                                    } else if (label.getLabelId() == 5) {
                                        newBean.setBoundV(true);
                                    } else if (label.getLabelId() == 6) {
                                        newBean.setBoundV(true);
                                    }
                                }
                                newBean.setNickName(bean.getNickname());

                                newBean.setCommunityRoleId(bean.getCommunityRoleId());
                                attentionBeans.add(newBean);
                            }
                            // Every operationStyle 10 item collected in temp receives the same
                            // list instance.
                            for (RecommedBean recommedBean : temp) {
                                recommedBean.setRecommedAttentionBeans(attentionBeans);
                            }

                            // The whole recommendList field is handed to the view, not only the
                            // items that received the new recommended users.
                            view.appendList(recommendList);
                        }
                    }
                });
    }

    /**
     * Like loadRecommendAttentions (size 10, source "3"), but it requests the page after
     * currentPageNo and stores that page number on every operationStyle 10 item of list.
     */
    private void loadRecommendAttentionsPage(List<RecommedBean> list, int currentPageNo) {
        // Picks out the operationStyle 10 items exactly as loadRecommendAttentions does; with
        // none, no request is sent.
        List<RecommedBean> temp = new ArrayList<>();
        if (list != null) {
            //处理推荐用户 operationStyle=10
            for (RecommedBean bean : list) {
                if (bean.getOperationStyle() == 10) {
                    temp.add(bean);
                }
            }
        }
        if (CollectionUtils.isListEmpty(temp)) {
            return;
        }

        // -1 (nothing stored yet, or a failed load) stands for page 1, the page that
        // loadRecommendAttentions shows.
        final int nextPageNo = Math.max(currentPageNo, 1) + 1;
        // With a stored page of 2 this asks for page 3; with 1, 0 or -1 it asks for page 2.
        getDataManager().getUserApi().getRecommendAttentions(nextPageNo, 10, String.valueOf(3)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<RecommendAttentionsRes>(this) {
                    @Override
                    public void onAmFailed(BaseResponse<RecommendAttentionsRes> response) {

                    }

                    @Override
                    public void onAmSucceed(BaseResponse<RecommendAttentionsRes> response) {
                        // A fresh local list for each response, separate from the attentionBeans
                        // field.
                        List<RecommedAttentionBean> attentionBeans = new ArrayList<>();
                        if (response.isSucceed()) {
                            List<RecommendAttentionsRes.ResultsBean> results = response.getData().getResults();
                            for (int i = 0; i < results.size(); i++) {
                                RecommendAttentionsRes.ResultsBean bean = results.get(i);
                                RecommedAttentionBean newBean = new RecommedAttentionBean();
                                newBean.setImg(bean.getAvatar());
                                newBean.setAvatarBadge(bean.getAvatarBadge());
                                newBean.setAttention(bean.isAttention());
                                newBean.setFansSum(bean.getFansSum());
                                newBean.setIssueSum(bean.getIssueSum());
                                newBean.setAccountId(bean.getAccountId());
                                newBean.setLevel(bean.getLevel());
                                newBean.setVehicleLabels(bean.getVehicleLabels());
                                List<RecommendAttentionsRes.LabelInfoVo> labelInfoVos = bean.getLabelInfoVoList();
                                for (int j = 0; j < labelInfoVos.size(); j++) {
                                    RecommendAttentionsRes.LabelInfoVo label = labelInfoVos.get(j);
                                    if (label.getLabelId() == 2) {
                                        newBean.setBigV(true);
                                    } else if (label.getLabelId() == 3) {
                                        newBean.setEmployees(true);
                                    } else if (label.getLabelId() == 4) {
                                        newBean.setOneV(true);
                                    } else if (label.getLabelId() == 5) {
                                        newBean.setBoundV(true);
                                    } else if (label.getLabelId() == 6) {
                                        newBean.setBoundV(true);
                                    }
                                }
                                newBean.setNickName(bean.getNickname());

                                newBean.setCommunityRoleId(bean.getCommunityRoleId());
                                attentionBeans.add(newBean);
                            }
                            // Every collected item gets the same list and the same page number, so
                            // the next refresh of any of them continues from this page.
                            for (RecommedBean recommedBean : temp) {
                                recommedBean.setRecommedAttentionBeans(attentionBeans);
                                // The requested page number is stored after a successful load. The
                                // else branch stores -1 together with an empty list when the
                                // response did not succeed.
                                recommedBean.setRecommendAttentionBeansCurrentPageNo(nextPageNo);
                            }

                            view.appendList(recommendList);
                        } else {
                            // This path updates the items but makes no appendList call, so the
                            // view is not refreshed after a non-succeeded response.
                            for (RecommedBean recommedBean : temp) {
                                recommedBean.setRecommedAttentionBeans(attentionBeans);
                                recommedBean.setRecommendAttentionBeansCurrentPageNo(-1);
                            }

                        }
                    }
                });
    }

    /**
     * Delegates to the superclass with a callback that ignores its result.
     */
    @Override
    public void showEventDetailPop(EventDetailPopBean req) {
        super.loadEventDetailPop(req, (mIsFavour, position) -> {});
    }

    /**
     * parentPosition and mAdapter are not used; the request is forwarded to the superclass with
     * null as the last argument.
     */
    @Override
    public void onFavorResult(boolean mIsFavour, String productId, int parentPosition,
                              EventFavorBean req, HeaderFooterAdapter mAdapter) {
        super.favorEvent(mIsFavour, productId, req, null);
    }

    /**
     * parentPosition and mAdapter are not used; only the collect flag and productId reach the
     * superclass.
     */
    @Override
    public void onFavorListResult(boolean isCollect, String productId, int parentPosition, HeaderFooterAdapter mAdapter) {
        super.loadFavorList(isCollect, productId, null);
    }

    /**
     * Updates the favor state through the superclass, then, if a view is attached, passes the
     * whole recommendList and the productId to it.
     */
    @Override
    public void onFollowResult(String productId, boolean mIsFavour) {
        super.getFavorState(productId, mIsFavour);
        if (view != null) {
            view.showRecommendList(recommendList, productId);
        }
    }

    /**
     * 推荐列表加数据
     */
    @Override
    public void showEmpty() {
        // Called by loadHomePage when the first feed page has an error code, no data or no
        // results. Cancelling the subscription under this tag before storing the new one keeps
        // only the latest recommended-user request alive.
        unsubscribe5("mLoadAttentionAddDataTag");
        putSubscription("mLoadAttentionAddDataTag", getDataManager().getUserApi().getRecommendAttentions(pageNo, pageSize, String.valueOf(sourceType))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<RecommendAttentionsRes>(this) {
                    @Override
                    public void onAmFailed(BaseResponse<RecommendAttentionsRes> response) {
                        // On failure, existing feed items are still shown; only an empty list
                        // falls back to onRefreshFinished.
                        if (CollectionUtils.isListEmpty(recommendList)) {
                            view.onRefreshFinished();
                            return;
                        }
                        view.appendList(recommendList);
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<RecommendAttentionsRes> response) {
                        // A non-zero code or null data calls showRecommendList(false): the view
                        // shows recommendList if it has items, otherwise onRefreshFinished is
                        // called.
                        AppLogger.debugFormat("推荐用户 " + response.getCode());
                        if (response.getCode() != 0) {
                            showRecommendList(false);
                            return;
                        }

                        RecommendAttentionsRes homePageRes = response.getData();
                        if (homePageRes == null) {
                            showRecommendList(false);
                            return;
                        }
                        List<RecommendAttentionsRes.ResultsBean> results = homePageRes.getResults();
                        // An empty result calls showRecommendList(true), which ends in
                        // onLoadFinished when recommendList is also empty.
                        if (CollectionUtils.isListEmpty(results)) {
                            showRecommendList(true);
                            return;
                        }
                        // Refills the shared field in place, so the card built below and any later
                        // bindAdapter pass use the same list.
                        attentionBeans.clear();
                        for (int i = 0; i < results.size(); i++) {
                            RecommendAttentionsRes.ResultsBean bean = results.get(i);
                            RecommedAttentionBean newBean = new RecommedAttentionBean();
                            newBean.setImg(bean.getAvatar());
                            newBean.setAvatarBadge(bean.getAvatarBadge());
                            newBean.setAttention(bean.isAttention());
                            newBean.setFansSum(bean.getFansSum());
                            newBean.setIssueSum(bean.getIssueSum());
                            newBean.setAccountId(bean.getAccountId());
                            // Unlike the other mappings, this one sets communityRoleId before the
                            // labels; the set of copied fields is the same.
                            newBean.setCommunityRoleId(bean.getCommunityRoleId());
                            newBean.setLevel(bean.getLevel());
                            newBean.setVehicleLabels(bean.getVehicleLabels());
                            List<RecommendAttentionsRes.LabelInfoVo> labelInfoVos = bean.getLabelInfoVoList();
                            for (int j = 0; j < labelInfoVos.size(); j++) {
                                RecommendAttentionsRes.LabelInfoVo label = labelInfoVos.get(j);
                                if (label.getLabelId() == 2) {
                                    newBean.setBigV(true);
                                } else if (label.getLabelId() == 3) {
                                    newBean.setEmployees(true);
                                } else if (label.getLabelId() == 4) {
                                    newBean.setOneV(true);
                                } else if (label.getLabelId() == 5) {
                                    newBean.setBoundV(true);
                                } else if (label.getLabelId() == 6) {
                                    newBean.setBoundV(true);
                                }
                            }
                            newBean.setNickName(bean.getNickname());
                            attentionBeans.add(newBean);
                        }

                        // The type 3 card carries the recommended users; haveAttentionData is
                        // false exactly when recommendList is empty at the moment the response
                        // arrives.
                        RecommedBean newBean = new RecommedBean();
                        newBean.setType(3);
                        newBean.setRecommedAttentionBeans(attentionBeans);
                        if (CollectionUtils.isListEmpty(recommendList)) {
                            newBean.setHaveAttentionData(false);
                        } else {
                            newBean.setHaveAttentionData(true);
                        }

                        // The card goes at index 10 when there are more than 10 items, otherwise
                        // at the end. With 15 items it lands at 10; with 7 it lands at 7; with 0
                        // it lands at 0. selectedPosition records that index.
                        if (recommendList.size() > 10) {
                            selectedPosition = 10;
                            recommendList.add(10, newBean);
                        } else {
                            selectedPosition = recommendList.size();
                            recommendList.add(recommendList.size(), newBean);
                        }
                        showRecommendList(true);
                    }
                }));
    }

    /**
     * 显示推荐列表
     */
    private void showRecommendList(boolean isEmpty) {
        // With items present, edit mode is turned on only when the last item has no recommended
        // users. The list is appended, and a blank recommend cursor also sends showList(null,
        // true) to mark the end. With no items, isEmpty picks onLoadFinished (true) or
        // onRefreshFinished (false).
        if (!CollectionUtils.isListEmpty(recommendList)) {
            RecommedBean finalList = recommendList.get(recommendList.size() - 1);
            view.setEditMode(CollectionUtils.isListEmpty(finalList.getRecommedAttentionBeans()));
            view.appendList(recommendList);

            if (StringUtils2.isBlank(recommendNextCursor)) {
                view.showList(null, true);
            }
        } else if (isEmpty){
            view.onLoadFinished();
        } else {
            view.onRefreshFinished();
        }
    }

    /**
     * 显示关注列表
     */
    private void showAttentionList(boolean isEmpty) {
        // Works the same way for the attention feed: the items go to showHotList and a blank
        // cursor ends paging with showMoreList(null, true). isEmpty only matters when
        // attentionList is empty.
        if (!CollectionUtils.isListEmpty(attentionList)) {//更新关注列表
            view.showHotList(attentionList);
            if (StringUtils2.isBlank(attentionNextCursor)) {
                view.showMoreList(null, true);
            }
        } else if (isEmpty){
            view.onLoadFinished();
        }else{
            view.onRefreshFinished();
        }
    }

    /**
     * Resets attention paging so loadAttentionList asks for the first page. The cancelled tag is
     * shared with requestList, so a pending recommend load-more is cancelled as well and cannot
     * deliver a stale page after the reset.
     */
    @Override
    public void loadData(CommonFeedQuery req, boolean cacheable) {
        unsubscribe5("AttenPresenterLoadMoreTag");
        attentionNextCursor = "";
        attentionVersion = "";
        loadAttentionList(req);
    }

    /**
     * Needs a non-blank attentionNextCursor from an earlier load; without one no request is sent
     * and the view is not called.
     */
    @Override
    public void showMoreList(CommonFeedQuery req) {
        if (StringUtils2.isBlank(attentionNextCursor)) {
            return;
        }
        // Uses the same tag as requestList, so starting one load-more cancels the other's pending
        // request.
        unsubscribe5("AttenPresenterLoadMoreTag");
        putSubscription("AttenPresenterLoadMoreTag", getDataManager().getUserApi().getChannelTypeFeedFiltered(req.getType(),
                attentionNextCursor, attentionVersion, req.getChannelId(),
                req.getFilter()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.showMoreList(null, false);
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A non-zero code or null data returns without calling the view, so its
                        // load-more state is left as it was.
                        if (response.getCode() != 0) {
                            return;
                        }
                        HomePageRes homePageRes = response.getData();
                        if (homePageRes == null) {
                            return;
                        }
                        List<HomePageRes.ResultsBean> results = homePageRes.getResults();
                        // An empty page is treated as the end of the feed: showMoreList(null,
                        // true) is sent and the cursor is left unchanged.
                        if (CollectionUtils.isListEmpty(results)) {
                            view.showMoreList(null, true);
                            return;
                        }
                        // attentionList becomes a new list that holds only this page, and the
                        // cursor and version move on before the view is told whether more pages
                        // follow.
                        attentionList = new ArrayList<>();
                        attentionNextCursor = homePageRes.getNext();
                        attentionVersion = homePageRes.getVersion();

                        RecommendHelper.addResultsWithChannelId(req.getType(), attentionList, results);

                        if (StringUtils2.isBlank(attentionNextCursor)) {
                            view.showMoreList(attentionList, true);
                        } else {
                            view.showMoreList(attentionList, false);
                        }

                    }
                }));

    }

    /**
     * The recommend counterpart of showMoreList. It needs a non-blank recommendNextCursor and, on
     * success, hands the new page to fetchFeedCommendsAndRefresh instead of showing it right away.
     */
    @Override
    public void requestList(CommonFeedQuery req) {
        if (StringUtils2.isBlank(recommendNextCursor)) {
            return;
        }

        unsubscribe5("AttenPresenterLoadMoreTag");
        putSubscription("AttenPresenterLoadMoreTag", getDataManager().getUserApi().getChannelTypeFeedFiltered(req.getType(),
                recommendNextCursor, recommendVersion, req.getChannelId(),
                req.getFilter()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.showList(null, false);
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A non-zero code or null data returns without calling the view; an empty
                        // page ends paging through showList(null, true).
                        if (response.getCode() != 0) {
                            return;
                        }
                        HomePageRes homePageRes = response.getData();
                        if (homePageRes == null) {
                            return;
                        }
                        List<HomePageRes.ResultsBean> results = homePageRes.getResults();
                        if (CollectionUtils.isListEmpty(results)) {
                            view.showList(null, true);
                            return;
                        }
                        // recommendList is replaced by a list of only this page. The later
                        // comment, operation-detail and recommended-user callbacks therefore fill
                        // and show this page's items.
                        recommendList = new ArrayList<>();
                        recommendNextCursor = homePageRes.getNext();
                        recommendVersion = homePageRes.getVersion();

                        RecommendHelper.addResultsWithChannelId(req.getType(), recommendList, results);
                        //请求点赞评论数据，然后更新UI
                        final List<Integer> ids = RecommendHelper.getIds(recommendList);
                        fetchFeedCommendsAndRefresh(ids);
                    }
                }));
    }

    /**
     * 点赞评论数
     */
    public void fetchFeedCommends(List<Integer> ids) {
        // Used after loadHomePage. It fills like/comment data into recommendList, posts an
        // EventSyncStateBean of type SetCommend under the "event_sync_state" tag, and then calls
        // syncRecommendState with addAll true. A failed request or a non-zero code leaves the list
        // and the view unchanged.
        getDataManager().getUserApi().getFeedComments(RecommendHelper.joinIds(ids)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<FeedCommendRes>>() {
                    @Override
                    public void onAmFailed(BaseResponse<List<FeedCommendRes>> response) {
                        if (isViewDetached()) {
                            return;
                        }
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<List<FeedCommendRes>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            // The data is filled into whatever recommendList holds when the
                            // response arrives, not a copy taken when the request started.
                            RecommendHelper.fillFeedComment(response.getData(), recommendList);
                            final EventSyncStateBean event = new EventSyncStateBean();
                            event.setEventType(EventStateType.SetCommend);
                            EventBus.getDefault().post(event, "event_sync_state");
                            final List<Integer> ids = RecommendHelper.getOperationIds(recommendList);
                            syncRecommendState(ids, true);
                        }
                    }
                });
    }

    /**
     * With no operation ids the list is shown at once; otherwise operation details are fetched and
     * filled in first. addAll true appends the list and marks the end when the cursor is blank;
     * addAll false calls showList with recommendList and the end flag. On failure or a non-zero
     * code the view is not updated.
     */
    public void syncRecommendState(List<Integer> ids, boolean addAll) {
        //同步推荐状态
        if (CollectionUtils.isListEmpty(ids)) {
            if (addAll) {
                view.appendList(recommendList);
                if (StringUtils2.isBlank(recommendNextCursor)) {
                    view.showList(null, true);
                }
            } else {
                if (StringUtils2.isBlank(recommendNextCursor)) {
                    view.showList(recommendList, true);
                } else {
                    view.showList(recommendList, false);
                }
            }
            return;
        }
        // The ids are joined into one string by RecommendHelper.joinIds and sent as a single
        // request.
        getDataManager().getUserApi().getOperationDetails(RecommendHelper.joinIds(ids)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<OperationDetailRes>>(this) {
                    @Override
                    public void onAmFailed(BaseResponse<List<OperationDetailRes>> response) {

                    }

                    @Override
                    public void onAmSucceed(BaseResponse<List<OperationDetailRes>> response) {
                        if (response.getCode() == 0) {
                            RecommendHelper.fillOperationDetails(response.getData(), recommendList);
                            if (addAll) {
                                view.appendList(recommendList);
                                if (StringUtils2.isBlank(recommendNextCursor)) {
                                    view.showList(null, true);
                                }
                            } else {
                                if (StringUtils2.isBlank(recommendNextCursor)) {
                                    view.showList(recommendList, true);
                                } else {
                                    view.showList(recommendList, false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The list is shown as soon as the comment data arrives, and shown again once
     * syncRecommendState has filled in operation details. A failed request or a non-zero code
     * stops the chain, and the page is then never shown.
     */
    public void fetchFeedCommendsAndRefresh(List<Integer> ids) {
        getDataManager().getUserApi().getFeedComments(RecommendHelper.joinIds(ids)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<FeedCommendRes>>(this) {
                    @Override
                    public void onAmFailed(BaseResponse<List<FeedCommendRes>> response) {

                    }

                    @Override
                    public void onAmSucceed(BaseResponse<List<FeedCommendRes>> response) {
                        if (response.getCode() == 0) {
                            RecommendHelper.fillFeedComment(response.getData(), recommendList);
                            // The end flag is true when the cursor that requestList just stored is
                            // blank, meaning this was the last page.
                            view.showList(recommendList, StringUtils2.isBlank(recommendNextCursor));

                            final List<Integer> ids = RecommendHelper.getOperationIds(recommendList);
                            syncRecommendState(ids, false);//操作的时候，先显示feedComment 最后显示operationComment
                        }
                    }
                });
    }

    /**
     * Cancels any load-more under the shared tag and resets recommend paging so loadHomePage
     * requests the first page. It also stores the type for later recommended-user requests.
     */
    @Override
    public void refreshData(CommonFeedQuery req, boolean cacheable) {
        unsubscribe5("AttenPresenterLoadMoreTag");
        recommendNextCursor = "";
        recommendVersion = "";
        this.sourceType = req.getType();
        loadHomePage(req);
    }

    @Override
    public void bindAdapter(HeaderFooterAdapter adapter) {
        // Requests page 1 of recommended users with pageSize and sourceType. A failure, a non-zero
        // code or missing data reports selectedPosition as the tab count and hides loading. An
        // empty result removes the adapter item at selectedPosition. Otherwise the shared
        // attentionBeans are refilled and the tab at selectedPosition is selected.
        getDataManager().getUserApi().getRecommendAttentions(1, pageSize, String.valueOf(sourceType))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<RecommendAttentionsRes>(this) {
                    @Override
                    public void onAmFailed(BaseResponse<RecommendAttentionsRes> response) {
                        if (view != null) {
                            view.showTabCount(selectedPosition);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<RecommendAttentionsRes> response) {
                        AppLogger.debugForClass(AttentionPresenter.class, "推荐用户接口成功 ");
                        if (response.getData() == null || response.getData().getResults() == null || response.getCode() != 0) {
                            if (view != null) {
                                view.hideLoading();
                                view.showTabCount(selectedPosition);
                            }
                            return;
                        }
                        List<RecommendAttentionsRes.ResultsBean> results = response.getData().getResults();
                        if (CollectionUtils.isListEmpty(results)) {
                            // selectedPosition is the index recorded by showEmpty or
                            // updateAdapter, so the removed item is the recommended-user card
                            // placed there.
                            adapter.removeDataItem(selectedPosition);
                            return;
                        }
                        // The type 3 card from showEmpty was given this same field list, so this
                        // in-place refill is what the card holds afterwards.
                        attentionBeans.clear();
                        for (int i = 0; i < results.size(); i++) {
                            RecommendAttentionsRes.ResultsBean bean = results.get(i);
                            RecommedAttentionBean newBean = new RecommedAttentionBean();
                            newBean.setImg(bean.getAvatar());
                            newBean.setAvatarBadge(bean.getAvatarBadge());
                            newBean.setAttention(bean.isAttention());
                            newBean.setFansSum(bean.getFansSum());
                            newBean.setIssueSum(bean.getIssueSum());
                            newBean.setAccountId(bean.getAccountId());
                            newBean.setLevel(bean.getLevel());
                            newBean.setVehicleLabels(bean.getVehicleLabels());
                            List<RecommendAttentionsRes.LabelInfoVo> labelInfoVos = bean.getLabelInfoVoList();
                            for (int j = 0; j < labelInfoVos.size(); j++) {
                                RecommendAttentionsRes.LabelInfoVo label = labelInfoVos.get(j);
                                if (label.getLabelId() == 2) {
                                    newBean.setBigV(true);
                                } else if (label.getLabelId() == 3) {
                                    newBean.setEmployees(true);
                                } else if (label.getLabelId() == 4) {
                                    newBean.setOneV(true);
                                } else if (label.getLabelId() == 5) {
                                    newBean.setBoundV(true);
                                } else if (label.getLabelId() == 6) {
                                    newBean.setBoundV(true);
                                }
                            }
                            newBean.setNickName(bean.getNickname());
                            newBean.setCommunityRoleId(bean.getCommunityRoleId());
                            attentionBeans.add(newBean);
                        }

                        view.setCurrentTab(selectedPosition);
                    }
                });
    }

    /**
     * 关注用户、取消关注用户
     */
    @Override
    public void updateAdapter(HeaderFooterAdapter adapter, boolean isFollow, String userId, boolean addAll) {
        // In the addAll branch, the loop leaves selectedPosition at the last type 3 item in the
        // adapter data. If no item has type 3, the field keeps its previous value, and the check
        // after the loop decides whether the lookup runs.
        if (addAll) {//更新推荐列表数据
            List<RecommedBean> dataList = adapter.getDataItems();
            if (CollectionUtils.isListEmpty(dataList)) {
                return;
            }
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getType() == 3) {
                    selectedPosition = i;
                }
            }
            if (selectedPosition >= dataList.size() || selectedPosition == -1) {
                return;
            }
            List<RecommedAttentionBean> beans = dataList.get(selectedPosition).getRecommedAttentionBeans();
            // Each recommended user whose accountId, as a string, equals userId is updated. The
            // fan count changes only when the follow state actually flips: a user with 5 fans who
            // becomes followed goes to 6, while re-following an already followed user keeps 5. The
            // view gets the bean's index and the card index.
            for (int i = 0; i < beans.size(); i++) {
                RecommedAttentionBean bean = beans.get(i);
                String accountId = String.valueOf(bean.getAccountId());
                boolean attention = bean.isAttention();
                if (!accountId.equals(userId)) {
                    continue;
                }
                if (attention != isFollow) {
                    if (isFollow) {
                        bean.setFansSum(bean.getFansSum() + 1);
                    } else {
                        bean.setFansSum(bean.getFansSum() - 1);
                    }
                }
                bean.setAttention(isFollow);

                if (view != null) {
                    view.updateFollowState(bean, i, selectedPosition);
                }
            }
        } else {//关注
            // In the other branch, a follow or unfollow request is sent with position -1 and no
            // local list is changed. Failure sends updateFollowState(null, -1, -1), and both
            // outcomes hide loading.
            EventAttentionBean req = new EventAttentionBean();
            req.setAccountId(userId);
            req.setAttention(isFollow);
            req.setPosition(-1);
            attentionCommand.followUser(req, new ResponseCallbacks.ObjectCallback() {
                @Override
                public void onFailure(BaseResponse<Object> response) {
                    if (view != null) {
                        view.updateFollowState(null, -1, -1);
                    }
                    if (view != null) {
                        view.hideLoading();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    if (view != null) {
                        view.hideLoading();
                    }
                }
            });
        }
    }

    @Override
    public void hideRefresh() {

    }

    @Override
    public void showMessage(boolean isFollow, String products, boolean addAll) {
    }

    /**
     * Loads the next page of recommended users for every operationStyle 10 item in recommendList,
     * starting from the page number stored on the given item. mAdapter and position are not used.
     */
    @Override
    public void refreshRecommendAttentions(HeaderFooterAdapter mAdapter, RecommedBean recommedBean, int position) {
        loadRecommendAttentionsPage(recommendList, recommedBean.getRecommendAttentionBeansCurrentPageNo());
    }

    /**
     * Requests the page for the current recommend cursor, which refreshData has just reset. On
     * failure the list is cleared and selectedPosition set to 0 without notifying the view. An
     * error code, null data or an empty page clears the list, sets selectedPosition to 0 and falls
     * back to showEmpty.
     */
    private void loadHomePage(CommonFeedQuery req) {
        getDataManager().getUserApi().getChannelTypeFeedFiltered(req.getType(),
                recommendNextCursor, recommendVersion, req.getChannelId(),
                req.getFilter()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>(this) {
                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        recommendList.clear();
                        selectedPosition = 0;
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        recommendList.clear();

                        if (response.getCode() != 0) {
                            selectedPosition = 0;
                            showEmpty();
                            return;
                        }
                        HomePageRes homePageRes = response.getData();
                        if (homePageRes == null) {
                            selectedPosition = 0;
                            showEmpty();
                            return;
                        }
                        List<HomePageRes.ResultsBean> results = homePageRes.getResults();
                        if (CollectionUtils.isListEmpty(results)) {
                            selectedPosition = 0;
                            showEmpty();
                            return;
                        }


                        // Only a non-empty first page resets the recommended-user paging to page 1
                        // with the default size.
                        pageNo = 1;
                        pageSize = PAGE_SIZE_DEFAULT;

                        RecommendHelper.addResultsWithChannelId(req.getType(), recommendList, results);
                        // The feed is shown right away; the two requests below later fill in
                        // comment data and recommended users on the same list.
                        view.appendList(recommendList);

                        //请求点赞评论数据，然后更新UI
                        final List<Integer> ids = RecommendHelper.getIds(recommendList);
                        // This request and the one below run at the same time, and each shows
                        // recommendList again when it completes; the order in which they finish is
                        // not fixed.
                        fetchFeedCommends(ids);

                        loadRecommendAttentions(recommendList);

                        // The cursor is stored after both requests start. Their responses run
                        // later on the main thread, so their blank-cursor checks see this new
                        // value.
                        recommendNextCursor = homePageRes.getNext();
                        recommendVersion = homePageRes.getVersion();
                    }
                });

    }

    /**
     * Requests the attention page for attentionNextCursor, which loadData resets, and logs each
     * outcome under the VideoDataPresenter class. Failure and a non-zero code end with
     * showAttentionList(false); null data and an empty page end with showAttentionList(true). In
     * each of these cases the list is cleared and attentionLoadState set to 0.
     */
    private void loadAttentionList(CommonFeedQuery req) {
        getDataManager().getUserApi().getChannelTypeFeedFiltered(req.getType(),
                attentionNextCursor, attentionVersion, req.getChannelId(),
                req.getFilter()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        AppLogger.debugForClass(VideoDataPresenter.class, "首页关注列表 onAmFailed(BaseResponse<HomePageRes> response) ");
                        attentionList.clear();
                        attentionLoadState = 0;
                        showAttentionList(false);
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached() ) {
                            return;
                        }
                        // The list is cleared in place, unlike showMoreList, which swaps in a new
                        // list.
                        attentionList.clear();

                        if (response.getCode() != 0) {
                            attentionLoadState = 0;
                            showAttentionList(false);
                            AppLogger.debugForClass(VideoDataPresenter.class, "首页关注列表 response.getCode() != 0");
                            return;
                        }
                        HomePageRes homePageRes = response.getData();
                        if (homePageRes == null) {
                            AppLogger.debugForClass(VideoDataPresenter.class, "首页关注列表 homePageRes == null");
                            attentionLoadState = 0;
                            showAttentionList(true);
                            return;
                        }
                        List<HomePageRes.ResultsBean> results = homePageRes.getResults();
                        if (CollectionUtils.isListEmpty(results)) {
                            AppLogger.debugForClass(VideoDataPresenter.class, "首页关注列表 ListUtils.equalsNull(results)");
                            attentionLoadState = 0;
                            showAttentionList(true);
                            return;
                        }

                        RecommendHelper.addResultsWithChannelId(req.getType(), attentionList, results);

                        // The cursor and version only move on after results are added; on every
                        // failure path they keep their previous values.
                        attentionNextCursor = homePageRes.getNext();
                        attentionVersion = homePageRes.getVersion();

                        // attentionList is non-empty here, so the true flag does not affect the
                        // outcome; the branch that shows items is taken.
                        showAttentionList(true);
                        AppLogger.debugForClass(VideoDataPresenter.class, "首页关注列表 成功 requestNetData 1");
                    }
                });
    }
}
