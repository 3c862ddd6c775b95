/*
 * Shows one video post: it reads the post id and flags from the launching Intent, asks the
 * presenter for the detail, and then fills the player, author header, proposal row, audit notice,
 * feedback row and comment bar from the result. Three pieces of state are shared across the code:
 * productDetail (null until onDetailLoaded runs), the share and favour counters, and the
 * orientation flags isLandscape, isTransitioning, keepHidden and orientation. The orientation
 * helper's callbacks read those flags, and onConfigurationChanged updates them. Event-bus
 * subscribers keep counts, collect state and follow state in step with other screens. Clean-up in
 * onDestroy mirrors the registrations made in initEventAndData.
 */
package com.velveria.oc.m01.view.gui.home.video.detail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.DensityUtils3;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventCollectBean;
import com.jalsania.data.bean.EventDelProductBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.business.community.util.ProductUrlUtils;
import com.velveria.oc.m01.businessutils.ScreenUtils;
import com.velveria.oc.m01.common.model.UserOperateType;
import com.velveria.oc.m01.common.view.watermarker.AccountWatermark;
import com.velveria.oc.m01.helper.ShareHelper;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.command.CollectFavorCommandImpl;
import com.velveria.oc.m01.share.entry.share.result.ShareResultHandler;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.detail.view.DetailUserWidget;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.DetailGSYVideoPlayer;
import com.velveria.oc.m01.view.gui.home.video.helper.DetailVideoOrientationHelper;
import com.velveria.oc.m01.view.gui.home.video.helper.ProductNavigator;
import com.velveria.oc.m01.view.gui.home.video.widget.ProposalDialogFragment;
import com.velveria.oc.m01.view.gui.home.video.widget.VideoBottomDetailWidget;
import com.velveria.oc.m01.view.gui.home.video.widget.VideoSeekWidget;
import com.velveria.oc.m01.view.gui.send.review.ReviewSendHelper;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.commuity.LiveStreamReserveWidget;
import com.velveria.oc.m01.view.widget.emoji.EmoticonInputManager;
import com.velveria.oc.m01.web.WebLauncher;
import com.velveria.oc.video.businessutils.ProductModelMapper;
import com.facebook.react.bridge.WritableMap;
import com.gyf.immersionbar.ImmersionBar;
import com.prilania.android.util.android.StatusBarUtils;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Random;

import logging.Logger2;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Reached through this route path. Listener and animation callbacks are handled by separate
 * FeedVideoDetailActivity$ classes, which reach private state through the static accessors near
 * the end of the class.
 */
@Route(path = "/community/detail/video")
public class FeedVideoDetailActivity extends BaseActivity<BasePresenter> implements ResetConfirmListener.Callback, EmoticonInputManager.EmojiLayoutShowCallBack, View.OnClickListener, DetailVideoOrientationHelper.OrientationListener {
    /**
     * Checked in onActivityResult. A RESULT_OK for this code rebinds the comment bar to productId
     * as not favoured.
     */
    public static final int REQUEST_CODE = 101;
    /**
     * Static state handed to every PatchProxy.proxy call in this class, so all instances share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Its click handling lives in FeedVideoDetailActivity$BottomOpenClickListener, set in
     * initEventAndData.
     */
    @BindView(R.id.iv_bottom_open)
    @SuppressLint("NonConstantResourceId")
    ImageView mIvBottomOpen;

    @BindView(R.id.ll_bottom)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout mLlBottom;

    @BindView(R.id.detail_player)
    @SuppressLint("NonConstantResourceId")
    DetailGSYVideoPlayer mDetailPlayer;

    @BindView(R.id.video_seek)
    @SuppressLint("NonConstantResourceId")
    VideoSeekWidget mVideoSeekWidget;

    @BindView(R.id.rl_bottom_comment)
    @SuppressLint("NonConstantResourceId")
    DetailBottomBarLayout mRlBottomComment;

    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;

    @BindView(R.id.loadingView)
    @SuppressLint("NonConstantResourceId")
    LoadingView mLoadingView;

    /**
     * Starts hidden. In portrait it is shown in place of mLlBottomInfo while isBottomInfoHidden is
     * true, and clicking it runs restoreBottomBar(View) to swap the two back.
     */
    @BindView(R.id.pure_gone)
    ImageView mIvPureGone;

    /**
     * Public, and toggled together with mIvPureGone in onConfigurationChanged and
     * restoreBottomBar(View).
     */
    @BindView(R.id.ll_bottom_info)
    public LinearLayout mLlBottomInfo;

    @BindView(R.id.iv_proposal_arrow)
    @SuppressLint("NonConstantResourceId")
    IconFontImageView mIvProposalArrow;

    @BindView(R.id.detail_bottom_info)
    @SuppressLint("NonConstantResourceId")
    VideoBottomDetailWidget mDetailBottomInfo;

    @BindView(R.id.video_user)
    @SuppressLint("NonConstantResourceId")
    DetailUserWidget mVideoUser;

    @BindView(R.id.live_reserve_widget)
    @SuppressLint("NonConstantResourceId")
    LiveStreamReserveWidget mLiveStreamReserveWidget;

    /**
     * Hidden when the detail has no proposals. Otherwise it shows the first proposal's name.
     */
    @BindView(R.id.ll_proposal)
    @SuppressLint("NonConstantResourceId")
    RelativeLayout mLlProposal;

    @BindView(R.id.tv_proposal)
    @SuppressLint("NonConstantResourceId")
    TextView mTvProposal;

    /**
     * Shows the audit description only when bindProposalInfo decides the post failed its audit.
     * Clicking it opens the audit rules page.
     */
    @BindView(R.id.tv_failed)
    @SuppressLint("NonConstantResourceId")
    TextView mTvFailed;

    //反馈进度
    @BindView(R.id.ll_feedback)
    public LinearLayout mLlFeedback;
    /**
     * Filled from the feedback's work order status in bindFeedbackInfo.
     */
    @BindView(R.id.tv_feedback_status)
    public TextView mTvFeedbackStatus;


    public boolean isFullscreen;
    /**
     * Public so other classes can set it. In portrait, onConfigurationChanged uses it to choose
     * between the bottom info block and the restore icon. restoreBottomBar(View) clears it.
     */
    public boolean isBottomInfoHidden = false;
    /**
     * Taken from the detail's group, if it has one. An empty value or "0" makes
     * checkLoginAndWatermark skip both the login check and the watermark.
     */
    private String groupId;
    private String productId;//文章id
    /**
     * Sent with productId to loadDetail. The instance initializer sets it to "false", and
     * initEventAndData resets it to "false" when the extra is missing or empty.
     */
    private String feedFlag;
    /**
     * extraTag and extraFlag together decide whether onDetailLoaded sends a review: it sends one
     * when either is non-empty.
     */
    private String extraFlag;
    private String extraTag;
    private DetailVideoOrientationHelper videoHelper;
    /**
     * Built during field initialisation with this activity. It therefore already exists when
     * lifecycle methods and subscribers call it, even before initEventAndData.
     */
    private final com.velveria.oc.m01.view.gui.home.video.helper.DetailHelper detailHelper = new com.velveria.oc.m01.view.gui.home.video.helper.DetailHelper(this);
    private Drawable likeIcon;
    /**
     * Null until the first onDetailLoaded. toggleCollect, shareVideo and syncState return early
     * while it is null.
     */
    private ProductDetailRes productDetail;
    /**
     * Seeded from the bean in onDetailLoaded and then changed locally by sync events. When a value
     * of -10 is found, it is reloaded from productDetail before being incremented.
     */
    private long shareCount, favorCount;
    /**
     * The last orientation passed to setOrientation. The orientation callbacks compare against it
     * so they don't request the same orientation twice.
     */
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    /**
     * Public. While it is true, onLandscape and onReverseLandscape refuse to rotate. onPortrait
     * and back clear it.
     */
    public boolean isTransitioning = false;
    /**
     * Set through setKeepHiddenOf. It stops onPortrait from returning to portrait and is cleared
     * only by onLandscape or by back.
     */
    private boolean keepHidden = false;
    /**
     * Follows the real configuration: onConfigurationChanged sets it, back clears it. It differs
     * from orientation, which records only what was requested.
     */
    private boolean isLandscape = false;
    /**
     * When true, every orientation callback updates the top margin and then returns without
     * rotating.
     */
    private boolean isLocked = false;
    /**
     * Read from the "current" extra, with 0 when absent, and handed to detailHelper.bindData.
     */
    private int currentIndex = 0;

    {
        // Runs before any constructor body, so feedFlag is non-null even before initEventAndData
        // reads the Intent.
        feedFlag = "false";
    }

    @Override
    public int getLayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is always a MaintainPlanPresenter, which requestDetail relies on when it
        // casts this.presenter.
        return newPresenter();
    }

    public MaintainPlanPresenter newPresenter() {
        // Every method here starts with the same guard. PatchProxy.proxy receives the arguments,
        // the instance (or null in static methods), changeQuickRedirect, a flag and a per-method
        // number. If the returned result reports isSupported, its value replaces the method: it is
        // returned, or for void methods the method just returns. Otherwise the normal body runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012276, new Class[0], MaintainPlanPresenter.class);
        if (result.isSupported) {
            return (MaintainPlanPresenter) result.result;
        }
        return new MaintainPlanPresenter();
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 164012295, new Class[]{String.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Only the audio service is fetched from the application context, so the AudioManager
        // handed out is tied to the application and not to this activity. Every other service name
        // goes to the default lookup.
        if ("audio".equals(name)) {
            // Falls back to the activity's own lookup when there is no application context to ask.
            if (getApplicationContext() == null) {
                return super.getSystemService(name);
            }
            return getApplicationContext().getSystemService(name);
        } else {
            return super.getSystemService(name);
        }
    }

    /**
     * Order matters here. The helpers must exist before requestDetail, because onDetailLoaded
     * calls videoHelper.setProductDetail and detailHelper.bindData.
     */
    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initEventAndData();
        // Loaded once. Its intrinsic width and height size and place every heart that addLikeIcon
        // draws.
        likeIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_dianzan, null);
        // The four positional extras are: post id, flag for loadDetail, review tag and review
        // flag. Missing extras become null.
        productId = getIntent().getStringExtra("parameter1");
        feedFlag = getIntent().getStringExtra("parameter2");
        extraTag = getIntent().getStringExtra("parameter3");
        extraFlag = getIntent().getStringExtra("parameter4");
        currentIndex = getIntent().getIntExtra("current", 0);
        // Click tracking on the comment bar uses an article-detail URL built from productId, so
        // productId must be read first.
        mRlBottomComment.setClickTracking("c_default_60t23sj6j7", ProductUrlUtils.buildProductUrl("articleDetail", productId, null));
        // The stid extra goes into a static field shared with the tracking helper. onDestroy sets
        // it back to null.
        RecommendTrackHelper.stid = getIntent().getStringExtra("stid");
        RecommendTracker.trackContentTap(productId, RecommendTrackHelper.stid);
        // Makes sure loadDetail gets "false" and never an empty or null flag.
        if (TextUtils.isEmpty(feedFlag)) {
            feedFlag = "false";
        }
        mRlBottomComment.initialize();
        mLoadingView.showLoading();
        // Registered under this class's name. onDestroy removes the listener with the same key.
        ShareResultManager.getInstance().addListener(this.getClass().getName(), shareListener);
        // The orientation helper and detailHelper are set up here, before requestDetail, because
        // onDetailLoaded calls into both of them.
        initVideoHelper();
        detailHelper.init(productId);
        initBottomComment();
        mIvBottomOpen.setOnClickListener(new FeedVideoDetailActivity$BottomOpenClickListener(this));
        // Only this click path clears isBottomInfoHidden and brings the bottom info back.
        mIvPureGone.setOnClickListener(view -> restoreBottomBar(view));
        ViewUtils.setViewVisibility(mIvPureGone, View.GONE);
        // The retry button on the loading view calls this activity's onClick, which runs
        // requestDetail again.
        mLoadingView.setOnRetryClickListener(this);
        requestDetail();
        // Logging only: this call does not affect playback.
        logPlayerKernel();
    }

    private void logPlayerKernel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Compares the player manager's runtime type. Exo is checked first, then ijk, and any
        // other manager is logged as unknown.
        if (PlayerFactory.getPlayManager() instanceof Exo2PlayerManager) {
            Logger2.log("灰度发布: " + "内核 exo");
        } else if (PlayerFactory.getPlayManager() instanceof IjkPlayerManager) {
            Logger2.log("灰度发布: " + "内核 ijk");
        } else {
            Logger2.log("灰度发布: " + "内核 未知");
        }
    }


    /**
     * Shrinks the icon from 1.2x to its normal scale in 100 ms, giving the heart a short pop when
     * it appears.
     */
    private AnimatorSet createPopAnimator(ImageView imageView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 164012289, new Class[]{ImageView.class}, AnimatorSet.class);
        if (result.isSupported) {
            return (AnimatorSet) result.result;
        } else {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{1.2F, 1.0F});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{1.2F, 1.0F});
            AnimatorSet set = new AnimatorSet();
            set.playTogether(scaleX, scaleY);
            set.setDuration(100L);
            return set;
        }
    }

    private void addLikeIcon(float x, float y) {
        if (PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 164012288, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            // The icon is laid out at its intrinsic size. The left margin centres it on x, and the
            // top margin puts its bottom edge at y. For example, a 100x80 icon tapped at (300,
            // 500) gets leftMargin 250 and topMargin 420. The width is halved with integer
            // division before the float subtraction.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(likeIcon.getIntrinsicWidth(), likeIcon.getIntrinsicHeight());
            params.leftMargin = (int) (x - (float) (likeIcon.getIntrinsicWidth() / 2));
            params.topMargin = (int) (y - (float) (likeIcon.getIntrinsicHeight()));
            ImageView iconView = new ImageView(this);
            // The rotation needs MATRIX scale type, because setImageMatrix is used only in that
            // mode.
            iconView.setScaleType(ImageView.ScaleType.MATRIX);
            Matrix matrix = new Matrix();
            // Tilt each icon randomly between -10 and 9 degrees
            matrix.postRotate((float) (new Random().nextInt(20) - 10));
            iconView.setImageMatrix(matrix);
            iconView.setImageDrawable(likeIcon);
            iconView.setLayoutParams(params);
            // Added inside the player view, so the margins count from the player's top-left
            // corner.
            mDetailPlayer.addView(iconView);
            AnimatorSet popSet = createPopAnimator(iconView);
            AnimatorSet fadeSet = this.createFadeOutAnimator(iconView);
            // The pop set is started first and its listener added right after. Starting first
            // doesn't matter, because the listener is attached in the same call, before the
            // animation can end. The listener gets fadeSet so the fade can follow the pop.
            popSet.start();
            popSet.addListener(new FeedVideoDetailActivity$PopAnimatorListener(this, fadeSet));
            // The fade listener receives the icon view so it can deal with that view once the fade
            // ends.
            fadeSet.addListener(new FeedVideoDetailActivity$FadeAnimatorListener(this, iconView));
        }
    }

    /**
     * Over 500 ms the icon fades from full opacity to 0.1, doubles in size and rises 150 pixels.
     */
    private AnimatorSet createFadeOutAnimator(ImageView imageView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 164012290, new Class[]{ImageView.class}, AnimatorSet.class);
        if (result.isSupported) {
            return (AnimatorSet) result.result;
        } else {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 1.0F, 0.1F);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0F, 2.0F);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0F, 2.0F);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(imageView, "translationY", 0, -150);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(alpha, scaleX, scaleY, translationY);
            set.setDuration(500L);
            return set;
        }
    }

    private void initBottomComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012307, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Puts the shared bottom bar into its video-detail mode before any callbacks are
            // attached.
            mRlBottomComment.setVideoDetail(true);
            mRlBottomComment.setSendOperationCallBack(new FeedVideoDetailActivity$SendOperationCallback(this));
            // Lets the emoji picker report when it opens and closes (onPickerShow and
            // onPickerHide). onDestroy removes this registration.
            EmoticonInputManager.getInstance().addLayoutShowCallBack(this);
            if (mRlBottomComment != null) {
                mRlBottomComment.setCommentLayoutHidden(false);
            }

        }
    }

    private void initVideoHelper() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012305, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            videoHelper = new DetailVideoOrientationHelper(this, this);
        }
    }

    /**
     * Runs after every detail load. It first passes groupId to the comment bar. For a post in a
     * real group (id non-empty and not "0"), a logged-out user is sent away: the screen finishes
     * and the login route opens with action code "105". A logged-in user gets the account
     * watermark instead.
     */
    private void checkLoginAndWatermark() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012287, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            mRlBottomComment.setGroupId(groupId);
            if (!TextUtils.isEmpty(groupId) && !groupId.equals("0")) {
                if (!ModelManager.getInstance().getAccountManager().isLoggedIn()) {
                    this.finish();
                    ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "105").navigation();
                } else {
                    (new AccountWatermark()).showWatermark(this);
                }
            }
        }
    }

    /**
     * Double-tap handler, installed only once the detail has loaded. It always draws a floating
     * heart. It likes the post only when it isn't already liked, so a double tap never removes a
     * like.
     */
    private void showLikeAt(float x, float y) {
        if (PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 164012322, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            addLikeIcon(x, y);
            if (!mRlBottomComment.isFavour()) {
                mRlBottomComment.onLikeClick();
            }

        }
    }

    /**
     * The tracking call runs before the PatchProxy guard, so the click is recorded even when the
     * guard takes over. This overload brings the bottom info back and hides the restore icon.
     */
    private void restoreBottomBar(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164012323, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        } else {
            isBottomInfoHidden = false;
            ViewUtils.setViewVisibility(mIvPureGone, View.GONE);
            ViewUtils.setViewVisibility(mLlBottomInfo, View.VISIBLE);
        }
    }

    /**
     * The overload without arguments only hides the soft keyboard. onResume posts it with a 200 ms
     * delay.
     */
    private void restoreBottomBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012324, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            KeyboardUtils.hideKeyboard(this);
        }
    }

    /**
     * Click handler for the proposal text. With more than one proposal it opens a dialog to choose
     * from. With exactly one it goes straight to that proposal, passing the detail's group id as
     * text, or "0" when there is no group. It expects a list with at least one entry.
     */
    private void showProposalChooser(List proposals, ProductDetailRes detail, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);

        if (PatchProxy.proxy(new Object[]{proposals, detail, view}, this, changeQuickRedirect, false, 164012321, new Class[]{List.class, ProductDetailRes.class, View.class}, Void.TYPE).isSupported) {
            return;
        } else {
            if (proposals.size() > 1) {
                ProposalDialogFragment dialog = new ProposalDialogFragment();
                dialog.addProposals(proposals);
                dialog.showFromActivity(this);
            } else {
                int detailGroupId = detail.getGroup() != null ? detail.getGroup().getGroupId() : 0;
                ProductNavigator.navigateToProposal((ProductDetailRes.ProposalBean) proposals.get(0), String.valueOf(detailGroupId));
            }

        }
    }

    /**
     * Static, so the guard receives null as the instance and true as its flag. It opens the audit
     * rules page in the web launcher.
     */
    private static void openAppPage(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);

        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 164012320, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        } else {
            WebLauncher.builder().url(AppConfig.AUDIT_RULE_URL).open();
        }
    }

    /**
     * Called from initEventAndData, from the retry click and after a login. When offline, the
     * loading view shows its network error and nothing is requested. Otherwise the presenter's
     * answer comes back later through onDetailLoaded, onOperationsLoaded or onLoadFailed.
     */
    private void requestDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012309, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (!NetworkUtils2.isConnected(this)) {
            mLoadingView.showError(LoadingView.ERROR_TYPE_NET);
        } else {
            BasePresenter presenter = this.presenter;
            // If there is no presenter, the method does nothing and the loading view stays as it
            // is.
            if (presenter != null) {
                ((MaintainPlanPresenter) presenter).loadDetail(productId, feedFlag);
            }
        }
    }

    /**
     * Binds the author header and bottom info, then the proposal row, then the audit notice.
     */
    private void bindProposalInfo(ProductDetailRes detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 164012311, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        } else {
            mVideoUser.bindDetail(detail, true, true);
            mDetailBottomInfo.setDetailInfo(detail);
            List<ProductDetailRes.ProposalBean> proposals = detail.getProposals();
            boolean auditFailed;
            if (CollectionUtils.isListEmpty(proposals)) {
                ViewUtils.setViewVisibility(mLlProposal, View.GONE);
            } else {
                String name = proposals.get(0).getName();
                ViewUtils.setViewVisibility(mLlProposal, View.VISIBLE);
                mTvProposal.setText(name);
                // The arrow appears only when a tap will open a chooser, which means two or more
                // proposals.
                mIvProposalArrow.setVisibility(proposals.size() > 1 ? View.VISIBLE : View.GONE);
            }

            auditFailed = false;
            // What counts as a failed audit depends on the type. A post of type 1 fails with
            // status 4; any other type fails with status 3. So type 2 with status 3 fails, and
            // type 1 with status 3 does not.
            if ((detail.getType() == 1 && detail.getStatus() == 4) || (detail.getType() != 1 && detail.getStatus() == 3)) {
                auditFailed = true;
            }
            String auditDesc = detail.getAuditDescription();
            // A failed audit is shown only when a description exists. With an empty description
            // the notice stays hidden.
            if (auditFailed && !TextUtils.isEmpty(auditDesc)) {
                auditFailed = true;
            } else {
                auditFailed = false;
            }
            if (auditFailed) {
                mTvFailed.setVisibility(View.VISIBLE);
                mTvFailed.setText(auditDesc);
            } else {
                mTvFailed.setVisibility(View.GONE);
            }
            // Both click listeners are set whether or not their views are visible. The lambda
            // captures this call's proposals and detail.
            mTvProposal.setOnClickListener(view -> showProposalChooser(proposals, detail, view));
            mTvFailed.setOnClickListener(view -> openAppPage(view));
        }
    }

    /**
     * The feedback row appears only when the detail has group feedback with a non-null Poseidon
     * id. Its text is the work order status.
     */
    private void bindFeedbackInfo(ProductDetailRes item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 164012310, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        } else {
            NoaLogInfoBean logInfo = item.getGroupFeedback();
            if (logInfo == null || logInfo.getPoseidonId() == null) {
                mLlFeedback.setVisibility(View.GONE);
            } else {
                mLlFeedback.setVisibility(View.VISIBLE);
                mTvFeedbackStatus.setText(logInfo.getWorkOrderStatus());
            }

        }
    }


    /**
     * Passed on to detailHelper. The orientation callbacks use 10 dp in portrait and 30 dp in
     * landscape.
     */
    private void updateTopMargin(int topMargin) {
        if (PatchProxy.proxy(new Object[]{new Integer(topMargin)}, this, changeQuickRedirect, false, 164012306, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            detailHelper.setTopMargin(topMargin);
        }
    }

    /**
     * Sends the current collect state, post id and type (as text) to tracking and then to the
     * collect command. FeedVideoDetailActivity$CollectCallback handles the result, and
     * setCollectStateOf exists for such listener classes. Nothing happens before the detail has
     * loaded.
     */
    public void toggleCollect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012298, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (productDetail == null) {
            return;
        } else {
            CollectFavorCommandImpl command = new CollectFavorCommandImpl();
            EventCollectBean collectBean = new EventCollectBean();
            collectBean.setCollect(productDetail.isCollect());
            collectBean.setProductId(productDetail.getId());
            collectBean.setContent_type(String.valueOf(productDetail.getType()));
            RecommendTrackHelper.trackCollect(collectBean);
            command.toggleCollect(collectBean, new FeedVideoDetailActivity$CollectCallback(this));
        }
    }

    /**
     * Opens the operation popup with its collect option, bound to the loaded detail. The
     * "video_player_share" event also triggers it. It does nothing before the detail has loaded.
     */
    public void shareVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012297, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (productDetail == null) {
            return;
        } else {
            getOperationPopup2().setShowCollect(true);
            getOperationPopup2().bindProductDetail(productDetail);
            getOperationPopup2().show4();
        }
    }

    /**
     * Needs productDetail to be non-null. The model flag is written first, then read back to
     * choose the player's collect icon, so icon and model always match. The popup is rebound so it
     * shows the same state.
     */
    private void setCollectState(boolean collect) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (collect ? 1 : 0))}, this, changeQuickRedirect, false, 164012299, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            productDetail.setCollect(collect);
            if (productDetail.isCollect()) {
                mDetailPlayer.getCollectView().setImageResource(R.drawable.icon_collected_light);
            } else {
                mDetailPlayer.getCollectView().setImageResource(R.drawable.icon_collect_light);
            }
            if (getOperationPopup2() != null) {
                getOperationPopup2().bindProductDetail(productDetail);
            }

        }
    }

    @Override
    public void onPickerShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012293, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // While the emoji picker is open, the comment layout is hidden, but only when this
            // screen is in the foreground. onPickerHide undoes it under the same condition.
            if (mRlBottomComment != null && this.isForeground()) {
                mRlBottomComment.setCommentLayoutHidden(true);
            }

        }
    }

    @Override
    public void onPickerHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012294, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            if (mRlBottomComment != null && this.isForeground()) {
                mRlBottomComment.setCommentLayoutHidden(false);
            }

        }
    }

    /**
     * Records the requested orientation and tells detailHelper. It posts "CLOSE_ALL_REVIEW" on the
     * event bus and resets the comment bar. Then, if the player is bound, it applies the request
     * to the window, except for UNSPECIFIED, and dismisses any open operation popup.
     */
    public void setOrientation(int orientationInfo) {
        if (PatchProxy.proxy(new Object[]{new Integer(orientationInfo)}, this, changeQuickRedirect, false, 164012308, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            this.orientation = orientationInfo;
            detailHelper.onRequestOrientation();
            if (mRlBottomComment != null) {
                EventBus.getDefault().post("", "CLOSE_ALL_REVIEW");
                mRlBottomComment.resetLayout();
            }

            if (mDetailPlayer == null) {
                return;
            } else {
                if (orientationInfo != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    this.setRequestedOrientation(orientationInfo);
                }

                if (getOperationPopup2() != null && getOperationPopup2().isShowing()) {
                    getOperationPopup2().dismiss3();
                }

            }
        }
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012281, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            super.setStatusBar();
            // Status bar becomes black with light icons. The loading view is then padded down by
            // the status bar height so its content sits below the bar.
            ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.black).fitsSystemWindows(true).init();
            mLoadingView.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        }
    }

    @Override
    public void onPortrait() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012302, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // The margin update runs before every check, so it happens even when the rotation is
            // refused.
            this.updateTopMargin(DensityUtils3.dp2px(10.0F));
            if (this.isLocked) {
                return;
            }

            // A portrait report ends any transition, which allows the next landscape request
            // through.
            if (this.isTransitioning) {
                this.isTransitioning = false;
            }

            // Rotation back to portrait needs all of these: not locked, keepHidden false,
            // currently landscape, and portrait not already requested. For example, while
            // keepHidden is set, tilting the phone upright keeps landscape until onLandscape or
            // back clears the flag.
            if (this.keepHidden) {
                return;
            }

            if (!this.isLandscape) {
                return;
            }

            if (this.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                return;
            }

            this.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onLandscape() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012303, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // The landscape margin is 30 dp, set before the checks as in onPortrait.
            this.updateTopMargin(DensityUtils3.dp2px(30.0F));
            if (this.isLocked) {
                return;
            }

            // A landscape report clears keepHidden before any check that could return early, so a
            // later portrait report can rotate back.
            if (this.keepHidden) {
                this.keepHidden = false;
            }

            // Rotation is skipped if the screen is already landscape, is in a transition, or
            // landscape was already requested. detailHelper.prepareRotate must run before
            // setOrientation changes the window.
            if (this.isLandscape) {
                return;
            }

            if (this.isTransitioning) {
                return;
            }

            if (this.orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                return;
            }

            detailHelper.prepareRotate();
            this.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Same rules as onLandscape, but it turns to reverse landscape and leaves keepHidden
     * untouched.
     */
    @Override
    public void onReverseLandscape() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012304, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Same 30 dp margin as onLandscape.
            this.updateTopMargin(DensityUtils3.dp2px(30.0F));
            if (this.isLocked) {
                return;
            }

            if (this.isLandscape) {
                return;
            }

            if (this.isTransitioning) {
                return;
            }

            if (this.orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                return;
            }

            detailHelper.prepareRotate();
            this.setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012280, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // The comment bar and orientation helper are released here as well as in onDestroy.
            // Clearing all three orientation flags stops a late orientation callback from rotating
            // the screen while it closes.
            if (mRlBottomComment != null) {
                mRlBottomComment.release();
            }
            if (videoHelper != null) {
                videoHelper.release();
            }
            detailHelper.onBackPressed();
            isLandscape = false;
            isTransitioning = false;
            keepHidden = false;
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012277, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            super.onResume();
            // The comment bar reloads its data on resume unless its detail panel is open.
            // Reloading then would reset what the user is viewing.
            if (isForeground() && !mRlBottomComment.isDetailShowing()) {
                mRlBottomComment.initData();
            }
            Logger2.log("视频状态 onResume");
            detailHelper.onResume();

            // The Handler is built on the main thread in onResume, so after 200 ms the keyboard is
            // hidden on the UI thread once the resumed layout is in place.
            new Handler().postDelayed(() -> restoreBottomBar(), 200L);
        }

    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012278, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            super.onPause();
            Logger2.log("视频状态 onPause");
            // The playback pause is left to detailHelper.
            detailHelper.onPause();
        }

    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012279, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            super.onStop();
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012282, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Listener removal, releases and share unregistering mirror initEventAndData. Clearing
            // RecommendTrackHelper keeps the next screen from reusing this item's ids.
            super.onDestroy();
            EmoticonInputManager.getInstance().removeLayoutShowCallBack(this);
            // Besides removing this screen's callback, the shared emoji input manager is released.
            EmoticonInputManager.getInstance().release();
            if (mRlBottomComment != null) {
                mRlBottomComment.release();
            }
            if (videoHelper != null) {
                videoHelper.release();
            }
            detailHelper.onDestroy();
            ShareResultManager.getInstance().removeListener(this.getClass().getName());
            // These three static tracking fields were set in initEventAndData and onDetailLoaded.
            RecommendTrackHelper.stid = null;
            RecommendTrackHelper.contentId = null;
            RecommendTrackHelper.contentType = 0;
        }

    }

    @Override
    public void onOperationsLoaded(List<OperationDetailRes> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 164012292, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        } else {
            if (mLiveStreamReserveWidget != null) {
                // Operation entries go to the live-stream reservation widget, tagged with this
                // post's id. Nothing happens if that view is missing.
                mLiveStreamReserveWidget.bindOperations(items, productId, true);
            }

        }
    }

    @Override
    public void onDetailLoaded(ProductDetailRes bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 164012286, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Steps on each successful load, including reloads after login or retry. The content
            // is shown, productDetail and the tracking ids are stored, the share model and popup
            // are filled, and the bean reaches the orientation helper and detailHelper. Then the
            // proposal and feedback rows, the review send, the comment bar, the counters, the
            // collect icon and double-tap, and finally the group login check run.
            mLoadingView.showContent();
            productDetail = bean;
            RecommendTrackHelper.contentId = bean.getId();
            RecommendTrackHelper.contentType = productDetail.getType();
            ShareHelper.getInstance().setShareInfo(ProductModelMapper.toProductModel(bean));
            getOperationPopup2().bindProductDetail(bean);
            videoHelper.setProductDetail(bean);
            detailHelper.bindData(bean, currentIndex);
            bindProposalInfo(bean);
            bindFeedbackInfo(bean);//反馈进度
            ReviewSendHelper sender = new ReviewSendHelper();

            // A review is sent only when the screen was opened with a review tag or flag, using
            // both together with feedFlag and the bean.
            if (!TextUtils.isEmpty(extraTag) || !TextUtils.isEmpty(extraFlag)) {
                sender.sendReview(extraTag, feedFlag, extraFlag, bean);
            }
            mRlBottomComment.bindProduct(bean.getId(), bean.isFavour());

            // The share link is the base URL plus the post id plus ".html". For id "123" it ends
            // in "123.html".
            String url = AppConfig.SHARE_BASE_URL + bean.getId() + ".html";
            getOperationPopup2().setPageId(String.valueOf(40000009));
            getOperationPopup2().setShareUrl(url);

            if (getOperationPopup2() != null) {
                getOperationPopup2().bindProductDetail(bean);
            }
            // Resets both local counters from the server totals, replacing any increments from
            // earlier sync events.
            favorCount = bean.getFavourSum();
            shareCount = bean.getShareSum();

            // On the first load groupId is still null at this point, because it is set below.
            // checkLoginAndWatermark then passes the updated value to the comment bar.
            this.bindCommentBar(bean);

            setCollectState(productDetail.isCollect());
            mDetailPlayer.setDoubleClickListener((x, y) -> showLikeAt(x, y));
            // With no group, groupId keeps its previous value (null at first), so
            // checkLoginAndWatermark skips the group check.
            if (bean.getGroup() != null) {
                groupId = String.valueOf(bean.getGroup().getGroupId());
            }
            checkLoginAndWatermark();
        }
    }

    /**
     * Hides the whole comment bar when comments are limited. Otherwise it shows the bar and binds
     * id, favour state, group, favour and comment counts, and share count, all cut from long to
     * int. A null bean changes nothing.
     */
    public void bindCommentBar(ProductDetailRes bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 164012296, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        } else {
            if (bean != null) {
                if (bean.isCommentLimit()) {
                    mRlBottomComment.setVisibility(View.GONE);
                } else {
                    mRlBottomComment.setVisibility(View.VISIBLE);
                    mRlBottomComment.bindProduct(bean.getId(), bean.isFavour());
                    mRlBottomComment.setGroupId(groupId);
                    mRlBottomComment.updateCounts((int) bean.getFavourSum(), (int) bean.getCommentSum());
                    mRlBottomComment.setShareNum((int) bean.getShareSum());
                }
            }
        }
    }

    @Override
    public void onLoadFailed(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 164012301, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            super.onLoadFailed(error);
            // The loading view's error state offers the retry button that leads back to
            // requestDetail.
            mLoadingView.showError();
        }
    }

    @Override
    public void onProductDeleted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164012291, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Before closing, the deletion is announced three ways: the id on "delete_article", an
            // empty "DETAIL_DESTROY" event, and a DelProduct sync bean on "event_sync_state",
            // which this screen also subscribes to.
            EventBus.getDefault().post(productId, "delete_article");
            EventBus.getDefault().post("", "DETAIL_DESTROY");
            EventSyncStateBean syncBean = new EventSyncStateBean();
            syncBean.setEventType(EventStateType.DelProduct);
            EventDelProductBean delBean = new EventDelProductBean();
            delBean.setProductId(productId);
            syncBean.setDelProductBean(delBean);
            EventBus.getDefault().post(syncBean, "event_sync_state");
            this.finish();
        }
    }

    @Subscriber(
            tag = "video_on_completion"
    )
    public void onVideoCompletion(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 164012316, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Completion handling is left to detailHelper. The event's key is not read.
            if (detailHelper != null) {
                detailHelper.onVideoCompletion();
            }

        }
    }

    @Subscriber(
            tag = "event_sync_state"
    )
    public void syncState(EventSyncStateBean eventSyncStateBean) {
        if (PatchProxy.proxy(new Object[]{eventSyncStateBean}, this, changeQuickRedirect, false, 164012317, new Class[]{EventSyncStateBean.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Every sync event is logged. Events that arrive before the detail has loaded are
            // dropped.
            Logger2.log("syncState eventSyncStateBean " + eventSyncStateBean.getEventType());
            if (productDetail == null) {
                return;
            }
            String id = productDetail.getId();
            switch (eventSyncStateBean.getEventType()) {
                // Comment counts apply only when the comment bean's id equals this post's id.
                case AddComment:
                    if (eventSyncStateBean.getCommentBean() != null) {
                        String commentId = eventSyncStateBean.getCommentBean().getId();
                        if (!TextUtils.isEmpty(commentId) && commentId.equals(productDetail.getId())) {
                            int count = eventSyncStateBean.getCommentBean().getCount();
                            mRlBottomComment.setCommentCount(count);
                        }
                    }
                    break;
                // The follow state is updated only when the event's account is the post's author.
                // The author header is then rebound and the detail marked as synced.
                case Attenton: {
                    EventAttentionBean attentionBean = eventSyncStateBean.getAttentionBean();
                    String accountId = attentionBean.getAccountId();
                    boolean attention = attentionBean.isAttention();
                    if (!TextUtils.isEmpty(accountId) && productDetail.getUserInfoVo() != null && accountId.equals(productDetail.getUserInfoVo().getAccountId())) {
                        productDetail.getUserInfoVo().setAttention(attention);
                        productDetail.setSyncAttention(true);
                        mVideoUser.bindData(productDetail, true);
                    }
                    break;
                }
                // Updates the collect icon and model only when the event names this post.
                case Collention: {
                    EventCollectBean collectBean = eventSyncStateBean.getCollectBean();
                    if (eventSyncStateBean.getCollectBean() != null) {
                        String collectProductId = collectBean.getProductId();
                        if (!TextUtils.isEmpty(id) && id.equals(collectProductId)) {
                            setCollectState(collectBean.isCollect());
                        }
                    }
                    break;
                }
                // Likes and unlikes of this post change the local favour count by one. For
                // example, 5 becomes 6 on a like and 4 on an unlike. When an unlike brings it to 0
                // or below, the value is shown and syncState returns at once.
                case Favor: {
                    EventFavorBean favorBean = eventSyncStateBean.getFavorBean();
                    if (favorBean != null) {
                        if (favorCount == -10) {
                            favorCount = productDetail.getFavourSum();
                        }
                        boolean favour = favorBean.isFavour();
                        String favorProductId = favorBean.getProductId();
                        if (!TextUtils.isEmpty(id) && id.equals(favorProductId)) {
                            if (favour) {
                                ++favorCount;
                            } else {
                                --favorCount;
                                if (favorCount <= 0) {
                                    mRlBottomComment.setFavorNum((int) favorCount);
                                    return;
                                }
                            }

                            mRlBottomComment.setFavorNum((int) favorCount);
                        }
                    }
                    break;
                }
                // Each share event adds one to the share count, reloading it from the detail first
                // if it holds -10.
                case SHARE:
                    Logger2.log("视频详情 分享回调 " + shareCount);
                    if (eventSyncStateBean.getShareBean() != null) {
                        if (shareCount == -10L) {
                            shareCount = productDetail.getShareSum();
                        }
                        ++shareCount;
                        mRlBottomComment.setShareNum((int) shareCount);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Subscriber(
            tag = "EVENT_SYNC_STATE_DETAIL_QUESTION"
    )
    public void syncHeader(EventSyncStateBean eventAttentionBean) {
        if (PatchProxy.proxy(new Object[]{eventAttentionBean}, this, changeQuickRedirect, false, 164012313, new Class[]{EventSyncStateBean.class}, Void.TYPE).isSupported) {
            return;
        } else if (!this.isForeground()) {
            return;
        } else {
            if (detailHelper != null) {
                detailHelper.refreshHeader();
            }

        }
    }

    @Subscriber(
            tag = "share_lx_friend"
    )
    public void shareDingDing(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 164012319, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Each event on this tag adds one share to the bar, just like a SHARE sync event. The
            // tag value is only logged.
            Logger2.log("shareDingDing tag " + tag);
            if (shareCount == -10L) {
                shareCount = productDetail.getShareSum();
            }

            ++shareCount;
            mRlBottomComment.setShareNum((int) shareCount);
        }
    }

    @Subscriber(
            tag = "video_player_share"
    )
    public void eventClickShare(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 164012315, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            this.shareVideo();
        }
    }

    @Subscriber(
            tag = "LOGIN_SUCCESS"
    )
    public void loginSuccess(String flag) {
        if (PatchProxy.proxy(new Object[]{flag}, this, changeQuickRedirect, false, 164012314, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // A login elsewhere triggers a full reload, which runs onDetailLoaded and the group
            // login check again.
            requestDetail();
        }
    }

    /**
     * Public getters let helpers and listeners reach the bound views.
     */
    public DetailGSYVideoPlayer getDetailPlayer() {
        return this.mDetailPlayer;
    }

    public DetailBottomBarLayout getBottomComment() {
        return mRlBottomComment;
    }

    public VideoSeekWidget getSeekWidget() {
        return mVideoSeekWidget;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 164012283, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case REQUEST_CODE:
                    // Other request codes, and other results for this one, are left to the base
                    // class call above.
                    if (resultCode == RESULT_OK) {
                        mRlBottomComment.bindProduct(productId, false);
                        mRlBottomComment.setGroupId(groupId);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 164012300, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        } else {
            super.onConfigurationChanged(newConfig);
            Logger2.log("视频切换: " + newConfig.orientation);
            // Portrait restores the default cutout mode on API 28 and later, the bottom bar and
            // the status bar padding. It shows either the bottom info or its restore icon, based
            // on isBottomInfoHidden. The live widget returns only if it reports itself visible.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Window window = this.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                    window.setAttributes(attributes);
                }

                isLandscape = false;
                ViewUtils.setViewVisibility(mLlBottom, View.VISIBLE);
                mLoadingView.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
                if (isBottomInfoHidden) {
                    ViewUtils.setViewVisibility(mIvPureGone, View.VISIBLE);
                    ViewUtils.setViewVisibility(mLlBottomInfo, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(mLlBottomInfo, View.VISIBLE);
                    ViewUtils.setViewVisibility(mIvPureGone, View.GONE);
                }

                ViewUtils.setViewVisibility(mLlComment, View.VISIBLE);
                if (mLiveStreamReserveWidget != null && mLiveStreamReserveWidget.getCurrentVisible()) {
                    ViewUtils.setViewVisibility(mLiveStreamReserveWidget, View.VISIBLE);
                }
            } else {
                // Landscape keeps content out of the cutout on API 28 and later. It pads the
                // loading view left by the cutout height and hides the comment, bottom and live
                // widgets.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Window window = this.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                    window.setAttributes(attributes);
                }

                int notchHeight = StatusBarUtils.getTopCutoutHeight(this);
                mLoadingView.setPadding(notchHeight, 10, 0, 0);
                ViewUtils.setViewVisibility(mIvPureGone, View.GONE);
                ViewUtils.setViewVisibility(mLlComment, View.GONE);
                ViewUtils.setViewVisibility(mLlBottom, View.GONE);
                ViewUtils.setViewVisibility(mLiveStreamReserveWidget, View.GONE);
                isLandscape = true;
            }
            // detailHelper is notified after isLandscape is updated, so it sees the new state.
            detailHelper.onOrientationChanged(isLandscape);
        }
    }

    @Override
    public void onClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);

        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164012312, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // The retry path: this listener is registered only on the loading view.
            requestDetail();
        }
    }

    // Accessors for the listener classes of this activity
    static void setKeepHiddenOf(FeedVideoDetailActivity activity, boolean keepHidden) {
        activity.keepHidden = keepHidden;
    }

    static void setCollectStateOf(FeedVideoDetailActivity activity, boolean collect) {
        // Goes through setCollectState, so productDetail must already be loaded.
        activity.setCollectState(collect);
    }

    static ProductDetailRes getProductDetailOf(FeedVideoDetailActivity activity) {
        return activity.productDetail;
    }

    static String getGroupIdOf(FeedVideoDetailActivity activity) {
        return activity.groupId;
    }

    /**
     * Created during field initialisation and registered with ShareResultManager in
     * initEventAndData.
     */
    ShareResultHandler.ReportListener shareListener = new FeedVideoDetailActivity$ShareListener(this);

    @Subscriber(
            tag = "kContentOperateNotifyName"
    )
    public void onCommunityOperationNotify(WritableMap map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 164012318, new Class[]{WritableMap.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Only the AddAttention value marks the author as followed. Any other operate type
            // counts as unfollow.
            boolean attention = true;
            int operateType = map.getInt("operateType");
            String resourceId = map.getString("operateResourceID");
            if (operateType != UserOperateType.AddAttention.getValue()) {
                UserOperateType.RemoveAttention.getValue();
                attention = false;
            }

            // Applied only when the resource id is the loaded post's author account. Like the
            // Attenton sync case, it rebinds the header and marks the detail as synced.
            if (!TextUtils.isEmpty(resourceId) && productDetail != null && productDetail.getUserInfoVo() != null && resourceId.equals(productDetail.getUserInfoVo().getAccountId())) {
                productDetail.getUserInfoVo().setAttention(attention);
                productDetail.setSyncAttention(true);
                mVideoUser.bindData(productDetail, true);
            }

        }
    }

}
