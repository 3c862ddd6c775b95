/*
 * Loads the recommend feed for a home-page tab and enriches it through a chain of requests before
 * handing it to the view. A refresh or a cursor-based next page puts home-page results into the
 * inherited recommendList. Comment states are then queried for all ids, then operation details for
 * the operation ids, and for entries with operation style 10 the recommended users to follow are
 * fetched per position. The fields nextCursor and version carry paging state from one page request
 * to the next, and tagged subscriptions let a new request of one kind cancel the pending one of
 * the same kind. Follow toggles either send a follow command or, when syncing, update attention
 * flags and fan counts in the adapter's style-10 entries.
 */
package com.velveria.oc.m01.view.gui.home.fragment.recommend;

import android.text.TextUtils;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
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
import com.jalsania.data.bean.EventOperationBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedQuery;
import com.velveria.oc.video.businessutils.CommunityRegionHelper;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.model.command.UserRelationCommand;
import com.velveria.oc.m01.view.base.ResultCallback2;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendPresenter extends com.velveria.oc.m01.view.base.RecommendPresenter<RecommendContract.RecommendPresenter> implements RecommendContract.RecommendView {
    /**
     * Used only by onFavorChanged, to send the follow or unfollow request when the change is not a
     * sync.
     */
    private UserRelationCommand command = new UserRelationCommand();
    /**
     * 下一页的cursors
     */
    private String nextCursor = "";
    /**
     * Returned by the server with each home page and sent back with the next page request;
     * showCommentState resets it along with nextCursor so that a refresh starts from the first
     * page.
     */
    private String version = "";
    /**
     * Key for putSubscription and unsubscribe5, so a new next-page load cancels a still-pending
     * one without touching a running refresh.
     */
    private String loadMoreTag = "RecommendPresenterLoadMoreTag";
    /**
     * Key for the refresh request; it is kept separate from loadMoreTag, so a refresh and a
     * next-page load do not cancel each other.
     */
    private String refreshTag = "RecommendPresenterRefreshTag";

    /**
     * Sent as a string in the third argument of getRecommendAttentions by both user-loading
     * methods.
     */
    private int attentionPageSize = 3;
    /**
     * Page size for the per-position user request in loadItemAttentions; loadRecommendAttentions
     * passes a literal 10 instead.
     */
    private int pageSize = 10;// 每页数量


    /**
     * Refresh entry point. The paging state is cleared before the request, so requestHomePage
     * sends an empty cursor and an empty version.
     */
    @Override
    public void showCommentState(CommonFeedQuery req, boolean isCache) {
        nextCursor = "";
        version = "";
        requestHomePage(req);
    }

    /**
     * Cancels any pending refresh, then requests the first page on the io scheduler and handles
     * the reply on the main thread. A reply with a non-zero code shows the full error view only
     * when nothing is listed yet; otherwise a tip is shown and the current list is kept.
     */
    private void requestHomePage(CommonFeedQuery req) {
        unsubscribe5(refreshTag);
        Subscription subscription = getDataManager().getUserApi().getHomePage(
                req.getType(), "", version, req.getChannelId(), req.getFilter())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        // Replies can arrive after the view has gone; returning here keeps the
                        // callback from touching a detached view.
                        if (isViewDetached()) {
                            return;
                        }
                        if (response.getCode() != 0) {
                            // 服务器异常
                            if (CollectionUtils.isListEmpty(recommendList)) {
                                view.showErrorView();
                            } else {
                                view.showErrorTip(M01Application.
                                        getInstance3().
                                        getResources().
                                        getString(R.string.server_error_tip));
                            }
                            return;
                        }
                        HomePageRes result = response.getData();
                        // The request type is passed as the channel id that RecommendHelper
                        // attaches to each result.
                        handleHomePage(result, req.getType(),true);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        showHomeError(response);
                    }
                });
        // Stored under the refresh tag so the next refresh can cancel this request if it is still
        // running.
        putSubscription(refreshTag,subscription);
    }

    /**
     * Replaces the contents of recommendList with the first page. A null page is handled like a
     * server error: the error view when the list is empty, else a tip. The list is cleared before
     * the results are checked, so an empty page leaves an empty list behind the empty view.
     */
    private void handleHomePage(HomePageRes response, int cacheChannelId, boolean isFirst) {
        if (response == null) {
            if (CollectionUtils.isListEmpty(recommendList)) {
                view.showErrorView();
            } else {
                view.showErrorTip(M01Application.
                        getInstance3().
                        getResources().
                        getString(R.string.server_error_tip));
            }
            return;
        }
        
        recommendList.clear();
        
        List<HomePageRes.ResultsBean> results = response.getResults();
        if (CollectionUtils.isListEmpty(results)) {
            // On this path showCommentState has just reset nextCursor to an empty string, so the
            // flag passed to the view is true.
            view.loadMoreList(null, TextUtils.isEmpty(nextCursor));
            view.showEmptyView();
            return;
        } else {
            RecommendHelper.addResultsWithChannelId(cacheChannelId, recommendList, results);
            RecommendTracker.trackExposure(recommendList);
            // The cursor and version are saved only when results exist, so an empty page keeps the
            // values that the refresh reset.
            nextCursor = response.getNext();
            version = response.getVersion();
            // A blank cursor tells the view early that no more pages exist. The enriched list
            // still arrives later through the attention-state chain.
            if (StringUtils2.isBlank(nextCursor)) {
                view.loadRecommendList(null, true);
            }
        }

        // Every entry's id goes to showAttentionState with loadMore true, so the first page
        // reaches the view through loadMoreList or through the load-more branch of
        // showFollowState.
        List<Integer> idList = RecommendHelper.getIds(recommendList);
        showAttentionState(idList, true);
    }

    /**
     * When nothing is listed yet, the full error view is shown whatever the code is. Otherwise the
     * tip is chosen by code: no network, then time-out, and server error for every other code.
     */
    private void showHomeError(BaseResponse<HomePageRes> response) {
        if (CollectionUtils.isListEmpty(recommendList)) {
            view.showErrorView();
            return;
        }
        int code = response.getCode();
        if (code == ApiGatewayHttpStatus.NO_NETWORK.value()) {
            view.showErrorTip(M01Application.
                    getInstance3().
                    getResources().
                    getString(R.string.net_error_tip));
            return;
        }
        if (code == ApiGatewayHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value()) {
            view.showErrorTip(M01Application.
                    getInstance3().
                    getResources().
                    getString(R.string.net_time_out_tip));
            return;
        }
        view.showErrorTip(M01Application.
                getInstance3().
                getResources().
                getString(R.string.server_error_tip));
    }

    /**
     * Delegates to the superclass favorEvent with the bean and a null final argument.
     */
    @Override
    public void onFavorResult(boolean mIsFavour, String productId, int clickPosition, EventFavorBean mFavorBean, HeaderFooterAdapter mAdapterAlbum) {
        super.favorEvent(mIsFavour, productId, mFavorBean, null);
    }

    @Override
    public void onFavorListResult(boolean mIsFavour, String productId, int clickPosition, HeaderFooterAdapter mAdapterAlbum) {
        // When the adapter has items, the item at clickPosition is cast to RecommedBean and set as
        // the current recommend before the favor list loads. clickPosition must be a valid index
        // into those items, or the get call throws.
        if (mAdapterAlbum != null) {
            List list = mAdapterAlbum.getDataItems();
            if (!CollectionUtils.isListEmpty(list)) {
                RecommedBean bean = (RecommedBean) list.get(clickPosition);
                setCurrentRecommend(bean);
            }
        }
        super.loadFavorList(mIsFavour, productId, null);
    }

    @Override
    public void showEventDetailPop(EventDetailPopBean event) {
        // The callback only checks for a detached view and does nothing else with the result.
        super.loadEventDetailPop(event, new ResultCallback2() {

            @Override
            public void onResult(boolean result, int id) {
                if (isViewDetached()) {
                    return;
                }
            }

        });

    }

    /**
     * 加载关注列表(单条)
     */
    @Override
    public void loadItemAttentions(int postion) {
        // Requests page 1 of recommended users for one position and converts each result into a
        // RecommedAttentionBean. The list is stored on the entry at postion in recommendList and
        // passed to the view. The request is not tagged, so calls for several positions run side
        // by side.
        getDataManager().getUserApi().getRecommendAttentions(1, pageSize, String.valueOf(attentionPageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<RecommendAttentionsRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<RecommendAttentionsRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // All three conditions must hold: data present, results not empty and code
                        // 0. Anything else goes to the else branch.
                        if (response.getData() != null
                                && !CollectionUtils.isListEmpty(response.getData().getResults())
                                && response.getCode() == 0) {
                            List<RecommendAttentionsRes.ResultsBean> results = response.getData().getResults();
                            List<RecommedAttentionBean> list = new ArrayList<>();
                            for (int i = 0; i < results.size(); i++) {
                                RecommendAttentionsRes.ResultsBean bean = results.get(i);
                                RecommedAttentionBean attentionBean = new RecommedAttentionBean();
                                attentionBean.setImg(bean.getAvatar());
                                attentionBean.setAvatarBadge(bean.getAvatarBadge());
                                attentionBean.setAttention(bean.isAttention());
                                attentionBean.setFansSum(bean.getFansSum());
                                attentionBean.setIssueSum(bean.getIssueSum());
                                attentionBean.setAccountId(bean.getAccountId());
                                attentionBean.setVehicleLabels(bean.getVehicleLabels());
                                attentionBean.setLevel(bean.getLevel());
                                List<RecommendAttentionsRes.LabelInfoVo> vos = bean.getLabelInfoVoList();
                                // Each label id from 2 to 6 turns on one flag, and ids 5 and 6 set
                                // the same flag; other ids are ignored. A user with several labels
                                // can get several flags. The label list is read with no null
                                // check.
                                for(int j = 0 ; j <vos.size() ; j++){
                                    RecommendAttentionsRes.LabelInfoVo labelInfoVo = vos.get(j);
                                    if(labelInfoVo.getLabelId() == 2){
                                        attentionBean.setBigV(true);
                                    }else if(labelInfoVo.getLabelId() == 3){
                                        attentionBean.setEmployees(true);
                                    }else if(labelInfoVo.getLabelId() == 4){
                                        attentionBean.setOneV(true);
                                    } else if(labelInfoVo.getLabelId() == 5){
                                        attentionBean.setBoundV(true);
                                    }else if(labelInfoVo.getLabelId() == 6){
                                        attentionBean.setBoundV(true);
                                    }
                                }
                                attentionBean.setNickName(bean.getNickname());
                                attentionBean.setCommunityRoleId(bean.getCommunityRoleId());
                                list.add(attentionBean);
                            }
                            // Storing the list on the entry keeps the users with their item for
                            // later deliveries of the whole list. The position comes from
                            // getStyleTenIndexes over this same list.
                            if(!CollectionUtils.isListEmpty(recommendList)){
                                recommendList.get(postion).setRecommedAttentionBeans(list);
                            }
                            view.loadAttentionPage(postion, list);
                        }else{
                            // The view gets a null page for the position only when data is present
                            // but has no results. Null data or a non-zero code just hides the
                            // loading state.
                            if(response.getData() != null && CollectionUtils.isListEmpty(response.getData().getResults())){
                                view.loadAttentionPage(postion, null);
                            }
                            view.hideLoading();
                        }
                    }
                    @Override
                    public void onAmFailed(BaseResponse<RecommendAttentionsRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.hideLoading();
                    }

                });
    }

    /**
     * 查询feed的状态
     */
    @Override
    public void showAttentionState(List<Integer> list, boolean loadMore) {
        getDataManager().getUserApi().getFeedCommends(
                RecommendHelper.joinIds(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<FeedCommendRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<FeedCommendRes>> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            // Operation ids are taken from the current list before the comment
                            // states are filled in.
                            List<Integer> operationIds = RecommendHelper.getOperationIds(recommendList);
                            if (loadMore) {
                                RecommendHelper.fillFeedComment(response.getData(), recommendList);
                                if (CollectionUtils.isListEmpty(operationIds)) {
                                    view.loadMoreList(recommendList, TextUtils.isEmpty(nextCursor));
                                } else {
                                    showFollowState(operationIds, true);
                                }
                            } else {
                                RecommendHelper.fillFeedComment(response.getData(), recommendList);
                                if (CollectionUtils.isListEmpty(operationIds)) {
                                    view.loadRecommendList(recommendList, TextUtils.isEmpty(nextCursor));
                                } else {
                                    showFollowState(operationIds, false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<FeedCommendRes>> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // On failure the list goes to loadMoreList whatever loadMore is, and the
                        // chain still moves on to the operation-detail step.
                        view.loadMoreList(recommendList, TextUtils.isEmpty(nextCursor));
                        List<Integer> operationIds = RecommendHelper.getOperationIds(recommendList);
                        showFollowState(operationIds, loadMore);
                    }
                });
    }

    @Override
    public void onFollowResult(String accountId, boolean isAttention) {

    }

    /**
     * 查询运营位的详情
     */
    @Override
    public void showFollowState(List<Integer> ids, boolean loadMore) {
        if (CollectionUtils.isListEmpty(ids)) {
            List<Integer> styleTenIndexes = RecommendHelper.getStyleTenIndexes(recommendList);
            if (!CollectionUtils.isListEmpty(styleTenIndexes)) {
                for (Integer index : styleTenIndexes) {
                    loadItemAttentions(index);
                }
            }
            return;
        }
        getDataManager().getUserApi().getOperationDetails(
                RecommendHelper.joinIds(ids), CommunityRegionHelper.getRegion())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<OperationDetailRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<OperationDetailRes>> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            // After filling the details, an OperationPostion sync event carrying
                            // the ids is posted under the "event_sync_state" tag so other
                            // subscribers can update the same operation entries. The list is
                            // delivered below whether or not the code was 0.
                            RecommendHelper.fillOperationDetails(response.getData(), recommendList);
                            EventOperationBean bean = new EventOperationBean();
                            bean.setIds(ids);
                            EventSyncStateBean type = new EventSyncStateBean();
                            type.setEventType(EventStateType.OperationPostion);
                            type.setEventOperationBean(bean);
                            EventBus.getDefault().post(type, "event_sync_state");
                        }
                        // Only the load-more path starts the per-position user loads; their
                        // results arrive later through loadAttentionPage, after the list delivered
                        // here.
                        if (loadMore) {
                            List<Integer> indexList = RecommendHelper.getStyleTenIndexes(recommendList);
                            if (!CollectionUtils.isListEmpty(indexList)) {
                                for (Integer index : indexList) {
                                    loadItemAttentions(index);
                                }
                            }
                            view.loadMoreList(recommendList, TextUtils.isEmpty(nextCursor));
                        } else {
                            view.loadRecommendList(recommendList, TextUtils.isEmpty(nextCursor));
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<OperationDetailRes>> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // On failure the loadMore path fetches users for style-10 entries and
                        // delivers the list through loadMoreList. The refresh path delivers it, with
                        // the no-more flag set when the cursor is blank.
                        if (loadMore) {
                            List<Integer> indexList = RecommendHelper.getStyleTenIndexes(recommendList);
                            if (!CollectionUtils.isListEmpty(indexList)) {
                                for (Integer index : indexList) {
                                    loadItemAttentions(index);
                                }
                            }
                            view.loadMoreList(recommendList, TextUtils.isEmpty(nextCursor));
                        } else {
                            if (StringUtils2.isBlank(nextCursor)) {
                                view.loadRecommendList(recommendList, true);
                            } else {
                                view.loadRecommendList(recommendList, false);
                            }
                        }
                    }
                });
    }

    /**
     * 为运营样式10的推荐位加载推荐关注用户
     */
    private void loadRecommendAttentions(List<RecommedBean> recommendList, int currentAttentionPageNo) {
        List<RecommedBean> currentList = new ArrayList<>();
        if (recommendList != null) {
            for (RecommedBean bean : recommendList) {
                if (bean.getOperationStyle() == 10) {
                    currentList.add(bean);
                }
            }
        }
        if (CollectionUtils.isListEmpty(currentList)) {
            return;
        }
        getDataManager().getUserApi().getRecommendAttentions(1, 10, String.valueOf(attentionPageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<RecommendAttentionsRes>(this) {
                    @Override
                    public void onAmSucceed(BaseResponse<RecommendAttentionsRes> response) {
                        List<RecommedAttentionBean> list = new ArrayList<>();
                        if (response.isSucceed()) {
                            // Success is judged here by isSucceed rather than by comparing the
                            // code with 0 as the other handlers do.
                            List<RecommendAttentionsRes.ResultsBean> results = response.getData().getResults();
                            for (int i = 0; i < results.size(); i++) {
                                RecommendAttentionsRes.ResultsBean bean = results.get(i);
                                RecommedAttentionBean attentionBean = new RecommedAttentionBean();
                                attentionBean.setImg(bean.getAvatar());
                                attentionBean.setAvatarBadge(bean.getAvatarBadge());
                                attentionBean.setAttention(bean.isAttention());
                                attentionBean.setFansSum(bean.getFansSum());
                                attentionBean.setIssueSum(bean.getIssueSum());
                                attentionBean.setAccountId(bean.getAccountId());
                                attentionBean.setLevel(bean.getLevel());
                                attentionBean.setVehicleLabels(bean.getVehicleLabels());
                                List<RecommendAttentionsRes.LabelInfoVo> vos = bean.getLabelInfoVoList();
                                for(int j = 0 ; j <vos.size() ; j++){
                                    RecommendAttentionsRes.LabelInfoVo labelInfoVo = vos.get(j);
                                    if(labelInfoVo.getLabelId() == 2){
                                        attentionBean.setBigV(true);
                                    }else if(labelInfoVo.getLabelId() == 3){
                                        attentionBean.setEmployees(true);
                                    }else if(labelInfoVo.getLabelId() == 4){
                                        attentionBean.setOneV(true);
                                    } else if(labelInfoVo.getLabelId() == 5){
                                        attentionBean.setBoundV(true);
                                    }else if(labelInfoVo.getLabelId() == 6){
                                        attentionBean.setBoundV(true);
                                    }
                                }
                                attentionBean.setNickName(bean.getNickname());
                                attentionBean.setCommunityRoleId(bean.getCommunityRoleId());
                                list.add(attentionBean);
                            }
                            // Every collected entry receives the same list instance, so a change
                            // made through one entry's list is seen by all of them.
                            for (RecommedBean bean : currentList) {
                                bean.setRecommedAttentionBeans(list);
                                bean.setRecommendAttentionBeansCurrentPageNo(1);
                            }
                            // The qualified name picks out the field, because the method parameter
                            // has the same name and shadows it.
                            view.loadMoreList(RecommendPresenter.this.recommendList, false);
                        }else{
                            // Page number -1 marks these entries as failed, apart from the 1 set
                            // on success.
                            for (RecommedBean bean : currentList) {
                                bean.setRecommedAttentionBeans(list);
                                bean.setRecommendAttentionBeansCurrentPageNo(-1);
                            }
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<RecommendAttentionsRes> response) {

                    }
                });
    }


    /**
     * Loads the next page and returns at once when the cursor is blank. Any pending next-page load
     * is cancelled first, and the request carries the saved cursor and version. A non-zero code, a
     * null page or a failure leaves the view unchanged; an empty page is reported as the end of
     * the list.
     */
    @Override
    public void onItemRefresh(CommonFeedQuery req) {
        if (StringUtils2.isBlank(nextCursor)) {
            return;
        }
        unsubscribe5(loadMoreTag);
        Subscription subscription = getDataManager().getUserApi().getHomePage(req.getType(), nextCursor,version,req.getChannelId(), req.getFilter())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        if (response.getCode() != 0) {
                            return;
                        }
                        HomePageRes page = response.getData();
                        if (page == null) {
                            return;
                        }
                        List<HomePageRes.ResultsBean> results = page.getResults();
                        if (CollectionUtils.isListEmpty(results)) {
                            view.loadRecommendList(null, true);
                            return;
                        }
                        // The page just received is appended to the field, and the whole list is
                        // delivered through loadRecommendList because showAttentionState gets false.
                        ArrayList<RecommedBean> pageList = new ArrayList<>();
                        RecommendHelper.addResultsWithChannelId(req.getType(), pageList, results);
                        // Exposure is tracked only for the new page, so entries already shown are
                        // not counted again.
                        RecommendTracker.trackExposure(pageList);
                        recommendList.addAll(pageList);
                        // The cursor and version move forward only after a non-empty page, so the
                        // next call asks for the page after this one.
                        nextCursor = page.getNext();
                        version = page.getVersion();
                        // The ids of the whole list, not only the new page, are sent, so comment
                        // states are queried again for earlier entries.
                        List<Integer> ids = RecommendHelper.getIds(recommendList);
                        showAttentionState(ids, false);
                    }


                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                    }
                });
        putSubscription(loadMoreTag,subscription);
    }

    /**
     * Reloads recommended users for every style-10 entry of recommendList, not only the clicked
     * one; the clicked bean supplies only the page number argument.
     */
    @Override
    public void onItemClick(HeaderFooterAdapter mAdapter, RecommedBean recommedBean, int clickPosition) {
        loadRecommendAttentions(recommendList, recommedBean.getRecommendAttentionBeansCurrentPageNo());
    }

    /**
     * Only turns on the view's refreshing indicator; no page is requested here.
     */
    @Override
    public void onListEnd() {
        if (isViewDetached()) {
            return;
        }
        view.setRefreshing(true);
    }


    /**
     * Has two modes. When isSyncData is false, the follow or unfollow is sent to the server, and
     * on failure the view gets a null list with the adapter's style-10 positions so it can restore
     * them. When isSyncData is true, no request is made; the matching users in the style-10
     * entries are updated locally and handed to the view.
     */
    @Override
    public void onFavorChanged(HeaderFooterAdapter adapter, boolean isFollow, String accountId, boolean isSyncData) {

        if (!isSyncData) {
            // The positions are gathered before the request so the failure callback can name the
            // affected adapter rows.
            List<Integer> indexList = new ArrayList<>();
            if (adapter != null) {
                List<RecommedBean> list = adapter.getDataItems();
                if (!CollectionUtils.isListEmpty(list)) {
                    for(int i = 0 ; i < list.size(); i++){
                        RecommedBean bean = list.get(i);
                        if (bean.getOperationStyle() == 10) {
                            indexList.add(i);
                        }
                    }

                }
            }
            EventAttentionBean bean = new EventAttentionBean();
            bean.setAccountId(accountId);
            bean.setAttention(isFollow);
            bean.setPosition(-1);
            command.followUser(bean, new ResponseCallbacks.ObjectCallback() {
                /**
                 * 数据加载处理失败.
                 *
                 * @param response HTTP请求返回的原始数据.
                 */
                @Override
                public void onFailure(BaseResponse<Object> response) {
                    if (isViewDetached()) {
                        return;
                    }
                    view.hideLoading();
                    view.loadAttentionList(null, indexList);//加载失败
                }

                /**
                 * 数据加载处理成功.
                 *
                 * @param response HTTP请求返回的原始数据.
                 */
                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    if (isViewDetached()) {
                        return;
                    }
                    // On success only the loading state is hidden; the attention lists are not
                    // changed on this path.
                    view.hideLoading();
                }
            });
        } else {
            // The sync branch reads the adapter items without checking the adapter for null, so it
            // expects an adapter.
            List<RecommedBean> list = adapter.getDataItems();
            List<Integer> indexList = new ArrayList<>();
            if (!CollectionUtils.isListEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getOperationStyle() == 10) {
                        indexList.add(i);
                    }
                }
                if (CollectionUtils.isListEmpty(indexList)) {
                    return;
                }
                List<RecommedAttentionBean> beanList = new ArrayList<>();
                for (int i = 0; i < indexList.size(); i++) {
                    // Each style-10 entry's attention list is walked without a null check, so
                    // those entries are expected to hold a list.
                    List<RecommedAttentionBean> notLopps = list.get(indexList.get(i)).getRecommedAttentionBeans();
                    for (int j = 0; j < notLopps.size(); j++) {
                        RecommedAttentionBean bean = notLopps.get(j);
                        // The bean's numeric account id is turned into a string so it can be
                        // compared with the String parameter.
                        String accountIdstr = String.valueOf(bean.getAccountId());
                        boolean isFollowr = bean.isAttention();
                        if (accountIdstr.equals(accountId)) {
                            // The fan count changes only when the state really flips, so a
                            // repeated event does not count twice. For example, attention false
                            // with 7 fans and isFollow true gives 8 fans and attention true; the
                            // same event again finds equal states and leaves 8.
                            if(isFollowr != isFollow){
                                if(isFollow){
                                    bean.setFansSum(bean.getFansSum()+1);
                                }else{
                                    bean.setFansSum(bean.getFansSum()-1);
                                }
                            }
                            bean.setAttention(isFollow);
                            // Records the user's index within the entry's attention list; beanList
                            // gathers the matches from all style-10 entries.
                            bean.setPositionFeed(j);
                            beanList.add(bean);
                        }
                    }
                }

                // Delivers the updated users together with the style-10 positions; nothing is sent
                // when no item is listed.
                if (view != null) {
                    view.loadAttentionList(beanList, indexList);
                }
            }
        }
    }

}
