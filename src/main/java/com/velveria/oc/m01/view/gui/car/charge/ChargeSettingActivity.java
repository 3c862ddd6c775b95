/*
 * Shows and edits a car's charging settings: scheduled charging (start time, finish mode), a
 * charge-limit slider and a battery-warming switch. Each resume asks the presenter for the
 * settings, and onChargeSettingLoaded stores them in chargeSettingRes and redraws the controls
 * from them. User changes go out as request objects through the presenter. Scheduled-charging
 * changes then start a timer tagged time_tag16 whose ticks poll the car's status until success,
 * failure, an error or the retry ceiling stops it. pendingAnswer carries which action the user
 * began across that chain, and appointmentRange holds the "start-end" text that the dialogs and
 * requests share.
 */
package com.velveria.oc.m01.view.gui.car.charge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import constants.CarEventCodes;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.velveria.car.entity.requestbody.AppointmentUpdateReq;
import com.velveria.car.entity.requestbody.BatteryInsulationReq;
import com.velveria.car.entity.requestbody.ThresholdUpdateReq;
import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.car.entity.responsebody.ChargeStatusLoopRes;
import com.velveria.car.entity.responsebody.ChargeStatusSettingRes;
import com.velveria.car.utils.CarCommandManager;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.vehicle.view.charge.widget.ChargeFinishModeDialog;
import com.velveria.oc.m01.vehicle.view.charge.widget.ChargeTimeDialog;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.BubbleSeekBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The presenter reports each request's outcome through the callbacks below; onChargeStatusLoopMsg,
 * onChargeSettingKeyResult and onMfaResult have empty bodies, so whatever reaches them is dropped.
 */
public class ChargeSettingActivity extends BaseActivity implements ChargeContract.View2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.rl_time)
    RelativeLayout rlTime;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view)
    View mView;

    @BindView(R.id.tool_bar)
    AmToolBar mAmToolBar;

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;

    @BindView(R.id.tv_finish_time)
    TextView mTvFinishTime;

    @BindView(R.id.tv_start_reservation_hint)
    TextView mTvStartReservationHint;

    @BindView(R.id.sc_reservation_charge)
    SwitchCompat mScReservationCharge;

    @BindView(R.id.sc_battery_insulation)
    SwitchCompat mScBatteryInsulation;

    @BindView(R.id.bsb_charge_battery)
    BubbleSeekBar mBubbleSeekBar1;

    @BindView(R.id.bsb_charge_battery2)
    BubbleSeekBar mBubbleSeekBar2;

    @BindView(R.id.tv_charge_limit)
    TextView mTvChargeLimit;

    @BindView(R.id.ll_charge_time)
    LinearLayout mLlChargeTime;

    @BindView(R.id.ll_battery_insulation)
    LinearLayout mLlBatteryInsulation;

    @BindView(R.id.ll_finish_time)
    LinearLayout mLlFinishTime;

    @BindView(R.id.tv_start_charge_label)
    TextView mTvStartChargeLabel;

    @BindView(R.id.tv_charge_mode_hint)
    TextView mTvChargeModeHint;

    @BindView(R.id.load_view)
    LoadingView loadingView;

    /**
     * 车辆的vin
     */
    private String carVin;

    /**
     * 车辆的充电限值
     */
    private int minChargeLimit = 80;
    /**
     * Target level last read from the server, in percent; set only in onChargeSettingLoaded.
     */
    private int chargeTarget;
    /**
     * 车辆的充电策略数据
     */
    private ChargeSettingRes chargeSettingRes;
    /**
     * Current schedule as "start-end" (for example "22:00-06:00") or a lone start time; seeded
     * from the launch intent, replaced by settingChargeTime, and split on '-' wherever a request
     * or dialog needs the two times.
     */
    private String appointmentRange;
    /**
     * Percent derived from the slider in onProgressChanged and sent when the finger lifts.
     */
    private int selectedTarget;

    /**
     * 等待确认中的答案
     */
    private String pendingAnswer;

    @Override
    public int getLayout() {
        return R.layout.activity_charge_setting;
    }

    public BasePresenter newPresenter() {
        return createPresenter();
    }

    public ChargePresenter createPresenter() {
        // Every method here starts the same way: when PatchProxy.proxy reports isSupported, the
        // method returns that result (or nothing) and skips its own body; otherwise it runs
        // normally.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008957, new Class[0], ChargePresenter.class);
        if (result.isSupported) {
            return (ChargePresenter) result.result;
        }
        return new ChargePresenter();
    }

    /**
     * mTime should be "start-end" or a lone start time, because it becomes appointmentRange and is
     * later split on '-'.
     */
    public static void launch(Context context, String vin, String mTime) {
        if (PatchProxy.proxy(new Object[]{context, vin, mTime}, null, changeQuickRedirect, true, 164008955, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ChargeSettingActivity.class);
        intent.putExtra("car_vin", vin);
        intent.putExtra("car_time", mTime);
        context.startActivity(intent);
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008956, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mAmToolBar.setTitle(R.string.charging_setting);
        carVin = getIntent().getStringExtra("car_vin");
        appointmentRange = getIntent().getStringExtra("car_time");
        // The loading view stays up until onChargeSettingLoaded calls showContent or showError.
        loadingView.startLoading();
        // A retry restarts the loading view and requests the settings again.
        loadingView.setOnRetryClickListener(view -> onRetryClicked(view));


        mBubbleSeekBar1.addSeekBarInnerChangeListener(new BubbleSeekBar.OnSeekBarInnerChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte((byte) (fromUser ? 1 : 0))}, this, changeQuickRedirect, false, 164008952, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Each 5 progress steps is 1 percent above the 80 percent floor, using integer
                // division: progress 35 gives 87%, and progress 37 also gives 87%.
                selectedTarget = progress / 5 + 80;
                String chargeLimitText = selectedTarget + "%";
                mTvChargeLimit.setText(chargeLimitText);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 164008953, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The limit is sent only when the finger lifts, not on every step, using the
                // selectedTarget left by the last onProgressChanged; the result arrives in
                // onChargeLimitUpdateResult.
                if (presenter != null) {
                    ThresholdUpdateReq req = new ThresholdUpdateReq();
                    req.target = "" + selectedTarget;
                    req.vin = carVin;
                    ((ChargePresenter) presenter).updateChargeLimit(req);
                }
            }
        });

        // Both handlers return true, which consumes the touch, so a switch never flips itself; its
        // checked state changes only when server results are applied.
        mScReservationCharge.setOnTouchListener((view, motionEvent) -> onReservationSwitchTouch(view, motionEvent));
        mScBatteryInsulation.setOnTouchListener((view, motionEvent) -> onBatteryInsulationSwitchTouch(view, motionEvent));
    }

    private void onRetryClicked(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164008977, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reload answers through onChargeSettingLoaded, which shows either content or the
        // error view again.
        loadingView.startLoading();
        if (presenter != null) {
            ((ChargePresenter) presenter).loadChargeSetting(carVin);
        }
    }

    private boolean onReservationSwitchTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 164008976, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only ACTION_UP does anything; down and move events are consumed with no other effect.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                ToastUtils.showToast(getResources().getString(R.string.net_error_tip));
                return true;
            }
            // If AccountUtils.canProceed() is false, the touch is consumed and nothing is sent.
            if (!AccountUtils.canProceed()) {
                return true;
            }
            // isOn is the state before the tap, so off means the user wants to open scheduling and
            // on means close it.
            boolean isOn = mScReservationCharge.isChecked();
            if (!isOn) {
                // 显示时间区间选择框
                pendingAnswer = getString(R.string.charge_ans_open);
                // Opening sends nothing here; the dialog's listener only stores the chosen range.
                showTimeRangeDialog();
            } else {
                pendingAnswer = getString(R.string.charge_ans_close);
                showLoading();
                AppointmentUpdateReq req = new AppointmentUpdateReq();
                req.chargeOnOff = 0;
                req.vin = carVin;
                // Closing keeps the stored finish mode; with no settings loaded, isContinue keeps
                // the request's default.
                if (chargeSettingRes != null) {
                    req.isContinue = chargeSettingRes.getAppointmentTime().isContinue();
                }
                // "22:00-06:00" yields startTime 22:00 and endTime 06:00; "22:00" leaves endTime
                // unset.
                if (!TextUtils.isEmpty(appointmentRange)) {
                    String[] parts = appointmentRange.split("-");
                    req.startTime = parts[0];
                    if (parts.length > 1) req.endTime = parts[1];
                }
                ((ChargePresenter) presenter).updateAppointment(req);
            }
        }
        return true;
    }

    /**
     * Runs on each tick of the time_tag16 timer started in onChargeOnOffResult, all ticks polling
     * the same txId.
     */
    private void handleOperationResult(String txId, int chargeOnOff, long retry) {
        if (PatchProxy.proxy(new Object[]{txId, new Integer(chargeOnOff), new Long(retry)}, this, changeQuickRedirect, false, 164008974, new Class[]{String.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // While retry is at most 19, each tick asks for the status again, and the answer lands in
        // onChargeStatusLoop; above 19 the operation is treated as timed out.
        if (retry <= 19L) {
            // 进行轮询
            ((ChargePresenter) presenter).loopChargeStatus(carVin, txId, chargeOnOff);
        } else {
            // 轮询超时
            hideLoading();
            String eventCode;
            // chargeOnOff 0 maps to APPOINTMENT_OFF and anything else to APPOINTMENT_ON; the event
            // is posted under the car_success tag even on timeout.
            if (chargeOnOff == 0) {
                eventCode = CarEventCodes.APPOINTMENT_OFF;
            } else {
                eventCode = CarEventCodes.APPOINTMENT_ON;
            }
            EventBus.getDefault().post(eventCode, "car_success");
            // Stopping the timer also makes onChargeStatusLoop ignore any poll answer that still
            // arrives.
            CarCommandManager.getInstance().stopTimer("time_tag16");
            ToastUtils.showToast(getString(R.string.operation_timeout));
            // 刷新接口
            refreshChargeSetting();
        }
    }

    /**
     * Unlike the scheduling switch, this path checks only the network, not
     * AccountUtils.canProceed().
     */
    private boolean onBatteryInsulationSwitchTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 164008975, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                ToastUtils.showToast(getResources().getString(R.string.net_error_tip));
                return true;
            }
            // The loading view is cleared in onBatteryInsulationResult.
            showLoading();
            BatteryInsulationReq req = new BatteryInsulationReq();
            boolean isOn = mScBatteryInsulation.isChecked();
            // Asks for the opposite of the shown state: unchecked sends 1, checked sends 0; the
            // switch itself is set only when the result returns.
            if (!isOn) {
                req.switchState = 1;
            } else {
                req.switchState = 0;
            }
            req.vin = carVin;
            ((ChargePresenter) presenter).updateBatteryInsulation(req);
        }
        return true;
    }

    /**
     * Static, so the click lambda passes in the dialog to close; the click is tracked before the
     * dismiss.
     */
    private static void dismissDialog(AmDialog dialog, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 164008973, new Class[]{AmDialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * Receives a "start-end" string on the charge_setting_num tag and is also called directly by
     * the time dialog's listener. While mTvStartTime is null, appointmentRange is left unchanged
     * as well.
     */
    @Subscriber(tag = "charge_setting_num")
    public void settingChargeTime(String checkTime) {
        if (PatchProxy.proxy(new Object[]{checkTime}, this, changeQuickRedirect, false, 164008972, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mTvStartTime != null) {
            appointmentRange = checkTime;
            showStartTime(checkTime);
        }
    }

    /**
     * Skipped when carVin is empty; the answer arrives in onChargeSettingLoaded, which also hides
     * the loading view.
     */
    private void refreshChargeSetting() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008971, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(carVin)) ((ChargePresenter) presenter).loadChargeSetting(carVin);
    }

    /**
     * 设置开始充电时间
     */
    private void showStartTime(String checkTime) {
        if (PatchProxy.proxy(new Object[]{checkTime}, this, changeQuickRedirect, false, 164008965, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the car reports scheduledChgContinue 1, the full range is shown. "22:00-06:00"
        // becomes "22:00-" plus the next-day label plus "06:00" because 22 > 6, while
        // "08:00-12:00" is shown unchanged.
        if (chargeSettingRes!=null && chargeSettingRes.getScheduledChgContinue()==1) {
            if (!TextUtils.isEmpty(checkTime) && checkTime.contains("-")) {
                String start = checkTime.split("-")[0];
                String end = checkTime.split("-")[1];
                if (isEndTimeNextDay(start, end)) {
                    // 结束时间为第二天
                    mTvStartTime.setText(checkTime.replace("-", "-" + getString(R.string.vehicle_next_day)));
                } else {
                    // 同一天
                    mTvStartTime.setText(checkTime);
                }
            } else {
                mTvStartTime.setText(checkTime);
            }
        } else {
            // Without end-time support, only the start is shown: "22:00-06:00" becomes "22:00".
            // Text without '-' is shown as it stands.
            if (!TextUtils.isEmpty(checkTime) && checkTime.contains("-")) {
                String start = checkTime.split("-")[0];
                mTvStartTime.setText(start);
            } else {
                mTvStartTime.setText(checkTime);
            }
        }
    }

    /**
     * 设置充电完成时间
     */
    @SuppressLint("SetTextI18n")
    private void showAppointmentTime(ChargeSettingRes.AppointmentTimeBean appointment) {
        // Fills the finish-time row from a loaded appointment and sets the matching mode hint.
        if (PatchProxy.proxy(new Object[]{appointment}, this, changeQuickRedirect, false, 164008970, new Class[]{ChargeSettingRes.AppointmentTimeBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (appointment == null) return;
        // The continue flag is read from the stored chargeSettingRes, not the parameter;
        // onChargeSettingLoaded passes that same bean.
        if (chargeSettingRes.getAppointmentTime().isContinue()) {
            // 充满即止
            mTvFinishTime.setText(R.string.end_when_the_charging_limit_is_reached);
            mTvChargeModeHint.setText(R.string.charge_until_full_mode_hint);
        } else {
            String start = appointment.getStartTime();
            String end = appointment.getEndTime();
            // Start 22:00 and end 06:00 give the next-day label, then "06:00", then the end label;
            // 08:00 to 12:00 gives "12:00" plus the end label.
            if (isEndTimeNextDay(start, end)) {
                // 结束时间为第二天
                mTvFinishTime.setText(getString(R.string.vehicle_next_day) + appointment.getEndTime() + getString(R.string.vehicle_the_end));
            } else {
                // 同一天
                mTvFinishTime.setText(appointment.getEndTime() + getString(R.string.vehicle_the_end));
            }
            mTvChargeModeHint.setText(R.string.charge_finish_time_mode_hint);
        }
    }

    private void showFinishTimePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008969, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If no appointment is loaded, the dialog gets an empty bundle and uses its own defaults.
        Bundle bundle = new Bundle();
        if (chargeSettingRes != null && chargeSettingRes.getAppointmentTime() != null) {
            final ChargeSettingRes.AppointmentTimeBean timeBean = chargeSettingRes.getAppointmentTime();
             String finishTime = timeBean.getEndTime();
            if (!TextUtils.isEmpty(finishTime)) {
                String fT = finishTime;
                String startTime = timeBean.getStartTime();
                // The finish time passed to the dialog carries the same next-day prefix that the
                // screen shows.
                if (isEndTimeNextDay(startTime, finishTime)) {
                    fT = getString(R.string.vehicle_next_day) + finishTime;
                }
                bundle.putString("extra_finish_time", fT);
            }
            // Mode 0 means charge until the limit is reached, and 1 means stop at the finish time.
            int mode = timeBean.isContinue() ? 0 : 1;
            bundle.putInt("extra_select_mode", mode);
        }
        ChargeFinishModeDialog dialog = ChargeFinishModeDialog.newInstance(bundle);
        dialog.show(getSupportFragmentManager(), ChargeFinishModeDialog.class.getSimpleName());
        dialog.setOnChargeFinishModeSelectListener(new ChargeFinishModeDialog.OnChargeFinishModeSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinishTimeSelect(boolean chargeUntilFinish) {
                // The boolean becomes a mode and then the mode becomes isContinue again, so
                // isContinue equals chargeUntilFinish.
                int mode = chargeUntilFinish ? 0 : 1;
                if (PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 164008954, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                boolean isContinue = (mode == 0);
                AppointmentUpdateReq req = new AppointmentUpdateReq();
                req.chargeOnOff = 1;
                req.vin = carVin;
                req.isContinue = isContinue;
                if (chargeSettingRes != null) {
                    // The loaded settings are changed before the car confirms, so later closing
                    // requests and redraws use the new mode until the next reload replaces it.
                    chargeSettingRes.getAppointmentTime().setContinue(isContinue);
                }

                // The end time comes from appointmentRange, so a newer range picked in the time
                // dialog wins over the loaded one.
                if (!TextUtils.isEmpty(appointmentRange)) {
                    String[] parts = appointmentRange.split("-");
                    req.startTime = parts[0];
                    if (parts.length > 1) req.endTime = parts[1];
                }

                if (isContinue) {
                    // 充满即止
                    mTvFinishTime.setText(R.string.end_when_the_charging_limit_is_reached);
                    mTvChargeModeHint.setText(R.string.charge_until_full_mode_hint);
                } else {
                    // 定时停止
                    mTvChargeModeHint.setText(R.string.charge_finish_time_mode_hint);

                    // When endTime is unset, isEndTimeNextDay returns false and the same-day text
                    // is used.
                    if (isEndTimeNextDay(req.startTime, req.endTime)) {
                        // 结束时间为第二天
                        mTvFinishTime.setText(getString(R.string.vehicle_next_day) + req.endTime + getString(R.string.vehicle_the_end));
                    } else {
                        // 同一天
                        mTvFinishTime.setText(req.endTime + getString(R.string.vehicle_the_end));
                    }
                }
                ((ChargePresenter) presenter).updateAppointment(req);
            }
        });
    }

    private void showTimeRangeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008968, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes the VIN and the current switch state (1 when checked) to the time dialog.
        Bundle bundle = new Bundle();
        bundle.putString("extra_vin", carVin);
        bundle.putInt("extra_code", mScReservationCharge.isChecked() ? 1 : 0);
        // When settings have not loaded, neither the end-time support flag nor the until-full flag
        // is put in the bundle. A loaded response with no appointment counts as until-full.
        if (chargeSettingRes != null) {
            boolean supportEndTime = chargeSettingRes.getScheduledChgContinue()==1;
            bundle.putBoolean("extra_support_end_time", supportEndTime);
            if (chargeSettingRes.getAppointmentTime() != null) {
                boolean isChargeUntilFull = chargeSettingRes.getAppointmentTime().isContinue();
                bundle.putBoolean("extra_is_charge_until_full", isChargeUntilFull);
            } else {
                bundle.putBoolean("extra_is_charge_until_full", true);
            }
        }

        String start = "";
        String finish = "";
        // appointmentRange takes priority over the loaded appointment, so an unsaved pick is shown
        // again. "22:00-06:00" gives start 22:00 and finish 06:00.
        if (!TextUtils.isEmpty(appointmentRange)) {
            if (appointmentRange.contains("-")) {
                String[] timeRange = appointmentRange.split("-");
                start = timeRange[0];
                if (timeRange.length == 2) {
                    finish = timeRange[1];
                }
            } else {
                // 没有结束时间
                start = appointmentRange;
            }
        } else if (chargeSettingRes != null && chargeSettingRes.getAppointmentTime() != null) {
            start = chargeSettingRes.getAppointmentTime().getStartTime();
            finish = chargeSettingRes.getAppointmentTime().getEndTime();
        }
        bundle.putString("extra_start_time", start);
        bundle.putString("extra_finish_time", finish);

        ChargeTimeDialog dialog = ChargeTimeDialog.newInstance(bundle);
        dialog.setChargeTimeListener(new ChargeTimeDialog.ChargeTimeListener() {
            // vin, switchCheck and chargeUntilFull are ignored; picking a range only stores and
            // displays it, and nothing goes to the car from here.
            @Override
            public void onChargeTimeFinish(String vin, int switchCheck, boolean chargeUntilFull, String startTime, String finishTime) {
                // The chosen range comes back as the "charge_setting_num" event gives it: "start-end".
                settingChargeTime(TextUtils.isEmpty(finishTime) ? startTime : startTime + "-" + finishTime);
            }

            // Cancelling leaves appointmentRange and the displayed time as they were.
            @Override
            public void onChargeTimeCancel() {
            }
        });
        dialog.show(getSupportFragmentManager(), ChargeTimeDialog.class.getSimpleName());
    }

    public void showChargeTipDialog(String title, String info) {
        if (PatchProxy.proxy(new Object[]{title, info}, this, changeQuickRedirect, false, 164008967, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog width comes from the dp_270 dimension, and the dialog is shown only while the
        // activity is not finishing.
        int width = getResources().getDimensionPixelOffset(R.dimen.dp_270);
        AmDialog amDialog = new AmDialog(this, R.style.OrderDialog);
        amDialog.setContentLayout(this, R.layout.charge_title_dialog_layout, width);
        TextView textTitle = (TextView) amDialog.findViewById(R.id.tv_charge_title);
        TextView textInfo = (TextView) amDialog.findViewById(R.id.tv_charge_info);
        textTitle.setText(title);
        textInfo.setText(info);
        TextView btnSave = (TextView) amDialog.findViewById(R.id.tv_know);
        btnSave.setOnClickListener(view -> dismissDialog(amDialog, view));
        if (!isFinishing()) {
            amDialog.show();
        }
    }

    @OnClick({R.id.rl_time, R.id.tv_charge_title, R.id.tv_battery_title, R.id.ll_finish_time})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164008958, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The account check gates all four targets, including the two info dialogs, which need no
        // network.
        if (!AccountUtils.canProceed()) return;
        String title;
        String info;
        switch (view.getId()) {
            case R.id.tv_charge_title:
                title = getResources().getString(R.string.charge_tip);
                info = getResources().getString(R.string.start_charge_title);
                showChargeTipDialog(title, info);
                break;
            case R.id.tv_battery_title:
                title = getResources().getString(R.string.charge_battery_titie);
                info = getResources().getString(R.string.charge_battery_info);
                showChargeTipDialog(title, info);
                break;
            // The start time can be edited only while scheduling is switched on. pendingAnswer
            // charge_ans_change later leads to the switched-on layout.
            case R.id.rl_time:
                if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                    ToastUtils.showToast(getResources().getString(R.string.net_error_tip));
                    return;
                }
                boolean startChargeIsOn = mScReservationCharge.isChecked();
                if (!startChargeIsOn) return;
                pendingAnswer = getString(R.string.charge_ans_change);
                showTimeRangeDialog();
                break;
            // The finish mode is guarded in the same way as the start time.
            case R.id.ll_finish_time:
                if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                    ToastUtils.showToast(getResources().getString(R.string.net_error_tip));
                    return;
                }
                boolean chargeIsOn = mScReservationCharge.isChecked();
                if (!chargeIsOn) return;
                pendingAnswer = getString(R.string.charge_ans_change);
                showFinishTimePicker();
                break;
        }

    }

    /**
     * 是否第二天结束
     */
    private boolean isEndTimeNextDay(String startTime, String endTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{startTime, endTime}, this, changeQuickRedirect, false, 164008966, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A missing time, or one without ':', counts as same day.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime) || !startTime.contains(":") || !endTime.contains(":")) {
            return false;
        }
        try {
            String startHour = startTime.split(":")[0];
            String startMinute = startTime.split(":")[1];
            String endHour = endTime.split(":")[0];
            String endMinute = endTime.split(":")[1];

            int sh = Integer.parseInt(startHour);
            int sm = Integer.parseInt(startMinute);
            int eh = Integer.parseInt(endHour);
            int em = Integer.parseInt(endMinute);

            if (sh > eh || (sh == eh && sm >= em)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onChargeSettingLoaded(boolean complete, BaseResponse<ChargeSettingRes> response) {
        if (PatchProxy.proxy(new Object[]{new Byte(complete ? (byte) 1 : (byte) 0), response}, this, changeQuickRedirect, false, 164008960, new Class[]{Boolean.TYPE, BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }

        // With views unbound, the method returns before hideLoading, so nothing on screen is
        // touched.
        if (mTvStartTime == null || mBubbleSeekBar2 == null) return;
        hideLoading();
        // An incomplete call or an empty body shows the loading view's error state, whose retry
        // reloads the settings.
        if (!complete || response == null || response.getData() == null) {
            loadingView.showError(2);
            return;
        }

        // These settings are what showStartTime, the dialogs and the close request read later.
        chargeSettingRes = response.getData();
        loadingView.showContent();

        // The whole scheduling block appears only when chargingScheduleable is 1.
        if (response.getData().chargingScheduleable==1) {
            mLlChargeTime.setVisibility(View.VISIBLE);
        } else {
            mLlChargeTime.setVisibility(View.GONE);
        }
        if (chargeSettingRes!=null && chargeSettingRes.getScheduledChgContinue()==1) {
            mTvStartChargeLabel.setText(R.string.start_period);
        } else {
            mTvStartChargeLabel.setText(R.string.start_charging);
        }

        // With no batteryWarmSwitch in the response, the switch keeps its previous state.
        if (response.getData().batteryWarmSwitch != null) {
            int state = response.getData().batteryWarmSwitch.switchState;
            boolean isOn = (state == 1);
            mScBatteryInsulation.setChecked(isOn);
        }


        // The times are drawn only when both start and end are non-empty, and they are joined as
        // "start-end" for showStartTime.
        if (response.getData().getAppointmentTime() != null &&
                !(TextUtils.isEmpty(response.getData().getAppointmentTime().getStartTime()) || TextUtils.isEmpty(response.getData().getAppointmentTime().getEndTime()))) {
            ChargeSettingRes.AppointmentTimeBean appointmentTime = response.getData().getAppointmentTime();
            showStartTime(response.getData().getAppointmentTime().getStartTime() + "-" + response.getData().getAppointmentTime().getEndTime());
            showAppointmentTime(appointmentTime);
        }


        // chargeOnOff 1 shows the time rows and hides the start hint. The finish row also needs
        // scheduledChgContinue 1. Any other value hides the rows and unchecks the switch.
        if (response.getData().getAppointmentTime() != null) {
            if (response.getData().getAppointmentTime().getChargeOnOff() == 1) {
                // 预约充电开启
                mScReservationCharge.setChecked(true);
                mView.setVisibility(View.VISIBLE);
                rlTime.setVisibility(View.VISIBLE);
                if (response.getData().getScheduledChgContinue() == 1) {
                    mLlFinishTime.setVisibility(View.VISIBLE);
                } else {
                    mLlFinishTime.setVisibility(View.GONE);
                }
                mTvStartReservationHint.setVisibility(View.GONE);
                mTvChargeModeHint.setVisibility(View.VISIBLE);
            } else {
                // 预约充电关闭
                rlTime.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
                mLlFinishTime.setVisibility(View.GONE);
                mScReservationCharge.setChecked(false);
                mTvStartReservationHint.setVisibility(View.VISIBLE);
                mTvChargeModeHint.setVisibility(View.GONE);
            }
        } else {
            // With no appointment at all, only the finish row is hidden and the other rows keep
            // their last visibility.
            mLlFinishTime.setVisibility(View.GONE);
        }

        // 获取车机中充电目标电量
        chargeTarget = response.getData().getChargingTarget().getTarget();
        int currentTarget = response.getData().getEnduranceStatus().getResidueBattery();
       String textTarget;
        if (chargeTarget > minChargeLimit) {
            mBubbleSeekBar1.setOldsign((currentTarget - minChargeLimit) * 5);
            if (chargeTarget >= currentTarget) {
                mBubbleSeekBar1.setProgress((chargeTarget - minChargeLimit) * 5);
                textTarget = chargeTarget + "%";
            } else {
                mBubbleSeekBar1.setProgress((currentTarget - minChargeLimit) * 5);
                textTarget = currentTarget + "%";
            }
        } else {
            // At or below the 80 percent floor the slider is left where it was and only the text
            // shows the target.
            textTarget = chargeTarget + "%";
        }

        // A current level at or below 80 puts the old mark at 0.
        if (currentTarget <= minChargeLimit) {
            mBubbleSeekBar1.setOldsign(0);
        }
        // The second bar shows the current level on the same scale, but only above 80 percent.
        if (currentTarget > minChargeLimit) {
            mBubbleSeekBar2.setProgress((currentTarget - minChargeLimit) * 5);
        }
        mTvChargeLimit.setText(textTarget);
    }

    @Override
    public void onChargeStatusLoop(boolean complete, BaseResponse<ChargeStatusLoopRes> response, int chargeOnOff) {
        if (PatchProxy.proxy(new Object[]{new Byte(complete ? (byte) 1 : (byte) 0), response, new Integer(chargeOnOff)}, this, changeQuickRedirect, false, 164008963, new Class[]{Boolean.TYPE, BaseResponse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Answers that arrive after the timer stopped (success, failure, timeout or error) are
        // ignored.
        if (!CarCommandManager.getInstance().isTimerRunning("time_tag16")) {
            return;
        }
        if (complete) {
            ChargeStatusLoopRes res = response.getData();
            if (res != null) {
                String status = res.getStatus();
                // An empty status, "0" or "1" means the operation has not finished; the timer
                // keeps running and a later tick polls again.
                if (TextUtils.isEmpty(status) || "0".equals(status) || "1".equals(status)) {
                    return;
                }
                // On "2" the timer stops, the layout follows pendingAnswer, and the reload that
                // follows hides the loading view.
                if ("2".equals(status)) {
                    // 操作成功
                    CarCommandManager.getInstance().stopTimer("time_tag16");
                    // 预约充电关闭
                    if (!TextUtils.isEmpty(pendingAnswer) && pendingAnswer.equals(getString(R.string.charge_ans_close))) {
                        mScReservationCharge.setChecked(false);
                        mView.setVisibility(View.GONE);
                        rlTime.setVisibility(View.GONE);
                        mLlFinishTime.setVisibility(View.GONE);
                        mTvStartReservationHint.setVisibility(View.VISIBLE);
                    } else {
                        // 预约充电开启
                        mScReservationCharge.setChecked(true);
                        mView.setVisibility(View.VISIBLE);
                        rlTime.setVisibility(View.VISIBLE);
                        mTvStartReservationHint.setVisibility(View.GONE);
                        // The finish row is shown only when end times are supported; otherwise its
                        // visibility is left as it was.
                        if (chargeSettingRes != null && chargeSettingRes.getScheduledChgContinue() == 1) {
                            mLlFinishTime.setVisibility(View.VISIBLE);
                        }
                    }
                    String eventCode;
                    if (chargeOnOff == 0) {
                        eventCode = CarEventCodes.APPOINTMENT_OFF;
                    } else {
                        eventCode = CarEventCodes.APPOINTMENT_ON;
                    }
                    EventBus.getDefault().post(eventCode, "car_success");
                    refreshChargeSetting();
                } else {
                    // 操作失败的状态
                    hideLoading();
                    ToastUtils.showToast(response.getMsg());
                    mScReservationCharge.setChecked(false);
                    mTvStartReservationHint.setVisibility(View.VISIBLE);
                    String eventCode;
                    if (chargeOnOff == 0) {
                        eventCode = CarEventCodes.APPOINTMENT_OFF;
                    } else {
                        eventCode = CarEventCodes.APPOINTMENT_ON;
                    }
                    EventBus.getDefault().post(eventCode, "car_success");
                    CarCommandManager.getInstance().stopTimer("time_tag16");
                    // 刷新接口
                    refreshChargeSetting();
                }
            }
        } else {
            // When the poll call itself fails, polling stops without a reload, so the layout stays
            // as it was before the request.
            ToastUtils.showToast(response.getMsg());
            hideLoading();
            String eventCode;
            if (chargeOnOff == 0) {
                eventCode = CarEventCodes.APPOINTMENT_OFF;
            } else {
                eventCode = CarEventCodes.APPOINTMENT_ON;
            }
            EventBus.getDefault().post(eventCode, "car_success");
            CarCommandManager.getInstance().stopTimer("time_tag16");
        }
    }

    public void onChargeStatusLoopMsg(boolean complete, BaseResponse<ChargeStatusLoopRes> response, String msg) {
    }

    public void onChargeSettingKeyResult(boolean complete, BaseResponse<ChargeSettingRes> response, String key) {

    }

    @Override
    public void onChargeOnOffResult(boolean complete, int chargeOnOff, BaseResponse<ChargeStatusSettingRes> response) {
        if (PatchProxy.proxy(new Object[]{new Byte(complete ? (byte) 1 : (byte) 0), new Integer(chargeOnOff), response}, this, changeQuickRedirect, false, 164008961, new Class[]{Boolean.TYPE, Integer.TYPE, BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // With views unbound, only the loading view is cleared and no polling starts.
        if (mScReservationCharge == null) {
            hideLoading();
            return;
        }
        if (complete) {
            // A completed call without data cannot be polled, because there is no txId.
            if (response == null || response.getData() == null) {
                hideLoading();
                ToastUtils.showToast(getString(R.string.execute_failure));
                return;
            }
            // 开启轮询
            if (!getString(R.string.charge_ans_close).equals(pendingAnswer))
                showLoading();
            String txId = response.getData().getTxId();
            // Starts the 1000L timer under time_tag16. txId and chargeOnOff are captured, so every
            // tick polls the same transaction through handleOperationResult.
            CarCommandManager.getInstance().startTimer(1000L, "time_tag16", retry -> handleOperationResult(txId, chargeOnOff, retry));
        } else {
            // On failure, the reload puts the screen back in line with the server.
            hideLoading();
            ToastUtils.showToast(response.getMsg());
            // 刷新接口
            refreshChargeSetting();
        }
    }

    @Override
    public void onChargeLimitUpdateResult(boolean complete, String target, BaseResponse<ChargeStatusSettingRes> response) {
        if (PatchProxy.proxy(new Object[]{new Byte(complete ? (byte) 1 : (byte) 0), target, response}, this, changeQuickRedirect, false, 164008959, new Class[]{Boolean.TYPE, String.class, BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Success needs no action, because the slider already shows the chosen value. On failure,
        // the reload moves the slider back to the stored target, and the toast shows the server
        // message.
        if (!complete && response != null) {
            if (presenter != null) {
                ((ChargePresenter) presenter).loadChargeSetting(carVin);
            }
            ToastUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onBatteryInsulationResult(boolean complete, int state, BaseResponse<Object> response) {
        if (PatchProxy.proxy(new Object[]{new Byte(complete ? (byte) 1 : (byte) 0), new Integer(state), response}, this, changeQuickRedirect, false, 164008962, new Class[]{Boolean.TYPE, Integer.TYPE, BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
        if (mScBatteryInsulation != null) {
            if (complete) {
                // state is the value sent by onBatteryInsulationSwitchTouch, so 1 checks the
                // switch and 0 unchecks it. On failure, the switch keeps its old state.
                boolean isOn = (state != 0);
                mScBatteryInsulation.setChecked(isOn);
            } else {
                ToastUtils.showToast(response.getMsg());
            }
        }
    }

    @Override
    public void onMfaResult(boolean complete, String msg, BaseResponse<MfasRes> response) {

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008964, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The settings are reloaded on every resume, so the screen redraws after a return from
        // another screen as well as on first open.
        super.onResume();
        if (presenter != null) {
            ((ChargePresenter) presenter).loadChargeSetting(carVin);
        }
    }
}
