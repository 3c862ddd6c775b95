/*
 * Abstract fragment that shows a pull-to-refresh, load-more XRecyclerView list with a tip banner
 * and a loading view, and leaves the data calls to subclasses. onCreateView finds the views in the
 * root that the superclass returns. initLazyView then sets a layout manager, takes the adapter
 * from createAdapter and wires the refresh, load-more, retry and empty listeners. A pull calls
 * refreshData and a scroll to the end calls loadData, each only when the network is connected.
 * videoMode, showLoading and the two enable flags are read only during initLazyView, so their
 * setters must run before it.
 */
package com.velveria.oc.m01.view.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.sharing.helper.FooterHelper;
import com.velveria.oc.m01.model.bean.FooterBean;
import com.velveria.oc.m01.view.gui.adapter.CustomStaggeredGridLayoutManager;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jalsania.base.utils.NetworkUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Objects;

/**
 * 公用的列表
 *
 */

public abstract class BaseListFragment<T extends Presenter> extends BaseMvpFragment2<T> implements LoadingView2 {
    /**
     * Milliseconds of the buzz given on a pull-to-refresh when setSupportVibrator(true) was
     * called.
     */
    private static final int VIBRATE_DURATION = 30;
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout mainLayout;
    public XRecyclerView recyclerView;
    public TipView tipView;
    /**
     * Made by FooterHelper in initRecyclerView and null until then; updateFooter takes footerText
     * and footerProgress from it.
     */
    public FooterBean footerBean;
    public LoadingView loadingView;
    public LottieAnimationView footerProgress;
    public TextView footerText;
    /**
     * Set from createAdapter inside initLazyView; stays null when loadingView was missing or setup
     * threw before that call.
     */
    public HeaderFooterAdapter adapter;


    /**
     * Only one of the two managers is created, chosen by videoMode in initLayoutManager; the other
     * stays null, so getLinearLayoutManager returns null in video mode.
     */
    public LinearLayoutManager linearLayoutManager;
    public CustomStaggeredGridLayoutManager staggeredLayoutManager;

    private int page = -1; // 默认给-1
    private int serverPageId;
    /**
     * When true, initLazyView passes getLoadingStyle() to the loading view as its background type;
     * when false that call is skipped.
     */
    private boolean showLoading = true;
    /**
     * Checked on every pull-to-refresh, so unlike the other flags it takes effect whenever it is
     * changed.
     */
    private boolean supportVibrator = false;
    private boolean videoMode = false;
    /**
     * This and loadingMoreEnabled are handed to the XRecyclerView only in initRecyclerView, so
     * later calls to their setters don't reach the list.
     */
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;


    /**
     * Called once per initLazyView run, after the layout manager is set, so an implementation can
     * read linearLayoutManager or staggeredLayoutManager; the result is attached to the list in
     * initRecyclerView.
     */
    public abstract HeaderFooterAdapter createAdapter();

    /**
     * Default style 0; subclasses override it to pick the loading view's background type, which is
     * applied only when showLoading is true.
     */
    public int getLoadingStyle() {
        return 0;
    }

    public HeaderFooterAdapter getAdapter2() {
        return adapter;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    public int getPage2() {
        return page;
    }

    public XRecyclerView getRecyclerView2() {
        return recyclerView;
    }

    public int getServerPageId() {
        return this.serverPageId;
    }

    /**
     * videoMode gives a two-column vertical staggered grid; otherwise the list is a vertical
     * linear one. requireNonNull throws when the list has no item animator. initLazyView's catch
     * then logs that, and the adapter is never created.
     */
    private void initLayoutManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoMode) {
            // 瀑布流
            staggeredLayoutManager = new CustomStaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
            // With GAP_HANDLING_NONE the grid does not move items between columns to close gaps
            // left by differing item heights.
            staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.setLayoutManager(staggeredLayoutManager);

            // 取消动画
            ((androidx.recyclerview.widget.DefaultItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
            ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.getItemAnimator().setChangeDuration(0);
        } else {
            // 普通列表
            linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
    }


    // 初始化recyclerView 相关事件
    private void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007006, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView.setPullRefreshEnabled(pullRefreshEnabled);
        recyclerView.setLoadingMoreEnabled(loadingMoreEnabled);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.setLimitNumberToCallLoadMore(3);//设置数量，让滑动到最后的之前的几个时候就进行自动加载
        // The footer is built after the list is configured; until this runs, updateFooter has
        // nothing to work on.
        footerBean = FooterHelper.createFooter(recyclerView);

        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // adapter was created just before this method in initLazyView, so the list receives the
        // subclass's adapter here.
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007000, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // Offline: the tip banner is shown and refreshComplete stops the header's
                // refreshing state, and refreshData is not called.
                if (!NetworkUtils.isConnected(getContext())) {
                    tipView.show();
                    recyclerView.refreshComplete();
                    return;
                }

                if (isSupportVibrator()) {
                    // requireNonNull throws if the fragment has no activity at this moment.
                    Vibrator vibrator = (Vibrator) Objects.requireNonNull(getActivity()).getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(VIBRATE_DURATION);
                    }
                }

                refreshData();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007001, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // Offline, loadMoreComplete ends the pending load-more state and a short centred
                // toast shows the network error text.
                if (NetworkUtils.isConnected(getActivity())) {
                    loadData();
                } else {
                    recyclerView.loadMoreComplete();
                    ToastUtils.showShortCentered(getString(R.string.net_error_tip));
                }
            }
        });
    }


    /**
     * The click is reported to FedDataAutoTrackHelper before the PatchProxy check, so it is
     * tracked even when the body is skipped; the loading view's empty-state tap lands here and
     * goes to onEmptyRetry.
     */
    private void onEmptyClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007010, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        onEmptyRetry();
    }

    public abstract void onEmptyRetry();

    /**
     * Set as the footer text's click handler by updateFooter; it calls the fragment's own
     * onLoadMore below, not the list listener's, so nothing loads unless a subclass overrides that
     * method.
     */
    private void onLoadMoreClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007009, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        onLoadMore();
    }

    /**
     * Wired to the loading view's retry button in initLazyView.
     */
    private void onRetryClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007011, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        onRetry();
    }

    public abstract void onRetry();

    /**
     * Called from pull-to-refresh only when the network is connected, after the optional
     * vibration.
     */
    public abstract void refreshData();

    /**
     * Empty by default; in this class only the footer tap from updateFooter reaches it.
     */
    public void onLoadMore() {

    }

    /**
     * A supported PatchProxy call returns its view instead; otherwise the four views are found by
     * id in the root from super.onCreateView, and an id missing there leaves its field null, which
     * initLazyView and showError check for.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5007002, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mainLayout = rootView.findViewById(R.id.mainView);
        tipView = rootView.findViewById(R.id.tipview);
        recyclerView = rootView.findViewById(R.id.rv_notification);
        loadingView = rootView.findViewById(R.id.loadingView);
        return rootView;
    }


    /**
     * Called on load-more scrolling when the network is connected.
     */
    public abstract void loadData();


    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007008, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // recyclerView is null when onCreateView returned through the proxy or the id was absent.
        if (recyclerView != null) {
            recyclerView.destroy();
        }
    }


    /**
     * Switches the footer to a tap-to-load state: the text becomes click_load_more and opens
     * onLoadMoreClick, and the progress animation is hidden. With no footerBean nothing changes;
     * with no text view only the progress is hidden.
     */
    public void updateFooter() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != this.footerBean) {
            this.footerText = this.footerBean.getFooterText();
            this.footerProgress = this.footerBean.getFooterProgress();
            if (null != this.footerText) {
                this.footerText.setText(getString(R.string.click_load_more));
                this.footerText.setOnClickListener(this::onLoadMoreClick);
            }

            ViewUtils.setViewVisibility(this.footerProgress, View.GONE);
        }
    }


    public void setPage2(int page2) {
        this.page = page2;
    }

    public void setServerPageId(int serverPageId) {
        this.serverPageId = serverPageId;
    }

    public void setShowLoading(boolean showLoading2) {
        this.showLoading = showLoading2;
    }

    public void setVideoMode(boolean videoMode2) {
        this.videoMode = videoMode2;
    }

    public boolean isSupportVibrator() {
        return this.supportVibrator;
    }

    public void setSupportVibrator(boolean supportVibrator) {
        this.supportVibrator = supportVibrator;
    }

    public void setPullRefreshEnabled2(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public void setLoadingMoreEnabled(boolean loadingMoreEnabled) {
        this.loadingMoreEnabled = loadingMoreEnabled;
    }


    @Override
    public int getLayoutId2() {
        return R.layout.activity_notification_list;
    }

    /**
     * Order matters: the layout manager comes first so createAdapter can see it, and the adapter
     * is made before initRecyclerView because that method hands it to the list.
     */
    @Override
    public void initLazyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007003, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Without the loading view nothing is set up: no layout manager, adapter, footer or
        // listeners.
        if (loadingView == null) {
            return;
        }

        // Any exception inside is caught and logged, leaving the list partly set up.
        try {
            if (showLoading) {
                loadingView.setBackgroundType(getLoadingStyle());
            }

            initLayoutManager();

            adapter = createAdapter();
            initRecyclerView();

            loadingView.setOnRetryClickListener(this::onRetryClick);

            loadingView.setOnEmptyClickListener(this::onEmptyClick);
        } catch (Exception e) {
            Log.e("BaseListFragment", "initLazyView failed", e);
        }
    }


    /**
     * A page request failed: its message is shown as the tip (see showError). requestCode is the
     * failed request's code, for the subclasses that tell requests apart.
     */
    public void onLoadFailed(String errorMsg, int requestCode) {
        showError(errorMsg);
    }

    /**
     * Shows the message on the tip banner, then switches the loading view to its content and ends
     * a running pull-to-refresh. With no tipView nothing happens at all; with a tipView but no
     * recyclerView, only the message is shown.
     */
    public void showError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5007007, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (tipView == null) {
            return;
        }
        tipView.showWithText(message);
        if (recyclerView == null) {
            return;
        }

        if (loadingView != null) {
            loadingView.showContent();
        }
        recyclerView.refreshComplete();
    }
}
