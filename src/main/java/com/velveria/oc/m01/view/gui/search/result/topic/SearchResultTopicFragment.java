/*
 * Shows topic search results as a paged list and reports the searches and topic clicks to
 * tracking. initLazyView takes the keyword from the arguments, then from the hosting
 * SearchResultActivity if there is one, attaches that activity to the presenter and starts the
 * first search. Later keywords arrive as event-bus messages. refreshData and loadData set the
 * presenter's refreshing flag before each search, and that flag later decides whether
 * onHomePageSearchLoaded replaces the list or appends to it. The presenter needs the activity
 * attached before its first search so it can read and store the search trace id.
 */
package com.velveria.oc.m01.view.gui.search.result.topic;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.HomePageSearchRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.SearchContentsRes;
import com.velveria.oc.m01.view.base.BaseListFragment;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendDataConverter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.search.SearchItem;
import com.velveria.oc.m01.view.gui.search.result.SearchResultActivity;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import java.util.List;

import logging3.AppLogger;

import org.simple.eventbus.Subscriber;

/**
 * 搜索话题
 */
@TrackerPageVariable(pageId = "Page_Search_Result")
public class SearchResultTopicFragment extends BaseListFragment<SearchResultTopicPresenter>
        implements SearchResultTopicContract.View2 {
    /**
     * Replaced by initLazyView, getKeyWords and syncState. Every search and tracking call reads
     * its current value.
     */
    private String searchKeyWords = "";
    /**
     * Sent both as the search type of each request and as the content type in tracking events.
     */
    private String contentType = "TOPIC";
    /**
     * The entry passed to each search. It stays null until initLazyView or syncState sets it.
     */
    private String searchType;

    /**
     * initLazyView reads keyword as the initial keyword and entry as the search entry.
     */
    public static SearchResultTopicFragment newInstance(String keyword, String entry) {
        SearchResultTopicFragment fragment = new SearchResultTopicFragment();
        Bundle args = new Bundle();
        // These keys must match the ones initLazyView reads back.
        args.putString("parameter1", keyword);
        args.putString("parameter2", entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SearchResultTopicPresenter createPresenter() {
        return new SearchResultTopicPresenter();
    }

    @Override
    public void showRecommendList(List<RecommedBean> recommendBeans, String xid) {

    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        HeaderFooterAdapter adapter = new HeaderFooterAdapter<>();
        SearchResultTopicDelegate delegate = new SearchResultTopicDelegate(getActivity());
        adapter.addDelegate(delegate);
        // The lambda reads searchKeyWords when the click happens, so a keyword that changed after
        // the adapter was built is the one reported.
        delegate.setOnAdapterItemClickListener((topicsBean) -> {
            RecommendTracker2.trackRecommendClick(null, topicsBean.getStid(), searchKeyWords, contentType);
        });
        return adapter;
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onSearchContentsLoaded(SearchContentsRes contentsRes, boolean noMore) {
        List<SearchContentsRes.TopicsBean> topicsBeanList = contentsRes.getTopics();
        // The presenter's flag was set by refreshData or loadData before the request was sent.
        // True clears the list and shows the new items from the top.
        if (presenter.isRefreshing()) {
            adapter.clearAll();
            if (!CollectionUtils.isListEmpty(topicsBeanList)) {
                adapter.addDataItems(topicsBeanList);
                loadingView.showContent();
                getRecyclerView2().scrollToPosition(0);
                getRecyclerView2().refreshComplete();
            } else {
                // A refresh that returns no topics leaves the list cleared and shows the empty
                // state.
                showEmptyView2();
            }
        } else {
            // During load more, an empty page adds nothing, but loadMoreComplete below still ends
            // the loading footer.
            if (!CollectionUtils.isListEmpty(topicsBeanList) && adapter != null) {
                adapter.addDataItems(topicsBeanList);
                loadingView.showContent();
            }
            getRecyclerView2().loadMoreComplete();
        }
        // This method only ever turns the no-more state on.
        if (noMore) {
            getRecyclerView2().setNoMore(true);
        }
    }

    @Override
    public void onHomePageSearchLoaded(HomePageSearchRes contentsRes, boolean noMore) {
        // The converter turns the home-page search response into the same TopicsBean list that the
        // topic delegate renders. Both response types then share the replace-or-append logic
        // below.
        RecommendDataConverter converter = new RecommendDataConverter();
        converter.setSearchRes(contentsRes);
        List<SearchContentsRes.TopicsBean> topicsBeanList = converter.toTopicsBeans();

        if (presenter.isRefreshing()) {
            adapter.clearAll();
            if (!CollectionUtils.isListEmpty(topicsBeanList)) {
                adapter.addDataItems(topicsBeanList);
                loadingView.showContent();
                getRecyclerView2().scrollToPosition(0);
                getRecyclerView2().refreshComplete();
            } else {
                showEmptyView2();
            }
        } else {
            if (!CollectionUtils.isListEmpty(topicsBeanList) && adapter != null) {
                adapter.addDataItems(topicsBeanList);
                loadingView.showContent();
            }
            getRecyclerView2().loadMoreComplete();
        }
        if (noMore) {
            getRecyclerView2().setNoMore(true);
        }
    }

    @Override
    public void showErrorView() {
        loadingView.showState(2);
    }

    @Override
    public void showEmptyView2() {
        loadingView.showEmpty();
    }

    @Override
    public void hideRecommend() {

    }

    /**
     * Only stores the keyword. The next refreshData or loadData searches with it.
     */
    @Subscriber(tag = "SEARCH_RESULT_KEY_WORDS")
    public void getKeyWords(String key) {
        searchKeyWords = key;
    }

    @Override
    public void onEmptyRetry() {
        refreshData();
    }

    @Override
    public void loadData() {
        // Load more: with the flag false the presenter keeps its page cursor and the callback
        // appends.
        presenter.setRefreshing(false);
        presenter.search(this.contentType, searchKeyWords, searchType);
    }

    @Override
    public void refreshData() {
        // A true flag makes the presenter restart from the first page, and makes the callback
        // clear the list.
        presenter.setRefreshing(true);
        presenter.search(this.contentType, searchKeyWords, searchType);
    }

    @Override
    public void onRetry() {
        refreshData();
    }

    @Subscriber(tag = "event_search_keyword")
    public void syncState(SearchItem item) {
        // Null events are ignored, so keyword and entry stay as they were.
        if (item == null) {
            return;
        }
        AppLogger.debugFormat("搜索关键词 " + item.getKeyword());
        searchKeyWords = item.getKeyword();
        searchType = item.getEntry();
        // The trace id is cleared so that the search for the new keyword goes out with an empty
        // trace id.
        if (presenter != null) {
            presenter.clearSearchTraceId();
        }
        refreshData();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            // Sends a page view each time the fragment becomes visible, using the keyword current
            // at that moment.
            RecommendTracker2.trackSearchPageView(searchKeyWords, contentType);
        }
    }

    @Override
    public void initLazyView() {
        super.initLazyView();
        searchKeyWords = getArguments() != null ? getArguments().getString("parameter1") : null;
        // "SEARCH" is used only when there is no arguments bundle. A bundle without the key yields
        // null.
        searchType = getArguments() != null ? getArguments().getString("parameter2") : "SEARCH";

        TrackerManager.getInstance().bindFragment(this, "page_id_pvar", "Page_Search_Result");
        TrackerManager.getInstance().bindFragment(this, "sub_tab_pvar", "Search_Topic");
        FragmentActivity activity = getActivity();
        // Must come before refreshData so the first search can read the activity's trace id.
        presenter.attachActivity(activity);
        // Pull-to-refresh is off, so refreshes come only from this call, keyword events and the
        // retry callbacks.
        getRecyclerView2().setPullRefreshEnabled(false);
        if (activity instanceof SearchResultActivity) {
            SearchResultActivity searchActivity = (SearchResultActivity) activity;
            // The activity's keyword overrides the one from the arguments.
            searchKeyWords = searchActivity.getKeyword();
        }
        refreshData();
    }
}
