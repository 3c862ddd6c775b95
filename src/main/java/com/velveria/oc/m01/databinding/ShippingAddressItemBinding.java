/*
 * Binds the shipping-address row from item_list_shipping_address, whose root is an
 * RCRelativeLayout, exposing the default, edit and selected icons and the name, phone and address
 * text. inflate and inflateWithParent build the view tree and finish in bind. bind checks six
 * child IDs in order and throws NullPointerException on the first missing one. Each static method
 * returns a supported PatchProxy.proxy result instead of running its body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShippingAddressItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RCRelativeLayout root;
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView defaultIcon;
    /**
     * Typed as IconFontImageView, unlike the two ImageView icons.
     */
    @NonNull
    public final IconFontImageView editIcon;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;
    @NonNull
    public final ImageView selectedIcon;

    private ShippingAddressItemBinding(@NonNull RCRelativeLayout rootView, @NonNull ImageView ivDefault,
                                       @NonNull IconFontImageView ivEdit, @NonNull ImageView ivSelected,
                                       @NonNull TextView tvAddress, @NonNull TextView tvName,
                                       @NonNull TextView tvPhone) {
        this.root = rootView;
        this.defaultIcon = ivDefault;
        this.editIcon = ivEdit;
        this.selectedIcon = ivSelected;
        this.address = tvAddress;
        this.name = tvName;
        this.phone = tvPhone;
    }

    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShippingAddressItemBinding bind(@NonNull View rootView) {
        // A supported proxy result is cast and returned, and none of the six lookups run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005174, new Class[]{View.class}, ShippingAddressItemBinding.class);
        if (proxy.isSupported) {
            return (ShippingAddressItemBinding) proxy.result;
        }
        int id;
        // The order is iv_default, iv_edit, iv_selected, tv_address, tv_name, tv_phone. Each step
        // sets id before searching, so the break leaves it on the missing view.
        missingId: {
            id = R.id.iv_default;
            ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivDefault != null) {
                id = R.id.iv_edit;
                IconFontImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
                if (ivEdit != null) {
                    id = R.id.iv_selected;
                    ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
                    if (ivSelected != null) {
                        id = R.id.tv_address;
                        TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
                        if (tvAddress != null) {
                            id = R.id.tv_name;
                            TextView tvName = ViewBindings.findChildViewById(rootView, id);
                            if (tvName != null) {
                                id = R.id.tv_phone;
                                TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
                                if (tvPhone != null) {
                                    // Reached only when all six lookups succeed; the root is cast
                                    // to RCRelativeLayout, which throws ClassCastException for any
                                    // other root type.
                                    return new ShippingAddressItemBinding((RCRelativeLayout) rootView, ivDefault,
                                            ivEdit, ivSelected, tvAddress, tvName, tvPhone);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if the three icons and tv_address are found but tv_name is not, id is
        // R.id.tv_name and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShippingAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005172, new Class[]{LayoutInflater.class}, ShippingAddressItemBinding.class);
        if (proxy.isSupported) {
            return (ShippingAddressItemBinding) proxy.result;
        }
        // Passes a null parent and false, so the row is returned detached with no container layout
        // params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ShippingAddressItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels as a Byte of 1 or 0 in the argument array, paired with
        // Boolean.TYPE in the type array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005173, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ShippingAddressItemBinding.class);
        if (proxy.isSupported) {
            return (ShippingAddressItemBinding) proxy.result;
        }
        // attachToRoot is false regardless of the flag, and parent only helps build layout params.
        // The addView below requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_shipping_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        
        // bind runs on the root whether or not it was attached, so a missing child still throws
        // after addView has already added the row.
        return bind(root);
    }
}
