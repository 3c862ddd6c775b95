/*
 * Binds the item_maintenance_price_detail layout: it holds typed references to the root
 * LinearLayout and to four descendant views, so callers skip repeated id lookups. Both inflate
 * overloads end in bind, which finds each child by id and builds the instance through the private
 * constructor. Every static entry point first passes its arguments to PatchProxy.proxy. When the
 * result reports isSupported, the method returns that result and skips its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ItemMaintenancePriceDetailBinding implements ViewBinding {
    /**
     * Shared by all three static methods as the redirect argument to PatchProxy.proxy; because it
     * is static, one value applies across every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same object as the view given to bind, typed as LinearLayout so that getRoot can return
     * that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final View viewPlaceHolder;

    private ItemMaintenancePriceDetailBinding(@NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = linearLayout;
        this.rlName = relativeLayout;
        this.tvName = textView;
        this.tvPrice = textView2;
        this.viewPlaceHolder = view;
    }

    @NonNull
    public static ItemMaintenancePriceDetailBinding bind(@NonNull View view) {
        View view2;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005198, new Class[]{View.class}, ItemMaintenancePriceDetailBinding.class);
        if (proxy.isSupported) {
            return (ItemMaintenancePriceDetailBinding) proxy.result;
        }
        // id is reassigned before each lookup, so a null result leaves it naming the view that
        // failed. For example, a missing tv_price leaves id at R.id.tv_price after rl_name and
        // tv_name have already passed.
        int id = R.id.rl_name;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (relativeLayout != null) {
            id = R.id.tv_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_price;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                // The placeholder is searched only once tv_price is found, and its id is stored
                // inside the same condition so that a missing placeholder is still reported under
                // its own name.
                if (textView2 != null && (view2 = ViewBindings.findChildViewById(view, (id = R.id.view_place_holder))) != null) {
                    // The cast requires the layout root to be a LinearLayout; any other root type
                    // fails here with ClassCastException even when all four children exist.
                    return new ItemMaintenancePriceDetailBinding((LinearLayout) view, relativeLayout, textView, textView2, view2);
                }
            }
        }
        // Only the first missing view in lookup order is reported; getResourceName turns the
        // numeric id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMaintenancePriceDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5005196, new Class[]{LayoutInflater.class}, ItemMaintenancePriceDetailBinding.class);
        if (proxy.isSupported) {
            return (ItemMaintenancePriceDetailBinding) proxy.result;
        }
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMaintenancePriceDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005197, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMaintenancePriceDetailBinding.class);
        if (proxy.isSupported) {
            return (ItemMaintenancePriceDetailBinding) proxy.result;
        }
        // attachToRoot is fixed at false so that inflate returns the item's own root rather than
        // the parent; a given parent only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.item_maintenance_price_detail, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true, because addView is
            // called on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
