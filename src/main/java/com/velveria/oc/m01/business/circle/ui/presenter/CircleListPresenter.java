/*
 * Loads a circle's recommendation feed page by page and enriches each page before the view shows
 * it. loadSubTopics starts again from the first page and groups pinned items under a title bean,
 * while loadTopics asks for the following page from the saved next/version cursor. The ids of each
 * page go to fetchFeedComments, which merges comments into the shared recommends list, and then to
 * fetchOperationDetails, which merges operation data and reports the list to the view. All of
 * these callbacks read and update the same recommends, next and version fields.
 */
package com.velveria.oc.m01.business.circle.ui.presenter;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.FeedCommendRes;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.business.circle.CircleManager;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import community2.RecommendContract;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleListPresenter extends RecommendPresenter<RecommendContract.RecommendListView> implements RecommendContract.RecommendPresenter {

    /**
     * Holds the items of the current page; the comment and operation callbacks all fill this same
     * list, so a new page clears it or replaces it before the chain starts again.
     */
    private List<RecommedBean> recommends = new ArrayList<>();
    /**
     * Paging cursor taken from the server; blank means there is no further page, which both ends
     * loadTopics early and tells the view it reached the end.
     */
    private String next = "";
    /**
     * Sent back with next on each request, and always taken from the same response that supplied
     * next.
     */
    private String version = "";
    /**
     * Key under which loadTopics stores its subscription with putSubscription, and the key it
     * passes to unsubscribe5 before it starts another request.
     */
    private String requestTag = "CircleListPresenterTag";
    /**
     * Number of items asked for per page by both load methods.
     */
    private int pageSize = 15;

    /**
     * Fetches operation details for the given ids, merges them into recommends and then reports
     * the list to the view; appendData chooses appendRecommend for a load-more and showRecommend
     * for a fresh page.
     */
    private void fetchOperationDetails(List<Integer> operationIds, final boolean appendData) {
        // With no ids there is nothing to merge, so the view is updated straight away, with the
        // same branching as after a successful fetch.
        if (CollectionUtils.isListEmpty(operationIds)) {
            if (appendData) {
                // The second argument tells the view whether this was the last page, based on the
                // cursor the caller saved before this chain started.
                view.appendRecommend(recommends, TextUtils.isEmpty(next));
                if (StringUtils2.isBlank(next)) {
                    view.showRecommend(null, true);
                }
            } else {
                if (StringUtils2.isBlank(next)) {
                    view.showRecommend(recommends, true);
                } else {
                    view.showRecommend(recommends, false);
                }
            }
            return;
        }
        // joinIds turns the id list into the single argument the endpoint takes; the request runs
        // on the io scheduler and its result is handled on the main thread, where the view can be
        // updated.
        getDataManager().getUserApi().getOperationDetails(RecommendHelper.joinIds(operationIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<OperationDetailRes>>(this) {
                    @Override
                    public void onAmSucceed(BaseResponse<List<OperationDetailRes>> baseResponse) {
                        // Only code 0 merges the data and updates the view; any other code, or a
                        // failed request, leaves the view as it was.
                        if (baseResponse.getCode() == 0) {
                            RecommendHelper.fillOperationDetails(baseResponse.getData(), recommends);
                            if (appendData) {
                                view.appendRecommend(recommends, TextUtils.isEmpty(next));
                                if (StringUtils2.isBlank(next)) {
                                    view.showRecommend(null, true);
                                }
                            } else {
                                if (StringUtils2.isBlank(next)) {
                                    view.showRecommend(recommends, true);
                                } else {
                                    view.showRecommend(recommends, false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<OperationDetailRes>> baseResponse) {
                    }
                });
    }

    @Override
    public void showEventDetailPop(EventDetailPopBean bean) {

    }

    @Override
    public void onFavorResult(boolean result, String eventId, int position, EventFavorBean bean, HeaderFooterAdapter adapter) {
        // Hands only the result, the event id and the bean to the base class's favorEvent, with
        // null as its last argument.
        super.favorEvent(result, eventId, bean,null);
    }

    @Override
    public void onFavorListResult(boolean result, String userId, int position, HeaderFooterAdapter adapter) {

    }

    @Override
    public void onFollowResult(String followId, boolean isFollowed) {

    }

    /**
     * Fetches comments for the given ids and merges them into recommends. It then derives the ids
     * that need operation details and continues with fetchOperationDetails, or updates the view
     * directly when there are none. appendData is passed on unchanged, so it still chooses between
     * appending and showing.
     */
    public void fetchFeedComments(List<Integer> operationIds, final boolean appendData) {
        getDataManager().getUserApi().getFeedComments(RecommendHelper.joinIds(operationIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<FeedCommendRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<FeedCommendRes>> baseResponse) {
                        // Responses that arrive after the view has detached are dropped, so view
                        // is not called then.
                        if (isViewDetached()) {
                            return;
                        }
                        if (baseResponse.getCode() == 0) {
                            // Operation ids are read from recommends as the list stands now, not
                            // from the ids that were passed in.
                            List<Integer> operationIds = RecommendHelper.getOperationIds(recommends);
                            if (appendData) {
                                RecommendHelper.fillFeedComment(baseResponse.getData(), recommends);
                                if (CollectionUtils.isListEmpty(operationIds)) {
                                    view.appendRecommend(recommends, TextUtils.isEmpty(next));
                                } else {
                                    fetchOperationDetails(operationIds, true);
                                }
                            } else {
                                RecommendHelper.fillFeedComment(baseResponse.getData(), recommends);
                                if (CollectionUtils.isListEmpty(operationIds)) {
                                    view.showRecommend(recommends, TextUtils.isEmpty(next));
                                } else {
                                    fetchOperationDetails(operationIds, false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<FeedCommendRes>> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }

                        // When the comment request fails, a first page is still handed to the
                        // view, and the operation details are fetched anyway.
                        if (appendData) {
                            view.appendRecommend(recommends, TextUtils.isEmpty(next));
                        }
                        // Without comment data, the list is still checked for operation ids;
                        // fetchOperationDetails handles an empty list by reporting the page
                        // directly.
                        List<Integer> operationIds = RecommendHelper.getOperationIds(recommends);
                        fetchOperationDetails(operationIds, appendData);
                    }
                });
    }

    /**
     * Loads the next page for groupId from the saved cursor. It does nothing while next is blank,
     * so it only runs after loadSubTopics has stored a non-empty cursor.
     */
    @Override
    public void loadTopics(final String groupId, String location) {
        if (StringUtils2.isBlank(next)) {
            return;
        }
        // Uses requestTag, the same key that putSubscription below stores the new subscription
        // under.
        unsubscribe5(requestTag);
        final Subscription subscription = CircleManager.getInstance().getCircleApi().getCircleRecommends(groupId, location, next, version, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A non-zero code or null data ends the callback without touching the view
                        // or the cursor.
                        if (baseResponse.getCode() != 0) {
                            return;
                        }
                        HomePageRes data = baseResponse.getData();
                        if (data == null) {
                            return;
                        }
                        List<HomePageRes.ResultsBean> resultsBeans = data.getResults();
                        if (CollectionUtils.isListEmpty(resultsBeans)) {
                            // An empty page tells the view the list is complete and that there is
                            // nothing new to show.
                            view.showRecommend(null, true);
                        } else {
                            // A new list object is used for this page instead of adding to the old
                            // one, so the later comment and detail merges see only this page's
                            // items.
                            recommends = new ArrayList<>();
                            // Items are added with channel id 0, and then each bean is stamped
                            // with the requested groupId.
                            RecommendHelper.addResultsWithChannelId(0, recommends, resultsBeans);
                            for (int i = 0; i < recommends.size(); i++) {
                                RecommedBean recommedBean = recommends.get(i);
                                recommedBean.setGroupId(groupId);
                                recommends.set(i, recommedBean);
                            }
                            // The cursor moves forward before the comment fetch, so the
                            // end-of-list flags worked out later in the chain reflect this page's
                            // next value.
                            next = data.getNext();
                            version = data.getVersion();
                            List<Integer> operationIds = RecommendHelper.getIds(recommends);
                            // Passing false sends the final result through showRecommend, not
                            // appendRecommend.
                            fetchFeedComments(operationIds, false);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A server message, when present, is shown as a toast before the view
                        // switches to its empty state.
                        if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg())) {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                        view.onEmpty();
                    }
                });

        putSubscription(requestTag, subscription);
    }

    /**
     * Starts the feed over for groupId and location: it resets the cursor, fetches the first page,
     * groups pinned items under a title bean, and appends the list to the view before comments and
     * operation details are merged. If either argument is empty, no request is made and the view
     * does not change.
     */
    @Override
    public void loadSubTopics(String groupId, String location) {
        if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(location)) {
            return;
        }
        // Clearing next and version asks the server for the first page and lets the pinned-item
        // block below run.
        next = "";
        version = "";
        CircleManager.getInstance().getCircleApi().getCircleRecommends(groupId, location,next,version,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A non-zero code hides the empty state and stops, whereas null data or an
                        // empty result asks the view to retry.
                        if (baseResponse.getCode() != 0) {
                            view.hideEmpty();
                            return;
                        }
                        HomePageRes data = baseResponse.getData();
                        if (data == null) {
                            view.onRetry2();
                            return;
                        }
                        List<HomePageRes.ResultsBean> resultsBeans = data.getResults();
                        if (CollectionUtils.isListEmpty(resultsBeans)) {
                            view.onRetry2();
                        } else {
                            // Clearing keeps the same list object, unlike loadTopics, which
                            // replaces it.
                            recommends.clear();
                            RecommendHelper.addResultsWithChannelId(0, recommends, resultsBeans);
                            for (int i = 0; i < recommends.size(); i++) {
                                RecommedBean recommedBean = recommends.get(i);
                                recommedBean.setGroupId(groupId);
                                recommends.set(i, recommedBean);
                            }

                            // next is still blank here because it is only updated after the view
                            // call below, so this block marks the pinned items of a first page.
                            if(StringUtils2.isBlank(next)){
                                // Only the first and last positions whose bean isTop() are kept;
                                // both stay -1 when no item is pinned, and any items lying between
                                // them end up inside the marked block.
                                int topStartIndex = -1;
                                int topEndIndex = -1;
                                for(int h=0;h<recommends.size();h++){
                                    RecommedBean recommedBean = recommends.get(h);
                                    if(recommedBean.isTop()){
                                        if(topStartIndex==-1){
                                            topStartIndex = h;
                                        }
                                        topEndIndex = h;
                                    }
                                }

                                // Worked example: with five items pinned at positions 1 and 2, the
                                // divider goes in at 3 (size 6), then the title goes in at 1,
                                // which moves the pinned items to 2 and 3 and the divider to 4.
                                // The divider has to be inserted first, because inserting the
                                // title first would shift later indices and put the divider
                                // between the pinned items.
                                if(topEndIndex != -1){
                                    //置顶之后还有卡片，所以显示分割线
                                    if(topEndIndex != recommends.size()-1){
                                        RecommedBean dividerRecommedBean = new RecommedBean();
                                        dividerRecommedBean.setType(22);
                                        recommends.add(topEndIndex+1,dividerRecommedBean);
                                    }
                                    RecommedBean topTitleRecommedBean = new RecommedBean();
                                    topTitleRecommedBean.setType(21);
                                    recommends.add(topStartIndex,topTitleRecommedBean);
                                }
                            }


                            // The end flag comes from the response's next, because the field
                            // itself is only updated on the following line.
                            view.appendRecommend(recommends, TextUtils.isEmpty(data.getNext()));
                            next = data.getNext();
                            version = data.getVersion();
                            List<Integer> operationIds = RecommendHelper.getIds(recommends);
                            // Passing true makes the comment and detail steps report through
                            // appendRecommend as well.
                            fetchFeedComments(operationIds, true);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A failed request only hides the empty state; the cursor stays cleared
                        // from the start of this call.
                        view.hideEmpty();
                    }
                });
    }
}
