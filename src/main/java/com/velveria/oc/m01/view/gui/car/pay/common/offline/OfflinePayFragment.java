/*
 * Keeps the last complete cashier answer only as a sign that content is ready. Once both the
 * answer and a view exist, in either order, the loading view switches to its content.
 */
package com.velveria.oc.m01.view.gui.car.pay.common.offline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.velveria.oc.m01.databinding.FragmentOfflinePayBinding;
import com.velveria.oc.m01.view.gui.car.pay.common.CashierInfoReceiver;

/**
 * The cashier's bank-transfer page: it waits for the cashier's answer, then shows its content.
 */
public class OfflinePayFragment extends Fragment implements CashierInfoReceiver {

    private FragmentOfflinePayBinding binding;
    private CashierInfoRes cashierInfo;

    public static OfflinePayFragment newInstance() {
        return new OfflinePayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentOfflinePayBinding.inflateInto(inflater, container, false);
        // A view created after the answer has arrived shows content at once, including a view
        // recreated after onDestroyView.
        if (cashierInfo == null) {
            binding.loadingView.showLoading();
        } else {
            binding.loadingView.showContent();
        }
        return binding.getRoot();
    }

    @Override
    public void showCheckoutCounterInfo(String orderId, String transactionId, CashierInfoRes cashierInfo) {
        // An answer with no order id or no cashier data is ignored, and the spinner stays up.
        if (orderId == null || cashierInfo == null) {
            return;
        }
        this.cashierInfo = cashierInfo;
        if (binding != null) {
            binding.loadingView.showContent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the binding gone, later answers are only stored until the next onCreateView shows
        // them.
        binding = null;
    }
}
