/*
 * Shows a paged list of latest posts for one product and group inside a coordinator layout, and
 * drives all loading through TopicLatestsPresenter. Refreshes go through refreshData2, which
 * checks the network, asks the presenter for the first page and re-attaches the idle-scroll
 * listener that auto-plays video; the presenter answers through refreshList, appendData, showError
 * and showEmpty. The complete flag is set once the presenter reports no more pages and is cleared
 * on every non-empty refresh; it gates load-more, footer updates and video auto-play. Many
 * EventBus tags and retry callbacks just trigger another refresh, and back-key handling first
 * tries to leave full-screen video.
 */
package com.velveria.oc.m01.view.gui.detail.topic.latests;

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

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@TrackerPageVariable(pageId = "Topic_latest")
public class TopicLatestsFragment extends BaseMvpFragment<TopicLatestsPresenter> implements TopicLatestsContract.View2 {
    /**
     * Product and group ids are read from the arguments in initLazyView and passed unchanged to
     * every presenter request.
     */
    private String productId;

    private String groupId;

    /**
     * Set by appendData when the presenter reports no more pages and reset by refreshList; while
     * it is true, onLoadMore and onItemRemoved skip their work, and autoPlayVideo receives its
     * value.
     */
    private boolean complete; //数据是否加载完成;

    /**
     * Supplied by the host through setAppBarLayout; while it is null, disableAppBarDrag does
     * nothing.
     */
    private AppBarLayout appBarLayout;

    /**
     * Kept so addScrollListener can remove the previous listener before adding a new one, which
     * leaves at most one attached.
     */
    private RecyclerView.OnScrollListener scrollListener;


    public TopicLatestsFragment() {
    }

    /**
     * Walks from the app bar to its CoordinatorLayout behavior and stops quietly at any null, then
     * installs a drag callback whose canDrag returns true on every call; it runs after each
     * non-empty refreshList.
     */
    private void disableAppBarDrag() {
        if (appBarLayout != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            if (params != null) {
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                if (behavior != null) {
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return true;
                        }
                    });
                }
            }

        }
    }


    /**
     * Stores the ids under the keys parameter1 and parameter2, which initLazyView reads back, so
     * both sides must use the same keys.
     */
    public static TopicLatestsFragment newInstance(String productId, String groupId) {
        TopicLatestsFragment fragment = new TopicLatestsFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", productId);
        args.putString("parameter2", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragemnt_homepage;
    }

    @Override
    public void initLazyView() {
        // Pull-to-refresh is off and load-more is on, so new pages arrive only through onLoadMore
        // or loadData, and reloads come from retries and events.
        setPullRefreshEnabled2(false);
        setLoadingMoreEnabled(true);
        getRecyclerView2().setAddFooterPlaceHolder(true);
        // 声明并初始化埋点工具类
        TrackerManager.getInstance().bindFragment(this, "sub_tab_pvar", "Topic_latest");

        // The ids must be read before refreshData2 below, because the first request uses them;
        // without arguments both stay null and are passed to the presenter as null.
        productId = getArguments() != null ? getArguments().getString("parameter1") : null;
        groupId = getArguments() != null ? getArguments().getString("parameter2") : null;

        super.initLazyView();
        // Resets the static position shared through RecommendHelper to -1 before this list starts
        // receiving scroll events.
        RecommendHelper.lastPosition = -1;
        addScrollListener();
        hideRecommend();
        // refreshData2 adds the scroll listener again, but addScrollListener removes the earlier
        // one first, so only one stays attached.
        refreshData2();
        showEmptyView();
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public TopicLatestsPresenter createPresenter() {
        return new TopicLatestsPresenter();
    }

    @Override
    public String getPageName() {
        return getClass().getName();
    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        return createBaseAdapter();
    }

    @Override
    public void onEmptyRetry() {
        refreshData2();
    }

    private void refreshData2() {
        if (!NetworkUtils.isConnected(getActivity())) {
            // With no connection, no request is made and the loading view is put into state 0
            // instead.
            loadingView.setState(0);
        } else {
            // Each connected refresh registers the scroll listener again after it starts the
            // request.
            presenter.refresh(productId, groupId);
            addScrollListener();//滚动自动播放视频接口
        }
    }

    @Override
    public void onLoadMore() {
        // Once complete is true, a further load-more does nothing and the footer is left alone;
        // otherwise the footer shows the loading text while the presenter fetches the page after
        // the stored cursor.
        if (!complete) {
            ViewUtils.setViewVisibility(footerProgress, View.VISIBLE);
            footerText.setText(getString(R.string.loading));
            presenter.loadMore(productId, groupId);
        }
    }

    @Override
    public void onRetry() {
        refreshData2();
        // Also posts an empty string on the default EventBus under TOPIC_REFRESH_DATA, which
        // reaches any subscriber of that tag.
        EventBus.getDefault().post("", "TOPIC_REFRESH_DATA");
    }

    public void onRefresh() {
        refreshData2();
    }

    @Override
    public void loadData() {
        // Goes straight to presenter.loadMore, without the complete check or footer update that
        // onLoadMore does; the presenter itself returns early when no next cursor is stored.
        presenter.loadMore(productId, groupId);
    }

    @Override
    public void refreshData() {
        refreshData2();
    }
    /**
     * The int payload is ignored, and any attention_change event reloads the first page.
     */
    @Subscriber(tag = "attention_change")
    public void attentionChange(int data) {
        refreshData2();
    }

    @Override
    public void onCollectChanged(boolean isCollect, String prodId, int position) {
        // The presenter's onFavorListResult has an empty body, so this callback has no effect.
        presenter.onFavorListResult(isCollect, prodId, position, adapter);
    }

    @Override
    public void onFavorChanged(boolean favour, String id, int position) {
        EventFavorBean seventFavorBean = new EventFavorBean();
        // The page id is stored as a string by appending an empty string to getServerPageId().
        seventFavorBean.setPage_id(getServerPageId() + "");
        // With no adapter, an empty data list or a null item at position, the favour change is
        // dropped without calling the presenter.
        if (adapter != null) {
            List list = adapter.getDataItems();
            if (CollectionUtils.isListEmpty(list)) {
                return;
            }
            // position is used as an index into the adapter's data items, so it must lie within
            // that list.
            RecommedBean recommedBean = (RecommedBean) list.get(position);
            if (recommedBean == null) {
                return;
            }
            seventFavorBean.setTo_account_id(recommedBean.getAccountId());
            seventFavorBean.setContent_type(recommedBean.getServerType() + "");
            //关注
            presenter.onFavorResult(favour, id, position, seventFavorBean, adapter);
        }
    }

    @Override
    public void showRecommendList(List<RecommedBean> list, String title) {
    }

    @Override
    public void onEventDetailPop(EventDetailPopBean eventDetailPopBean) {
        // Forwarded to the presenter, whose showEventDetailPop has an empty body.
        presenter.showEventDetailPop(eventDetailPopBean);
    }

    @Override
    public void hideRecommend() {
        // Only wires the adapter listeners through setupAdapterListeners; initLazyView calls it
        // once, before the first refresh.
        setupAdapterListeners();
    }

    @Override
    public void showError() {
        // Error state 2 covers both a non-zero response code and a failed first-page request.
        loadingView.setState(2);
    }

    @Override
    public void showEmpty() {
        loadingView.showEmpty();
    }

    @Override
    public void appendData(List<RecommedBean> results, boolean isNoMore) {
        //去除重复
        RecommendHelper.removeDuplicates(adapter.getDataItems(), results);
        //若返回数据不为空，则添加到adapter的数据集合中
        if (!CollectionUtils.isListEmpty(results)) {
            // Only a non-empty remainder is added, after RecommendHelper.removeDuplicates has
            // compared the new page against the items already in the adapter.
            adapter.addDataItemList(results);//刷新页面
        }
        // loadMoreComplete runs even when nothing was added, so the list leaves its loading-more
        // state after an empty or fully duplicated page.
        getRecyclerView2().loadMoreComplete();
        // Example: a refresh whose response has a blank next calls refreshList, which clears
        // complete, and then calls appendData(null, true), which sets it again, so load-more stays
        // off for that one-page list.
        if (isNoMore) {
            complete = true;
            getRecyclerView2().setNoMore(true);
        }
    }

    /**
     * Forwards the product id and favour flag to onFollowResult, which has an empty body in the
     * presenter.
     */
    @Override
    public void onFavorEvent(EventFavorBean eventFavorBean) {
        //关注
        presenter.onFollowResult(eventFavorBean.getProductId(), eventFavorBean.isFavour());
    }

    @Override
    public void refreshList(List<RecommedBean> results) {
        // A null or empty result shows the empty state and returns early, so the adapter keeps its
        // old items, and complete and the no-more flag are not reset.
        if (results == null || results.size() == 0) {
            loadingView.showEmpty();
            return;
        }
        if (adapter != null) {//空指针
            adapter.clearAll();
            adapter.addDataItems(results);
        }
        // A non-empty refresh turns paging back on; the presenter then calls appendData if this
        // page was the last.
        complete = false;
        getRecyclerView2().setNoMore(false);

        loadingView.hideLoading();
        getRecyclerView2().refreshComplete();
        // Runs on every successful non-empty refresh and replaces the app bar drag callback each
        // time.
        disableAppBarDrag();
    }

    private void addScrollListener() {
        if (scrollListener != null) {
            getRecyclerView2().removeOnScrollListener(scrollListener);
        }
        // A new anonymous listener is created on each call; only its idle-state hook does work,
        // passing the layout manager, list, adapter and the complete value of that moment to
        // RecommendHelper.autoPlayVideo.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-play is checked only when scrolling settles, not on every onScrolled
                // callback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, false, complete, false);
                }
            }
        };
        getRecyclerView2().addOnScrollListener(scrollListener);
    }

    @Subscriber(tag = "DETAIL_DESTROY")
    public void syncData(String event) {
        refreshData2();
    }

    @Subscriber(tag = "HOME_PAGE_ACTIVITY_ON_PAUSE")
    public void homePageOnPause(String event) {
        // Pauses video through RecommendHelper when the home page activity reports onPause,
        // without reloading anything.
        RecommendHelper.pausePlayback();
    }

    @Subscriber(tag = "DETAIL_COMMENT_REMOVE")
    public void commentRemove(RemoveReviewBean bean) {
        //评论删除之后刷新
        refreshData2();
    }

    @Subscriber(tag = "event_sync_state")
    public void syncData(int event) {
        refreshData2();
    }

    @Subscriber(tag = "PUBLISH_JUMP_ATTENTION")
    public void setPublishJumpAttention(String event) {
        //发帖后刷新
        presenter.refresh(productId, groupId);
        // Unlike refreshData2, this skips the network check and the listener re-registration, and
        // it jumps to the top right away, before the new page arrives.
        getRecyclerView2().scrollToPosition(0);
    }

    @Override
    public void onItemRemoved(String name, int position) {
        super.onItemRemoved(name, position);

        // After the base class removes the item, the footer is updated only while more pages
        // remain.
        if (!complete) {
            updateFooter();
        }

    }

    @Override
    public void onUploadResult(UpLoadBean upLoadBean) {
        // A finished upload reloads the first page directly through the presenter, without the
        // network check.
        presenter.refresh(productId, groupId);
    }

    public boolean onBackPressed() {
        // true means GSYVideoManager left a full-screen video window and the back press is
        // consumed; otherwise the caller handles it.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean handleBack() {
        // Without an attached activity, back is reported as not handled.
        if (getActivity() == null) {
            return false;
        }
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    /**
     * Must be called before a refresh completes for disableAppBarDrag to reach the behavior; a
     * later call takes effect on the next refresh.
     */
    public void setAppBarLayout(AppBarLayout mAppBarLayout) {
        this.appBarLayout = mAppBarLayout;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key down goes to handleBack. Any other key only tries to leave full-screen
        // video.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return handleBack();
        } else return GSYVideoManager.backFromWindowFull(getActivity());
    }
}
