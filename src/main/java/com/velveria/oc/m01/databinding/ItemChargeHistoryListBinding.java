/*
 * Wraps the item_charge_history_list layout, whose root is a LinearLayout holding three TextViews,
 * and exposes them as final fields. Both inflate overloads end in bind, which resolves the three
 * views by ID and throws naming the first one it cannot find. Each static method defers to
 * PatchProxy.proxy and returns its result whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemChargeHistoryListBinding implements ViewBinding {
    /**
     * Shared by the three PatchProxy.proxy calls in this class; never assigned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvChargerNum;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvStartDate;

    /**
     * Private, so instances exist only after bind has confirmed all three TextViews are present.
     */
    private ItemChargeHistoryListBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView tvChargerNum, @NonNull TextView tvEndDate,
                                         @NonNull TextView tvStartDate) {
        this.rootView = rootView;
        this.tvChargerNum = tvChargerNum;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChargeHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is returned as the binding, skipping the delegation below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004982, new Class[]{LayoutInflater.class}, ItemChargeHistoryListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChargeHistoryListBinding) proxyResult.result;
        }

        // Delegates with no parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChargeHistoryListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004983, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemChargeHistoryListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChargeHistoryListBinding) proxyResult.result;
        }

        // Inflating against parent without attaching yields parent layout params while keeping the
        // inflated root as the value to bind.
        View root = inflater.inflate(R.layout.item_charge_history_list, parent, false);
        // Callers passing true must also pass a non-null parent, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChargeHistoryListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004984, new Class[]{View.class}, ItemChargeHistoryListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChargeHistoryListBinding) proxyResult.result;
        }

        // id keeps the last looked-up view ID so a missing view can be reported by name.
        int id;
        // A null from any lookup breaks here, bypassing the return so the exception can report id.
        missingId:
        {
            // Order matters only for reporting; if tv_end_date and tv_start_date are both missing,
            // tv_end_date is named.
            id = R.id.tv_charger_num;
            TextView tvChargerNum = ViewBindings.findChildViewById(rootView, id);
            if (tvChargerNum == null) {
                break missingId;
            }

            id = R.id.tv_end_date;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tv_start_date;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            // Requires a LinearLayout root, otherwise ClassCastException is thrown here.
            return new ItemChargeHistoryListBinding((LinearLayout) rootView, tvChargerNum,
                    tvEndDate, tvStartDate);
        }
        // Yields a package:type/entry name, so a missing tv_start_date appears ending in
        // :id/tv_start_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
