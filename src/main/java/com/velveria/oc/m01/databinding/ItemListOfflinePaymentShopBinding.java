/*
 * Turns an inflated item_list_offline_payment_shop layout, whose root is a ConstraintLayout, into
 * typed references: two images, an RCRelativeLayout image container and five text views. bind
 * checks eight child ids in a fixed order and casts the root only when it builds the result. The
 * first missing id ends the chain with a NullPointerException naming it. Unless PatchProxy returns
 * a supported result, inflate(LayoutInflater) passes a null parent with no attachment to the
 * three-argument overload. That overload inflates the layout, attaches the view by hand if asked,
 * and returns through bind.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListOfflinePaymentShopBinding implements ViewBinding {
    /**
     * Static hook given to every PatchProxy.proxy call here; a result whose isSupported is set is
     * returned in place of the normal lookup or inflation.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView ivNavigate;

    @NonNull
    public final ImageView ivShop;

    /**
     * Container around the shop image, typed as RCRelativeLayout by the cast in bind.
     */
    @NonNull
    public final RCRelativeLayout rlShopImage;

    /**
     * Unlike the child fields, root is not looked up by id; bind gets it by casting the view it
     * was given.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvName;

    /**
     * tv_phone and tv_phone_num are separate ids, and bind requires both.
     */
    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneNum;

    @NonNull
    public final TextView tvTime;

    private ItemListOfflinePaymentShopBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNavigate, @NonNull ImageView ivShop,
            @NonNull RCRelativeLayout rlShopImage, @NonNull TextView tvAddress,
            @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvPhoneNum,
            @NonNull TextView tvTime) {
        this.root = rootView;
        this.ivNavigate = ivNavigate;
        this.ivShop = ivShop;
        this.rlShopImage = rlShopImage;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvPhoneNum = tvPhoneNum;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemListOfflinePaymentShopBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005132, new Class[]{View.class}, ItemListOfflinePaymentShopBinding.class);
        if (result.isSupported) {
            return (ItemListOfflinePaymentShopBinding) result.result;
        }
        // Each lookup sets id first, so after a failure id names the child that was missing and
        // not the last one found.
        int id = R.id.iv_navigate;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.iv_shop;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.rl_shop_image;
                RCRelativeLayout shopImageLayout = (RCRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (shopImageLayout != null) {
                    id = R.id.tv_address;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.tv_name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            id = R.id.tv_phone;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView3 != null) {
                                id = R.id.tv_phone_num;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView4 != null) {
                                    id = R.id.tv_time;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView5 != null) {
                                        // The root is cast here, after all eight children are
                                        // found, so a root of another type throws
                                        // ClassCastException only when every child exists.
                                        return new ItemListOfflinePaymentShopBinding((ConstraintLayout) rootView, 
                                        imageView,
                                        imageView2,
                                        shopImageLayout,
                                        textView,
                                        textView2,
                                        textView3,
                                        textView4,
                                        textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_navigate, iv_shop, rl_shop_image, tv_address and tv_name are found but
        // tv_phone is not, id equals R.id.tv_phone and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemListOfflinePaymentShopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5005130, new Class[]{LayoutInflater.class}, ItemListOfflinePaymentShopBinding.class);
        if (result.isSupported) {
            return (ItemListOfflinePaymentShopBinding) result.result;
        }
        // A null parent with attachToParent false gives an unattached view with no parent-derived
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemListOfflinePaymentShopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The flag is packed as a Byte, 1 for true and 0 for false, for the proxy argument array.
        Object[] args = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        PatchProxyResult result = PatchProxy.proxy(args, (Object) null, changeQuickRedirect, true, 5005131, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemListOfflinePaymentShopBinding.class);
        if (result.isSupported) {
            return (ItemListOfflinePaymentShopBinding) result.result;
        }
        // Inflating against the parent with attachToRoot false gets the parent's layout params
        // without attaching; attachment happens only through addView below.
        View inflate = layoutInflater.inflate(R.layout.item_list_offline_payment_shop, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true; otherwise this call
            // throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
