/*
 * Shows the community tab of the home screen: a collapsing header with a search box and a "+"
 * publish menu above a ViewPager of channel feeds. CommunityPresenter loads the channel tree, and
 * onChannelsLoaded rebuilds the pager, the tab layout and the default page. Page changes and
 * routes then recolor the header from the selected channel's icon settings. The publish entries
 * pass a chain of checks before routing to a send or editor screen: AccountUtils login, user-model
 * login, an empty upload queue, UserLoginChecker, drafts and the cached vehicle list. The first
 * refresh needs both initEventAndData and the first window focus, in either order, and the login,
 * sign-out and hot-word events reload data. Nearly every method first asks PatchProxy whether
 * changeQuickRedirect handles the call, and returns early when it does.
 */
package com.velveria.oc.m01.business.community.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ThreadLifecycleUtil;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.ApiChannelData;
import com.jalsania.data.bean.UpLoadBean;
import com.business.usercomponent.ui.login.LoginLauncher;
import com.velveria.car.entity.responsebody.VehiclesRes;
import com.velveria.oc.business.home.ui.HomeActivity;
import com.velveria.oc.business.home.ui.HomeWindowListener;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedFragment;
import com.velveria.oc.m01.business.community.fragment.common.FeedSearchable;
import com.velveria.oc.m01.business.community.helper.ChannelFragmentHelper;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.business.community.widgets.ChannelTabLayout;
import com.velveria.oc.m01.businessutils.ViewUtils;
import com.velveria.oc.m01.common.permissions.PermissionRequester;
import com.velveria.oc.sharing.helper.UserLoginChecker;
import com.velveria.oc.m01.helper.CertifyDialog;
import com.velveria.oc.m01.helper.DraftHelper;
import com.velveria.oc.m01.helper.VehicleCache;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.VehicleModel;
import com.velveria.oc.m01.model.bean.DraftSendBean;
import com.velveria.oc.m01.rn.view.rnex.RNUGCEditEx;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.base.BaseFragment2;
import com.velveria.oc.m01.view.base.ChannelFragment;
import com.velveria.oc.m01.view.gui.car.carselect.CarSelectHelper;
import com.velveria.oc.m01.view.gui.home.fragment.attention.AttentionFragment;
import com.velveria.oc.m01.view.gui.home.fragment.question.QuestionFragment;
import com.velveria.oc.m01.view.gui.home.fragment.recommend.BackHandleFragment;
import com.velveria.oc.m01.view.gui.home.fragment.recommend.LiveShareDialogHelper;
import com.velveria.oc.m01.view.gui.home.fragment.recommend.RecommendUtils;
import com.velveria.oc.m01.view.gui.home.helper.CommunityRoute;
import com.velveria.oc.m01.view.gui.home.helper.HotWordHelper;
import com.velveria.oc.m01.view.gui.home.widget.VehicleSelectDialog;
import com.velveria.oc.m01.view.H5Navigator;
import com.velveria.oc.m01.view.widget.CommunityPopFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import adapter.ChannelPagerAdapter;

import androidx.annotation.NonNull;
import annotation.NonNull2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;

import org.simple.eventbus.Subscriber;

import rx.Subscription;

import tab.TabInfo;
import tab.TabListener;

/**
 * Serves as the home screen's community tab through createTabInfo, and listens to process
 * lifecycle events from initEventAndData until onDestroy.
 */
@TrackerPageVariable(pageId = "p_default_CommunityFragment")
public class CommunityFragment extends BaseFragment2 implements CommunityContract.CommunityView, LXProcessLifecycleOwner.ProcessLifecycleListener, HomeWindowListener, TabListener {

    private static final int DEFAULT_TAB_INDEX = 1;
    /**
     * Pixel distance the app bar must move from the last applied ratio before offsetListener
     * updates the search box and toolbar visibility.
     */
    private static final int SCROLL_THRESHOLD = 3;
    /**
     * Delay before scheduleSelectTab switches the page. The delay is posted through
     * ThreadLifecycleUtil with this fragment as owner.
     */
    private static final long SELECT_TAB_DELAY_MS = 300L;
    /**
     * Passed to every PatchProxy.proxy call in this class. When the returned result reports
     * isSupported, the calling method skips its own body and returns that result instead where it
     * has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView retractIcon;
    /**
     * Cleared by the first LATEST_GRAY_DIALOG event, so retractIcon is hidden only once.
     */
    private boolean isFirstDialog = true;

    /**
     * Titles for the pager adapter, rebuilt in bindChannels together with fragments. The array is
     * empty when no channel data arrived.
     */
    private String[] tabTitles = null;
    /**
     * One child page per channel, read by pager position and read at the same index as
     * channelList. bindChannels clears and refills it on every load.
     */
    private List<ChannelFragment<?>> fragments = new ArrayList<>();

    /**
     * Set at the end of initEventAndData. Before that, onWindowFocusChanged does not refresh and
     * onItemMoved does nothing.
     */
    private boolean isInitialized = false;
    /**
     * Last header color applied by applyChannelTheme or applyFeedTabStyle.
     */
    private int statusBarColor = Color.parseColor("#FFFFFFFF");
    private int tabTextColor = Color.parseColor("#FFFFFFFF");
    private int indicatorColor = Color.parseColor("#FFFFFFFF");
    /**
     * Search box fill used on dark channel backgrounds. lightSearchColor is used in every other
     * header state.
     */
    private int searchBackgroundColor = Color.parseColor("#1AFFFFFF");
    private int lightSearchColor = Color.parseColor("#F7F8F9");
    /**
     * Keyword text color for light headers. nightTextColor is the matching color for dark channel
     * backgrounds.
     */
    private int hintTextColor = Color.parseColor("#66000000");
    private int nightTextColor = Color.parseColor("#4DFFFFFF");

    /**
     * Collapsing header whose offset drives offsetListener, which swaps the search box and
     * toolbarLayout.
     */
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Spacer sized to the status bar in applyStatusBarHeight and painted with the current header
     * color.
     */
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.toolbarLayout)
    View toolbarLayout;
    @BindView(R2.id.iv_search)
    IconFontImageView ivSearch;
    /**
     * Shows the hot word or keyword set by setSearchKeyword. Its text color follows the channel
     * theme.
     */
    @BindView(R2.id.tv_keyword)
    TextView mEtKeyword;
    @BindView(R2.id.rl_search)
    View mRlSearch;
    /**
     * The "+" entry that opens CommunityPopFragment through click.
     */
    @BindView(R2.id.addMoreView)
    ImageView addMoreView;

    /**
     * Channel tabs linked to mViewPager. It also reports the dark mode that the theme code reads.
     */
    @BindView(R2.id.mTabLayout)
    ChannelTabLayout mTabLayout;

    @BindView(R2.id.loading_view)
    LoadingView loadingView;

    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    /**
     * 1.0 when the app bar is fully expanded and 0.0 when it is fully collapsed. Holds the last
     * value offsetListener accepted.
     */
    private float scrollRatio = 1.0F;
    /**
     * Vehicles from requestCarSelect. saveVehicles stores only non-empty lists, and signOutHome
     * sets it back to null. It decides the flag passed to the publish menu and the path
     * pickVehicleAndRelease takes.
     */
    private ArrayList<VehiclesRes.Data> vehicles;
    /**
     * Kept so onDestroy can unsubscribe a vehicle lookup that is still pending.
     * carSelectSubscription below plays the same role for the car list request.
     */
    private Subscription vehicleSubscription;
    private Subscription carSelectSubscription;
    /**
     * Becomes true on the first window focus. With isInitialized it makes sure the first
     * refreshFeed happens once both the view setup and the focus have occurred, whichever comes
     * last.
     */
    private boolean hasFocusHandled = false;
    /**
     * Mirrors onVisibilityChanged. pauseFeed re-requests the feed only while this is true.
     */
    private boolean isUserVisible = false;

    /**
     * Last page handled by onPageSelected. A value of -1 means no page has been handled yet.
     */
    private int currentTab = -1;
    /**
     * Created in initEventAndData. openDraftSend does nothing while it is still null.
     */
    private PermissionRequester publishPresenter;
    private float lastOffset = -1;
    /**
     * Last route accepted by applyCommunityRoute.
     */
    private CommunityRoute communityRoute;
    /**
     * The page shown and its channel. bindChannels and onPageSelected set both together, and
     * releaseCurrentFragment clears both.
     */
    private ChannelFragment<?> currentFragment;
    private ApiChannelData channelData;
    /**
     * Child channels of the loaded root, read at the same index as fragments and pager positions.
     */
    private List<ApiChannelData> channelList;
    /**
     * Icon and color settings of the selected channel, set in switchChannel and read by
     * applyChannelTheme.
     */
    private ApiChannelData.ChannelIconDTO channelIcon;

    public CommunityFragment() {
        // Runs on every construction, before any view exists.
        CommunityRouter.init();
    }


    /**
     * 改变频道色彩
     */
    private void applyChannelTheme() {
        // Same early-return guard as in the other methods. When the proxy result is supported, the
        // theme is left unchanged.
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003156, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // bgColor stays null without channelIcon, which selects the default container-background
        // branch below.
        String bgColor = null;
        if (channelIcon != null) {
            bgColor = channelIcon.getChannelBackgroundColor();
            // A selected-line color only updates indicatorColor. That field is applied only in the
            // dark-background branch, and once parsed it stays set for later channels.
            if (!TextUtils.isEmpty(channelIcon.getSelectedLineColor())) {
                indicatorColor = Color.parseColor(channelIcon.getSelectedLineColor());
            }
        }

        //判断是夜间模式
        boolean isDarkModel = mTabLayout.isDarkMode();
        // Dark mode uses the default container colors even when the channel has a background. The
        // channel color is used only outside dark mode and with a non-empty background color.
        if (TextUtils.isEmpty(bgColor) || isDarkModel) {
            int currentColor = getResources().getColor(R.color.container_background);
            statusBarColor = currentColor;
            statusBarView.setBackgroundResource(R.color.container_background);
            appBarLayout.setBackgroundResource(R.color.container_background);
            addMoreView.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_jiahao));
            ivSearch.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_sousuo, 28, ContextCompat.getColor(getContext(), R.color.comm_icon_gray)));
            mEtKeyword.setTextColor(hintTextColor);
            // The cast requires the search box background to be a GradientDrawable, and its color
            // is changed in place on that drawable.
            GradientDrawable gradientDrawable = (GradientDrawable) mRlSearch.getBackground();
            gradientDrawable.setColor(lightSearchColor);
        } else {
            // A fresh indicator LayerDrawable is loaded, and its tabIndicator_bg layer is
            // recolored before it is handed to the tab layout.
            LayerDrawable indicatorDrawable = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.community_tabs_white_indicator);
            GradientDrawable bg = (GradientDrawable) indicatorDrawable.findDrawableByLayerId(R.id.tabIndicator_bg);
            // Color.parseColor throws IllegalArgumentException for a malformed channel color
            // string.
            int currentColor = Color.parseColor(bgColor);
            statusBarColor = currentColor;
            statusBarView.setBackgroundColor(currentColor);
            appBarLayout.setBackgroundColor(currentColor);
            // A backgroundType of "dark" gets white icons, the translucent search fill, night text
            // and the channel indicator color. Any other value gets gray icons, the light search
            // fill and a fixed indicator color.
            if (channelIcon.getBackgroundType().equals("dark")) {
                addMoreView.setImageDrawable(IconFontUtils.getWhiteIcon(getContext(), R.string.icon_28_jiahao));
                ivSearch.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_sousuo, 28, ContextCompat.getColor(getContext(), R.color.comm_night_text_placeholder)));

                //rl_search background
                GradientDrawable gradientDrawable = (GradientDrawable) mRlSearch.getBackground();
                gradientDrawable.setColor(searchBackgroundColor);
                mEtKeyword.setTextColor(nightTextColor);

                // indicatorColor is the channel's selected-line color if one was ever parsed,
                // otherwise its initial white.
                bg.setColor(indicatorColor);
                mTabLayout.setTabIndicatorStyle(R.color.community_text_white_select, indicatorDrawable);
            } else {
                addMoreView.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_jiahao));
                ivSearch.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_sousuo, 28, ContextCompat.getColor(getContext(), R.color.comm_icon_gray)));
                mEtKeyword.setTextColor(hintTextColor);
                GradientDrawable gradientDrawable = (GradientDrawable) mRlSearch.getBackground();
                gradientDrawable.setColor(lightSearchColor);
                bg.setColor(Color.parseColor("#057568"));
                mTabLayout.setTabIndicatorStyle(R.color.community_text_select, indicatorDrawable);
            }
        }
    }

    private void applyStatusBarHeight() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003124, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Sizes the spacer to the device status bar height so the header content sits below it.
        int statuBarH = DensityUtils2.getStatusBarHeight(context);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = statuBarH;
        statusBarView.setLayoutParams(layoutParams);
    }

    private void showVerifyDialog() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003133, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Shown by every publish entry while UploadManager still holds queued uploads.
        CertifyDialog certifyDialog = new CertifyDialog();
        certifyDialog.show(getActivity());
    }

    private void openDraftSend() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003139, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The draft-or-vehicle action is passed to PermissionRequester.request as a callback.
        if (publishPresenter != null) {
            publishPresenter.request(() -> {
                DraftSendBean draftSendBean = DraftHelper.getInstance().getDraft();
                // An existing draft goes straight to the send screen without the login
                // check. Only the path without a draft is guarded.
                if (draftSendBean != null) {
                    ARouter.getInstance()
                            .build("/send/sendContentActivity")
                            .navigation(getActivity());
                } else {
                    if (!UserLoginChecker.requireLogin()) {
                        return;
                    }

                    // Without a draft, a new post needs a vehicle, and pickVehicleAndRelease
                    // handles that choice.
                    pickVehicleAndRelease();
                }
            });
        }
    }

    private void pickVehicleAndRelease() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003140, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // The reset runs even when the method returns early below.
        RecommendUtils.reset();

        // With no cached vehicles the method returns without any message.
        if (vehicles == null || vehicles.size() == 0) return;

        if (!UserLoginChecker.requireLogin()) return;

        // Queued uploads block a new post and show the verify dialog instead.
        if (!CollectionUtils.isListEmpty(UploadManager.getInstance().getUpLoadBeanList())) {
            showVerifyDialog();
            return;
        }

        // A single vehicle is used directly. With several, VehicleSelectDialog lets the user pick
        // one and needs a live activity for its fragment manager.
        if (vehicles.size() == 1) {
            startReleaseWithVehicle(vehicles.get(0));
        } else if (getActivity() != null) {
            VehicleSelectDialog dialog = new VehicleSelectDialog(vehicles);
            dialog.setOnSelectListener(vehicle -> startReleaseWithVehicle(vehicle));
            dialog.show(getActivity().getSupportFragmentManager(), getClass().getSimpleName());
        }
    }

    private void startReleaseWithVehicle(VehiclesRes.Data vehicle) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{vehicle}, this, redirectTarget, false, 164003141, new Class[]{VehiclesRes.Data.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null vehicle is treated as a network failure. The loading view is hidden and the error
        // toast is shown.
        if (vehicle == null) {
            hideLoading();
            ToastUtils.show(getString(R.string.net_error_tip));
            return;
        }
        showLoading();
        // Stored so onDestroy can cancel the lookup. The callback passes the vehicle together with
        // the result code and message to handleVehicleResult.
        vehicleSubscription = new VehicleModel().fetchVehicle(vehicle.getVin(), (code, message) -> handleVehicleResult(vehicle, code, message));
    }

    private void handleVehicleResult(VehiclesRes.Data vehicle, int code, String message) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{vehicle, Integer.valueOf(code), message}, this, redirectTarget, false, 164003161, new Class[]{VehiclesRes.Data.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Code 1 opens the page through CommunityRouter with the vehicle's series, model and VIN.
        // Codes 0, 2, 3 and 4 show the returned message. Any other code only hides the loading
        // view.
        switch (code) {
            case 1:
                Map<String, Object> params = new HashMap<>();
                params.put("parameter1", vehicle.getCarSeries());
                params.put("parameter2", vehicle.getVariableModel());
                params.put("parameter3", vehicle.getVin());
                params.put("parameter4", false);
                CommunityRouter.openPage(getContext(), params);
                break;
            case 0:
                ToastUtils.show(message);
                break;
            case 2:
            case 3:
            case 4:
                ToastUtils.show(message);
                break;
        }
        // Reached after every code, so the loading view shown in startReleaseWithVehicle is hidden
        // once the lookup answers.
        hideLoading();
    }

    private void openSendContent() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003132, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens when AccountUtils reports no login. If the user model is not logged in,
        // the login screen opens instead.
        if (AccountUtils.isLogin()) {
            if (!ModelManager.getInstance().getUser().isLoggedIn()) {
                LoginLauncher.launch();
                return;
            }
            // Queued uploads stop the post here, before the click is tracked.
            if (!CollectionUtils.isListEmpty(UploadManager.getInstance().getUpLoadBeanList())) {
                showVerifyDialog();
                return;
            }
            TrackerModel model = new TrackerModel();
            model.page_id = String.valueOf(10000001);
            // The click is tracked before the login check, so it is recorded even when the guard then
            // blocks navigation.
            Tracker.getInstance().trackEvent("lxzz_10000001_Content_Click_Releaseentrance", model);
            if (UserLoginChecker.requireLogin()) {
                ARouter.getInstance()
                        .build("/send/sendContentActivity")
                        .navigation(getActivity());
            }
        }
    }

    private void saveVehicles(ArrayList vehicles) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{vehicles}, this, redirectTarget, false, 164003162, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty results are ignored. In that case the field keeps its previous list, while
        // VehicleCache was already cleared by requestCarSelect.
        if (vehicles != null && vehicles.size() > 0) {
            this.vehicles = vehicles;
            VehicleCache.getInstance().save(this.vehicles);
        }
    }

    private void openSendQuestion() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003135, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Same gate order as openSendContent: AccountUtils login, user-model login, an empty
        // upload queue, then the tracked click and UserLoginChecker.
        if (!AccountUtils.isLogin()) {
            return;
        }
        //判断是否登录
        if (!ModelManager.getInstance().getUser().isLoggedIn()) {
            LoginLauncher.launch();
            return;
        }

        if (!CollectionUtils.isListEmpty(UploadManager.getInstance().getUpLoadBeanList())) {
            showVerifyDialog();
            return;
        }
        TrackerModel model = new TrackerModel();
        Tracker.getInstance().trackEvent("lxzz_10000001_Header_Click_ask", model);
        if (UserLoginChecker.requireLogin()) {
            // Opens the question editor with send_tupe_questions set to true.
            ARouter.getInstance()
                    .build("/send/send_QuestionsActivity")
                    .withBoolean("send_tupe_questions",true)
                    .navigation(getActivity());
        }

    }

    private void openDraftOrSend() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003134, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        if (!AccountUtils.isLogin()) {
            return;
        }

        // The click is tracked after the AccountUtils check but before the user-model login and
        // upload checks, so it is counted even if those checks stop the action.
        Tracker.getInstance().trackClick("c_community_c117bcc9c0", null);

        //判断是否登录
        if (!ModelManager.getInstance().getUser().isLoggedIn()) {
            LoginLauncher.launch();
            return;
        }

        if (!CollectionUtils.isListEmpty(UploadManager.getInstance().getUpLoadBeanList())) {
            showVerifyDialog();
            return;
        }

        DraftSendBean bean = DraftHelper.getInstance().getDraft();
        // A draft of type 6 reopens the send screen in video mode. Any other draft, or no draft,
        // goes through openDraftSend, where the no-draft path checks UserLoginChecker.requireLogin again.
        if (bean != null && bean.getType() == 6) {
            if (UserLoginChecker.requireLogin()) {
                ARouter.getInstance()
                        .build("/send/sendContentActivity")
                        .withBoolean("fromVideo", true)
                        .navigation(getActivity());
            }
        } else {
            if (!UserLoginChecker.requireLogin()) {
                return;
            }
            openDraftSend();
        }
    }

    private void handleUploadEntry() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003136, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (!AccountUtils.isLogin()) {
            return;
        }

        // Tracked at the same point in the gate order as in openDraftOrSend.
        Tracker.getInstance().trackClick("c_community_b757b2bd1d", null);

        //判断是否登录
        if (!ModelManager.getInstance().getUser().isLoggedIn()) {
            LoginLauncher.launch();
            return;
        }

        if (!CollectionUtils.isListEmpty(UploadManager.getInstance().getUpLoadBeanList())) {
            showVerifyDialog();
            return;
        }

        if (!UserLoginChecker.requireLogin()) {
            return;
        }
        // Once every check passes, the graphical editor opens.
        openGraphicalEditor();
    }

    private void openGraphicalEditor() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003138, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // 草稿仍在保存时不允许再次进入编辑
        UpLoadBean bean = UploadManager.getInstance().getCurrentBean();
        // Blocks only when the current upload has type 4 and an index other than 3. Every other
        // state, including no current upload, continues to the editor.
        if (bean != null && bean.getUploadType() == 4 && bean.getUploadIndex() != 3) {
            ToastUtils.show(getString(R.string.saving_draft_try_later));
            return;
        }
        // The editor is a React component. The extras name the component, show the toolbar, hide
        // the status bar and attach RNUGCEditEx as the extension, all passed as strings.
        ARouter.getInstance().build("/community/graphical_editing")
                .withString("_React_Component_", "ContentReleaseViewForAndroid")
                .withString("_React_ToolBar_", Boolean.TRUE.toString())
                .withString("_React_StatusBar_", Boolean.FALSE.toString())
                .withString("_React_Extension_", RNUGCEditEx.class.getName()).navigation();
    }


    private void openSearch() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003137, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // The cast requires the host activity to be a HomeActivity. Search opens only while the
        // fragment is attached, with an empty first parameter and false as the second.
        HomeActivity activity = (HomeActivity) this.getActivity();
        if(activity == null){
            return;
        }
        ARouter.getInstance().build("/search/search")
                .withString("parameter1", "")
                .withBoolean("parameter2", false).navigation();
    }

    private void reloadData() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003129, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The old reference is dropped here. requestCarSelect assigns a new one only when the user
        // is logged in and online.
        carSelectSubscription = null;

        ((CommunityPresenter) presenter).loadChannels();
        ((CommunityPresenter) presenter).requestFeed(true);
        // Same steps as refreshFeed: reload channels, reload the feed with true, then request the
        // car list.
        requestCarSelect();
    }

    private void bindListeners() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003125, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Default indicator. applyChannelTheme and applyFeedTabStyle later replace it per channel.
        mTabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(requireContext(), R.drawable.community_tabs_indicator));

        // Removed again in onDestroyView.
        appBarLayout.addOnOffsetChangedListener(offsetListener);

        loadingView.setOnRetryClickListener(v -> onRetryClick(v));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the page that was handled last is ignored.
                if (position == currentTab) {
                    return;
                }
                currentTab = position;
                // The bounds check covers fragments only, and channelList is read at the same
                // index. An out-of-range position keeps the previous page and channel, and those
                // are then applied again.
                if (position <= fragments.size() - 1) {
                    currentFragment = fragments.get(position);
                    channelData = channelList.get(position);
                }

                // switchChannel colors the header from the channel. applyFeedTabStyle then resets
                // it to the default style when the page is a CommonFeedFragment.
                switchChannel(currentFragment, channelData);
                applyFeedTabStyle(currentFragment);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onRetryClick(View view) {
        // The tap is reported to the auto-tracker before the proxy guard, so it is counted even
        // when the body is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{view}, this, redirectTarget, false, 164003163, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ((CommunityPresenter) presenter).requestFeed(true);
    }

    private void refreshFeed() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003121, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        ((CommunityPresenter) presenter).loadChannels();
        ((CommunityPresenter) presenter).requestFeed(true);

        // Channels and the feed are requested first, then the car list.
        requestCarSelect();
    }

    @Override
    public void onChannelsLoaded(ApiChannelData channelData) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{channelData}, this, redirectTarget, false, 164003145, new Class[]{ApiChannelData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every channel result, including null, goes straight to bindChannels.
        bindChannels(channelData);
    }

    private void bindChannels(ApiChannelData channelData) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{channelData}, this, redirectTarget, false, 164003127, new Class[]{ApiChannelData.class}, Void.TYPE).isSupported) {
            return;
        }

        // fragments is cleared before the old page is released, but releaseCurrentFragment still
        // restyles the header from the old page object it receives.
        fragments.clear();
        releaseCurrentFragment(currentFragment);

        if (channelData != null) {
            channelList = channelData.getChildren();
            fragments.addAll(ChannelFragmentHelper.createChildFragments(channelData));
            tabTitles = ChannelFragmentHelper.getChildNames(channelData);
        } else {
            tabTitles = new String[0];
            channelList = new ArrayList<>();
        }

        // A new adapter is built on each load, and the fragments and titles are set on it again
        // after construction.
        ChannelPagerAdapter chAdapter = new ChannelPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        chAdapter.setFragments(fragments);
        chAdapter.setTitles(tabTitles);

        mViewPager.setAdapter(chAdapter);
        // The offscreen limit equals the channel count, so every channel page stays alive once it
        // is created.
        mViewPager.setOffscreenPageLimit(fragments.size());

        // The tabs are linked before the null check, so even an empty result resets them to the
        // empty adapter.
        mTabLayout.setupWithViewPager(mViewPager);

        // Without data the pager stays empty and the error view is shown. currentFragment and
        // channelData remain null.
        if (channelData == null) {
            loadingView.showError();
            return;
        }
        int defaultPage = ChannelFragmentHelper.getDefaultChildIndex(channelData);
        // The tab layout gets the raw child channels and the default index so it can style and
        // select them.
        mTabLayout.setupChannels(channelData.getChildren(), defaultPage);
        mViewPager.setCurrentItem(defaultPage);
        // The default index from ChannelFragmentHelper must be a valid position in fragments and in the
        // channel children.
        currentFragment = fragments.get(defaultPage);

        // The selected channel is read at the same index as the page, then applied to the header.
        this.channelData = channelData.getChildren().get(defaultPage);
        switchChannel(currentFragment, this.channelData);

        loadingView.showContent();
        // Tracking failures are caught and printed so they do not interrupt binding after the
        // content view is shown.
        try {
            Logger2.debug("defaultPage " + defaultPage);
            if (defaultPage > -1) {
                Map<String, String> params = new HashMap<>();
                params.put("channel_key", channelData.getChildren().get(defaultPage).getKey());
                params.put("stid", channelData.getStid());
                RecommendUtils.trackChannelView(params);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void releaseCurrentFragment(ChannelFragment<?> currentFragment) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{currentFragment}, this, redirectTarget, false, 164003153, new Class[]{ChannelFragment.class}, Void.TYPE).isSupported) {
            return;
        }

        // The header returns to the default style only if the old page was a CommonFeedFragment.
        // After that, the page and channel references are cleared.
        applyFeedTabStyle(currentFragment);
        Logger2.debugWithTag("路由跳转", "releaseCurrentFragment");
        this.currentFragment = null;
        this.channelData = null;
    }

    public void scheduleSelectTab(final int pos) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pos)}, this, redirectTarget, false, 164003143, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Skipped when the fragment is detached, when the activity is destroyed, or when pos is
        // past the last page. For example, with 4 pages pos 4 is dropped and pos 3 is accepted.
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isDestroyed()) {
            return;
        }
        if (fragments == null) {
            return;
        }
        if (fragments.size() - 1 < pos) {
            return;
        }
        // Selection is deferred by SELECT_TAB_DELAY_MS through ThreadLifecycleUtil, with this
        // fragment as owner.
        ThreadLifecycleUtil.postDelayed(CommunityFragment.this, new Runnable() {
            @Override
            public void run() {
                selectTab(pos);
            }
        }, SELECT_TAB_DELAY_MS);
    }

    @Override
    public void setSearchKeyword(String keyword) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{keyword}, this, redirectTarget, false, 164003144, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the search box label. The label only opens the search screen and is not an edit
        // field.
        mEtKeyword.setText(keyword);
    }

    @Override
    public void pauseFeed() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003157, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The feed is re-requested with false, and only while the fragment is visible to the user.
        if (isUserVisible) {
            ((CommunityPresenter) presenter).requestFeed(false);
        }
    }

    private void switchChannel(ChannelFragment<?> fragment, ApiChannelData channelData) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{fragment, channelData}, this, redirectTarget, false, 164003155, new Class[]{ChannelFragment.class, ApiChannelData.class}, Void.TYPE).isSupported) {
            return;
        }

        // channelData must be non-null here, because its icon settings are read right away.
        channelIcon = channelData.getChannelIcon();
        mTabLayout.setSelectChannelData(channelData);

        // The tab list icon follows the tab layout's dark mode. applyChannelTheme then uses the
        // channelIcon set above.
        boolean isDarkModel = mTabLayout.isDarkMode();

        mTabLayout.setCustomTabListIcon(isDarkModel);


        applyChannelTheme();
    }

    private void applyFeedTabStyle(ChannelFragment<?> fragment) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{fragment}, this, redirectTarget, false, 164003154, new Class[]{ChannelFragment.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only CommonFeedFragment pages get this reset. A null page or any other page type leaves
        // the header unchanged.
        if (!(fragment instanceof CommonFeedFragment)) {
            return;
        }
        LayerDrawable indicatorDrawable = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.community_tabs_white_indicator);
        GradientDrawable bg = (GradientDrawable) indicatorDrawable.findDrawableByLayerId(R.id.tabIndicator_bg);
        bg.setColor(Color.parseColor("#057568"));
        mTabLayout.setTabIndicatorStyle(R.color.community_text_select, indicatorDrawable);
        int currentColor = getResources().getColor(R.color.container_background);
        // statusBarColor is assigned inside the log call's argument, so the assignment happens
        // whether or not the log is printed.
        Logger2.debug("AppBarLayout currentColor container_background %s", statusBarColor = currentColor);

        statusBarView.setBackgroundResource(R.color.container_background);
        appBarLayout.setBackgroundResource(R.color.container_background);
        addMoreView.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_jiahao));
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        // The boolean argument is passed to the proxy boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 164003123, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onVisibilityChanged(visible);
        isUserVisible = visible;
    }

    @Override
    public void onItemMoved(int fromIndex, int toIndex) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{fromIndex, toIndex}, this, redirectTarget, false, 164003159, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Ignored when AccountUtils reports no login, or before initEventAndData has run.
        if (!AccountUtils.isLogin()) {
            return;
        }
        if (!isInitialized) {
            return;
        }
        // The local variable shadows the currentTab field and holds the pager's current item
        // instead.
        int currentTab = mViewPager.getCurrentItem();
        if (currentTab == -1) {
            return;
        }

        if (fragments.size() <= currentTab) {
            return;
        }
        // Equal indices, for example 2 to 2, scroll the current page to the top and expand the
        // header. Different indices re-request the feed with false.
        if (fromIndex == toIndex) {
            fragments.get(currentTab).scrollToTop();
            appBarLayout.setExpanded(true);
        } else {
            ((CommunityPresenter) presenter).requestFeed(false);
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that provides every view bound by @BindView above.
        return R.layout.fragment_speck;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Also copied into the tab description by createTabInfo.
        return false;
    }

    @Override
    public void initEventAndData() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003119, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.trace("TAG-MainActivity CommunityFragment initEventAndData");
        // Status bar sizing and listener binding need the bound views, so they run before the
        // refresh check at the end.
        applyStatusBarHeight();
        bindListeners();
        retractIcon = new ImageView(getContext());
        // retractIcon is touched again only by closeLatestDialog, which hides it on the first
        // gray-dialog event.
        retractIcon.setImageResource(R.drawable.icon_retract_black);

        // Registered here and removed in onDestroy.
        LXProcessLifecycleOwner.getInstance().addListener(this);
        isInitialized = true;

        // Created before the focus check, so the publish flow has its requester by the time data
        // refreshes.
        publishPresenter = new PermissionRequester(getContext());

        // If the window already had focus, refresh now. Otherwise onWindowFocusChanged starts the
        // first refresh.
        if (hasFocusHandled) {
            refreshFeed();
        }
    }


    @Override
    public BasePresenter createPresenter() {
        // Every presenter cast in this class relies on this returning a CommunityPresenter.
        return this.createHomePresenter();
    }

    @OnClick({R2.id.addMoreView, R2.id.rl_search})
    public void click(View view) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{view}, this, redirectTarget, false, 164003147, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only the two bound views reach this method. Any other id does nothing.
        int i = view.getId();
        if (i == R.id.addMoreView) {
            HomeActivity activity = (HomeActivity) this.getActivity();

            if(activity == null){
                return;
            }
            // Tracking errors are swallowed so the menu still opens.
            try {
                TrackerModel model = new TrackerModel();
                //埋点
                Tracker.getInstance().trackEvent("lxzz_10000001_Header_Click_01", model);
                //埋点 点击入口
                Tracker.getInstance().trackClick("c_community_a581510ee8", null);
            } catch (Exception e) {
            }
            // The menu is shown only for users AccountUtils reports as logged in. The first
            // argument tells it whether any vehicle is cached.
            if (!AccountUtils.isLogin()) {
                return;
            }
            CommunityPopFragment.newInstance(vehicles != null && vehicles.size() != 0, type -> {
                // Menu codes 20 to 23 map to the four publish entries. Any other code is ignored.
                switch (type) {
                    case 20://图文发布
                        openSendContent();
                        break;
                    case 21://提问
                        openSendQuestion();
                        break;
                    case 22://上传：视频/动态
                        openDraftOrSend();
                        break;
                    case 23:
                        handleUploadEntry();
                        break;
                    default:
                        break;
                }
            }).show(((HomeActivity) getContext()).getSupportFragmentManager(), "communityPopFragment");
        } else if (i == R.id.rl_search) {
            openSearch();
        }
    }

    public void openScan() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003148, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Users who are not logged in go to the login route with action code 102 and page
        // articleList instead of the scan page.
        if (!ModelManager.getInstance().getUser().isLoggedIn()) {
            ARouter.getInstance().build("/usernew/login/main")
                    .withString("registerActionCode", "102")
                    .withString("registerPageUrl", "articleList").navigation();
            return;
        }
        // Logged-in users get a tracked click and the scan page opened in an H5Navigator.
        Tracker.getInstance().trackClick("c_community_c2fbe15ea3", null);
        new H5Navigator(getActivity()).open("https://www.carbrand.example/my/scan.html");
    }

    public CommunityPresenter createHomePresenter() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        // When the proxy handles the call, its result is returned as the presenter.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 164003117, new Class[0], CommunityPresenter.class);
        if (result.isSupported) {
            return (CommunityPresenter) result.result;
        }
        return new CommunityPresenter();
    }

    @Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccessSub(String actionCode) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{actionCode}, this, redirectTarget, false, 164003151, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("CommunityFragment loginSuccessSub");
        // Reloads channels, the feed and the car list after a login.
        reloadData();
        // actionCode must be non-null. Code 105 with a current page also shows the live share
        // dialog, whose click handler applies the current channel's header again.
        if (actionCode.equals("105") && currentFragment != null) {
            LiveShareDialogHelper helper = new LiveShareDialogHelper();
            helper.show(helper.createDialog(), currentFragment.getActivity(), v -> switchChannel(CommunityFragment.this.currentFragment, CommunityFragment.this.channelData));

        }
    }

    @Override
    public void onDataEmpty(String message) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{message}, this, redirectTarget, false, 164003146, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The error view appears only when no channel pages exist. With pages present, an empty
        // result is ignored here.
        if (this.fragments == null || this.fragments.isEmpty()) {
            loadingView.showError();
        }
    }

    @Subscriber(
            tag = "LATEST_GRAY_DIALOG"
    )
    public void closeLatestDialog(String message) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{message}, this, redirectTarget, false, 164003149, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The first event hides retractIcon after 200 ms, and later events skip this step.
        if (this.isFirstDialog) {
            this.isFirstDialog = false;
            ViewUtils.setVisibleWithDelay(this.retractIcon, false, 200L);
        }

        String title = HotWordHelper.getHotWord();
        // Walks the tab layout's view tree by fixed positions: its first child, that child's
        // second child, then that one's second child. These must be LinearLayouts ending in a
        // TextView, or the casts throw.
        TextView mNewestBot = (TextView) ((LinearLayout) ((LinearLayout) this.mTabLayout.getChildAt(0)).getChildAt(1)).getChildAt(1);
        // title must be non-null. A hot word equal to the newest-tab label shows the label
        // resource, and any other hot word is shown as it is.
        if (title.equals(this.getContext().getResources().getString(R.string.recommend_tab_newest))) {
            mNewestBot.setText(this.getContext().getResources().getString(R.string.recommend_tab_newest));
        } else {
            mNewestBot.setText(title);
        }

    }

    @Override
    public void onDestroy() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003122, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Unregisters the process listener added in initEventAndData before pending requests are
        // cancelled.
        LXProcessLifecycleOwner.getInstance().removeListener(this);
        // Each pending request is cancelled only if it exists and is still subscribed.
        if (carSelectSubscription != null && !carSelectSubscription.isUnsubscribed()) {
            carSelectSubscription.unsubscribe();
        }
        if (vehicleSubscription != null && !vehicleSubscription.isUnsubscribed()) {
            vehicleSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{}, this, redirectTarget, false, 164003126, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Detaches the listener added in bindListeners before the view goes away.
        appBarLayout.removeOnOffsetChangedListener(offsetListener);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @NonNull2 Bundle savedInstanceState) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, redirectTarget, false, 164003118, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Stays in the loading state until bindChannels shows content or error.
        loadingView.showLoading();
    }


    public void requestCarSelect() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 164003128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skipped when the user is not logged in or the device is offline. In both cases the cache
        // and the vehicles field stay as they are.
        if (!ModelManager.getInstance().getUser().isLoggedIn()) {
            return;
        }
        if (!NetworkUtils2.isConnected(M01Application.getInstance())) {
            return;
        }

        // The cache is cleared before the request, so it stays empty if the request returns
        // nothing.
        VehicleCache.getInstance().save(null);

        // The result goes through saveVehicles, which keeps only non-empty lists.
        carSelectSubscription = new CarSelectHelper().requestCars("TYPE_MOUTH_CUP", vehiclesList -> saveVehicles(vehiclesList));
    }

    private void selectTab(final int value) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, this, redirectTarget, false, 164003160, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Switches pages without smooth scrolling.
        mViewPager.setCurrentItem(value, false);
    }

    public boolean onBackPressed() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 164003130, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Returns whether GSYVideoManager left a fullscreen video window. Without an activity
            // it returns false.
            return getActivity() == null ? false : GSYVideoManager.backFromWindowFull(getActivity());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 164003120, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first focus gain counts. Later focus changes do nothing.
        if (hasFocus && !hasFocusHandled) {
            Logger2.trace("TAG-MainActivity CommunityFragment homeOnWindowFocusChanged");
            hasFocusHandled = true;
            if (isInitialized) {
                refreshFeed();
            }
        }
    }

    @Override
    public void onPreload() {
    }

    public boolean handleBackKey(int keyCode, KeyEvent event) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, redirectTarget, false, 164003131, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // keyCode 4 is KeyEvent.KEYCODE_BACK and action 0 is ACTION_DOWN, so only the back key
            // press-down reaches the current page.
            if (keyCode == 4 && event.getAction() == 0) {
                ChannelFragment<?> currentFragment = this.currentFragment;
                if (currentFragment != null) {
                    // BackHandleFragment is checked first, then AttentionFragment, and their
                    // answers are returned. A QuestionFragment is told about the key, but the
                    // method still returns false.
                    if (currentFragment instanceof BackHandleFragment) {
                        return ((BackHandleFragment) currentFragment).onBackKey(keyCode, event);
                    }

                    if (currentFragment instanceof AttentionFragment) {
                        return ((AttentionFragment) currentFragment).onBackKey(keyCode, event);
                    }

                    if (currentFragment instanceof QuestionFragment) {
                        ((QuestionFragment) currentFragment).onBackKey(keyCode, event);
                    }
                }
            }

            return false;
        }
    }

    @Subscriber(
            tag = "SIGN_OUT"
    )
    public void signOutHome(String type) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{type}, this, redirectTarget, false, 164003152, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug("CommunityFragment signOutHome");
        // Reloads everything, but the car list request is skipped because the user is no longer
        // logged in.
        reloadData();
        // Clears the in-memory vehicles so the publish menu and pickVehicleAndRelease see none.
        if (vehicles != null) {
            vehicles = null;
        }
    }

    @Subscriber(
            tag = "event_refresh_hot_word"
    )
    public void refreshHotWord(String message) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        // Only the channels are reloaded. The feed and the vehicles are left as they are.
        if (PatchProxy.proxy(new Object[]{message}, this, redirectTarget, false, 164003150, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((CommunityPresenter) presenter).loadChannels();
    }

    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // A header that cannot scroll leaves visibility unchanged, and this also avoids
            // dividing by zero.
            if (totalScrollRange == 0) {
                return;
            }
            // For example, an offset of -150 with a range of 200 gives 1 - 150/200 = 0.25. Full
            // collapse gives 0.0, and the max keeps the ratio from going below zero.
            float ratio = 1.0F - Math.abs((float) verticalOffset) / (float) totalScrollRange;
            ratio = Math.max(0.0F, ratio);
            // Changes of 3 px or less, other than reaching full collapse, are ignored to avoid
            // toggling visibility on every tiny offset change. With a range of 200 px, moving from a ratio of 1.0 to 0.99 is 0.01 ×
            // 200 = 2 px and is skipped. Moving to 0.98 is 4 px and is applied. scrollRatio only
            // advances when a change passes this filter.
            if (ratio != 0.0F && Math.abs(ratio - scrollRatio) * totalScrollRange <= SCROLL_THRESHOLD) {
                return;
            }

            CommunityFragment.this.scrollRatio = ratio;

            // Full collapse shows toolbarLayout instead of the search box. Any other ratio shows
            // the search box.
            if (ratio == 0.0F) {
                mRlSearch.setVisibility(View.GONE);
                toolbarLayout.setVisibility(View.VISIBLE);
            } else {
                mRlSearch.setVisibility(View.VISIBLE);
                toolbarLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    @NonNull
    public TabInfo createTabInfo() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 164003158, new Class[0], TabInfo.class);
        if (result.isSupported) {
            return (TabInfo) result.result;
        }
        TabInfo tabInfo = new TabInfo();
        // The title comes from the application resources, so it does not depend on this fragment
        // being attached.
        tabInfo.setTitle(M01Application.getInstance().getResources().getString(R.string.community));
        tabInfo.setIconRes(R.string.icon_28_shequ);
        tabInfo.setSelectedIconRes(R.string.icon_28_shequ_choose);
        // Swipe is disabled because isSwipeBackEnabled returns false.
        tabInfo.setSwipeEnabled(isSwipeBackEnabled());
        return tabInfo;
    }

    public void applyCommunityRoute(CommunityRoute communityRoute) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{communityRoute}, this, redirectTarget, false, 164003142, new Class[]{CommunityRoute.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ignored until channels are loaded, and for a null route or an empty channel key.
        if (CollectionUtils.isListEmpty(channelList)) {
            return;
        }
        if (communityRoute == null) {
            return;
        }
        if (TextUtils.isEmpty(communityRoute.getChannelKey())) {
            return;
        }

        // The route is kept even when it only forwards a param or falls back to a feed refresh.
        this.communityRoute = communityRoute;
        // If the route targets the channel already shown, only its param is forwarded, and only
        // when the page is FeedSearchable. The pager does not move.
        if (channelData != null && TextUtils.equals(communityRoute.getChannelKey(), String.valueOf(channelData.getKey()))) {
            if (!TextUtils.isEmpty(communityRoute.getParam()) && currentFragment != null && currentFragment instanceof FeedSearchable) {
                ((FeedSearchable) currentFragment).onRouteParam(communityRoute.getParam());
            }

            return;
        }

        // Linear search for the first channel whose key, converted to a string, matches. For
        // example, route key "12" matches a channel whose key is 12.
        int index = -1;
        for (int taskIndex = 0; taskIndex < channelList.size(); taskIndex++) {
            ApiChannelData item = channelList.get(taskIndex);
            if (TextUtils.equals(communityRoute.getChannelKey(), String.valueOf(item.getKey()))) {
                index = taskIndex;
                break;
            }
        }

        // An unknown key refreshes the feed with true instead of switching pages.
        if (index == -1) {
            ((CommunityPresenter) presenter).requestFeed(true);
            return;
        } else {
            // Moves the pager first, then reads the page with a bounds check against fragments.
            // The param is forwarded when it is non-empty and the page is FeedSearchable.
            mViewPager.setCurrentItem(index);
            ChannelFragment<?> target = index < fragments.size() ? fragments.get(index) : null;
            if (!TextUtils.isEmpty(communityRoute.getParam()) && target instanceof FeedSearchable) {
                ((FeedSearchable) target).onRouteParam(communityRoute.getParam());
            }
        }
    }
}
