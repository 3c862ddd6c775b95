/*
 * Shows an article detail page in a RecyclerView, sharing ImageTextDetailPresenter and the base
 * activity with the image-text page but with its own layout, title binding and status bar styling.
 * loadData4 shows any cached detail at once, whatever its status, and then picks the request by
 * article type. showProductDetail records the detail, tags it with activity type 3 and links the
 * scroll helper to the title widget. mHandleCount is raised by the cache path and by each detail
 * and recommendation callback before showContentIfReady. onStop also pauses GSYVideoManager
 * playback.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import android.app.Activity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.helper.cache.CommunityCache;
import com.velveria.oc.m01.view.base.Presenter;
import com.velveria.oc.m01.view.gui.detail.imagetext.DetailImageTextContract;
import com.velveria.oc.m01.view.gui.detail.imagetext.ImageTextDetailPresenter;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailAdapterFactory;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailAdapterHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailScrollHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.velveria.oc.m01.view.widget.commuity.LiveStreamReserveWidget;
import com.gyf.immersionbar.ImmersionBar;
import com.prilania.android.util.android.StatusBarUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import logging3.AppLogger;

import java.util.List;

@Deprecated
@Route(path = "/community/detail/article")
public class DetailPgcRecyclerViewActivity extends BaseRecyclerDetailActivity<ImageTextDetailPresenter> implements DetailImageTextContract.DetailImageTextView {
    public static boolean sIsPgcFlag = false;
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(7707)
    public LiveStreamReserveWidget mLiveStreamReserveWidget;
    /**
     * Created in initEventAndData after loadData4 has run. On this page it is linked to the title
     * only from showProductDetail.
     */
    private DetailScrollHelper mSectionHelper;
    @BindView(8814)
    public TitleImageTextWidget mTitleImageTextWidget;

    @Override
    public DetailAdapterHelper getAdapter() {
        return this.mCommentAdapter;
    }

    @Override
    public void showOperations(List<OperationDetailRes> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5008125, new Class[]{List.class}, Void.TYPE).isSupported) {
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
        // showProductDetail writes this value into each detail it shows and also logs it.
        return 3;
    }

    @Override
    public TitleImageTextWidget getTitleBarWidget() {
        return this.mTitleImageTextWidget;
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008118, new Class[0], Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008121, new Class[0], Void.TYPE).isSupported || this.presenter == null || this.mLoadingView == null) {
            return;
        }
        this.mLastProduct = CommunityCache.getInstance().getDetail(this.mProductId);
        // Any cached detail is shown with no status check; the image-text page requires status 2.
        // This path raises mHandleCount three times in all.
        if (this.mLastProduct != null) {
            this.mHandleCount++;
            List<RecommedBean> data = CommunityCache.getInstance().getRecommendList(this.mProductId);
            showProductDetail(this.mLastProduct);
            showRecommend(data);
        } else if (!NetworkUtils2.isNetworkConnected(this, false)) {
            this.mLoadingView.showError(0);
            return;
        }
        showCommentDialog(this.mProductId);
        // Article type "11" is loaded through a separate request
        if ("11".equals(this.mArticleType)) {
            this.presenter.loadRecommend(this.mProductId, this);
        } else {
            // The third argument tells the presenter whether a cached detail was found.
            this.presenter.loadGroupDetail(this.mProductId, this, this.mLastProduct != null);
        }
        // Recommendations are requested for every article type, with a response object carrying
        // only the id.
        ProductDetailRes result = new ProductDetailRes();
        result.setId(this.mProductId);
        this.presenter.loadRecommendations(result);
    }

    @Override
    public ImageTextDetailPresenter createPresenter() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008116, new Class[0], ImageTextDetailPresenter.class);
        if (patchProxyResult.isSupported) {
            return (ImageTextDetailPresenter) patchProxyResult.result;
        }
        return new ImageTextDetailPresenter();
    }

    @Override
    public OperationPopup getOperationPopup() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008126, new Class[0], OperationPopup.class);
        if (patchProxyResult.isSupported) {
            return (OperationPopup) patchProxyResult.result;
        }
        return getOperationPopup2();
    }

    @Override
    public void showProductDetail(ProductDetailRes productDetailRes) {
        if (PatchProxy.proxy(new Object[]{productDetailRes}, this, changeQuickRedirect, false, 5008123, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("type " + getActivityType());
        // Kept in mProductDetail and tagged with type 3 before the title, bottom bar and adapter
        // read it.
        this.mProductDetail = productDetailRes;
        productDetailRes.setActivityType(getActivityType());
        if (this.mSectionHelper != null) {
            // Skipped while mSectionHelper is null, which is the case when loadData4 shows a
            // cached detail during initEventAndData.
            this.mSectionHelper.bindScrollListener(this.mCommentAdapter, this.mTitleImageTextWidget, true);
        }
        // The title is bound after the scroll listener, with true where the image-text page passes
        // false.
        this.mTitleImageTextWidget.bind(productDetailRes, true);
        updateBottomBar(productDetailRes);
        this.mCommentAdapter.bindData(productDetailRes, this.mHasInitReview);
        this.mHandleCount++;
        showContentIfReady();
        super.showProductDetail(productDetailRes);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008127, new Class[0], Void.TYPE).isSupported || this.presenter == null) {
            return;
        }
        this.presenter.loadGroupDetail(this.mProductId, this, this.mLastProduct != null);
    }

    @Override
    public void getIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.getIntentData();
        // A blank mArticleType is sent as "false", so "" becomes "false", while "11" is sent
        // unchanged.
        if (StringUtils2.isBlank(this.mArticleType)) {
            this.presenter.loadProductDetail("false");
        } else {
            this.presenter.loadProductDetail(this.mArticleType);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_detail_pgc_recylcerview;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initEventAndData();
        this.mLoadingView.showLoading();
        this.mDelegate.onStart();
        getIntentData();
        setupAdapters();
        registerListeners();
        // loadData4 runs before the scroll helper exists. This page sets no load-more listener.
        loadData4();
        this.mRecyclerView.setAdapter(this.mConcatAdapter);
        DetailAdapterFactory adapterFactory = this.mCommentAdapter.getAdapterFactory();
        this.mSectionHelper = new DetailScrollHelper();
        this.mSectionHelper.setRecyclerView(this.mRecyclerView);
        this.mSectionHelper.setAdapterFactory(adapterFactory);
        // The title widget is padded by the status bar height, read from this activity at runtime.
        this.mTitleImageTextWidget.setTopPadding(StatusBarUtils.getStatusBarHeight(this));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The delegate is refreshed after the base resume has finished.
        if (this.mDelegate != null) {
            this.mDelegate.refreshIfForeground();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008120, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.mDelegate != null) {
            this.mDelegate.notifyHidden();
        }
        // Pauses the shared GSYVideoManager player after the delegate is notified and before the
        // base onStop.
        GSYVideoManager.onPause();
        super.onStop();
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base setStatusBar is not called here. ImmersionBar alone sets a white bar with dark
        // icons and fitsSystemWindows.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    @Override
    public void showRecommend(List<RecommedBean> recommendBeanList) {
        if (PatchProxy.proxy(new Object[]{recommendBeanList}, this, changeQuickRedirect, false, 5008124, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mHandleCount++;
        showContentIfReady();
        // The counter is raised and content checked before the empty check. There is no privacy
        // check here, so any non-empty list reaches the adapter.
        if (CollectionUtils.isListEmpty(recommendBeanList)) {
            return;
        }
        this.mCommentAdapter.setRecommendList(recommendBeanList);
    }
}
