/*
 * Shows the presenter's recommendation list with a loading view, and starts video playback
 * automatically when scrolling stops. initLazyView sets up the list, makes the first request
 * through loadData3 and registers the scroll listener in showEmptyView. The presenter then answers
 * with showRecommendList, showError, showLoadFailed or showEmpty. The inherited isScrolling flag
 * and delayHandler are shared by the scroll listener, showRecommendList and playRunnable, which is
 * posted and cancelled on that handler.
 */
package com.velveria.oc.m01.business.community.tourist;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.UpLoadBean;
import androidx.annotation.NonNull;
import com.velveria.oc.m01.business.community.R;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.widget.SafeHandler;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jalsania.base.utils.NetworkUtils;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import java.util.List;
import java.util.concurrent.TimeUnit;

@TrackerPageVariable(pageId = "Page_My_Collection")
public class TouristFragment extends BaseMvpFragment<TouristPresenterImpl> implements TouristContract.TouristView {

    /** Plays the first fully visible video once scrolling has stopped. */
    private final Runnable playRunnable = () -> {
        // Checked when the runnable runs rather than when it is posted, so playback is skipped
        // while a scroll is in progress.
        if (!isScrolling) {
            RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, true, true, true);
        }
    };

    @Override
    public void loadData() {

    }

    @Override
    public TouristPresenterImpl createPresenter() {
        return new TouristPresenterImpl();
    }

    @Override
    public void refreshData() {
        presenter.onRefresh();
    }

    @Override
    public void onFavorChanged(boolean isSucceed, String token, int position) {
        // Every favor result, successful or not, just opens the privacy dialog, as every collect
        // result below does.
        PrivacyAgreementHelper.showPrivacyDialog(getActivity());
    }

    @Override
    public void onCollectChanged(boolean isSucceed, String token, int position) {
        PrivacyAgreementHelper.showPrivacyDialog(getActivity());
    }

    @Override
    public void onUploadResult(UpLoadBean upLoadBean) {

    }

    @Override
    public void onEventDetailPop(EventDetailPopBean data) {

    }

    @Override
    public void showRecommendList(List<RecommedBean> res, String token) {

    }

    @Override
    public void onFavorEvent(EventFavorBean bean) {

    }

    public void onDataEmpty() {

    }

    @Override
    public void onRetry() {
        // Retry and empty-retry refresh directly, without the connectivity check that loadData3
        // makes first.
        presenter.onRefresh();
    }

    @Override
    public void onEmptyRetry() {
        presenter.onRefresh();
    }

    @Override
    public void hideRecommend() {
        // Here this only installs the adapter listeners; showEmptyView calls it before registering
        // the scroll listener.
        setupAdapterListeners();
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        return createBaseAdapter();
    }

    @Override
    public void showEmptyView() {
        hideRecommend();
        getRecyclerView2().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                // When scrolling stops, one autoplay runs at once and playRunnable is posted for
                // 2000 ms later. Any other state cancels that pending play and sets isScrolling,
                // so a new drag within the 2 s window prevents the delayed play.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动停止时才播放
                    RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, false, true, false);
                    // delayHandler stays null until the first showRecommendList, so scrolls before
                    // that get only the immediate play.
                    if (delayHandler != null) {
                        delayHandler.postDelayed(playRunnable, 2000);
                    }
                    isScrolling = false;
                } else {
                    if (delayHandler != null) {
                        delayHandler.removeCallbacks(playRunnable);
                    }
                    isScrolling = true;
                }
            }
        });
    }

    private void onRetryClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        loadData3();
    }

    private void loadData3() {
        // Without a connection no request is made and the loading view goes to state 0, not the
        // state 2 used by showError and showLoadFailed; retry clicks also come through here.
        if (NetworkUtils.isConnected(getActivity()) == false) {
            loadingView.setState(0);
            return;
        }
        presenter.onRefresh();
    }

    @Override
    public void showError() {
        loadingView.setState(2);
    }

    @Override
    public void showLoadFailed() {
        loadingView.setState(2);
    }

    @Override
    public void showEmpty() {
        // An empty result only hides the loading view; the presenter passes a null list to
        // showRecommendList just before calling this.
        loadingView.hide();
    }

    @Override
    public void hideLoading3() {
        loadingView.hide();
    }

    @Override
    public void showRecommendList(List<RecommedBean> recommedList, boolean hasNextPage) {
        // Replaces the whole adapter content instead of appending, ends any refresh in progress
        // and marks the list as having no further page.
        loadingView.showContent();
        getAdapter2().clearAll();
        getAdapter2().addDataItems(recommedList);
        getRecyclerView2().refreshComplete();
        getRecyclerView2().setNoMore(true);

        if (delayHandler == null) {
            delayHandler = new SafeHandler();
        }
        // Cancels any pending play first, so repeated list updates do not queue several runs.
        delayHandler.removeCallbacks(playRunnable);
        // Only logged-in users get the delayed play, at 3 s + 600 ms = 3600 ms; isScrolling is
        // reset so an earlier scroll does not cause it to be skipped.
        if (UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            isScrolling = false;
            delayHandler.postDelayed(playRunnable, TimeUnit.SECONDS.toMillis(3)+600);
        }
        // For every user, an autoplay is also attempted 500 ms after the list is shown, with the
        // same flags as playRunnable but without the scrolling check.
        delayHandler.postDelayed(this::loadRecommendData, 500);
    }

    private void loadRecommendData() {
        RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, true, true, true);
    }

    @Override
    public void initLazyView() {
        // Pull refresh is turned off and load-more turned on before the base setup runs; the first
        // request follows straight after it.
        setPullRefreshEnabled2(false);
        setLoadingMoreEnabled(true);
        super.initLazyView();
        loadData3();
        showEmptyView();

        TrackerManager.getInstance().bindFragment(this, "page_id_pvar", "Page_My_Collection");
        loadingView.setOnRetryClickListener(this::onRetryClick);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.community_footer_tourist, null);
        // The inflated tourist footer replaces the default one; its callbacks are empty, so
        // loading, no-more and load-complete leave it as inflated.
        getRecyclerView2().setFootView(view, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View view) {

            }

            @Override
            public void onSetNoMore(View view, boolean b) {

            }

            @Override
            public void onLoadMoreComplete(View view) {

            }
        });
    }
}
