/*
 * Shows an image-text detail page as a RecyclerView fed by mCommentAdapter, with
 * ImageTextDetailPresenter loading data and calling back through the DetailImageTextView methods.
 * initEventAndData runs setup in a fixed order: intent data and the first presenter request, then
 * adapters and listeners, then loadData4. loadData4 shows a cached detail at once when one with
 * status 2 exists, and then asks the presenter for fresh data. The cache path, showProductDetail
 * and showRecommend each raise mHandleCount before showContentIfReady, so what is shown depends on
 * how many of these have run. A DetailScrollHelper links the list to the title widget, and a
 * LoadMoreHelper listener requests more reviews through the footer adapter.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import android.app.Activity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.m01.helper.cache.CommunityCache;
import com.velveria.oc.m01.view.base.Presenter;
import com.velveria.oc.m01.view.gui.detail.imagetext.DetailImageTextContract;
import com.velveria.oc.m01.view.gui.detail.imagetext.ImageTextDetailPresenter;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailAdapterFactory;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailAdapterHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailScrollHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.LoadMoreFooterAdapter;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.LoadMoreHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.velveria.oc.m01.view.widget.commuity.LiveStreamReserveWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import logging3.AppLogger;

import java.util.List;

@Deprecated
@Route(path = "/community/detail/imagetext")
public class DetailImageTextRecyclerViewActivity extends BaseRecyclerDetailActivity<ImageTextDetailPresenter> implements DetailImageTextContract.DetailImageTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(7707)
    public LiveStreamReserveWidget mLiveStreamReserveWidget;
    /**
     * Created in initEventAndData only after loadData4 has run, so it is still null if a cached
     * detail is shown during that call.
     */
    private DetailScrollHelper mSectionHelper;
    /**
     * Holds the load-more listener set in initEventAndData; onDestroy clears that listener.
     */
    private LoadMoreHelper mScrollTracker;
    @BindView(8814)
    public TitleImageTextWidget mTitleImageTextWidget;

    @Override
    public DetailAdapterHelper getAdapter() {
        // Exposes mCommentAdapter, the adapter that every callback in this class writes into.
        return this.mCommentAdapter;
    }

    @Override
    public void showOperations(List<OperationDetailRes> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5008109, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        LiveStreamReserveWidget liveStreamReserveWidget = this.mLiveStreamReserveWidget;
        if (liveStreamReserveWidget != null) {
            // The widget receives the list exactly as it arrived, before the empty check below.
            liveStreamReserveWidget.bindOperations(data, this.mProductId, false);
        }
        if (CollectionUtils.isListEmpty(data)) {
            return;
        }
        // Entries of style 15 hand their first operation to the adapter
        for (OperationDetailRes item : data) {
            if (item.getStyle() == 15 && !CollectionUtils.isListEmpty(item.getOperations())) {
                // The chosen operation is stamped with mProductId first. When several entries
                // qualify, setOperationData is called once for each, in list order.
                RecommedBean.OperationBean operations = item.getOperations().get(0);
                operations.setProductId(this.mProductId);
                this.mCommentAdapter.setOperationData(operations);
            }
        }
    }

    @Override
    public int getActivityType() {
        // This value is written to the debug log in showProductDetail; the article page returns 3.
        return 0;
    }

    @Override
    public TitleImageTextWidget getTitleBarWidget() {
        return this.mTitleImageTextWidget;
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008113, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Presenter p = this.presenter;
        // The local is held as Presenter, so it is cast back to call saveProductDetail with
        // mLastProduct and its own id.
        if (p != null) {
            ((ImageTextDetailPresenter) p).saveProductDetail(this.mLastProduct, this.mLastProduct.getId());
        }
    }

    @Override
    public void loadData4() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008105, new Class[0], Void.TYPE).isSupported || this.presenter == null || this.mLoadingView == null) {
            return;
        }
        // A cached detail is shown only when its status is 2. With any other status it is not
        // shown, but it still makes the third loadGroupDetail argument below true.
        this.mLastProduct = CommunityCache.getInstance().getDetail(this.mProductId);
        if (this.mLastProduct != null && this.mLastProduct.getStatus() == 2) {
            // Counts the cached detail here. showProductDetail and showRecommend below each add
            // one more, so this path adds three in total.
            this.mHandleCount++;
            List<RecommedBean> data = CommunityCache.getInstance().getRecommendList(this.mProductId);
            showProductDetail(this.mLastProduct);
            showRecommend(data);
        } else if (!NetworkUtils2.isNetworkConnected(this, false)) {
            this.mLoadingView.showError(0);
            return;
        }
        showCommentDialog(this.mProductId);
        // Both the cached path and the network path reach this call. The boolean tells the
        // presenter whether a cached detail was found.
        this.presenter.loadGroupDetail(this.mProductId, this, this.mLastProduct != null);
        // Recommendations are requested with a response object that carries only the product id.
        ProductDetailRes result = new ProductDetailRes();
        result.setId(this.mProductId);
        this.presenter.loadRecommendations(result);
    }

    @Override
    public ImageTextDetailPresenter createPresenter() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008101, new Class[0], ImageTextDetailPresenter.class);
        if (patchProxyResult.isSupported) {
            return (ImageTextDetailPresenter) patchProxyResult.result;
        }
        return new ImageTextDetailPresenter();
    }

    @Override
    public OperationPopup getOperationPopup() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008110, new Class[0], OperationPopup.class);
        if (patchProxyResult.isSupported) {
            return (OperationPopup) patchProxyResult.result;
        }
        return getOperationPopup2();
    }

    @Override
    public void showProductDetail(ProductDetailRes productDetailRes) {
        if (PatchProxy.proxy(new Object[]{productDetailRes}, this, changeQuickRedirect, false, 5008107, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("type " + getActivityType());
        // The title is bound with false here; the article page passes true.
        this.mTitleImageTextWidget.bind(productDetailRes, false);
        // Null when this runs from loadData4 inside initEventAndData, because the helper is
        // created afterwards; initEventAndData then binds it itself.
        if (this.mSectionHelper != null) {
            this.mSectionHelper.bind(this.mCommentAdapter, this.mTitleImageTextWidget);
        }
        updateBottomBar(productDetailRes);
        this.mCommentAdapter.bindData(productDetailRes, this.mHasInitReview);
        this.mHandleCount++;
        showContentIfReady();
        // The base implementation runs last, after the title, bottom bar and adapter already hold
        // the new detail.
        super.showProductDetail(productDetailRes);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008111, new Class[0], Void.TYPE).isSupported || this.presenter == null) {
            return;
        }
        // Requests only the group detail. loadData4, by contrast, also reads the cache and loads
        // recommendations.
        this.presenter.loadGroupDetail(this.mProductId, this, this.mLastProduct != null);
    }

    @Override
    public void getIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008106, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.getIntentData();
        if (this.presenter != null) {
            // A blank mArticleType is sent as the string "false", so "" becomes "false", while
            // "11" is sent unchanged.
            if (StringUtils2.isBlank(this.mArticleType)) {
                this.presenter.loadProductDetail("false");
            } else {
                this.presenter.loadProductDetail(this.mArticleType);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_detail_recylcerview;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initEventAndData();
        // Shown first; loadData4 may replace it at once with error 0 when nothing usable is cached
        // and there is no network.
        this.mLoadingView.showLoading();
        this.mDelegate.onStart();
        // loadData4 may call showProductDetail synchronously, and that writes to mCommentAdapter,
        // so intent data and adapter setup must come before it.
        getIntentData();
        setupAdapters();
        registerListeners();
        loadData4();
        // The RecyclerView gets mConcatAdapter only after loadData4, so any cached data is already
        // in the adapters when they attach.
        this.mRecyclerView.setAdapter(this.mConcatAdapter);
        DetailAdapterFactory adapterFactory = this.mCommentAdapter.getAdapterFactory();
        this.mSectionHelper = new DetailScrollHelper();
        this.mSectionHelper.setRecyclerView(this.mRecyclerView);
        this.mSectionHelper.setAdapterFactory(adapterFactory);
        // Bound here because any showProductDetail that ran during loadData4 found mSectionHelper
        // null.
        this.mSectionHelper.bind(this.mCommentAdapter, this.mTitleImageTextWidget);
        this.mScrollTracker = new LoadMoreHelper(this.mRecyclerView);
        this.mScrollTracker.setListener(new LoadMoreHelper.LoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008099, new Class[0], Void.TYPE).isSupported || DetailImageTextRecyclerViewActivity.this.mCommentAdapter == null || DetailImageTextRecyclerViewActivity.this.mCommentAdapter.getAdapterFactory() == null) {
                    return;
                }
                LoadMoreFooterAdapter footer = DetailImageTextRecyclerViewActivity.this.mCommentAdapter.getAdapterFactory().getFooterAdapter();
                // Skip while the footer is in state 1 or 3
                if (footer == null || footer.getLoadState() == 3 || footer.getLoadState() == 1) {
                    return;
                }
                // State 1 is set before the refresh, so scroll callbacks that arrive while it is
                // pending hit the check above and return.
                footer.setLoadState(1);
                if (DetailImageTextRecyclerViewActivity.this.mCommentAdapter != null) {
                    DetailImageTextRecyclerViewActivity.this.mCommentAdapter.refreshReviewList();
                }
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.mScrollTracker != null) {
            // The listener is detached before the base class tears the activity down.
            this.mScrollTracker.clearListener();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (this.mDelegate != null) {
            // The delegate is refreshed after the base resume has finished.
            this.mDelegate.refreshIfForeground();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.mDelegate != null) {
            // The delegate is told the page is hidden before the base onStop runs.
            this.mDelegate.notifyHidden();
        }
        super.onStop();
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008100, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        // Applied after the base setup, so these two calls decide the final status bar state.
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarLightMode(this);
    }

    @Override
    public void showRecommend(List<RecommedBean> recommendBeanList) {
        if (PatchProxy.proxy(new Object[]{recommendBeanList}, this, changeQuickRedirect, false, 5008108, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mHandleCount++;
        // The counter is raised and content checked even for an empty list or without privacy
        // consent. The list reaches the adapter only when it is non-empty and
        // PrivacyAgreementHelper reports agreement.
        showContentIfReady();
        boolean privacyAgreed = PrivacyAgreementHelper.isPrivacyAgreed();
        if (!CollectionUtils.isListEmpty(recommendBeanList) && privacyAgreed) {
            this.mCommentAdapter.setRecommendList(recommendBeanList);
        }
    }
}
