/*
 * Shows the over-the-air update state of one vehicle, whose vin and target version arrive as
 * intent extras, and lets the user schedule or cancel that update. initEventAndData asks
 * OtaPresenter for the update info and starts a TimerManager timer whose ticks repeat the query
 * while canQuery and isForeground are both true. Each answer arrives in onOtaInfoLoaded, which
 * switches the bottom area between the schedule buttons with the protocol row, the in-progress row
 * with a cancel button, or nothing. Scheduling and cancelling first pass the "OTA_settings" check
 * and an OtaUpgradeHelper run, then send an OtaReq whose outcome returns in onUpgradeResult.
 */
package com.velveria.oc.m01.view.gui.car.ota;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.entity.requestbody.OtaReq;
import com.velveria.car.entity.responsebody.OtaUpdateRes;
import com.velveria.car.utils.NumberFormatter;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.businessutils.TimerManager;
import com.velveria.oc.m01.helper.DialogHelper;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.R2;
import com.velveria.oc.m01.vehicle.helper.OtaUpgradeHelper;
import com.velveria.oc.m01.vehicle.helper.VehicleSettingHelper;
import com.velveria.oc.m01.vehicle.widget.TimeSelectDialog;
import com.velveria.oc.m01.vehicle.widget.TimeSelectListener;
import com.velveria.oc.m01.vehicle.widget.textspan.LinkSpan;
import com.velveria.oc.m01.vehicle.widget.textspan.TextSpan;
import com.velveria.oc.m01.vehicle.widget.textspan.TextViewWrapper;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.jalsania.base.widget.LoadingDialog;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.web.WebLauncher;
import com.prilania.android.util.android.DateUtils2;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.Subscriber;

/**
 * ARouter opens this screen by this path. The extras "parameter1" and "parameter2" are read in
 * initEventAndData as the vin and the target version.
 */
@Route(path = "/vehicle/otaUpdate")
public class CarOtaMangerActivity extends BaseActivity implements OtaContract.OtaView, TimerManager.TimerListener {
    /**
     * Passed to navigation in navigateToExplain and matched in onActivityResult, where result code
     * 2 opens the time picker.
     */
    private static final int REQUEST_EXPLAIN = 0x01;
    @BindView(R2.id.toolbar)
    AmToolBar mAmToolBar;

    @BindView(R2.id.load_view)
    LoadingView mLoadingView;
    @BindView(R2.id.iv_ota_car)
    ImageView mIvOtaCar;

    @BindView(R2.id.tv_ota_content)
    TextView mTvOtaContent;

    @BindView(R2.id.tv_ota_time)
    TextView mTvOtaTime;

    @BindView(R2.id.tv_ota_version)
    TextView mTvOtaVersion;
    @BindView(R2.id.tv_ota_version_content)
    TextView mTvOtaVersionContent;

    @BindView(R2.id.fl_bottom)
    LinearLayout mFlBottom;
    @BindView(R2.id.fl_bottom_ota_ing)
    LinearLayout mFlBottomOtaIng;
    @BindView(R2.id.fl_base_bottom)
    FrameLayout mFlBaseBottom;
    @BindView(R2.id.tv_cancel_ota)
    TextView mTvCancelOta;
    @BindView(R2.id.vlb_cancel_loading)
    VehicleLoadingButton mVlbCancelLoading;


    @BindView(R2.id.cl_protocol)
    ConstraintLayout mClProtocol;
    @BindView(R2.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R2.id.cb_protocol)
    CheckBox mCbProtocol;

    /**
     * Vehicle id sent with every query and OtaReq. It is set once from the intent and never
     * changed here.
     */
    private String vin;
    /**
     * Starts as the intent value. onOtaInfoLoaded may replace it with the server's target version,
     * and later queries and requests use the new value.
     */
    private String targetVersion;
    /**
     * Stores only responses whose data holds upgrade info. onActivityResult reads the scheduled
     * time from it, and onUpgradeResult rebuilds the protocol row from it.
     */
    private BaseResponse<OtaUpdateRes> otaInfoResponse;
    /**
     * Written by navigateToExplain as 1 or 2 and sent as "parameter3". onTimeSelect re-queries
     * only when it is 2.
     */
    private int entryType;
    private OtaUpgradeHelper upgradeHelper;
    /**
     * Hour choices for TimeSelectDialog, as two-digit strings so they match the "HH" part split
     * from a shown time.
     */
    private String[] hours = new String[]{"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    /**
     * Minute choices in steps of ten, so the picker can only produce times such as 02:00 or 02:10.
     */
    private String[] minutes = new String[]{"00", "10", "20", "30", "40", "50",};
    private TimeSelectDialog timeDialog;
    /**
     * Cleared when a cancel request is sent and set again in onUpgradeResult. While it is false,
     * timer ticks skip the query and onOtaInfoLoaded ignores answers, so polling cannot redraw the
     * panels under the cancel spinner.
     */
    private boolean canQuery = true;
    /**
     * Cleared in onStop and set in onStart, so timer ticks do not query while the screen is not
     * visible.
     */
    private boolean isForeground = true;
    /**
     * Delay in milliseconds given to TimerManager for the "time_tag6" timer.
     */
    public static final int TIMER_DELAY_MS = 5_000;

    @Override
    public int getLayout() {
        return com.velveria.oc.m01.R.layout.activity_ota_manger;
    }

    @Override
    public OtaPresenter createPresenter() {
        return new OtaPresenter();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    /**
     * msg is a string resource id. The builder is created once and then only gets a new message.
     * Every call creates a new dialog from it.
     */
    public void showLoading(int msg) {
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(this).setMessage(getResources().getString(msg)).setShowMessage(true).setCancelable(false);
        } else {
            loadingBuilder.setMessage(getResources().getString(msg));
        }
        // The showing dialog is dismissed before its reference is replaced. Otherwise it would
        // stay on screen with nothing left to dismiss it.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        loadingDialog2 = loadingBuilder.create();
        // The dialog is not shown while the activity is finishing, but isLoading is still set.
        if (!isFinishing()) {
            loadingDialog2.show();
        }
        isLoading = true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initEventAndData() {
        mAmToolBar.setTitle(com.velveria.oc.m01.R.string.car_manger_version_update);
        mLoadingView.showLoading();
        vin = getIntent().getStringExtra("parameter1");
        targetVersion = getIntent().getStringExtra("parameter2");
        // 重试
        mLoadingView.setOnRetryClickListener(this::refreshOtaInfo);
        // With no network only the error state is shown, and neither the first query nor the timer
        // starts. A retry runs refreshOtaInfo, which queries but does not start the timer.
        if (!NetworkUtils2.isConnected(this)) {
            mLoadingView.showError(0);
            return;
        }
        // The label shows the intent's version until a response replaces it.
        mTvOtaVersion.setText("V" + targetVersion);
        if (presenter != null) {
            ((OtaPresenter) presenter).queryOtaInfo(vin, targetVersion);
        }
        // 打开定时器
        TimerManager.getInstance().start(TIMER_DELAY_MS, "time_tag6", this);
    }

    /**
     * Event bus handler for "ota_time_content". It shows the chosen time and re-queries only when
     * the explain screen was opened with entryType 2.
     */
    @Subscriber(tag = "ota_time_content")
    public void onTimeSelect(String timeSelect) {
        if (mTvOtaTime != null) {
            mTvOtaTime.setText(timeSelect);
        }
        // 刷新界面数据
        if (entryType == 2) {
            if (presenter != null) {
                ((OtaPresenter) presenter).queryOtaInfo(vin, targetVersion);
            }
        }
    }

    /**
     * Event bus handler for "ota_update_success". It re-queries so the panels follow the new
     * state.
     */
    @Subscriber(tag = "ota_update_success")
    private void onOtaSuccess(String tag) {
        if (presenter != null) {
            ((OtaPresenter) presenter).queryOtaInfo(vin, targetVersion);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the explain screen opens the picker at the currently scheduled time.
        // "02:00" is used when no response or no command info has been stored.
        if (requestCode == REQUEST_EXPLAIN && resultCode == 2) {
            String time = "02:00";
            if (otaInfoResponse != null && otaInfoResponse.getData().getOtaVehicleUpgradeCmdInfo() != null) {
                long upgradeTime = otaInfoResponse.getData().getOtaVehicleUpgradeCmdInfo().getUpgradeTime();

                Date otaTime = new Date(upgradeTime);
                // Formats the epoch milliseconds as hours and minutes in the device's default time
                // zone. The result is split back on ':' in showTimeSelect.
                SimpleDateFormat f = new SimpleDateFormat("HH:mm");
                time = f.format(otaTime);
            }
            showTimeSelect(time);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Both timer tags are cancelled after the back press is handled, so no tick queries once
        // the screen is leaving.
        super.onBackPressedSupport();
        TimerManager.getInstance().cancel("time_tag6");
        TimerManager.getInstance().cancel("time_tag12");
    }

    /**
     * Remaining-time text, written only when the scheduled branch has progress info.
     */
    private String remainingTimeText;

    @SuppressLint("SetTextI18n")
    @Override
    public void onOtaInfoLoaded(boolean isSuccess, BaseResponse<OtaUpdateRes> baseResponse) {
        // Failed answers and answers that arrive while a cancel is pending are ignored. A failure
        // therefore leaves the loading view as it was.
        if (isSuccess && canQuery) {
            mLoadingView.showContent();
            if (baseResponse.getData() != null && baseResponse.getData().getOtaReleaseNote() != null) {
                mTvOtaContent.setText(baseResponse.getData().getOtaReleaseNote().getNote());
            }

            // Only data that carries upgrade info goes down the detailed path. Data without it
            // falls to the final else and shows the up-to-date layout.
            if (baseResponse.getData() != null && baseResponse.getData().getOtaUpgradeInfo() != null) {
                otaInfoResponse = baseResponse;
                // 事件类型
                final int upgradeEventTypeCode = baseResponse.getData().getOtaUpgradeInfo().upgradeEventTypeCode;
                // Trigger type 4 is the only case that can show the schedule or in-progress
                // panels. Any other trigger type shows the up-to-date layout and adopts the
                // server's target version when it is not empty.
                if (baseResponse.getData().getOtaUpgradeInfo().upgradeTriggerType == 4) {
                    // 错误类型
                    final int errorType = baseResponse.getData().getOtaUpgradeInfo().errorType;

                    // The panels need command info with a sent command, plus event code 35 or 40,
                    // or code 45 with a nonzero errorType. For example, code 45 with errorType 0
                    // goes to the else branch.
                    if (baseResponse.getData().getOtaVehicleUpgradeCmdInfo() != null && baseResponse.getData().getOtaVehicleUpgradeCmdInfo().isSendCommand()
                            && (upgradeEventTypeCode == 35
                            || upgradeEventTypeCode == 40
                            || (errorType != 0 && upgradeEventTypeCode == 45))) {

                        if (baseResponse.getData().getUpgradeProgressRateInfo() != null) {
                            // The remaining time is multiplied by 1000L into milliseconds before
                            // it is formatted with the localized hour and minute units. The long
                            // literal keeps the product from overflowing int.
                            remainingTimeText = DateUtils2.formatHoursMinutes(
                                    baseResponse.getData().getUpgradeProgressRateInfo().getRemainingTime() * 1000L,
                                    getString(com.velveria.oc.m01.R.string.vehicle_ota_time_unit_hour),
                                    getString(com.velveria.oc.m01.R.string.vehicle_ota_time_unit_minute));
                            mTvOtaVersionContent.setText(getResources().getString(com.velveria.oc.m01.R.string.ota_time, remainingTimeText));
                        }
                        mFlBaseBottom.setVisibility(View.VISIBLE);

                        // Command type 1 shows the in-progress row with the cancel button and the
                        // scheduled clock time. Any other type shows the schedule buttons with the
                        // protocol row.
                        if (baseResponse.getData().getOtaVehicleUpgradeCmdInfo().getType() == 1) {
                            mFlBottom.setVisibility(View.INVISIBLE);
                            mClProtocol.setVisibility(View.GONE);
                            mFlBottomOtaIng.setVisibility(View.VISIBLE);
                            // 加 8 小时时差
                            mTvOtaTime.setText(DateUtils2.formatClockTime(baseResponse.getData().getOtaVehicleUpgradeCmdInfo().getUpgradeTime() + 28800000L));
                        } else {
                            mFlBottom.setVisibility(View.VISIBLE);
                            // mFlBottom is made visible first. showProtocols resets the checkbox
                            // only when the row was GONE, so later polls keep the user's tick.
                            showProtocols(baseResponse);

                            mFlBottomOtaIng.setVisibility(View.INVISIBLE);
                        }
                        mIvOtaCar.setImageResource(com.velveria.oc.m01.R.drawable.icon_system_update);
                    } else {
                        mFlBottom.setVisibility(View.GONE);
                        mClProtocol.setVisibility(View.GONE);
                        mFlBottomOtaIng.setVisibility(View.GONE);
                        // NumberFormatter.isUpgrading decides between the "updating" label with
                        // the update icon and the up-to-date label with the newest icon.
                        if (NumberFormatter.isUpgrading(upgradeEventTypeCode, errorType)) {
                            mFlBaseBottom.setVisibility(View.VISIBLE);
                            mTvOtaVersion.setText("V" + targetVersion);
                            mIvOtaCar.setImageResource(com.velveria.oc.m01.R.drawable.icon_system_update);
                            mTvOtaVersionContent.setText(getResources().getString(com.velveria.oc.m01.R.string.ota_update_ing));
                        } else {
                            mFlBaseBottom.setVisibility(View.GONE);
                            mIvOtaCar.setImageResource(com.velveria.oc.m01.R.drawable.icon_system_update_newest);
                            mTvOtaVersionContent.setText(getResources().getString(com.velveria.oc.m01.R.string.ota_title));
                            // The server's target version is adopted here only for event code 75.
                            if (!TextUtils.isEmpty(baseResponse.getData().getOtaUpgradeInfo().targetVersion) && upgradeEventTypeCode == 75) {
                                targetVersion = baseResponse.getData().getOtaUpgradeInfo().targetVersion;
                                mTvOtaVersion.setText("V" + targetVersion);
                            }
                        }
                    }
                } else {
                    mClProtocol.setVisibility(View.GONE);
                    mFlBottomOtaIng.setVisibility(View.INVISIBLE);
                    mFlBottom.setVisibility(View.INVISIBLE);
                    mClProtocol.setVisibility(View.GONE);
                    mTvOtaVersionContent.setText(getResources().getString(com.velveria.oc.m01.R.string.ota_title));
                    mFlBaseBottom.setVisibility(View.GONE);
                    mIvOtaCar.setImageResource(com.velveria.oc.m01.R.drawable.icon_system_update_newest);
                    if (!TextUtils.isEmpty(baseResponse.getData().getOtaUpgradeInfo().targetVersion)) {
                        targetVersion = baseResponse.getData().getOtaUpgradeInfo().targetVersion;
                        mTvOtaVersion.setText("V" + targetVersion);
                    }
                }
            } else {
                // Reached when the data or its upgrade info is missing. otaInfoResponse keeps its
                // earlier value.
                mClProtocol.setVisibility(View.GONE);
                mFlBottomOtaIng.setVisibility(View.INVISIBLE);
                mFlBottom.setVisibility(View.INVISIBLE);
                mClProtocol.setVisibility(View.GONE);
                mFlBaseBottom.setVisibility(View.GONE);
                mTvOtaVersionContent.setText(getResources().getString(com.velveria.oc.m01.R.string.ota_title));
                mIvOtaCar.setImageResource(com.velveria.oc.m01.R.drawable.icon_system_update_newest);
            }
        }
    }

    /**
     * A null request does nothing. Otherwise loading is shown and the presenter's result comes
     * back through onUpgradeResult.
     */
    private void sendOtaRequest(OtaReq otaReq) {
        if (otaReq == null) {
            return;
        }
        showLoading(R.string.vehicle_set_setting);
        ((OtaPresenter) presenter).requestOtaUpgrade(otaReq);
    }

    @Override
    public void onOtaQueryResult(boolean isSuccess, BaseResponse<OtaUpdateRes> baseResponse) {

    }

    /**
     * Records the click for tracking, then opens the protocol's HTML5 URL through WebLauncher. It
     * is static and receives the tapped view from LinkSpan.
     */
    private static void openProtocolPage(OtaUpdateRes.OtaProtocolList protocol, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        WebLauncher.getInstance()
                .setUrl(protocol.getHtml5Url())
                .open();
    }

    /**
     * Runs only when the "OTA_settings" check reported open. After the helper reports success, the
     * cancel text turns into a spinner, polling stops, and an upgradeType 2 request is sent.
     */
    private void startBleConnect(boolean isMangerBle) {
        if (isMangerBle) {
            upgradeHelper = new OtaUpgradeHelper(CarOtaMangerActivity.this, vin, new OtaUpgradeHelper.ChargeCommandCallback() {
                @Override
                public void onCommandResult(boolean success) {
                    if (success) {
                        mTvCancelOta.setVisibility(View.GONE);
                        mVlbCancelLoading.setVisibility(View.VISIBLE);
                        mVlbCancelLoading.setLoading(true);
                        // Set before the request goes out, so a poll that arrives mid-request
                        // cannot redraw the panels. onUpgradeResult sets it back.
                        canQuery = false;
                        OtaReq otaReq = new OtaReq();
                        otaReq.targetVersion = targetVersion;
                        otaReq.vin = vin;
                        otaReq.upgradeType = 2;
                        // The current time in epoch milliseconds, sent as a decimal string.
                        otaReq.upgradeTimestamp = System.currentTimeMillis() + "";
                        showLoading(R.string.vehicle_set_setting);
                        ((OtaPresenter) presenter).requestOtaUpgrade(otaReq);
                    }
                }

                @Override
                public void onLoadingChanged(boolean showLoading) {
                    if (showLoading) {
                        // The loading dialog follows the helper's connecting state.
                        CarOtaMangerActivity.this.showLoading(R.string.vehicle_connecting);
                    } else {
                        hideLoading();
                    }
                }
            });
            upgradeHelper.start();
        }
    }

    /**
     * Loading is always hidden first. On success the picker is closed, and for operationType 2,
     * marked in the code as a cancel, the schedule panel and protocol row are restored and polling
     * resumes.
     */
    @Override
    public void onUpgradeResult(boolean isSuccess, int operationType, BaseResponse<Object> baseResponse) {
        hideLoading();
        if (isSuccess) {
            dismissTimeDialog();

            if (operationType == 2) {//取消升级
                mVlbCancelLoading.setVisibility(View.GONE);
                mVlbCancelLoading.setLoading(false);
                mTvCancelOta.setVisibility(View.VISIBLE);
                mClProtocol.setVisibility(View.GONE);
                mFlBottom.setVisibility(View.VISIBLE);
                showProtocols(otaInfoResponse);
                mFlBottomOtaIng.setVisibility(View.INVISIBLE);
                canQuery = true;
            }
        } else {
            // The helper gets the first chance to handle the error code. If there is no helper or
            // it does not handle the code, the cancel button returns, polling resumes and the
            // server message is shown.
            if (upgradeHelper == null || !upgradeHelper.handleErrorCode(baseResponse.getCode())) {
                mVlbCancelLoading.setVisibility(View.GONE);
                mVlbCancelLoading.setLoading(false);
                mTvCancelOta.setVisibility(View.VISIBLE);
                mClProtocol.setVisibility(View.GONE);
                canQuery = true;
                ToastUtils.show(baseResponse.getMsg());
            }
        }
    }

    /**
     * Needs login and a network connection. The vehicle's "OTA_settings" state then decides
     * whether startBleConnect acts.
     */
    @OnClick(R2.id.tv_cancel_ota)
    public void onCancelClick(View view) {
        if (!AccountUtils.isLogin()) {
            return;
        }
        if (!NetworkUtils2.isConnected(M01Application.getInstance())) {
            ToastUtils.show(getResources().getString(com.velveria.oc.m01.R.string.net_error_tip));
            return;
        }
        new VehicleSettingHelper().checkSetting(vin, "OTA_settings", isOpen -> startBleConnect(isOpen));
    }

    /**
     * Same login, network and setting checks as cancel. The result reaches
     * openTimeSelectIfAllowed.
     */
    @OnClick({R2.id.tv_ota_time, R2.id.ll_time})
    public void onRlTime(View view) {
        if (!AccountUtils.isLogin()) {
            return;
        }
        if (!NetworkUtils2.isConnected(M01Application.getInstance())) {
            ToastUtils.show(getResources().getString(com.velveria.oc.m01.R.string.net_error_tip));
            return;
        }
        new VehicleSettingHelper().checkSetting(vin, "OTA_settings", isOpen -> openTimeSelectIfAllowed(isOpen));
    }

    /**
     * Unlike the other click handlers, this one checks login only, with no network check, before
     * the setting check leads to navigateToExplain.
     */
    @OnClick({R2.id.tv_ota_manger, R2.id.iv_ota})
    public void onMangerClick(View view) {
        if (!AccountUtils.isLogin()) {
            return;
        }
        new VehicleSettingHelper().checkSetting(vin, "OTA_settings", isOpen -> navigateToExplain(view, isOpen));
    }

    @Override
    public void onDestroy() {
        // Cancels "time_tag6" so no tick queries after destroy, and releases the last helper if
        // one was created.
        super.onDestroy();
        TimerManager.getInstance().cancel("time_tag6");
        if (upgradeHelper != null) {
            upgradeHelper.release();
        }
    }

    /**
     * Dismisses only when the dialog exists and is showing, so it is harmless to call when no
     * picker is open.
     */
    private void dismissTimeDialog() {
        if (timeDialog != null && timeDialog.getDialog() != null && timeDialog.getDialog().isShowing()) {
            timeDialog.dismiss();
        }
    }


    /**
     * Runs only when the release note has a non-empty protocol list. The text is the tip followed
     * by one link for each entry that has both a name and a URL. For [A, B without URL, C], the
     * links are A, a space, then C, because the space follows every index except the last.
     */
    private void showProtocols(BaseResponse<OtaUpdateRes> baseResponse) {
        if (baseResponse.getData().getOtaReleaseNote() != null && !CollectionUtils.isListEmpty(baseResponse.getData().getOtaReleaseNote().getProtocolList())) {
            // Unticks only when the row was hidden, so a refresh of a visible row keeps the user's
            // choice.
            if (mClProtocol.getVisibility() == View.GONE) {
                mCbProtocol.setChecked(false);
            }
            mClProtocol.setVisibility(View.VISIBLE);
            // 有连接的协议
            TextViewWrapper textViewWrapper = new TextViewWrapper(mTvProtocol);
            textViewWrapper.append(new TextSpan(getString(com.velveria.oc.m01.R.string.intiate_transfer_tips_two)));
            ArrayList<OtaUpdateRes.OtaProtocolList> list = baseResponse.getData().getOtaReleaseNote().getProtocolList();
            for (int i = 0; i < list.size(); i++) {
                OtaUpdateRes.OtaProtocolList protocolList = list.get(i);
                if (protocolList != null && !TextUtils.isEmpty(protocolList.getName()) && !TextUtils.isEmpty(protocolList.getHtml5Url())) {
                    textViewWrapper.append(new LinkSpan(protocolList.getName(), v -> openProtocolPage(protocolList, v)));
                    if (i < list.size() - 1) {
                        textViewWrapper.append(new TextSpan(" "));
                    }
                }
            }
            textViewWrapper.apply();
        }
    }

    /**
     * Holds the most recent "accept the protocol first" dialog.
     */
    private Dialog protocolDialog;

    /**
     * Returns true when the row is not bound, not visible, or ticked. Otherwise it shows a confirm
     * dialog that only dismisses itself, and returns false.
     */
    private boolean checkProtocolAccepted() {
        if (mClProtocol == null) {
            return true;
        }
        if (mClProtocol.getVisibility() == View.VISIBLE && !mCbProtocol.isChecked()) {
            protocolDialog = DialogHelper.createConfirmDialog(this, getString(com.velveria.oc.m01.R.string.please_read_accept_protocol_first),
                    getString(com.velveria.oc.m01.R.string.confirm), (dialog, which) -> dismissDialog(dialog, which));
            protocolDialog.show();
            return false;
        }
        return true;
    }

    /**
     * Carries a prepared request until the helper finishes. The request is sent only when the
     * helper reports success, and loading follows the helper.
     */
    private class OtaStartCallback implements OtaUpgradeHelper.ChargeCommandCallback {

        private OtaReq otaReq;

        OtaStartCallback(OtaReq otaReq) {
            super();
            this.otaReq = otaReq;
        }

        @Override
        public void onCommandResult(boolean success) {
            if (success) {
                sendOtaRequest(otaReq);
            }
        }

        @Override
        public void onLoadingChanged(boolean showLoading) {
            if (showLoading) {
                CarOtaMangerActivity.this.showLoading(R.string.vehicle_connecting);
            } else {
                hideLoading();
            }
        }
    }

    /**
     * Acts only when the setting is open and the protocol is accepted. The entry type is 2 for the
     * tv_setting_ota view and 1 for any other view, and it is used again when the explain screen
     * returns.
     */
    private void navigateToExplain(View v, boolean isTimer) {
        if (isTimer) {
            if (!checkProtocolAccepted()) {
                return;
            }
            entryType = 1;
            if (v.getId() == com.velveria.oc.m01.R.id.tv_setting_ota) {
                entryType = 2;
            }
            ARouter.getInstance().build("/vehicle/otaUpdate/explain")
                    .withString("parameter1", vin)
                    .withString("parameter2", targetVersion)
                    .withInt("parameter3", entryType)
                    .navigation(this, REQUEST_EXPLAIN);
        }
    }

    /**
     * The protocol check runs before the setting flag, so its dialog can appear even when the
     * setting is closed. A missing time view gives "--", which does not split into two parts, so
     * the picker keeps its defaults.
     */
    private void openTimeSelectIfAllowed(boolean isTimer) {
        if (!checkProtocolAccepted()) {
            return;
        }
        if (isTimer) {
            showTimeSelect(null != mTvOtaTime ? mTvOtaTime.getText().toString().trim() : "--");
        }
    }

    /**
     * Records the dialog click for tracking before dismissing.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
        dialog.dismiss();
    }

    private void showTimeSelect(String initStringTime) {
        // "02:00" splits into ["02", "00"], which preselects hour and minute. Text without a colon
        // leaves the picker's own defaults.
        String[] initTimes = initStringTime.split(":");
        timeDialog = new TimeSelectDialog(hours, minutes, getString(com.velveria.oc.m01.R.string.setting_ota_time));
        timeDialog.setCyclic(true);
        if (null != initTimes && initTimes.length >= 2) {
            timeDialog.setSelectedHour(initTimes[0]);
            timeDialog.setSelectedMinute(initTimes[1]);
        }
        timeDialog.show(getSupportFragmentManager(), CarOtaMangerActivity.class.getName());

        // The listener is attached after show and builds an upgradeType 1 request for the chosen
        // time.
        timeDialog.setOnTimeSelectListener(new TimeSelectListener() {
            @Override
            public boolean onTimeSelected(String hourTimes, String minTimes) {
                String timeString = hourTimes + ":" + minTimes;
                OtaReq otaReq = new OtaReq();
                otaReq.vin = vin;
                otaReq.targetVersion = targetVersion;
                otaReq.upgradeType = 1;
                //1.指定时间
                String updateTimeText = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + timeString + ":00";
                String updateTime = DateUtils2.parseDateToMillisString(updateTimeText);
                otaReq.upgradeTimestamp = updateTime;
                startOtaWithNetCheck(otaReq);
                return false;
            }
        });
    }

    /**
     * A null request or no network stops here with a toast for the network case. Otherwise a new
     * helper runs, and OtaStartCallback sends the request after it succeeds.
     */
    private void startOtaWithNetCheck(OtaReq otaReq) {
        if (otaReq == null) {
            return;
        }
        if (!NetworkUtils2.isConnected(M01Application.getInstance())) {
            ToastUtils.show(getResources().getString(com.velveria.oc.m01.R.string.net_error_tip));
            return;
        }
        upgradeHelper = new OtaUpgradeHelper(this, vin, new OtaStartCallback(otaReq));
        upgradeHelper.start();
    }

    /**
     * Retry handler for the error state. It records the click, shows loading and queries again.
     */
    private void refreshOtaInfo(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        mLoadingView.showLoading();
        if (presenter != null) {
            ((OtaPresenter) presenter).queryOtaInfo(vin, targetVersion);
        }
    }

    @Override
    public void onTimerTick(long time) {
        // Ticks query only with a network connection, while no cancel is pending and while the
        // screen is visible.
        if (NetworkUtils2.isConnected(this)) {
            if (presenter != null && canQuery && isForeground) {
                ((OtaPresenter) presenter).queryOtaInfo(vin, targetVersion);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Timer ticks stop querying until onStart sets this back.
        isForeground = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        isForeground = true;
    }
}
