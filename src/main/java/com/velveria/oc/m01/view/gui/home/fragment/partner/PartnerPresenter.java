/*
 * Drives a cursor-paged recommendation feed for a view. A refresh fetches the first page, and any
 * operation items in it are filled in by a second details request before the list goes to the
 * view. The next cursor and version from the server are kept between calls and sent with every
 * page request, and a blank next means there are no further pages. requestFeeds must run first,
 * because loadFeed does nothing until a refresh has stored a non-blank cursor. Load-more requests
 * are tracked under one tag, so a newer refresh or load-more cancels the pending one.
 */
package com.velveria.oc.m01.view.gui.home.fragment.partner;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PartnerPresenter extends RecommendPresenter<PartnerContract.View2> implements PartnerContract.Presenter {
    /**
     * Holds the items of the last loaded page. A refresh clears and refills it, but a load-more
     * replaces it with a new list, so the view gets only the new page when appending.
     */
    List<RecommedBean> recommends = new ArrayList<>();
    /**
     * Paging cursor from the last response. requestFeeds resets it to empty, and isBlank on it
     * decides whether more pages exist.
     */
    private String next = "";
    /**
     * Feed version sent with each page request. Only the first-page load updates it, so load-more
     * pages reuse the version from the latest refresh.
     */
    private String version = "";
    // Tag under which the pending load-more subscription is kept
    private String loadMoreTag = "NewsPresenterLoadMoreTag";
    private int pageCount;

    /**
     * Chooses feedback for a failed page load. With nothing listed yet it falls back to
     * showLoading4; otherwise it maps the response code to a network, timeout or server error
     * message. For example, a NO_NETWORK code while items are listed shows the net_error_tip
     * string.
     */
    private void handleLoadError(BaseResponse<HomePageRes> response) {
        if (CollectionUtils.isListEmpty(recommends)) {
            view.showLoading4();
        } else {
            int code = response.getCode();
            if (code == ApiGatewayHttpStatus.NO_NETWORK.value()) {
                view.showError3(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            } else if (code == ApiGatewayHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value()) {
                view.showError3(M01Application.getInstance3().getResources().getString(R.string.net_time_out_tip));
            } else {
                view.showError3(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));
            }
        }
    }

    @Override
    public void bindRecyclerView(XRecyclerView recyclerView) {

    }

    @Override
    public void onFavorResult(boolean mIsFavour, String recommadationId, int position, EventFavorBean seventFavorBean, HeaderFooterAdapter mAdapter) {
        // Delegates to the base favor handling, passing null as the last argument; position and
        // adapter are not used.
        super.favorEvent(mIsFavour,recommadationId,seventFavorBean,null);
    }

    /**
     * First-page load. Its subscription is not stored under loadMoreTag, so unsubscribe5 cannot
     * cancel it.
     */
    private void loadHomePage(final int page) {
        getDataManager().getUserApi().getChannelTypeFeed(page, next, version).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<HomePageRes>() {

            @Override
            @RequiresApi(api = 24)
            public void onAmSucceed(BaseResponse<HomePageRes> response) {
                if (isViewDetached()) {
                    return;
                }
                if (response.getCode() == 0) {
                    HomePageRes data = response.getData();
                    if (data != null) {
                        List<HomePageRes.ResultsBean> results = data.getResults();
                        // The list is cleared only once a body has arrived, so on a server error
                        // the old items stay and the fallbacks below can still tell whether
                        // anything is listed.
                        recommends.clear();
                        if (CollectionUtils.isListEmpty(results)) {
                            // An empty first page shows an empty list and ends loading. next stays
                            // blank from requestFeeds, so later loadFeed calls do nothing.
                            view.showRefreshData(null);
                            view.hideLoading7();
                        } else {
                            pageCount = response.getData().getPageCount();
                            RecommendHelper.addResultsWithChannelId(page, recommends, results);
                            next = data.getNext();
                            version = data.getVersion();
                            List<Integer> operationIds = RecommendHelper.getOperationIds(recommends);
                            // Details are fetched before anything is shown, and true makes
                            // loadDetails replace the view's list instead of appending to it.
                            loadDetails(operationIds, true);
                        }

                    } else {
                        if (CollectionUtils.isListEmpty(recommends)) {
                            view.showLoading4();
                        } else {
                            view.showError3(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));
                        }
                    }
                } else {
                    if (CollectionUtils.isListEmpty(recommends)) {
                        view.showLoading4();
                    } else {
                        view.showError3(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));
                    }
                }

            }

            @Override
            public void onAmFailed(BaseResponse<HomePageRes> response) {
                if (isViewDetached()) {
                    return;
                }
                handleLoadError(response);
            }
        });
    }


    @Override
    public void showEventDetailPop(EventDetailPopBean eventDetailPopBean) {

    }

    /**
     * Completes a page. If no item needs operation details, the list goes straight to the view;
     * otherwise the joined ids are fetched and filled into recommends first. On refresh the list
     * replaces the view's content, and a blank next also signals the end. On load-more,
     * showMoreData gets the page and whether it was the last one.
     */
    public void loadDetails(List<Integer> operationIds, final boolean isRefresh) {
        if (CollectionUtils.isListEmpty(operationIds)) {
            if (isRefresh) {
                view.showRefreshData(recommends);
                if (StringUtils2.isBlank(next)) {
                    view.showMoreData(null, true);
                }
            } else {
                if (StringUtils2.isBlank(next)) {
                    view.showMoreData(recommends, true);
                } else {
                    view.showMoreData(recommends, false);
                }
            }
            return;
        }
        String ids = RecommendHelper.joinIds(operationIds);
        getDataManager().getUserApi().getOperationDetails(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<List<OperationDetailRes>>() {


            @Override
            public void onAmSucceed(BaseResponse<List<OperationDetailRes>> response) {
                // A non-zero code, like a failed request, delivers nothing to the view.
                if (view == null || response.getCode() != 0) {
                    return;
                }
                List<OperationDetailRes> details = response.getData();
                // Details are written into the matching entries of recommends, and that same list
                // object is then passed to the view.
                RecommendHelper.fillOperationDetails(details, recommends);
                if (isRefresh) {
                    view.showRefreshData(recommends);
                    if (StringUtils2.isBlank(next)) {
                        view.showMoreData(null, true);
                    }
                } else {
                    if (StringUtils2.isBlank(next)) {
                        view.showMoreData(recommends, true);
                    } else {
                        view.showMoreData(recommends, false);
                    }
                }
            }

            @Override
            public void onAmFailed(BaseResponse<List<OperationDetailRes>> response) {
            }
        });
    }

    @Override
    public void onFavorListResult(boolean isCollect, String productId, int position, HeaderFooterAdapter mAdapter) {

    }

    @Override
    public void onFollowResult(String productId, boolean mIsFavour) {

    }

    @Override
    public void loadFeed(int page) {
        // A blank cursor means the last refresh reached the end or no refresh has run yet, so no
        // request is sent.
        if (StringUtils2.isBlank(next)) {
            return;
        }

        // Cancels any earlier load-more still in flight so that two pages cannot arrive out of
        // order. The new request is registered under the same tag at the end.
        unsubscribe5(loadMoreTag);
        Subscription subscription = getDataManager().getUserApi().getChannelTypeFeed(page, next, version).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<HomePageRes>() {


            @Override
            public void onAmSucceed(BaseResponse<HomePageRes> response) {
                if (view == null) {
                    return;
                }
                HomePageRes data = response.getData();
                if (data == null) {
                    handleLoadError(response);
                    return;
                }
                if (data != null && data.getResults() != null) {
                    List<HomePageRes.ResultsBean> results = data.getResults();
                    if (CollectionUtils.isListEmpty(results)) {
                        view.showMoreData(null, true);
                        return;
                    } else {
                        pageCount = data.getPageCount();
                        // Using a new list rather than clear() leaves the list object handed over
                        // by earlier calls unchanged, and recommends then holds only this page for
                        // showMoreData.
                        recommends = new ArrayList<>();
                        RecommendHelper.addResultsWithChannelId(page, recommends, results);
                    }
                }

                next = data.getNext();
                List<Integer> operationIds = RecommendHelper.getOperationIds(recommends);
                loadDetails(operationIds, false);
            }

            @Override
            public void onAmFailed(BaseResponse<HomePageRes> response) {
                LoadingView2 currentView = view;
                if (currentView == null) {
                    return;
                }
                handleLoadError(response);
            }
        });
        putSubscription(loadMoreTag, subscription);
    }

    @Override
    public void requestFeeds(int page, boolean isRefresh) {
        // Clearing next first makes loadFeed do nothing until this refresh returns a cursor.
        // Cancelling the pending load-more keeps its page from landing on the refreshed list.
        next = "";
        unsubscribe5(loadMoreTag);

        loadHomePage(page);
    }

}
