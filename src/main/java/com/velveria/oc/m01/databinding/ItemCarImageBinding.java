/*
 * Binds item_car_image, a FrameLayout root holding two ImageViews and a TextView. inflate creates
 * the tree from the layout and passes its root to bind. bind finds the three children by ID in the
 * order iv_car_data, iv_location_pic, tv_direction and wraps them with the root, or throws naming
 * the first one that is absent. Each static method first calls PatchProxy.proxy with
 * changeQuickRedirect and, when the result is supported, returns it in place of running its body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCarImageBinding implements ViewBinding {
    /**
     * Public and static; its current value is passed to PatchProxy.proxy on every call to bind and
     * to both inflate forms.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView carDataImage;
    @NonNull
    public final TextView directionText;
    @NonNull
    public final ImageView locationImage;
    @NonNull
    private final FrameLayout rootView;

    private ItemCarImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView carDataImage, @NonNull ImageView locationImage, @NonNull TextView directionText) {
        this.rootView = rootView;
        this.carDataImage = carDataImage;
        this.locationImage = locationImage;
        this.directionText = directionText;
    }

    @NonNull
    public static ItemCarImageBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5004975, new Class[]{View.class}, ItemCarImageBinding.class);
        if (proxy.isSupported) {
            return (ItemCarImageBinding) proxy.result;
        }
        // id is set before each lookup, so the exception below names the lookup that failed. For
        // example, if iv_car_data is found and iv_location_pic is missing, the message names
        // iv_location_pic and tv_direction is never searched.
        int id = R.id.iv_car_data;
        ImageView carDataImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (carDataImage != null) {
            id = R.id.iv_location_pic;
            ImageView locationImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (locationImage != null) {
                id = R.id.tv_direction;
                TextView directionText = (TextView) ViewBindings.findChildViewById(view, id);
                if (directionText != null) {
                    // The root is cast only after all lookups succeed, so a root that is not a
                    // FrameLayout fails with ClassCastException, not the missing-view exception.
                    return new ItemCarImageBinding((FrameLayout) view, carDataImage, locationImage, directionText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCarImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5004973, new Class[]{LayoutInflater.class}, ItemCarImageBinding.class);
        // Equivalent to the three-argument form with a null parent and attachToParent false.
        return proxy.isSupported ? (ItemCarImageBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCarImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004974, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemCarImageBinding.class);
        if (proxy.isSupported) {
            return (ItemCarImageBinding) proxy.result;
        }
        // false keeps the returned view as the item root, which bind needs to cast. With
        // attachToParent true, viewGroup must be non-null for the addView below.
        View inflate = layoutInflater.inflate(R.layout.item_car_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root cast in bind, typed as FrameLayout to match that cast.
        return this.rootView;
    }
}
