/*
 * Shows a feed of RecommedBean items, or, when type is 8, a separate video-list widget, and drives
 * both through AttentionPresenter. initLazyView reads the arguments and picks the path. The
 * request methods each build a fresh CommonFeedQuery from type and the current filters, and the
 * presenter answers through the callbacks: appendList, showList, showHotList, showMoreList,
 * onLoadFinished and onRefreshFinished. Video auto-play is timed through one shared delay handler
 * and gated by the isScrolling, isPageInactive and userVisible flags. Follow, favor and removal
 * events are forwarded to the presenter together with whichever adapter holds the affected items.
 */
package com.velveria.oc.m01.view.gui.home.fragment.attention;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.community.entity.responsebody.RecommedAttentionBean;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedQuery;
import com.velveria.oc.m01.business.community.helper.ChannelFragmentHelper;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.m01.view.gui.adapter.NewsSpecialDelegate;
import com.velveria.oc.m01.view.gui.adapter.RecommedAttentionAdapter;
import com.velveria.oc.m01.view.gui.adapter.UnAttentionAdapter;
import com.velveria.oc.m01.view.gui.adapter.VideoListAdapter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.widget.CommonRecyclerViewWidget;
import com.velveria.oc.m01.view.widget.SafeHandler;
import com.velveria.oc.m01.view.widget.TipDataView;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.simple.eventbus.EventBus;

@TrackerPageVariable(pageId = "p_community_2c53614f2c")
public class AttentionFragment extends BaseMvpFragment<AttentionPresenter> implements AttentionContract.AttentionPresenter{
    /**
     * Defaults to 9 and is overwritten from the "parameter1" argument in initLazyView. It selects
     * the feed or video path and is sent as the query type with every request.
     */
    public int type = 9;

    public CommonFeedQuery requestParams = new CommonFeedQuery();
    /**
     * Assigned only in initWidgetView, so it stays null on the feed path; showHotList and
     * onFavorChanged check for null before using it.
     */
    public HeaderFooterAdapter videoAdapter;

    /**
     * Built with this fragment before any view is bound. It receives its recycler widget and
     * adapter only when initWidgetView runs.
     */
    public AttentionViewHelper widgetHolder = new AttentionViewHelper(this);

    @BindView(R.id.mCommonRecyclerViewWidget)
    public CommonRecyclerViewWidget mCommonRecyclerViewWidget;

    @BindView(R.id.mTipDataView)
    public TipDataView mTipDataView;
    /**
     * Set by showList and appendList. It blocks onLoadMore and the refill in onItemRemoved, and is
     * passed to every autoPlayVideo call.
     */
    private boolean isNoMoreData;
    /**
     * Set true by every requestData call and cleared when a refresh result arrives in appendList
     * or when onRetry re-requests.
     */
    private boolean needRefreshOnResume;
    /**
     * Public so other code can raise it. refreshRecommendState reads it once to decide whether to
     * show the presenter's refresh hint, then always clears it.
     */
    public boolean pendingRefresh;

    /**
     * Kept in a field so setEditMode, showTabCount and updateFollowState can reach the nested
     * attention list. It is null until createAdapter runs, which is why setEditMode checks it.
     */
    private UnAttentionAdapter recommedAttentionAdapter;
    /**
     * Checked by autoPlayRunnable at run time, so setting it while a post is pending still stops
     * that playback.
     */
    public boolean isPageInactive;
    /**
     * Set in createAdapter and read in initWidgetView, where it adds a space header to the video
     * widget.
     */
    private boolean needSpaceHeader;
    /** Plays the first fully visible video once the list has settled and the page is active. */
    public final Runnable autoPlayRunnable = () -> {
        // The flags are read when the runnable fires, not when it is posted, so a scroll or page
        // change during the delay still suppresses playback.
        if (!isScrolling && !isPageInactive) {
            RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, true, isNoMoreData, true);
        }
    };
    /**
     * This is the same instance as autoPlayRunnable, so removeCallbacks with either one cancels
     * posts made with the other.
     */
    public final Runnable delayedRunnable = autoPlayRunnable;

    public boolean isLoading;

    /**
     * Receives the final type at the end of initLazyView; onEventSyncState forwards to it.
     */
    private AttentionEventHandler syncEventHandler = new AttentionEventHandler(this);

    @Override
    public void initLazyView() {
        super.initLazyView();
        // Without arguments, type keeps its default of 9. newInstance stores no "parameter2", so
        // Bundle.getInt returns 0 for currentIndex in that case.
        if(getArguments() != null) {
            type = getArguments().getInt("parameter1");
            currentIndex = getArguments().getInt("parameter2");
        }
        // type 8 shows the video list widget instead of the feed list
        if (type == 8) {
            initWidgetView();
        } else {
            loadAttentionData();
        }
        syncEventHandler.setType(type);
    }

    @Override
    public AttentionPresenter createPresenter() {
        return new AttentionPresenter();
    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        // Setting this here makes initWidgetView add a space header whenever this feed adapter was
        // created first.
        needSpaceHeader = true;
        HeaderFooterAdapter headerFooterAdapter = createBaseAdapter();
        // A single instance is shared between this delegate slot and the later follow-state
        // updates, so both act on the same nested list.
        recommedAttentionAdapter = new UnAttentionAdapter(getActivity());
        headerFooterAdapter.addDelegate(recommedAttentionAdapter);
        recommedAttentionAdapter.setOnAdapterItemClickListener(new UnAttentionAdapter.ItemClickListener() {
            @Override
            public void onAccessoryClick(int position, View button) {
                // When offline, a centered toast is shown and the click is dropped without
                // reaching the presenter.
                if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                    ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
                    return;
                }
                presenter.bindAdapter(adapter);
            }
            @Override
            public void onAttentionChanged(boolean isAttention, String accountId) {
                // Passes false as the last argument; onAccountAttentionChanged passes true for the
                // same update.
                presenter.updateAdapter(adapter, isAttention, accountId, false);
            }
        });
        NewsSpecialDelegate delegate = new NewsSpecialDelegate(getActivity());
        headerFooterAdapter.addDelegate(delegate);
        // The same inherited listener setup runs again in initWidgetView for the video path.
        setupAdapterListeners();

        return headerFooterAdapter;
    }

    /**
     * Builds a bare HeaderFooterAdapter whose only delegate is a new VideoListAdapter, with none
     * of the base adapter setup; the inherited videoListAdapter field is replaced on every call.
     */
    public HeaderFooterAdapter createVideoAdapter() {
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter();
        videoListAdapter = new VideoListAdapter();
        headerFooterAdapter.addDelegate(videoListAdapter);
        return headerFooterAdapter;
    }

    @Override
    public void showAttentionList(List<RecommedAttentionBean> recommendAttentionBeans) {

    }

    @Override
    public void showRecommendList(List<RecommedBean> recommendBeans, String resultHead) {

    }

    @Override
    public void showList(List<RecommedBean> recommendBeans, boolean isEnd) {
        // A null page skips the merge, but load-more is still completed so the footer does not
        // stay in its loading state.
        if(recommendBeans != null) {
            mergeRecommendData(recommendBeans);
        }
        // The flag is reset for every page and set only when isEnd is true. For example, a page
        // with isEnd false after an earlier end turns loading more back on.
        this.isNoMoreData = false;
        getRecyclerView2().loadMoreComplete();
        if(isEnd) {
            this.isNoMoreData = true;
            getRecyclerView2().setNoMore(true);
        }
    }

    @Override
    public void showMoreList(List<RecommedBean> recommendBeans, boolean isFinish) {
        if(recommendBeans != null) {
            this.widgetHolder.setData(recommendBeans);
        }
        // Always completes load-more on the widget's own recycler, even when recommendBeans is
        // null.
        widgetHolder.getRecyclerWidget().getRecyclerView().loadMoreComplete();

        if(isFinish) {
            widgetHolder.getRecyclerWidget().getRecyclerView().setNoMore(true);
        }
    }

    @Override
    public void hideRecommend() {

    }

    @Override
    public void updateAttention(RecommedAttentionBean recommendAttentionBeans, int position) {

    }

    @Override
    public void showLoadError(String errorText) {
        // tipView can be null before the view is bound, and getContext is null once the fragment
        // is detached; either case drops the message.
        if(this.tipView != null && getContext() != null) {
            this.tipView.setBackGroundColor(getContext().getColor(R.color.comm_tip_bg));
            this.tipView.showWithText(errorText);
        }
    }

    @Override
    public void appendList(List<RecommedBean> recommendBeans) {
        // Marking the list as scrolling blocks any pending autoPlayRunnable while the list is
        // replaced. It is cleared further down only when auto-play is enabled; otherwise it stays
        // set until the list next goes idle.
        isScrolling = true;
        if(!CollectionUtils.isListEmpty(recommendBeans)) {
            if(adapter != null) {
                // A refresh replaces every item. A null or empty result leaves the old items and
                // isNoMoreData untouched.
                adapter.clearDataItems();
                adapter.addDataItems(recommendBeans);
                isNoMoreData = false;
            }
        }
        ViewUtils.setViewVisibility(loadingView, View.VISIBLE);
        this.loadingView.showContent();
        getRecyclerView2().refreshComplete();
        getRecyclerView2().scrollToPosition(0);
        // Runs one second after the reset to the top, so the hint and the auto-play look at the
        // refreshed first rows.
        getDelayHandler().postDelayed(() -> refreshRecommendState(), 1000);
        if(needRefreshOnResume) {
            needRefreshOnResume = false;
        }
        // Any earlier post is removed first so only one auto-play is pending. It then fires 3600
        // ms later, provided no scroll has started by then.
        getDelayHandler().removeCallbacks(this.autoPlayRunnable);
        if(UserManager.getInstance().getUserPreferences().isAutoPlayEnabled()) {
            isScrolling = false;
            getDelayHandler().postDelayed(this.autoPlayRunnable, 3600);
        }
    }

    @Override
    public void showHotList(List<RecommedBean> recommendBeans) {
        // As in appendList, an empty result keeps the previous video items, but the widget's
        // loading view and refresh state are still reset.
        if(!CollectionUtils.isListEmpty(recommendBeans)) {
            if(videoAdapter != null) {
                videoAdapter.clearDataItems();
                videoAdapter.addDataItems(recommendBeans);
            }
        }
        if(widgetHolder == null) {
            return;
        }
        CommonRecyclerViewWidget commonRecyclerViewWidget = widgetHolder.getRecyclerWidget();
        if(commonRecyclerViewWidget == null) {
            return;
        }
        ViewUtils.setViewVisibility(commonRecyclerViewWidget.mLoadingView, View.VISIBLE);
        commonRecyclerViewWidget.mLoadingView.showContent();
        commonRecyclerViewWidget.getRecyclerView().refreshComplete();
        commonRecyclerViewWidget.getRecyclerView().scrollToPosition(0);
    }

    /**
     * Shows the presenter's refresh hint only when pendingRefresh is set and the hint is not
     * blank, always clears the flag, and auto-plays only if the page is visible to the user.
     */
    private void refreshRecommendState() {
        if(pendingRefresh) {
            String hadFetchCount = this.presenter.listState.getRefreshHint();
            if(!StringUtils2.isBlank(hadFetchCount)) {
                mTipDataView.showWithText(hadFetchCount);
            }
        }
        pendingRefresh = false;
        if(!this.userVisible) {
            return;
        }
        RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, true, isNoMoreData, true);
    }

    @Override
    public void onLoginChanged() {
        super.onLoginChanged();

        requestData();
    }

    @Override
    public void onLoadFinished() {
        // The same type test decides whether the widget's loading view or the feed's loading view
        // is hidden.
        if(ChannelFragmentHelper.isVideoListCode(type)) {
            widgetHolder.getRecyclerWidget().mLoadingView.hideLoading();
        } else {
            this.loadingView.hideLoading();
        }
    }

    @Override
    public void onRetry() {
        // When offline, nothing is requested and the current error state stays on screen.
        if(NetworkUtils2.isNetworkAvailable(getActivity())) {
            requestData();
            if(needRefreshOnResume) {
                needRefreshOnResume = false;
            }
        }
    }

    @Override
    public void onEmptyRetry() {
        if(NetworkUtils2.isNetworkAvailable(getActivity())) {
            requestData();
        }
    }

    @Override
    public void onLoadMore() {
        // Each page builds a fresh query from type and the current filters; the footer shows the
        // loading text until showList completes load-more.
        if(!isNoMoreData) {
            ViewUtils.setViewVisibility(this.footerProgress, View.VISIBLE);
            this.footerText.setText(getString(R.string.loading));
            CommonFeedQuery params = new CommonFeedQuery();
            params.setType(this.type);
            params.setFilter(getFilterList());
            presenter.requestList(params);
        }
    }

    @Override
    public void refreshAndScrollTop() {
        // The scroll to the top happens right away. On the feed path, appendList scrolls to the
        // top again when the result arrives.
        refreshData();
        getRecyclerView2().scrollToPosition(0);
    }

    @Override
    public void refreshData() {
        if(ChannelFragmentHelper.isVideoListCode(type)) {
            widgetHolder.getRecyclerWidget().refresh();
        } else {
            if(this.presenter == null) {
                return;
            }
            // Prevents auto-play while the refresh is in flight; appendList clears the flag when
            // auto-play is enabled.
            this.isScrolling = true;

            CommonFeedQuery params = new CommonFeedQuery();
            params.setType(this.type);
            params.setFilter(getFilterList());
            presenter.refreshData(params, false);
            TrackerManager.getInstance().trackEventKey("newest_refresh");
            // The empty string is the payload and "event_refresh_hot_word" is the tag that
            // subscribers match on.
            EventBus.getDefault().post("", "event_refresh_hot_word");
        }
    }

    @Override
    public void loadData() {
        if(this.presenter == null) {
            return;
        }

        CommonFeedQuery params = new CommonFeedQuery();
        params.setType(this.type);
        params.setFilter(getFilterList());
        presenter.requestList(params);
    }

    @Override
    public String getPageName() {
        return this.getClass().getName();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_attention_list;
    }

    public void requestData() {
        // The loading state is shown before either request. refreshData passes false as its second
        // argument where this path passes true.
        setShowLoading(true);
        CommonFeedQuery params = new CommonFeedQuery();
        params.setType(this.type);
        params.setFilter(getFilterList());
        // the video list type refreshes through its own request
        if(type == 8) {
            presenter.loadData(params, true);
        } else {
            presenter.refreshData(params, true);
        }
        needRefreshOnResume = true;
    }

    private void loadAttentionData() {
        // Shows mainLayout and hides the video widget, the reverse of initWidgetView.
        showLoadingView(true);
        setPullRefreshEnabled2(true);

        setLoadingMoreEnabled(true);
        // This id is later read back through getServerPageId as the page_id of favor events.
        setServerPageId(20000009);
        if(!NetworkUtils2.isNetworkAvailable(getActivity())) {
            // When offline, the loading view shows state 0 and no request is made; onRetry and
            // onEmptyRetry request again once the network is back.
            loadingView.showState(0);
            setShowLoading(true);
        } else {
            requestData();
        }
        // Resets the shared static last position so auto-play tracking on this list starts from
        // scratch.
        RecommendHelper.lastPosition = -1;

        this.adapter.setOnDataRemoveListener(() -> loadMoreOnRemove());

        // Two scroll listeners are registered. This one auto-plays as soon as the list goes idle,
        // and the one added by showEmptyView schedules another attempt two seconds later.
        setupScrollListener();

        showEmptyView();
    }

    @Override
    public void showEmptyView() {
        // Despite the method name, this only adds a scroll listener. onScrolled passes through to
        // super, and all the logic is in onScrollStateChanged.
        getRecyclerView2().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When the list goes idle, auto-play is scheduled 2000 ms later. Any dragging
                    // or settling state cancels the pending run and marks the list as scrolling.
                    getDelayHandler().postDelayed(autoPlayRunnable, 2000);
                    isScrolling = false;
                } else {
                    getDelayHandler().removeCallbacks(autoPlayRunnable);
                    isScrolling = true;
                }
            }
        });
    }

    private void loadMoreOnRemove() {
        // Only the last remaining item decides the divider. If its nested attention list is empty,
        // setEditMode(true) turns dividers on; an empty list leaves them unchanged.
        List<Object> loadedData = adapter.getDataItems();
        if(loadedData.isEmpty()) {
            return ;
        }

        RecommedBean lastItem = (RecommedBean) loadedData.get(loadedData.size() - 1);
        setEditMode(CollectionUtils.isListEmpty(lastItem.getRecommedAttentionBeans()));
    }

    @Override
    public void onItemClicked(RecommedBean item, int position) {
        presenter.refreshRecommendAttentions(adapter, item, position);
    }

    @Override
    public void onDataEmpty() {
        isLoading = false;
    }

    @Override
    public void onItemRemoved(String s, int baseFragSubIndex) {
        super.onItemRemoved(s, baseFragSubIndex);

        if(StringUtils2.isBlank(s)) {
            return;
        }
        // Only removals tagged with this class name are handled. A removal before the selected
        // index shifts it down: selected 5 and removed 2 gives 4, removed 7 keeps 5, and -1 is
        // ignored.
        if(AttentionFragment.class.getName().equals(s)) {
            if(this.presenter instanceof AttentionPresenter) {
                AttentionPresenter attentionPresenter = this.presenter;
                int selectedIndex = attentionPresenter.selectedPosition;
                if(baseFragSubIndex != -1 && baseFragSubIndex < selectedIndex) {
                    attentionPresenter.selectedPosition = selectedIndex - 1;
                }
            }
            // Requests the next page to refill the gap unless the end was already reached.
            if(!isNoMoreData) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onCollectChanged(boolean aBoolean, String productId, int position) {
        presenter.onFavorListResult(aBoolean, productId, position, adapter);
    }

    @Override
    public void onFavorChanged(boolean isFavor, String productId, int position) {
        EventFavorBean eventFavorBean = new EventFavorBean();
        // page_id is the number set by setServerPageId, turned into a string.
        eventFavorBean.setPage_id(String.valueOf(getServerPageId()));
        // The favored item is looked up in the video adapter on the video path and in the feed
        // adapter otherwise. position indexes the data items directly, so it must lie inside that
        // list.
        if(ChannelFragmentHelper.isVideoListCode(type)) {
            if(videoAdapter != null) {
                List<Object> loadedData = videoAdapter.getDataItems();
                if(CollectionUtils.isListEmpty(loadedData)) {
                    return ;
                }
                RecommedBean data = (RecommedBean) loadedData.get(position);
                if(data == null) {
                    return ;
                }
                eventFavorBean.setTo_account_id(data.getAccountId());
                eventFavorBean.setContent_type(String.valueOf(data.getServerType()));
                presenter.onFavorResult(isFavor, productId, position, eventFavorBean, videoAdapter);
            }
        } else {
            if(adapter != null) {
                List<Object> loadedData = adapter.getDataItems();
                if(CollectionUtils.isListEmpty(loadedData)) {
                    return ;
                }
                RecommedBean data = (RecommedBean) loadedData.get(position);
                if(data == null) {
                    return ;
                }
                eventFavorBean.setTo_account_id(data.getAccountId());
                eventFavorBean.setContent_type(String.valueOf(data.getServerType()));
                presenter.onFavorResult(isFavor, productId, position, eventFavorBean, adapter);
            }
        }
    }

    @Override
    public void onUploadResult(UpLoadBean upLoadBean) {

    }

    @Override
    public void onEventDetailPop(EventDetailPopBean detailPopBean) {
        presenter.showEventDetailPop(detailPopBean);
    }

    @Override
    public void onAttentionChanged(boolean isAttention, String accountId) {
        presenter.updateAdapter(adapter, isAttention, accountId, false);
    }

    @Override
    public void onAccountAttentionChanged(String accountId, boolean isAttention) {
        // Nothing is loaded yet, so there is no item whose follow state could change.
        if(adapter == null || adapter.getDataItems().size() <= 0) {
            return ;
        }
        presenter.updateAdapter(adapter, isAttention, accountId, true);
    }

    @Override
    public void onFavorEvent(EventFavorBean favorBean) {
        presenter.onFollowResult(favorBean.getProductId(), favorBean.isFavour());
    }

    @Override
    public void onRefreshFinished() {
        this.isLoading = false;
        if(ChannelFragmentHelper.isVideoListCode(type)) {
            // State 2 is shown on the same loading view that onLoadFinished chose for this type.
            widgetHolder.getRecyclerWidget().mLoadingView.showState(2);
        } else {
            this.loadingView.showState(2);
        }
    }

    /**
     * Created lazily on first use. Every delayed post goes through this one handler, which is what
     * lets removeCallbacks cancel earlier auto-play posts.
     */
    public SafeHandler getDelayHandler() {
        if(delayHandler == null) {
            delayHandler = new SafeHandler();
        }
        return delayHandler;
    }

    public static AttentionFragment newInstance(int position) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle args = new Bundle();
        args.putInt("parameter1", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores both arguments; initLazyView reads "parameter2" into currentIndex.
     */
    public static AttentionFragment newInstanceWithIndex(int position, int index) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle args = new Bundle();
        args.putInt("parameter1", position);
        args.putInt("parameter2", index);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is handled. It returns true when a popup was
        // dismissed, so the host can consume the key; the key-up returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            return dismissPopupIfShowing();
        }
        return false;
    }


    @Override
    public void onEventSyncState(EventSyncStateBean eventSelectCityBean) {
        syncEventHandler.onEventSyncState(eventSelectCityBean);
    }

    @Override
    public void restoreScrollPosition(String s) {
        if(StringUtils2.isBlank(s)) {
            return;
        }
        // Takes the last item whose type is 3 as the selected position. Types [1,3,2,3] give 3,
        // and with no type-3 item the position becomes 0.
        if(AttentionFragment.class.getName().equals(s)) {
            List<Object> loadedData = adapter.getDataItems();
            int calculatePosition = 0;

            for (int index = 0; index < loadedData.size(); index++) {
                RecommedBean bean = (RecommedBean) loadedData.get(index);
                if(bean.getType() == 3) {
                    calculatePosition = index;
                }
            }

            if(this.presenter instanceof AttentionPresenter) {
                AttentionPresenter attentionPresenter = this.presenter;
                if(calculatePosition != -1) {
                    attentionPresenter.selectedPosition = calculatePosition;
                }
            }
        }
    }

    public void initWidgetView() {
        // Runs before the guard, so every call switches the visible view even when the widget is
        // already set up.
        showLoadingView(false);
        // A widget that is already attached means setup is done; returning here keeps the adapter
        // and listeners from being bound twice.
        if(this.widgetHolder.getRecyclerWidget() != null) {
            return;
        }
        this.widgetHolder.setRecyclerWidget(this.mCommonRecyclerViewWidget);
        videoAdapter = this.createVideoAdapter();
        this.widgetHolder.setAdapter(videoAdapter);
        this.widgetHolder.bindLoadingListener();

        setupAdapterListeners();
        if(this.needSpaceHeader) {
            mCommonRecyclerViewWidget.addSpaceHeader();
        }
    }

    /**
     * Exactly one of mainLayout and the video widget is visible after each call.
     */
    public void showLoadingView(boolean isShowLoadingView) {
        if(isShowLoadingView) {
            ViewUtils.setViewVisibility(mainLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(mCommonRecyclerViewWidget, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mainLayout, View.GONE);
            ViewUtils.setViewVisibility(mCommonRecyclerViewWidget, View.VISIBLE);
        }
    }

    @Override
    public void showTabCount(int tabCount) {
        isLoading = false;
        // The +1 skips one leading adapter position before the data items, so tabCount 0 looks up
        // position 1. If that row is not bound on screen, nothing is refreshed.
        RecyclerView.ViewHolder viewHolder = getRecyclerView2().findViewHolderForAdapterPosition(tabCount + 1);
        if(viewHolder instanceof UnAttentionAdapter.UnAttentionViewHolder) {
            UnAttentionAdapter.UnAttentionViewHolder holder = (UnAttentionAdapter.UnAttentionViewHolder) viewHolder;
            recommedAttentionAdapter.attentionAdapter.notifyDataSetChanged();
            holder.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean paramBoolean) {
        super.setUserVisibleHint(paramBoolean);
        // Plays at once when the page becomes visible, then tries again 2000 ms later through the
        // runnable, which re-checks the scroll and inactive flags.
        if(paramBoolean) {
            RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, true, isNoMoreData, true);
            getDelayHandler().postDelayed(autoPlayRunnable, 2000);
        }
    }

    @Override
    public void updateFollowState(RecommedAttentionBean bean, int position, int parentPosition) { // 关注用户栏目
        // A null bean with both positions at -1 asks for a full rebind of the feed instead of a
        // single-item update.
        if(bean == null && this.adapter != null
                && position == -1 && parentPosition == -1) {
            this.adapter.notifyDataSetChanged();
            return ;
        }
        // parentPosition is offset by one like in showTabCount, and position is looked up inside
        // that row's nested list. Only a child row that is currently bound gets its state redrawn.
        RecyclerView.ViewHolder viewHolder = getRecyclerView2().findViewHolderForAdapterPosition(parentPosition + 1);
        if(viewHolder instanceof UnAttentionAdapter.UnAttentionViewHolder) {
            Object o = ((UnAttentionAdapter.UnAttentionViewHolder) viewHolder).recyclerView.findViewHolderForAdapterPosition(position);
            if(o instanceof RecommedAttentionAdapter.ViewHolder) {
                RecommedAttentionAdapter.ViewHolder childViewHolder = (RecommedAttentionAdapter.ViewHolder) o;
                recommedAttentionAdapter.attentionAdapter.bindItemState(bean, childViewHolder);
            }
        }
    }

    @Override
    public void setEditMode(boolean showDividing) {
        if(recommedAttentionAdapter != null) {
            recommedAttentionAdapter.setShowDividing(showDividing);
        }
    }

    private void setupScrollListener() {
        getRecyclerView2().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@org.jetbrains.annotations.NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@org.jetbrains.annotations.NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Unlike the other auto-play calls, this one passes false for both boolean flags
                // and runs right away instead of waiting for the delayed runnable.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && userVisible) {
                    RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, false,
                            isNoMoreData, false);
                }
            }
        });
    }

    @Override
    public void setCurrentTab(int tabCount) { }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every visible row so layouts pick up the new configuration; it is skipped while
        // no recycler or adapter is attached.
        if(getRecyclerView2() != null && getRecyclerView2().getAdapter() != null) {
            getRecyclerView2().getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Playback is paused when the view goes away so video does not keep playing after the list
        // is destroyed.
        RecommendHelper.pausePlayback();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
