/*
 * Holds typed references to the car image, selection image, item layout and two text views of the
 * order popup item layout. inflate calls inflateWithParent with no parent; that method inflates
 * the layout, optionally attaches it, and passes the root to bind. bind looks up the five children
 * in a fixed order and either builds the binding or throws naming the first absent ID. Every
 * static entry point returns PatchProxy's result instead when the proxy reports support.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class OrderPopItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView carImage;

    @NonNull
    public final TextView carInfo;

    @NonNull
    public final TextView carName;

    @NonNull
    public final RelativeLayout itemOrderLayout;

    @NonNull
    public final ImageView selectImage;

    /**
     * Argument order differs from field order. carImage and selectImage are both ImageView, and
     * carInfo and carName are both TextView, so swapping them in bind would still compile but wire
     * the wrong views.
     */
    private OrderPopItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView carImage,
            @NonNull ImageView selectImage, @NonNull RelativeLayout itemOrderLayout, @NonNull TextView carInfo,
            @NonNull TextView carName) {
        this.root = rootView;
        this.carImage = carImage;
        this.selectImage = selectImage;
        this.itemOrderLayout = itemOrderLayout;
        this.carInfo = carInfo;
        this.carName = carName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static OrderPopItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005244, new Class[]{LayoutInflater.class}, OrderPopItemBinding.class);
        if (proxy.isSupported) {
            return (OrderPopItemBinding) proxy.result;
        }
        // Equivalent to inflating with no parent and no attachment, so the returned root is
        // detached and gets no parent layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static OrderPopItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005245, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, OrderPopItemBinding.class);
        if (proxy.isSupported) {
            return (OrderPopItemBinding) proxy.result;
        }
        // attachToRoot false returns the inflated root itself, which bind needs; attaching happens
        // in the next step only when asked.
        View root = inflater.inflate(R.layout.item_order_pop, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException after
        // inflation has already run.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderPopItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005246, new Class[]{View.class}, OrderPopItemBinding.class);
        if (proxy.isSupported) {
            return (OrderPopItemBinding) proxy.result;
        }
        // Lookups run in the order iv_car, iv_select, rl_item_order, tv_car_info, tv_car_name, and
        // id is overwritten before each one. A failure at tv_car_info therefore leaves id at that
        // value, and the exception names it.
        int id = R.id.iv_car;
        ImageView carImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (carImage != null) {
            id = R.id.iv_select;
            ImageView selectImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectImage != null) {
                id = R.id.rl_item_order;
                RelativeLayout itemOrderLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (itemOrderLayout != null) {
                    id = R.id.tv_car_info;
                    TextView carInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (carInfo != null) {
                        id = R.id.tv_car_name;
                        TextView carName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (carName != null) {
                            // The root is cast here rather than up front, so a root of another
                            // type fails only after all five children were found, and with a
                            // ClassCastException rather than the missing-view error.
                            return new OrderPopItemBinding((LinearLayout) rootView, carImage, selectImage, itemOrderLayout, carInfo, carName);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of that ID goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
