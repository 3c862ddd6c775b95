/*
 * Binds the service order invoice layout. inflate always inflates without attaching and adds the
 * root to parent only when asked; bind then looks up both child views by id and keeps them with
 * the root.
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

/**
 * Binding for R.layout.service_order_invoice: the service order's invoice row and its text.
 */
public final class ServiceOrderInvoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout invoiceContainer;

    @NonNull
    public final TextView invoiceDescText;

    private ServiceOrderInvoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout invoiceContainer,
                                       @NonNull TextView invoiceDescText) {
        this.rootView = rootView;
        this.invoiceContainer = invoiceContainer;
        this.invoiceDescText = invoiceDescText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing false here and calling addView below adds the view exactly once. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.service_order_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceOrderInvoiceBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so on failure it names the first missing view.
        // invoice_desc_text is checked only once invoice_container has been found.
        int id = R.id.invoice_container;
        LinearLayout invoiceContainer = ViewBindings.findChildViewById(rootView, id);
        if (invoiceContainer != null) {
            id = R.id.invoice_desc_text;
            TextView invoiceDescText = ViewBindings.findChildViewById(rootView, id);
            if (invoiceDescText != null) {
                // The cast requires the layout's root to be a LinearLayout.
                return new ServiceOrderInvoiceBinding((LinearLayout) rootView, invoiceContainer, invoiceDescText);
            }
        }
        // A missing view is reported by its full resource name, for example the invoice_container
        // entry after "Missing required view with ID: ".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
