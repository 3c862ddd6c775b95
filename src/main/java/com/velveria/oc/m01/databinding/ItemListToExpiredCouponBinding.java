/*
 * Binds a list row holding a single text view under a LinearLayout root. The one-argument inflate
 * forwards to the three-argument one, which inflates the layout, optionally attaches it, and
 * passes it to bind. With just one required child, bind checks it and throws at once when it is
 * absent. Each static method first gives PatchProxy, through changeQuickRedirect, the chance to
 * return a result instead.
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

public final class ItemListToExpiredCouponBinding implements ViewBinding {
    /**
     * Shared static hook passed into every PatchProxy.proxy call of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvJump;

    private ItemListToExpiredCouponBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvJump) {
        this.rootView = rootView;
        this.tvJump = tvJump;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListToExpiredCouponBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005175, new Class[]{LayoutInflater.class}, ItemListToExpiredCouponBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemListToExpiredCouponBinding) patchProxyResult.result;
        }
        // Forwards with no parent and no attaching, so the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListToExpiredCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is sent to the proxy as a Byte, 1 or 0, alongside Boolean.TYPE for its
        // declared type.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005176, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemListToExpiredCouponBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemListToExpiredCouponBinding) patchProxyResult.result;
        }
        // false prevents the inflater from attaching. addView below does it only when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_to_expired_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListToExpiredCouponBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005177, new Class[]{View.class}, ItemListToExpiredCouponBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemListToExpiredCouponBinding) patchProxyResult.result;
        }
        // With one lookup, there is no need to carry id across nested checks; the error is raised
        // right where tv_jump is found missing.
        int id = R.id.tv_jump;
        TextView tvJump = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvJump == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast only after tv_jump is found, so a root of another type throws
        // ClassCastException rather than the missing-view error.
        return new ItemListToExpiredCouponBinding((LinearLayout) rootView, tvJump);
    }
}
