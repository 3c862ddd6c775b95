/*
 * Shows a vehicle battery summary: it passes dynamic info to a VehicleBatteryWidget, writes the
 * charge percentage, and fills a status line from the charge settings. setData walks from
 * DynamicinfoRes to its ChargeSettingRes and on to the endurance status, and stops quietly when
 * any of these is null. When choosing the status text and colour, charging faults take priority
 * over the charge status code.
 */
package com.velveria.oc.m01.vehicle.view.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalsania.base.base.BaseApplication;
import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.helper.DialogHelper;
import com.velveria.oc.m01.vehicle.view.charge.widget.VehicleBatteryWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 车辆充电信息widget
 */
public class VehicleChargeInfoWidget extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VehicleBatteryWidget batteryWidget;
    private TextView percentText;
    private TextView timeText;

    public VehicleChargeInfoWidget(@NonNull Context context) {
        this(context, null);
    }

    public VehicleChargeInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VehicleChargeInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * Looks up the three child views, which setData then uses without null checks.
     */
    private void initViews() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.layout_vehicle_charge_info, this);
        batteryWidget = (VehicleBatteryWidget) findViewById(R.id.vehicle_battery_widget);
        percentText = (TextView) findViewById(R.id.tv_percent);
        timeText = (TextView) findViewById(R.id.tv_time);
    }

    public void setData(DynamicinfoRes dynamicinfoRes) {
        if (PatchProxy.proxy(new Object[]{dynamicinfoRes}, this, changeQuickRedirect, false, 164022042, new Class[]{DynamicinfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dynamicinfoRes == null) {
            return;
        }
        // The battery widget is updated before the charge-setting checks, so it refreshes even
        // when those settings are missing.
        batteryWidget.setVehicleHomeData(dynamicinfoRes);
        ChargeSettingRes chargeSettingRes = dynamicinfoRes.getChargeSetting();
        if (chargeSettingRes == null) {
            return;
        }
        ChargeSettingRes.EnduranceStatusBean enduranceStatus = chargeSettingRes.getEnduranceStatus();
        if (enduranceStatus == null) {
            return;
        }
        //电池电量
        int soc = enduranceStatus.getResidueBattery();
        // Values that DialogHelper.isInvalidValue rejects show as "--" instead of a percentage.
        if (!DialogHelper.isInvalidValue(soc)) {
            percentText.setText(soc + "%");
        } else {
            percentText.setText("--");
        }
        //故障码
        if (chargeSettingRes.getChargingFaults() != null && !chargeSettingRes.getChargingFaults().isEmpty()) {
            // Only the first fault's text is shown, in red. The early return skips the status code
            // entirely while any fault is listed.
            timeText.setText(chargeSettingRes.getChargingFaults().get(0).getFaultTxt());
            timeText.setTextColor(ContextCompat.getColor(getContext(), R.color.red_f84c4c));
            return;
        }
        // Resets the colour to gray, because a previous call may have left the fault red.
        timeText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_00_60));
        //充电状态
        ChargeSettingRes.ChargeStatusBean chargeStatus = chargeSettingRes.getChargeStatus();
        if (chargeStatus == null) {
            return;
        }
        // Each status code picks its own string resource; 60 and 70 show the same text. Unlisted
        // codes fall to the battery-level message.
        switch (chargeStatus.getChargeStatus()) {
            case 10:
                timeText.setText(BaseApplication.getInstance().getString(R.string.remaining_battery));
                break;
            case 11:
                timeText.setText(BaseApplication.getInstance().getString(R.string.wait_charge));
                break;
            case 30:
                ChargeSettingRes.AppointmentTimeBean appointmentTime = chargeSettingRes.getAppointmentTime();
                // Without a start time, the previous text is left unchanged.
                if (appointmentTime == null || TextUtils.isEmpty(appointmentTime.getStartTime())) {
                    return;
                }
                timeText.setText(BaseApplication.getInstance().getString(R.string.car_home_charge_waiting, appointmentTime.getStartTime()));
                break;
            case 40:
                timeText.setText(BaseApplication.getInstance().getString(R.string.car_home_charge_preheat));
                break;
            case 50:
                int surplusTime = chargeStatus.getSurplusTime();
                if (!DialogHelper.isInvalidValue(surplusTime)) {
                    String first = BaseApplication.getInstance().getString(R.string.car_home_charge_ing);
                    // The remaining time is split by 60 into a quotient and a remainder. For
                    // example, 135 gives "2" and "15" in the two format strings, appended after
                    // the charging text.
                    String after = BaseApplication.getInstance().getString(R.string.expected_waiting_time_home, surplusTime / 60 + "");
                    String remaining = BaseApplication.getInstance().getString(R.string.expected_waiting_time_end_over, surplusTime % 60 + "");
                    timeText.setText(first + after + remaining);
                } else {
                    timeText.setText(BaseApplication.getInstance().getString(R.string.chang_get_time));
                }
                break;
            case 60:
                timeText.setText(BaseApplication.getInstance().getString(R.string.charging_is_over_please_pull_out_the_charging_gun));
                break;
            case 70:
                timeText.setText(BaseApplication.getInstance().getString(R.string.charging_is_over_please_pull_out_the_charging_gun));
                break;
            case 80:
                timeText.setText(BaseApplication.getInstance().getString(R.string.finished_charging) + "，" + BaseApplication.getInstance().getString(R.string.battery_is_keeping_warm));
                break;
            default:
                int residueBattery = enduranceStatus.getResidueBattery();//剩余电量
                if (DialogHelper.isInvalidValue(residueBattery)) {
                    timeText.setText(BaseApplication.getInstance().getString(R.string.chang_get_ing));
                } else if (residueBattery <= 5) {
                    timeText.setText(BaseApplication.getInstance().getString(R.string.surplus_electricity_other, residueBattery + "") + "%，请及时充电");
                } else {
                    if (residueBattery <= 20) {
                        timeText.setText(BaseApplication.getInstance().getString(R.string.surplus_electricity_other, residueBattery + "") + "%，请及时充电");
                    } else
                        timeText.setText(BaseApplication.getInstance().getString(R.string.surplus_electricity) + residueBattery + "%");
                }
                break;
        }
    }
}
