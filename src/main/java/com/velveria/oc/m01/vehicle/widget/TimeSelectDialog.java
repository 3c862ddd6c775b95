package com.velveria.oc.m01.vehicle.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velveria.oc.m01.databinding.OtaTimeDialogBinding;
import com.velveria.oc.m01.view.widget.WheelTextAdapter;

import java.util.Arrays;

/**
 * A bottom dialog with an hour wheel and a minute wheel (layout_ota_time_dialog) under a title;
 * confirm hands the chosen pair to the TimeSelectListener; it closes the dialog by returning true, else the
 * caller dismisses it once the choice is carried out.
 */
public class TimeSelectDialog extends DialogFragment {

    private final String[] hours;
    private final String[] minutes;
    private final String title;
    private boolean cyclic;
    private String selectedHour;
    private String selectedMinute;
    private TimeSelectListener listener;
    private OtaTimeDialogBinding binding;

    public TimeSelectDialog(String[] hours, String[] minutes, String title) {
        this.hours = hours;
        this.minutes = minutes;
        this.title = title;
    }

    /** Whether the wheels run round (the wheel stand-in lists its rows once). */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setSelectedHour(String hour) {
        this.selectedHour = hour;
    }

    public void setSelectedMinute(String minute) {
        this.selectedMinute = minute;
    }

    public void setOnTimeSelectListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OtaTimeDialogBinding.inflateWithParent(inflater, container, false);
        binding.securityText.setText(title);
        setUp(binding.mainWheel, hours, selectedHour);
        setUp(binding.subWheel, minutes, selectedMinute);
        binding.cancelText.setOnClickListener(v -> dismiss());
        binding.confirmText.setOnClickListener(v -> {
            String hour = (String) binding.mainWheel.getSelectionItem();
            String minute = (String) binding.subWheel.getSelectionItem();
            if (listener == null || listener.onTimeSelected(hour, minute)) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window wraps a column of match_parent rows, which measures 0 wide: the dialog takes the screen's width.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setUp(com.wx.wheelview.widget.WheelView wheel, String[] items, String selected) {
        wheel.setWheelAdapter(new WheelTextAdapter(requireContext()));
        wheel.setWheelData(Arrays.asList(items));
        int index = selected == null ? -1 : Arrays.asList(items).indexOf(selected);
        wheel.setSelection(Math.max(index, 0));
    }
}
