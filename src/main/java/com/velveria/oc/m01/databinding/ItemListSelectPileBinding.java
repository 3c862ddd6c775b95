/*
 * Binds the R.layout.item_list_select_pile layout, a LinearLayout root holding an ImageView and a
 * TextView, to typed fields. The inflate methods inflate the layout and hand its root to bind,
 * which looks up both children by ID and throws naming the first one missing; every factory method
 * first defers to PatchProxy.proxy via changeQuickRedirect and returns its result when it reports
 * support.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemListSelectPileBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView pileIvColorType;
    @NonNull
    public final TextView tvName;

    private ItemListSelectPileBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView pileIvColorType, @NonNull TextView tvName) {
        this.rootLayout = rootLayout;
        this.pileIvColorType = pileIvColorType;
        this.tvName = tvName;
    }

    /**
     * No parent is given, so the root is not attached and gets no layout parameters from a parent.
     */
    @NonNull
    public static ItemListSelectPileBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 5005160, new Class[]{LayoutInflater.class}, ItemListSelectPileBinding.class);
        if (proxy.isSupported) {
            return (ItemListSelectPileBinding) proxy.result;
        }
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemListSelectPileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5005161, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemListSelectPileBinding.class);
        if (proxy.isSupported) {
            return (ItemListSelectPileBinding) proxy.result;
        }
        // Inflated detached and added by hand so that bind receives the root, not the parent;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_select_pile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListSelectPileBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005162, new Class[]{View.class}, ItemListSelectPileBinding.class);
        if (proxy.isSupported) {
            return (ItemListSelectPileBinding) proxy.result;
        }
        // Looks up pile_iv_color_type first; if it is missing, i still holds its ID for the
        // exception message.
        int i = R.id.pile_iv_color_type;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            int i2 = R.id.tv_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i2);
            if (textView != null) {
                // The root is cast to LinearLayout, so bind rejects any other root type with
                // ClassCastException.
                return new ItemListSelectPileBinding((LinearLayout) rootView, imageView, textView);
            }
            // Reached only when the ImageView was found but tv_name was not, so the message names
            // tv_name.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
