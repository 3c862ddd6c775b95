/*
 * A dialog fragment that shows that a charge finished together with its order number. newInstance
 * stores the number in the fragment's arguments, and onCreateView reads it back to build the text;
 * tapping the content dismisses the dialog.
 */
package com.velveria.oc.m01.view.gui.charger.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.databinding.DialogChargingOrderBinding;

/**
 * Tells that a charge on the home pile is over and names its order (dialog_charging_order).
 */
public class ChargingOrderDialog extends DialogFragment {

    private static final String KEY_ORDER_SN = "order_sn";

    /**
     * Kept in arguments rather than a field, so the number survives the fragment being recreated.
     */
    public static ChargingOrderDialog newInstance(String orderSn) {
        ChargingOrderDialog dialog = new ChargingOrderDialog();
        Bundle args = new Bundle();
        args.putString(KEY_ORDER_SN, orderSn);
        dialog.setArguments(args);
        return dialog;
    }

    public String getOrderSn() {
        // Null when the fragment was created without arguments.
        return getArguments() == null ? null : getArguments().getString(KEY_ORDER_SN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogChargingOrderBinding binding = DialogChargingOrderBinding.inflate(inflater, container, false);
        // Two lines: the finished message, then the order string with the number formatted into
        // it.
        binding.descriptionView.setText(getString(R.string.finished_charging) + "\n"
                + getString(R.string.pile_charging_order, getOrderSn()));
        // dismissAllowingStateLoss dismisses even after the activity's state was saved, where a
        // plain dismiss would throw.
        binding.getRoot().setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }
}
