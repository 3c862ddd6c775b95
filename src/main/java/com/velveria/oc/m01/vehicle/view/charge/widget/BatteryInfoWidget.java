/*
 * Shows battery and charging status for one ChargeSettingRes: remaining percentage, a status line
 * and a secondary time line. The one- and two-argument constructors pass null attributes and a
 * zero style to the three-argument one, which alone calls initView, so the layout is inflated and
 * the four TextViews are bound once per instance. setData then fills the views, and a non-empty
 * fault list takes priority over the charge status code. Any view that setData does not touch
 * keeps the text and visibility from the previous call.
 */
package com.velveria.oc.m01.vehicle.view.charge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.R2;
import com.velveria.oc.m01.vehicle.helper.DialogHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

public class BatteryInfoWidget extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.tv_car_percentage)
    TextView mTvPercentage;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_percent_sign)
    TextView mTvPercentSign;
    private Unbinder unbinder;

    public BatteryInfoWidget(@NonNull Context context) {
        this(context, null);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    public BatteryInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    public BatteryInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        initView();
    }

    private void initView() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021947, new Class[0], void.class).isSupported) {
            return;
        }
        View.inflate(getContext(), R.layout.layout_battery_info, this);
        // Binding must follow the inflate call, since the bound TextViews are looked up in the
        // newly added layout; until then the fields are null.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDetachedFromWindow() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When the proxy reports the call supported, the method returns before reaching
        // super.onDetachedFromWindow.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021949, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
    }

    public void setData(ChargeSettingRes data) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 164021948,
                new Class[]{ChargeSettingRes.class}, void.class).isSupported) {
            return;
        }
        // A null response returns early and leaves every view as the previous call set it.
        if (null == data) {
            return;
        }
        ChargeSettingRes.EnduranceStatusBean enduranceStatusRes = data.getEnduranceStatus();
        // When the endurance status is missing or DialogHelper.isInvalidValue rejects the residue,
        // the percentage text and percent sign are left unchanged rather than cleared.
        if (enduranceStatusRes != null && !DialogHelper.isInvalidValue(enduranceStatusRes.getResidueBattery())) {
            mTvPercentage.setText("" + enduranceStatusRes.getResidueBattery());
            mTvPercentSign.setVisibility(VISIBLE);
        }

        String tips = "";
        String time = "";

        if (data.getChargingFaults() != null && !data.getChargingFaults().isEmpty()) {
            mTvStatus.setText(R.string.charging_failure);
            mTvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.red_f84c4c));
            // Only the first fault's text is shown, in red; the charge status code is not read in
            // this branch.
            mTvTime.setText(data.getChargingFaults().get(0).getFaultTxt());
            mTvTime.setVisibility(VISIBLE);
        } else {

            // The gray colour resets the red set by the fault branch on an earlier call; if the
            // charge status is null, only this colour changes.
            mTvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_00_60));

            ChargeSettingRes.ChargeStatusBean chargeStatusRes = data.getChargeStatus();
            if (chargeStatusRes != null) {
                switch (chargeStatusRes.getChargeStatus()) {
                    case 10:
                        mTvStatus.setText(R.string.remaining_battery);
                        // INVISIBLE rather than GONE keeps the time line's space in the layout;
                        // its old text stays in place but is not shown.
                        mTvTime.setVisibility(INVISIBLE);
                        break;
                    case 11:// 待充电
                        mTvStatus.setText(R.string.wait_charge);
                        mTvTime.setVisibility(INVISIBLE);
                        break;
                    case 20:
                        mTvStatus.setText(R.string.charging_pile_ing);
                        mTvTime.setVisibility(INVISIBLE);
                        break;
                    case 30:// 等待充电
                        mTvStatus.setText(getResources().getString(R.string.waiting_for_charging));
                        // The appointment's start time is formatted into the charge_time string,
                        // and only this case uses the time local.
                        time = getResources().getString(R.string.charge_time, data.getAppointmentTime().getStartTime());

                        mTvTime.setText(time);
                        mTvTime.setVisibility(VISIBLE);
                        break;
                    case 50:// 正在充电
                        mTvStatus.setText(getResources().getString(R.string.charge_ing));
                        int mins = chargeStatusRes.getSurplusTime();
                        // Zero and values rejected by DialogHelper.isInvalidValue both show the
                        // chang_get_time text instead of a duration.
                        if (0 == mins || DialogHelper.isInvalidValue(mins)) {
                            mTvTime.setText(getContext().getString(R.string.chang_get_time));
                        } else {

                            // Minutes are split into hours and remainder for the two format
                            // strings, e.g. 135 gives "2" and "15".
                            String preTime = getResources().getString(R.string.expected_waiting_time, mins / 60 + "");
                            String endTime = getResources().getString(R.string.expected_waiting_time_end_over, mins % 60 + "");
                            if (chargeStatusRes.getChargingTips() != null && !chargeStatusRes.getChargingTips().isEmpty()) {
                                // Only the first tip is used, followed by a full-width comma
                                // before the duration; tips starts empty on each call, so nothing
                                // builds up across calls.
                                tips = chargeStatusRes.getChargingTips().get(0).getTipTxt() + "，";

                            }
                            mTvTime.setText(tips + preTime + endTime);

                        }
                        mTvTime.setVisibility(VISIBLE);
                        break;
                    case 40:// 电池加热
                        mTvStatus.setText(getResources().getString(R.string.charge_heating));
                        mTvTime.setText(R.string.charge_heating_info);
                        mTvTime.setVisibility(VISIBLE);
                        break;
                    case 60:// 保温
                    // Codes 60 and 80 share this branch, showing the same status and keeping-warm
                    // text.
                    case 80:
                        mTvStatus.setText(getResources().getString(R.string.charge_over));
                        mTvTime.setText(getResources().getString(R.string.battery_is_keeping_warm));
                        mTvTime.setVisibility(VISIBLE);
                        break;
                    case 70://充电完成
                        mTvStatus.setText(getResources().getString(R.string.charge_over));
                        mTvTime.setText(getResources().getString(R.string.exit_charge));
                        mTvTime.setVisibility(VISIBLE);
                        break;
                    // Unknown codes fall back to the same display as code 10.
                    default:
                        mTvStatus.setText(R.string.remaining_battery);
                        mTvTime.setVisibility(INVISIBLE);
                        break;

                }
            }
        }
    }


}
