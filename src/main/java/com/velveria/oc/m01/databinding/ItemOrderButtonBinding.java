/*
 * Binds the R.layout.item_order_button layout, a LinearLayout root with two TextViews, tv_btn_more
 * and tv_order_button, to typed fields. Both inflate methods end in bind, which finds the two
 * TextViews by ID in that order and throws with the first missing ID's resource name; each factory
 * method first lets PatchProxy.proxy, given changeQuickRedirect, supply the result when it reports
 * support.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemOrderButtonBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvBtnMore;
    @NonNull
    public final TextView tvOrderButton;

    private ItemOrderButtonBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvBtnMore, @NonNull TextView tvOrderButton) {
        this.rootLayout = rootLayout;
        this.tvBtnMore = tvBtnMore;
        this.tvOrderButton = tvOrderButton;
    }

    /**
     * Delegates with a null parent and no attaching, so no parent-derived layout parameters are
     * applied to the root.
     */
    @NonNull
    public static ItemOrderButtonBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 5005238, new Class[]{LayoutInflater.class}, ItemOrderButtonBinding.class);
        if (proxy.isSupported) {
            return (ItemOrderButtonBinding) proxy.result;
        }
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemOrderButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5005239, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemOrderButtonBinding.class);
        if (proxy.isSupported) {
            return (ItemOrderButtonBinding) proxy.result;
        }
        // attachToRoot is always false here, so the returned view is the layout root that bind
        // needs; attaching happens only through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_order_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderButtonBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005240, new Class[]{View.class}, ItemOrderButtonBinding.class);
        if (proxy.isSupported) {
            return (ItemOrderButtonBinding) proxy.result;
        }
        // If tv_btn_more is missing, the throw names it directly and the second lookup never runs.
        int i = R.id.tv_btn_more;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            int i2 = R.id.tv_order_button;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i2);
            if (textView2 != null) {
                // The root is cast to LinearLayout, so a root of any other type fails with
                // ClassCastException.
                return new ItemOrderButtonBinding((LinearLayout) rootView, textView, textView2);
            }
            // Copies the second ID into i so the message names tv_order_button when only that view
            // is missing.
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
