/*
 * Presents a paged video feed keyed by content type. loadData clears the page cursor and fetches
 * the first page through requestPage, which refills recommendList and lets applyViewState choose
 * content, empty or loading state. loadMore fetches the next page with the stored cursor and hands
 * only that page to the view to append. pageCursor and dataVersion carry the server's paging state
 * between the two, and a blank cursor means no further page.
 */
package com.velveria.oc.m01.view.gui.home.fragment.video;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

import logging3.AppLogger;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoDataPresenter extends RecommendPresenter<VideoContract.VideoView> implements VideoContract.VideoPresenter {

    /**
     * No-op target for the event-detail callback, so this presenter takes no action on its result.
     */
    private static void ignoreResult(boolean b, int d) {
    }

    /**
     * Cursor from the last response's next field; blank before the first load and after the final
     * page.
     */
    private String pageCursor = "";
    /**
     * Version token from the last response, sent back with each later feed request.
     */
    private String dataVersion = "";

    @Override
    public void showEventDetailPop(EventDetailPopBean detailPopBean) {
        super.loadEventDetailPop(detailPopBean, (b, d) -> ignoreResult(b, d));
    }

    @Override
    public void onFavorResult(boolean isFavor, String accountId, final int position, EventFavorBean favorBean, HeaderFooterAdapter adapter) {
        super.favorEvent(isFavor, accountId, favorBean, null);
    }

    @Override
    public void onFavorListResult(boolean isCollect, String accountId, int position, HeaderFooterAdapter adapter) {
        super.loadFavorList(isCollect, accountId, null);
    }

    @Override
    public void onFollowResult(String accountId, boolean isFollow) {
        super.getFavorState(accountId, isFollow);
        if (null != view) {
            view.showRecommendList(recommendList, accountId);
        }
    }

    @Override
    public void loadMore(int contentType) {
        // A blank cursor means no further page, or no first page loaded yet, so no request is made
        // and the view's load-more state is left as it is.
        if (StringUtils2.isBlank(pageCursor)) {
            return;
        }
        // Cancels an earlier load-more still pending under the same tag, so only one is in flight;
        // the new subscription is stored under that tag below.
        unsubscribe5("AttenPresenterLoadMoreTag");
        Subscription subscribe = getDataManager().getUserApi()
                .getChannelTypeFeed(contentType, pageCursor, dataVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A non-zero server code ends here without notifying the view.
                        if (response.getCode() != 0) {
                            return;
                        }
                        HomePageRes homePageRes = response.getData();
                        if (null == homePageRes) {
                            return;
                        }
                        List<HomePageRes.ResultsBean> resultsList = homePageRes.getResults();
                        // An empty page ends paging: the view gets no items and the end-of-feed
                        // flag.
                        if (CollectionUtils.isListEmpty(resultsList)) {
                            view.showMoreData(null, true);
                            return;
                        }
                        // A fresh list holds only this page, because showMoreData appends it to
                        // the adapter's existing items.
                        recommendList = new ArrayList<>();
                        pageCursor = homePageRes.getNext();
                        dataVersion = homePageRes.getVersion();

                        RecommendHelper.addResultsWithChannelId(contentType, recommendList, resultsList);

                        // Example: next is "" gives showMoreData(list, true), so the view stops
                        // offering more; a non-blank next keeps load-more enabled.
                        if (StringUtils2.isBlank(pageCursor)) {
                            view.showMoreData(recommendList, true);
                        } else {
                            view.showMoreData(recommendList, false);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Failure passes false, so the footer finishes but the list can ask again
                        // with the same cursor.
                        view.showMoreData(null, false);
                    }
                });
        putSubscription("AttenPresenterLoadMoreTag", subscribe);
    }

    /**
     * Starts at -1 and is set to 0 on each failed or empty first-page load; the success path
     * leaves it unchanged.
     */
    public int loadState = -1;

    @Override
    public void loadData(int contentType, boolean isRemind) {
        // Cancelling the pending load-more first keeps a late page from being appended after the
        // list is replaced; the cleared cursor makes requestPage fetch the first page.
        unsubscribe5("AttenPresenterLoadMoreTag");
        pageCursor = "";
        requestPage(contentType);
    }

    /**
     * A non-empty recommendList is shown as the full list, and a blank cursor also marks the end
     * of the feed. With an empty list, true selects the view's empty state through hideLoading8
     * and false selects showLoading5, which the failure paths use.
     */
    private void applyViewState(final boolean isDataEmpty) {
        if (!CollectionUtils.isListEmpty(recommendList)) {
            view.showData(recommendList);
            if (StringUtils2.isBlank(pageCursor)) {
                view.showMoreData(null, true);
            }
        } else {
            if (isDataEmpty) {
                view.hideLoading8();
            } else {
                view.showLoading5();
            }
        }
    }

    private void requestPage(final int contentType) {
        getDataManager()
                .getUserApi().getChannelTypeFeed(contentType, pageCursor, dataVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Cleared before any branch, so an error or empty response leaves
                        // applyViewState with no items from the previous load.
                        recommendList.clear();
                        if (response.getCode() != 0) {
                            loadState = 0;
                            applyViewState(false);
                            AppLogger.debugForClass(VideoDataPresenter.class, "首页关注列表 response.getCode() != 0");
                            return;
                        }
                        HomePageRes homePageRes = response.getData();
                        // A missing body is treated as an empty feed, not as an error.
                        if (null == homePageRes) {
                            AppLogger.debugForClass(VideoDataPresenter.class, "首页关注列表 homePageRes == null");
                            loadState = 0;
                            applyViewState(true);
                            return;
                        }

                        List<HomePageRes.ResultsBean> resultsList = homePageRes.getResults();

                        if (CollectionUtils.isListEmpty(resultsList)) {
                            AppLogger.debugForClass(VideoDataPresenter.class, "首页关注列表 ListUtils.equalsNull(results)");
                            loadState = 0;
                            applyViewState(true);
                            return;
                        }

                        // Items are added and the cursor updated before applyViewState runs, so it
                        // sees the new cursor: a single-page feed with a blank next shows its
                        // items and marks the end at once.
                        RecommendHelper.addResultsWithChannelId(contentType, recommendList, resultsList);
                        pageCursor = homePageRes.getNext();
                        dataVersion = homePageRes.getVersion();
                        applyViewState(true);
                        AppLogger.debugForClass(VideoDataPresenter.class, "首页关注列表 成功 requestNetData 1");
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        AppLogger.debugForClass(VideoDataPresenter.class, "首页关注列表 onAmFailed(BaseResponse<HomePageRes> response) ");

                        // A failed request also clears the list, so it falls through to
                        // showLoading5.
                        recommendList.clear();
                        loadState = 0;
                        applyViewState(false);


                    }
                });
    }


}
