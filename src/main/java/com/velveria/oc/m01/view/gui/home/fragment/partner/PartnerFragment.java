/*
 * Shows a pull-to-refresh list of recommend items for function id 14, fed by a PartnerPresenter.
 * initLazyView checks connectivity and either shows a network error or asks for a first page; the
 * presenter answers through showRefreshData, showMoreData and the loading and error callbacks.
 * isNoMore records whether paging has ended and is passed, with the adapter and layout manager,
 * into RecommendHelper's autoplay. That autoplay runs when the page becomes visible and 500 ms
 * after each refresh. Favor changes are turned into an EventFavorBean and sent back to the
 * presenter, and a LOGIN_SUCCESS event reloads from the top. Most methods yield to PatchProxy
 * first.
 */
package com.velveria.oc.m01.view.gui.home.fragment.partner;

import android.os.Handler;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.m01.view.gui.adapter.NewsSpecialDelegate;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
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

@TrackerPageVariable(pageId = "p_community_8c719c8a0f")
public class PartnerFragment extends BaseMvpFragment<PartnerPresenter> implements PartnerContract.View2 {
    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set true when the presenter reports the last page, and back to false on a non-empty refresh
     * that has an adapter; it starts false.
     */
    private boolean isNoMore;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_no_title_list;
    }

    @Override
    public void initLazyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008756, new Class[0], void.class).isSupported) {
            return;
        }
        super.initLazyView();
        loadData5();
    }

    private void loadData5() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008767, new Class[0], void.class).isSupported) {
            return;
        }
        setPullRefreshEnabled2(true);
        setSupportVibrator(true);

        // requireNonNull throws if the fragment has no activity. Offline shows error code 0 when
        // loadingView exists; online requests a fresh first page.
        if (!NetworkUtils2.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            if (loadingView != null) {
                loadingView.showErrorByCode(0);
            }

        } else {
            requestNetworkData();
        }

        // Runs in both branches. showEmptyView only calls hideRecommend, which attaches the
        // adapter listeners, so no empty state is drawn here.
        showEmptyView();
    }

    @Override
    public void onFavorChanged(boolean isFavor, String itemId, int itemIndex) {
        // The boolean is boxed as a Byte of 1 or 0 and the index as an Integer to fill the patch
        // argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(isFavor ? (byte) 1 : (byte) 0), itemId, new Integer(itemIndex)},
                this, changeQuickRedirect, false, 5008763, new Class[]{boolean.class, String.class, int.class},
                void.class).isSupported) {
            return;
        }
        EventFavorBean eventFavorBean = new EventFavorBean();
        // The page id is set before the adapter checks, but the bean is only used when all checks
        // pass.
        eventFavorBean.setPage_id(String.valueOf(getServerPageId()));
        if (adapter == null) {
            return;
        }
        List list = adapter.getDataItems();
        if(CollectionUtils.isListEmpty(list)){
            return;
        }
        // itemIndex must be a valid position in the adapter data, and a null item there drops the
        // event. For example, index 3 of a 5-item list reads the fourth item.
        RecommedBean recommedBean = (RecommedBean) list.get(itemIndex);
        if(recommedBean == null){
            return;
        }
        eventFavorBean.setTo_account_id(recommedBean.getAccountId());
        // The server type is turned to text by string concatenation, so 2 becomes "2".
        eventFavorBean.setContent_type(recommedBean.getServerType()+"");
        // The presenter also receives the adapter, along with the bean holding the page, account
        // and content type.
        presenter.onFavorResult(isFavor, itemId, itemIndex, eventFavorBean,adapter);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                5008758, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.onVisibilityChanged(isVisible);

        // Shown: play the first visible video, as after a refresh; hidden: pause the shared player.
        if (isVisible) {
            loadListData();
        } else {
            com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
        }
    }

    private void loadListData(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008770, new Class[0], void.class).isSupported) {
            return;
        }
        // Reads the current isNoMore, so the value passed depends on the latest showMoreData or
        // showRefreshData call.
        RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, true, isNoMore,true);
    }

    @Override
    public void showMoreData(List<RecommedBean> list, boolean isCompleted) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(isCompleted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5008759, new Class[]{List.class, boolean.class}, void.class).isSupported) {
            return;
        }

        // A null page adds nothing but still updates the load-more state below.
        if (list != null) {
            adapter.addDataItemList(list);
        }

        // On the last page, flag isNoMore and tell the recycler there is no more; otherwise just
        // end the current load-more.
        if (isCompleted) {
            isNoMore = true;
            getRecyclerView2().setNoMore(true);
        } else {
            getRecyclerView2().loadMoreComplete();
        }
    }

    @Override
    public void showRefreshData(List<RecommedBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5008757, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // A null or empty refresh keeps the old items and loading view, yet still scrolls to the
        // top and ends the refresh.
        if (!CollectionUtils.isListEmpty(list)) {
            loadingView.showContent();
            if (adapter != null) {
                adapter.clearDataItems();
                adapter.addDataItems(list);
                isNoMore = false;
            }
        }
        getRecyclerView2().scrollToPosition(0);
        getRecyclerView2().refreshComplete();
        // The no-argument Handler posts to the calling thread's looper, and autoplay then runs 500
        // ms later on the refreshed list.
        new Handler().postDelayed(PartnerFragment.this::loadListData, 500);
    }

    @Override
    public void hideRecommend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008765, new Class[0], void.class).isSupported) {
            return;
        }
        setupAdapterListeners();
    }

    @Override
    public void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008766, new Class[0], void.class).isSupported) {
            return;
        }
        hideRecommend();
    }

    @Override
    public void showLoading4() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008760, new Class[0], void.class).isSupported) {
            return;
        }
        // Loading is shown as code 2 of loadingView's coded display, beside the code 0 used when
        // offline.
        loadingView.showErrorByCode(2);
    }

    @Override
    public void showError3(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5008762, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Forwards to the base class's error display.
        showError(msg);
    }

    @Override
    public void hideLoading7() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008761, new Class[0], void.class).isSupported) {
            return;
        }
        loadingView.hideAll();
    }

    @Override
    public void onUploadResult(UpLoadBean upLoadBean) {
    }

    @Override
    public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008755, new Class[0], void.class).isSupported) {
            return;
        }
        // Retry does nothing offline; online it repeats the first-page request.
        if (NetworkUtils2.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            requestNetworkData();
        }
    }

    @Override
    public void onEmptyRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008754, new Class[0], void.class).isSupported) {
            return;
        }
        if (NetworkUtils2.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            requestNetworkData();
        }
    }

    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008752, new Class[0], void.class).isSupported) {
            return;
        }
        // Pull-to-refresh asks for function 14 with refresh set to false, unlike
        // requestNetworkData's true. It then logs a tracker key and posts an empty string under
        // the event_refresh_hot_word tag.
        presenter.requestFeeds(14, false);
        TrackerManager.getInstance().trackEventKey("essence_refresh");
        EventBus.getDefault().post("", "event_refresh_hot_word");
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008753, new Class[0], void.class).isSupported) {
            return;
        }
        // Load-more goes through loadFeed with the same function id, 14.
        presenter.loadFeed(14);
    }

    private void requestNetworkData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008768, new Class[0], void.class).isSupported) {
            return;
        }
        presenter.requestFeeds(14, true);
    }

    @Override
    public void onCollectChanged(boolean isCollected, String itemId, int itemIndex) {

    }

    @Override
    public void showRecommendList(List<RecommedBean> list, String tips) {
    }

    @Override
    public void onEventDetailPop(EventDetailPopBean detailPopBean) {
    }

    @Override
    public PartnerPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008750,
                new Class[0], PartnerPresenter.class);
        if (result.isSupported) {
            return (PartnerPresenter) result.result;
        }
        // Without a patch result, a new presenter is made on each call.
        return new PartnerPresenter();
    }
    public void onPageResume() {
    }

    @Override
    public void onFavorEvent(EventFavorBean eventFavorBean) {
        //点赞收藏结果回调
    }

    @Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccess(String tips) {
        if (PatchProxy.proxy(new Object[]{tips}, this, changeQuickRedirect, false, 5008769, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Reloads the first page and jumps to the top; the tips text is not used.
        requestNetworkData();
        getRecyclerView2().scrollToPosition(0);
    }
    @Override
    public String getPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008764,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The page name is the fully qualified class name, here
        // com.velveria.oc.m01.view.gui.home.fragment.partner.PartnerFragment.
        return this.getClass().getName();
    }

    @Override
    public HeaderFooterAdapter createAdapter(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008751,
                new Class[0], HeaderFooterAdapter.class);
        if (result.isSupported) {
            return (HeaderFooterAdapter) result.result;
        }
        HeaderFooterAdapter adapter = createBaseAdapter();
        // NewsSpecialDelegate is added on top of whatever delegates createBaseAdapter registers.
        adapter.addDelegate(new NewsSpecialDelegate(getActivity()));
        return adapter;
    }
}
