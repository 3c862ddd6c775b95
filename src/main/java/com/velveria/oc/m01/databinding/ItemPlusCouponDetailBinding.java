/*
 * Binds the item_plus_coupon_detail layout, keeping its LinearLayout root plus the coupon name
 * text, the coupon price text and a placeholder view. Both inflate overloads funnel into bind,
 * which resolves the three children by id and then calls the private constructor. Each static
 * method first asks PatchProxy.proxy, using the shared changeQuickRedirect, whether to return a
 * ready result; only if that result is not isSupported does it run its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlusCouponDetailBinding implements ViewBinding {
    /**
     * A single static value that every PatchProxy.proxy call in this class receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCouponName;

    @NonNull
    public final TextView tvCouponPrice;

    @NonNull
    public final View viewPlaceHolder;

    private ItemPlusCouponDetailBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = linearLayout;
        this.tvCouponName = textView;
        this.tvCouponPrice = textView2;
        this.viewPlaceHolder = view;
    }

    @NonNull
    public static ItemPlusCouponDetailBinding bind(@NonNull View view) {
        View view2;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005276, new Class[]{View.class}, ItemPlusCouponDetailBinding.class);
        if (proxy.isSupported) {
            return (ItemPlusCouponDetailBinding) proxy.result;
        }
        // Lookups run name, then price, then placeholder, and the first null stops the chain. If
        // tv_coupon_name is absent, id stays R.id.tv_coupon_name and the price is never searched.
        int id = R.id.tv_coupon_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.tv_coupon_price;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            // The && short-circuits, so view_place_holder is looked up and written into id only
            // after tv_coupon_price is found; the exception therefore names whichever view
            // actually came back null.
            if (textView2 != null && (view2 = ViewBindings.findChildViewById(view, (id = R.id.view_place_holder))) != null) {
                // The passed view becomes the root by a cast, so the layout's outermost element
                // must be a LinearLayout.
                return new ItemPlusCouponDetailBinding((LinearLayout) view, textView, textView2, view2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPlusCouponDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5005274, new Class[]{LayoutInflater.class}, ItemPlusCouponDetailBinding.class);
        if (proxy.isSupported) {
            return (ItemPlusCouponDetailBinding) proxy.result;
        }
        // Delegates with a null parent and no attachment, so the returned root has no parent and
        // no layout params taken from one.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPlusCouponDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005275, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPlusCouponDetailBinding.class);
        if (proxy.isSupported) {
            return (ItemPlusCouponDetailBinding) proxy.result;
        }
        // The inflater is told not to attach, which keeps the returned view as this item's root;
        // attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.item_plus_coupon_detail, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while viewGroup is null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
