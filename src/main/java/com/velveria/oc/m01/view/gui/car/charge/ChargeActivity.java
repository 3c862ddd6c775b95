/*
 * Runs the charging screen for one vehicle. It loads the charge settings through the presenter,
 * draws them into the battery, charge, limit, insulation and reservation widgets, and sends
 * charge, limit, insulation and reservation changes back. A 5000 ms timer (time_tag3) reloads the
 * settings while the screen counts as visible and the network is up. Each successful load replaces
 * the held chargeSetting, which dialogs and error recovery later read. Start and stop charging go
 * out through LXVehicleHelper, and a start or stop result that carries a txId starts a 1000 ms
 * status poll (time_tag16). A limit change first runs an OtaUpgradeHelper, and only that helper's
 * success callback sends the new limit; the helper, the vin and chargeLimit are shared with
 * SeekBarChangeHandler and ChargeCommandCallback.
 */
package com.velveria.oc.m01.view.gui.car.charge;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.requestbody.MfasReq;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.business.usercomponent.ui.login.SmsBusinessType;
import com.velveria.car.entity.requestbody.AppointmentReq;
import com.velveria.car.entity.requestbody.AppointmentUpdateReq;
import com.velveria.car.entity.requestbody.BatteryInsulationReminderReq;
import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.car.entity.responsebody.ChargeStatusLoopRes;
import com.velveria.car.entity.responsebody.ChargeStatusSettingRes;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.utils.CarCommandManager;
import com.velveria.car.utils.NumberFormatter;
import com.velveria.lib.vehicle.entrance.LXVehicleHelper;
import com.velveria.lib.vehicle.entrance.MessageCallback;
import com.velveria.lib.vehicle.m.model.control.VehicleControlModel;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.common.manager.CommonManager;
import com.velveria.oc.m01.service.VehicleStatusService;
import com.velveria.oc.m01.vehicle.helper.OtaUpgradeHelper;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.velveria.oc.m01.vehicle.view.charge.widget.BatteryInfoWidget;
import com.velveria.oc.m01.vehicle.view.charge.widget.BatteryInsulationWidget;
import com.velveria.oc.m01.vehicle.view.charge.widget.ChargeFinishModeDialog;
import com.velveria.oc.m01.vehicle.view.charge.widget.ChargeInfoWidget;
import com.velveria.oc.m01.vehicle.view.charge.widget.ChargeLimitSettingWidget;
import com.velveria.oc.m01.vehicle.view.charge.widget.ChargeTimeDialog;
import com.velveria.oc.m01.vehicle.view.charge.widget.ReservationChargeWidget;
import com.velveria.oc.m01.vehicle.view.charge.widget.VehicleBatteryWidget;
import com.velveria.oc.m01.view.base.BaseCarActivity;
import com.velveria.oc.m01.view.gui.car.security.SecurityDialogActivity;
import com.jalsania.base.widget.LoadingDialog;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jalsania.base.utils.NetworkUtils;

import constants.CarEventCodes;
import utils.ChargeTimeUtils;

import java.util.LinkedHashMap;

import org.simple.eventbus.EventBus;

/**
 * 充电流程
 */
@Route(path = "/vehicle/charging")
public class ChargeActivity extends BaseCarActivity<ChargePresenter> implements ChargeContract.View2 {


    /**
     * Range accepted for a limit sent by the limit widget's confirm request; a value outside it
     * leaves chargeLimit as it was.
     */
    private static final int MIN_LIMIT = 30;
    private static final int MAX_LIMIT = 70;

    /**
     * onChargeSettingResult compares the reported charge status with this value to decide whether
     * a reply fits the event it was asked for.
     */
    private static final int CHARGE_COMPLETE_STATUS = 50;

    /**
     * Taken from the current vehicle at init. It keeps its null default when VehicleManager has no
     * current vehicle, and every request then passes that null as it is.
     */
    private String vin;
    /**
     * The last settings taken from a successful load or an accepted result. Charge control, the
     * time dialog and a failed reservation poll all read it, and charge control is ignored while
     * it is null.
     */
    private ChargeSettingRes chargeSetting;
    /**
     * Limit in percent, written by the widget confirm and by SeekBarChangeHandler, and read by
     * ChargeCommandCallback when it builds the update request.
     */
    private int chargeLimit;
    private int chargeStatus;
    private boolean refreshPending; //NOTE:标示是否需要刷新
    private boolean visible = true; //NOTE: 为 false 时定时刷新不再加载数据
    /**
     * Helper for the most recent limit change. Each result handler first offers its error code to
     * this helper's handleErrorCode and shows its own toast only when that returns false.
     */
    private OtaUpgradeHelper chargeHelper;

    /**
     * The last dialog opened by showChargeTimeDialog.
     */
    private ChargeTimeDialog chargeTimeDialog;

    /**
     * Set in initEventAndData from the cached vehicle status; decides whether the charging record
     * entry in the nav bar is shown.
     */
    private boolean chargingRecordSupported = false;

    @BindView(R2.id.widget_battery_info)
    BatteryInfoWidget mBatteryInfoWidget;

    @BindView(R2.id.widget_battery_insulation_info)
    BatteryInsulationWidget mBatteryInsulationWidget;

    @BindView(R2.id.widget_charge_info)
    ChargeInfoWidget mChargeInfoWidget;

    @BindView(R2.id.widget_charge_limit)
    ChargeLimitSettingWidget mChargeLimitSettingWidget;

    @BindView(R2.id.loading_view)
    LoadingView mLoadingView;

    @BindView(R2.id.widget_reservation_charge)
    ReservationChargeWidget mReservationChargeWidget;

    @BindView(R2.id.widget_vehicle_battery)
    VehicleBatteryWidget mVehicleBatteryWidget;

    public ChargePresenter newPresenter() {
        return new ChargePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_charge;
    }

    @Override
    public void initEventAndData() {
        // getCurrentVehicle is called twice; with no current vehicle, vin stays null.
        if (VehicleManager.getInstance().getCurrentVehicle() != null) {
            vin = VehicleManager.getInstance().getCurrentVehicle().getVin();
        }

        // The cached status is used only when it is a DynamicinfoRes; any other type, or null,
        // leaves the record entry hidden because the flag stays false.
        Object helper = VehicleStatusService.getInstance().getVehicleStatus();
        if (helper instanceof DynamicinfoRes) {
            DynamicinfoRes res = (DynamicinfoRes) helper;
            chargingRecordSupported = res.getVersionSupport().chargingRecord == 1;
        }

        findViewById(R.id.tv_nav_right).setVisibility(chargingRecordSupported ? View.VISIBLE : View.INVISIBLE);

        // The widgets get the same vin, null included, that the presenter calls use.
        mBatteryInsulationWidget.setVin(vin);
        mChargeLimitSettingWidget.setVin(vin);
        mReservationChargeWidget.setVin(vin);

        //设置限制线
        mVehicleBatteryWidget.setShowLimitLine(true);

        // When offline at start the error state shows and no request goes out; a later load comes
        // from the retry button or from the refresh timer once connected.
        if (NetworkUtils.isConnected(getApplicationContext())) {
            mLoadingView.showLoading();
            if (presenter != null) {
                presenter.loadChargeSetting(vin);
            }
        } else {
            mLoadingView.showError(0);
        }

        // The tag names the timer that onDestroy cancels, so both places must use the same string.
        CarCommandManager.getInstance().start(5000L, "time_tag3", this::onRefreshTimer);

        initListener();
    }

    private void initListener() {
        mLoadingView.setOnRetryClickListener(this::onRetryClicked);
        mBatteryInsulationWidget.setSendBatteryInsulationOperator(batteryInsulationTo -> {
            // Marks the insulation widget busy before the request; onBatteryInsulationResult
            // clears it.
            mBatteryInsulationWidget.setSettingBatteryInsulation(true);

            if (presenter != null) {

                BatteryInsulationReminderReq batteryInsulationReminderReq = new BatteryInsulationReminderReq();
                batteryInsulationReminderReq.vin = vin;
                batteryInsulationReminderReq.setting = batteryInsulationTo;
                presenter.setBatteryInsulation(batteryInsulationReminderReq);
            }
        });

        // The widget's request carries the chosen limit as its target.
        mChargeLimitSettingWidget.setSendChargeLimitOperator(bean -> {
            // parseInt throws NumberFormatException if target is not a plain integer. In range,
            // the limit is rounded down to a step of 10 counted from MIN_LIMIT: 47 gives (47 - 30)
            // / 10 * 10 + 30 = 40, and 70 stays 70.
            int limit = Integer.parseInt(bean.target);
            if (limit >= MIN_LIMIT && limit <= MAX_LIMIT) {
                setChargeLimit((limit - MIN_LIMIT) / 10 * 10 + MIN_LIMIT);
            }

            // A target out of range skips the assignment, so the text shows the previous
            // chargeLimit.
            mChargeLimitSettingWidget.setLimitText((chargeLimit) + "%");
            // The busy state lasts until ChargeCommandCallback, onChargeLimitUpdateResult or
            // onChargeLimitResult clears it.
            mChargeLimitSettingWidget.setSettingChargeLimit(true);

            // A new helper replaces the stored one on every confirm. The previous one is released
            // first, and onDestroy releases the helper stored last.
            if (getChargeHelper() != null) {
                getChargeHelper().release();
            }
            // The callback wraps a SeekBarChangeHandler only to reach this activity; on success it
            // sends chargeLimit through the presenter.
            setChargeHelper(new OtaUpgradeHelper(activity, vin, new ChargeCommandCallback(new SeekBarChangeHandler(ChargeActivity.this))));
            getChargeHelper().start();
        });

        // Seek bar drags go through a separate handler, which sets chargeLimit by its own formula
        // and starts a helper when the touch ends.
        mChargeLimitSettingWidget.setSeekBarInnerChangeListener(new SeekBarChangeHandler(ChargeActivity.this));

        mReservationChargeWidget.setReservationChargeOperator(new ReservationChargeWidget.ReservationChargeOperator() {
            @Override
            public void updateReservation(AppointmentUpdateReq request) {
                // The widget has already turned its mark; onChargeStatusLoop clears the flag.
                mReservationChargeWidget.setUpdatingReservationInfo(true);
                if (presenter != null) {
                    presenter.updateAppointment(request);
                }
            }

            @Override
            public void cancelReservation(AppointmentUpdateReq request) {
                // A cancel sends the same kind of request as an update, so both set the updating
                // flag and call updateAppointment.
                updateReservation(request);
            }

            @Override
            public void onReservationToggled() {
            }

            @Override
            public void openReservationPage() {
                // showChargeTimeDialog returns without showing anything until chargeSetting has
                // loaded.
                showChargeTimeDialog(getSupportFragmentManager(), new ChargeTimeDialog.ChargeTimeListener() {

                    @Override
                    public void onChargeTimeFinish(String currentVin,
                                                   int switchCheck,
                                                   boolean chargeUntilFull,
                                                   String startTime,
                                                   String finishTime) {

                        AppointmentReq req = new AppointmentReq();
                        req.vin = currentVin;
                        req.startTime = startTime;
                        req.endTime = finishTime;
                        // status is "1" when charging until full and "0" otherwise; type is the
                        // dialog's switch value as text.
                        req.status = String.valueOf(chargeUntilFull ? 1 : 0);
                        req.type = String.valueOf(switchCheck);

                        // onChargeStatusLoop clears this reserving flag when it gets a final
                        // status.
                        mReservationChargeWidget.setReservingCharge(true);

                        if (presenter != null) {
                            presenter.updateAppointment(req);
                        }
                    }

                    @Override
                    public void onChargeTimeCancel() {
                        // A cancelled dialog clears the updating flag, not the reserving flag that
                        // a finish sets.
                        mReservationChargeWidget.setUpdatingReservationInfo(false);
                    }
                });
            }
        });

        //充电控制
        mChargeInfoWidget.setChargeControlOperator(enable -> {
            // Toggles made before the first successful load do nothing, so no command goes out
            // without settings on screen.
            if (chargeSetting == null) {
                return;
            }

            // The key chosen here is sent by sendChargeControl, which also checks it again to set
            // the switch after success.
            sendChargeControl(enable ? "remote_charging_start" : "remote_charging_stop");
        });
    }

    @OnClick({R2.id.iv_close, R2.id.tv_nav_right})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_nav_right) {
            // The record page needs a login; without one the tap does nothing.
            if (!AccountUtils.isLoggedIn()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("vin", vin);
            // Opens the ChargingRecord React component through ARouter, with the vin in the param
            // bundle and the toolbar and status bar turned on.
            ARouter.getInstance()
                    .build("/chjlibreactnative/react")
                    .withString("_React_Component_", "ChargingRecord")
                    .withString("_React_ToolBar_", Boolean.TRUE.toString())
                    .withString("_React_StatusBar_", Boolean.TRUE.toString())
                    .withString("_React_Title_", getString(R.string.vehicle_charge_record)) //页面title
                    .withBundle("_React_Param_", bundle)                                  //组件所需参数
                    .navigation();
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        visible = true;
    }

    @Override
    public void onStop() {
        super.onStop();

        // After onStop the timer keeps refreshing only when NumberFormatter.isForeground() returns
        // true; onStart turns refreshing back on.
        visible = NumberFormatter.isForeground();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels by tag the refresh timer (time_tag3), time_tag11 and the command status poll
        // (time_tag16).
        CarCommandManager.getInstance().cancel("time_tag3");
        CarCommandManager.getInstance().cancel("time_tag11");
        CarCommandManager.getInstance().cancel("time_tag16");

        if (chargeHelper != null) {
            chargeHelper.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ChargePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showMessageDialog(int textId) {
        // The builder is kept across calls and only its message changes, but each call creates a
        // new dialog. This dialog cannot be cancelled and sets isLoading, unlike the one from
        // showLoading.
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(ChargeActivity.this)
                    .setMessage(getResources().getString(textId))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        } else {
            loadingBuilder.setMessage(getResources().getString(textId));
        }

        loadingDialog2 = loadingBuilder
                .create();
        if (!isFinishing()) {
            loadingDialog2.show();
        }
        isLoading = true;
    }

    @Override
    public void showLoading() {
        // Reuses the builder as showMessageDialog does, but this dialog can be cancelled and
        // isLoading is left unchanged.
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(ChargeActivity.this)
                    .setMessage(getResources().getString(R.string.loading))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false);
        } else {
            loadingBuilder.setMessage(getResources().getString(R.string.loading));
        }

        loadingDialog2 = loadingBuilder
                .create();
        if (!isFinishing()) {
            loadingDialog2.show();
        }
    }

    @Override
    public void onChargeLimitUpdateResult(boolean success, String target, BaseResponse<ChargeStatusSettingRes> response) {

        // Presenter results can arrive after the screen is gone; each result handler returns early
        // in that case, before it touches any widget.
        if (isDestroyed()) {
            return;
        }

        if (success && response != null) {
            // On success the returned txId goes to loopChargeLimitStatus, and the limit widget
            // stays busy meanwhile.
            presenter.loopChargeLimitStatus(vin, response.getData().getTxId());
        } else {
            // At this point either success is false or response is null. A null response ends here
            // without any message, so only a failure with a body goes on to error handling.
            if (success || response == null) {
                return;
            }

            // The helper gets the first chance at the code. If it does not take it, the settings
            // reload, the server message shows and the busy state clears.
            if (getChargeHelper() != null && getChargeHelper().handleErrorCode(response.getCode())) {
                //next nothing
            } else {
                //发生异常,重新加载数据.
                if (presenter != null) {
                    presenter.loadChargeSetting(vin);
                }

                ToastUtils.showToast(response.getMsg());

                mChargeLimitSettingWidget.setSettingChargeLimit(false);
            }
        }
    }

    @Override
    public void onChargeLimitResult(boolean success, BaseResponse<ChargeStatusLoopRes> response, String msg) {

        if (isDestroyed()) {
            return;
        }

        // On failure the helper gets the code first and the toast uses msg. Success or failure,
        // the limit widget leaves its busy state.
        if (!success) {
            if (getChargeHelper() != null && getChargeHelper().handleErrorCode(response.getCode())) {
                //next nothing
            } else {
                ToastUtils.showMessage(msg);
            }
        }
        mChargeLimitSettingWidget.setSettingChargeLimit(false);
    }

    @Override
    public void onChargeStatusLoop(boolean success, BaseResponse<ChargeStatusLoopRes> response, int turn) {

        // Replies that arrive after the poll timer has stopped, whether by a final status, an
        // error or the timeout, are ignored.
        boolean timeTag = !CarCommandManager.getInstance().isRunning("time_tag16");
        if (timeTag) {
            return;
        }

        if (isDestroyed()) {
            return;
        }

        if (success) {
            ChargeStatusLoopRes chargeStatusLoop = response.getData();
            if (chargeStatusLoop != null) {
                String status = chargeStatusLoop.getStatus();
                // An empty status, "0" or "1" leaves the poll running for the next tick.
                if (TextUtils.isEmpty(status) || "0".equals(status) || "1".equals(status)) {
                    //wait
                } else if ("2".equals(status)) {
                    // Status "2" ends the poll, closes the loading dialog and clears both
                    // reservation flags before it posts the result event.
                    CarCommandManager.getInstance().cancel("time_tag16");
                    hideLoading();
                    if (mReservationChargeWidget.isReserving()) {
                        mReservationChargeWidget.setReservingCharge(false);
                    }
                    if (mReservationChargeWidget.isUpdatingReservationInfo()) {
                        mReservationChargeWidget.setUpdatingReservationInfo(false);
                    }

                    // turn 0 posts CHARGE_OFF and any other value posts CHARGE_ON, with the tag
                    // "car_success" on every ending path, failures and timeout included.
                    String eventCode = turn == 0 ? CarEventCodes.CHARGE_OFF : CarEventCodes.CHARGE_ON;
                    EventBus.getDefault().post(eventCode, "car_success");
                } else {

                    //预约充电设置失败
                    hideLoading();
                    // Any other status shows the failure toast and resets the reservation widget
                    // to the held chargeSetting.
                    ToastUtils.showToast(getResources().getString(R.string.setting_defeat));
                    if (mReservationChargeWidget.isReserving()) {
                        mReservationChargeWidget.setReservingCharge(false);
                    }
                    if (mReservationChargeWidget.isUpdatingReservationInfo()) {
                        mReservationChargeWidget.setUpdatingReservationInfo(false);
                    }
                    mReservationChargeWidget.setData(chargeSetting);
                    String eventCode = turn == 0 ? CarEventCodes.CHARGE_OFF : CarEventCodes.CHARGE_ON;
                    EventBus.getDefault().post(eventCode, "car_success");
                    CarCommandManager.getInstance().cancel("time_tag16");
                }
            }
        } else {
            // When the helper takes the error code, the timer keeps running and the next tick
            // polls again. Otherwise the poll ends, as it does for a failed status.
            if (getChargeHelper() != null && getChargeHelper().handleErrorCode(response.getCode())) {
                //next nothing
            } else {
                ToastUtils.showToast(response.getMsg());

                hideLoading();

                String eventCode = turn == 0 ? CarEventCodes.CHARGE_OFF : CarEventCodes.CHARGE_ON;
                EventBus.getDefault().post(eventCode, "car_success");
                CarCommandManager.getInstance().cancel("time_tag16");
            }
        }
    }

    @Override
    public void onChargeOnOffResult(boolean success, int turn, BaseResponse<ChargeStatusSettingRes> response) {

        if (isDestroyed()) {
            return;
        }
        if (success) {
            if (response != null && response.getData() != null) {
                // The txId starts a 1000 ms poll under time_tag16. Each tick passes its count to
                // checkChargeCommandStatus, which either polls again or times out.
                String txId = response.getData().getTxId();
                CarCommandManager.getInstance().start(1000L, "time_tag16",
                        count -> checkChargeCommandStatus(txId, turn, count));
            } else {
                // Success without data has no txId to poll, so the loading dialog closes with a
                // generic failure toast.
                hideLoading();
                ToastUtils.showToast(getString(R.string.execute_failure));
            }
        } else {
            // When the helper does not take the code, the settings also reload so the widgets are
            // redrawn from fresh data.
            if (getChargeHelper() != null && getChargeHelper().handleErrorCode(response.getCode())) {
                //next nothing
            } else {
                //错误提示
                hideLoading();
                ToastUtils.showToast(response.getMsg());

                //重新加载数据
                reloadChargeSetting();
            }
        }
    }

    @Override
    public void onBatteryInsulationResult(boolean success, int turn, BaseResponse<Object> response) {

        if (isDestroyed()) {
            return;
        }

        // The loading dialog closes on every result, before the null check on the widget.
        hideLoading();

        if (mBatteryInsulationWidget == null) {
            return;
        }

        mBatteryInsulationWidget.setSettingBatteryInsulation(false);

        if (success) {
            // On success the switch follows turn: 0 unchecks it and any other value checks it.
            mBatteryInsulationWidget.setBatteryInsulationSwitchCheck(turn != 0);
        } else {
            if (getChargeHelper() != null && getChargeHelper().handleErrorCode(response.getCode())) {
                //next nothing
            } else {
                ToastUtils.showToast(response.getMsg());
            }
        }
    }

    @Override
    public void onMfaResult(boolean success, String type, BaseResponse<MfasRes> response) {

    }

    @Override
    public void onFingerprintResult(boolean success, String code) {
        if (isDestroyed()) {
            return;
        }

        if (presenter != null) {

            // Before submitting, the charge switch is set to match the pending command key: on for
            // remote_charging_start, off for any other non-empty key.
            if (getOperateReq() != null) {
                if (!TextUtils.isEmpty(getOperateReq().getCommandKey())) {
                    mChargeInfoWidget.updateChargeSwitch("remote_charging_start".equals(getOperateReq().getCommandKey()));
                }
            }

            // The fingerprint code goes out as the MFA value, with typeId 2 and the
            // CAR_TRILATERAL_MOBILE business type.
            MfasReq mfasReq = new MfasReq();
            mfasReq.mfaValue = code;
            mfasReq.typeId = 2;
            mfasReq.businessIdType = SmsBusinessType.CAR_TRILATERAL_MOBILE.getType();

            presenter
                    .submitMfa(mfasReq);
        }
    }

    /**
     * The charge screen opens no fingerprint dialog of its own: there is no fingerprint state to
     * dismiss, and a cancelled check leaves the screen as it is.
     */
    @Override
    public void dismissFingerprintState() {
    }

    @Override
    public void onVerifyCancelled() {
    }

    @Override
    public void onChargeControlSuccess() {
        if (isDestroyed()) {
            return;
        }

        // Redraws the charge widget from the last held settings, not from the command's answer,
        // and clears its busy state.
        mChargeInfoWidget.setData(chargeSetting);
        mChargeInfoWidget.setSendingChargeInstruction(false);
    }

    @Override
    public void onChargeSettingLoaded(boolean isSuccess, BaseResponse<ChargeSettingRes> res) {
        if (isDestroyed()) {
            return;
        }
        if (isSuccess) {
            // A successful load replaces chargeSetting before the redraw. A failure switches the
            // loading view to error state 2, and chargeSetting keeps its previous value.
            mLoadingView.showContent();

            chargeSetting = res.getData();
            updateChargeSetting(res.getData());
        } else {
            mLoadingView.showError(2);
        }
    }

    @Override
    public void onChargeSettingResult(boolean success, BaseResponse<ChargeSettingRes> response, String eventId) {
        if (isDestroyed()) {
            return;
        }

        if (success) {
            // For a CHARGE_ON event a reply is taken only when its charge status equals
            // CHARGE_COMPLETE_STATUS; for any other event it is taken only when the status
            // differs. A reply that is taken stops time_tag11 and redraws, and one that is not
            // changes nothing. The assignment inside the condition updates chargeStatus whenever
            // the status object exists, whether the reply is taken or not.
            if (CarEventCodes.CHARGE_ON.equals(eventId)) {

                if (response != null
                        && response.getData() != null
                        && response.getData().getChargeStatus() != null
                        && (chargeStatus = response.getData().getChargeStatus().getChargeStatus()) == CHARGE_COMPLETE_STATUS) {
                    CarCommandManager.getInstance().cancel("time_tag11");
                    mLoadingView.showContent();

                    chargeSetting = response.getData();
                    mChargeInfoWidget.setSendingChargeInstruction(false);
                    updateChargeSetting(response.getData());
                }
            } else {
                if (response != null
                        && response.getData() != null
                        && response.getData().getChargeStatus() != null
                        && (chargeStatus = response.getData().getChargeStatus().getChargeStatus()) != CHARGE_COMPLETE_STATUS) {
                    CarCommandManager.getInstance().cancel("time_tag11");
                    mLoadingView.showContent();

                    chargeSetting = response.getData();
                    mChargeInfoWidget.setSendingChargeInstruction(false);
                    updateChargeSetting(response.getData());
                }
            }
        } else {
            // On failure the settings reload and the busy state clears; the redraw from this
            // response's data does nothing when that data is null.
            if (presenter != null) {
                presenter.loadChargeSetting(vin);
            }

            mChargeInfoWidget.setSendingChargeInstruction(false);
            updateChargeSetting(response.getData());
        }
    }

    @Override
    public void showSecurityDialog() {
        // Launches SecurityDialogActivity for the request returned by getOperateReq.
        SecurityDialogActivity.launchBasic(ChargeActivity.this, getOperateReq(), null);
    }

    /**
     * These package-level accessors serve SeekBarChangeHandler and ChargeCommandCallback, which
     * reach this activity only through a handler.
     */
    String getVin() {
        return vin;
    }

    Activity getHostActivity() {
        return activity;
    }

    OtaUpgradeHelper getChargeHelper() {
        return chargeHelper;
    }

    /**
     * Only stores the reference; releasing a previous helper is left to the caller, as the limit
     * widget's confirm does.
     */
    void setChargeHelper(OtaUpgradeHelper chargeHelper) {
        this.chargeHelper = chargeHelper;
    }

    public int getChargeLimit() {
        return chargeLimit;
    }

    /**
     * Stores any value without a check; range rules sit in the callers.
     */
    public void setChargeLimit(int chargeLimit) {
        this.chargeLimit = chargeLimit;
    }

    /**
     * Callback for time_tag3. It reloads only while the screen is visible, the network is up and
     * the activity is not destroyed; a skipped tick is simply lost, and the next one tries again.
     */
    private void onRefreshTimer(long count) {
        if (!visible) {
            return;
        }
        if (!NetworkUtils.isConnected(getApplicationContext())) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        if (presenter != null) {
            presenter.loadChargeSetting(vin);
        }
    }

    /**
     * A retry reloads even when offline, and the load result then decides between content and the
     * error state.
     */
    private void onRetryClicked(View view) {
        //刷新数据
        mLoadingView.showLoading();
        if (presenter != null) {
            presenter.loadChargeSetting(vin);
        }
    }

    /**
     * Called each second by the time_tag16 timer, with its count as duration and the txId as
     * eventId.
     */
    private void checkChargeCommandStatus(String eventId, int turn, long duration) {

        if (isDestroyed()) {
            return;
        }

        // 未超时前继续查询指令执行状态
        if (duration <= 19L) {
            // While the count is at most 19 the presenter is asked for the status again. From 20
            // on, the poll stops, the result event is posted, a timeout toast shows and the
            // settings reload.
            presenter.loopChargeStatus(vin, eventId, turn);
        } else {
            hideLoading();
            EventBus.getDefault().post(turn == 0 ? CarEventCodes.CHARGE_OFF : CarEventCodes.CHARGE_ON, "car_success");
            CarCommandManager.getInstance().cancel("time_tag16");

            ToastUtils.showToast(getString(R.string.operation_timeout));
            reloadChargeSetting();
        }

    }

    //region 加载数据
    private void reloadChargeSetting() {
        // Unlike the other load paths, this one checks the vin first and calls the presenter
        // without a null check.
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        presenter.loadChargeSetting(vin);
    }

    private void loadCachedChargeInfo() {
        // Reads the cache from com.velveria.oc.vehicle.manager.VehicleManager, a different class
        // from the imported one. Nothing changes when that cache has no charge settings.
        DynamicinfoRes data = com.velveria.oc.vehicle.manager.VehicleManager.getInstance().getDynamicInfo();
        if (data != null && data.getChargeSetting() != null) {
            chargeSetting = data.getChargeSetting();
            updateChargeSetting(data.getChargeSetting());
        }
    }

    private void sendChargeControl(final String key) {
        // getAccount() is dereferenced directly, so an account must exist; its safe token travels
        // in the extras beside cmdData.
        String safeToken = CommonManager.getInstance().getAccount().getSafeToken();

        LinkedHashMap<String, Object> ex = new LinkedHashMap<>();
        ex.put("safe_token", safeToken);
        // The channels take the command's LXVehicleControlType name and the charging body the RN vehicle tab sends.
        LinkedHashMap<String, Object> cmdData = new LinkedHashMap<>();
        cmdData.put("controlType", "0");
        // statusControlRequest is 1.0 for remote_charging_start and 0.0 for any other key.
        cmdData.put("statusControlRequest", "remote_charging_start".equals(key) ? 1.0 : 0.0);
        ex.put("cmdData", cmdData);

        // Set busy before sending; the command's answer clears it.
        mChargeInfoWidget.setSendingChargeInstruction(true);

        // The string key is turned into the control library's key through the reverse command key
        // map before sending.
        LXVehicleHelper.getInstance().sendControlWithKey(VehicleControlModel.Companion.getReverseCommandKeyMap().get(key), ex, new MessageCallback() {
            @Override
            public void onMessageSuccess(String code, String msg) {
                mChargeInfoWidget.setSendingChargeInstruction(false);
                // On success the switch follows the key that was sent, not newly loaded settings.
                mChargeInfoWidget.updateChargeSwitch("remote_charging_start".equals(key));
            }

            @Override
            public void onMessageFailure(int code, String msg) {
                mChargeInfoWidget.setSendingChargeInstruction(false);

                // When hasMfaAuth accepts the code, no toast or cached redraw happens here.
                if (LXVehicleHelper.getInstance().hasMfaAuth(code)) {
                    return;
                }
                ToastUtils.showToast(msg);
                // Other failures show the message and redraw the widgets from the cached dynamic
                // info.
                loadCachedChargeInfo();
            }
        });
    }

    public void updateChargeSetting(ChargeSettingRes chargeSetting) {
        // This shared redraw step is used by every load path. A destroyed screen or null settings
        // leave the widgets untouched, and the info widgets are set before the setting widgets.
        if (isDestroyed()) {
            return;
        }

        if (chargeSetting == null) {
            return;
        }
        updateInfoWidgets(chargeSetting);
        updateSettingWidgets(chargeSetting);
    }

    private void updateSettingWidgets(ChargeSettingRes chargeSetting) {
        mChargeLimitSettingWidget.setData(chargeSetting);
        mBatteryInsulationWidget.setData(chargeSetting);
        mReservationChargeWidget.setData(chargeSetting);
    }

    private void updateInfoWidgets(ChargeSettingRes chargeSetting) {
        mBatteryInfoWidget.setData(chargeSetting);
        mChargeInfoWidget.setData(chargeSetting);
        mVehicleBatteryWidget.setData(chargeSetting);
    }

    private void showChargeFinishModeDialog(FragmentManager fragmentManager) {

        if (isDestroyed()) {
            return;
        }

        // The dialog shows only when the settings have an appointment time and
        // getScheduledChgContinue() returns 1.
        if (chargeSetting == null
                || chargeSetting.getAppointmentTime() == null) {
            return;
        }

        if (chargeSetting.getScheduledChgContinue() != 1) {
            return;
        }

        String startTime = chargeSetting.getAppointmentTime().getStartTime();
        String finishTime = chargeSetting.getAppointmentTime().getEndTime();

        Bundle bundle = new Bundle();

        ChargeSettingRes.AppointmentTimeBean appointmentTime = chargeSetting.getAppointmentTime();

        if (!TextUtils.isEmpty(finishTime)) {

            // A finish time that ChargeTimeUtils.isNextDay places on the next day gets the
            // vehicle_next_day text in front of it.
            boolean isNextDay = ChargeTimeUtils.isNextDay(appointmentTime.getStartTime(), finishTime);
            if (isNextDay) {
                finishTime = getString(R.string.vehicle_next_day) + finishTime;
            }
            bundle.putString("extra_finish_time", finishTime);
        }

        // Mode 0 is preselected when the appointment continues, and 1 otherwise.
        int select = appointmentTime.isContinue() ? 0 : 1;
        bundle.putInt("extra_select_mode", select);

        final String selectedFinishTime = finishTime;

        ChargeFinishModeDialog finishModeDialog = ChargeFinishModeDialog.newInstance(bundle);
        finishModeDialog.show(fragmentManager, ChargeFinishModeDialog.class.getSimpleName());
        finishModeDialog.setOnChargeFinishModeSelectListener(new ChargeFinishModeDialog.OnChargeFinishModeSelectListener() {
            @Override
            public void onFinishTimeSelect(boolean chargeUntilFinish) {
                // The request keeps the existing start time and the finish time as shown, prefix
                // included, with type "1" and a status taken from the choice.
                AppointmentReq req = new AppointmentReq();
                req.vin = vin;
                req.startTime = startTime;
                req.endTime = selectedFinishTime;
                req.status = String.valueOf(chargeUntilFinish ? 1 : 0);
                req.type = String.valueOf(1);

                mReservationChargeWidget.setUpdatingReservationInfo(true);

                if (presenter != null) {
                    presenter.updateAppointment(req);
                }
            }
        });
    }

    private void showChargeTimeDialog(FragmentManager fragmentManager,
                                      ChargeTimeDialog.ChargeTimeListener chargeTimeListener) {

        if (isDestroyed()) {
            return;
        }

        if (chargeSetting == null) {
            return;
        }

        // extra_code is 1 only when the appointment's getChargeOnOff() is 1, and 0 when there is
        // no appointment time.
        int reserveCharge = 0;
        if (chargeSetting.getAppointmentTime() != null
                && chargeSetting.getAppointmentTime().getChargeOnOff() == 1) {
            reserveCharge = 1;
        }

        Bundle bundle = new Bundle();
        bundle.putString("extra_vin", vin);
        bundle.putInt("extra_code", reserveCharge);

        if (chargeSetting != null) {
            bundle.putBoolean("extra_support_end_time", chargeSetting.getScheduledChgContinue() == 1);

            if (chargeSetting.getAppointmentTime() != null) {
                // Charging until full defaults to true when there is no appointment time, and both
                // times default to empty strings.
                bundle.putBoolean("extra_is_charge_until_full", chargeSetting.getAppointmentTime().isContinue());
            } else {
                bundle.putBoolean("extra_is_charge_until_full", true);
            }
        }

        String startTime = "";
        String endTime = "";
        if (chargeSetting != null && chargeSetting.getAppointmentTime() != null) {
            startTime = chargeSetting.getAppointmentTime().getStartTime();
            endTime = chargeSetting.getAppointmentTime().getEndTime();
        }

        bundle.putString("extra_start_time", startTime);
        bundle.putString("extra_finish_time", endTime);
        chargeTimeDialog = ChargeTimeDialog.newInstance(bundle);
        chargeTimeDialog.setChargeTimeListener(chargeTimeListener);
        chargeTimeDialog.show(fragmentManager, ChargeTimeDialog.class.getSimpleName());
    }
    //endregion
}
