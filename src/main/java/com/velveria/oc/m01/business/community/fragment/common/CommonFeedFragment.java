/*
 * Shows one channel's recommendation feed in a pull-to-refresh recycler list, with exposure
 * tracking, video autoplay and a themed background image behind the list. onViewCreated resolves
 * the channel to show, builds presenter2 and registers for process foreground and background
 * callbacks. initLazyView then wires scroll listeners and the refresh header and starts the first
 * load through loadData(dataCache). onRecommendDataLoaded replaces the list and
 * appendRecommendData adds a page; both update noMore, which the autoplay calls read. switchFilter
 * changes channel, channelKey and the filter list before reloading. Most methods first consult
 * PatchProxy.proxy and return early when it reports the call as supported.
 */
package com.velveria.oc.m01.business.community.fragment.common;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ApiChannelData;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.RecommedAttentionBean;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.UpLoadBean;
import com.jalsania.load.glide.GlideImageLoader;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.helper.ChannelFragmentHelper;
import com.velveria.oc.m01.business.community.helper.NoOpGlideRequestListener;
import com.velveria.oc.m01.business.community.helper.XRecyclerScrollHelper;
import com.velveria.oc.m01.business.community.widgets.MyArrowRefreshHeader;
import com.velveria.oc.m01.business.community.widgets.ScrollStateListener;
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.m01.view.base.Presenter;
import com.velveria.oc.m01.view.gui.adapter.LiveStreamingAdapter;
import com.velveria.oc.m01.view.gui.adapter.NewsSpecialDelegate;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.home.helper.ScrollVisibilityHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import logging3.AppLogger;

import org.simple.eventbus.Subscriber;

/**
 * Implements the process lifecycle listener so onEnterForeground and onEnterBackground are called;
 * it is registered in onViewCreated and removed in onDestroyView.
 */
public class CommonFeedFragment extends BaseMvpFragment implements com.velveria.oc.m01.listener.LXProcessLifecycleOwner.LifecycleListener {
    /**
     * Static handle passed to the PatchProxy.proxy guards in this class; each guarded method skips
     * its own body when the returned result is supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Makes TrackerManager.pageDataLoaded fire at most once per fragment instance, on the first
     * non-empty load.
     */
    private boolean hasTrackedLoad;
    /**
     * Assigned in onViewCreated, so loading, favor and attention calls here rely on the view
     * having been created first.
     */
    private CommonFeedPresenter presenter2;
    /**
     * Constructed with this fragment at field initialisation; initLazyView asks it for its
     * recycler view to decide whether the video-list setup already ran.
     */
    public CommonFeedDataHelper statusHelper = new CommonFeedDataHelper(this);
    /**
     * Created lazily by setOnXRecyclerViewScrollListener and set back to null in onDestroyView, so
     * a new view gets a new helper.
     */
    private XRecyclerScrollHelper scrollHelper;

    //频道
    private ApiChannelData channel;
    /**
     * String form of channel.getId(), sent as the query's channel id; kept in step with channel by
     * onViewCreated and switchFilter.
     */
    private String channelKey;
    /**
     * Filter keys handed to setFilterList; after switchFilter it holds one key, or none when the
     * tag was null.
     */
    private List<String> channelKeys = new ArrayList<>();

    public static final int PAGE_SIZE = 100;

    // 无下一页
    private boolean noMore;

    /**
     * Only stores the arguments; the channel actually shown is chosen later in onViewCreated.
     * isDataCache decides whether the first load may use cached data.
     */
    public CommonFeedFragment(ApiChannelData channel, boolean isDataCache) {
        initialChannel = channel;
        dataCache = isDataCache;
    }


    /**
     * Also records pageIndex, which changePage compares with the position carried by
     * SPEAK_CHANGE_PAGE events.
     */
    public CommonFeedFragment(ApiChannelData channel, boolean isDataCache, int position) {
        initialChannel = channel;
        dataCache = isDataCache;
        pageIndex = position;
    }
    /**
     * May be a parent channel; onViewCreated shows its first child when it has children.
     */
    private ApiChannelData initialChannel;
    /**
     * Read once by initLazyView for the first load; refresh, retry and filter changes pass false
     * instead.
     */
    private boolean dataCache;

    @Override
    public int getLayoutId2() {
        return R.layout.community_fragment_common_community;
    }

    /**
     * Order matters here: listeners are wired before the refresh header and exposure tracker, and
     * the first load comes last so results land in a fully set up list.
     */
    @Override
    public void initLazyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003596, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initLazyView();
        // For video lists the method stops early once statusHelper already has a recycler view,
        // which skips the refresh header, the exposure listener and the load. Other channels get
        // the idle-scroll autoplay listener instead.
        if (ChannelFragmentHelper.isVideoList(channel)) {
            if (statusHelper.getRecyclerView() != null) return;
            setupAdapterListeners();
        } else {
            setupScrollListener();
        }
        ArrowRefreshHeader refreshHeader = new MyArrowRefreshHeader(requireContext());
        refreshHeader.setProgressStyle(-1);
        recyclerView.setRefreshHeader(refreshHeader);

        ScrollVisibilityHelper scrollVisibilityHelper = new ScrollVisibilityHelper();
        // Reports which rows enter and leave the screen; only entering rows are tracked.
        scrollVisibilityHelper.attachRecyclerView(getRecyclerView2());
        scrollVisibilityHelper.setOnScrollStatusListener(new ScrollVisibilityHelper.ScrollStatusListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemHidden(int postion) {

            }

            @Override
            public void onItemShown(int postion) {
                if (PatchProxy.proxy(new Object[]{new Integer(postion)}, this, changeQuickRedirect, false, 5003579, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Adapter position 0 is the refresh header, so data index is position minus one.
                // Example: position 3 with 5 data items passes the 1..5 check and tracks item 2;
                // position 0 and position 6 are skipped.
                if (postion >= 1 && postion <= adapter.getDataItemCount()) {
                    int size = postion - 1;
                    RecommendTracker2.trackRecommendExposure(((RecommedBean) adapter.getDataItems().get(size)), size, getChannel(CommonFeedFragment.this).getKey());
                }
            }
        });

        // The first load may use the cache when the constructor asked for it.
        loadData(dataCache);
    }

    /**
     * Builds the same query as loadData(boolean) but sends it through presenter2.loadRecommend,
     * not loadWithCache.
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommonFeedQuery query = new CommonFeedQuery();
        query.setChannelId(channelKey);
        query.setType(ChannelFragmentHelper.getChannelCode(channel));
        query.setFilter(getFilterList());

        query.setChannelKey(channel.getKey());
        presenter2.loadRecommend(query);
    }

    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003592, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            loadData(false);
        }
    }

    public void showTip(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5003598, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Skipped when the tip view is absent or the fragment is detached, since getContext()
            // then returns null and the color lookup needs it.
            if (tipView != null && getContext() != null) {
                tipView.setBackGroundColor(getContext().getColor(R.color.comm_tip_bg));
                tipView.showWithText(msg);
            }
        }
    }

    /**
     * Returns a new list, empty when resultData has no results; resultData itself must be non-null
     * because it is read directly. The channel string is passed on so RecommendHelper can attach
     * it to each added entry.
     */
    public List<RecommedBean> parseRecommendList(HomePageRes resultData,String channel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resultData, channel}, this, changeQuickRedirect, false, 5003588, new Class[]{HomePageRes.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList<RecommedBean> recommedBeans = new ArrayList<>();
        List<HomePageRes.ResultsBean> results = resultData.getResults();
        if (results != null) {
            RecommendHelper.addResultsWithChannelKey(recommedBeans, results,channel);
        }
        return recommedBeans;
    }

    @Override
    public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003594, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            loadData(false);
        }
    }

    @Override
    public void onEmptyRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003595, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            loadData(false);

        }
    }

    /**
     * Adds a further page. A null list still ends the load-more spinner and updates noMore, so the
     * footer does not stay in loading state.
     */
    public void appendRecommendData(List<RecommedBean> commList,boolean mNoMore) {
        if (PatchProxy.proxy(new Object[]{commList, new Byte(mNoMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003602, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            if (commList!=null) {

                mergeRecommendData(commList);
            }
            noMore = mNoMore;
            getRecyclerView2().loadMoreComplete();
            getRecyclerView2().setNoMore(mNoMore);
        }
    }

    /**
     * Runs autoplay with the first and last flags set to true, unlike the idle-scroll call in
     * setupScrollListener which passes false for both.
     */
    private void refreshExposure(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003625, new Class[0], Void.TYPE).isSupported){
            return;
        }else {
            RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, true, noMore, true);
        }
    }

    /**
     * Replaces the whole list. An empty or null result switches to the empty state and leaves the
     * refresh header and noMore untouched.
     */
    public void onRecommendDataLoaded( List<RecommedBean> data,boolean mNoMore) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(mNoMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003601, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            if (CollectionUtils.isListEmpty(data)) {
                loadingView.showEmpty();
            } else {
                loadingView.showContent();
                if (adapter != null){
                    adapter.clearDataItems();
                    adapter.addDataItems(data);
                    noMore = false;
                }
                // Theme background is applied on each successful load, so a channel whose icon
                // data changes is redrawn.
                updateThemeBackground();
                getRecyclerView2().refreshComplete();
                getRecyclerView2().setNoMore(mNoMore);
                // Autoplay and exposure run half a second later, after the new items have had time
                // to be laid out.
                new Handler().postDelayed(this::refreshExposure, 500);
                if (!hasTrackedLoad) {
                    hasTrackedLoad = true;
                    TrackerManager.pageDataLoaded();
                }
            }
        }
    }

    @Override
    public void onUploadResult(UpLoadBean upLoadBean) {
    }

    /**
     * bigPosition indexes the data list directly, with no header offset. The call returns quietly
     * on an empty list or a null item, and nothing is sent when the adapter is null.
     */
    @Override
    public void onFavorChanged(boolean isFavor, String articleId, int bigPosition) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFavor ? (byte) 1 : (byte) 0), articleId, new Integer(bigPosition)}, this, changeQuickRedirect, false, 5003607, new Class[]{Boolean.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            EventFavorBean favorBean = new EventFavorBean();
            // Page id comes from getServerPageId and is stored as a string on the event.
            favorBean.setPage_id(String.valueOf(getServerPageId()));
            if (adapter != null){
                List dataItems = adapter.getDataItems();
                if (CollectionUtils.isListEmpty(dataItems)){
                    return;
                }
                RecommedBean commModel = (RecommedBean) dataItems.get(bigPosition);
                if (commModel==null){
                    return;
                }
                favorBean.setTo_account_id(commModel.getAccountId());
                favorBean.setContent_type(String.valueOf(commModel.getServerType()));
                presenter2.toggleFavour(isFavor, articleId, favorBean, null);
            }
        }
    }

    @Override
    public void onFavorEvent(EventFavorBean favorBean) {
    }

    @Override
    public void onCollectChanged(boolean isCollect, String articleId, int position) {

    }

    @Override
    public void onEventDetailPop(EventDetailPopBean popBean) {
    }

    /**
     * Passes false as the last argument; onAccountAttentionChanged makes the same call with true.
     */
    @Override
    public void onAttentionChanged(boolean isAttention, String accountId) {
        if (PatchProxy.proxy(new Object[]{new Byte(isAttention ? (byte) 1 : (byte) 0), accountId}, this, changeQuickRedirect, false, 5003609, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            presenter2.updateAttention(adapter, isAttention, accountId, false);
        }

    }

    /**
     * Asks the presenter for the attention state of the touched item's account, keeping its
     * position for the update.
     */
    @Override
    public void onItemTouched(RecommedBean recommedBean, int position) {
        if (PatchProxy.proxy(new Object[]{recommedBean, new Integer(position)}, this, changeQuickRedirect, false, 5003608, new Class[]{RecommedBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        presenter2.loadAttentionsFor(recommedBean, position);
    }

    /**
     * Skips the update when there is no adapter or no data, so an empty list does not reach the
     * presenter.
     */
    @Override
    public void onAccountAttentionChanged(String accountId, boolean isAttention) {
        if (PatchProxy.proxy(new Object[]{accountId, new Byte(isAttention ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003610, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            if (adapter != null && !CollectionUtils.isListEmpty(adapter.getDataItems())){
                presenter2.updateAttention(adapter, isAttention, accountId, true);
            }
        }
    }

    /**
     * Lets the base class reset the list, then reloads without the cache.
     */
    @Override
    public void refreshAndScrollTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003615, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            super.refreshAndScrollTop();
            loadData(false);
        }
    }

    /**
     * The base presenter hook returns null; this fragment works through presenter2, built in
     * onViewCreated.
     */
    @Override
    public Presenter createPresenter() {
        return null;
    }


    @Override
    public HeaderFooterAdapter createBaseAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003590, new Class[0], HeaderFooterAdapter.class);
        if (result.isSupported) {
            return (HeaderFooterAdapter) result.result;
        } else {
            return super.createBaseAdapter();
        }
    }

    /**
     * Uses the class name as page name, so subclasses report their own name.
     */
    @Override
    public String getPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003611, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return getClass().getName();
        }
    }

    /* 重新替换父类方法*/
    @Override
    public HeaderFooterAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003591, new Class[0], HeaderFooterAdapter.class);
        if (result.isSupported) {
            return (HeaderFooterAdapter) result.result;
        } else {
            HeaderFooterAdapter adapter = createBaseAdapter();
            setupAdapterListeners();
            adapter.addDelegate(new NewsSpecialDelegate(getActivity()));

            return adapter;
        }
    }


    @Override
    public void onLoginChanged() {
    }

    /**
     * Only forwards to the base class, behind the proxy guard.
     */
    @Override
    public void setupAdapterListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003614, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupAdapterListeners();
    }


    /**
     * 列表滚动监听
     */
    public void setupScrollListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Listeners are wired through reloadData before the scroll listener is added.
        reloadData();

        getRecyclerView2().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@org.jetbrains.annotations.NotNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 5003580, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay is checked only when scrolling stops, not on each scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, false, noMore, false);
                }
            }

        });
    }

    /**
     * Re-wires adapter listeners; it does not start a load.
     */
    public void  reloadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003612, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            setupAdapterListeners();
        }
    }

    /**
     * Exposes presenter2, which is null until onViewCreated runs.
     */
    public CommonFeedPresenter getPresenter() {
        return presenter2;
    }

    @Subscriber(tag = "SPEAK_CHANGE_PAGE")
    public void changePage(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5003623, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            if (pageIndex != -1 && pageIndex == position){
                if (adapter != null) {
                    List dataItems = adapter.getDataItems();

                    LinearLayoutManager  linearLayoutManager = (LinearLayoutManager) getRecyclerView2().getLayoutManager();
                    int firstPos = 0;
                    int lastPos = 0;
                    // Without a layout manager both bounds stay 0, and since i + 1 is at least 1
                    // the exposure check below cannot pass.
                    if (linearLayoutManager != null) {
                        firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                        lastPos = linearLayoutManager.findLastVisibleItemPosition();
                    }
                    if (CollectionUtils.isListEmpty(dataItems)){
                        return;
                    }
                    for (int i = 0; i < dataItems.size(); i++) {
                        RecommedBean commModel = (RecommedBean) dataItems.get(i);
                        if (commModel!=null && commModel.getOperationStyle() == 13) {
                            // If this row is not bound to a live holder, nothing plays, yet the
                            // loop still stops at this first match.
                            RecyclerView.ViewHolder viewHolder = getRecyclerView2().findViewHolderForAdapterPosition(i + 1);
                            if (viewHolder instanceof LiveStreamingAdapter.LiveViewHolder) {
                                LiveStreamingAdapter.LiveViewHolder itemHolder = (LiveStreamingAdapter.LiveViewHolder) viewHolder;
                                // Playback starts only when the player is not already playing, so
                                // repeated events do not restart it.
                                if (!itemHolder.getVideoPlayer().isInPlayingState())
                                {
                                    AppLogger.debugFormat("startPlayLogic");
                                    itemHolder.getVideoPlayer().startPlayLogic();
                                }
                                // Exposure is tracked only if the row is on screen. Example: item
                                // index 2 is adapter position 3; with visible rows 1 to 4 it is
                                // tracked, with rows 4 to 8 it is not.
                                if (i + 1 >= firstPos && i + 1 <= lastPos) {
                                    RecommendTracker2.trackOperationExposure(itemHolder.getOperation());
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Static accessor for noMore.
     */
    static boolean isNoMore(CommonFeedFragment CommonFeedFragment) {
        return CommonFeedFragment.noMore;
    }

    /**
     * Refreshes the whole adapter bound to the recycler view.
     */
    public void notifyDataChanged(List<RecommedBean> dataItems) {
        if (PatchProxy.proxy(new Object[]{dataItems}, this, changeQuickRedirect, false, 5003604, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        } else {
            getRecyclerView2().getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the adapter and uses isRefresh as the new noMore value for both the field and the
     * list footer.
     */
    public void updateRecommendData(List<RecommedBean> commonCardList,boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{commonCardList, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003603, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            getRecyclerView2().getAdapter().notifyDataSetChanged();
            noMore = isRefresh;
            getRecyclerView2().loadMoreComplete();
            getRecyclerView2().setNoMore(isRefresh);
        }
    }

    public void onRecommendAttentionChanged(RecommedAttentionBean event, int position, int replyPos) {
    }

    public void showErrorState(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5003606, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Status value is handed to the loading view as is.
            loadingView.showStatus(2);

        }
    }

    /**
     * Static accessor used by the exposure listener in initLazyView to read the current channel.
     */
    static ApiChannelData getChannel(CommonFeedFragment CommonFeedFragment) {
        return CommonFeedFragment.channel;
    }

    public void setOnXRecyclerViewScrollListener(ScrollStateListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 5003600, new Class[]{ScrollStateListener.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // The helper is created once per view and bound to the recycler view present at that time.
            // Later calls only replace its single listener.
            if (scrollHelper == null) {
                scrollHelper = new XRecyclerScrollHelper(recyclerView);
            }
            scrollHelper.setOnXRecyclerViewScrollListener(listener);
        }
    }

    /**
     * Returns early when the channel has no icon data. Otherwise it tints the refresh header and
     * picks the full-screen or width-fitted background image by screen width.
     */
    private void updateThemeBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads channel, so it must run after onViewCreated has set it.
        ApiChannelData.ChannelIconDTO themePicInfo = channel.getChannelIcon();
        if(themePicInfo == null) return;

        String bgUrl = themePicInfo.getFeedBackgroundUrl();
        String channelBackgroundColor = themePicInfo.getChannelBackgroundColor();
        if (recyclerView.getDefaultRefreshHeaderView() != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // malformed color reaches the caller here.
            if (!TextUtils.isEmpty(channelBackgroundColor)) {
                recyclerView.getDefaultRefreshHeaderView().getHeaderBg().setBackgroundColor(
                        Color.parseColor(channelBackgroundColor)
                );
            }
        }

        if (!TextUtils.isEmpty(bgUrl)) {
            int screenWidth = DeviceUtils2.getScreenWidth(getContext());
            // Screens wider than 1200 pixels use the large view and others the small one. Example:
            // width 1440 takes this branch, width 1080 takes the else branch.
            if (screenWidth > 1200) {
                ViewUtils.setViewVisibility(small_themeContentView, View.GONE);
                ViewUtils.setViewVisibility(big_themeContentView, View.VISIBLE);
                GlideImageLoader.getInstance().loadBitmapWithCallback(getContext(), bgUrl, new NoOpGlideRequestListener<Bitmap>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003581, new Class[]{Bitmap.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
                        if (result.isSupported) {
                            return ((Boolean) result.result).booleanValue();
                        } else {
                            // The image arrives asynchronously, so the view may already be
                            // unbound; the null check avoids using it then.
                            if (big_themeContentView == null) {
                                AppLogger.errorFormat("error: themeContentView is null" + getLifecycle().getCurrentState());
                                return false;
                            }
                            AppLogger.debugFormat("CommunityFragment resource:" + resource.getWidth() + " " + resource.getHeight());
                            AppLogger.debugFormat("CommunityFragment  屏幕宽高" + DeviceUtils2.getScreenWidth(getContext()) + " " + DeviceUtils2.getScreenHeight(getContext()));
                            int height = resource.getHeight();
                            int width = resource.getWidth();
                            // Large view is sized to the full screen, whatever the bitmap's size.
                            ViewGroup.LayoutParams layoutParams = big_themeContentView.getLayoutParams();
                            layoutParams.width = DeviceUtils2.getScreenWidth(getContext());
                            layoutParams.height = DeviceUtils2.getScreenHeight(getContext());
                            big_themeContentView.setLayoutParams(layoutParams);
                            // Returning false lets the loader still place the bitmap into the
                            // target view.
                            return false;
                        }
                    }
                }, big_themeContentView);

                // Replaces the single scroll listener on scrollHelper with one that moves the
                // large image.
                setOnXRecyclerViewScrollListener(new ScrollStateListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 5003583, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        } else {
                            AppLogger.debugFormat("CommunityFragment dy:" + dy);
                        }
                    }

                    @Override
                    public void onStateChanged(int height) {
                        if (PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 5003582, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        } else {
                            AppLogger.debugFormat("CommunityFragment height:" + height);
                            ViewGroup.MarginLayoutParams clBackground = (ViewGroup.MarginLayoutParams) big_themeContentView.getLayoutParams();
                            // Large image moves down by half the reported height. Example: height
                            // 200 gives a top margin of 100.
                            clBackground.topMargin= height /2;
                            big_themeContentView.setLayoutParams(clBackground);
                        }
                    }
                });
            } else {
                ViewUtils.setViewVisibility(small_themeContentView, View.VISIBLE);
                ViewUtils.setViewVisibility(big_themeContentView, View.GONE);
                GlideImageLoader.getInstance().loadBitmapWithCallback(getContext(), bgUrl, new NoOpGlideRequestListener<Bitmap>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003584, new Class[]{Bitmap.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
                        if (result.isSupported) {
                            return ((Boolean) result.result).booleanValue();
                        } else {
                            if (small_themeContentView == null) {
                                AppLogger.errorFormat("error: themeContentView is null" + getLifecycle().getCurrentState());
                                return false;
                            }
                            AppLogger.debugFormat("CommunityFragment resource:" + resource.getWidth() + " " + resource.getHeight());
                            AppLogger.debugFormat("CommunityFragment  屏幕宽高" + DeviceUtils2.getScreenWidth(getContext()) + " " + DeviceUtils2.getScreenHeight(getContext()));
                            int height = resource.getHeight();
                            int width = resource.getWidth();
                            // Height scales with the bitmap's aspect ratio. Example: a 750 by 300
                            // bitmap gives 0.4, so on a 1080-wide screen the view is 1080 by 432.
                            float rationHeight=   (float) height /width ;
                            ViewGroup.LayoutParams layoutParams = small_themeContentView.getLayoutParams();
                            layoutParams.width = DeviceUtils2.getScreenWidth(getContext());
                            layoutParams.height = (int) (DeviceUtils2.getScreenWidth(getContext())*rationHeight);
                            small_themeContentView.setLayoutParams(layoutParams);
                            return false;
                        }
                    }
                }, small_themeContentView);
                setOnXRecyclerViewScrollListener(new ScrollStateListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 5003586, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        } else {
                            AppLogger.debugFormat("CommunityFragment dy:" + dy);
                        }
                    }

                    @Override
                    public void onStateChanged(int height) {
                        if (PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 5003585, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        } else {
                            AppLogger.debugFormat("CommunityFragment height:" + height);
                            ViewGroup.MarginLayoutParams clBackground = (ViewGroup.MarginLayoutParams) small_themeContentView.getLayoutParams();
                            // Small image moves down by the full reported height, unlike the large
                            // image which uses half.
                            clBackground.topMargin= height;
                            small_themeContentView.setLayoutParams(clBackground);
                        }
                    }
                });
            }
        }else {
            // With no background URL both theme views are hidden.
            ViewUtils.setViewVisibility(small_themeContentView, View.GONE);
            ViewUtils.setViewVisibility(big_themeContentView, View.GONE);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5003587, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        } else {
            super.onViewCreated(view, savedInstanceState);
            // With no initial channel, channel and channelKey stay null, and later loads read
            // channel directly.
            if (initialChannel != null) {
                // A parent channel is shown through its first child; filter switches may replace
                // it later.
                if (!CollectionUtils.isListEmpty(initialChannel.getChildren())) {
                    channel = initialChannel.getChildren().get(0);
                } else {
                    channel = initialChannel;
                }
                channelKey = String.valueOf(channel.getId());
            }
            // The presenter's parse hook is routed to parseRecommendList so parsing uses this
            // fragment's logic.
            presenter2 = new CommonFeedPresenter(this){
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public List<RecommedBean> parseRecommendBeans(HomePageRes resultData,String channel) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{resultData, channel}, this, changeQuickRedirect, false, 5003578, new Class[]{HomePageRes.class, String.class}, List.class);
                    if (result.isSupported) {
                        return (List) result.result;
                    } else {
                        return parseRecommendList(resultData,channel);
                    }
                }
            };
            presenter2.setRegisterParams(null,"articleList");
            // Paired with removeListener in onDestroyView, which keeps the process-wide owner from
            // holding a destroyed view's fragment.
            LXProcessLifecycleOwner.getInstance().addListener(this);
        }
    }




    @Override
    public void onVisibilityChanged(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003605, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            super.onVisibilityChanged(visible);

            // Stores visibility before reporting, so the field matches the state the report was
            // made in.
            userVisible = visible;
            if (visible) {
                reportFirstItem();
            }
        }
    }

    /**
     * Tracks data item 0 at index 0 when the list has data; the header offset does not apply here
     * because it indexes the data list directly.
     */
    private void reportFirstItem() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003597, new Class[0], Void.TYPE).isSupported){
            return;
        }else {
            if (adapter != null && adapter.getDataItems() != null && !adapter.getDataItems().isEmpty()){
                RecommendTracker2.trackRecommendExposure(((RecommedBean) adapter.getDataItems().get(0)),0,channel.getKey());
            }
        }
    }


    /**
     * On return to foreground, operation details are refreshed through the presenter.
     */
    @Override
    public void onEnterForeground() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003622, new Class[0], Void.TYPE).isSupported){
            return;
        }else {
            AppLogger.debugFormat("onEnterForeground");
            presenter2.refreshOperationDetails();
        }

    }


    @Override
    public void onEnterBackground() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003624, new Class[0], Void.TYPE).isSupported){
            return;
        }else {
            AppLogger.debugFormat("onEnterBackground");
        }
    }


    /**
     * Main load path: builds a query from the current channel, channelKey and filter list and lets
     * the presenter decide on cache use by needUseCache.
     */
    public void loadData(boolean needUseCache) {
        if (PatchProxy.proxy(new Object[]{new Byte(needUseCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003616, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            CommonFeedQuery query = new CommonFeedQuery();
            query.setType(ChannelFragmentHelper.getChannelCode(channel));
            query.setChannelId(channelKey);
            query.setFilter(getFilterList());

            // channel must be set, since its key is read without a null check.
            query.setChannelKey(channel.getKey());
            presenter2.loadWithCache(query, needUseCache);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003589, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Listener removal and scroll-helper release happen before super.onDestroyView, while
            // the fields are still usable.
            LXProcessLifecycleOwner.getInstance().removeListener(this);
            if (scrollHelper != null) {
                scrollHelper.setOnXRecyclerViewScrollListener(null);
                scrollHelper = null;
            }

            super.onDestroyView();
        }
    }

    /**
     * Replaces the current channel and filter, shows the loading state, then reloads without the
     * cache. A null tag clears the filter list.
     */
    public void switchFilter(ApiChannelData channel, ApiChannelData.FilterFields.ItemsDTO tag) {
        if (PatchProxy.proxy(new Object[]{channel, tag}, this, changeQuickRedirect, false, 5003599, new Class[]{ApiChannelData.class, ApiChannelData.FilterFields.ItemsDTO.class}, Void.TYPE).isSupported) {
            return;
        } else {
            this.channel = channel;
            channelKey = String.valueOf(channel.getId());
            channelKeys.clear();
            if (tag != null) channelKeys.add(tag.getKey());
            setFilterList(channelKeys);
            loadingView.showLoading();
            loadData(false);
        }
    }

    /**
     * Pauses feed video playback when the home activity posts its pause event.
     */
    @Subscriber(tag = "HOME_ACTIVITY_ON_PAUSE")
    public void homeActivityPause(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 5003618, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            RecommendHelper.pausePlayback();
        }
    }

    /**
     * After login the feed reloads without the cache and jumps back to the top.
     */
    @Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccess(String loginSuccess) {
        if (PatchProxy.proxy(new Object[]{loginSuccess}, this, changeQuickRedirect, false, 5003617, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            loadData(false);
            getRecyclerView2().scrollToPosition(0);
        }

    }

    /**
     * View ids are passed to BindView as given.
     */
    @BindView(8660)
    ImageView small_themeContentView;
    @BindView(6725)
    ImageView big_themeContentView;
    /**
     * Re-runs the theme setup so the 1200-pixel width check is applied again after rotation or
     * resize.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 5003619, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        } else {
            super.onConfigurationChanged(newConfig);
            updateThemeBackground();
        }
    }

    /**
     * Uses the same 1200-pixel threshold as updateThemeBackground, so the alpha goes to the view
     * that method made visible.
     */
    public void setThemeAlpha(float alpha) {
        if (PatchProxy.proxy(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, 5003620, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            int screenWidth = DeviceUtils2.getScreenWidth(getContext());
            if (screenWidth > 1200) {
                big_themeContentView.setAlpha(alpha);
            } else {
                small_themeContentView.setAlpha(alpha);
            }
        }
    }
}
