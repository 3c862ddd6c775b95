/*
 * Binds the item_service_center layout, keeping its LinearLayout root, a RecyclerView and a
 * city-name TextView. bind looks up the two children in a fixed order and constructs the instance
 * only when both exist; both inflate overloads inflate the layout and then call bind. Each static
 * method first consults PatchProxy.proxy with the shared changeQuickRedirect and returns that
 * result instead of running its own code whenever isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceCenterBinding implements ViewBinding {
    /**
     * One static value, handed to PatchProxy.proxy by every static method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvServiceCenterItem;

    @NonNull
    public final TextView tvCityName;

    private ItemServiceCenterBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.rvServiceCenterItem = recyclerView;
        this.tvCityName = textView;
    }

    @NonNull
    public static ItemServiceCenterBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005428, new Class[]{View.class}, ItemServiceCenterBinding.class);
        if (proxy.isSupported) {
            return (ItemServiceCenterBinding) proxy.result;
        }
        // The RecyclerView is checked before the city name. If both are missing, only
        // rv_service_center_item appears in the exception, because id is moved to
        // R.id.tv_city_name only after the first lookup succeeds.
        int id = R.id.rv_service_center_item;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.tv_city_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // Casting the passed view requires the layout root to be a LinearLayout; both
                // children must already be non-null to reach this line.
                return new ItemServiceCenterBinding((LinearLayout) view, recyclerView, textView);
            }
        }
        // getResourceName converts whichever id failed last into its resource name for the error
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemServiceCenterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5005426, new Class[]{LayoutInflater.class}, ItemServiceCenterBinding.class);
        if (proxy.isSupported) {
            return (ItemServiceCenterBinding) proxy.result;
        }
        // Same as inflating with no parent and attachToParent false, so the root comes back
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemServiceCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005427, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemServiceCenterBinding.class);
        if (proxy.isSupported) {
            return (ItemServiceCenterBinding) proxy.result;
        }
        // attachToRoot false keeps the return value as the item root instead of the parent.
        View inflate = layoutInflater.inflate(R.layout.item_service_center, viewGroup, false);
        if (attachToParent) {
            // If attachToParent is true, viewGroup must not be null, because addView is called on
            // it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
