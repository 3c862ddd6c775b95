/*
 * Holds the left and right ImageViews and a Lottie LottieAnimationView from the
 * vehicle_component_leave_parking_vehicle layout, and builds bindings for that layout through
 * static factories. The constructor takes loadingAnimation before the two images, so a subclass
 * must pass its views in that order. Public factories without a component argument call
 * PatchProxy.proxy with the shared changeQuickRedirect and return the proxied result when
 * isSupported is true. Otherwise they forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.vehicle_component_leave_parking_vehicle.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class LeaveParkingVehicleBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageLeft;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageRight;
    /**
     * Declared after the two images but received first by the constructor, so field order and
     * parameter order differ.
     */
    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

    /**
     * Arguments are matched by position: loadingAnimation, then imageLeft, then imageRight.
     * Passing the two ImageViews in swapped order would still compile and would silently mix up
     * left and right.
     */
    public LeaveParkingVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , android.widget.ImageView imageLeft
        , android.widget.ImageView imageRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
    }

    @NonNull
    public static LeaveParkingVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the proxy's result when it reports the call handled. Otherwise this inflates
        // with the component from DataBindingUtil.getDefaultComponent().
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013302, new Class[]{LayoutInflater.class}, LeaveParkingVehicleBinding.class);
        if (patchProxyResult.isSupported) {
            return (LeaveParkingVehicleBinding) patchProxyResult.result;
        }
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The proxy receives attachToRoot as a Byte, 1 or 0, next to inflater and root. An unhandled
     * call forwards all three plus the default component.
     */
    @NonNull
    public static LeaveParkingVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013301, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LeaveParkingVehicleBinding.class);
        if (patchProxyResult.isSupported) {
            return (LeaveParkingVehicleBinding) patchProxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LeaveParkingVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. The layout id fixes which
        // layout is inflated.
        return ViewDataBinding.<LeaveParkingVehicleBinding>inflateInternal(inflater, R.layout.vehicle_component_leave_parking_vehicle, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LeaveParkingVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Neither a parent nor attachment is requested, so the resulting view has no parent.
        return ViewDataBinding.<LeaveParkingVehicleBinding>inflateInternal(inflater, R.layout.vehicle_component_leave_parking_vehicle, null, false, component);
    }

    public static LeaveParkingVehicleBinding bind(@NonNull View view) {
        // A handled proxy call returns its result, otherwise this binds with the component from
        // DataBindingUtil.getDefaultComponent().
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013303, new Class[]{View.class}, LeaveParkingVehicleBinding.class);
        if (patchProxyResult.isSupported) {
            return (LeaveParkingVehicleBinding) patchProxyResult.result;
        }
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeaveParkingVehicleBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed to ViewDataBinding.bind selects the binding for this layout, and
        // the cast yields the typed result.
        return (LeaveParkingVehicleBinding) bind(component, view, R.layout.vehicle_component_leave_parking_vehicle);
    }
    /**
     * Java leaves it null until assigned, and each PatchProxy.proxy call in this class reads its
     * current value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
