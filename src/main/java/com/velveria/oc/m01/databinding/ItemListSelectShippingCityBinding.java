/*
 * Holds typed references to the LinearLayout root of the item_list_select_shipping_city layout and
 * to its three required child views. inflate passes null and false on to inflateWithParent, which
 * inflates unattached, optionally adds the root to the parent, and calls bind. bind looks up each
 * view by ID and either builds the instance or throws. Each factory first passes its arguments and
 * the shared changeQuickRedirect field to PatchProxy.proxy, and returns the proxy's result instead
 * when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListSelectShippingCityBinding implements ViewBinding {

    /**
     * Shared by all three static factories, each of which passes it to PatchProxy.proxy first.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The root view given to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvIndex;

    /**
     * Private, so instances come only from the static factories; the fields are final and never
     * reassigned.
     */
    private ItemListSelectShippingCityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCheck, @NonNull TextView tvCity, @NonNull TextView tvIndex) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvCity = tvCity;
        this.tvIndex = tvIndex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience entry without a parent; unless the proxy answers, it equals
     * inflateWithParent(inflater, null, false).
     */
    @NonNull
    public static ItemListSelectShippingCityBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] argValues = {inflater};
        Class[] argTypes = {LayoutInflater.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5005163, argTypes, ItemListSelectShippingCityBinding.class);
        // A supported proxy result is cast and returned, and no layout is inflated.
        if (proxyResult.isSupported) {
            return (ItemListSelectShippingCityBinding) proxyResult.result;
        } else {
            return inflateWithParent(inflater, null, false);
        }
    }

    /**
     * When attachParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ItemListSelectShippingCityBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // The flag is boxed as a Byte, 1 for true and 0 for false, to fit the Object array.
        Object[] argValues = {inflater, parent, new Byte(attachParent?(byte)1:(byte)0)};
        Class[] argTypes = {LayoutInflater.class, ViewGroup.class, boolean.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5005164, argTypes, ItemListSelectShippingCityBinding.class);
        if (proxyResult.isSupported) {
            return (ItemListSelectShippingCityBinding) proxyResult.result;
        } else {
            // attachToRoot false makes inflate return the row's own root, which bind needs, while
            // a non-null parent still supplies layout params.
            View root = inflater.inflate(R.layout.item_list_select_shipping_city, parent, false);
            if (attachParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    /**
     * rootView must be a LinearLayout containing views with the IDs iv_check, tv_city and
     * tv_index.
     */
    @NonNull
    public static ItemListSelectShippingCityBinding bind(@NonNull View rootView) {
        Object[] argValues = {rootView};
        Class[] argTypes = {View.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5005165, argTypes, ItemListSelectShippingCityBinding.class);
        if (proxyResult.isSupported) {
            return (ItemListSelectShippingCityBinding) proxyResult.result;
        } else {
            ImageView ivCheck;
            // id is reused for each lookup, so after a failed check it names the missing view.
            int id = R.id.iv_check;
            ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck != null) {
                TextView tvCity;
                id = R.id.tv_city;
                tvCity = ViewBindings.findChildViewById(rootView, id);
                if (tvCity != null) {
                    TextView tvIndex;
                    id = R.id.tv_index;
                    tvIndex = ViewBindings.findChildViewById(rootView, id);
                    if (tvIndex != null) {
                        // Reached only when all three lookups succeed; the cast to LinearLayout
                        // happens here, after them.
                        return new ItemListSelectShippingCityBinding((LinearLayout) rootView, ivCheck, tvCity, tvIndex);
                    }
                }
            }
            // For example, if iv_check is found but tv_city is not, id equals R.id.tv_city and the
            // message names tv_city, whether or not tv_index exists.
            String nameStr = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(nameStr));
        }
    }
}
