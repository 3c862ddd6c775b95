/*
 * Exposes typed handles for four views of the vehicle_activity_leave_parking layout (a
 * LeaveParkingErrorView, an AmToolBar, a FrameLayout and a FragmentContainerView), together with
 * static factories that inflate the layout or bind an existing view. Every non-deprecated factory
 * consults PatchProxy.proxy before doing anything else and returns the proxy's result when it
 * reports isSupported. Otherwise the call gains the default binding component and ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.vehicle_activity_leave_parking. The resulting subclass hands the found views to the
 * constructor.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.LeaveParkingErrorView;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class VehicleActivityLeaveParkingBinding extends ViewDataBinding {
    /**
     * Shared redirect argument for the PatchProxy.proxy calls in the inflate and bind factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final LeaveParkingErrorView errorView;

    @NonNull
    public final AmToolBar toolBar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * The layout's root view is not among these fields; the subclass keeps it in a field of its
     * own.
     */
    public VehicleActivityLeaveParkingBinding(Object _bindingComponent, View _root, int _localFieldCount, LeaveParkingErrorView errorView, AmToolBar toolBar, FrameLayout container, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.toolBar = toolBar;
        this.container = container;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static VehicleActivityLeaveParkingBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013274, new Class[]{LayoutInflater.class}, VehicleActivityLeaveParkingBinding.class);
        if (patchProxyResult.isSupported) {
            return (VehicleActivityLeaveParkingBinding) patchProxyResult.result;
        }
        // Skips the three-argument form, so the result has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VehicleActivityLeaveParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The argument and type arrays line up by position: inflater, root and the attach flag
        // boxed as a Byte, matching LayoutInflater, ViewGroup and Boolean.TYPE.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013273, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, VehicleActivityLeaveParkingBinding.class);
        if (patchProxyResult.isSupported) {
            return (VehicleActivityLeaveParkingBinding) patchProxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VehicleActivityLeaveParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // These deprecated overloads are not proxied, so they always inflate through
        // inflateInternal.
        return (VehicleActivityLeaveParkingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_activity_leave_parking, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VehicleActivityLeaveParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (VehicleActivityLeaveParkingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_activity_leave_parking, null, false, component);
    }

    public static VehicleActivityLeaveParkingBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013275, new Class[]{View.class}, VehicleActivityLeaveParkingBinding.class);
        if (patchProxyResult.isSupported) {
            return (VehicleActivityLeaveParkingBinding) patchProxyResult.result;
        }
        // Tries the proxy first, then falls back to the deprecated bind with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VehicleActivityLeaveParkingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the layout id tells ViewDataBinding which binding
        // class to build for it.
        return (VehicleActivityLeaveParkingBinding) ViewDataBinding.bind(component, view, R.layout.vehicle_activity_leave_parking);
    }
}
