/*
 * Binds a bottom price bar: a pay text, a price text and a name text placed under a RelativeLayout
 * root. The one-argument inflate forwards to the three-argument one, which inflates the layout and
 * hands it to bind. bind verifies the three text views in order and builds an immutable binding.
 * Each static method first offers its call to PatchProxy through changeQuickRedirect and returns
 * the proxy's result when the proxy reports it supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPayPriceBottomBinding implements ViewBinding {
    /**
     * Read by all three static methods, each passing it to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a separate child: bind passes the root for both this and rootView, so they are the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvBottomPay;

    @NonNull
    public final TextView tvBottomPrice;

    @NonNull
    public final TextView tvName;

    private ItemPayPriceBottomBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlRoot, @NonNull TextView tvBottomPay,
            @NonNull TextView tvBottomPrice, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.rlRoot = rlRoot;
        this.tvBottomPay = tvBottomPay;
        this.tvBottomPrice = tvBottomPrice;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayPriceBottomBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005253, new Class[]{LayoutInflater.class}, ItemPayPriceBottomBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemPayPriceBottomBinding) patchProxyResult.result;
        }
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayPriceBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005254, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPayPriceBottomBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemPayPriceBottomBinding) patchProxyResult.result;
        }
        // false keeps the inflater from attaching, while parent still gives layout parameters.
        // Attaching is left to the addView below, which needs parent non-null.
        View root = inflater.inflate(R.layout.item_pay_price_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayPriceBottomBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005255, new Class[]{View.class}, ItemPayPriceBottomBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemPayPriceBottomBinding) patchProxyResult.result;
        }
        // Unlike the lookups, this cast runs first. A root that is not a RelativeLayout throws
        // ClassCastException before any child is checked.
        RelativeLayout rlRoot = (RelativeLayout) rootView;

        // id holds the view being looked up, so the error names the missing one
        int id = R.id.tv_bottom_pay;
        TextView tvBottomPay = (TextView) ViewBindings.findChildViewById(rootView, id);
        // Lookups nest in the order tv_bottom_pay, tv_bottom_price, tv_name; each runs only when
        // the ones before it succeeded.
        if (tvBottomPay != null) {
            id = R.id.tv_bottom_price;
            TextView tvBottomPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBottomPrice != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    return new ItemPayPriceBottomBinding(rlRoot, rlRoot, tvBottomPay,
                            tvBottomPrice, tvName);
                }
            }
        }
        // id names the first failed lookup. If tv_bottom_pay is found but tv_bottom_price is not,
        // id is R.id.tv_bottom_price and tv_name is never searched.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
