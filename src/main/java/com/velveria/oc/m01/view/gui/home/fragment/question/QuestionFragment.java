/*
 * Fragment that lists RecommedBean items in a HeaderFooterAdapter and leaves loading to
 * QuestionPresenter, following the QuestionContract pairing. initLazyView runs loadInitialData,
 * which enables pull refresh, load-more and vibration. It then calls refreshData3 to ask the
 * presenter for a refresh or show an offline status, and calls showEmptyView to hook video
 * autoplay onto scrolling. The presenter answers through setData, which replaces the items, and
 * appendData, which merges a page and stores mIsNoMore for the autoplay call. Favor and collect
 * actions go to the presenter along with the adapter, and two EventBus subscribers pause playback.
 */
package com.velveria.oc.m01.view.gui.home.fragment.question;

import android.view.KeyEvent;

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
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@TrackerPageVariable(pageId = "p_community_f3bbe37744")
public class QuestionFragment extends BaseMvpFragment<QuestionPresenter> implements QuestionContract.QuestionView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last isNoMore value from appendData, false until the first page arrives. The scroll listener
     * passes it to RecommendHelper.autoPlayVideo.
     */
    private boolean mIsNoMore;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008844, new Class[0], Void.TYPE).isSupported) {
            // Unlike refreshData3, this checks neither the network nor the loading view before
            // calling the presenter.
            this.presenter.requestData();
        }
    }

    @Override
    public void refreshData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008843, new Class[0], Void.TYPE).isSupported) {
            // Besides refreshing, this posts an empty string with tag event_refresh_hot_word on
            // the default EventBus and tracks the question_refresh key.
            this.presenter.onRefresh();
            EventBus.getDefault().post("", "event_refresh_hot_word");
            TrackerManager.getInstance().trackEventKey("question_refresh");
        }
    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        PatchProxyResult noProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008842, new Class[0], HeaderFooterAdapter.class);
        if (noProxy.isSupported) {
            return (HeaderFooterAdapter) noProxy.result;
        }
        // Page 4 is the value changePage compares against, and server page id 20000010 is what
        // onFavorChanged later sends as page_id. Both are set before the base adapter is built.
        setPage2(4);
        setServerPageId(20000010);
        return createBaseAdapter();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_question_list;
    }

    @Override
    public void showErrorState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008850, new Class[0], Void.TYPE).isSupported) {
            // Uses loading-view status 2 here, while refreshData3 uses status 0 when offline.
            this.loadingView.showStatus(2);
        }
    }

    @Override
    public void initLazyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008852, new Class[0], Void.TYPE).isSupported) {
            // Base lazy setup runs first, then the first load.
            super.initLazyView();
            loadInitialData();
        }
    }

    public boolean handleBackKey(int keyCode, KeyEvent event) {
        // For a back key-down, the return value is whatever dismissPopupIfShowing returns.
        // Short-circuiting keeps that call from running for any other key or action.
        PatchProxyResult noProxy = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5008865, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        // Only a back-key press reaches handleBackPressed. Key-up and other keys return false.
        return noProxy.isSupported ? ((Boolean) noProxy.result).booleanValue() : keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && dismissPopupIfShowing();
    }

    @Override
    public OperationPopup getOperationPopup() {
        PatchProxyResult noProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008863, new Class[0], OperationPopup.class);
        if (noProxy.isSupported) {
            return (OperationPopup) noProxy.result;
        }
        // Built on first call with the current activity, then reused on later calls.
        if (this.operationPopup == null) {
            this.operationPopup = new OperationPopup(getActivity(), OperationPopup.Operation.SHAREANDOPERATION);
        }
        return this.operationPopup;
    }

    @Override
    public void showEmptyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008859, new Class[0], Void.TYPE).isSupported) {
            // hideRecommend reattaches the adapter listeners first. Every call adds one more
            // scroll listener, and loadInitialData calls this once.
            hideRecommend();
            if (getRecyclerView2() != null) {
                getRecyclerView2().addOnScrollListener(new RecyclerView.OnScrollListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 5008840, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // Scrolling has stopped
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                QuestionFragment questionFragment = QuestionFragment.this;
                                // Runs only when scrolling settles to idle, passing the layout
                                // manager, list, adapter and the current mIsNoMore.
                                RecommendHelper.autoPlayVideo(questionFragment.linearLayoutManager, questionFragment.getRecyclerView2(), QuestionFragment.this.adapter, false, QuestionFragment.this.mIsNoMore, false);
                            }
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 5008841, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                            super.onScrolled(recyclerView, dx, dy);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void refreshAndScrollTop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008862, new Class[0], Void.TYPE).isSupported) {
            // refreshData3 does nothing when loadingView is null, but the list still scrolls to
            // the top.
            refreshData3();
            getRecyclerView2().scrollToPosition(0);
        }
    }

    @Override
    public void hideErrorState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008851, new Class[0], Void.TYPE).isSupported) {
            this.loadingView.hideLoading();
        }
    }

    @Subscriber(tag = "SPEAK_CHANGE_PAGE")
    public void changePage(int page) {
        // Example: page 2 pauses playback, while page 4, the page set in createAdapter, leaves it
        // running.
        if (!PatchProxy.proxy(new Object[]{new Integer(page)}, this, changeQuickRedirect, false, 5008856, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && page != 4) {
            RecommendHelper.pausePlayback();
        }
    }

    @Subscriber(tag = "HOME_ACTIVITY_ON_PAUSE")
    public void homeActivityPause(String s) {
        if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5008855, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The string argument is not read, so any HOME_ACTIVITY_ON_PAUSE event pauses
            // playback.
            RecommendHelper.pausePlayback();
        }
    }

    @Override
    public void appendData(List<RecommedBean> originData, boolean isNoMore) {
        if (!PatchProxy.proxy(new Object[]{originData, new Byte(isNoMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5008849, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // Stored before the merge so the scroll listener reads the new flag. A null list still
            // ends the load-more state.
            this.mIsNoMore = isNoMore;
            if (originData != null) {
                mergeRecommendData(originData);
            }
            getRecyclerView2().loadMoreComplete();
            // setNoMore is only called with true here, so a later false flag does not clear it
            // through this method.
            if (isNoMore) {
                getRecyclerView2().setNoMore(true);
            }
        }
    }

    @Override
    public void showRecommendList(List<RecommedBean> list, String productId) {
    }

    public QuestionFragment() {
    }

    public QuestionFragment(int type) {
        this.pageIndex = type;
    }

    private void loadInitialData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008853, new Class[0], Void.TYPE).isSupported) {
            // Refresh and load-more are enabled before the first refresh is requested.
            setPullRefreshEnabled2(true);
            setLoadingMoreEnabled(true);
            setSupportVibrator(true);

            refreshData3();
            showEmptyView();
        }
    }

    private void refreshData3() {
        // Without a loadingView nothing runs, setInitData included. Offline, status 0 is shown and
        // the presenter is not called; online, the presenter refreshes. setInitData(true) follows
        // in both cases.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008854, new Class[0], Void.TYPE).isSupported && this.loadingView != null) {
            if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
                this.loadingView.showStatus(0);
            } else {
                this.presenter.onRefresh();
            }
            setInitData(true);
        }
    }

    @Override
    public void onEventDetailPop(EventDetailPopBean eventDetailPopBean) {
        if (!PatchProxy.proxy(new Object[]{eventDetailPopBean}, this, changeQuickRedirect, false, 5008857, new Class[]{EventDetailPopBean.class}, Void.TYPE).isSupported) {
            // Same body as hideRecommend: both only reattach the adapter listeners.
            setupAdapterListeners();
        }
    }

    @Override
    public void hideRecommend() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008858, new Class[0], Void.TYPE).isSupported) {
            setupAdapterListeners();
        }
    }

    @Override
    public void onCollectChanged(boolean isCollect, String productId, int index) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isCollect ? (byte) 1 : 0), productId, new Integer(index)}, this, changeQuickRedirect, false, 5008861, new Class[]{Boolean.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // No login check here, unlike onFavorChanged.
            this.presenter.onFavorListResult(isCollect, productId, index, this.adapter);
        }
    }

    @Override
    public void onFavorEvent(EventFavorBean eventFavor) {
    }

    @Override
    public void onFavorChanged(boolean isFavor, String productId, int index) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isFavor ? (byte) 1 : 0), productId, new Integer(index)}, this, changeQuickRedirect, false, 5008860, new Class[]{Boolean.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // A logged-out user is sent to registration, and nothing reaches the presenter.
            if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                LoginNavigator.openRegister();
                return;
            }
            EventFavorBean favor = new EventFavorBean();
            favor.setPage_id(String.valueOf(getServerPageId()));
            HeaderFooterAdapter headerFooterAdapter = this.adapter;
            if (headerFooterAdapter != null) {
                List<RecommedBean> list = headerFooterAdapter.getDataItems();
                if (!CollectionUtils.isListEmpty(list)) {
                    // index must lie inside the adapter's data list; for example, index 3 on a
                    // 2-item list makes list.get throw. A null item at that index sends nothing.
                    RecommedBean recommedBean = list.get(index);
                    if (recommedBean != null) {
                        favor.setTo_account_id(recommedBean.getAccountId());
                        favor.setContent_type(String.valueOf(recommedBean.getServerType()));
                        this.presenter.onFavorResult(isFavor, productId, index, favor, this.adapter);
                    }
                }
            }
        }
    }

    @Override
    public void onEmptyRetry() {
        // Offline, the retry does nothing and no status is shown.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008846, new Class[0], Void.TYPE).isSupported && NetworkUtils2.isNetworkAvailable(getActivity())) {
            this.presenter.onRefresh();
        }
    }

    @Override
    public void onRetry() {
        // Follows the same network rule as onEmptyRetry.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008845, new Class[0], Void.TYPE).isSupported && NetworkUtils2.isNetworkAvailable(getActivity())) {
            this.presenter.onRefresh();
        }
    }

    @Override
    public QuestionPresenter createPresenter() {
        PatchProxyResult noProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008847, new Class[0], QuestionPresenter.class);
        // Builds a new QuestionPresenter on each call unless PatchProxy supplies one.
        return noProxy.isSupported ? (QuestionPresenter) noProxy.result : new QuestionPresenter();
    }

    @Override
    public void setData(List<RecommedBean> originData) {
        if (!PatchProxy.proxy(new Object[]{originData}, this, changeQuickRedirect, false, 5008848, new Class[]{List.class}, Void.TYPE).isSupported) {
            // A null or empty list keeps the old items and loading view, yet the list still
            // scrolls to the top and ends the refresh.
            if (!CollectionUtils.isListEmpty(originData)) {
                this.loadingView.showContent();
                HeaderFooterAdapter headerFooterAdapter = this.adapter;
                if (headerFooterAdapter != null) {
                    // Clearing before adding makes the new list replace the old one rather than
                    // extend it.
                    headerFooterAdapter.clearDataItems();
                    this.adapter.addDataItems(originData);
                }
            }
            getRecyclerView2().scrollToPosition(0);
            getRecyclerView2().refreshComplete();
        }
    }

    @Override
    public void showMessage(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5008866, new Class[]{String.class}, Void.TYPE).isSupported) {
            showToast(msg);
        }
    }


    @Override
    public void onUploadResult(UpLoadBean upLoadSuccess) {
        if (!PatchProxy.proxy(new Object[]{upLoadSuccess}, this, changeQuickRedirect, false, 5008864, new Class[]{UpLoadBean.class}, Void.TYPE).isSupported) {
            // The upload bean is not inspected, so any result triggers a refresh.
            this.presenter.onRefresh();
        }
    }

}
