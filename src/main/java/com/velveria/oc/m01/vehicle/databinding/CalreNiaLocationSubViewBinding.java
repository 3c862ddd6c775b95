/*
 * Abstract binding for the ble_layout_upgrade_location_sub_view layout. It exposes two image views
 * and two text views as final, non-null fields that a subclass constructor sets once. The
 * single-argument inflate, the three-argument inflate and the single-argument bind each ask
 * PatchProxy.proxy first and return its result when supported. Otherwise they append
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the
 * returned binding.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class CalreNiaLocationSubViewBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    /**
     * Both images come before both texts in the parameter list. The subclass must therefore pass
     * first image, second image, first text, second text in that order, and swapping two arguments
     * of the same type would still compile.
     */
    public CalreNiaLocationSubViewBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @NonNull
    public static CalreNiaLocationSubViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported patch proxy result is returned as is. Otherwise the component from
        // DataBindingUtil.getDefaultComponent() is used.
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{inflater},
                null,
                changeQuickRedirect, true, 5013270,
                new Class[]{LayoutInflater.class},
                CalreNiaLocationSubViewBinding.class);
        if (ret.isSupported) {
            return (CalreNiaLocationSubViewBinding) ret.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static CalreNiaLocationSubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is carried as a Byte of 1 or 0 in the argument array, while the Class array
        // lists boolean.class for that position.
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null,
                changeQuickRedirect, true, 5013269,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                CalreNiaLocationSubViewBinding.class);
        if (ret.isSupported) {
            return (CalreNiaLocationSubViewBinding) ret.result;
        } else {
            // Passing a non-null root with attachToRoot false still lets the parent's layout
            // parameters apply without adding the view to it.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static CalreNiaLocationSubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CalreNiaLocationSubViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_layout_upgrade_location_sub_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CalreNiaLocationSubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and with attachToRoot false, so the returned root view is not
        // attached anywhere.
        return (CalreNiaLocationSubViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_layout_upgrade_location_sub_view, null, false, component);
    }

    public static CalreNiaLocationSubViewBinding bind(@NonNull View view) {
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{view},
                null,
                changeQuickRedirect, true, 5013271,
                new Class[]{View.class},
                CalreNiaLocationSubViewBinding.class);
        if (ret.isSupported) {
            return (CalreNiaLocationSubViewBinding) ret.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    public static CalreNiaLocationSubViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one.
        return (CalreNiaLocationSubViewBinding) ViewDataBinding.bind(component, view, R.layout.ble_layout_upgrade_location_sub_view);
    }
}
