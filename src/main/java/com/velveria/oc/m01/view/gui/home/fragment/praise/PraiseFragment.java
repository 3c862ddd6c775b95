/*
 * Shows a pull-to-refresh, load-more list of RecommedBean content for one vehicle, with a
 * VehiclePraiseAdapter delegate for choosing a vehicle and a dimension inside the same list. The
 * vehicle id comes in through the fragment arguments, and initLazyView hands it to the presenter
 * and to dimensionAdapter before the first load starts. Loads go through
 * presenter.onFavourChanged: true on first load, retry, login and vehicle change, and false on
 * pull refresh and upload. The presenter answers through renderList, showRecommends, showEmpty and
 * showNoMore. initLazyView and bindListeners need dimensionAdapter, which only createAdapter
 * creates. Most methods first offer their call to PatchProxy and return early when it reports
 * isSupported.
 */
package com.velveria.oc.m01.view.gui.home.fragment.praise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.community.entity.responsebody.PublicPraiseOptionsRes;
import com.jalsania.community.entity.responsebody.PublicVehiclePraiseOptionsRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.UpLoadBean;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.m01.view.gui.adapter.VehiclePraiseAdapter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@TrackerPageVariable(pageId = "p_community_9b78f54ca4")
public class PraiseFragment extends BaseMvpFragment<PraisePresenter> implements PraiseContract.PraiseView{
    /**
     * Passed to PatchProxy.proxy in each proxied method of this fragment; the anonymous listeners
     * declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the "parameter1" argument in initLazyView; it stays null when the fragment was
     * built without arguments.
     */
    private String vehicleId;

    /**
     * Set only in onDimensionSelected, together with the presenter and dimensionAdapter.
     */
    private PublicPraiseOptionsRes.DimensionsBean selectedDimension;
    private VehiclePraiseAdapter dimensionAdapter;

    /**
     * Holds the latest flag from renderList; the scroll listener passes it to
     * RecommendHelper.autoPlayVideo.
     */
    private boolean noMore;

    /**
     * A null or empty vehicleId leaves the fragment with no arguments at all, so initLazyView
     * skips the vehicle setup.
     */
    public static PraiseFragment newInstance(String vehicleId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vehicleId}, null, changeQuickRedirect, true, 5008784, new Class[]{String.class}, PraiseFragment.class);
        if (result.isSupported) {
            return (PraiseFragment) result.result;
        }
        PraiseFragment fragment = new PraiseFragment();
        if (!TextUtils.isEmpty(vehicleId)) {
            Bundle args = new Bundle();
            args.putString("parameter1", vehicleId);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * The index is stored under "parameter2" only together with a non-empty vehicleId; with an
     * empty id no Bundle is set and the index is dropped as well.
     */
    public static PraiseFragment newInstance(String vehicleId, int initialDimensionIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vehicleId, new Integer(initialDimensionIndex)}, null, changeQuickRedirect, true, 5008785, new Class[]{String.class, Integer.TYPE}, PraiseFragment.class);
        if (result.isSupported) {
            return (PraiseFragment) result.result;
        }
        PraiseFragment fragment = new PraiseFragment();
        if (!TextUtils.isEmpty(vehicleId)) {
            Bundle args = new Bundle();
            args.putString("parameter1", vehicleId);
            args.putInt("parameter2", initialDimensionIndex);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008787, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onVisibilityChanged(isVisible);

        // Tracking needs both conditions: the page must have just become visible, and the
        // presenter must already hold a vehicle, since its channel key is read from it.
        if (isVisible && presenter.getCurrentVehicle() != null) {
            RecommendTracker2.trackChannelPageView(presenter.getCurrentVehicle().getChannelKey());
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_no_title_list;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008797, new Class[0], HeaderFooterAdapter.class);
        if (result.isSupported) {
            return (HeaderFooterAdapter) result.result;
        }
        // The page settings are applied before createBaseAdapter builds the shared adapter. The
        // server page id set here is read back in onFavorChanged for the favor report.
        setPage2(4);
        setServerPageId(20000010);
        HeaderFooterAdapter topicAdapter = createBaseAdapter();

        // Kept in a field because initLazyView and bindListeners use it later. As a delegate of
        // topicAdapter, its rows render inside the same list as the content cards.
        dimensionAdapter = new VehiclePraiseAdapter();

        topicAdapter.addDelegate(dimensionAdapter);

        return topicAdapter;
    }

    @Override
    public OperationPopup getOperationPopup() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008791, new Class[0], OperationPopup.class);
        if (result.isSupported) {
            return (OperationPopup) result.result;
        }
        // The popup is created on first request and the same instance is returned afterwards.
        if (operationPopup == null) {
            operationPopup = new OperationPopup(getActivity(), OperationPopup.Operation.SHAREANDOPERATION);
        }
        return operationPopup;
    }

    public void addScrollListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008789, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Existing data items are cleared before the listener is attached. Each call adds one more
        // listener; in this fragment it is called only from initViews.
        hideRecommend();
        // Without a RecyclerView the method stops after clearing the items.
        if (getRecyclerView2() == null) {
            return;
        }
        getRecyclerView2().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 5008782, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);

                // Autoplay is checked only once scrolling settles to idle, using the noMore value
                // from the latest renderList.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, false, noMore, false);
                }
            }
        });
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingView.showEmpty();
    }

    @Override
    public void showNoMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingView.showNoMoreState();
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5008790, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        // Only the back key's ACTION_DOWN is considered, and it is consumed only when
        // dismissPopupIfShowing reports true. Every other key or action returns false, so the host
        // keeps handling it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return dismissPopupIfShowing();
        }
        return false;
    }

    @Override
    public void renderList(List<RecommedBean> contents, boolean noMore) {
        if (PatchProxy.proxy(new Object[]{contents, new Byte(noMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008796, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // noMore is stored first so the scroll listener sees the newest value on its next idle
        // check.
        this.noMore = noMore;

        // A null list skips the merge, but load-more is still completed below.
        if (contents != null) {
            mergeRecommendData(contents);
        }

        // loadMoreComplete runs on every call to end the load-more indicator. setNoMore is only
        // ever set to true here, never reset.
        getRecyclerView2().loadMoreComplete();
        if (noMore) {
            getRecyclerView2().setNoMore(true);
        }

    }

    @Override
    public void hideRecommend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008788, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // adapter may still be null when this is reached early, e.g. through addScrollListener.
        if (adapter != null) adapter.clearDataItems();
    }

    @Override
    public void onCollectChanged(boolean status, String contentId, int cardPosition) {
        if (PatchProxy.proxy(new Object[]{new Byte(status ? (byte) 1 : (byte) 0), contentId, new Integer(cardPosition)}, this, changeQuickRedirect, false, 5008807, new Class[]{Boolean.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter receives the adapter so it can update the card at cardPosition.
        presenter.onFavorListResult(status, contentId, cardPosition, adapter);
    }

    @Override
    public void onFavorChanged(boolean isFavor, String contentId, int cardPosition) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFavor ? (byte) 1 : (byte) 0), contentId, new Integer(cardPosition)}, this, changeQuickRedirect, false, 5008806, new Class[]{Boolean.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A guest is sent to registration, and no favor report is built.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginNavigator.openRegister();
            return;
        }
        EventFavorBean reportBean = new EventFavorBean();
        // The page id is the one set in createAdapter, 20000010 unless it is changed elsewhere.
        reportBean.setPage_id(String.valueOf(getServerPageId()));
        if (adapter != null) {
            List<RecommedBean> lists = adapter.getDataItems();
            // An empty list returns silently. cardPosition must be a valid index into the
            // adapter's items, since lists.get does not check it.
            if (CollectionUtils.isListEmpty(lists)) {
                return;
            }
            RecommedBean bean = lists.get(cardPosition);
            if (bean == null) {
                return;
            }
            // The report carries the card's account id and its server type as a string. If adapter
            // is null, nothing reaches the presenter.
            reportBean.setTo_account_id(bean.getAccountId());
            reportBean.setContent_type(String.valueOf(bean.getServerType()));
            presenter.onFavorResult(isFavor, contentId, cardPosition, reportBean, adapter);
        }
    }

    @Override
    public void onFavorEvent(EventFavorBean reportBean) {
    }

    @Override
    public void showRecommendList(List<RecommedBean> contents, String contentId) {
    }

    @Override
    public void onEventDetailPop(EventDetailPopBean detailPopBean) {
        if (PatchProxy.proxy(new Object[]{detailPopBean}, this, changeQuickRedirect, false, 5008805, new Class[]{EventDetailPopBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every data item is cleared, whatever the bean holds.
        if (adapter != null) adapter.clearDataItems();
    }

    @Override
    public void showRecommends(List<RecommedBean> contents) {
        if (PatchProxy.proxy(new Object[]{contents}, this, changeQuickRedirect, false, 5008795, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list keeps the current items and loading state. refreshComplete still
        // runs, so the pull-to-refresh indicator always ends.
        if (!CollectionUtils.isListEmpty(contents)) {
            loadingView.showContent();
            if (adapter != null) {
                // Clearing before adding replaces the list, whereas renderList merges into it.
                adapter.clearDataItems();
                adapter.addDataItems(contents);
            }
        }
        getRecyclerView2().refreshComplete();
    }

    @Override
    public void onUploadResult(UpLoadBean upLoadBean) {
        if (PatchProxy.proxy(new Object[]{upLoadBean}, this, changeQuickRedirect, false, 5008792, new Class[]{UpLoadBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // An upload result reloads with false, the same as a pull refresh.
        presenter.onFavourChanged(false);
    }

    @Override
    public void refreshAndScrollTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshData();
    }

    @Override
    public void showErrorToast(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 5008793, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showError(errorMsg);
    }

    @Subscriber(tag = "HOME_ACTIVITY_ON_PAUSE")
    public void homeActivityPause(String empty) {
        if (PatchProxy.proxy(new Object[]{empty}, this, changeQuickRedirect, false, 5008812, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Subscribed under the EventBus tag "HOME_ACTIVITY_ON_PAUSE"; the String payload is
        // ignored.
        RecommendHelper.pausePlayback();
    }

    @Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccess(String empty) {
        if (PatchProxy.proxy(new Object[]{empty}, this, changeQuickRedirect, false, 5008813, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // After login, the list reloads when the network is up and then jumps to the first
        // position whether or not it reloaded.
        refreshIfNetworkAvailable();
        getRecyclerView2().scrollToPosition(0);
    }

    @Override
    public void onEmptyRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // requireNonNull throws NullPointerException when the fragment has no activity. Offline,
        // the retry does nothing.
        if (NetworkUtils2.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            presenter.onFavourChanged(true);
        }
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Load-more is handed entirely to presenter.onLoadFinished, and the presenter answers
        // through renderList.
        presenter.onLoadFinished();
    }

    @Override
    public PraisePresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008798, new Class[0], PraisePresenter.class);
        if (result.isSupported) {
            return (PraisePresenter) result.result;
        }
        return new PraisePresenter();
    }

    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pull refresh reloads with false, posts an empty payload under "event_refresh_hot_word"
        // so other subscribers refresh, and records the "koubei_refresh" tracker event.
        presenter.onFavourChanged(false);
        EventBus.getDefault().post("", "event_refresh_hot_word");
        TrackerManager.getInstance().trackEventKey("koubei_refresh");
    }

    @Override
    public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (NetworkUtils2.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            presenter.onFavourChanged(true);
        }
    }

    @Override
    public void showMessage(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5008794, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tip is shown only when tipView exists and the fragment is attached to a context.
        // Context.getColor needs API level 23 or higher.
        if (tipView != null && getContext() != null) {
            tipView.setBackGroundColor(getContext().getColor(R.color.comm_tip_bg));
            tipView.showWithText(text);
        }
    }

    @Override
    public void initLazyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The vehicle id reaches the presenter and dimensionAdapter before initViews triggers the
        // first load, so that load already uses it.
        super.initLazyView();

        if (getArguments() != null) {
            vehicleId = getArguments().getString("parameter1");
            presenter.setDefaultVehicle(vehicleId);

            // dimensionAdapter must be non-null here, which holds only if createAdapter has
            // already run.
            dimensionAdapter.setDefaultVehicle(vehicleId);
        }

        initViews();
        bindListeners();

    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pull refresh, load-more and vibration are enabled before the first load and the scroll
        // listener are set up below.
        setPullRefreshEnabled2(true);
        setLoadingMoreEnabled(true);
        setSupportVibrator(true);
        refreshIfNetworkAvailable();
        addScrollListener();

    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008810, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dimension taps from the adapter go to onDimensionSelected.
        dimensionAdapter.setOnDimensionSelectedListener(this::onDimensionSelected);

        dimensionAdapter.setVehicleChangeListener(new VehiclePraiseAdapter.VehicleChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onVehicleSelected(PublicVehiclePraiseOptionsRes options) {
                if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 5008783, new Class[]{PublicVehiclePraiseOptionsRes.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A vehicle switch shows the loading state, makes the chosen options the
                // presenter's current vehicle, and reloads with true.
                loadingView.showLoading();
                presenter.setCurrentVehicle(options);
                presenter.onFavourChanged(true);

            }


        });
    }

    private void onDimensionSelected(PublicPraiseOptionsRes.DimensionsBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5008814, new Class[]{PublicPraiseOptionsRes.DimensionsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tracking runs before the checks below, so repeated selections are tracked too.
        // getCurrentVehicle must be non-null at this point. A bean with an empty id after a
        // non-empty one, e.g. previous "a" and new "", passes both checks and is stored.
        RecommendTracker2.trackKoubeiDimension(presenter.getCurrentVehicle().getChannelKey(), bean.getId());

        // Neither a previous nor a new dimension id: nothing to change
        if ((presenter.getDimensions() == null || TextUtils.isEmpty(presenter.getDimensions().getId())) && TextUtils.isEmpty(bean.getId())) {
            return;
        }

        // Same dimension selected again
        if (!TextUtils.isEmpty(bean.getId()) && presenter.getDimensions() != null
                && bean.getId().equals(presenter.getDimensions().getId())) {

            return;
        }

        // The presenter, dimensionAdapter and the field are kept in step. The
        // whole list is then redrawn.
        presenter.setDimensions(bean);

        dimensionAdapter.setSelectedDimension(bean);
        selectedDimension = bean;

        adapter.notifyDataSetChanged();

    }

    /**
     * Called from initViews and from loginSuccess.
     */
    private void refreshIfNetworkAvailable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a loadingView the method returns before pull refresh is enabled.
        if (loadingView == null) {
            return;
        }

        // When offline, the view state is set and nothing loads. Pull refresh is enabled either
        // way.
        if (!NetworkUtils2.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            // The network error type is taken from the fully qualified m01 LoadingView class.
            loadingView.showError(com.velveria.oc.m01.view.widget.LoadingView.ERROR_TYPE_NET);
        } else {
            // A reload with true, as on retry and vehicle change.
            presenter.onFavourChanged(true);
        }
        setPullRefreshEnabled2(true);
    }
}
