/*
 * Holds typed references to the RelativeLayout root of the item_order_list_time_gray_small_shaft
 * layout and to its three required child views. inflate passes null and false on to
 * inflateWithParent, which inflates unattached, optionally adds the root to the parent, and hands
 * it to bind. bind looks up each view by ID and either builds the instance or throws. Each factory
 * first passes its arguments and the shared changeQuickRedirect field to PatchProxy.proxy, and
 * returns the proxy's result instead when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderListTimeGraySmallShaftBinding implements ViewBinding {

    /**
     * Shared by the three static factories, each of which passes it to PatchProxy.proxy before its
     * own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the view with ID iv_cicle.
     */
    @NonNull
    public final ImageView ivCircle;

    @NonNull
    public final TextView tvName;

    /**
     * Typed as plain View, so any view carrying the view_line ID satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from the static factories; all fields are final.
     */
    private ItemOrderListTimeGraySmallShaftBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCircle, @NonNull TextView tvName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivCircle = ivCircle;
        this.tvName = tvName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience entry without a parent; unless the proxy answers, it equals
     * inflateWithParent(inflater, null, false).
     */
    @NonNull
    public static ItemOrderListTimeGraySmallShaftBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] argValues = {inflater};
        Class[] argTypes = {LayoutInflater.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5005241, argTypes, ItemOrderListTimeGraySmallShaftBinding.class);
        // A supported proxy result is cast and returned, and no layout is inflated.
        if (proxyResult.isSupported) {
            return (ItemOrderListTimeGraySmallShaftBinding) proxyResult.result;
        } else {
            return inflateWithParent(inflater, null, false);
        }
    }

    /**
     * When attachParent is true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ItemOrderListTimeGraySmallShaftBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // The boolean travels as a Byte, 1 for true and 0 for false.
        Object[] argValues = {inflater, parent, new Byte(attachParent?(byte)1:(byte)0)};
        Class[] argTypes = {LayoutInflater.class, ViewGroup.class, boolean.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5005242, argTypes, ItemOrderListTimeGraySmallShaftBinding.class);
        if (proxyResult.isSupported) {
            return (ItemOrderListTimeGraySmallShaftBinding) proxyResult.result;
        } else {
            // attachToRoot false makes inflate return the layout's own root rather than parent,
            // while a non-null parent still supplies layout params.
            View root = inflater.inflate(R.layout.item_order_list_time_gray_small_shaft, parent, false);
            if (attachParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    /**
     * rootView must be a RelativeLayout containing views with the IDs iv_cicle, tv_name and
     * view_line.
     */
    @NonNull
    public static ItemOrderListTimeGraySmallShaftBinding bind(@NonNull View rootView) {
        Object[] argValues = {rootView};
        Class[] argTypes = {View.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5005243, argTypes, ItemOrderListTimeGraySmallShaftBinding.class);
        if (proxyResult.isSupported) {
            return (ItemOrderListTimeGraySmallShaftBinding) proxyResult.result;
        } else {
            ImageView ivCircle;
            // id is overwritten before each lookup, so a failed check leaves it holding the
            // missing view's ID.
            int id = R.id.iv_cicle;
            ivCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle != null) {
                TextView tvName;
                id = R.id.tv_name;
                tvName = ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    View viewLine;
                    id = R.id.view_line;
                    viewLine = ViewBindings.findChildViewById(rootView, id);
                    if (viewLine != null) {
                        // Reached only after all three lookups succeed; the RelativeLayout cast is
                        // applied last.
                        return new ItemOrderListTimeGraySmallShaftBinding((RelativeLayout) rootView, ivCircle, tvName, viewLine);
                    }
                }
            }
            // For example, if iv_cicle and tv_name are found but view_line is not, id equals
            // R.id.view_line and the message names view_line.
            String nameStr = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(nameStr));
        }
    }
}
