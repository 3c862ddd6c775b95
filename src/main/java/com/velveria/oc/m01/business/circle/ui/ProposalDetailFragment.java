/*
 * Shows the detail feed of one proposal as a list of recommendation cards, fetched and updated
 * through ProposalDetailPresenter2, which reports back through the view callbacks below.
 * initLazyView reads the id and type that newInstance stored in the arguments, sets up the list
 * and its scroll listener, then asks for the first page. appendResults replaces the whole list,
 * while showResults appends a later page and sets noMore once the last page arrives, which stops
 * onLoadMore from searching again. Favor clicks build an EventFavorBean from the card at the
 * clicked position and pass it to the presenter. Most methods first ask PatchProxy for a result
 * and skip their own body when it reports one.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.ui.presenter.ProposalDetailPresenter2;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jalsania.base.utils.NetworkUtils;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import logging3.AppLogger;

import community2.TopicSearchContract;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 提案详情fragment
 */
public class ProposalDetailFragment extends BaseMvpFragment<ProposalDetailPresenter2> implements TopicSearchContract.TopicSearchView {

    /**
     * Passed to each PatchProxy.proxy call in this class's own methods; the flag argument is true
     * only in the static newInstance, which also passes null as the receiver.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String proposalId;
    private String proposalType;
    /**
     * Only ever set to true, by showResults when the presenter marks the last page; once true,
     * onLoadMore stops requesting and onLoadFailed stops updating the footer.
     */
    private boolean noMore;//是否加载到最后一页了

    /**
     * 详情页面
     */
    public static ProposalDetailFragment newInstance(String proposalId, String proposalType) {
        // When PatchProxy reports isSupported, its result is returned in place of the fragment
        // built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{proposalId, proposalType}, null, changeQuickRedirect, true, 5000275, new Class[]{String.class, String.class}, ProposalDetailFragment.class);
        if (result.isSupported) {
            return (ProposalDetailFragment) result.result;
        }
        ProposalDetailFragment fragment = new ProposalDetailFragment();
        Bundle args = new Bundle();
        // These argument keys must match the ones initLazyView reads back.
        args.putString("parameter1", proposalId);
        args.putString("parameter2", proposalType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initLazyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pull-to-refresh is turned off and load-more turned on before super.initLazyView runs.
        setShowLoading(false);
        setPullRefreshEnabled2(false);
        setLoadingMoreEnabled(true);
        getRecyclerView2().setAddFooterPlaceHolder(true);
        // Only when no arguments bundle exists do the fallbacks "1" and "0" apply; a bundle
        // without the key yields null from getString.
        proposalId = getArguments() != null ? getArguments().getString("parameter1") : "1";
        proposalType = getArguments() != null ? getArguments().getString("parameter2") : "0";
        super.initLazyView();
        // Resets the static position kept by RecommendHelper before this list's scroll listener
        // starts calling autoPlayVideo.
        RecommendHelper.lastPosition = -1;
        // Here hideRecommend only wires the adapter listeners.
        hideRecommend();
        initScrollListener();//滚动监听
        // The first load goes through requestProposals, so the network check applies to it.
        requestProposals();//刷新数据
    }

    @Override
    public ProposalDetailPresenter2 createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000274, new Class[0], ProposalDetailPresenter2.class);
        // Without a PatchProxy result, a new presenter is created for this fragment.
        return result.isSupported ? (ProposalDetailPresenter2) result.result : new ProposalDetailPresenter2();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.circle_fragment_proposal_detail;
    }


    @Override
    public HeaderFooterAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000283, new Class[0], HeaderFooterAdapter.class);
        // Without a PatchProxy result, the base adapter from the superclass is used.
        return result.isSupported ? (HeaderFooterAdapter) result.result : createBaseAdapter();
    }

    private void initScrollListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each change of scroll state asks RecommendHelper to choose a video to auto-play in the
        // visible rows; onScrolled adds nothing to the superclass behaviour.
        getRecyclerView2().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The anonymous listener has its own changeQuickRedirect, separate from the
            // fragment's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 5000272, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, false, false, false);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 5000273, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    public void requestProposals() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no connection the presenter is not called and the loading view shows error code 0;
        // onRetry, onEmptyRetry, onLoginChanged and refreshData all come back through this check.
        if (NetworkUtils.isConnected(getActivity())) {
            presenter.search(proposalId, proposalType);//检索提案详情数据
        } else {//无网络时候执行逻辑
            loadingView.showErrorByCode(0);
        }
    }

    @Override
    public void appendResults(List<RecommedBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5000290, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens while loadingView is null; an empty list hides every loading-view state
        // but keeps the items already shown.
        if (loadingView != null) {
            if (CollectionUtils.isListEmpty(data)) {
                loadingView.hideAll();
                return;
            }
            if (adapter != null) {
                // clearAll before addDataItems makes this a full replacement, unlike showResults,
                // which appends.
                adapter.clearAll();
                loadingView.showContent();
                getRecyclerView2().refreshComplete();
                adapter.addDataItems(data);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5000291, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.showShort(message);
        // Any message from the presenter closes the hosting activity right after the toast.
        getActivity().finish();
    }

    @Override
    public boolean isCircleEnabled() {
        return true;
    }

    @Override
    public void showNoMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000295, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads the field into a local once, so the null check and the call use the same
        // reference.
        LoadingView loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.hideAll();
        }
    }

    /**
     * Left empty, so the presenter's empty-view callback changes nothing on this page.
     */
    @Override
    public void showEmptyView() {
    }

    @Override
    public void showEmptyResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000294, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only ends the load-more state of the list; no empty view is shown.
        if (getRecyclerView2() != null) {
            getRecyclerView2().loadMoreComplete();
        }
    }

    @Override
    public void hideRecommend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setupAdapterListeners();
    }

    @Override
    public void hideEmptyResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LoadingView loadingView = this.loadingView;
        if (loadingView != null) {
            // Puts the loading view into its error state with code 2 when a loading view exists.
            loadingView.showErrorByCode(2);
        }
    }

    @Override
    public void onEmptyRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestProposals();
    }

    @Override
    public void onLoginChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestProposals();
    }

    @Override
    public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestProposals();
    }

    @Override
    public void onLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoadMore();
        // The footer switches to the loading text and the presenter's search runs again with the
        // same id and type.
        if (!noMore) {//不是最后一页时候执行
            ViewUtils.setViewVisibility(footerProgress, View.VISIBLE);
            footerText.setText(getString(R.string.loading));//显示loading....
            if (presenter != null) {
                presenter.search(proposalId, proposalType);
            }
        }
    }

    @Override
    public void onLoadFailed(String message, int errorCode) {
        if (PatchProxy.proxy(new Object[]{message, new Integer(errorCode)}, this, changeQuickRedirect, false, 5000297, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // After the superclass handles the failure, the footer is refreshed only while more pages
        // may remain.
        super.onLoadFailed(message, errorCode);
        if (!noMore) {
            updateFooter();
        }
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter != null) {
            // This path calls the presenter's loadMore, while the other load paths call search.
            presenter.loadMore(proposalId, proposalType);//执行加载数据逻辑
        }
    }

    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestProposals();//刷新数据
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    public boolean onBackKeyPressed(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5000300, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the press-down of the back
        // key goes to dismissPopupIfShowing; if no popup was dismissed, the event may still leave
        // full-screen video.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && dismissPopupIfShowing()) {
            return true;
        }
        // backFromWindowFull returns true when it left full-screen video, and the key is then
        // consumed.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        // Returning false leaves the back key to the caller.
        return false;
    }

    /**
     * Runs for event-bus posts with this tag; the string payload is not used, and playback is
     * paused.
     */
    @Subscriber(tag = "HOME_PAGE_ACTIVITY_ON_PAUSE")
    public void homePageOnPause(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5000301, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        RecommendHelper.pausePlayback();
    }

    @Override
    public String getPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000281, new Class[0], String.class);
        // Without a PatchProxy result, the page name is the runtime class name.
        return result.isSupported ? (String) result.result : getClass().getName();
    }

    /**
     * 点赞
     */
    @Override
    public void onFavorChanged(boolean isfavour, String productId, int position) {
        if (PatchProxy.proxy(new Object[]{new Byte(isfavour ? (byte) 1 : (byte) 0), productId, new Integer(position)}, this, changeQuickRedirect, false, 5000280, new Class[]{Boolean.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("提案详情  clickfavourProduct");
        EventFavorBean bean = new EventFavorBean();
        // The page id comes from getServerPageId as a string.
        bean.setPage_id(String.valueOf(getServerPageId()));
        if (adapter != null) {
            // position indexes the adapter's data list; nothing is sent if the adapter is null,
            // the list is empty, or the card there is null.
            List favourList = adapter.getDataItems();//拿到需要点赞的对象
            if (!CollectionUtils.isListEmpty(favourList)) {//拿到数据时候执行
                RecommedBean recommend = (RecommedBean) favourList.get(position);//拿到卡片对象
                if (recommend != null) {
                    bean.setTo_account_id(recommend.getAccountId());//设置被点赞账号id
                    // The card's server type becomes the content type as text, so a type of 2 is
                    // sent as "2".
                    bean.setContent_type(new StringBuilder(String.valueOf(recommend.getServerType())).toString());//设置点赞的类型，根据卡片类型传递
                    presenter.onFavorResult(isfavour, productId, position, bean, adapter);//执行点赞逻辑
                }
            }
        }
    }

    /**
     * 点赞执行回调---回调
     */
    @Override
    public void onCollectChanged(boolean isFavour, String productId, int position) {

    }

    /**
     * 点击赞---回调
     */
    @Override
    public void onFavorEvent(EventFavorBean eventFavorBean) {
        if (PatchProxy.proxy(new Object[]{eventFavorBean}, this, changeQuickRedirect, false, 5000278, new Class[]{EventFavorBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the product id and favour flag of the event are handed to the presenter's
        // onFollowResult.
        presenter.onFollowResult(eventFavorBean.getProductId(), eventFavorBean.isFavour());//执行点赞逻辑
    }

    @Override
    public void showResults(List<RecommedBean> data, boolean noMore) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(noMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5000292, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An empty page adds no items, yet load-more is still marked complete below.
        if (!CollectionUtils.isListEmpty(data)) {
            adapter.addDataItemList(data);
        }
        getRecyclerView2().loadMoreComplete();
        if (noMore) {//标识最后一页
            // The parameter shadows the field, so this.noMore is needed; a false argument leaves
            // the field as it was.
            this.noMore = true;
            getRecyclerView2().setNoMore(true);
        }
    }

    @Override
    public void showRecommendList(List<RecommedBean> data, String cursor) {

    }

    @Override
    public void onUploadResult(UpLoadBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5000276, new Class[]{UpLoadBean.class}, Void.TYPE).isSupported) {
            return;
        }
        //上传结束后，刷新一下
        if (presenter != null) {
            // Calls search directly, so unlike requestProposals no network check is made before
            // this refresh.
            presenter.search(proposalId, proposalType);
        }
    }

    @Override
    public void onEventDetailPop(EventDetailPopBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5000279, new Class[]{EventDetailPopBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The popup bean is passed unchanged to the presenter, which shows the event detail popup.
        presenter.showEventDetailPop(bean);
    }
}
