/*
 * Shows the video feed for tab 8 in a refreshable load-more list and acts as the VideoView for
 * VideoDataPresenter. refreshData4 and refreshData start a first-page load, and the list's
 * load-more callback loadData asks for the next page. The presenter answers through showData,
 * showMoreData, showLoading5 and hideLoading8. Favor and collect taps are checked here and
 * forwarded to the presenter with the adapter. scrollDistance is shared by the scroll listener and
 * both refresh paths, which reset it.
 */
package com.velveria.oc.m01.view.gui.home.fragment.video;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.UpLoadBean;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.m01.view.gui.adapter.VideoListAdapter;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.android.tracker.TrackerManager;

import java.util.List;

import org.simple.eventbus.EventBus;

public class VideoFragment extends BaseMvpFragment<VideoDataPresenter> implements VideoContract.VideoView {

    /**
     * Passed as the content type in every presenter feed request.
     */
    private int tabId = 8;

    @Override
    public VideoDataPresenter createPresenter() {
        return new VideoDataPresenter();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_video_list;
    }

    @Override
    public void initLazyView() {
        initViews();
    }


    /**
     * The list flags are set before super.initLazyView; refreshData4 then returns without loading
     * if loadingView or presenter is still null.
     */
    private void initViews() {
        setPullRefreshEnabled2(true);
        setLoadingMoreEnabled(true);
        setSupportVibrator(true);
        setVideoMode(true);
        super.initLazyView();
        refreshData4();
        showEmptyView();
        if (getRecyclerView2() == null) {
            return;
        }
        getRecyclerView2().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (null != staggeredLayoutManager) {
                    // 累计纵向滚动距离，靠近顶部时通知布局管理器
                    scrollDistance += dy;
                    // Example: scrolling down 150 then 100 px gives 250 and stops the
                    // invalidation; scrolling back up 100 px returns to 150 and starts it again.
                    if (scrollDistance <= 200) {
                        staggeredLayoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
    }

    private int scrollDistance = 0;


    @Override
    public void showLoading5() {
        // Used by the presenter when a first-page load fails and no items are held.
        loadingView.showState(2);
    }

    @Override
    public void hideLoading8() {
        // Used by the presenter when a first-page load succeeds but returns nothing.
        loadingView.showEmpty();
    }

    /**
     * A null list only finishes the load-more footer; an empty next page arrives as (null, true)
     * and ends paging.
     */
    @Override
    public void showMoreData(List<RecommedBean> homePageRes, boolean b) {
        if (null != homePageRes) {
            //有数据
            adapter.addDataItems(homePageRes);
        }
        // Reached on the failure path as well, so the footer is released after a failed page.
        getRecyclerView2().loadMoreComplete();
        if (b) {
            getRecyclerView2().setNoMore(true);
        }
    }

    private void refreshData4() {
        if (null == loadingView || null == presenter) {
            return;
        }
        scrollDistance = 0;
        // Without a network, only state 0 is shown and no request is sent, though the header below
        // is still set to refreshing.
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            loadingView.showState(0);
        } else {
            presenter.loadData(tabId, true);
        }
        getRecyclerView2().getDefaultRefreshHeaderView().setState(com.jcodecraeer.xrecyclerview.ArrowRefreshHeader.STATE_REFRESHING);
    }

    @Override
    public void onCollectChanged(boolean isCollect, String accountId, final int position) {
        if (null != presenter) {
            presenter.onFavorListResult(isCollect, accountId, position, adapter);
        }
    }

    @Override
    public void onFavorChanged(boolean isFavor, String accountId, int position) {
        // Logged-out users are sent to registration, and no favor request is built.
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            LoginNavigator.openRegister();
            return;
        }
        EventFavorBean favorBean = new EventFavorBean();
        favorBean.setPage_id(String.valueOf(getServerPageId()));
        if (null != adapter) {
            // position is used as an index into the adapter's data items; an empty list stops
            // before the lookup.
            List list = adapter.getDataItems();
            if (CollectionUtils.isListEmpty(list)) {
                return;
            }
            RecommedBean recommedBean = (RecommedBean) list.get(position);
            if (null == recommedBean) {
                return;
            }
            favorBean.setTo_account_id(recommedBean.getAccountId());
            favorBean.setContent_type(String.valueOf(recommedBean.getServerType()));
            presenter.onFavorResult(isFavor, accountId, position, favorBean, adapter);
        }
    }

    @Override
    public void onEventDetailPop(EventDetailPopBean detailPopBean) {
        setupAdapterListeners();
    }

    @Override
    public void onUploadResult(UpLoadBean uploadBean) {

    }

    @Override
    public void hideRecommend() {
        setupAdapterListeners();
    }

    @Override
    public void showRecommendList(List<RecommedBean> list, String accountId) {
    }

    @Override
    public void onFavorEvent(EventFavorBean result) {
    }

    @Override
    public void showData(List<RecommedBean> homePageRes) {
        // An empty list leaves the adapter's current items in place, but the list still scrolls to
        // the top and the refresh header is finished.
        if (!CollectionUtils.isListEmpty(homePageRes)) {
            loadingView.showContent();
            if (null != adapter) {
                adapter.clearDataItems();
                adapter.addDataItems(homePageRes);
            }
        }

        getRecyclerView2().scrollToPosition(0);
        getRecyclerView2().refreshComplete();
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Retry does nothing while offline, leaving the current state on screen.
     */
    @Override
    public void onEmptyRetry() {
        if (NetworkUtils2.isNetworkAvailable(getActivity())) {
            refreshData4();
        }
    }

    @Override
    public void loadData() {
        // Load-more callback from the list; the presenter ignores it while its cursor is blank.
        presenter.loadMore(tabId);
    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter();
        // The videoListAdapter field is assigned as a side effect.
        headerFooterAdapter.addDelegate(videoListAdapter = new VideoListAdapter());
        return headerFooterAdapter;
    }

    @Override
    public void refreshData() {
        // Pull-to-refresh path: unlike refreshData4 it makes no network check. It also posts an
        // empty payload under the event_refresh_hot_word tag and records a video_refresh tracking
        // key.
        scrollDistance = 0;
        presenter.loadData(tabId, true);
        //刷新热门搜索
        EventBus.getDefault().post("", "event_refresh_hot_word");
        TrackerManager.getInstance().trackEventKey("video_refresh");
    }

    @Override
    public void showEmptyView() {
        hideRecommend();
    }

    @Override
    public void onRetry() {
        if (NetworkUtils2.isNetworkAvailable(getActivity())) {
            refreshData4();
        }
    }

    @Override
    public void refreshAndScrollTop() {
        // The refresh is only started here, so the scroll to the top happens before the new page
        // arrives.
        refreshData4();
        getRecyclerView2().scrollToPosition(0);
    }

}
