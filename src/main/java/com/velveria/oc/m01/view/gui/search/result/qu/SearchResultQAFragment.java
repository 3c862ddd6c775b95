/*
 * Shows question-and-answer search results as a list of recommendation items. It sends the keyword
 * and entry to the presenter with the fixed "QUESTION" type, converts the homepage-search response
 * into items, and replaces or appends the list according to the presenter's refreshing flag.
 * refreshData sets that flag and loadData clears it, so each response is handled by the mode of
 * the call that started it. The keyword comes from the fragment arguments, then from a host
 * SearchResultActivity, and later from two event-bus tags. The entry comes from the arguments and
 * the keyword event. Item clicks and each time the page becomes visible are tracked with the
 * current keyword and type.
 */
package com.velveria.oc.m01.view.gui.search.result.qu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.HomePageSearchRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.SearchContentsRes;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.m01.view.gui.adapter.AdapterCallbacks;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendDataConverter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.search.SearchItem;
import com.velveria.oc.m01.view.gui.search.result.SearchResultActivity;
import com.velveria.oc.m01.view.gui.search.result.topic.SearchResultTopicContract;
import com.velveria.oc.m01.view.gui.search.result.topic.SearchResultTopicPresenter;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * description: 搜索结果问答Fragment
 * <p>
 */
@TrackerPageVariable(pageId = "Page_Search_Result")
public class SearchResultQAFragment extends BaseMvpFragment<SearchResultTopicPresenter> implements
                                                                                       SearchResultTopicContract.View2 {


    /**
     * Sent with every search and tracking call; initLazyView may overwrite it with null, and both
     * subscribers below can replace it.
     */
    private String keyWords = "";

    /*
     * 问答搜索类型
     */
    private String searchType = "QUESTION";

    /**
     * Null until initLazyView runs; it is set to "SEARCH" there when the fragment has no
     * arguments.
     */
    private String entry;

    /**
     * The keyword and entry go under "parameter1" and "parameter2", the keys that initLazyView
     * reads back.
     */
    public static SearchResultQAFragment newInstance(String keyword, String entry) {
        SearchResultQAFragment fragment = new SearchResultQAFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parameter1", keyword);
        bundle.putString("parameter2", entry);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        HeaderFooterAdapter resHeaderFooterAdapter = new HeaderFooterAdapter();
        SearchResultQADelegate delegate = new SearchResultQADelegate(getActivity(), 0);
        delegate.setOnAdapterItemClickListener(new AdapterCallbacks.OnAdapterItemClickListener() {
            @Override
            public boolean canHandleItem(RecommedBean item, int position) {
                // The click is tracked with the item's stid and the keyword current at click time,
                // then true is returned.
                RecommendTracker2.trackRecommendClick(item, item.getStid(),
                        keyWords,
                        searchType);
                return true;
            }

            @Override
            public void onItemAttached(RecommedBean item, ViewGroup parent, int position) {
                // The popup is switched to question-detail mode before it is shown for this item.
                getOperationPopup().setDetailQuestionMain(true);
                RecommendHelper.showOperationPopup(String.valueOf(getServerPageId()),
                        false,
                        adapter,
                        getOperationPopup(),
                        item,
                        parent,
                        1,
                        position);
            }

            @Override
            public void onItemShown(RecommedBean item, ViewGroup parent, int position) {
            }

            @Override
            public void onItemSelected(RecommedBean item, int position) {
            }

            @Override
            public void onPlayStateChanged(boolean statue, int position) {
            }

            @Override
            public void onLikeResult(boolean success, String productId, int position) {
            }

            @Override
            public void onFollowResult(boolean success, String userId, int position) {
            }
        });
        resHeaderFooterAdapter.addDelegate(delegate);
        return resHeaderFooterAdapter;
    }

    public OperationPopup operationPopup;

    /**
     * Fetched lazily from the host activity and cached once non-null; returns null whenever the
     * activity is absent or not a BaseActivity, and is retried on the next call.
     */
    @Override
    public OperationPopup getOperationPopup() {
        if (operationPopup == null && activity != null && activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            operationPopup = baseActivity.getOperationPopup2();
        }
        return operationPopup;
    }

    public boolean isRefreshable() {
        return true;
    }

    public void onRefreshStart() {

    }

    @Override
    public void onSearchContentsLoaded(SearchContentsRes contentsRes, boolean append) {
    }

    @Override
    public void onHomePageSearchLoaded(HomePageSearchRes structHomepageSearchese, boolean loadMoreComplete) {
        // The converter flattens the search response into homepage results, which
        // addResultsWithChannelId then turns into RecommedBean rows under channel id 1.
        RecommendDataConverter converter = new RecommendDataConverter();
        converter.setSearchRes(structHomepageSearchese);
        List<HomePageRes.ResultsBean> resultsBeanList = converter.toHomePageList();

        ArrayList<RecommedBean> recommedBeans = new ArrayList<>();
        RecommendHelper.addResultsWithChannelId(1, recommedBeans
                ,
                resultsBeanList);
        // A refresh clears the old rows first, so an empty refresh result shows the empty view
        // over a cleared list rather than stale results.
        if (presenter.isRefreshing()) {
            adapter.clearAll();
            if (!CollectionUtils.isListEmpty(recommedBeans)) {
                adapter.addDataItems(recommedBeans);
                //回到顶部
                getRecyclerView2().scrollToPosition(0);
                loadingView.showContent();
                getRecyclerView2().refreshComplete();
            } else {
                showEmptyView2();
            }
        } else {
            // In load-more mode, non-empty pages are appended, but loadMoreComplete runs either
            // way so the list's loading footer stops even when nothing arrived.
            if (!CollectionUtils.isListEmpty(recommedBeans) && adapter != null) {
                adapter.addDataItems(recommedBeans);
                loadingView.showContent();
            }
            getRecyclerView2().loadMoreComplete();
        }

        // Set in both the refresh and the append path whenever the response flags the last page.
        if (loadMoreComplete) {
            getRecyclerView2().setNoMore(true);
        }

    }

    @Override
    public void showErrorView() {
        loadingView.showStatus(2);
    }

    @Override
    public void showEmptyView2() {
        loadingView.showEmpty();
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onFavorEvent(EventFavorBean bean) {

    }

    @Override
    public void onEventDetailPop(EventDetailPopBean eventDetailPopBean) {

    }

    @Override
    public void showRecommendList(List<RecommedBean> data, String topicName) {

    }

    @Override
    public void hideRecommend() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onUploadResult(UpLoadBean upLoadBean) {

    }

    @Override
    public void onFavorChanged(boolean likeStatus, String productId, int position) {

    }

    @Override
    public void onCollectChanged(boolean likeStatus, String productId, int position) {

    }

    /**
     * Only stores the new keyword; nothing is reloaded until the next refresh or load-more call.
     */
    @Subscriber(tag = "SEARCH_RESULT_KEY_WORDS")
    public void getKeyWords(String words) {
        this.keyWords = words;
    }

    @Override
    public void onEmptyRetry() {
        refreshData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPage2(102);
    }

    /**
     * Clearing the flag makes onHomePageSearchLoaded append the results instead of replacing the
     * list.
     */
    @Override
    public void loadData() {
        presenter.setRefreshing(false);
        presenter.search(searchType, keyWords, entry);
    }

    @Override
    public SearchResultTopicPresenter createPresenter() {
        return new SearchResultTopicPresenter();
    }

    /**
     * Setting the flag before searching makes the response replace the current list and scroll
     * back to the top.
     */
    @Override
    public void refreshData() {
        presenter.setRefreshing(true);
        presenter.search(searchType, keyWords, entry);
    }

    @Override
    public void onRetry() {
        refreshData();

    }

    @Subscriber(tag = "event_search_keyword")
    public void syncState(SearchItem words) {
        // Null events are ignored; otherwise both the keyword and the entry are replaced before a
        // fresh search.
        if (words == null) return;
        AppLogger.debugFormat("搜索关键词 " + words);
        keyWords = words.getKeyword();
        entry = words.getEntry();
        if (presenter != null) {
            // The presenter's search trace id is cleared before the new search, so it does not
            // carry over from the previous keyword.
            presenter.clearSearchTraceId();
        }
        refreshData();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Fires on each hide-to-show change, not only the first, with whatever keyword is current
        // then.
        if (visible) {
            RecommendTracker2.trackSearchPageView(keyWords,
                    searchType);
        }
    }

    @Override
    public void initLazyView() {
        super.initLazyView();
        //pvar埋点
        TrackerManager.getInstance().bindFragment(this, "page_id_pvar",
                "Page_Search_Result");
        TrackerManager.getInstance().bindFragment(this, "sub_tab_pvar", "Search_QA");

        // If arguments exist but lack a key, getString yields null, so the "SEARCH" default
        // applies only when there are no arguments at all.
        keyWords = null != getArguments() ? getArguments().getString("parameter1") : null;
        entry = null != getArguments() ? getArguments().getString("parameter2") : "SEARCH";
        FragmentActivity activity = getActivity();
        // The activity is attached before the first search is issued below.
        presenter.attachActivity(activity);
        // With pull-to-refresh off, new searches come only from retries, the keyword event or this
        // initial call.
        getRecyclerView2().setPullRefreshEnabled(false);
        // The host activity's keyword takes priority over the one in the arguments.
        if (activity instanceof SearchResultActivity) {
            keyWords = ((SearchResultActivity) activity).getKeyword();
        }
        refreshData();
    }
}
