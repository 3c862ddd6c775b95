/*
 * Wraps an XRecyclerView with a tip view and a loading view, and forwards the list's refresh and
 * load-more events and the loading view's retry and empty clicks to a host LoadingListener.
 * Construction only inflates the layout and binds the four views; the list is configured when
 * setAdapter stores the adapter and calls setupViews, which builds a two-column staggered grid,
 * applies the pull-refresh and load-more flags, and wires the listeners. The pull-refresh,
 * load-more and show-loading setters therefore take effect only if called before setAdapter.
 * Refresh and load-more reach the host only while the network is connected; offline, the widget
 * ends the request itself and shows a tip or toast.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.jalsania.base.utils.DensityUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.BaseListFragment;
import com.velveria.oc.sharing.helper.FooterHelper;
import com.velveria.oc.m01.model.bean.FooterBean;
import com.velveria.oc.m01.view.gui.adapter.CustomStaggeredGridLayoutManager;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jalsania.base.utils.NetworkUtils;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import logging3.AppLogger;

import java.util.Objects;

public class CommonRecyclerViewWidget extends RelativeLayout {

    /**
     * Host callbacks: onLoadMore and onRefresh come from the list when online, onRetry and onEmpty
     * from clicks on the loading view.
     */
    public interface LoadingListener {
        public void onLoadMore();

        public void onRefresh();

        public void onRetry();

        public void onEmpty();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mainView)
    public LinearLayout mainView;

    @BindView(R.id.tipview)
    public TipView mTipView;

    @BindView(R.id.rv_notification)
    public XRecyclerView mRecyclerView;

    @BindView(R.id.loadingView)
    public LoadingView mLoadingView;


    /**
     * Set by setAdapter and installed on the list in initRecyclerView.
     */
    public HeaderFooterAdapter adapter;
    private LoadingListener loadingListener;
    /**
     * Recreated on every setupViews call; the scroll listener reads it to invalidate span
     * assignments.
     */
    public CustomStaggeredGridLayoutManager staggeredLayoutManager;
    public LinearLayoutManager linearLayoutManager;

    /**
     * Created in initRecyclerView from the list, so it stays null until setAdapter has run;
     * showLoadMoreFooter reads its text and progress views.
     */
    public FooterBean footerBean;
    public TextView footerTextView;
    public LottieAnimationView footerProgressView;
    /**
     * Starts at -1; the widget only stores and returns it for the host.
     */
    private int page = -1;
    private int serverPageId;
    /**
     * Running sum of vertical scroll in pixels since the last online refresh, negative steps
     * included.
     */
    private int scrollDistance = 0;
    /**
     * Kept so the next setupViews call can remove it before adding a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private boolean showLoading = true;
    private static final int VIBRATE_MS = 30;
    private boolean supportVibrator = false;
    private boolean isVideo = false;
    /**
     * Read only inside initRecyclerView, so a change after setAdapter has no effect until
     * setAdapter runs again.
     */
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;

    public CommonRecyclerViewWidget(Context context) {
        super(context);
        inflateLayout(context);
    }

    public CommonRecyclerViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public CommonRecyclerViewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Applies the stored flags, creates the footer and sets the adapter before installing the list
     * listener that routes refresh and load-more through the network check.
     */
    private void initRecyclerView() {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                5010700,
                new Class[0],
                void.class).isSupported) {
            return;
        }


        mRecyclerView.setPullRefreshEnabled(this.pullRefreshEnabled);
        mRecyclerView.setLoadingMoreEnabled(this.loadingMoreEnabled);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setLimitNumberToCallLoadMore(3);
        // Must run before setAdapter below so the footer is in place when the adapter is attached.
        this.footerBean = FooterHelper.createFooter(mRecyclerView);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
                if (com.prilania.shield.base.PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        5010693,
                        new Class[0],
                        void.class).isSupported) {
                    return;
                }

                // Offline, the host is not asked to load. The list's loadMoreComplete() runs instead and a
                // centered network-error toast shows.
                if (NetworkUtils.isConnected(getContext())) {
                    // With no host listener set, the load-more request is simply not forwarded.
                    if (loadingListener != null) {
                        loadingListener.onLoadMore();
                    }
                } else {
                    mRecyclerView.loadMoreComplete();
                    ToastUtils.showShortCentered(M01Application.getInstance().getString(R.string.net_error_tip));
                }
            }

            @Override
            public void onRefresh() {
                if (com.prilania.shield.base.PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        5010692,
                        new Class[0],
                        void.class).isSupported) {
                    return;
                }

                // Offline, the tip view is shown and the refresh indicator stopped without asking
                // the host; the scroll total is left as it was.
                if (!NetworkUtils.isConnected(getContext())) {
                    mTipView.show();
                    mRecyclerView.refreshComplete();
                } else {
                    // Vibrates for VIBRATE_MS only when enabled through setSupportVibrator and the
                    // system vibrator service exists.
                    if (isSupportVibrator()) {
                        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(VIBRATE_MS);
                        }
                    }
                    // Resetting the total lets span invalidation in the scroll listener resume
                    // after each refresh.
                    scrollDistance = 0;
                    if (loadingListener != null) {
                        loadingListener.onRefresh();
                    }
                }
            }
        });

    }

    /**
     * Sets a two-column vertical staggered grid and turns off change animations so item updates
     * redraw without animation. If the item animator is null or not a DefaultItemAnimator, the
     * exception thrown here reaches setupViews's catch and initRecyclerView and the listeners are
     * skipped.
     */
    private void initLayoutManager() {

        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                5010698,
                new Class[0],
                void.class).isSupported) {
            return;
        }


        staggeredLayoutManager = new CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off the manager does not move items to fill gaps itself, which is what
        // the scroll listener's invalidateSpanAssignments calls compensate for.
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredLayoutManager);

        ((DefaultItemAnimator) Objects.requireNonNull(mRecyclerView.getItemAnimator()))
                .setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
    }

    /**
     * The click is tracked before the proxy check; loadingListener must be set before the loading
     * view can be clicked.
     */
    private void onRetryClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[]{view},
                this,
                changeQuickRedirect,
                false,
                5010706,
                new Class[]{View.class},
                void.class).isSupported) {
            return;
        }

        loadingListener.onRetry();
    }

    private void onEmptyClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);

        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[]{view},
                this,
                changeQuickRedirect,
                false,
                5010705,
                new Class[]{View.class},
                void.class).isSupported) {
            return;
        }

        loadingListener.onEmpty();
    }

    /**
     * Reached from the footer text click installed by showLoadMoreFooter; hands off to
     * onFooterClicked.
     */
    private void onFooterClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[]{view},
                this,
                changeQuickRedirect,
                false,
                5010704,
                new Class[]{View.class},
                void.class).isSupported) {
            return;
        }

        onFooterClicked();
    }


    /**
     * Empty hook; a subclass overrides it to react when the load-more footer is tapped.
     */
    public void onFooterClicked() {
    }


    /**
     * Adds one 24 dp blank header, and only while the list has no header, so repeated calls add no
     * more.
     */
    public void addSpaceHeader() {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                5010697,
                new Class[0],
                void.class).isSupported) {
            return;
        }
        if (getRecyclerView() != null && getRecyclerView().getHeaderCount() == 0) {
            View headerView = new View(getContext());
            headerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(24.0F)));
            getRecyclerView().addHeaderView(headerView);
            getRecyclerView().setHaveHeader(true);
        }
    }

    public HeaderFooterAdapter getAdapter() {
        return adapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return linearLayoutManager;
    }

    public LoadingListener getLoadingListener() {
        return loadingListener;
    }

    public int getPage() {
        return page;
    }

    public XRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public int getServerPageId() {
        return serverPageId;
    }

    /**
     * Acts only when the default refresh header exists: logs its state, jumps to the top, then
     * resets the list.
     */
    public void resetPullRefresh() {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                5010701,
                new Class[0],
                void.class).isSupported) {
            return;
        }

        if (mRecyclerView != null) {
            ArrowRefreshHeader arrowRefreshHeader = mRecyclerView.getDefaultRefreshHeaderView();
            if (arrowRefreshHeader != null) {
                AppLogger.debugFormat("当前下拉刷新状态 --- " + arrowRefreshHeader.getState());
                mRecyclerView.scrollToPosition(0);
                mRecyclerView.reset();
            }
        }
    }

    /**
     * Called from setAdapter; without the loading view it logs and configures nothing. Any
     * exception is swallowed, leaving setup stopped at the step that failed.
     */
    public void setupViews() {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                5010696,
                new Class[0],
                void.class).isSupported) {
            return;
        }

        if (mLoadingView == null) {
            AppLogger.errorForClass(BaseListFragment.class, "mLoadingView 传空了 ");
            return;
        }
        try {
            // showLoading starts true, so the common background shows unless
            // setIsShowLoading(false) was called first.
            if (showLoading) {
                mLoadingView.showCommonBackground();
            }
            initLayoutManager();
            initRecyclerView();
            mLoadingView.setOnRetryClickListener(view -> onRetryClick(view));
            mLoadingView.setOnEmptyClickListener(view -> onEmptyClick(view));

            // Each setupViews call, and so each setAdapter call, replaces the previous scroll listener.
            if (scrollListener != null) {
                getRecyclerView().removeOnScrollListener(scrollListener);
            }
            scrollListener = new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (com.prilania.shield.base.PatchProxy.proxy(
                            new Object[]{recyclerView, new Integer(dx), new Integer(dy)},
                            this,
                            changeQuickRedirect,
                            false,
                            5010691,
                            new Class[]{RecyclerView.class, int.class, int.class},
                            void.class).isSupported) {
                        return;
                    }

                    super.onScrolled(recyclerView, dx, dy);
                    if (staggeredLayoutManager != null) {
                        // dy is in pixels and is negative when scrolling up. invalidateSpanAssignments() is called while
                        // the total stays at or below 200. Example: down 150 then up 60 gives 90,
                        // still called. Past 200 it stops until a refresh resets the total.
                        scrollDistance += dy;
                        if (scrollDistance <= 200) {
                            staggeredLayoutManager.invalidateSpanAssignments();
                        }
                    }

                }
            };
            getRecyclerView().addOnScrollListener(scrollListener);
        } catch (Exception e) {
        }
    }

    /**
     * Attaches the inflated layout to this view, then binding fills mainView, mTipView,
     * mRecyclerView and mLoadingView; every other method depends on these fields.
     */
    public void inflateLayout(Context context) {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[]{context},
                this,
                changeQuickRedirect,
                false,
                5010694,
                new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.comon_recycler_view, this, true);
        ButterKnife.bind(this);
    }

    public boolean isSupportVibrator() {
        return supportVibrator;
    }

    /**
     * Does nothing while the list field is null, as it is after the view binding is unbound.
     */
    public void refresh() {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                5010703,
                new Class[0],
                void.class).isSupported) {
            return;
        }

        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

    /**
     * Turns the footer into a tap-to-load prompt with its progress view hidden; a tap reaches
     * onFooterClicked. Does nothing before setAdapter, since footerBean is created there.
     */
    public void showLoadMoreFooter() {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                5010699,
                new Class[0],
                void.class).isSupported) {
            return;
        }

        if (footerBean != null) {
            footerTextView = footerBean.getFooterText();
            footerProgressView = footerBean.getFooterProgress();
            if (footerTextView != null) {
                footerTextView.setText("点击加载更多");
                footerTextView.setOnClickListener(view -> onFooterClick(view));
            }
            ViewUtils.setViewVisibility(footerProgressView, View.GONE);
        }
    }

    /**
     * Each call rebuilds the layout manager and listeners through setupViews; scrollDistance is
     * not reset here.
     */
    public void setAdapter(HeaderFooterAdapter adapter) {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[]{adapter},
                this,
                changeQuickRedirect,
                false,
                5010695,
                new Class[]{HeaderFooterAdapter.class},
                void.class).isSupported) {
            return;
        }

        this.adapter = adapter;
        setupViews();
    }

    public void setIsShowLoading(boolean mIsShowLoading) {
        showLoading = mIsShowLoading;
    }

    public void setIsVideo(boolean mIsVideo) {
        isVideo = mIsVideo;
    }

    /**
     * Read at event time, so it may be set before or after setAdapter; onRetry and onEmpty clicks
     * require it.
     */
    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setPage(int mPage) {
        page = mPage;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setServerPageId(int mServerPageId) {
        serverPageId = mServerPageId;
    }

    public void setSupportVibrator(boolean mSupportVibrator) {
        this.supportVibrator = mSupportVibrator;
    }

    public void showTip(String msg) {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[]{msg},
                this,
                changeQuickRedirect,
                false,
                5010702,
                new Class[]{String.class},
                void.class).isSupported) {
            return;
        }

        // The tip is shown even when the recycler is null. refreshComplete() runs only when the recycler
        // exists.
        if (mTipView == null) {
            return;
        }
        mTipView.showWithText(msg);
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.refreshComplete();
    }
}
