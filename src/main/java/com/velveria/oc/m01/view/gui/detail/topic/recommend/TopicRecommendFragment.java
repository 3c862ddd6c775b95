/*
 * Fragment that shows a paged list of recommended posts for one product and group id, and
 * auto-plays video when scrolling stops. It reads both ids from its arguments and asks the
 * presenter for the first page on start, on retry and on several event-bus tags. It asks for later
 * pages when the list reaches its end. The presenter answers through showFirstPage, showMoreData,
 * showLoadFailed and showNoData. The noMoreData flag set there gates further paging and is passed
 * to auto-play.
 */
package com.velveria.oc.m01.view.gui.detail.topic.recommend;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.bean.RemoveReviewBean;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jalsania.base.utils.NetworkUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@TrackerPageVariable(pageId = "Topic_Recommend")
public class TopicRecommendFragment extends BaseMvpFragment<TopicRecommendPresenter> implements BatchUploadCallback.View2 {

    private String productId;
    private String groupId;

    private AppBarLayout appBarLayout;

    /**
     * Runs after each non-empty first page. If setAppBarLayout supplied a bar whose layout params
     * carry an AppBarLayout.Behavior, it installs a drag callback whose canDrag returns true, so
     * the bar can be dragged. If the bar, its params or its behavior is null, the method returns
     * without change.
     */
    private void disableAppBarDrag() {
        AppBarLayout appBarLayout = this.appBarLayout;

        if (appBarLayout == null) {
            return;
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        if (behavior == null) {
            return;
        }
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {

            // 是否允许拖拽
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /**
     * The ids travel in the arguments bundle under parameter1 (product) and parameter2 (group) and
     * are read back in initLazyView. A fragment built without this factory gets null ids.
     */
    public static TopicRecommendFragment newInstance(String productId, String groupId) {
        TopicRecommendFragment fragment = new TopicRecommendFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", productId);
        args.putString("parameter2", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set when the presenter reports the last page. Once true, onLoadMore and onItemRemoved stop
     * requesting pages until a non-empty first page is shown again.
     */
    private boolean noMoreData;

    /**
     * Kept so addScrollListener can remove the previous listener before adding a new one, which
     * leaves a single auto-play listener on the list.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Start-up order: pull-to-refresh off and load-more on, then the ids are read before
     * super.initLazyView. The static RecommendHelper.lastPosition, shared with other recommend
     * lists, is reset to -1. The scroll listener is attached, hideRecommend wires the adapter
     * listeners, and then the first page is requested.
     */
    @Override
    public void initLazyView() {
        //禁用上到下刷新
        setPullRefreshEnabled2(false);
        setLoadingMoreEnabled(true);
        TrackerManager.getInstance().bindFragment(this, "sub_tab_pvar", "Topic_Recommend");
        getRecyclerView2().setAddFooterPlaceHolder(true);
        productId = getArguments() != null ? getArguments().getString("parameter1") : null;
        groupId = getArguments() != null ? getArguments().getString("parameter2") : null;
        super.initLazyView();
        RecommendHelper.lastPosition = -1;
        addScrollListener();
        hideRecommend();
        refreshTopics();
        showEmptyView();
    }

    private void addScrollListener() {
        if (scrollListener != null) {
            getRecyclerView2().removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, the layout manager, list and adapter go to
                // RecommendHelper.autoPlayVideo along with the current noMoreData value.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //自动播放
                    RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter,false, noMoreData,false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        getRecyclerView2().addOnScrollListener(scrollListener);
    }

    @Override
    public String getPageName() {
        return this.getClass().getName();
    }

    /**
     * Offline, it shows error code 0 and calls nothing on the presenter, so the current items and
     * paging state are kept.
     */
    private void refreshTopics() {
        if (!NetworkUtils.isConnected(getActivity())) {
            // 无网络
            loadingView.showError(0);
            return;
        } else {
            // Each online call replaces the scroll listener on the list.
            presenter.loadFirstPage(productId, groupId);
            addScrollListener();
        }
    }

    public void reloadData() {
        refreshTopics();
    }

    /**
     * The payload is not read; any attention change reloads from the first page.
     */
    @Subscriber(tag = "attention_change")
    public void attentionChange(int index) {
        refreshTopics();
    }

    @Subscriber(tag = "HOME_PAGE_ACTIVITY_ON_PAUSE")
    public void homePageOnPause(String value) {
        RecommendHelper.pausePlayback();
    }

    @Subscriber(tag = "DETAIL_COMMENT_REMOVE")
    public void commentRemove(RemoveReviewBean removeReviewBean) {
        refreshTopics();
    }

    @Subscriber(tag = "DETAIL_DESTROY")
    public void syncData(String shareResult) {
        refreshTopics();
    }

    @Override
    public void onCollectChanged(boolean isCollect, String content, int position) {
        presenter.onFavorListResult(isCollect, content, position, adapter);
    }

    /**
     * Builds the follow event for the item at position, with the page id from getServerPageId and
     * the account and content type from that item. With no adapter, an empty list or a null item,
     * nothing reaches the presenter.
     */
    @Override
    public void onFavorChanged(boolean isFavor, String productId, int position) {
        EventFavorBean favorBean = new EventFavorBean();
        favorBean.setPage_id(String.valueOf(getServerPageId()));
        if (adapter == null) {
            return;
        }
        List<RecommedBean> dataItems = adapter.getDataItems();
        if (CollectionUtils.isListEmpty(dataItems)) {
            return;
        }
        RecommedBean recommedBean = dataItems.get(position);
        if (recommedBean == null) {
            return;
        }
        favorBean.setTo_account_id(recommedBean.getAccountId());
        favorBean.setContent_type(String.valueOf(recommedBean.getServerType()));
        presenter.onFavorResult(isFavor, productId, position, favorBean, adapter);
    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        return createBaseAdapter();
    }

    /**
     * After the base class removes an item, it asks for the next page to refill the list, unless
     * the last page has already been reached.
     */
    @Override
    public void onItemRemoved(String productId, int position) {
        super.onItemRemoved(productId, position);
        if (!noMoreData)
            onLoadMore();
    }

    /**
     * A finished upload reloads the first page directly, without the network check that
     * refreshTopics makes.
     */
    @Override
    public void onUploadResult(UpLoadBean bean) {
        presenter.loadFirstPage(productId, groupId);
    }

    /**
     * The scroll to the top happens at once, before the new first page arrives.
     */
    @Subscriber(tag = "PUBLISH_JUMP_ATTENTION")
    public void setPublishJumpAttention(String button) {
        presenter.loadFirstPage(productId, groupId);
        getRecyclerView2().scrollToPosition(0);
    }

    @Override
    public void onFavorEvent(EventFavorBean eventFavorBean) {
        presenter.onFollowResult(eventFavorBean.getProductId(), eventFavorBean.isFavour());
    }

    @Override
    public void onEventDetailPop(EventDetailPopBean eventDetailPopBean) {
        presenter.showEventDetailPop(eventDetailPopBean);
    }

    /**
     * Besides reloading this list, it posts an empty string under TOPIC_REFRESH_DATA on the
     * default EventBus so other subscribers to that tag are told too.
     */
    @Override
    public void onRetry() {
        refreshTopics();
        EventBus.getDefault().post("", "TOPIC_REFRESH_DATA");
    }

    /**
     * True only when the video player was in full screen and left it, so the host should consume
     * the back press.
     */
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragemnt_homepage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPage2(0);
    }

    @Override
    public void onLoadMore() {
        // The footer spinner and loading text are shown before the request goes out; the presenter
        // also returns early when its next cursor is blank.
        if (!noMoreData) {
            ViewUtils.setViewVisibility(footerProgress, View.VISIBLE);
            footerText.setText(getString(R.string.loading));
            presenter.loadMoreData(productId, groupId);
        }
    }

    @Override
    public void hideRecommend() {
        setupAdapterListeners();
    }

    @Override
    public void onEmptyRetry() {
        refreshTopics();
    }

    @Override
    public TopicRecommendPresenter createPresenter() {
        return new TopicRecommendPresenter();
    }

    @Override
    public void refreshData() {
        refreshTopics();
    }

    /**
     * Unlike onLoadMore, this skips the noMoreData check and the footer update; the presenter's
     * blank-cursor check still stops requests past the last page.
     */
    @Override
    public void loadData() {
        presenter.loadMoreData(productId, groupId);
    }

    @Override
    public void showEmptyView() {

    }

    public boolean backFromFullScreen() {
        if (getActivity() == null) {
            return false;
        }
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    /**
     * Called for every load-more outcome, including failures that pass a null list. The adapter's
     * items and the new batch go to RecommendHelper.removeDuplicates before the emptiness check,
     * and loadMoreComplete then ends the footer loading. complete=true latches noMoreData and the
     * list's no-more state, and only a non-empty showFirstPage clears them. Example: a page whose
     * next cursor is blank arrives with complete=true, so its items are appended and paging stops.
     */
    @Override
    public void showMoreData(List<RecommedBean> response, boolean complete) {
        RecommendHelper.removeDuplicates(this.adapter.getDataItems(), response);
        if (!CollectionUtils.isListEmpty(response)) {
            this.adapter.addDataItemList(response);
        }
        this.getRecyclerView2().loadMoreComplete();
        if (complete) {
            this.noMoreData = true;
            this.getRecyclerView2().setNoMore(true);
        }
    }

    /**
     * A null or empty page shows the empty state but keeps the old items and paging flags. A
     * non-empty page clears the adapter, ends pull-refresh, resets noMoreData and the no-more
     * flag, sets the app bar drag callback, then adds the items. If the adapter is null, a
     * non-empty page is dropped.
     */
    @Override
    public void showFirstPage(List<RecommedBean> response) {
        if (CollectionUtils.isListEmpty(response)) {
            this.loadingView.showEmpty();
        } else if (this.adapter != null) {
            this.adapter.clearAll();
            this.loadingView.showContent();
            this.getRecyclerView2().refreshComplete();
            this.noMoreData = false;
            this.getRecyclerView2().setNoMore(false);
            disableAppBarDrag();
            this.adapter.addDataItems(response);
        }
    }

    @Override
    public void showLoadFailed() {
        // Error code 2 here, while refreshTopics uses 0 for the offline case.
        this.loadingView.showError(2);
    }

    @Override
    public void showNoData() {
        this.loadingView.showEmpty();
    }

    /**
     * Used only by disableAppBarDrag, which does nothing until this is set.
     */
    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override
    public void showRecommendList(List<RecommedBean> list, String eventName) {

    }

    /**
     * 带返回全屏
     *
     * @return 是否处理事件消费
     */
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Back key-down goes to backFromFullScreen. Any other key event still lets the video player
        // leave full screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return backFromFullScreen();
        }
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }
}
