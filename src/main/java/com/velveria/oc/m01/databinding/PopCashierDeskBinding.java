/*
 * Binds the item_pop_cashier_desk layout to a holder of its RelativeLayout root and three
 * children: two ImageViews and one TextView. Both inflate methods end in bind. bind looks the
 * children up in order and throws with the resource name of the first missing id. Each static
 * method first offers its call to PatchProxy and returns the proxied result when that result
 * reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * View binding for {@code item_pop_cashier_desk}.
 */
public final class PopCashierDeskBinding implements ViewBinding {
    /**
     * Redirect argument shared by the three PatchProxy.proxy calls here; this class never assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView channelImage;

    @NonNull
    public final ImageView chooseImage;

    @NonNull
    public final TextView titleText;

    /**
     * The parameters keep the layout's id names while the fields use shorter names:
     * imgCashierChannel goes to channelImage, imgCashierChoose to chooseImage and tvCashierTitle
     * to titleText.
     */
    private PopCashierDeskBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgCashierChannel, @NonNull ImageView imgCashierChoose,
            @NonNull TextView tvCashierTitle) {
        this.root = rootView;
        this.channelImage = imgCashierChannel;
        this.chooseImage = imgCashierChoose;
        this.titleText = tvCashierTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopCashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy reports isSupported, its result replaces the whole method and no
        // inflation happens.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005277, new Class[]{LayoutInflater.class}, PopCashierDeskBinding.class);
        if (proxyResult.isSupported) {
            return (PopCashierDeskBinding)proxyResult.result;
        }
        // Same as inflate(inflater, null, false): the root is created detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCashierDeskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005278, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PopCashierDeskBinding.class);
        if (proxyResult.isSupported) {
            return (PopCashierDeskBinding)proxyResult.result;
        }
        // A given parent only provides layout params; attaching happens on the next lines, so bind
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_pop_cashier_desk, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise a
            // NullPointerException is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCashierDeskBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005279, new Class[]{View.class}, PopCashierDeskBinding.class);
        if (proxyResult.isSupported) {
            return (PopCashierDeskBinding)proxyResult.result;
        }
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // id is set before each lookup, so a missing img_cashier_choose, for example, leaves
            // id at R.id.img_cashier_choose for the error message.
            id = R.id.img_cashier_channel;
            ImageView imgCashierChannel = ViewBindings.findChildViewById(rootView, id);
            if (imgCashierChannel == null) {
                break missingId;
            }

            id = R.id.img_cashier_choose;
            ImageView imgCashierChoose = ViewBindings.findChildViewById(rootView, id);
            if (imgCashierChoose == null) {
                break missingId;
            }

            id = R.id.tv_cashier_title;
            TextView tvCashierTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCashierTitle == null) {
                break missingId;
            }

            // Runs only after all three lookups have found a view; the cast requires the top view
            // to be a RelativeLayout.
            return new PopCashierDeskBinding((RelativeLayout) rootView, imgCashierChannel,
                    imgCashierChoose, tvCashierTitle);
        }
        String name = rootView.getResources().getResourceName(id);
        // Reports the full resource name rather than the integer id, and no partial binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
