/*
 * Declares the debug fragment layout's container and switch as typed fields, plus static helpers
 * that inflate R.layout.ble_fragment_detail_debug or bind an existing view of it. Each public
 * helper asks PatchProxy.proxy first and returns its result when isSupported is set. Otherwise it
 * forwards to the overload that takes DataBindingUtil.getDefaultComponent(), which ends in
 * inflateInternal or ViewDataBinding.bind with this layout ID.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class BleDebugFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Both fields are assigned once in the constructor from views the subclass has mapped and are
     * annotated non-null.
     */
    @NonNull
    public final LinearLayout debugLayout;

    @NonNull
    public final SwitchCompat debugSwitch;

    public BleDebugFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout debugLayout, SwitchCompat debugSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debugLayout = debugLayout;
        this.debugSwitch = debugSwitch;
    }
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    public static BleDebugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy result is supported, it is returned as is and nothing is inflated here;
        // otherwise the call goes on through the default-component overload.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013242, new Class[]{LayoutInflater.class}, BleDebugFragmentBinding.class);
        if (proxyResult.isSupported) {
            return (BleDebugFragmentBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static BleDebugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5013241, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BleDebugFragmentBinding.class);
        if (proxyResult.isSupported) {
            return (BleDebugFragmentBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static BleDebugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path that the proxy does not handle ends here or in the overload below,
        // both with R.layout.ble_fragment_detail_debug.
        return inflateInternal(inflater, R.layout.ble_fragment_detail_debug, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static BleDebugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.ble_fragment_detail_debug, null, false, component);
    }


    /**
     * Wraps an existing view instead of inflating one; the same proxy check runs first, then the
     * default component is used.
     */
    public static BleDebugFragmentBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013243, new Class[]{View.class}, BleDebugFragmentBinding.class);
        if (proxyResult.isSupported) {
            return (BleDebugFragmentBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static BleDebugFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (BleDebugFragmentBinding) bind(component, view, R.layout.ble_fragment_detail_debug);
    }
}
