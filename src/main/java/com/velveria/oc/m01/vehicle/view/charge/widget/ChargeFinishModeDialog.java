/*
 * Marks one of two rows with a check icon. Tapping a row moves the mark, confirm reports whether
 * charging should run until full and then closes, and cancel closes without a callback.
 */
package com.velveria.oc.m01.vehicle.view.charge.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velveria.oc.m01.vehicle.R;

/**
 * 预约充电的结束方式：充满即止（extra_select_mode 0）或到结束时间停止（1，时间见 extra_finish_time）；
 * 确认把是否充满即止交给监听。
 */
public class ChargeFinishModeDialog extends DialogFragment {

    public interface OnChargeFinishModeSelectListener {
        void onFinishTimeSelect(boolean chargeUntilFinish);
    }

    private OnChargeFinishModeSelectListener listener;
    private int selectMode;
    private View ivFinish;
    private View ivTime;

    public static ChargeFinishModeDialog newInstance(Bundle bundle) {
        ChargeFinishModeDialog dialog = new ChargeFinishModeDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnChargeFinishModeSelectListener(OnChargeFinishModeSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_select_charge_finish_time_dialog, container, false);
        // Without arguments, an empty bundle gives the defaults: mode 0 and an empty time text.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ivFinish = root.findViewById(R.id.iv_finish);
        ivTime = root.findViewById(R.id.iv_time);
        ((TextView) root.findViewById(R.id.tv_time)).setText(args.getString("extra_finish_time", ""));
        // This must come after both icons are found, because select sets their visibility.
        select(args.getInt("extra_select_mode", 0));
        root.findViewById(R.id.ll_finish).setOnClickListener(v -> select(0));
        root.findViewById(R.id.ll_time).setOnClickListener(v -> select(1));
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                // The dialog still closes when no listener is set.
                listener.onFinishTimeSelect(selectMode == 0);
            }
            dismiss();
        });
        return root;
    }

    private void select(int mode) {
        selectMode = mode;
        // INVISIBLE keeps each icon's space, so the rows don't shift. A mode from the arguments
        // other than 0 or 1 hides both icons, and confirm then reports false.
        ivFinish.setVisibility(mode == 0 ? View.VISIBLE : View.INVISIBLE);
        ivTime.setVisibility(mode == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
