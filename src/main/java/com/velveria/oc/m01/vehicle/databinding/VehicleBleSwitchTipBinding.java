/*
 * Holds the views of R.layout.vehicle_ble_switch_tip, three text views and their ConstraintLayout
 * root, and offers static inflate and bind factories for that layout. Each factory without a
 * component routes through PatchProxy.proxy and returns its value when supported. Otherwise it
 * calls a deprecated overload with DataBindingUtil.getDefaultComponent(). Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and cast the binding
 * to this type.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class VehicleBleSwitchTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCloseTip;
    /**
     * Public and final, so BleCloseTipBinding reaches the root through this field, for example to
     * clear its tag after construction.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Subclasses pass title, content, close tip and root in this order; BleCloseTipBinding
     * supplies them from bindings slots 1, 2, 3 and 0.
     */
    public VehicleBleSwitchTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle, TextView tvContent, TextView tvCloseTip, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvCloseTip = tvCloseTip;
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static VehicleBleSwitchTipBinding inflate(@NonNull LayoutInflater inflater)      {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013282, new Class[]{LayoutInflater.class}, VehicleBleSwitchTipBinding.class);
        if(result.isSupported) {
            return (VehicleBleSwitchTipBinding) result.result;
        }
        // Falls to the two-argument deprecated overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VehicleBleSwitchTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)      {
        // attachToRoot enters the argument array as a Byte, 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013281, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VehicleBleSwitchTipBinding.class);
        if(result.isSupported) {
            return (VehicleBleSwitchTipBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleBleSwitchTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)      {
        // root, when non-null, supplies layout parameters; with attachToRoot true the new tree is
        // also added to it.
        return (VehicleBleSwitchTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_ble_switch_tip, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static VehicleBleSwitchTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent)      {
        return (VehicleBleSwitchTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_ble_switch_tip, null, false, bindingComponent);
    }
    public static VehicleBleSwitchTipBinding bind(@NonNull View view)      {
        // For an existing view tree; a supported proxy result is returned instead of a new
        // binding.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013283, new Class[]{View.class}, VehicleBleSwitchTipBinding.class);
        if(result.isSupported) {
            return (VehicleBleSwitchTipBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VehicleBleSwitchTipBinding bind(@NonNull View view, @Nullable Object bindingComponent)      {
        // Builds the binding for the view using this layout's id rather than inflating.
        return (VehicleBleSwitchTipBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.vehicle_ble_switch_tip);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}
