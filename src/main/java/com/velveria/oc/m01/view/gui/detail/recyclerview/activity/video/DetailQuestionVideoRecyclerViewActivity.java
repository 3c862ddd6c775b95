/*
 * Hosts the question video detail screen on top of the shared recycler detail activity, with
 * ImageTextDetailPresenter as its presenter. initEventAndData shows loading and fills the screen
 * from CommunityCache when a cached detail exists. It then asks the presenter for fresh detail and
 * recommendations, unless there is neither a cache entry nor a network. Results come back through
 * showProductDetail and showRecommend, which each bump mHandleCount before calling
 * showContentIfReady. Event bus subscribers close the screen and adjust the shown answer count,
 * and the lifecycle methods forward visibility to mDelegate and pause the shared video manager.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity.video;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.QuestionResult;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.m01.helper.cache.CommunityCache;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.gui.detail.imagetext.DetailImageTextContract;
import com.velveria.oc.m01.view.gui.detail.imagetext.ImageTextDetailPresenter;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.BaseRecyclerDetailActivity;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailAdapterFactory;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailAdapterHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailScrollHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailTopAdapter;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.velveria.oc.m01.view.widget.VideoSurfacePlotLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/qa/detail/quvideo")
public class DetailQuestionVideoRecyclerViewActivity extends BaseRecyclerDetailActivity<ImageTextDetailPresenter> implements DetailImageTextContract.DetailImageTextView{

    /**
     * Methods that call PatchProxy first skip their body when the result is supported, returning
     * the proxy's result where a value is expected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.title_image_text)
    TitleImageTextWidget mTitleImageTextWidget;

    /**
     * Set when a type 5 answer event lowers the count and reset in onPause, so at most one
     * decrement happens between pauses.
     */
    private boolean hasDecreasedAnswer;

    @Override
    public int getActivityType() {
        return 5;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_detail_recylcerview;
    }

    @Override
    public ImageTextDetailPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008160, new Class[0], ImageTextDetailPresenter.class);
        if (result.isSupported) {
            return (ImageTextDetailPresenter) result.result;
        }
        return new ImageTextDetailPresenter();
    }

    @Override
    public TitleImageTextWidget getTitleBarWidget() {
        return mTitleImageTextWidget;
    }

    private DetailScrollHelper helper;

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initEventAndData();
        mLoadingView.showLoading();
        mDelegate.onStart();
        getIntentData();
        // Adapters and listeners are set up before loadData4 because a cache hit pushes the detail
        // into mCommentAdapter right away.
        this.setupAdapters();
        this.registerListeners();
        this.loadData4();
        // The scroll helper takes the adapter factory of mCommentAdapter and is bound to the
        // recycler view, mCommentAdapter and the title widget.
        DetailAdapterFactory factory = this.mCommentAdapter.getAdapterFactory();
        this.helper = new DetailScrollHelper();
        this.helper.setRecyclerView(this.mRecyclerView);
        this.helper.setAdapterFactory(factory);
        this.helper.bind(this.mCommentAdapter, this.mTitleImageTextWidget);
        // mConcatAdapter is attached last, after data loading has started and the scroll helper is
        // in place.
        this.mRecyclerView.setAdapter(this.mConcatAdapter);
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refresh saves the last shown detail through the presenter under its own id, so
        // mLastProduct must already be set.
        if (this.presenter != null) {
            this.presenter.saveProductDetail(this.mLastProduct, this.mLastProduct.getId());
        }
    }

    @Override
    public void loadData4() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008159, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A cache hit counts once here, and showProductDetail and showRecommend each add one more,
        // so mHandleCount rises by three before any network result arrives.
        this.mLastProduct = CommunityCache.getInstance().getDetail(this.mProductId);
        if (this.mLastProduct != null) {
            ++this.mHandleCount;
            this.showProductDetail(this.mLastProduct);
            this.showRecommend(CommunityCache.getInstance().getRecommendList(this.mProductId));
        } else if (!NetworkUtils2.isNetworkConnected(this, false)) {
            this.mLoadingView.showError(0);
            return;
        }

        showCommentDialog(this.mProductId);
        // Runs on a cache hit and also on a miss with network; the last argument is true only when
        // cached data was found.
        this.presenter.loadGroupDetail(this.mProductId, this, this.mLastProduct != null);
        // Recommendations are requested with a bare ProductDetailRes that carries only the product
        // id.
        ProductDetailRes res = new ProductDetailRes();
        res.setId(this.mProductId);
        this.presenter.loadRecommendations(res);
    }

    @Override
    public void refreshHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008164, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.refreshHeader();
        // After the base header refresh, the question video player from the adapter factory is
        // asked to download its video, but only if that layout exists.
        VideoSurfacePlotLayout helper = mCommentAdapter.getAdapterFactory().getQuestionVideoLayout();
        if (helper != null) {
            helper.gsyVideoPlayer.clickDownLoadVideo();
        }
    }

    @Override
    public void showRecommend(List<RecommedBean> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5008158, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The count rises even for a null or empty list, so an empty result still counts as one
        // finished load; only a non-empty list reaches the adapter.
        ++this.mHandleCount;
        this.showContentIfReady();
        if (!CollectionUtils.isListEmpty(result)) {
            this.mCommentAdapter.setRecommendList(result);
        }
    }

    @Override
    public void showProductDetail(ProductDetailRes product) {
        if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 5008157, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mTitleImageTextWidget.bind(product, false);
        // For id 42 the share link is CLUB_QUESTION_PREFIX followed by 42.html.
        String shareUrl =  H5UrlPaths.CLUB_QUESTION_PREFIX + product.getId() + ".html";
        this.getOperationPopup2().setPageId(String.valueOf(40000009));
        this.getOperationPopup2().setShareUrl(shareUrl);
        this.getOperationPopup2().bindProductDetail(product);
        updateBottomBar(product);
        mCommentAdapter.bindData(product, this.mHasInitReview);
        // Counted only after the title, popup, bottom bar and adapter have been bound.
        ++this.mHandleCount;
        this.showContentIfReady();
        super.showProductDetail(product);
        // These run after super.showProductDetail, so the bottom bar and collect button end up
        // hidden whatever the base method set.
        mDetailBottomBarLayout.setVisibility(View.GONE);
        mTitleImageTextWidget.setCollectVisible(View.GONE);
        String currentAccountId = UserManager.getInstance().getUserPreferences().getAccountId();
        // The more button shows only when the author's account id equals the signed-in account id;
        // TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(product.getUserInfoVo().getAccountId(), currentAccountId)) {
            mTitleImageTextWidget.setMoreVisible(View.VISIBLE);
        } else {
            mTitleImageTextWidget.setMoreVisible(View.GONE);
        }
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008162, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reloads only the group detail, not the recommendations, with the same cache flag that
        // loadData4 uses.
        if (this.presenter != null) {
            this.presenter.loadGroupDetail(this.mProductId, this, this.mLastProduct != null);
        }
    }

    @Override
    public void showOperations(List<OperationDetailRes> result) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public OperationPopup getOperationPopup() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008161, new Class[0], OperationPopup.class);
        if (result.isSupported) {
            return (OperationPopup) result.result;
        }
        // Returns the popup held by the base class through getOperationPopup2.
        return getOperationPopup2();
    }

    @Override
    public DetailAdapterHelper getAdapter() {
        return mCommentAdapter;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Clearing the flag here allows one more answer decrement after the screen comes back.
        hasDecreasedAnswer = false;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008155, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (mDelegate != null) {
            mDelegate.refreshIfForeground();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008156, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mDelegate != null) {
            mDelegate.notifyHidden();
        }
        // Pauses the shared GSY video playback before the base onStop, after the delegate has been
        // told the screen is hidden.
        GSYVideoManager.onPause();
        super.onStop();
    }



    @Subscriber(tag = "BACK_QU_DETAIL")
    public void syncBack(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5008166, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any BACK_QU_DETAIL event closes this screen; the title is not used.
        finish();

    }

    @Subscriber(tag = "success_question")
    public void syscReplyQuestion(QuestionResult questionResult) {
        if (PatchProxy.proxy(new Object[]{questionResult}, this, changeQuickRedirect, false, 5008165, new Class[]{QuestionResult.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailTopAdapter adapter = null;
        // Nothing happens unless both the adapter helper and its top adapter exist.
        if(this.getAdapter() != null && this.getAdapter().getAdapterFactory().getTopAdapter() != null){
            adapter = this.getAdapter().getAdapterFactory().getTopAdapter();
        }
        if(adapter != null) {
            int type = questionResult.getType();
            List<ProductDetailRes> productDetailRes = new ArrayList<>();
            // Type 2 adds one answer, type 5 removes one and type 6 keeps the count, while other
            // types do nothing. Each handled type sends mProductDetail to the top adapter in a
            // one-item list.
            switch (type) {
                case 2:
                    if(mProductDetail != null){
                        mProductDetail.setAnswerSum(mProductDetail.getAnswerSum() + 1);
                    }
                    productDetailRes.add(mProductDetail);
                    adapter.updateQuestionItems(productDetailRes);
                    break;
                case 5:
                    // the answer count is only decreased once per resume
                    if(hasDecreasedAnswer){
                        return;
                    }
                    hasDecreasedAnswer = true;
                    if(mProductDetail != null){
                        mProductDetail.setAnswerSum(mProductDetail.getAnswerSum() - 1);
                    }
                    productDetailRes.add(mProductDetail);
                    adapter.updateQuestionItems(productDetailRes);
                    break;
                case 6:
                    if(mProductDetail != null){
                        mProductDetail.setAnswerSum(mProductDetail.getAnswerSum());
                    }
                    productDetailRes.add(mProductDetail);
                    adapter.updateQuestionItems(productDetailRes);
                    break;
            }
        }
    }
}
