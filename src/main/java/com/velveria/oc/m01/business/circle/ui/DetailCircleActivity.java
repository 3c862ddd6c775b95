/*
 * Shows one circle's detail screen: a collapsing header, then either an introduction web page or a
 * tabbed pager of channel lists, with entry points for joining, quitting, answering a
 * questionnaire and posting. onResume, pull-to-refresh, retry and the login and sign-out events
 * all go through loadCircleData, which sends three presenter requests when online. The TopicView
 * callbacks that answer them fill the widgets and advance the shared loadedCount until the loading
 * view switches to content. showCircleInfo builds the channel tabs only from the first answer that
 * carries channels. The posting flows store the chosen topic in selectedTopics so onActivityResult
 * can attach it, with the circle's id and name, to the picker result before posting that intent on
 * the event bus.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.business.circle.R2;
import com.velveria.oc.m01.business.circle.api.responsebody.CircleInfoRes;
import com.velveria.oc.m01.business.circle.api.responsebody.InternalRes;
import com.velveria.oc.m01.business.circle.constant.CircleTabType;
import com.velveria.oc.m01.business.circle.ui.presenter.CirclePresenter;
import com.velveria.oc.m01.business.circle.widgets.CircleBottomWidget;
import com.velveria.oc.m01.business.circle.widgets.CircleTopWidget;
import com.velveria.oc.m01.business.circle.widgets.CircleWebView;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.m01.common.view.watermarker.AccountWatermark;
import com.velveria.oc.sharing.helper.UserLoginChecker;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.rn.UploadTaskCache;
import com.velveria.oc.m01.rn.view.rnex.RNEventSyncStateEx;
import com.velveria.oc.m01.rn.view.rnex.RNUGCEditEx;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.gui.detail.topic.JoinTopicPopup;
import com.velveria.oc.m01.view.widget.FixedSpeedScroller;
import com.velveria.oc.m01.view.widget.TitledFragmentPagerAdapter;
import com.velveria.oc.m01.view.widget.UnScrollViewPager;
import com.velveria.oc.m01.view.widget.VpSwipeRefreshLayout;
import com.velveria.oc.m01.web.WebActivityBuilder;
import com.jalsania.base.utils.NetworkUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhihu.matisse.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.helper.MatisseHelper;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.prefs.MmkvPrefs;
import community2.TopicContract;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 车圈详情页面
 */
@Route(path = "/circle/community/detail")
public class DetailCircleActivity extends BaseActivity<CirclePresenter> implements TopicContract.TopicView, AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>, SwipeRefreshLayout.OnRefreshListener, CircleTopWidget.TopActionCallback,
        CircleBottomWidget.BottomActionCallback, CircleWebView.WebViewCallback {

    /**
     * Each method below first passes its arguments and this static field to PatchProxy.proxy.
     * Whenever that call reports isSupported, the method returns at once, with the proxy's result
     * where it returns a value, and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 分组ID
     */
    private static final String GROUP_ID_KEY = "groupId";
    public static final int MAX_ITEM_COUNT = 100;

    /**
     * Bound to the view with id coverImage. It receives the header callbacks, the circle and
     * internal info, and the fading alpha computed in onOffsetChanged.
     */
    @BindView(R2.id.coverImage)
    CircleTopWidget mCircleTopWidget;

    @BindView(R2.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R2.id.extra_tabs)
    SmartTabLayout mSmartTabLayout;

    /**
     * Channel pager; setupChannels turns its swiping off when the circle has a single channel and
     * on otherwise.
     */
    @BindView(R2.id.view_pager)
    UnScrollViewPager mVpCircle;

    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    @BindView(R2.id.tv_circle_title)
    TextView mTvCircleTitle;

    @BindView(R2.id.id_loading_contents)
    LoadingView mLoadingView;

    /**
     * Shown together with mNestedScrollView only in introduction mode, when userStatus is not 100;
     * setupChannels hides both again.
     */
    @BindView(R2.id.fl_web)
    FrameLayout mFlWeb;

    /**
     * Tab bar holding the channel tabs; hidden in introduction mode and shown by setupChannels.
     */
    @BindView(R2.id.llt_bar)
    LinearLayout mLlBar;

    @BindView(R2.id.webView)
    CircleWebView mCircleWebView;

    @BindView(R2.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    @BindView(R2.id.circleBottomWidget)
    CircleBottomWidget mCircleBottomWidget;

    /**
     * Send bar whose sendContent child opens the post popup; visible only when userStatus is 100.
     */
    @BindView(R2.id.rl_send)
    RelativeLayout mRlSend;

    /**
     * 下拉刷新
     */
    @BindView(R2.id.swipe_refresh)
    public VpSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * AppBarLayout 的偏移量，小于0即为已上滑
     */
    public int verticalOffset;
    /**
     * Read once from the intent extra under GROUP_ID_KEY in initEventAndData, and passed to every
     * presenter request and every channel fragment; it stays null if the extra is missing.
     */
    private String groupId;
    /**
     * Pages of the channel pager in tab order, kept parallel to tabTitles; setupChannels clears
     * and rebuilds both lists, and refreshFragments walks this one.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Starts empty and is replaced wholesale by showTopics. showSendDialog hands the current list
     * to the popup, so topics that have not arrived yet are simply absent from it.
     */
    private List<TopicRes> topicList = new ArrayList<>();
    /**
     * Channel of the visible page. It is set to the first channel in setupChannels and updated in
     * onPageSelected, and it keys the refreshEnabledMap lookups and the choice of fragments in
     * refreshFragments.
     */
    private String currentChannelId;
    private JoinTopicPopup topicDialog;
    private M01PermissionHelper permissionHelper;
    /**
     * Holds zero or one topic chosen in the post popup; a topic whose mark is -1 is left out,
     * giving an empty list. It stays null until one of the picker paths sets it, and
     * onActivityResult serialises whatever it holds.
     */
    private List<TopicRes> selectedTopics;
    /**
     * Latest answer passed to showCircleInfo; null until the first one arrives, which is why
     * openAnswer and onDynamicSelected stop when it is missing.
     */
    private CircleInfoRes circleInfo;
    /**
     * Non-empty only after setupChannels has run. showCircleInfo relies on that to build the tabs
     * just once, and onPageSelected indexes it by page position.
     */
    private List<CircleInfoRes.ChannelListBean> channelList = new ArrayList<>();
    /**
     * Fragment Map,Key is TabId,Value is Fragment isEnabledSwipe
     */
    public HashMap<String, Boolean> refreshEnabledMap = new HashMap<>(16);
    /**
     * 已完成的加载项数量
     */
    public int loadedCount = 0;
    /**
     * 期望完成的加载项数量
     */
    public int expectedLoadCount = 3;
    /**
     * 需要默认选中的频道 code 或 id
     */
    private String initialType;

    /**
     * Set true in setupChannels when any channel has the feedback code, and never reset in this
     * class. It is sent as Y or N in onActivityResult and as a flag to the graphic editor and the
     * video picker.
     */
    private boolean isFeedbackCircle = false;

    /**
     * Lets trackTabExposure report the page at most once per activity instance.
     */
    private boolean trackReported = false;

    /**
     * Runs while the listener is registered, from onResume until onPause. The offset is 0 when the
     * header is fully expanded and falls to minus the total scroll range when it is fully
     * collapsed. Pull-to-refresh is enabled only at 0 or above, the small title shows only when
     * fully collapsed, and the header widget fades linearly in between.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (PatchProxy.proxy(new Object[]{appBarLayout, new Integer(offset)}, this, changeQuickRedirect, false, 5000214, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Repeated callbacks with an unchanged offset are skipped so the views are not reset
        // needlessly. verticalOffset itself is only stored at the end, after the views are
        // updated.
        if (verticalOffset == offset) {
            return;
        }

        //对下拉刷新进行可用性设置
        if (offset >= 0) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        int verticalOffsetAbs = Math.abs(offset);
        if (verticalOffsetAbs == appBarLayout.getTotalScrollRange()) {
            mTvCircleTitle.setVisibility(View.VISIBLE);
        } else {
            mTvCircleTitle.setVisibility(View.GONE);
        }

        // The alpha is the share of the range still showing. With a range of 300 and an offset of
        // -150, (300 - 150) / 300 = 0.5. It is 1 at offset 0 and 0 at offset -300.
        float alpha = ((appBarLayout.getTotalScrollRange() * 1.0f) - verticalOffsetAbs) / appBarLayout.getTotalScrollRange();
        mCircleTopWidget.setViewAlpha(alpha);

        // Stored so onPageSelected can tell, without waiting for a new callback, whether the
        // header is scrolled up when the tab changes.
        verticalOffset = offset;
    }

    /**
     * Replaces the list the next send popup will offer. Unlike the other callbacks, it has no
     * proxy check and does not advance the loading counter.
     */
    @Override
    public void showTopics(List<TopicRes> datas) {
        topicList = datas;
    }

    /**
     * Hides the loading state, then chooses between the questionnaire web page and the React
     * Native question screen. It reads circleInfo without a null check, so showCircleInfo must
     * have run first.
     */
    @Override
    public void showJoinResult(String groupId, String url) {
        if (PatchProxy.proxy(new Object[]{groupId, url}, this, changeQuickRedirect, false, 5000212, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
        //若问答的最大成绩为空、已设置问卷地址且URL不为空，进入H5页面；否则进入正常加入圈子流程
        if (!(TextUtils.isEmpty(circleInfo.maxScore) && circleInfo.isSetQuestionnaireUrl) || TextUtils.isEmpty(url)) {
            // The React Native screen gets the group id inside a bundle under _React_Param_, along
            // with toolbar and status bar flags and RNEventSyncStateEx as its extension class.
            Bundle bundle = new Bundle();
            bundle.putString(GROUP_ID_KEY, groupId);
            ARouter.getInstance().build("/chjlibreactnative/react")
                    .withString("_React_Component_", "CircleView-Question")
                    .withString("_React_ToolBar_", Boolean.TRUE.toString())
                    .withString("_React_StatusBar_", Boolean.TRUE.toString())
                    .withString("_React_Extension_", RNEventSyncStateEx.class.getName())
                    .withBundle("_React_Param_", bundle).navigation();
        } else {
            WebActivityBuilder.newBuilder().withUrl(url).navigate();
        }
    }

    @Override
    public CirclePresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000198, new Class[0], CirclePresenter.class);
        if (proxy.isSupported) {
            return (CirclePresenter) proxy.result;
        }
        return new CirclePresenter();
    }

    /**
     * Opens the same React Native apply component as applyToJoin, but with screen set to
     * ApplySuccess. viewCheckResult sends the same bundle behind a click throttle; this method has
     * none.
     */
    @Override
    public void cancelJoin(String groupId) {
        if (PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 5000216, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_ID_KEY, groupId);
        bundle.putString("screen", "ApplySuccess");
        ARouter.getInstance().build("/chjlibreactnative/react")
                .withString("_React_Component_", "CircleView-Apply")
                .withString("_React_ToolBar_", Boolean.TRUE.toString())
                .withString("_React_StatusBar_", Boolean.TRUE.toString())
                .withString("_React_Extension_", RNEventSyncStateEx.class.getName())
                .withBundle("_React_Param_", bundle).navigation();
    }

    /**
     * Counts one finished load and shows the content once loadedCount reaches expectedLoadCount,
     * which starts at 3. Later calls keep counting and only repeat showContent. Nothing is counted
     * while the loading view is null, and within this class only onRetryClicked resets the count.
     */
    public void updateLoadingState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000229, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (mLoadingView != null) {
            loadedCount++;
            if (loadedCount >= expectedLoadCount) {
                mLoadingView.showContent();
            }
        }
    }

    /**
     * Passes a network check, which shows a centred toast on failure, and then a click throttle
     * before the loading state is shown. onDone and onQuitResult hide that loading state again.
     * The request is skipped if the presenter is not yet created.
     */
    @Override
    public void quitCircle(String groupId) {
        if (PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 5000215, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(getResources().getString(com.velveria.oc.m01.business.circle.R.string.net_error_tip));
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        showLoading();
        if (presenter != null) {
            presenter.quitCircle(groupId);
        }
    }

    /**
     * Throttled like viewCheckResult. No screen key is put in the bundle, so the apply component
     * gets only the group id.
     */
    @Override
    public void applyToJoin(String groupId) {

        if (PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 5000218, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_ID_KEY, groupId);
        ARouter.getInstance().build("/chjlibreactnative/react")
                .withString("_React_Component_", "CircleView-Apply")
                .withString("_React_ToolBar_", Boolean.TRUE.toString())
                .withString("_React_StatusBar_", Boolean.TRUE.toString())
                .withString("_React_Extension_", RNEventSyncStateEx.class.getName())
                .withBundle("_React_Param_", bundle).navigation();
    }

    /**
     * Web view callback registered in initEventAndData; it feeds the shared load counter so the
     * loading view can switch to content.
     */
    @Override
    public void onPageReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadedCount++;
        updateLoadingState();
    }

    /**
     * Shows the given text as a short toast and then closes the screen.
     */
    @Override
    public void showName(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5000210, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.showShort(name);
        finish();
    }

    /**
     * Counts as a finished load, then puts the loading view into its error state with code 2 and
     * stops any pull-to-refresh spinner. The page stays on that error view until a retry or
     * another load shows content.
     */
    @Override
    public void hideTopics() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        updateLoadingState();
        if (mLoadingView != null) {
            mLoadingView.showErrorByCode(2);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Opens the apply component on its ApplySuccess screen; the click throttle drops rapid repeat
     * taps.
     */
    @Override
    public void viewCheckResult(String groupId) {

        if (PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 5000219, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_ID_KEY, groupId);
        bundle.putString("screen", "ApplySuccess");
        ARouter.getInstance().build("/chjlibreactnative/react")
                .withString("_React_Component_", "CircleView-Apply")
                .withString("_React_ToolBar_", Boolean.TRUE.toString())
                .withString("_React_StatusBar_", Boolean.TRUE.toString())
                .withString("_React_Extension_", RNEventSyncStateEx.class.getName())
                .withBundle("_React_Param_", bundle).navigation();
    }

    /**
     * Counts one finished load and hands the result to the header widget, if it is bound.
     */
    @Override
    public void showInternal(InternalRes internalRes) {
        if (PatchProxy.proxy(new Object[]{internalRes}, this, changeQuickRedirect, false, 5000208, new Class[]{InternalRes.class}, Void.TYPE).isSupported) {
            return;
        }
        updateLoadingState();
        if (mCircleTopWidget != null) {
            mCircleTopWidget.setInternalInfo(internalRes);
        }
    }

    @Override
    public int getLayout() {
        return com.velveria.oc.m01.business.circle.R.layout.circle_activity_main;
    }

    /**
     * Runs only after the network and throttle checks, and only once circleInfo has arrived. It
     * then shows loading and asks the presenter for the questionnaire URL for entityId;
     * showJoinResult is where this class hides that loading again.
     */
    @Override
    public void openAnswer(String entityId) {

        if (PatchProxy.proxy(new Object[]{entityId}, this, changeQuickRedirect, false, 5000217, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(getResources().getString(com.velveria.oc.m01.business.circle.R.string.net_error_tip));
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (circleInfo != null) {
            showLoading();
            presenter.getQuestionnaireUrl(entityId);
        }
    }

    /**
     * Reads the group id and the optional initial channel type from the intent, and wires every
     * view and widget callback. This method requests no data itself; loadCircleData does that from
     * onResume, refresh, retry and the event subscribers.
     */
    @Override
    public void initEventAndData() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000199, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        groupId = getIntent().getStringExtra(GROUP_ID_KEY);
        initialType = getIntent().getStringExtra("type");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The refresh spinner scales in, starting 20 px above the top and resting 100 px down.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        int color = com.velveria.oc.m01.business.circle.R.color.gray_black;
        // The same colour is passed four times, so the spinner never changes colour while it
        // turns.
        mSwipeRefreshLayout.setColorSchemeResources(color, color, color, color);
        mIvBack.setOnClickListener(this::onBackClicked);
        mLoadingView.setOnRetryClickListener(this::onRetryClicked);
        mCircleTopWidget.setCircleTopCallBack(this);
        mCircleWebView.setWebViewCallBack(this);
        mCircleBottomWidget.setCircleBottomCallBack(this);

        // Created before the network check, so the photo and video pickers work even after an
        // offline start.
        permissionHelper = new M01PermissionHelper(this);
        // When offline at start, the error state is shown and setup stops before the common
        // background.
        if (!NetworkUtils.isConnected(getApplicationContext())) {
            mLoadingView.showErrorByCode(0);
            return;
        }
        mLoadingView.showCommonBackground();
    }

    /**
     * Stores the answer, fills the header and the collapsed title, and stops the refresh spinner.
     * Any userStatus other than 100 swaps in the introduction web page and the bottom widget and
     * hides the pager and send bar. Status 100 shows the send bar and hides the bottom widget
     * instead.
     */
    @Override
    public void showCircleInfo(CircleInfoRes circleInfoRes) {
        if (PatchProxy.proxy(new Object[]{circleInfoRes}, this, changeQuickRedirect, false, 5000207, new Class[]{CircleInfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        circleInfo = circleInfoRes;
        if (mCircleTopWidget != null) {
            mCircleTopWidget.setCircleInfo(circleInfoRes);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (mTvCircleTitle != null) {
            mTvCircleTitle.setText(circleInfoRes.name);
        }

        // The introduction branch does not call updateLoadingState itself. It also hides the pager
        // even if tabs were built by an earlier answer.
        if (circleInfoRes.userStatus != 100) {
            mLlBar.setVisibility(View.GONE);
            mVpCircle.setVisibility(View.GONE);
            mFlWeb.setVisibility(View.VISIBLE);
            mNestedScrollView.setVisibility(View.VISIBLE);
            mCircleWebView.loadUrl(circleInfoRes.introductionUrl);
            mRlSend.setVisibility(View.GONE);
            mCircleBottomWidget.setCircleInfo(circleInfoRes);
        } else {
            mRlSend.setVisibility(View.VISIBLE);
            mCircleBottomWidget.setVisibility(View.GONE);

            //没有频道时也计为一次加载完成
            if (CollectionUtils.isListEmpty(circleInfoRes.getChannelList())) {
                updateLoadingState();
                return;
            }

            //已加载过频道则只更新加载状态
            if (!CollectionUtils.isListEmpty(channelList)) {
                updateLoadingState();
                return;
            }
            // Reached only on the first answer that has channels, because setupChannels fills
            // channelList. Later answers never rebuild the tabs, even if their channels differ.
            setupChannels(circleInfoRes);
        }
    }

    /**
     * EventBus subscriber for LOGIN_SUCCESS. The payload is ignored and all three circle requests
     * are sent again.
     */
    @Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccessSub(String isHasStatus) {
        if (PatchProxy.proxy(new Object[]{isHasStatus}, this, changeQuickRedirect, false, 5000231, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        loadCircleData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5000230, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

        // Only results that carry an intent are handled, and the topic and circle JSON are
        // attached before the request code is looked at.
        if (data != null) {
            // selectedTopics is serialised as it stands, so it may be null if no picker path has
            // run in this activity instance.
            String json = JsonUtils2.toJsonString(selectedTopics);
            HashMap<String, Object> circleMap = new HashMap<>();
            // When circleInfo is null the map stays empty, and that empty map is what goes out as
            // circle_info.
            String circleId = circleInfo != null ? circleInfo.groupId : null;
            if (circleId != null) {
                circleMap.put("groupId", circleId);
                circleMap.put("groupName", circleInfo.name);
                circleMap.put("isFeedbackCircle", isFeedbackCircle ? "Y" : "N");
            }
            String mStr = JsonUtils2.toJsonString(circleMap);
            data.putExtra("circle_topic_select_info", json);
            data.putExtra("circle_info", mStr);
            // Request code 8080 is shared by the image picker in onDynamicSelected and the video
            // picker in openVideoSelector. RESULT_OK is posted as the image event and -9 as the
            // video event. Any other result posts nothing, although the extras are still attached.
            if (requestCode == 8080 && resultCode == RESULT_OK) {
                EventBus.getDefault().post(data, "event_home_pic_select_result");
            } else if (requestCode == 8080 && resultCode == -9) {
                EventBus.getDefault().post(data, "event_home_video_select_result");
            }
        }
    }

    /**
     * Detaches the callbacks registered in initEventAndData from the three widgets so they no
     * longer point at this activity, then releases every video player held by GSYVideoManager.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (mCircleTopWidget != null) {
            mCircleTopWidget.clearCallBack();
        }
        if (mCircleBottomWidget != null) {
            mCircleBottomWidget.clearCallBack();
        }
        if (mCircleWebView != null) {
            mCircleWebView.clearWebViewCallBack();
        }
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * For the back key, GSYVideoManager.backFromWindowFull is asked first. When it returns true,
     * the event is reported as unhandled and super is skipped, so the activity does not run its
     * default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5000203, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses video and posts an empty string under HOME_ACTIVITY_ON_PAUSE. It also removes the
     * offset listener that onResume adds, so at most one registration exists while the screen is
     * visible.
     */
    @Override
    public void onPause() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000202, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onPause();
        GSYVideoManager.onPause();
        EventBus.getDefault().post("", "HOME_ACTIVITY_ON_PAUSE");
        if (mAppBarLayout != null) {
            mAppBarLayout.removeOnOffsetChangedListener(this);
        }
    }

    /**
     * When offline, the spinner stops at once, and a toast appears only if the second network
     * helper also reports no network. When online, the three circle requests go out and the
     * visible channel's list is reloaded. The spinner then stops in showCircleInfo or hideTopics.
     */
    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!NetworkUtils.isConnected(getApplicationContext())) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                ToastUtils.showShortCentered(getResources().getString(com.velveria.oc.m01.business.circle.R.string.net_error_tip));
            }
            return;
        }
        loadCircleData();

        //刷新动态列表
        refreshFragments(currentChannelId);
    }

    /**
     * Re-adds the offset listener removed in onPause and reloads the circle on every resume, not
     * only the first. loadedCount is not reset here, so once it has reached expectedLoadCount,
     * later loads keep the content shown.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (mAppBarLayout != null) {
            mAppBarLayout.addOnOffsetChangedListener(this);
        }
        loadCircleData();
    }

    /**
     * Throttled; the topic popup opens only when UserLoginChecker.requireLogin returns true.
     */
    @OnClick(R2.id.sendContent)
    public void onSendContent(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5000200, new Class[]{View.class}, Void.TYPE).isSupported || !ClickUtils.isClickAllowed()) {
            return;
        }
        if (UserLoginChecker.requireLogin()) {
            showSendDialog();
        }
    }

    /**
     * Subscriber for SIGN_OUT. It ignores its argument and only reloads the circle data.
     */
    @Subscriber(tag = "SIGN_OUT")
    public void routerHome(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5000232, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        loadCircleData();
    }

    /**
     * Ends the loading state that quitCircle started and shows the given text as a toast. Unlike
     * onDone, the activity stays open.
     */
    @Override
    public void onQuitResult(String isHasStatus) {
        if (PatchProxy.proxy(new Object[]{isHasStatus}, this, changeQuickRedirect, false, 5000213, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
        ToastUtils.showShort(isHasStatus);
    }

    /**
     * Makes the status bar transparent and switches it to light mode, so the header can extend
     * behind it.
     */
    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatusBarUtils.setTransparent(this, null);
        StatusBarUtils.setLightStatusBar(this);
    }

    /**
     * Shows the quit success text, hides loading and closes the screen.
     */
    @Override
    public void onDone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000211, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.showShort(getResources().getString(com.velveria.oc.m01.business.circle.R.string.circle_quit_exit_success));
        hideLoading();
        finish();
    }

    /**
     * Records the click with the auto tracker before the proxy check, then finishes. It skips the
     * fullscreen video check that the hardware back key goes through in onKeyDown.
     */
    private void onBackClicked(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000234, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        finish();
    }

    /**
     * Resets the load counter so the answers to the new requests can bring the loading view back
     * to content, then reloads.
     */
    private void onRetryClicked(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000233, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        loadedCount = 0;
        loadCircleData();
    }

    /**
     * 刷新内部Fragment数据
     */
    private void refreshFragments(String circleName) {
        // With an empty argument, every feed and proposal fragment reloads. Otherwise each
        // fragment's own id is compared with currentChannelId, which is also the value onRefresh
        // passes. Fragments whose id is empty are skipped, and other fragment types, such as the
        // feedback list, are not reloaded here.
        if (PatchProxy.proxy(new Object[]{circleName}, this, changeQuickRedirect, false, 5000222, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!CollectionUtils.isListEmpty(fragments)) {
            for (int i = 0, size = fragments.size(); i < size; i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof CircleFeedFragment) {
                    //处理动态数据刷新
                    CircleFeedFragment mCircleFeedFragment = (CircleFeedFragment) fragment;
                    if (TextUtils.isEmpty(circleName)) {
                        mCircleFeedFragment.loadData2();
                    } else {
                        String name = mCircleFeedFragment.getCircleName();
                        if (TextUtils.isEmpty(name)) {
                            continue;
                        }
                        //只刷新当前
                        if (name.equals(currentChannelId)) {
                            mCircleFeedFragment.loadData2();
                        }
                    }
                } else if (fragment instanceof ProposalListFragment) {
                    //处理建议征集数据刷新
                    ProposalListFragment mProposalListFragment = (ProposalListFragment) fragment;
                    if (TextUtils.isEmpty(circleName)) {
                        mProposalListFragment.loadProposals();
                    } else {
                        String workOrderId = mProposalListFragment.getWorkOrderId();
                        if (TextUtils.isEmpty(workOrderId)) {
                            continue;
                        }
                        if (workOrderId.equals(currentChannelId)) {
                            mProposalListFragment.loadProposals();
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when offline or before the presenter exists. Otherwise it sends the detail,
     * internal-info and topic requests, whose callbacks fill the page.
     */
    private void loadCircleData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (NetworkUtils.isConnected(getApplicationContext()) && presenter != null) {
            presenter.getDetailCircleInfo(groupId);
            presenter.getInternalInfo(groupId);
            presenter.refreshTopics();
        }
    }

    /**
     * Builds a new popup from the current topicList on every call. Its three choices lead to the
     * graphic editor, to the image picker or an image draft, and to the video picker or a video
     * draft.
     */
    private void showSendDialog() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000226, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        topicDialog = new JoinTopicPopup(this, getResources().getString(com.velveria.oc.m01.business.circle.R.string.circle_send_title), topicList);
        topicDialog.setOnItemClickListener(new JoinTopicPopup.OnTopicSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onArticleSelected(TopicRes topicRes) {
                if (PatchProxy.proxy(new Object[]{topicRes}, this, changeQuickRedirect, false, 5000196, new Class[]{TopicRes.class}, Void.TYPE).isSupported || !ClickUtils.isClickAllowed()) {
                    return;
                }
                topicDialog.dismiss();
                openGraphicEditor(topicRes);
            }

            @Override
            public void onDynamicSelected(TopicRes topicRes) {
                if (PatchProxy.proxy(new Object[]{topicRes}, this, changeQuickRedirect, false, 5000194, new Class[]{TopicRes.class}, Void.TYPE).isSupported || !ClickUtils.isClickAllowed()) {
                    return;
                }
                topicDialog.dismiss();
                // The popup is already dismissed by this point, so without circle data the choice
                // is silently dropped.
                if (circleInfo == null) {
                    return;
                }
                selectedTopics = new ArrayList<>();
                // A topic mark of -1 adds nothing, leaving an empty list that onActivityResult
                // still serialises.
                if (topicRes.getTopicMark() != -1) {
                    selectedTopics.add(topicRes);
                }
                MmkvPrefs mAppPreferences = UserManager.getInstance().getAppPreferences();
                // An empty string stored under type_draft_circle means a fresh post, so the image
                // picker opens with request code 8080 and a limit argument of 20. Otherwise the
                // draft publish screen opens with the topics as Base64 JSON, or with an empty
                // string when no topic was chosen.
                if (TextUtils.isEmpty(mAppPreferences.getString("type_draft_circle", ""))) {
                    // The image picker needs the permission helper created in initEventAndData; a
                    // denied permission does nothing.
                    if (permissionHelper != null) {
                        permissionHelper.checkPhoto(new M01PermissionHelper.PermissionCallbacks() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onPermissionsGranted() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000193, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                MatisseHelper.INSTANCE.imgSelect(DetailCircleActivity.this, MimeType.ofAll(), 20, "\u6700\u591a\u9009\u62e920\u5f20\u56fe\u7247\u54e6~", 0, false, 8080, true);
                            }

                            @Override
                            public void onPermissionDenied() {
                            }
                        });
                    }
                } else {
                    String json = "";
                    if (!selectedTopics.isEmpty()) {
                        // NO_WRAP keeps the Base64 text on one line, so it can travel as a single
                        // route argument.
                        json = Base64.encodeToString(JsonUtils2.toJsonString(selectedTopics).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                    }
                    CommunityRouter.openPublishDynamic(DetailCircleActivity.this, "type_draft_circle", json, null, null, null, null);
                }
            }

            @Override
            public void onVideoSelected(TopicRes topicRes) {
                if (PatchProxy.proxy(new Object[]{topicRes}, this, changeQuickRedirect, false, 5000195, new Class[]{TopicRes.class}, Void.TYPE).isSupported || !ClickUtils.isClickAllowed()) {
                    return;
                }
                // The topic list is rebuilt before the popup is dismissed, with the same -1 rule
                // as the image path.
                selectedTopics = new ArrayList<>();
                if (topicRes.getTopicMark() != -1) {
                    selectedTopics.add(topicRes);
                }
                topicDialog.dismiss();
                MmkvPrefs mAppPreferences = UserManager.getInstance().getAppPreferences();
                // A fresh video post also needs UserLoginChecker.requireLogin to pass. A stored
                // video draft skips that check and goes straight to the publish screen.
                if (TextUtils.isEmpty(mAppPreferences.getString("type_draft_circle_video", ""))) {
                    if (UserLoginChecker.requireLogin()) {
                        openVideoSelector(topicRes);
                    }
                } else {
                    String json = "";
                    if (!selectedTopics.isEmpty()) {
                        json = Base64.encodeToString(JsonUtils2.toJsonString(selectedTopics).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                    }
                    CommunityRouter.openPublishDynamic(DetailCircleActivity.this, "type_draft_circle_video", json, null, null, null, null);
                }
            }
        });
        topicDialog.show();
    }

    /**
     * 设置 ViewPager 数据
     */
    private void setupChannels(CircleInfoRes circleInfo) {
        // Turns the channel list into pager pages. Proposal channels get a proposal list, feedback
        // channels a feedback list, and any other code a feed fragment, each with a
        // refreshEnabledMap entry set to false. Keys are the channel id plus TI for proposals,
        // plus FAN for feedback, and the bare id for feeds. The list must be non-empty, since
        // index 0 is read for currentChannelId.
        if (PatchProxy.proxy(new Object[]{circleInfo}, this, changeQuickRedirect, false, 5000223, new Class[]{CircleInfoRes.class}, Void.TYPE).isSupported) {
            return;
        }

        mLlBar.setVisibility(View.VISIBLE);
        mVpCircle.setVisibility(View.VISIBLE);
        mFlWeb.setVisibility(View.GONE);
        mNestedScrollView.setVisibility(View.GONE);
        // A non-empty channelList is what stops showCircleInfo from calling this method again.
        channelList = circleInfo.getChannelList();
        tabTitles.clear();
        fragments.clear();

        currentChannelId = circleInfo.getChannelList().get(0).channelId;
        int size = circleInfo.getChannelList().size();
        for (int i = 0; i < size; i++) {
            CircleInfoRes.ChannelListBean channelListBean = circleInfo.getChannelList().get(i);
            tabTitles.add(channelListBean.name);
            if (CircleTabType.PROPOSAL.getValue().equals(channelListBean.code)) {
                //如果是建议征集
                ProposalListFragment mProposalListFragment = ProposalListFragment.newInstance(groupId, channelListBean.channelId);
                fragments.add(mProposalListFragment);
                refreshEnabledMap.put(channelListBean.channelId + "TI", false);
            } else if (CircleTabType.FEEDBACK.getValue().equals(channelListBean.code)) {
                isFeedbackCircle = true;
                //如果是反馈
                FeedbackListFragment fragment = FeedbackListFragment.newInstance(groupId, null, false);
                fragments.add(fragment);
                refreshEnabledMap.put(channelListBean.channelId + "FAN", false);
            } else {
                //如果是普通动态
                CircleFeedFragment mCircleFeedFragment = CircleFeedFragment.newInstance(groupId, channelListBean.channelId);
                fragments.add(mCircleFeedFragment);
                refreshEnabledMap.put(channelListBean.channelId, false);
            }
        }

        // With a single channel, a second feed page for the same channel with an empty title is
        // added and swiping is turned off. For example, one feed channel c1 gives the pages [feed
        // c1, feed c1]. The page listener is only attached when there are two or more channels.
        boolean isOnlyOne = fragments.size() == 1;
        if (isOnlyOne) {
            CircleFeedFragment mCircleFeedFragment = CircleFeedFragment.newInstance(groupId, currentChannelId);
            //设置 vp 滚动禁用
            mVpCircle.setScrollable(false);
            tabTitles.add("");
            fragments.add(mCircleFeedFragment);
        } else {
            mVpCircle.setScrollable(true);
            mSmartTabLayout.setOnPageChangeListener(pageChangeListener);
        }

        new AccountWatermark().showWatermark(this);

        if (!CollectionUtils.isListEmpty(tabTitles) && !CollectionUtils.isListEmpty(fragments)) {
            String[] tabs = tabTitles.toArray(new String[tabTitles.size()]);
            TitledFragmentPagerAdapter mCirclePagerAdapters = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabs);
            mVpCircle.setAdapter(mCirclePagerAdapters);
            // The offscreen limit equals the page count, so every page stays alive while the user
            // swipes and refreshFragments can reach all of them.
            mVpCircle.setOffscreenPageLimit(fragments.size());
            mSmartTabLayout.setViewPager(mVpCircle);
            // The pager's scroller is replaced only after the adapter and the tab layout are
            // attached.
            new FixedSpeedScroller(DetailCircleActivity.this).injectIntoViewPager(mVpCircle);
        }
        // In the single-channel case, every child of the tab strip, which is the tab layout's
        // first child, is made non-clickable so neither tab can switch pages.
        if (isOnlyOne) {
            LinearLayout mTabStrip = (LinearLayout) mSmartTabLayout.getChildAt(0);
            if (mTabStrip != null) {
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);
                    if (tabView == null) {
                        continue;
                    }
                    tabView.setClickable(false);
                }
            }
        }

        // Channel setup counts as one finished load before the initial tab is chosen.
        updateLoadingState();
        selectInitialTab(circleInfo.getChannelList());
    }

    /**
     * initialType from the intent may match a channel's code or its channelId, and the first match
     * wins. For three channels where the type equals the third one's code, index 2 is selected
     * with animation. No match, or a match at index 0, leaves the pager on the first page.
     * initialType is cleared after use, so a later call does not jump again.
     */
    private void selectInitialTab(List<CircleInfoRes.ChannelListBean> channels) {
        if (PatchProxy.proxy(new Object[]{channels}, this, changeQuickRedirect, false, 5000224, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (initialType != null && !CollectionUtils.isListEmpty(channels)) {
            int targetIndex = 0;
            for (int i = 0; i < channels.size(); i++) {
                if (initialType.equals(channels.get(i).code) || initialType.equals(channels.get(i).channelId)) {
                    targetIndex = i;
                    break;
                }
            }

            if (targetIndex > 0) {
                mVpCircle.setCurrentItem(targetIndex, true);
            }

            initialType = null;
            trackTabExposure(targetIndex, channels);
        } else {
            trackTabExposure(0, channels);
        }
    }

    /**
     * Reports the page view once, with the name of the tab at pos. pos always comes from
     * selectInitialTab as a valid index into the same list, and an empty list sends no tab name.
     */
    private void trackTabExposure(int pos, List<CircleInfoRes.ChannelListBean> circleInfoResChannelList) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos), circleInfoResChannelList}, this, changeQuickRedirect, false, 5000225, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported || trackReported) {
            return;
        }
        Map<String, Object> datas = new HashMap<>();
        if (!CollectionUtils.isListEmpty(circleInfoResChannelList)) {
            datas.put("tab_name", circleInfoResChannelList.get(pos).name);
        }
        TrackerManager.getInstance().trackPage("p_g617Lkwkx1", datas, 0);
        trackReported = true;
    }

    /**
     * ViewPager 切换监听
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        // Pauses any playing video, makes the selected channel current and applies that channel's
        // refresh flag. Pull-to-refresh stays off while the app bar is scrolled up, that is, while
        // verticalOffset is below 0. Positions map onto channelList because the listener is only
        // attached when there are several channels.
        @Override
        public void onPageSelected(int position) {

            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5000192, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            // Nothing happens before setupChannels has filled channelList.
            if (CollectionUtils.isListEmpty(channelList)) {
                return;
            }
            GSYVideoManager.onPause();
            CircleInfoRes.ChannelListBean channelListBean = channelList.get(position);
            if (channelListBean != null) {
                currentChannelId = channelListBean.channelId;
            }
            // The plain key and both suffixed keys are checked here, so the suffixed lookups below
            // run for proposal and feedback channels too.
            if (refreshEnabledMap != null && (refreshEnabledMap.containsKey(currentChannelId)
                    || refreshEnabledMap.containsKey(currentChannelId + "TI")
                    || refreshEnabledMap.containsKey(currentChannelId + "FAN"))) {
                //当前fragment是否可以下拉刷新
                boolean refreshEnable = Boolean.TRUE.equals(refreshEnabledMap.get(currentChannelId));
                // Proposal and feedback tabs read their suffixed keys, so the bare-key value only
                // applies to feed tabs. For example, proposal channel p1 reads p1TI.
                if (channelListBean != null) {
                    if (CircleTabType.PROPOSAL.getValue().equals(channelListBean.code)) {
                        refreshEnable = refreshEnabledMap.get(currentChannelId + "TI");
                    } else if (CircleTabType.FEEDBACK.getValue().equals(channelListBean.code)) {
                        refreshEnable = refreshEnabledMap.get(currentChannelId + "FAN");
                    }
                }

                if (verticalOffset < 0) { // appbar are slided
                    mSwipeRefreshLayout.setEnabled(false);
                } else {
                    mSwipeRefreshLayout.setEnabled(refreshEnable);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Refuses to open, with a try-later toast, while UploadManager's current item has upload type
     * 4 and an upload index other than 3. Otherwise it turns the chosen topic into a one-item
     * TopicBean list, empty for mark -1, and opens the graphic editor route. The cached product's
     * title, cover, id, location and graphic details are added only when UploadTaskCache holds a
     * product with non-empty graphic details. Both routes read circleInfo, so it must already be
     * loaded.
     */
    private void openGraphicEditor(TopicRes topicRes) {

        if (PatchProxy.proxy(new Object[]{topicRes}, this, changeQuickRedirect, false, 5000228, new Class[]{TopicRes.class}, Void.TYPE).isSupported) {
            return;
        }

        UpLoadBean upLoadBean = UploadManager.getInstance().getCurrentBean();
        if (upLoadBean != null && upLoadBean.getUploadType() == 4 && upLoadBean.getUploadIndex() != 3) {
            ToastUtils.showShort(getString(R.string.saving_draft_try_later));
            return;
        }

        ArrayList<TopicBean> topics = new ArrayList<>();
        if (topicRes.getTopicMark() != -1) {
            TopicBean topicBean = new TopicBean();
            topicBean.setTopicMark(topicRes.getTopicMark());
            topicBean.setName(topicRes.getName());
            topicBean.setProductId(topicRes.getProductId());
            topics.add(topicBean);
        }
        ProductDetailRes productDetailRes = UploadTaskCache.getInstance().getProductDetail();
        if (productDetailRes != null && !CollectionUtils.isListEmpty(productDetailRes.getGraphicDetails())) {
            ARouter.getInstance().build("/community/graphical_editing")
                    .withString("parameter1", productDetailRes.getTitle())
                    .withString("parameter2", productDetailRes.getSurfacePlot())
                    .withString("parameter3", productDetailRes.getId())
                    .withString("address", productDetailRes.getAddress())
                    .withString("location", productDetailRes.getLocation())
                    .withString("latitude", productDetailRes.getWgs84Latitude())
                    .withString("longitude", productDetailRes.getWgs84Longitude())
                    .withBoolean("isCircle", true)
                    .withString("circle_id", circleInfo.groupId)
                    .withString("circle_name", circleInfo.name)
                    .withBoolean("isFeedbackCircle", isFeedbackCircle)
                    .withSerializable("parameter5", topics)
                    .withParcelableArrayList("parameter4", productDetailRes.getGraphicDetails())
                    .withString("_React_Component_", "ContentReleaseViewForAndroid")
                    .withString("_React_ToolBar_", Boolean.TRUE.toString())
                    .withString("_React_StatusBar_", Boolean.FALSE.toString())
                    .withString("_React_Extension_", RNUGCEditEx.class.getName())
                    .withString("bundle", "community")
                    .navigation();
        } else {
            ARouter.getInstance().build("/community/graphical_editing")
                    .withSerializable("parameter5", topics)
                    .withBoolean("isCircle", true)
                    .withString("circle_name", circleInfo.name)
                    .withString("circle_id", circleInfo.groupId)
                    .withBoolean("isFeedbackCircle", isFeedbackCircle)
                    .withString("_React_Component_", "ContentReleaseViewForAndroid")
                    .withString("_React_ToolBar_", Boolean.TRUE.toString())
                    .withString("_React_StatusBar_", Boolean.FALSE.toString())
                    .withString("_React_Extension_", RNUGCEditEx.class.getName())
                    .withString("bundle", "community")
                    .navigation();
        }
    }

    /**
     * Once the photo permission is granted, sets up the media picker for one portrait video, with
     * camera capture through the file provider authority, editing on, and the circle id, name and
     * feedback flag attached. A denied permission does nothing.
     */
    private void openVideoSelector(final TopicRes topic) {

        if (PatchProxy.proxy(new Object[]{topic}, this, changeQuickRedirect, false, 5000227, new Class[]{TopicRes.class}, Void.TYPE).isSupported) {
            return;
        }

        if (permissionHelper != null) {
            permissionHelper.checkPhoto(new M01PermissionHelper.PermissionCallbacks() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPermissionsGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000197, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    SelectionCreator videoSelectionCreator = Matisse.from(DetailCircleActivity.this)
                            .choose(MimeType.ofVideo())
                            .showSingleMediaType(true)
                            .countable(true)//是否计数
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, "com.velveria.oc.m01.fileprovider", "test"))
                            .maxSelectable(1)
                            .addFilter(new GifSizeFilter(100, 100, 1778384896))
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .originalEnable(true)
                            .setTag("onlyVideo")
                            .isCircle(true)
                            .setEnableEdit(true)
                            .setCircleId(circleInfo.groupId)
                            .setCircleName(circleInfo.name)
                            .setIsNoaCircle(isFeedbackCircle)
                            .maxOriginalSize(10)
                            .autoHideToolbarOnSingleTap(true);
                    // The topic's name, mark and product id are passed only when its mark is not
                    // -1, matching the rule used for selectedTopics.
                    if (topic.getTopicMark() != -1) {
                        videoSelectionCreator.setTopicName(topic.getName())
                                .setTopicMark(topic.getTopicMark())
                                .setTopicId(topic.getProductId());
                    }
                    // The picker's outcome returns to onActivityResult under request code 8080,
                    // the same code the image picker uses.
                    videoSelectionCreator.forResult(8080);
                }

                @Override
                public void onPermissionDenied() {
                }
            });
        }
    }

}
