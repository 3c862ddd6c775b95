/*
 * Maps the car's charge status code to a status text and holds a remote-charge switch that the
 * user never flips directly. The touch listener consumes every event. On finger-up with no
 * instruction in flight, it asks the operator for the opposite of the switch's current state. The
 * page reports the in-flight state through setSendingChargeInstruction and sets the switch with
 * updateChargeSwitch. setData always updates the text but moves the switch only while nothing is
 * being sent.
 */
package com.velveria.oc.m01.vehicle.view.charge.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.oc.m01.vehicle.R;

/**
 * 充电状态与远程充电开关：状态 50 为充电中（开关开）；点开关把要的动作（开始/停止）交给页面，
 * 指令在途时不接受点击，也不让加载的数据翻动开关。
 */
public class ChargeInfoWidget extends FrameLayout {

    /** Charging, as the charge status reports it. */
    private static final int CHARGING = 50;

    public interface ChargeControlOperator {
        void control(boolean enable);
    }

    private TextView mTvChargeStatus;
    private SwitchCompat mScCharge;
    private boolean sendingChargeInstruction;
    private ChargeControlOperator operator;

    public ChargeInfoWidget(@NonNull Context context) {
        this(context, null);
    }

    public ChargeInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ChargeInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.layout_charge_info, this);
        mTvChargeStatus = findViewById(R.id.tv_charge_status);
        mScCharge = findViewById(R.id.sc_charge);
        mScCharge.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && !sendingChargeInstruction && operator != null) {
                // For example, an unchecked switch (not charging) calls control(true), asking to
                // start charging. The switch itself stays unchecked.
                operator.control(!mScCharge.isChecked());
            }
            // Consuming every event stops SwitchCompat from toggling on its own.
            return true;
        });
    }

    public void setChargeControlOperator(ChargeControlOperator operator) {
        this.operator = operator;
    }

    public void setSendingChargeInstruction(boolean sendingChargeInstruction) {
        this.sendingChargeInstruction = sendingChargeInstruction;
    }

    public void updateChargeSwitch(boolean charging) {
        mScCharge.setChecked(charging);
    }

    public void setData(ChargeSettingRes data) {
        // Missing data or a missing status leaves both the text and the switch unchanged.
        if (data == null || data.getChargeStatus() == null) {
            return;
        }
        ChargeSettingRes.ChargeStatusBean status = data.getChargeStatus();
        // Codes 60 and 70 share one text, and any code not listed falls back to the
        // remaining-battery text.
        switch (status.getChargeStatus()) {
            case 11:
                mTvChargeStatus.setText(R.string.wait_charge);
                break;
            case 40:
                mTvChargeStatus.setText(R.string.car_home_charge_preheat);
                break;
            case CHARGING:
                mTvChargeStatus.setText(R.string.car_home_charge_ing);
                break;
            case 60:
            case 70:
                mTvChargeStatus.setText(R.string.charging_is_over_please_pull_out_the_charging_gun);
                break;
            case 80:
                mTvChargeStatus.setText(R.string.finished_charging);
                break;
            default:
                mTvChargeStatus.setText(R.string.remaining_battery);
                break;
        }
        if (!sendingChargeInstruction) {
            // Only status 50 checks the switch. Status 40 (preheat), for example, shows it
            // unchecked.
            mScCharge.setChecked(status.getChargeStatus() == CHARGING);
        }
    }
}
