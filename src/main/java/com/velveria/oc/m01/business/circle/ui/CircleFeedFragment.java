/*
 * Shows one circle's post feed inside a DetailCircleActivity and connects a CircleListPresenter to
 * a header/footer RecyclerView. Loads go through loadData2, which checks the network and then asks
 * the presenter for sub-topics. The presenter answers through the view callbacks: appendRecommend
 * replaces the list with a fresh page, showRecommend appends a later page, and the error and empty
 * callbacks switch the loading view. Two scroll listeners share the list: one auto-plays video
 * when scrolling stops, and one tracks the scroll offset so the parent's swipe-refresh is enabled
 * only at the top. Event-bus subscribers reload the feed after posts, comment removals and
 * attention changes, and pause playback when the home page pauses.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.ui.presenter.CircleListPresenter;
import com.velveria.oc.m01.model.bean.RemoveReviewBean;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jalsania.base.utils.NetworkUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import community2.RecommendContract;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Feed for one circle. It is built by newInstance, which stores the circle id and name as
 * arguments. It receives list, like, favor and upload callbacks through
 * RecommendContract.RecommendListView.
 */
public class CircleFeedFragment extends BaseMvpFragment<CircleListPresenter> implements RecommendContract.RecommendListView {
    /**
     * Static handle passed to every PatchProxy.proxy call in this class. When a call reports
     * isSupported, the method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the "parameter1" argument in initLazyView. It is an empty string when the fragment
     * has no arguments, and it is sent with every presenter load.
     */
    private String circleId;

    /**
     * Read from the "parameter2" argument. Besides going to the presenter, it is the key under
     * which this feed's refresh permission is stored in the activity's refreshEnabledMap.
     */
    private String circleName;

    /**
     * Running sum of every vertical scroll delta, so it measures how far the list sits below its
     * top. For example, scrolling down 300 and then up 300 returns it to 0. Nothing in this class
     * resets it.
     */
    private int scrollDistance;
    /**
     * Reset from each fresh first page; later pages only set it to true. Once set, it stops onLoadMore requests and
     * footer updates after a failure, and it is passed to autoPlayVideo.
     */
    private boolean hasNoMore;

    /**
     * Kept so registerScrollListener can remove the previous instance before adding a new one.
     */
    private RecyclerView.OnScrollListener autoPlayScrollListener;

    /**
     * param1 becomes the circle id and param2 the circle name, stored under the keys that
     * initLazyView reads back.
     */
    public static CircleFeedFragment newInstance(String param1, String param2) {
        PatchProxyResult proxyResult = com.prilania.shield.base.PatchProxy.proxy(new Object[]{param1, param2}, null, changeQuickRedirect, true, 5000161, new Class[]{String.class, String.class}, CircleFeedFragment.class);
        if (proxyResult.isSupported) {
            return (CircleFeedFragment) proxyResult.result;
        }
        CircleFeedFragment fragment = new CircleFeedFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", param1);
        args.putString("parameter2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public CircleFeedFragment() {
    }

    @Override
    public void initLazyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fragment turns off its own pull-to-refresh because the parent activity's swipe
        // layout handles refresh (see the scroll listener below), and it keeps load-more on for
        // paging.
        setShowLoading(false);
        setPullRefreshEnabled2(false);
        setLoadingMoreEnabled(true);
        getRecyclerView2().setAddFooterPlaceHolder(true);
        // The arguments are read before super.initLazyView so the fields are set before any
        // base-class setup that might trigger a load.
        circleId = getArguments() != null ? getArguments().getString("parameter1") : "";

        circleName = getArguments() != null ? getArguments().getString("parameter2") : "";
        super.initLazyView();
        // Resets RecommendHelper's static last position, which is shared across screens, so
        // auto-play starts fresh for this list.
        RecommendHelper.lastPosition = -1;
        registerScrollListener();
        hideRecommend();
        if (loadingView != null) {
            loadingView.showCommonBackgroundLegacy();
        }

        // This second listener runs alongside the auto-play one. It only updates scrollDistance
        // and the parent's swipe-refresh flag.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 5000156, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 5000157, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance += dy;
                // The parent's pull-to-refresh is only allowed while this list is at its top
                DetailCircleActivity activity = (DetailCircleActivity) getActivity();
                if (activity != null && activity.mSwipeRefreshLayout != null) {
                    activity.mSwipeRefreshLayout.setEnabled(scrollDistance <= 0);
                    activity.refreshEnabledMap.put(circleName, scrollDistance <= 0);
                }
            }
        });
        // The first load runs here, after both listeners and the adapter listeners are in place.
        loadData2();
        showEmptyView();
    }

    /**
     * Lets the hosting DetailCircleActivity update its loading indicator. It does nothing when the
     * fragment is attached to any other activity.
     */
    private void notifyParentActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() instanceof DetailCircleActivity) {
            DetailCircleActivity activity = (DetailCircleActivity) getActivity();
            activity.updateLoadingState();
        }
    }

    /**
     * loadData2 calls this on every online load, so the old listener is removed first. Without
     * that, each reload would add one more auto-play trigger.
     */
    private void registerScrollListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (autoPlayScrollListener != null) {
            getRecyclerView2().removeOnScrollListener(autoPlayScrollListener);
        }
        autoPlayScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 5000158, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-play is attempted only once scrolling comes to rest. The current hasNoMore
                // value is read at that moment, not when the listener was created.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, false, hasNoMore, false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 5000159, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        getRecyclerView2().addOnScrollListener(autoPlayScrollListener);
    }

    @Override
    public void onFavorChanged(boolean isSuccess, String msg, int position) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isSuccess ? (byte) 1 : (byte) 0), msg, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5000174, new Class[]{Boolean.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The page id is set before the guards, but the bean is discarded if the adapter, the list
        // or the item is missing.
        EventFavorBean favorBean = new EventFavorBean();
        favorBean.setPage_id(String.valueOf(getServerPageId()));
        if (adapter == null) {
            return;
        }
        List<Object> dataItems = adapter.getDataItems();
        if (CollectionUtils.isListEmpty(dataItems)) {
            return;
        }
        // position is used as a direct index into the adapter's data items, so it must be within
        // that list and the item must be a RecommedBean.
        RecommedBean recommedBean = (RecommedBean) dataItems.get(position);
        if (recommedBean == null) {
            return;
        }
        favorBean.setTo_account_id(recommedBean.getAccountId());
        favorBean.setContent_type(String.valueOf(recommedBean.getServerType()));
        presenter.onFavorResult(isSuccess, msg, position, favorBean, adapter);
    }

    @Override
    public void onCollectChanged(boolean isSuccess, String msg, int position) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isSuccess ? (byte) 1 : (byte) 0), msg, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5000173, new Class[]{Boolean.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Collect results go to the presenter's list-level handler together with the adapter so it
        // can update the row at position.
        presenter.onFavorListResult(isSuccess, msg, position, adapter);
    }

    @Override
    public void showRecommendList(List<RecommedBean> mData, String msg) {
    }

    @Override
    public String getPageName() {
        PatchProxyResult proxyResult = com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000162, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The page name is the fragment's fully qualified class name.
        return this.getClass().getName();
    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        PatchProxyResult proxyResult = com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000164, new Class[0], HeaderFooterAdapter.class);
        if (proxyResult.isSupported) {
            return (HeaderFooterAdapter) proxyResult.result;
        }
        return createBaseAdapter();
    }

    @Override
    public CircleListPresenter createPresenter() {
        PatchProxyResult proxyResult = com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000160, new Class[0], CircleListPresenter.class);
        if (proxyResult.isSupported) {
            return (CircleListPresenter) proxyResult.result;
        }
        return new CircleListPresenter();
    }

    @Override
    public void onEmptyRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This does the same as onRetry: show the common background, then reload through the
        // network-checked path.
        if (loadingView != null) {
            loadingView.showCommonBackgroundLegacy();
        }
        loadData2();
    }

    @Override
    public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingView != null) {
            loadingView.showCommonBackgroundLegacy();
        }
        loadData2();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike every other load path here, this asks for topics rather than sub-topics, and it
        // skips the network check.
        if (presenter != null) {
            presenter.loadTopics(circleId, circleName);
        }
    }

    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refreshes take the same path as a first load.
        loadData2();
    }

    @Override

    public void onLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000184, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once hasNoMore is true, load-more requests are ignored and the footer is left as it is.
        if (!hasNoMore) {
            ViewUtils.setViewVisibility(footerProgress, View.VISIBLE);
            footerText.setText(getString(R.string.loading));
            if (presenter != null) {
                // This is the same presenter call that a fresh load uses. The result is applied
                // either by appendRecommend, which replaces the list, or by showRecommend, which
                // appends.
                presenter.loadSubTopics(circleId, circleName);
            }
        }
    }

    @Override
    public void refreshAndScrollTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This reloads through loadData2. The method itself does not scroll the list.
        loadData2();
    }

    @Override
    public void hideRecommend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Here, hiding the recommendation section only means wiring the adapter's item listeners.
        setupAdapterListeners();
    }

    @Override
    public boolean isCircleEnabled() {
        // Always reports the circle variant of the shared list view.
        return true;
    }

    @Override
    public void onRetry2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The retry shows the loading state and tells the parent. It does not start a request
        // itself.
        if (loadingView != null) {
            loadingView.showLoadingLegacy();
        }
        notifyParentActivity();
    }

    @Override
    public void onEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This ends the load-more spinner only. The list and the no-more state are left unchanged.
        if (getRecyclerView2() != null) {
            getRecyclerView2().loadMoreComplete();
        }
    }

    @Override
    public void appendRecommend(List<RecommedBean> mData, boolean hasNoMore) {
        if (PatchProxy.proxy(new Object[]{mData, Byte.valueOf(hasNoMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5000177, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The parent is notified before the loadingView check, so its indicator updates even when
        // the rest is skipped.
        notifyParentActivity();
        if (loadingView != null) {
            // An empty first page keeps the loading state and leaves the existing items in place
            // rather than clearing them.
            if (CollectionUtils.isListEmpty(mData)) {
                loadingView.showLoadingLegacy();
            } else {
                if (adapter != null) {
                    // The list is cleared before the new items are added so a reload replaces
                    // rather than duplicates. refreshComplete ends the refresh state of the list.
                    adapter.clearAll();
                    loadingView.showContent();
                    getRecyclerView2().refreshComplete();
                    adapter.addDataItems(mData);
                    // A fresh first page sets the no-more state from this result.
                    this.hasNoMore = hasNoMore;
                    getRecyclerView2().setNoMore(hasNoMore);
                }
            }
        }
    }

    @Override
    public void onFavorEvent(EventFavorBean refreshMsg) {
        if (PatchProxy.proxy(new Object[]{refreshMsg}, this, changeQuickRedirect, false, 5000176, new Class[]{EventFavorBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Follow state changes coming from elsewhere are passed to the presenter by product id.
        presenter.onFollowResult(refreshMsg.getProductId(), refreshMsg.isFavour());
    }

    @Override
    public void showRecommend(List<RecommedBean> mData, boolean hasNoMore) {
        if (PatchProxy.proxy(new Object[]{mData, Byte.valueOf(hasNoMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5000178, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null page adds nothing, but the load-more state is still completed below so
        // the footer does not stay in loading.
        if (!CollectionUtils.isListEmpty(mData)) {
            adapter.addDataItemList(mData);
        }
        getRecyclerView2().loadMoreComplete();
        // Later pages can only switch no-more on. A page with hasNoMore false keeps whatever a
        // fresh first page set.
        if (hasNoMore) {
            this.hasNoMore = true;
            getRecyclerView2().setNoMore(true);
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Like the other state callbacks, it notifies the parent first. It then shows the loading
        // view's error state for code 2.
        notifyParentActivity();
        if (loadingView != null) {
            loadingView.showErrorByCodeLegacy(2);

        }
    }

    @Override
    public void onLoadFailed(String errorMsg, int requestCode) {
        if (PatchProxy.proxy(new Object[]{errorMsg, Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 5000182, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base class handles the failure first. The footer is updated only while more pages
        // are still expected.
        super.onLoadFailed(errorMsg, requestCode);
        if (!hasNoMore) {
            updateFooter();
        }
    }

    /**
     * This subscribes on the event bus under this tag. The topic name is not used: the feed
     * reloads without the network check and jumps to the first row.
     */
    @Subscriber(tag = "PUBLISH_JUMP_ATTENTION")
    public void setPublishJumpAttention(String topicName) {
        if (PatchProxy.proxy(new Object[]{topicName}, this, changeQuickRedirect, false, 5000186, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (presenter != null) {
            presenter.loadSubTopics(circleId, circleName);
            getRecyclerView2()
                    .scrollToPosition(0);
        }
    }

    /**
     * Any comment removal reloads the whole feed. The bean's contents are not read.
     */
    @Subscriber(tag = "DETAIL_COMMENT_REMOVE")
    public void commentRemove(RemoveReviewBean removeReviewBean) {
        if (PatchProxy.proxy(new Object[]{removeReviewBean}, this, changeQuickRedirect, false, 5000187, new Class[]{RemoveReviewBean.class}, Void.TYPE).isSupported) {
            return;
        }
        loadData2();
    }

    /**
     * Any attention change reloads the feed, whatever the value.
     */
    @Subscriber(tag = "attention_change")
    public void attentionChange(int attentionChange) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(attentionChange)}, this, changeQuickRedirect, false, 5000189, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        loadData2();
    }

    @Subscriber(tag = "HOME_PAGE_ACTIVITY_ON_PAUSE")
    public void homePageOnPause(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5000188, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stops video playback through the shared RecommendHelper when the home page pauses.
        RecommendHelper.pausePlayback();
    }

    public boolean isAtTop(RecyclerView recyclerView) {
        PatchProxyResult proxyResult = com.prilania.shield.base.PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 5000190, new Class[]{RecyclerView.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The offset is computed by the RecyclerView itself, so it does not depend on
        // scrollDistance. Zero or less means at the top.
        return recyclerView.computeVerticalScrollOffset() <= 0;
    }

    public void loadData2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When offline, no request is made. The parent is notified and the loading view shows the
        // error state for code 0.
        if (!NetworkUtils.isConnected(getActivity())) {
            notifyParentActivity();
            loadingView.showErrorByCodeLegacy(0);
        } else {
            // The auto-play listener is re-registered after each online request, replacing the
            // previous one.
            presenter.loadSubTopics(circleId, circleName);
            registerScrollListener();
        }
    }

    /**
     * Exposes the circle name read from the arguments. It is null before initLazyView runs.
     */
    public String getCircleName() {
        return circleName;
    }

    /**
     * Not an override, so it runs only if the host forwards key events. A back ACTION_DOWN that
     * dismisses a popup returns true; otherwise the event tries to leave full-screen video.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = com.prilania.shield.base.PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 5000185, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && dismissPopupIfShowing()) {
            return true;
        }
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    public void onUploadResult(UpLoadBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5000183, new Class[]{UpLoadBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A finished upload reloads sub-topics directly. It skips the network check and does not
        // re-register the scroll listener.
        if (presenter != null) {
            presenter.loadSubTopics(circleId, circleName);
        }
    }

    @Override
    public void onEventDetailPop(EventDetailPopBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5000175, new Class[]{EventDetailPopBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Popup data is handed straight to the presenter.
        presenter.showEventDetailPop(data);
    }

    @Override
    public int getLayoutId2() {

        // Supplies the layout resource that is inflated for this fragment.
        return R.layout.circle_fragemnt_feed;
    }
}
