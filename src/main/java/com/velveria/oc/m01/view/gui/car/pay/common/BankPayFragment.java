/*
 * Holds the cashier answer until a view exists. The answer may come before or after onCreateView,
 * and whichever happens second fills the page. The order id stored with the answer is what the
 * order link opens.
 */
package com.velveria.oc.m01.view.gui.car.pay.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.velveria.oc.m01.databinding.FragmentBankPayBinding;

import order.OrderCancelHelper;

/**
 * The cashier's pay-at-the-store page: it waits for the cashier's answer, then shows the
 * cashier's note on how to pay; its order link opens the order's detail.
 */
public class BankPayFragment extends Fragment implements CashierInfoReceiver {

    private FragmentBankPayBinding binding;
    private String orderId;
    private CashierInfoRes cashierInfo;

    public static BankPayFragment newInstance() {
        return new BankPayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentBankPayBinding.inflate(inflater, container, false);
        // A tap before any complete answer has arrived does nothing, since orderId stays null
        // until then.
        binding.layoutViewOrderDetail.tvConfirm.setOnClickListener(v -> {
            if (orderId != null) {
                new OrderCancelHelper().openOrderDetail(orderId);
            }
        });
        // An answer that arrived while there was no view, before creation or after onDestroyView,
        // is shown now; otherwise the spinner stays until showCheckoutCounterInfo fills the page.
        if (cashierInfo == null) {
            binding.loadingView.showLoading();
        } else {
            show();
        }
        return binding.getRoot();
    }

    @Override
    public void showCheckoutCounterInfo(String orderId, String transactionId, CashierInfoRes cashierInfo) {
        // An incomplete answer is dropped, which leaves the earlier answer and the page as they
        // were.
        if (orderId == null || cashierInfo == null) {
            return;
        }
        this.orderId = orderId;
        this.cashierInfo = cashierInfo;
        if (binding != null) {
            show();
        }
    }

    private void show() {
        binding.loadingView.showContent();
        binding.bankPayOperationDescription.setText(cashierInfo.getDesc());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
