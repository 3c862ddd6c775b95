/*
 * Android screen that shows whether the system allows this app's notifications and, once it does,
 * lets the user switch push categories on or off. onResume checks the system permission each time
 * and, when it first sees it granted, calls loadSettings, which asks the presenter for the server
 * setting and for the station status. The presenter answers through onSettingLoaded and
 * onStationStatusChanged, and those fill the switches. A category toggle changes the shared
 * notificationSetting object in place, keeps an undo action, and sends the whole setting to the
 * presenter. onUpdateSuccess then keeps the change and showSaveError undoes it.
 */
package com.velveria.oc.m01.view.gui.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import annotation.NonNull2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.DensityUtils3;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.user.entity.responsebody.NotificationSettingRes;
import com.jalsania.user.entity.responsebody.UpdateNotificationRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.bean.EnumInteractiveMsg;
import com.velveria.oc.m01.model.bean.InteractiveMsgBean;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.tracker.bean.TrackGioModel;

import common.StringUtils;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

import org.simple.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so other modules can open the screen by route instead
 * of by class.
 */
@Route(path = "/message/setting")
public class PushMsgSettingActivity extends BaseActivity implements PushMsgSettingContract.PushMsgSettingView {

    @BindView(R.id.tb_setting)
    AmToolBar tbSetting;
    @BindView(R.id.tv_right_arrow)
    TextView mTvRightArrow;
    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    @BindView(R.id.ll_opened)
    LinearLayout mLlOpened;

    @BindView(R.id.ll_unopened)
    LinearLayout mLlUnopened;

    @BindView(R.id.sc_notification_message)
    InteractiveMsgSwitchView mScNotificationMessage;
    @BindView(R.id.sc_attention_message)
    InteractiveMsgSwitchView mScAttentionMessage;
    @BindView(R.id.sc_private_message)
    InteractiveMsgSwitchView mScPrivateMessage;
    @BindView(R.id.sc_vehicle_information)
    InteractiveMsgSwitchView mScVehicleInformation;

    @BindView(R.id.sc_comment)
    InteractiveMsgSwitchView mScComment;
    @BindView(R.id.sc_applaud)
    InteractiveMsgSwitchView mScApplaud;

    @BindView(R.id.sc_station_new_msg)
    InteractiveMsgSwitchView mScStationNewMessage;

    /**
     * Setting last received from the server. It stays null until onSettingLoaded arrives while
     * notifications are enabled, and toggles are ignored until then.
     */
    private NotificationSettingRes notificationSetting;

    /**
     * Becomes the same object as notificationSetting when a category is toggled, so the new value
     * is written into the shown setting before the server replies.
     */
    private NotificationSettingRes pendingSetting;

    /**
     * Undo action for the last category toggle. showSaveError runs it and then clears it;
     * onUpdateSuccess only clears it. The private-message path never sets it.
     */
    private Runnable revertPending;

    /**
     * Last system permission seen in onResume. It starts false, so the first resume that finds
     * notifications allowed triggers a load.
     */
    private boolean notificationEnabled;

    private boolean pendingFlag;

    /**
     * Station status last reported by the presenter; applyStationStatus uses it to choose between
     * opening and closing.
     */
    private boolean stationOpen;

    /**
     * One listener shared by the six category switches; toggleInteractiveMsg tells them apart by
     * the enum inside the bean.
     */
    private InteractiveMsgSwitchView.OnSwitchTouchListener switchTouchListener = this::toggleInteractiveMsg;

    public PushMsgSettingPresenter createPresenter() {
        return new PushMsgSettingPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_push_msg_setting;
    }

    @Override
    public void initEventAndData() {
        tbSetting.setTitle(getResources().getString(R.string.push_msg_setting_title));
        tbSetting.setNavOnClickListener(new NavClickListener(this));
        mLoadingView.setOnRetryClickListener(new RetryClickListener(this));
    }

    @OnClick({R.id.rv_push_msg_setting_receive_content})
    public void onViewClicked(View view) {
        // Tapping the row does something only while notifications are off and the user is logged
        // in. It opens this package's system app-details page, and the next onResume picks up any
        // change made there.
        if (view.getId() == R.id.rv_push_msg_setting_receive_content && !notificationEnabled
            && AccountUtils.isLoggedIn()) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightStatusBar(this);
    }

    @Override
    public void onCreate(@NonNull2 Bundle savedInstanceState) {
        getWindow().getDecorView();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        Logger2.log(PushMsgSettingActivity.class, "isOpened " + isOpened);
        // Reloads only on a change from not-enabled to enabled. The first resume with permission
        // loads, later resumes that are still enabled skip the load, and turning notifications off
        // and back on in system settings loads again.
        boolean loadSettings = !notificationEnabled && isOpened;

        if (loadSettings) {
            loadSettings();
        }

        // The enabled branch hides the arrow and narrows the right padding to 16dp. It leaves
        // mLlOpened alone, and refreshSwitches shows it once data arrives.
        if (isOpened) {
            mTvRightArrow.setText(getString(R.string.push_msg_setting_open));
            mTvRightArrow.setPadding(0, 0, DensityUtils3.dp2px(16.0F), 0);
            ViewUtils.setViewVisibility(mIvRightArrow, View.GONE);

            ViewUtils.setViewVisibility(mLlUnopened, View.GONE);
            notificationEnabled = true;
        } else {
            // The disabled branch keeps 34dp of padding for the visible arrow, hides the switch
            // list and shows the prompt block.
            mTvRightArrow.setText(getString(R.string.push_msg_setting_un_open));
            mTvRightArrow.setPadding(0, 0, DensityUtils3.dp2px(34.0F), 0);
            ViewUtils.setViewVisibility(mIvRightArrow, View.VISIBLE);

            ViewUtils.setViewVisibility(mLlUnopened, View.VISIBLE);
            ViewUtils.setViewVisibility(mLlOpened, View.GONE);
            notificationEnabled = false;

            // This event is sent on every resume while notifications are off, not just once.
            trackPushDisabled();

        }
    }

    /**
     * Shows the loading view and, when online, starts the setting request and the station request
     * separately; their results come back through presenter callbacks.
     */
    void loadSettings() {
        mLoadingView.showLoading();
        if (NetworkUtils2.isNetworkAvailable(this)) {
            String uid = ModelManager.getInstance().getAccount().getAccountId();
            ((PushMsgSettingPresenter) presenter).loadNotificationSetting(uid, "your_app_id");
            ((PushMsgSettingPresenter) presenter).loadStationStatus();

        } else {
            // Offline case, shown with a different error code from the 2 that showLoadError uses.
            mLoadingView.showError(0);
        }
    }

    @Override
    public void onSettingLoaded(NotificationSettingRes setting) {
        mLoadingView.hideLoading();
        hideLoading();

        // Results are applied only if notifications are still enabled, so a reply that comes after
        // the user turned them off does not show the switches.
        if (setting != null && notificationEnabled) {
            notificationSetting = setting;
            refreshSwitches();
        }

        // Runs even for a null setting; the resulting exception is caught inside trackSettings.
        trackSettings(setting);
    }

    /**
     * Sends the category values as strings, plus chat as 1 when chat is muted, as tracker user
     * attributes. That chat value is the reverse of the private switch, which is 1 when chat is
     * not muted. Any failure, such as a null setting, is caught and printed.
     */
    private void trackSettings(NotificationSettingRes setting) {
        try {
            String uid = ModelManager.getInstance().getAccount().getAccountId();
            boolean chatMuted = StringUtils.Companion.isChatMuted(uid);
            int chat = chatMuted ? 1 : 0;

            NotificationSettingRes.CategoryStatusBean category = setting
                .getCategoryStatus();

            Map<String, String> map = new HashMap<>();
            map.put("attention", "" + category.getAttention());
            map.put("comment", "" + category.getComment());
            map.put("favour", "" + category.getFavour());
            map.put("notice", "" + category.getNotice());
            map.put("vehicle", "" + category.getVehicle());
            map.put("chat", "" + chat);

            Tracker.setUserAttributes(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadError(String message) {
        mLoadingView.showError(2);
    }

    @Override
    public void showSaveError(String message) {
        hideLoading();
        // The undo writes the pre-toggle value back into the shared setting. For example, if
        // comment was 1 and the toggle wrote 0, a failure sets it to 1 again.
        if (revertPending != null) {
            revertPending.run();
            revertPending = null;
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showMessage(message);
        }
    }

    @Override
    public void onStationStatusChanged(boolean open) {
        stationOpen = open;
        InteractiveMsgBean bean = new InteractiveMsgBean(EnumInteractiveMsg.STATION_STATUS, open ? 1 : 0);
        if(mScStationNewMessage != null) {
            mScStationNewMessage.setBean(bean);

            mScStationNewMessage.setOnSwitchTouchListener(this::applyStationStatus);
        }
    }

    @Override
    public void onUpdateSuccess(UpdateNotificationRes response) {
        hideLoading();
        revertPending = null;
        // pendingSetting is already the mutated notificationSetting object, so this keeps the
        // edit; the switches are then rebuilt from it.
        notificationSetting = pendingSetting;
        refreshSwitches();

        // Posts an empty string under the "message_setting" tag so EventBus subscribers can react
        // to the saved change.
        EventBus.getDefault().post("", "message_setting");

        trackSettings(notificationSetting);
    }

    /**
     * Sends the whole setting object, not just the field that changed.
     */
    private void saveNotificationSetting(NotificationSettingRes res) {
        showLoading();
        ((PushMsgSettingPresenter) presenter).updateNotificationSetting(res);
    }

    /**
     * Makes the switch list visible, then rebuilds a bean for each category switch from the
     * current setting. If no setting has been loaded, only the list is shown.
     */
    void refreshSwitches() {
        if (mLlOpened != null) {
            mLlOpened.setVisibility(View.VISIBLE);
        }

        String uid = ModelManager.getInstance().getAccount().getAccountId();
        boolean chatMuted = StringUtils.Companion.isChatMuted(uid);

        NotificationSettingRes setting = notificationSetting;
        if (setting != null) {
            NotificationSettingRes.CategoryStatusBean category = setting.getCategoryStatus();
            InteractiveMsgBean commentBean = new InteractiveMsgBean(EnumInteractiveMsg.COMMENT, category.getComment());
            InteractiveMsgBean applaudBean = new InteractiveMsgBean(EnumInteractiveMsg.FAVOUR, category.getFavour());
            // The private message switch is on when chat is not muted
            InteractiveMsgBean privateBean = new InteractiveMsgBean(EnumInteractiveMsg.PRIVATE_MSG, chatMuted ? 0 : 1);
            InteractiveMsgBean attentionBean = new InteractiveMsgBean(EnumInteractiveMsg.ATTENTION, category.getAttention());
            InteractiveMsgBean vehicleBean = new InteractiveMsgBean(EnumInteractiveMsg.VEHICLE, category.getVehicle());
            InteractiveMsgBean noticeBean = new InteractiveMsgBean(EnumInteractiveMsg.NOTICE, category.getNotice());

            if (mScApplaud != null) {
                mScApplaud.setBean(applaudBean);
                mScApplaud.setOnSwitchTouchListener(switchTouchListener);
            }
            if (mScComment != null) {
                mScComment.setBean(commentBean);
                mScComment.setOnSwitchTouchListener(switchTouchListener);
            }
            if (mScPrivateMessage != null) {
                mScPrivateMessage.setBean(privateBean);
                mScPrivateMessage.setOnSwitchTouchListener(switchTouchListener);
            }
            if (mScAttentionMessage != null) {
                mScAttentionMessage.setBean(attentionBean);
                mScAttentionMessage.setOnSwitchTouchListener(switchTouchListener);
            }
            if (mScVehicleInformation != null) {
                mScVehicleInformation.setBean(vehicleBean);
                mScVehicleInformation.setOnSwitchTouchListener(switchTouchListener);
            }

            if (mScNotificationMessage != null) {
                mScNotificationMessage.setBean(noticeBean);
                mScNotificationMessage.setOnSwitchTouchListener(switchTouchListener);
            }
        }
    }

    public BasePresenter providePresenter() {
        return createPresenter();
    }

    /**
     * Tracker event for push being off: p1 is "1" and p2 is the account uid.
     */
    private void trackPushDisabled() {

        TrackGioModel model = new TrackGioModel();
        model.p1 = "1";
        model.p2 = ModelManager.getInstance().getAccount().getUid();
        Tracker.getInstance().trackEvent("android_close_push_count", model);
    }

    /**
     * bean.getStatus() is the value before the touch, and the new value is 0 if it was nonzero,
     * else 1. For example, vehicle at 1 becomes 0, and the undo sets it back to 1. A touch is
     * dropped if the bean is null, no setting is loaded, or the device is offline.
     */
    private void toggleInteractiveMsg(InteractiveMsgBean bean) {
        if (bean == null) {
            return;
        }

        NotificationSettingRes setting = notificationSetting;
        if (setting == null) {
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(M01Application.getContext())) {
            ToastUtils.showShort(
                getResources().getString(R.string.net_error_tip));
            return;
        }

        pendingSetting = setting;

        // Maps the bean's enum id back to a constant so the switch can dispatch on it.
        switch (EnumInteractiveMsg.getId(bean.getEnumInteractiveMsg().getId())) {
            case COMMENT:
                pendingSetting.getCategoryStatus().setComment(bean.getStatus() != 0 ? 0 : 1);
                revertPending = () -> setting.getCategoryStatus().setComment(bean.getStatus());
                saveNotificationSetting(pendingSetting);
                break;
            case FAVOUR:
                pendingSetting.getCategoryStatus().setFavour(bean.getStatus() != 0 ? 0 : 1);
                revertPending = () -> setting.getCategoryStatus().setFavour(bean.getStatus());
                saveNotificationSetting(pendingSetting);
                break;
            case PRIVATE_MSG:
                // Private messages do not change the server setting; SwitchRequestThread handles
                // them and no undo action is recorded.
                showLoading();
                new SwitchRequestThread(this, bean).start();
                break;
            case ATTENTION:
                pendingSetting.getCategoryStatus().setAttention(bean.getStatus() != 0 ? 0 : 1);
                revertPending = () -> setting.getCategoryStatus().setAttention(bean.getStatus());
                saveNotificationSetting(pendingSetting);
                break;
            case VEHICLE:
                pendingSetting.getCategoryStatus().setVehicle(bean.getStatus() != 0 ? 0 : 1);
                revertPending = () -> setting.getCategoryStatus().setVehicle(bean.getStatus());
                saveNotificationSetting(pendingSetting);
                break;
            case NOTICE:
                pendingSetting.getCategoryStatus().setNotice(bean.getStatus() != 0 ? 0 : 1);
                revertPending = () -> setting.getCategoryStatus().setNotice(bean.getStatus());
                saveNotificationSetting(pendingSetting);
                break;
            // Any other kind of bean, such as the station one, is ignored here.
            default:
                break;
        }
    }

    /**
     * The bean is not used; the choice depends only on stationOpen, which changes only when the
     * presenter calls onStationStatusChanged.
     */
    private void applyStationStatus(InteractiveMsgBean bean) {
        if (stationOpen) {
            ((PushMsgSettingPresenter) presenter).closeStationMessage();
        } else {
            ((PushMsgSettingPresenter) presenter).openStationMessage();
        }
    }

}
