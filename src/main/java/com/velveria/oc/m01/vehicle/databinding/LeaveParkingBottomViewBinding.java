/*
 * Holds typed references to the two VehicleLoadingButton views of the
 * vehicle_component_leave_parking_vehicle_bottom_view layout, each assigned once in the
 * constructor. Every static inflate and bind entry that takes no component first asks
 * PatchProxy.proxy, passing changeQuickRedirect, and returns the proxy's result when it is marked
 * isSupported. Otherwise it falls through with DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind to obtain the concrete binding.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DataBinding Layout
 * <操作按钮布局>层
 */
public abstract class LeaveParkingBottomViewBinding extends ViewDataBinding {

    /**
     * Shared by the three proxied entry points below; it stays null unless something outside this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    // views
    @NonNull
    public final VehicleLoadingButton vlbButton;
    /**
     * Second button, filled from slot 2 by the concrete subclass, while vlbButton comes from slot
     * 1.
     */
    @NonNull
    public final VehicleLoadingButton vlbFinishButton;

    /**
     * Receives both buttons already resolved; localFieldCount goes to ViewDataBinding, which sizes
     * its observed-field slots from it.
     */
    public LeaveParkingBottomViewBinding(Object bindingComponent, View root, int localFieldCount
        , VehicleLoadingButton vlbButton
        , VehicleLoadingButton vlbFinishButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.vlbButton = vlbButton;
        this.vlbFinishButton = vlbFinishButton;
    }
    @NonNull
    public static LeaveParkingBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result short-circuits the call, and its result is returned as the
        // binding.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013306, new Class[]{LayoutInflater.class}, LeaveParkingBottomViewBinding.class);
        if (proxyResult.isSupported) {
            return (LeaveParkingBottomViewBinding) proxyResult.result;
        }
        // Uses the default component, which is null if DataBindingUtil never had one set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeaveParkingBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels as a Byte of 1 or 0 in the argument array, while boolean.class is
        // listed in the type array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013305, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LeaveParkingBottomViewBinding.class);
        if (proxyResult.isSupported) {
            return (LeaveParkingBottomViewBinding) proxyResult.result;
        }
        // A non-null root with attachToRoot false only lends layout params and does not receive
        // the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LeaveParkingBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout id and casts the binding built for it, which must extend this class
        // for the cast to succeed.
        return (LeaveParkingBottomViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_component_leave_parking_vehicle_bottom_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LeaveParkingBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to passing a null parent and attachToRoot false, so the root view gets no
        // parent layout params.
        return (LeaveParkingBottomViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_component_leave_parking_vehicle_bottom_view, null, false, component);
    }
    public static LeaveParkingBottomViewBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013307, new Class[]{View.class}, LeaveParkingBottomViewBinding.class);
        if (proxyResult.isSupported) {
            return (LeaveParkingBottomViewBinding) proxyResult.result;
        }
        // Binds an existing view tree rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LeaveParkingBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind creates the binding for this layout id over the supplied view.
        return (LeaveParkingBottomViewBinding) ViewDataBinding.bind(component, view, R.layout.vehicle_component_leave_parking_vehicle_bottom_view);
    }
}
