/*
 * Wraps an offline payment order item layout that has a single confirm text view under a
 * LinearLayout root. bind checks that the text view exists under the given root, and the inflate
 * methods create the layout and pass it to bind. Each public static method lets PatchProxy answer
 * first and runs its own body only when the proxy result is not supported.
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

public final class ItemListOfflinePaymentViewOrderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvConfirm;

    private ItemListOfflinePaymentViewOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm) {
        this.root = rootView;
        this.tvConfirm = tvConfirm;
    }

    /**
     * rootView is cast to LinearLayout, so any other root type throws ClassCastException. Each
     * call returns a new binding, and nothing is cached.
     */
    @NonNull
    public static ItemListOfflinePaymentViewOrderBinding bind(@NonNull View rootView) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005135, new Class[]{View.class}, ItemListOfflinePaymentViewOrderBinding.class);
        if (result.isSupported) {
            return (ItemListOfflinePaymentViewOrderBinding) result.result;
        }
        int id = R.id.tv_confirm;
        TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm != null) {
            return new ItemListOfflinePaymentViewOrderBinding((LinearLayout) rootView, tvConfirm);
        }
        // The only lookup is R.id.tv_confirm, so this message always names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemListOfflinePaymentViewOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005133, new Class[]{LayoutInflater.class}, ItemListOfflinePaymentViewOrderBinding.class);
        if (result.isSupported) {
            return (ItemListOfflinePaymentViewOrderBinding) result.result;
        }
        // Same as calling inflateWithParent with no parent and no attach, so the root gets no
        // layout params derived from a parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemListOfflinePaymentViewOrderBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005134, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemListOfflinePaymentViewOrderBinding.class);
        if (result.isSupported) {
            return (ItemListOfflinePaymentViewOrderBinding) result.result;
        }
        // attachToRoot is false, so parent only supplies layout params. The addView below attaches
        // the view only on request, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_offline_payment_view_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the LinearLayout passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
