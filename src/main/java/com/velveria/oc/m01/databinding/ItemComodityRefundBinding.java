/*
 * Binds the item_comodity_refund_adapter layout, whose RelativeLayout root is also exposed as
 * rlS1, to two TextViews looked up by id. inflate calls inflateWithParent with no parent; that
 * method inflates the layout detached, optionally adds it to the parent and passes the root to
 * bind. bind checks tv_s1_v then tv_serive1 and throws naming the first absent one. Each static
 * method first offers its arguments to PatchProxy and returns the proxy's result whenever
 * isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemComodityRefundBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as the root; bind casts rootView for it rather than searching for a child id.
     */
    @NonNull
    public final RelativeLayout rlS1;

    @NonNull
    public final TextView tvS1V;

    /**
     * Filled from the tv_serive1 id; the constructor parameter carries that spelling while the
     * field is named tvService1.
     */
    @NonNull
    public final TextView tvService1;

    private ItemComodityRefundBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlS1,
        @NonNull TextView tvS1V, @NonNull TextView tvSerive1) {
        this.rootView = rootView;
        this.rlS1 = rlS1;
        this.tvS1V = tvS1V;
        this.tvService1 = tvSerive1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComodityRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy reports isSupported, its result is returned and inflateWithParent is not
        // called.
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005001, new Class[]{LayoutInflater.class}, ItemComodityRefundBinding.class);
        if (result.isSupported) {
            return (ItemComodityRefundBinding) result.result;
        }
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemComodityRefundBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005002, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemComodityRefundBinding.class);
        if (result.isSupported) {
            return (ItemComodityRefundBinding) result.result;
        }
        // Detached inflation returns this layout's root instead of parent, and attachment follows
        // only when asked; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_comodity_refund_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemComodityRefundBinding bind(@NonNull View rootView) {
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005003, new Class[]{View.class}, ItemComodityRefundBinding.class);
        if (result.isSupported) {
            return (ItemComodityRefundBinding) result.result;
        }
        // Each missing child view breaks out to the error below.
        int id;
        missingId: {
            // A root that is not a RelativeLayout fails here with ClassCastException before either
            // child is searched.
            RelativeLayout rlS1 = (RelativeLayout) rootView;

            // id keeps the id being tried. Example: with tv_s1_v found and tv_serive1 absent, the
            // break leaves id as R.id.tv_serive1 for the message.
            id = R.id.tv_s1_v;
            TextView tvS1V = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvS1V == null) {
                break missingId;
            }

            id = R.id.tv_serive1;
            TextView tvService1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvService1 == null) {
                break missingId;
            }

            return new ItemComodityRefundBinding((RelativeLayout) rootView, rlS1, tvS1V, tvService1);
        }
        // getResourceName maps the failing id to its resource name for the NullPointerException
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
