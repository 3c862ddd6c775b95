/*
 * Runs paged topic searches for the fragment and reports the results back to it. A page cursor and
 * a refreshing flag are shared across calls. The view must set the flag first, because a refresh
 * resets the cursor and only refresh failures show the error state. search reads the trace id from
 * the attached SearchResultActivity, requests off the main thread and handles the reply on it. It
 * then saves the keyword and trace, writes the new trace id back to the activity, advances the
 * cursor and tells the view whether that was the last page. loadPage follows the same path through
 * a different endpoint and callback. The favor and event-pop methods forward to
 * RecommendPresenter.
 */
package com.velveria.oc.m01.view.gui.search.result.topic;

import androidx.fragment.app.FragmentActivity;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.HomePageSearchRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.SearchContentsRes;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.m01.view.base.ResultCallback2;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.gui.search.result.SearchResultActivity;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchResultTopicPresenter extends RecommendPresenter<SearchResultTopicContract.View2>
        implements SearchResultTopicContract.Presenter {
    /**
     * Set only by attachActivity, and only for a SearchResultActivity. Until then search sends an
     * empty trace id.
     */
    private WeakReference<SearchResultActivity> activityRef;
    /**
     * An empty string requests the first page. Each successful response replaces it with that
     * response's next cursor.
     */
    private String nextPage = "";
    /**
     * Set by the view before each request. Read when the request starts, to reset the cursor, and
     * again on failure.
     */
    private boolean refreshing;

    @Override
    public void showEventDetailPop(EventDetailPopBean bean) {
        super.loadEventDetailPop(bean, new ResultCallback2() {
            @Override
            public void onResult(boolean result, int requestType) {

            }
        });
    }

    @Override
    public void onFavorResult(boolean isFavor, String xid, int position, EventFavorBean bean, HeaderFooterAdapter adapter) {
        // Forwards to the base favor call without a callback. The position and adapter are not
        // consulted.
        super.favorEvent(isFavor, xid, bean, null);
    }

    @Override
    public void onFavorListResult(boolean isAttention, String authorId, int position, HeaderFooterAdapter adapter) {
        if (adapter != null) {
            List<RecommedBean> recommendList = adapter.getDataItems();
            // Records the tapped item as the current recommendation before loading the favor list.
            // The position must be a valid index into the adapter's items.
            if (!CollectionUtils.isListEmpty(recommendList)) {
                setCurrentRecommend(recommendList.get(position));
            }
        }
        super.loadFavorList(isAttention, authorId, null);
    }

    @Override
    public void search(String search_type, String keyword, String entry) {
        // Only a refresh restarts from the first page. Load more sends the stored cursor.
        if (isRefreshing()) {
            nextPage = "";
        }
        // The activity is held weakly and may already be gone. In that case an empty trace id is
        // sent.
        String traceId = activityRef != null && activityRef.get() != null ? activityRef.get().getSearchTraceId() : "";
        String userId = UserManager.getInstance().getUserPreferences().getUserId();
        getDataManager().getUserApi().searchWithType(search_type, keyword, nextPage, userId, entry,
                        "YOUR_SEARCH_APP_KEY", traceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageSearchRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageSearchRes> response) {
                        // The view can detach while the request is in flight. Its reply is then
                        // dropped.
                        if (isViewDetached()) {
                            return;
                        }
                        // A non-zero code shows the error state and stops there.
                        if (response.getCode() != 0) {
                            view.showErrorView();
                            return;
                        }

                        HomePageSearchRes res = response.getData();
                        if (res == null) {
                            // A missing body shows the empty state and leaves the cursor as it
                            // was.
                            view.showEmptyView2();
                            return;
                        }
                        SearchHelper.saveSearchKeyword(keyword);
                        SearchHelper.saveSearchTrace(res.getSearchTraceId(), keyword);
                        if (activityRef != null && activityRef.get() != null) {
                            // The id is stored in the activity, so the next request sends it back
                            // until clearSearchTraceId empties it.
                            activityRef.get().setSearchTraceId(res.getSearchTraceId());
                        }
                        nextPage = res.getNext();
                        // no next cursor or no items means this is the last page
                        if (StringUtils2.isBlank(nextPage) || CollectionUtils.isListEmpty(res.getData())) {
                            // For example, next "p2" with ten items gives false, while next "" or
                            // an empty item list gives true.
                            view.onHomePageSearchLoaded(res, true);
                        } else {
                            view.onHomePageSearchLoaded(res, false);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageSearchRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A failed load more shows nothing. Only a failed refresh replaces the
                        // list with the error state.
                        if (isRefreshing()) {
                            view.showErrorView();
                        }
                    }
                });
    }

    @Override
    public void onFollowResult(String authorId, boolean isFollow) {

    }

    @Override
    public void loadPage(String search_type, String keyword) {
        if (isRefreshing()) {
            // Same cursor rule as search. This route neither reads the activity's trace id nor
            // stores one in it.
            nextPage = "";
        }
        getDataManager().getUserApi().searchContents(search_type, keyword, nextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<SearchContentsRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<SearchContentsRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        if (response.getCode() != 0) {
                            view.showErrorView();
                        }
                        SearchContentsRes res = response.getData();
                        if (res == null) {
                            view.showEmptyView2();
                            return;
                        }
                        SearchHelper.saveSearchKeyword(keyword);
                        SearchHelper.saveSearchTrace(res.getSearchTraceId(), keyword);
                        nextPage = res.getNext();

                        // The last page is reported when there is no cursor or the page has no
                        // topics.
                        if (StringUtils2.isBlank(nextPage) || CollectionUtils.isListEmpty(res.getTopics()))
                            view.onSearchContentsLoaded(res, true);
                        else
                            view.onSearchContentsLoaded(res, false);

                    }

                    @Override
                    public void onAmFailed(BaseResponse<SearchContentsRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        if (isRefreshing()) {
                            view.showErrorView();
                        }
                    }
                });
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void clearSearchTraceId() {
        if (activityRef != null && activityRef.get() != null) {
            // After this, search sends an empty trace id until a successful response stores a new
            // one.
            activityRef.get().setSearchTraceId("");
        }
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public void attachActivity(FragmentActivity activity) {
        // Any other activity leaves activityRef as it was, which is null if it was never set.
        if (activity instanceof SearchResultActivity) {
            SearchResultActivity resultActivity = (SearchResultActivity) activity;
            activityRef = new WeakReference<>(resultActivity);
        }
    }
}
