/*
 * Shows a published user post on a RecyclerView detail screen, filled first from CommunityCache
 * and then through the presenter. initEventAndData reads intent data, builds adapters, registers
 * listeners and runs loadData4. It then attaches the concatenated adapter, and only after that
 * creates the DetailScrollHelper. loadData4 shows the cached detail and recommendations when they
 * exist. If there is no cache and no network, it stops on an error view; otherwise it asks the
 * presenter for the group detail and recommendations. The view methods showProductDetail,
 * showRecommend and showOperations put results on screen. The first two, like a cache hit in
 * loadData4, advance mHandleCount before showContentIfReady runs.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.requestbody.DetailVoteReq;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.helper.cache.CommunityCache;
import com.velveria.oc.m01.view.gui.detail.DetailViewUtils;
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

import java.util.List;

import logging3.AppLogger;

import org.simple.eventbus.Subscriber;

@Deprecated
@Route(path = "/community/detail/ugc_article")
public class DetailUgcRecyclerViewActivity extends BaseRecyclerDetailActivity<ImageTextDetailPresenter> implements DetailImageTextContract.DetailImageTextView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created at the end of initEventAndData, after loadData4. It is therefore still null during a
     * cache-hit showProductDetail on the first load, and the scroll listener is bound only on
     * later calls.
     */
    private DetailScrollHelper listAdapter;

    @BindView(R.id.live_reserve_widget)
    public LiveStreamReserveWidget mLiveStreamReserveWidget;

    @BindView(R.id.title_image_text)
    public TitleImageTextWidget mTitleImageTextWidget;

    /**
     * When the input gains focus, the window switches to adjust-resize. Losing focus leaves
     * the mode as it is.
     */
    private void onSoftInputFocusChanged(View v, boolean hasFocus) {
        if (!PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5008151, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported && hasFocus) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public DetailAdapterHelper getAdapter() {
        return mCommentAdapter;
    }

    @Override
    public void showOperations(List<OperationDetailRes> operationDetailResList) {
        if (!PatchProxy.proxy(new Object[]{operationDetailResList}, this, changeQuickRedirect, false, 5008146, new Class[]{List.class}, Void.TYPE).isSupported) {
            // The reserve widget gets the full list; the adapter only gets style-15 entries below.
            if (this.mLiveStreamReserveWidget != null) {
                this.mLiveStreamReserveWidget.bindOperations(operationDetailResList, this.mProductId, false);
            }
            if (!CollectionUtils.isListEmpty(operationDetailResList)) {
                for (OperationDetailRes operationDetailRes : operationDetailResList) {
                    // For each entry with style 15 and at least one operation, its first operation
                    // is tagged with this product id and handed to the adapter. When several
                    // entries match, the last one wins.
                    if (operationDetailRes.getStyle() == 15 && !CollectionUtils.isListEmpty(operationDetailRes.getOperations())) {
                        RecommedBean.OperationBean operationBean = operationDetailRes.getOperations().get(0);
                        operationBean.setProductId(this.mProductId);
                        this.mCommentAdapter.setOperationData(operationBean);
                    }
                }
            }
        }
    }

    @Override
    public int getActivityType() {
        return 4;
    }

    @Override
    public TitleImageTextWidget getTitleBarWidget() {
        return this.mTitleImageTextWidget;
    }

    @Override
    public void onRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008139, new Class[0], Void.TYPE).isSupported && this.presenter != null) {
            // Refresh passes mLastProduct, the detail read from the cache in loadData4, and its
            // own id to saveProductDetail.
            this.presenter.saveProductDetail(this.mLastProduct, this.mLastProduct.getId());
        }
    }

    @Override
    public void loadData4() {
        boolean flag = false;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008142, new Class[0], Void.TYPE).isSupported && presenter != null && mLoadingView != null) {
            this.mLastProduct = CommunityCache.getInstance().getDetail(this.mProductId);
            if (mLastProduct != null) {
                // A cache hit raises mHandleCount by three: once here, once in showProductDetail
                // and once in showRecommend.
                mHandleCount++;
                // When vote is 1, the detail is fetched from the cache again and its graphic list
                // is filtered in place by isVoteGraphic before display. Otherwise mLastProduct is
                // shown as is.
                if (mLastProduct.getVote() == 1) {
                    ProductDetailRes productDetailRes = CommunityCache.getInstance().getDetail(this.mProductId);
                    productDetailRes.getGraphicDetails().removeIf(DetailViewUtils::isVoteGraphic);
                    this.showProductDetail(productDetailRes);
                } else {
                    this.showProductDetail(this.mLastProduct);
                }
                this.showRecommend(CommunityCache.getInstance().getRecommendList(this.mProductId));
            } else if (!NetworkUtils2.isNetworkConnected(this, false)) {
                mLoadingView.showError(0);
                return;
            }
            showCommentDialog(this.mProductId);
            // flag is never reassigned, so the last argument is simply whether a cached detail was
            // found.
            this.presenter.loadGroupDetail(this.mProductId, this, mLastProduct != null ? true : flag);
            // Recommendations are queried with a bare ProductDetailRes that carries only the id.
            ProductDetailRes recommendQuery = new ProductDetailRes();
            recommendQuery.setId(this.mProductId);
            this.presenter.loadRecommendations(recommendQuery);
        }
    }

    @Override
    public ImageTextDetailPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008136, new Class[0], ImageTextDetailPresenter.class);
        return proxy.isSupported ? (ImageTextDetailPresenter) proxy.result : new ImageTextDetailPresenter();
    }

    @Override
    public OperationPopup getOperationPopup() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008147, new Class[0], OperationPopup.class);
        // Falls back to getOperationPopup2, which onKeyDown also uses directly.
        return proxy.isSupported ? (OperationPopup) proxy.result : getOperationPopup2();
    }

    @Override
    public void showProductDetail(ProductDetailRes productRes) {
        if (!PatchProxy.proxy(new Object[]{productRes}, this, changeQuickRedirect, false, 5008144, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            AppLogger.debugFormat("type " + getActivityType());
            this.mProductDetail = productRes;
            // Activity type 4 is stamped on the detail before it reaches the widgets and the
            // adapter.
            productRes.setActivityType(getActivityType());
            // The review list, when it already exists, takes the post's type.
            if (this.mCommentAdapter.getReviewList() != null) {
                mCommentAdapter.getReviewList().setType(productRes.getType());
            }
            this.mTitleImageTextWidget.bind(productRes, true);
            if (this.listAdapter != null) {
                this.listAdapter.bindScrollListener(this.mCommentAdapter, this.mTitleImageTextWidget, true);
            }
            this.updateBottomBar(productRes);
            this.mCommentAdapter.bindData(productRes, mHasInitReview);
            mHandleCount++;
            showContentIfReady();
            // The base implementation runs last, after this screen's widgets are bound and the
            // counter has moved.
            super.showProductDetail(productRes);
        }
    }

    @Subscriber(tag = "event_detail_click_vote")
    public void clickVote(DetailVoteReq voteReq) {
        if (!PatchProxy.proxy(new Object[]{voteReq}, this, changeQuickRedirect, false, 5008150, new Class[]{DetailVoteReq.class}, Void.TYPE).isSupported) {
            AppLogger.debug("详情投票", "点击投票");
            // Votes are ignored until a presenter exists. They act on the current mProductDetail,
            // which showProductDetail sets.
            if (presenter != null && voteReq != null) {
                presenter.voteDetail(voteReq, this.mProductDetail);
            }
        }
    }

    @Override
    public void loadData() {
        boolean flag = false;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008148, new Class[0], Void.TYPE).isSupported && presenter != null) {
            // Unlike loadData4, this requests only the group detail, with no cache read and no
            // recommendations.
            this.presenter.loadGroupDetail(this.mProductId, this, mLastProduct != null ? true : flag);
        }
    }

    @Override
    public void getIntentData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008143, new Class[0], Void.TYPE).isSupported) {
            super.getIntentData();
            if (this.presenter != null) {
                // A blank article type is sent as the string false.
                if (StringUtils2.isBlank(this.mArticleType)) {
                    this.presenter.loadProductDetail("false");
                } else {
                    this.presenter.loadProductDetail(this.mArticleType);
                }
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_detail_pgc_recylcerview;
    }

    @Override
    public void initEventAndData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008138, new Class[0], Void.TYPE).isSupported) {
            super.initEventAndData();
            // The loading view shows before any data arrives. loadData4 may replace it with the
            // error view when offline with no cache.
            mLoadingView.showLoading();
            mDelegate.onStart();
            // Intent data is read before setupAdapters, and the adapters exist before loadData4
            // binds cached data into mCommentAdapter.
            getIntentData();
            setupAdapters();
            registerListeners();
            loadData4();
            mRecyclerView.setAdapter(mConcatAdapter);
            // The scroll helper takes the same adapter factory as the comment adapter.
            DetailAdapterFactory factory = this.mCommentAdapter.getAdapterFactory();
            this.listAdapter = new DetailScrollHelper();
            listAdapter.setRecyclerView(mRecyclerView);
            listAdapter.setAdapterFactory(factory);
            mEdContent.setOnFocusChangeListener((v, hasFocus) -> {
                onSoftInputFocusChanged(v, hasFocus);
            });
            // Top padding equals the status bar height, so the title widget starts below it.
            mTitleImageTextWidget.setTopPadding(StatusBarUtils.getStatusBarHeight(this));
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5008149, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Back first closes an open more-popup and consumes the key. Failing that, leaving
        // full-screen video returns false; otherwise the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DetailViewUtils.dismissMorePopup(getOperationPopup2())) {
                return true;
            }
            if (GSYVideoManager.backFromWindowFull(this)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008140, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            if (this.mDelegate != null) {
                this.mDelegate.refreshIfForeground();
            }
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008141, new Class[0], Void.TYPE).isSupported) {
            if (this.mDelegate != null) {
                // The delegate is told the screen is hidden and video is paused before the base
                // onStop runs.
                this.mDelegate.notifyHidden();
            }
            GSYVideoManager.onPause();
            super.onStop();
        }
    }

    @Override
    public void setStatusBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008137, new Class[0], Void.TYPE).isSupported) {
            // Dark status bar text on a white status bar, with fitsSystemWindows set.
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        }
    }

    @Override
    public void showRecommend(List<RecommedBean> beans) {
        if (!PatchProxy.proxy(new Object[]{beans}, this, changeQuickRedirect, false, 5008145, new Class[]{List.class}, Void.TYPE).isSupported) {
            // The counter moves even for an empty list, so an empty recommendation result still
            // counts toward showing content. Only a non-empty list reaches the adapter.
            mHandleCount++;
            showContentIfReady();
            if (!CollectionUtils.isListEmpty(beans)) {
                this.mCommentAdapter.setRecommendList(beans);
            }
        }
    }
}
