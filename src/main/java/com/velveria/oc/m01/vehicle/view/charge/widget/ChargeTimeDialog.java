/*
 * Fills the reservation switch and two 24-hour time pickers from the arguments, and shows the
 * end-time row only when the car supports an end time. Confirm sends the chosen values to the
 * listener and closes the dialog. Cancel tells the listener and closes as well.
 */
package com.velveria.oc.m01.vehicle.view.charge.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.velveria.oc.m01.vehicle.R;

import java.util.Locale;

/**
 * 预约充电时间：预约开关（extra_code 为 1 时已开）、开始时间，车辆支持结束时间时（extra_support_end_time）
 * 还有结束时间与“充满即止”。确认把 vin、开关、是否充满即止、开始与结束时间（HH:mm）交给监听。
 */
public class ChargeTimeDialog extends DialogFragment {

    public interface ChargeTimeListener {
        void onChargeTimeFinish(String currentVin, int switchCheck, boolean chargeUntilFull, String startTime, String finishTime);

        void onChargeTimeCancel();
    }

    private ChargeTimeListener chargeTimeListener;

    public static ChargeTimeDialog newInstance(Bundle bundle) {
        ChargeTimeDialog dialog = new ChargeTimeDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setChargeTimeListener(ChargeTimeListener chargeTimeListener) {
        this.chargeTimeListener = chargeTimeListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_charge_time_dialog, container, false);
        // Without arguments: the VIN is null, the switch is off (extra_code 0), charge-until-full
        // is on, and end-time support is off.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String vin = args.getString("extra_vin");
        boolean supportEndTime = args.getBoolean("extra_support_end_time");

        SwitchCompat scReservation = root.findViewById(R.id.sc_reservation_charge);
        SwitchCompat scUntilFull = root.findViewById(R.id.sc_charge_until_full);
        TimePicker tpStart = root.findViewById(R.id.tp_start);
        TimePicker tpFinish = root.findViewById(R.id.tp_finish);
        scReservation.setChecked(args.getInt("extra_code") == 1);
        // A missing extra_is_charge_until_full switch defaults to on.
        scUntilFull.setChecked(args.getBoolean("extra_is_charge_until_full", true));
        setTime(tpStart, args.getString("extra_start_time"));
        setTime(tpFinish, args.getString("extra_finish_time"));
        // When end time is unsupported, the finish picker and the until-full switch stay hidden,
        // and their values are ignored on confirm.
        root.findViewById(R.id.ll_finish_time).setVisibility(supportEndTime ? View.VISIBLE : View.GONE);

        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (chargeTimeListener != null) {
                chargeTimeListener.onChargeTimeCancel();
            }
            dismiss();
        });
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (chargeTimeListener != null) {
                // Without end-time support the car charges from the start time until full.
                chargeTimeListener.onChargeTimeFinish(vin,
                        scReservation.isChecked() ? 1 : 0,
                        !supportEndTime || scUntilFull.isChecked(),
                        format(tpStart),
                        supportEndTime ? format(tpFinish) : "");
            }
            dismiss();
        });
        return root;
    }

    private static void setTime(TimePicker picker, String hhmm) {
        // The 24-hour view is set before the early return, so a picker is 24-hour even when no
        // time was given.
        picker.setIs24HourView(true);
        // "7:30" and "07:30" pass this check. Null, empty, "7:3" or "07:30:00" leave the picker at
        // its current time.
        if (TextUtils.isEmpty(hhmm) || !hhmm.matches("\\d{1,2}:\\d{2}")) {
            return;
        }
        String[] parts = hhmm.split(":");
        picker.setHour(Integer.parseInt(parts[0]));
        picker.setMinute(Integer.parseInt(parts[1]));
    }

    private static String format(TimePicker picker) {
        // Locale.ROOT keeps the digits ASCII whatever the device language is.
        return String.format(Locale.ROOT, "%02d:%02d", picker.getHour(), picker.getMinute());
    }
}
