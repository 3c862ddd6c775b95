/*
 * Abstract binding for the vehicle_item_home_card_service layout that exposes an icon and a redDot
 * image view and holds one bindable ServiceConfig. Callers reach it through static inflate and
 * bind methods. These try PatchProxy.proxy first and return its result when supported; otherwise
 * they pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The getter reads the protected field
 * directly, while writes go through the abstract setter, so the subclass can register the object
 * for change tracking and schedule a rebind.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.bean.ServiceConfig;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class HomeCardServiceBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView redDot;

    /**
     * Protected so that the subclass setter can assign it. It stays null until a config is set,
     * and the getter returns null until then.
     */
    @Bindable
    protected ServiceConfig serviceConfig;

    /**
     * The icon comes before redDot here, and the subclass maps them from slots 1 and 3, so this
     * order must be kept.
     */
    public HomeCardServiceBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2) {
        super(obj, view, i);
        this.icon = imageView;
        this.redDot = imageView2;
    }

    @NonNull
    public static HomeCardServiceBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{inflater},
                null,
                changeQuickRedirect, true, 5013322, new Class[]{LayoutInflater.class}, HomeCardServiceBinding.class);
        if (ret.isSupported) {
            return (HomeCardServiceBinding) ret.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static HomeCardServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean travels as a Byte of 1 or 0 inside the argument array.
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)},
                null,
                changeQuickRedirect, true, 5013321, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HomeCardServiceBinding.class);
        if (ret.isSupported) {
            return (HomeCardServiceBinding) ret.result;
        } else {
            return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static HomeCardServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (HomeCardServiceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.vehicle_item_home_card_service, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static HomeCardServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (HomeCardServiceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.vehicle_item_home_card_service, null, false, obj);
    }

    public static HomeCardServiceBinding bind(@NonNull View view) {
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{view},
                null,
                changeQuickRedirect, true, 5013323, new Class[]{View.class}, HomeCardServiceBinding.class);
        if (ret.isSupported) {
            return (HomeCardServiceBinding) ret.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    public static HomeCardServiceBinding bind(@NonNull View view, @Nullable Object obj) {
        return (HomeCardServiceBinding) ViewDataBinding.bind(obj, view, R.layout.vehicle_item_home_card_service);
    }

    @Nullable
    public ServiceConfig getServiceConfig() {
        return this.serviceConfig;
    }

    /**
     * Abstract here; the subclass in this package stores the value, registers it in observable
     * slot 0 and requests a rebind.
     */
    public abstract void setServiceConfig(@Nullable ServiceConfig serviceConfig);
}
