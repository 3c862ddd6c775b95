/*
 * Wraps one SwitchCompat whose touch listener consumes every event, so a tap never toggles the
 * switch itself. On finger-up it asks the page's operator for the opposite state instead. While
 * the busy flag is set, taps are dropped and setData changes nothing. The switch then moves only
 * through setBatteryInsulationSwitchCheck.
 */
package com.velveria.oc.m01.vehicle.view.charge.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.oc.m01.vehicle.R;

/**
 * 电池保温开关：开关不自己翻转，点击把目标状态（1 开 0 关）交给页面，车端应答后由页面设回。
 */
public class BatteryInsulationWidget extends FrameLayout {

    public interface SendBatteryInsulationOperator {
        void send(int batteryInsulationTo);
    }

    private SwitchCompat mScBatteryInsulation;
    private String vin;
    /**
     * While a request is on its way, taps are ignored and loaded data doesn't move the switch.
     */
    private boolean settingBatteryInsulation;
    private SendBatteryInsulationOperator sendOperator;

    public BatteryInsulationWidget(@NonNull Context context) {
        this(context, null);
    }

    public BatteryInsulationWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public BatteryInsulationWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.layout_battery_insulation, this);
        mScBatteryInsulation = findViewById(R.id.sc_battery_insulation);
        // Returning true for every event, ACTION_UP included, keeps SwitchCompat's own toggle from
        // running. For example, a checked switch sends 0 and stays checked until the page sets it.
        mScBatteryInsulation.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && !settingBatteryInsulation && sendOperator != null) {
                sendOperator.send(mScBatteryInsulation.isChecked() ? 0 : 1);
            }
            return true;
        });
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setSendBatteryInsulationOperator(SendBatteryInsulationOperator sendOperator) {
        this.sendOperator = sendOperator;
    }

    public void setSettingBatteryInsulation(boolean settingBatteryInsulation) {
        this.settingBatteryInsulation = settingBatteryInsulation;
    }

    public void setBatteryInsulationSwitchCheck(boolean checked) {
        mScBatteryInsulation.setChecked(checked);
    }

    public void setData(ChargeSettingRes data) {
        // Busy or null data leaves both the row's visibility and the switch as they were.
        if (settingBatteryInsulation || data == null) {
            return;
        }
        // A car without the warm switch shows no row.
        setVisibility(data.batteryWarmSwitch == null ? GONE : VISIBLE);
        if (data.batteryWarmSwitch != null) {
            // Only switchState 1 shows as on, and any other value shows off.
            mScBatteryInsulation.setChecked(data.batteryWarmSwitch.switchState == 1);
        }
    }
}
