/*
 * Shows the content tab of search results as a paged list and reports page views, clicks and shown
 * items to the tracker. Every request goes through the presenter: refreshData and loadData set the
 * presenter's refresh flag and then call search. The presenter answers through showList, showEmpty
 * or showError, and showList reads that same flag to decide whether to replace or append items.
 * The keyword and entry come from the fragment arguments at lazy init and are replaced whenever an
 * event_search_keyword event arrives. initLazyView attaches the activity before the first refresh
 * so the search can read the activity's trace id.
 */
package com.velveria.oc.m01.view.gui.search.result.content;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.home.helper.ScrollVisibilityHelper;
import com.velveria.oc.m01.view.gui.search.SearchItem;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import java.util.List;

import org.simple.eventbus.Subscriber;

import logging3.AppLogger;

@TrackerPageVariable(pageId = "Page_Search_Result")
public class ResultContentFragment extends BaseMvpFragment<ResultContentPresenterImpl> implements ResultContentContract.ResultContentView {

    /**
     * Overwritten from the arguments in initLazyView and from syncState, and sent with every
     * search and tracking call; tabType is the fixed tab label added to each tracking event.
     */
    private String keyword = "";
    private String entry;
    private String tabType = "CONTENT";

    /**
     * Keyword and entry are stored under parameter1 and parameter2, the keys initLazyView reads
     * back.
     */
    public static ResultContentFragment newInstance(String keyword,String entry) {
        ResultContentFragment fragment = new ResultContentFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", keyword);
        args.putString("parameter2", entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        return createBaseAdapter();
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onFavorEvent(EventFavorBean seventFavorBean) {

    }


    /**
     * Runs the base touch handling first, then reports the click with the item's stid, the current
     * keyword and the tab label.
     */
    @Override
    public void onItemTouched(RecommedBean recommedBean, int position) {
        super.onItemTouched(recommedBean, position);
        RecommendTracker2.trackRecommendClick(recommedBean, recommedBean.getStid(),keyword,tabType);
    }

    /**
     * A finished upload triggers a full refresh, which resets the presenter's cursor and reloads
     * the first page.
     */
    @Override
    public void onUploadResult(UpLoadBean upLoadEntry) {
        refreshData();
    }

    /**
     * Builds the favor event from the item at position in the adapter's data items and hands it to
     * the presenter. Nothing is sent when the adapter is null, holds no items, or has a null entry
     * at that position.
     */
    @Override
    public void onFavorChanged(boolean isCollect, String productId, int position) {
        EventFavorBean bean = new EventFavorBean();
        bean.setPage_id(String.valueOf(getServerPageId()));
        if (adapter != null) {
            List recommedBeans = adapter.getDataItems();
            if (CollectionUtils.isListEmpty(recommedBeans)) {
                return;
            }
            // position is used directly as an index into the adapter's data items.
            RecommedBean recomend = (RecommedBean) recommedBeans.get(position);
            if (recomend == null) {
                return;
            }
            bean.setTo_account_id(recomend.getAccountId());
            bean.setContent_type(String.valueOf(recomend.getServerType()));
            presenter.onFavorResult(isCollect, productId, position, bean, adapter);
        }
    }


    @Override
    public void onCollectChanged(boolean isCollect, String productId, int position) {

    }

    @Override
    public void showRecommendList(List<RecommedBean> list, String accountId) {

    }

    @Override
    public void onEventDetailPop(EventDetailPopBean eventDetailPopBean) {

    }

    public boolean isSearchResult() {
        return true;
    }

    /**
     * With the refresh flag set, an empty page shows the empty state and returns before setNoMore
     * is reached. A non-empty page replaces all items, shows content, scrolls to the top and ends
     * the refresh. Otherwise the page is appended if it has items, and the load-more indicator is
     * stopped. isLast then turns off further loading.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showList(List<RecommedBean> itemList,boolean isLast) {
        if (presenter.isRefresh()) {
            if (CollectionUtils.isListEmpty(itemList)) {
                loadingView.showEmpty();
                return;
            }
            adapter.clearDataItems();
            adapter.addDataItems(itemList);
            loadingView.showContent();
            getRecyclerView2().scrollToPosition(0);
            getRecyclerView2().refreshComplete();
        } else {
            if (!CollectionUtils.isListEmpty(itemList)) {
                adapter.addDataItems(itemList);
            }
            loadingView.showContent();
            getRecyclerView2().loadMoreComplete();
        }
        if(isLast){
            getRecyclerView2().setNoMore(true);
        }
    }

    /**
     * Receives a new query from the event bus tag event_search_keyword, and a null item is
     * ignored. The activity's trace id is cleared before the refresh, so the new search is sent
     * with an empty trace id instead of the one from the previous query.
     */
    @Subscriber(tag = "event_search_keyword")
    public void syncState(SearchItem keyWords) {
        if (keyWords == null) {
            return;
        }
        AppLogger.debugFormat("搜索关键词 " + keyWords.getKeyword());
        this.keyword = keyWords.getKeyword();
        this.entry = keyWords.getEntry();
        if(presenter !=  null){
            presenter.clearKeyword();
        }
        refreshData();
    }

    /**
     * Disables pull-to-refresh, starts auto-play of video items each time scrolling settles to
     * idle, and reports each item that the visibility helper sees as shown.
     */
    public void initListView() {
        hideRecommend();
        getRecyclerView2().setPullRefreshEnabled(false);
        getRecyclerView2().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, false, true, false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        ScrollVisibilityHelper scrollVisibilityHelper = new ScrollVisibilityHelper();
        scrollVisibilityHelper.attachRecyclerView(getRecyclerView2());
        scrollVisibilityHelper.setOnScrollStatusListener(new ScrollVisibilityHelper.ScrollStatusListener() {


            @Override
            public void onItemShown(int firePos) {
                // firePos is one ahead of the data index, so valid values run from 1 to
                // getDataItemCount(). For example, firePos 3 reports data item 2, and firePos 0 is
                // dropped.
                if(firePos <1 || firePos > adapter.getDataItemCount()){
                    return;
                }

                int data = firePos -1;
                RecommedBean recommedBean = (RecommedBean) adapter.getDataItems().get(data);
                RecommendTracker2.trackSearchResultClick(recommedBean, data,keyword,tabType);

            }

            @Override
            public void onItemHidden(int obtainPos) {

            }
        });


    }

    @Override
    public void showError() {
        loadingView.showError(2);
    }

    @Override
    public void showEmpty() {
        loadingView.showEmpty();
    }

    /**
     * Both retry paths reload from the first page rather than repeating the failed page.
     */
    @Override
    public void onEmptyRetry() {
        refreshData();
    }

    @Override
    public void onRetry() {
        refreshData();
    }

    /**
     * Only wires up the adapter listeners, and initListView calls it before adding its scroll
     * listeners.
     */
    @Override
    public void hideRecommend() {
        setupAdapterListeners();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPage2(101);
    }

    @Override
    public ResultContentPresenterImpl createPresenter() {
        return new ResultContentPresenterImpl();
    }

    /**
     * The flag must be set before search, because search reads it at once to reset the cursor. The
     * responses read it again to choose between replacing and appending.
     */
    @Override
    public void refreshData() {
        presenter.setRefresh(true);
        presenter.search(keyword,entry);
    }

    /**
     * Fetches the next page with the presenter's stored cursor, and the cleared flag makes
     * showList append.
     */
    @Override
    public void loadData() {
        presenter.setRefresh(false);
        presenter.search(keyword,entry);
    }

    /**
     * Each time the tab becomes visible, a page view with the current keyword is reported.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            RecommendTracker2.trackSearchPageView(keyword,tabType);
        }
    }


    /**
     * Binds the page and sub-tab variables to the tracker, then reads keyword and entry from the
     * arguments. entry falls back to SEARCH and keyword to null only when there are no arguments.
     */
    @Override
    public void initLazyView() {
        super.initLazyView();
        TrackerManager.getInstance().bindFragment(this, "page_id_pvar", "Page_Search_Result");
        TrackerManager.getInstance().bindFragment(this, "sub_tab_pvar", "Search_Content");
        keyword = getArguments() != null ? getArguments().getString("parameter1") : null;
        entry = getArguments() != null ? getArguments().getString("parameter2") : "SEARCH";
        AppLogger.debugFormat("搜索关键词 " + keyword);
        // Attaching must come before refreshData so the first search can read the activity's trace
        // id.
        presenter.attachActivity(getActivity());
        refreshData();
        initListView();
    }

}
