/*
 * Mirrors the error-detail binding for the ble_fragment_detail_feature layout: one
 * VehicleListComponent field, set by the constructor, plus static inflate and bind factories. Each
 * no-component factory offers its call to PatchProxy.proxy with the static changeQuickRedirect and
 * returns the proxied result whenever isSupported is true. Failing that, it forwards to a
 * deprecated overload with DataBindingUtil.getDefaultComponent(). Those overloads reach
 * ViewDataBinding.inflateInternal or bind with R.layout.ble_fragment_detail_feature.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.ble.gui.component.list.VehicleListComponent;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class BleFragmentDetailFeatureBinding extends ViewDataBinding {

    /**
     * Final and assigned only in the constructor, so a subclass must pass the view up through
     * super and cannot set it later.
     */
    @androidx.annotation.NonNull
    public final VehicleListComponent vehicleList;

    /**
     * The _localFieldCount value goes straight to ViewDataBinding as the number of observable
     * fields the binding tracks.
     */
    public BleFragmentDetailFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VehicleListComponent vehicleList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vehicleList = vehicleList;
    }

    @NonNull
    public static BleFragmentDetailFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the proxy's result directly when it reports the call handled. Otherwise this
        // inflates with the component from DataBindingUtil.getDefaultComponent().
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013250, new Class[]{LayoutInflater.class}, BleFragmentDetailFeatureBinding.class);
        if (patchProxyResult.isSupported) {
            return (BleFragmentDetailFeatureBinding) patchProxyResult.result;
        }
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot is boxed as a Byte, 1 for true and 0 for false, in the proxy's argument array,
     * while the class array still lists Boolean.TYPE for that position.
     */
    @NonNull
    public static BleFragmentDetailFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013249, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BleFragmentDetailFeatureBinding.class);
        if (patchProxyResult.isSupported) {
            return (BleFragmentDetailFeatureBinding) patchProxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root with attachToRoot false still lets the root's layout parameters apply
     * without adding the view to it. With attachToRoot true, the view is added to root.
     */
    @NonNull
    @Deprecated
    public static BleFragmentDetailFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BleFragmentDetailFeatureBinding>inflateInternal(inflater, R.layout.ble_fragment_detail_feature, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BleFragmentDetailFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BleFragmentDetailFeatureBinding>inflateInternal(inflater, R.layout.ble_fragment_detail_feature, null, false, component);
    }

    public static BleFragmentDetailFeatureBinding bind(@NonNull View view) {
        // Returns the proxy's result when handled, otherwise binds with the component from
        // DataBindingUtil.getDefaultComponent().
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013251, new Class[]{View.class}, BleFragmentDetailFeatureBinding.class);
        if (patchProxyResult.isSupported) {
            return (BleFragmentDetailFeatureBinding) patchProxyResult.result;
        }
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BleFragmentDetailFeatureBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding by layout id means the cast expects the ViewDataBinding made for
        // ble_fragment_detail_feature, and a view from another layout does not yield this type.
        return (BleFragmentDetailFeatureBinding) bind(component, view, R.layout.ble_fragment_detail_feature);
    }
    /**
     * One static redirect for the whole class, handed to each PatchProxy.proxy call as its third
     * argument.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
