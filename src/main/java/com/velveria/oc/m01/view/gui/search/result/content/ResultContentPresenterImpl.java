/*
 * Runs the paged keyword search for the content tab and delivers each page to the view. The page
 * cursor is kept in nextCursor between calls and cleared when the refresh flag is set, so the
 * fragment must call setRefresh before search. A successful page saves the keyword and the
 * returned trace id. Pages that hold operation items first go through loadOperationDetails to fill
 * those entries before reaching showList. The hosting activity is held through a weak reference so
 * that search can send its trace id and clearKeyword can reset it.
 */
package com.velveria.oc.m01.view.gui.search.result.content;

import androidx.fragment.app.FragmentActivity;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.oc.video.businessutils.CommunityRegionHelper;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.m01.view.base.ResultCallback2;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.gui.search.result.SearchResultActivity;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResultContentPresenterImpl extends RecommendPresenter<ResultContentContract.ResultContentView> implements ResultContentContract.ResultContentPresenter {
    /**
     * An empty cursor means the first page. After each successful page it is replaced by the
     * server's next value, and it is read again when the operation details return; refresh is set
     * by the view before each search.
     */
    private String nextCursor = "";
    private boolean refresh;


    /**
     * Only set when the attached activity is a SearchResultActivity. The weak reference does not
     * keep the activity from being garbage-collected, so each use checks get() for null.
     */
    private WeakReference<SearchResultActivity> activityRef;

    @Override
    public void showEventDetailPop(EventDetailPopBean eventDetailPopBean) {
        // Loads the event detail popup, and the callback's result is not used.
        super.loadEventDetailPop(eventDetailPopBean, new ResultCallback2() {
            @Override
            public void onResult(boolean isSuccess, int type) {

            }
        });
    }

    @Override
    public void search(String keyword, String entry) {
        // A refresh restarts from the first page by clearing the cursor.
        if(isRefresh()){
            nextCursor = "";
        }
        // Falls back to an empty trace id when no search activity is attached or the activity has
        // been collected.
        String searchTraceId = "";
        if(activityRef != null && activityRef.get() != null){
            searchTraceId = activityRef.get().getSearchTraceId();
        }
        String uid = UserManager.getInstance().getUserPreferences().getUserId();
        getDataManager().getUserApi().searchContent(keyword,nextCursor,entry,"4ce19ca8fcd150a4",searchTraceId,uid)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new HttpResponseSubscriber<HomePageRes>(this) {

                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        // A non-zero code shows the error state even for a load-more page, while a
                        // failure reaching onAmFailed does so only on refresh.
                        if(response.getCode() != 0){
                            view.showError();
                            return;
                        }
                        HomePageRes homePageRes = response.getData();
                        if(homePageRes == null){
                            view.showEmpty();
                            return;
                        }
                        // An empty result counts as empty only on refresh. For a later page the
                        // empty list flows on to showList with isLast true, which appends nothing
                        // and stops further loading.
                        if (isRefresh() && CollectionUtils.isListEmpty(homePageRes.getResults())) {
                            view.showEmpty();
                            return;
                        }
                        // Keyword and trace are stored only once a page with results has arrived.
                        SearchHelper.saveSearchKeyword(keyword);
                        SearchHelper.saveSearchTrace(homePageRes.getSearchTraceId(),keyword);
                        ArrayList<RecommedBean> homePageList = new ArrayList<>();
                        RecommendHelper.addResults(homePageList, homePageRes.getResults());
                        // The cursor is advanced before the detail fetch, so the isLast check in
                        // loadOperationDetails sees this page's cursor.
                        nextCursor = homePageRes.getNext();
                        List<Integer> operationIds = RecommendHelper.getOperationIds(homePageList);
                        if (CollectionUtils.isListEmpty(operationIds)) {
                            // isLast is true when the server returns no next cursor or the page
                            // has no items. For example, a blank next with 10 items, or a present
                            // next with 0 items, both end paging.
                            if (StringUtils2.isBlank(nextCursor) || CollectionUtils.isListEmpty(homePageList)) {
                                view.showList(homePageList,true);
                            } else {
                                view.showList(homePageList,false);
                            }
                        } else {
                            loadOperationDetails(operationIds, homePageList);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        // A failed load-more request leaves the view unchanged.
                        if(isRefresh()) {
                            view.showError();
                        }
                    }
                });
    }


    @Override
    public void onFavorResult(boolean mIsFavour, String productId, int position, EventFavorBean seventFavorBean, HeaderFooterAdapter mAdapter) {
        // Only the favor state, product id and prepared event bean are passed on, and position and
        // adapter are not used here.
        super.favorEvent(mIsFavour, productId, seventFavorBean,null);
    }

    @Override
    public void onFollowResult(String productId, boolean mIsFavour) {

    }

    @Override
    public void onFavorListResult(boolean isCollect, String productId, int position,HeaderFooterAdapter mAdapter) {
        // Records the item at position as the current recommendation before loading the favor
        // list, but only when the adapter holds items.
        if (mAdapter != null) {
            List recommedBeans = mAdapter.getDataItems();
            if(!CollectionUtils.isListEmpty(recommedBeans)){
                setCurrentRecommend((RecommedBean) recommedBeans.get(position));
            }
        }
        super.loadFavorList(isCollect,productId,null);
    }


    /**
     * Fetches details for a page's operation items, merges them into list, then shows the page.
     * The page is still shown, without the details, when the call fails or returns a non-zero
     * code.
     */
    public void loadOperationDetails(List<Integer> ids, List<RecommedBean> list) {
        // The region is refreshed if it has expired, before it is read for the request.
        CommunityRegionHelper.refreshRegionIfExpired();
        getDataManager().getUserApi().getOperationDetailsInRegion(RecommendHelper.joinIds(ids), CommunityRegionHelper.getRegion()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<List<OperationDetailRes>>(this) {

            @Override
            public void onAmSucceed(BaseResponse<List<OperationDetailRes>> response) {
                // The response can arrive after the view is gone, and the view is not touched
                // then.
                if (isViewDetached()) {
                    return;
                }
                if (response.getCode() == 0) {
                    RecommendHelper.fillOperationDetails(response.getData(), list);
                }
                if (StringUtils2.isBlank(nextCursor) || CollectionUtils.isListEmpty(list)) {
                    view.showList(list,true);
                } else {
                    view.showList(list,false);
                }
            }

            @Override
            public void onAmFailed(BaseResponse<List<OperationDetailRes>> baseResponse) {
                if (isViewDetached()) {
                    return;
                }
                if (StringUtils2.isBlank(nextCursor) || CollectionUtils.isListEmpty(list)) {
                    view.showList(list,true);
                } else {
                    view.showList(list,false);
                }
            }
        });
    }


    public boolean isRefresh() {
        return refresh;
    }

    /**
     * Resets the attached activity's search trace id to empty so the next search does not send the
     * previous trace. Nothing happens when no activity is attached.
     */
    public void clearKeyword() {
        if(activityRef != null && activityRef.get() != null){
            activityRef.get().setSearchTraceId("");
        }
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void attachActivity(FragmentActivity activity) {
        // Any other activity type is ignored, which leaves activityRef as it was.
        if(activity instanceof SearchResultActivity){
            SearchResultActivity searchActivity = ((SearchResultActivity)activity);
            activityRef = new WeakReference<>(searchActivity);
        }
    }
}
