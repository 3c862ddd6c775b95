/*
 * Holds typed references to the four child views of the leave-parking error layout: an image,
 * title and description text views, and an exit button. It also offers static helpers that inflate
 * or bind that layout. Each public helper gives PatchProxy.proxy the first chance and returns its
 * result when isSupported is set. Otherwise it calls the overload taking
 * DataBindingUtil.getDefaultComponent(), which uses R.layout.vehicle_component_leave_parking_error
 * with inflateInternal or ViewDataBinding.bind.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class LeaveParkingErrorBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Public final fields give callers direct access to the views; each is set once in the
     * constructor.
     */
    @NonNull
    public final TextView errorDesc;

    @NonNull
    public final TextView errorTitle;

    @NonNull
    public final ImageView errorView;

    @NonNull
    public final VehicleLoadingButton exitButton;

    /**
     * Parameters come in the order desc, title, image, button; the subclass picks views by slot
     * number to match this order, so reordering them here needs the same change in its super call.
     */
    public LeaveParkingErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView errorDesc, TextView errorTitle, ImageView errorView, VehicleLoadingButton exitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorDesc = errorDesc;
        this.errorTitle = errorTitle;
        this.errorView = errorView;
        this.exitButton = exitButton;
    }
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    public static LeaveParkingErrorBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013290, new Class[]{LayoutInflater.class}, LeaveParkingErrorBinding.class);
        if (proxyResult.isSupported) {
            return (LeaveParkingErrorBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static LeaveParkingErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5013289, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LeaveParkingErrorBinding.class);
        if (proxyResult.isSupported) {
            return (LeaveParkingErrorBinding) proxyResult.result;
        }
        // Delegates with the default component; the four-argument overload then calls
        // inflateInternal with R.layout.vehicle_component_leave_parking_error.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static LeaveParkingErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.vehicle_component_leave_parking_error, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static LeaveParkingErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflating with a null parent and attachToRoot false.
        return inflateInternal(inflater, R.layout.vehicle_component_leave_parking_error, null, false, component);
    }


    /**
     * Binds an existing view; when the proxy reports support, its result is cast and returned
     * instead.
     */
    public static LeaveParkingErrorBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013291, new Class[]{View.class}, LeaveParkingErrorBinding.class);
        if (proxyResult.isSupported) {
            return (LeaveParkingErrorBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static LeaveParkingErrorBinding bind(@NonNull View view, @Nullable Object component) {
        return (LeaveParkingErrorBinding) bind(component, view, R.layout.vehicle_component_leave_parking_error);
    }
}
