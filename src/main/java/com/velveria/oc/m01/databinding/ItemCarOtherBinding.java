/*
 * Binds the item_car_other layout, whose root is a LinearLayout, to an ImageView, an
 * IconFontImageView, two TextViews and two plain Views. The short inflate forwards with a null
 * parent. The full inflate inflates without attaching, attaches by hand on request, and hands the
 * root to bind. bind resolves all six children in a fixed order and builds the instance through
 * the private constructor, or throws NullPointerException naming the first absent child. Each
 * static method first asks PatchProxy.proxy and returns its result whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemCarOtherBinding implements ViewBinding {
    /**
     * Static and shared across the class; every PatchProxy.proxy call here receives it, and no
     * code in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView otherImage;

    @NonNull
    public final IconFontImageView skipIcon;

    @NonNull
    public final TextView otherTitle;

    @NonNull
    public final TextView quantity;

    /**
     * Filled from the id named view, typed only as View, so any view type under that id is
     * accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View pointView;

    /**
     * Parameter order must match the argument order in bind; the two trailing View parameters
     * share a type, so swapping them would compile and attach each id to the other field.
     */
    private ItemCarOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOther,
                                @NonNull IconFontImageView ivSkip, @NonNull TextView tvOtherTitle,
                                @NonNull TextView tvQuantity, @NonNull View view, @NonNull View vwPoint) {
        this.rootView = rootView;
        this.otherImage = ivOther;
        this.skipIcon = ivSkip;
        this.otherTitle = tvOtherTitle;
        this.quantity = tvQuantity;
        this.divider = view;
        this.pointView = vwPoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarOtherBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004979, new Class[]{LayoutInflater.class}, ItemCarOtherBinding.class);
        if (proxyResult.isSupported) {
            return (ItemCarOtherBinding) proxyResult.result;
        } else {
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ItemCarOtherBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is carried to the proxy as a Byte of 1 or 0, described by Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004980, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemCarOtherBinding.class);
        if (proxy.isSupported) {
            return (ItemCarOtherBinding) proxy.result;
        } else {
            // Inflating with false lets a non-null parent supply layout parameters without
            // attaching; the root is attached below only if requested.
            View root = inflater.inflate(R.layout.item_car_other, parent, false);
            if (attachToParent) {
                // A null parent with attachToParent true makes this call throw
                // NullPointerException.
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static ItemCarOtherBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004981, new Class[]{View.class}, ItemCarOtherBinding.class);
        if (proxy.isSupported) {
            return (ItemCarOtherBinding) proxy.result;
        }
        int id;
        // Leaving this block means a required child view is missing; id holds its resource id.
        missingId:
        {
            // Six lookups run from iv_other to vw_point; the first null result ends the block, so
            // only the earliest missing id in that order is reported.
            id = R.id.iv_other;
            ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
            if (ivOther == null) {
                break missingId;
            }

            id = R.id.iv_skip;
            IconFontImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
            if (ivSkip == null) {
                break missingId;
            }

            id = R.id.tv_other_title;
            TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherTitle == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            // The lookup uses the id literally named view and stores it in the field divider.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.vw_point;
            View vwPoint = ViewBindings.findChildViewById(rootView, id);
            if (vwPoint == null) {
                break missingId;
            } else {
                // The cast throws ClassCastException for a root that is not a LinearLayout, and
                // this happens only after all six children were found.
                return new ItemCarOtherBinding((LinearLayout) rootView, ivOther, ivSkip, tvOtherTitle,
                        tvQuantity, view, vwPoint);
            }
        }
        // Reached only by a break, so id still holds the id of the lookup that failed, and its
        // resource name goes into the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
