/*
 * Binds the item_comodity_adapterr layout: a RelativeLayout root and two TextViews found by
 * tv_s1_v and tv_serive1. inflate builds the tree, attaches it to a parent only on request, and
 * passes it to bind. bind can also wrap an existing tree. bind takes the root as is, looks up the
 * two ids in order, and throws NullPointerException naming the first one that is absent. Each
 * public static method returns the result of PatchProxy.proxy in place of its own path when that
 * result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemComodityAdapterrBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Always the same object that getRoot returns, since bind passes rootView for both fields.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rlS1;

    @androidx.annotation.NonNull
    public final TextView tvS1V;

    @androidx.annotation.NonNull
    public final TextView tvSerive1;

    private ItemComodityAdapterrBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull RelativeLayout rlS1, @androidx.annotation.NonNull TextView tvS1V, @androidx.annotation.NonNull TextView tvSerive1) {
        this.rootView = rootView;
        this.rlS1 = rlS1;
        this.tvS1V = tvS1V;
        this.tvSerive1 = tvSerive1;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        // Returns the view bind was given, cast to RelativeLayout.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemComodityAdapterrBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004998, new Class[]{LayoutInflater.class}, ItemComodityAdapterrBinding.class);
        if (proxyResult.isSupported) {
            return (ItemComodityAdapterrBinding) proxyResult.result;
        }
        // Same as passing a null parent and false, so the root has no parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemComodityAdapterrBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004999, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemComodityAdapterrBinding.class);
        if (proxyResult.isSupported) {
            return (ItemComodityAdapterrBinding) proxyResult.result;
        }
        // attachToRoot is false so that inflate returns the layout root itself, which bind needs
        // as its RelativeLayout.
        View root = inflater.inflate(R.layout.item_comodity_adapterr, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, in which case parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemComodityAdapterrBinding bind(@androidx.annotation.NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005000, new Class[]{View.class}, ItemComodityAdapterrBinding.class);
        if (proxyResult.isSupported) {
            return (ItemComodityAdapterrBinding) proxyResult.result;
        }
        int id;
        // Only the two TextView lookups can break out of this block; a root that is not a
        // RelativeLayout throws ClassCastException at the first cast below, before any lookup.
        missingId: {
            // The root layout itself is the rl_s1 view
            RelativeLayout rlS1 = (RelativeLayout) rootView;

            id = R.id.tv_s1_v;
            TextView tvS1V = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvS1V == null) {
                break missingId;
            }

            id = R.id.tv_serive1;
            TextView tvSerive1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSerive1 == null) {
                break missingId;
            }

            // This second cast of rootView yields the same object as rlS1, so both constructor
            // arguments refer to one view.
            return new ItemComodityAdapterrBinding((RelativeLayout) rootView, rlS1, tvS1V,
                    tvSerive1);
        }
        // id still holds the id from the lookup that failed, so the message names tv_s1_v or
        // tv_serive1, whichever was checked first and missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
