/*
 * Base Android screen for product detail pages that show an article with a comment list in one
 * RecyclerView and a bottom bar for likes, comments and sharing; subclasses supply the title bar,
 * the activity type and the loading calls (loadData4, onRefresh). initEventAndData creates the
 * adapter helper, sync handler and delegate, getIntentData reads the product id, and setupAdapters
 * and registerListeners then wire the concat adapter, bottom bar, keyboard listener and share
 * listener, all of which onDestroy undoes. Loaded data arrives through showProductDetail, which
 * stores mProductDetail, publishes it to shared singletons and the event bus, and schedules a
 * reload before the first image's signed URL expires. The loading view shows content only after
 * mHandleCount reaches 3. Event-bus subscribers react to state sync, login, closing the comment
 * page, upload success and tourist changes. Most methods start with a PatchProxy check that skips
 * the body when the redirect reports the call as handled.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.data.bean.EventCollectBean;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.load.glide.OssTokenManager;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.util.ChildAttachWaiter;
import com.velveria.oc.m01.business.community.util.ProductUrlUtils;
import com.velveria.oc.m01.business.community.util.TrackerUtils;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.video.businessutils.ProductModelMapper;
import com.velveria.oc.video.businessutils.TimerManager;
import com.velveria.oc.m01.common.view.watermarker.AccountWatermark;
import com.velveria.oc.sharing.helper.ShareHelper;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.CommentBottomBean;
import com.velveria.oc.m01.model.command.CollectFavorCommandImpl;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.bean.ShareChannel;
import com.velveria.oc.m01.share.entry.share.result.ShareResultHandler;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.Presenter;
import com.velveria.oc.m01.view.gui.adapter.EmptyCommentAdapter;
import com.velveria.oc.m01.view.gui.detail.DetailViewUtils;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailAdapterHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.LoadMoreFooterAdapter;
import com.velveria.oc.m01.view.gui.detail.recyclerview.delegate.DetailActivityDelegate;
import com.velveria.oc.m01.view.gui.detail.recyclerview.delegate.DetailSyncHandler;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TouristWidget;
import com.velveria.oc.m01.view.gui.detail.view.DetailVideoTopWidget;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker;
import com.velveria.oc.m01.view.gui.send.review.ReviewSendHelper;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.ReviewListRecyclerview;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.velveria.oc.m01.view.widget.emoji.EmoticonInputManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.img.ImgDataManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.HashMap;
import java.util.Map;

import keyboard.LayoutChangeListener;

import kotlin.Unit;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Generic over the presenter type handed to BaseActivity; the interfaces make this screen the
 * target of emoji-panel, bottom-bar send and React Native back-button callbacks.
 */
public abstract class BaseRecyclerDetailActivity<T extends Presenter> extends BaseActivity<T>
        implements DetailActivityView, EmoticonInputManager.EmojiLayoutShowCallBack,
        DetailBottomBarLayout.SendOperationCallback, DefaultHardwareBackBtnHandler {

    /**
     * Passed into each PatchProxy.proxy call in this class; when the returned result has
     * isSupported set, the calling method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.rootView)
    public RelativeLayout mRootView;

    @BindView(R.id.detailBottomBarLayout)
    public DetailBottomBarLayout mDetailBottomBarLayout;

    @BindView(R.id.edContent)
    public EditText mEdContent;

    /**
     * Holds the article content; initEventAndData shows it only when the privacy agreement is
     * accepted, otherwise mTouristWidget takes its place.
     */
    @BindView(R.id.ll_root_View)
    public LinearLayout mLlRootView;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Starts in a loading state; showContentIfReady, showToast and onRetryClick move it between
     * content, error and loading.
     */
    @BindView(R.id.loadingView)
    public LoadingView mLoadingView;

    /**
     * Package-private and handed to the bottom bar in setupAdapters together with the review list.
     */
    @BindView(R.id.fragment_review)
    FrameLayout mFragmentReview;

    @BindView(R.id.ll_tourist_root)
    public TouristWidget mTouristWidget;

    /**
     * 请在具体的子Activity中根据需要赋值
     */
    private DetailVideoTopWidget mVideoTopWidget;

    /**
     * 普通播放器
     * 请在具体的子Activity中根据需要赋值
     */
    public SampleCoverVideo mVideoPlayer;

    /**
     * 已完成的加载次数，达到3次后显示内容
     */
    public int mHandleCount = 0;

    /**
     * 当前评论列表
     */
    public DetailAdapterHelper mCommentAdapter;

    /**
     * 文章id
     */
    public String mProductId;

    /**
     * Taken from the intent extra "parameter2" in getIntentData.
     */
    public String mArticleType;

    /**
     * Null until showProductDetail runs, and most handlers return early while it is null;
     * setCollect writes the collect flag straight into it.
     */
    public ProductDetailRes mProductDetail;

    /**
     * 最后一次的后台数据
     */
    public ProductDetailRes mLastProduct;

    /**
     * Built by the adapter helper in setupAdapters; updateBottomBar removes the comment-related
     * child adapters from it when comments are limited.
     */
    public ConcatAdapter mConcatAdapter;

    /**
     * Created with this activity in initEventAndData.
     */
    public DetailActivityDelegate mDelegate;

    /**
     * 状态同步
     */
    public DetailSyncHandler mSyncDelegate;

    /**
     * 监听键盘显示状态或键盘高度变化
     */
    private LayoutChangeListener mGlobalLayoutListener;

    /**
     * 打开评论前是否正在播放
     */
    public boolean mWasPlaying;

    /**
     * 是否已经初始化评论
     */
    public boolean mHasInitReview;

    /**
     * Expiry time in epoch milliseconds of the first image's signed URL, set by scheduleBosSign; 0
     * means no expiry is known, which disables both the timer and the reload check in onResume.
     */
    private long mEndTimeMillis = 0L;

    /**
     * From the intent extra "stid"; copied into RecommendTrackHelper.stid and posted with the
     * product id when the screen is destroyed.
     */
    public String mStid;

    /**
     * May return null; every caller in this class checks before using it.
     */
    public abstract TitleImageTextWidget getTitleBarWidget();

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The helpers are created here, before any other setup, because setupAdapters,
        // refreshCommentState and syncState all read them.
        super.initEventAndData();
        mCommentAdapter = new DetailAdapterHelper(this);
        mSyncDelegate = new DetailSyncHandler(this);
        mDelegate = new DetailActivityDelegate(this);
        // Without an accepted privacy agreement only the tourist widget is visible, and
        // changerTourist can later show the privacy dialog.
        if (PrivacyAgreementHelper.isPrivacyAgreed()) {
            mLlRootView.setVisibility(View.VISIBLE);
            mTouristWidget.setVisibility(View.GONE);
        } else {
            mLlRootView.setVisibility(View.GONE);
            mTouristWidget.setVisibility(View.VISIBLE);
        }
        // The browse report is handed to ChildAttachWaiter with the recycler view rather than sent
        // immediately; by the time it runs, mProductDetail may or may not be loaded.
        new ChildAttachWaiter().whenAttached(mRecyclerView,()-> reportArticleBrowse());
        initTitleBarListener();
    }

    /**
     * Installs one listener on the title bar, if there is one: back finishes the screen, collect
     * toggles the favourite through a command, and more opens the operation popup.
     */
    private void initTitleBarListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getTitleBarWidget() != null) {
            getTitleBarWidget().setTitleBarListener(new TitleImageTextWidget.TitleBarListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onBack() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008059, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    finish();
                }

                @Override
                public void onCollect() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008061, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // A collect tap before the detail has loaded is ignored.
                    if (mProductDetail == null) {
                        return;
                    }
                    CollectFavorCommandImpl collectFavorCommandImpl = new CollectFavorCommandImpl();
                    EventCollectBean data = new EventCollectBean();
                    // The event carries the state before the tap; on success the local state
                    // becomes its negation, so a collected item (true) becomes uncollected
                    // (false).
                    data.setCollect(mProductDetail.isCollect());
                    data.setProductId(mProductDetail.getId());
                    data.setContent_type(String.valueOf(mProductDetail.getType()));
                    RecommendTrackHelper.trackCollect(data);
                    // On failure the callback does nothing, so the detail and the title bar keep
                    // their old collect state.
                    collectFavorCommandImpl.toggleCollect(data, new ResponseCallbacks.ObjectCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onFailure(BaseResponse<Object> response) {
                        }

                        @Override
                        public void onSuccess(BaseResponse<Object> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5008058, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            updateCollectState(BaseRecyclerDetailActivity.this, !mProductDetail.isCollect());
                        }
                    });
                }

                @Override
                public void onMore() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008060, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    RecommendTrackHelper.trackCommunityEventSeven();
                    RecommendTrackHelper.trackMoreClick();
                    // The same popup object is configured on every tap; its collect callback
                    // applies the value it reports directly instead of flipping the current one.
                    getOperationPopup().setShowCollect(true);
                    getOperationPopup().bindProductDetail(mProductDetail);
                    getOperationPopup().setCollectCallback(collect -> applyCollect(collect));

                    // A RuntimeException from show4 is printed and swallowed, so the tap then
                    // shows nothing.
                    try {
                        getOperationPopup().show4();
                    } catch (RuntimeException iex) {
                        iex.printStackTrace();
                    }
                }

                private void applyCollect(boolean isCollect) {
                    if (PatchProxy.proxy(new Object[]{Byte.valueOf(isCollect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008062, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    updateCollectState(BaseRecyclerDetailActivity.this, isCollect);
                }
            });
        }
    }

    /**
     * Static bridge that lets the anonymous listener classes reach the private setCollect of the
     * outer activity.
     */
    static void updateCollectState(final BaseRecyclerDetailActivity activity, final boolean isCollect) {
        activity.setCollect(isCollect);
    }

    /**
     * Keeps the model and the title bar icon in step; it writes into mProductDetail without a null
     * check, so that field must already be set.
     */
    private void setCollect(boolean isCollect) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isCollect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008072, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mProductDetail.setCollect(isCollect);
        if (getTitleBarWidget() != null) {
            getTitleBarWidget().setCollect(isCollect);
        }
    }

    /**
     * Does not display msg; only when no backend data has ever arrived (mLastProduct null) does it
     * switch the loading view to its error state with code 2, and a later failure after a
     * successful load leaves the page as it is.
     */
    @Override
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5008083, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mLastProduct == null) {
            if (mLoadingView != null) {
                mLoadingView.showErrorByCode(2);
            }
        }
    }

    /**
     * 加载次数达到3次后显示内容
     */
    public void showContentIfReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008073, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("handleShowContent mHandleCount " + mHandleCount);
        // Each finished load step raises the count by one: after a retry resets it to 0, the first
        // and second steps leave the loading view up and the third (count 3) shows the content;
        // further steps keep calling showContent.
        if (mHandleCount >= 3) {
            if (mLoadingView != null) {
                mLoadingView.showContent();
            }
        }
    }

    @Override
    public DetailVideoTopWidget getVideoTopWidget() {
        // Null unless a subclass has called setVideoTopWidget.
        return mVideoTopWidget;
    }

    public SampleCoverVideo getVideoPlayer() {
        return mVideoPlayer;
    }

    /**
     * The emoji picker callbacks come from the EmoticonInputManager singleton, so the foreground
     * check keeps a covered detail screen from changing its own bar.
     */
    @Override
    public void onPickerHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008080, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mDetailBottomBarLayout != null && isForeground()) {
            mDetailBottomBarLayout.setCommentLayoutHidden(false);
        }
    }

    @Override
    public void onPickerShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mDetailBottomBarLayout != null && isForeground()) {
            mDetailBottomBarLayout.setCommentLayoutHidden(true);
        }
    }

    /**
     * Requires mCommentAdapter from initEventAndData and mProductId from getIntentData to be set
     * before it runs, because the product id and activity type are given to the helper before the
     * concat adapter is built.
     */
    public void setupAdapters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mCommentAdapter.setProductId(mProductId);
        mCommentAdapter.setAdapterType(getActivityType());
        mConcatAdapter = mCommentAdapter.createConcatAdapter();
        // The review list and its load-more footer are linked to the bottom bar only when the bar
        // is bound; otherwise only the concat adapter and the retry listener are set up.
        if (mDetailBottomBarLayout != null) {
            mCommentAdapter.setBottomBarLayout(mDetailBottomBarLayout);
            mDetailBottomBarLayout.setFrameLayout(mFragmentReview);
            ReviewListRecyclerview recyclerview = mCommentAdapter.getReviewList();
            if (recyclerview != null) {
                mDetailBottomBarLayout.setRecyclerView(recyclerview);
                recyclerview.setLoadMoreAdapter(mCommentAdapter.getAdapterFactory().getFooterAdapter());
            }
        }
        mLoadingView.setOnRetryClickListener(view -> onRetryClick(view));
    }

    /**
     * The click is reported to tracking before the PatchProxy check, so it is counted even when
     * the body is redirected.
     */
    private void onRetryClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5008096, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resetting to 0 makes the page wait for three fresh load steps before content is shown
        // again.
        mHandleCount = 0;
        mLoadingView.showLoading();
        loadData4();
    }

    /**
     * Each registration here has a matching removal in onDestroy: the global layout listener, the
     * emoji callback and the share listener.
     */
    public void registerListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the keyboardShown flag affects the bar; the three size values are passed through by
        // position from the listener.
        mGlobalLayoutListener = new LayoutChangeListener(mRootView, (keyboardShown, heightDiff, oldHeight, newHeight) -> BaseRecyclerDetailActivity.this.updateBottomBarOnLayout(keyboardShown, heightDiff, oldHeight, newHeight));
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        EmoticonInputManager.getInstance().addLayoutShowCallBack(this);
        if (mDetailBottomBarLayout != null) {
            mDetailBottomBarLayout.setCommentLayoutHidden(false);
        }
        mDetailBottomBarLayout.setSendOperationCallBack(this);
        // Keyed by the concrete subclass name, the same key onDestroy removes.
        ShareResultManager.getInstance().addListener(this.getClass().getName(), mShareCallback);
    }

    private void updateBottomBarOnLayout(boolean keyboardShown, int keyboardHeight, int width, int oldHeight) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(keyboardShown ? (byte) 1 : 0), Integer.valueOf(keyboardHeight), Integer.valueOf(width), Integer.valueOf(oldHeight)}, this, changeQuickRedirect, false, 5008095, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mDetailBottomBarLayout != null && isForeground()) {
            mDetailBottomBarLayout.setEditing(keyboardShown);
            // While the emoji keyboard is showing the comment layout stays hidden; otherwise it is
            // hidden exactly while the soft keyboard is shown.
            if (EmoticonInputManager.getInstance().isKeyboardShowing()) {
                mDetailBottomBarLayout.setCommentLayoutHidden(true);
            } else {
                mDetailBottomBarLayout.setCommentLayoutHidden(keyboardShown);
            }
        }
    }

    /**
     * Empty hook; syncHeader calls it when the screen is in the foreground, so subclasses override
     * it to redraw their header.
     */
    public void refreshHeader() {

    }

    /**
     * 初始话bottom bar
     *
     * @param productDetail 产品详情
     */
    public void updateBottomBar(ProductDetailRes productDetail) {
        if (PatchProxy.proxy(new Object[]{productDetail}, this, changeQuickRedirect, false, 5008081, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null detail or an unbound bar leaves the bar untouched.
        if (productDetail == null) {
            return;
        }
        if (mDetailBottomBarLayout == null) {
            return;
        }
        // With comments limited and adapters already built, the bar is hidden and the empty,
        // review and footer adapters are removed before the concat adapter is refreshed; if
        // mConcatAdapter is still null the else branch runs and the bar is shown even though
        // comments are limited.
        if (productDetail.isCommentLimit() && mConcatAdapter != null) {
            mDetailBottomBarLayout.setVisibility(View.GONE);
            EmptyCommentAdapter emptyCommentAdapter = mCommentAdapter.getAdapterFactory().getEmptyCommentAdapter();
            ReviewListRecyclerview.ReviewAdapter commentAdapter = mCommentAdapter.getAdapterFactory().getReviewAdapter();
            LoadMoreFooterAdapter footerAdapter = mCommentAdapter.getAdapterFactory().getFooterAdapter();
            if (emptyCommentAdapter != null) {
                mConcatAdapter.removeAdapter(emptyCommentAdapter);
            }
            if (commentAdapter != null) {
                mConcatAdapter.removeAdapter(commentAdapter);
            }
            if (footerAdapter != null) {
                mConcatAdapter.removeAdapter(footerAdapter);
            }
            mConcatAdapter.notifyDataSetChanged();
        } else {
            mDetailBottomBarLayout.setVisibility(View.VISIBLE);
            if (mCommentAdapter.getReviewList() != null) {
                mCommentAdapter.getReviewList().setType(productDetail.getType());
            }
            // Favour state, counts and share count come straight from the detail; the sums are
            // narrowed to int for the bar.
            mDetailBottomBarLayout.bindProduct(productDetail.getId(), productDetail.isFavour());
            mDetailBottomBarLayout.updateCounts((int) (productDetail.getFavourSum()), (int) (productDetail.getCommentSum()));
            final int status = productDetail.getStatus();
            // Status 3, 4 or 6 hides the share button; any other status shows it.
            if (status == 3
                    || status == 4
                    || status == 6
            ) {
                mDetailBottomBarLayout.setShareVisibility(View.GONE);
            } else {
                mDetailBottomBarLayout.setShareVisibility(View.VISIBLE);
            }
            mDetailBottomBarLayout.setShareNum((int) (productDetail.getShareSum()));
            // The group id is sent as text, empty when the detail has no group, so group id 12
            // gives "12".
            String groupId = "";
            if (productDetail.getGroup() != null) {
                groupId = String.valueOf(productDetail.getGroup().getGroupId());
            }
            mDetailBottomBarLayout.setGroupId(groupId);
        }
    }

    /**
     * 绑定底部评论输入
     */
    public void showCommentDialog(String pProductId) {
        // Despite the name no dialog is opened here: DetailViewUtils binds the bar, the review
        // list and the input field to a bean holding only the product id, and refreshCommentState
        // is the callback, so each callback counts as one load step.
        if (PatchProxy.proxy(new Object[]{pProductId}, this, changeQuickRedirect, false, 5008082, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final CommentBottomBean bean = new CommentBottomBean();
        bean.setId(pProductId);
        DetailViewUtils.bindReviewComment(mDetailBottomBarLayout, mCommentAdapter.getReviewList(), bean, mEdContent, this::refreshCommentState);
    }

    public void setVideoTopWidget(DetailVideoTopWidget pDetailVideoTopWidget) {
        mVideoTopWidget = pDetailVideoTopWidget;
    }

    public void setVideoPlayer(SampleCoverVideo pVideoPlayer) {
        mVideoPlayer = pVideoPlayer;
    }

    /**
     * Applies the empty-comment state and counts one finished load step.
     */
    private void refreshCommentState(boolean showEmpty) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(showEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008094, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mProductDetail != null) {
            // With a loaded detail the empty state is applied only when comments are not limited;
            // before the detail loads it is applied without that check.
            if (mCommentAdapter != null && !mProductDetail.isCommentLimit()) {
                mCommentAdapter.setEmptyComment(showEmpty);
            }
        } else {
            if (mCommentAdapter != null) {
                mCommentAdapter.setEmptyComment(showEmpty);
            }
        }

        // The count goes up even when the empty state was not applied, so a limited-comment page
        // still reaches the threshold.
        mHandleCount++;
        showContentIfReady();
    }

    @Override
    public void setInputPanelShown(boolean isShowKeyBoard) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isShowKeyBoard ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008084, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Repeated taps are dropped by ClickUtils, and nothing happens before the detail has
        // loaded.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (mProductDetail == null) {
            return;
        }
        String groupId = "";
        if (mProductDetail.getGroup() != null) {
            groupId = String.valueOf(mProductDetail.getGroup().getGroupId());
        }
        // Recorded before leaving so replyDialogDismiss can resume playback when the comment page
        // closes.
        mWasPlaying = GSYVideoManager.instance().isPlaying();
        String url = ProductUrlUtils.buildProductDetailUrl("articleDetail", mProductDetail);
        // Opens the comment page with the comment count, content type, product id, this page's
        // URL, the keyboard flag and the group id.
        ARouter.getInstance().build("/community/news/comment").withLong("comment_number", mProductDetail.getCommentSum()).withString("parameter2", String.valueOf(mProductDetail.getType())).withString("parameter1", String.valueOf(mProductDetail.getId())).withString("registerPageUrl", url).withBoolean("is_show_key_board", isShowKeyBoard).withString("groupId", groupId).navigation();
    }

    @Override
    public void onEditRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (mProductDetail == null) {
            return;
        }
        String groupId = "";
        if (mProductDetail.getGroup() != null) {
            groupId = String.valueOf(mProductDetail.getGroup().getGroupId());
        }
        mWasPlaying = GSYVideoManager.instance().isPlaying();
        // Same route as setInputPanelShown, but it asks the comment page to open the emoji input
        // and passes no page URL.
        ARouter.getInstance().build("/community/news/comment").withLong("comment_number", mProductDetail.getCommentSum()).withString("parameter2", String.valueOf(mProductDetail.getType())).withString("parameter1", String.valueOf(this.mProductDetail.getId())).withBoolean("is_show_key_emoji", true).withString("groupId", groupId).navigation();
    }

    @Override
    public void onShareTapped() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (mProductDetail == null) {
            return;
        }
        // Opens the same operation popup as the title bar's more button, without the
        // RuntimeException guard used there.
        RecommendTrackHelper.trackMoreClick();
        getOperationPopup().setShowCollect(true);
        getOperationPopup().bindProductDetail(mProductDetail);
        getOperationPopup().show4();
    }

    /**
     * A back request from the React Native host does nothing on this screen.
     */
    @Override
    public void invokeDefaultOnBackPressed() {

    }

    /**
     * Reload entry point used by retry, the expiry check in onResume, the expiry timer and login
     * success.
     */
    public abstract void loadData4();

    public abstract void onRefresh();

    /**
     * Passed to the adapter helper in setupAdapters and stamped onto each loaded detail in
     * showProductDetail.
     */
    public abstract int getActivityType();

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Drops any callback held by the image-preview singleton so it no longer points at this
        // screen.
        ImgDataManager.getInstance().setCallback(null);
        if (mDetailBottomBarLayout != null) {
            mDetailBottomBarLayout.setSendOperationCallBack(null);
        }
        mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        // The back event carries the product id and stid (which may be null) and is posted only
        // when the id is not blank.
        if (!StringUtils.isBlank(mProductId)) {
            Map<String, String> params = new HashMap<>();
            params.put("productId", mProductId);
            params.put("stid", mStid);
            EventBus.getDefault().post(params, "KEY_BACK_DETAIL");
        }
        EmoticonInputManager.getInstance().removeLayoutShowCallBack(this);
        EmoticonInputManager.getInstance().release();
        ShareResultManager.getInstance().removeListener(this.getClass().getName());
        // Static tracking fields are cleared so the next screen starts without this screen's
        // content id, type or stid.
        RecommendTrackHelper.stid = null;
        RecommendTrackHelper.contentId = null;
        RecommendTrackHelper.contentType = 0;
        // Cancelling the tagged timer stops a pending expiry tick from calling loadData4 after the
        // screen is gone.
        TimerManager.getInstance().cancelTask("bosSign");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008067, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Pauses the shared GSY video manager on top of the base pause handling.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008066, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Republishing on each resume makes the share singleton's model and the "rn_product_id"
        // event match this screen again.
        if (mProductDetail != null) {
            ShareHelper.getInstance().setShareModel(ProductModelMapper.toProductModel(mProductDetail));
            EventBus.getDefault().post(mProductDetail.getId(), "rn_product_id");
        }
        if (mLastProduct != null && mLastProduct.getStatus() != 2 && mEndTimeMillis != 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            AppLogger.debugFormat("bosSign currentTimeMillis=" + currentTimeMillis + " mEndTimeSeconds=" + mEndTimeMillis);
            // Reloads when fewer than ten seconds remain before the expiry; with an expiry of
            // 100000 ms, any time from 90000 ms onward triggers loadData4, and status 2 or an
            // unknown expiry (0) skips the check.
            if (currentTimeMillis >= mEndTimeMillis - 10L * 1000L) {
                loadData4();
            }
        }
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        // Applied after the base status bar setup, so the translucent, light-mode style wins.
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this);
    }

    /**
     * Registered and removed under the subclass name; both callbacks only write debug logs.
     */
    ShareResultHandler.ReportListener mShareCallback = new ShareResultHandler.ReportListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReport(ShareBean shareBean) {
            if (PatchProxy.proxy(new Object[]{shareBean}, this, changeQuickRedirect, false, 5008063, new Class[]{ShareBean.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.debugFormat("详情界面回调滴滴分享成功 渠道 channel");
        }

        @Override
        public void onShareClick(ShareChannel channel) {
            if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 5008064, new Class[]{ShareChannel.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.debugFormat("onShareClick");
        }
    };

    /**
     * Schedules a reload for the moment the first image's signed URL expires, tagged "bosSign" so
     * onDestroy can cancel it.
     */
    private void scheduleBosSign() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mProductDetail != null && mProductDetail.getStatus() != 2 && !CollectionUtils.isListEmpty(mProductDetail.getImageUrls())) {
            ProductDetailRes.ImagesBean imageBean = mProductDetail.getImages().get(0);
            // The expiry is looked up for the first image only.
            mEndTimeMillis = OssTokenManager.getInstance().getExpireTime(imageBean.getImageUrl());
            // An unknown expiry (0) schedules nothing and also leaves the resume check off.
            if (mEndTimeMillis == 0L) {
                return;
            }
            // The delay is clamped at zero: an expiry 30 s ahead gives 30000 ms, while one already
            // past gives 0 and fires at once.
            TimerManager.getInstance().scheduleAfter(Math.max(0L, mEndTimeMillis - System.currentTimeMillis()), "bosSign", new TimerManager.TickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTick(long number) {
                    if (PatchProxy.proxy(new Object[]{Long.valueOf(number)}, this, changeQuickRedirect, false, 5008065, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    AppLogger.debugFormat("bosSignTime", number);
                    loadData4();
                }
            });
        }
    }

    /**
     * Only applies to content with a group: a guest is sent to login and this screen is finished,
     * while a logged-in user sees an account watermark.
     */
    private void showWatermarkIfLoggedIn(ProductDetailRes pDetailRes) {
        if (PatchProxy.proxy(new Object[]{pDetailRes}, this, changeQuickRedirect, false, 5008077, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        String groupId = "";
        if (pDetailRes.getGroup() != null) {
            groupId = String.valueOf(pDetailRes.getGroup().getGroupId());
        }
        // Group id 0 becomes "0" and counts the same as no group, so no check is made.
        if (!TextUtils.isEmpty(groupId) && !groupId.equals("0")) {
            if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                finish();
                // finish runs before navigation, so the login page replaces this screen in the
                // back stack.
                ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "105").navigation();
            } else {
                new AccountWatermark().showWatermark(this);
            }
        }
    }

    /*************************************************************************************************************************************************************************************************
     * 以下是同步代码块
     *************************************************************************************************************************************************************************************************/

    /**
     * 更新当前列表的状态
     *
     * @param eventSyncStateBean 状态数据
     */
    @Subscriber(tag = "event_sync_state")
    public void syncState(final EventSyncStateBean eventSyncStateBean) {
        if (PatchProxy.proxy(new Object[]{eventSyncStateBean}, this, changeQuickRedirect, false, 5008091, new Class[]{EventSyncStateBean.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("syncState eventSyncStateBean " + eventSyncStateBean.getEventType());
        // The handler gets the current detail, which may still be null, together with this
        // activity; before initEventAndData there is no handler and the event is dropped.
        if (mSyncDelegate != null) {
            mSyncDelegate.onSyncState(eventSyncStateBean, mProductDetail, this);
        }
    }

    /**
     * Every login success reloads the page, whatever the channel name and whether or not the
     * screen is in the foreground.
     */
    @Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccess(String channelName) {
        if (PatchProxy.proxy(new Object[]{channelName}, this, changeQuickRedirect, false, 5008089, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        loadData4();
    }

    /**
     * Header refresh events are ignored while the screen is not in the foreground.
     */
    @Subscriber(tag = "EVENT_SYNC_STATE_DETAIL_QUESTION")
    public void syncHeader(final EventSyncStateBean eventSyncStateBean) {
        if (PatchProxy.proxy(new Object[]{eventSyncStateBean}, this, changeQuickRedirect, false, 5008090, new Class[]{EventSyncStateBean.class}, Void.TYPE).isSupported || !isForeground()) {
            return;
        }
        refreshHeader();
    }

    /**
     * Runs when the comment page reports it has closed; playback resumes only when the video was
     * playing when that page was opened.
     */
    @Subscriber(tag = "new_all_review_close")
    public void replyDialogDismiss(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5008088, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // 获取播放进度
        final long currentPosition = GSYVideoManager.instance().getCurrentPosition();
        AppLogger.debugFormat("replyDialogDismiss currentPosition " + currentPosition);
        // 打开评论前正在播放时恢复播放
        if (mWasPlaying) {
            // Position 0 restarts the player through its own start logic, which needs a player;
            // any other position resumes the shared manager.
            if (currentPosition == 0) {
                if (getVideoPlayer() == null) {
                    return;
                }
                // 从头开始播放
                getVideoPlayer().startPlayLogic();
            } else {
                GSYVideoManager.onResume();
            }
        }
    }

    /**
     * Any upload success event closes this screen, whatever the string it carries.
     */
    @Subscriber(tag = "upload_success")
    public void uploadSuccess(final String uploadSuccess) {
        if (PatchProxy.proxy(new Object[]{uploadSuccess}, this, changeQuickRedirect, false, 5008087, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * The privacy dialog is shown only by the screen in the foreground.
     */
    @Subscriber(tag = "CHANGER_TOURIST")
    public void changerTourist(String pReregister) {
        if (PatchProxy.proxy(new Object[]{pReregister}, this, changeQuickRedirect, false, 5008093, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isForeground()) {
            return;
        }
        PrivacyAgreementHelper.showPrivacyDialog(this);
    }

    /**
     * 获取intent数据
     */
    public void getIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008069, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Intent extras: "parameter1" is the product id, "parameter2" the article type and "stid"
        // the tracking id; any of them may be null.
        mProductId = getIntent().getStringExtra("parameter1");
        mArticleType = getIntent().getStringExtra("parameter2");
        mStid = getIntent().getStringExtra("stid");
        // The stid is stored in a static field shared with tracking and cleared again in
        // onDestroy.
        RecommendTrackHelper.stid = mStid;
        RecommendTracker.trackContentTap(mProductId, mStid);
    }

    /**
     * 展示详情数据
     *
     * @param pDetailRes 详情数据
     */
    public void showProductDetail(ProductDetailRes pDetailRes) {
        if (PatchProxy.proxy(new Object[]{pDetailRes}, this, changeQuickRedirect, false, 5008076, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // The content view is tracked with the incoming object before it replaces mProductDetail.
        RecommendTrackHelper.trackContentView(this, pDetailRes);
        mProductDetail = pDetailRes;
        RecommendTrackHelper.contentId = mProductDetail.getId();
        RecommendTrackHelper.contentType = mProductDetail.getType();
        // The activity type and the updating flag are written into the shared response object
        // itself.
        mProductDetail.setActivityType(getActivityType());
        mProductDetail.setUpdating(false);
        // The same event is posted again on every onResume.
        EventBus.getDefault().post(mProductDetail.getId(), "rn_product_id");
        ShareHelper.getInstance().setShareModel(ProductModelMapper.toProductModel(pDetailRes));
        // The first feature is handed to the related-suggestion list (its "more" link) only when both
        // the feature list and that adapter exist.
        if (pDetailRes.getFeatures() != null && !pDetailRes.getFeatures().isEmpty() && mCommentAdapter.getAdapterFactory() != null && mCommentAdapter.getAdapterFactory().getRelatedSuggestionAdapter() != null) {
            mCommentAdapter.getAdapterFactory().getRelatedSuggestionAdapter().setFeatureId(pDetailRes.getFeatures().get(0).getId());
        }
        ReviewSendHelper reviewSender = new ReviewSendHelper();
        // Reads "parameter2" again, with "parameter3" and "parameter4", as arguments for the
        // initial review send.
        String pId = getIntent().getStringExtra("parameter2");
        String articleType = getIntent().getStringExtra("parameter3");
        String replyId = getIntent().getStringExtra("parameter4");
        // The review is sent only on the first call. Later calls, for example after loadData4,
        // only set the flag again.
        if (!mHasInitReview){
            reviewSender.sendReview(articleType, pId, replyId, mProductDetail);
        }

        mHasInitReview = true;
        // One URL built with the "articleDetail" key is used for both bottom-bar click tracking
        // and the review list's register event.
        String url = ProductUrlUtils.buildProductDetailUrl("articleDetail", mProductDetail);
        mDetailBottomBarLayout.setClickTracking("c_default_60t23sj6j7", url);
        ReviewListRecyclerview reviewListRecyclerview = mCommentAdapter.getReviewList();
        if (reviewListRecyclerview != null) {
            reviewListRecyclerview.setRegisterEvent(url);
        }

        // Schedules the expiry reload first; the group check that follows may finish the screen
        // and open login.
        scheduleBosSign();
        showWatermarkIfLoggedIn(pDetailRes);
    }

    /**
     * 上报文章浏览埋点
     */
    private Unit reportArticleBrowse() {
        // When the redirect handles the call, its result is returned in place of running the
        // report.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008097, new Class[0], Unit.class);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        // The browse event with the product id goes to both trackers only for logged-in users.
        if (UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("productId", mProductId);
            AppLogger.debug("BaseRecyclerDetailActivity", "reportArticleBrowseEvent productId:" + mProductId);
            TrackerManager.getInstance().trackEventWithData("community_article_browse", mapParam);
            TrackerUtils.reportTracking(mapParam);
        }
        // Content-detail tracking does not depend on login, but needs the detail to have loaded
        // before this deferred call runs.
        if (mProductDetail != null) {
            RecommendTrackHelper.trackContentDetail(mProductDetail);
        }
        return null;
    }
}
