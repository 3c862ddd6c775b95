/*
 * Declares typed handles for seven views of the vehicle_activity_leave_parking_guide layout, among
 * them an AmToolBar, two VehicleLoadingButton instances, a LottieAnimationView and two TextViews,
 * and the static factories that yield a binding. The public inflate overloads and bind(View) route
 * through PatchProxy.proxy first and, if its result reports isSupported, return that result cast
 * to this type. Otherwise they supply DataBindingUtil.getDefaultComponent() to deprecated
 * overloads that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the guide
 * layout id. The subclass built there fills the final fields in its constructor.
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
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class VehicleActivityLeaveParkingGuideBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final AmToolBar toolBar;

    @NonNull
    public final VehicleLoadingButton primaryButton;

    @NonNull
    public final VehicleLoadingButton secondaryButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LottieAnimationView lottieLock;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    /**
     * Both buttons share one type, as do both TextViews, so the compiler cannot catch a subclass
     * passing them in swapped order.
     */
    public VehicleActivityLeaveParkingGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, AmToolBar toolBar, VehicleLoadingButton primaryButton, VehicleLoadingButton secondaryButton, ImageView icon, LottieAnimationView lottieLock, TextView titleText, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.lottieLock = lottieLock;
        this.titleText = titleText;
        this.descText = descText;
    }

    @NonNull
    public static VehicleActivityLeaveParkingGuideBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013278, new Class[]{LayoutInflater.class}, VehicleActivityLeaveParkingGuideBinding.class);
        if (patchProxyResult.isSupported) {
            return (VehicleActivityLeaveParkingGuideBinding) patchProxyResult.result;
        }
        // Delegates to the two-argument deprecated form, so the inflated layout has no parent and
        // is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VehicleActivityLeaveParkingGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The Byte holds 1 when attachToRoot is true and 0 otherwise.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013277, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, VehicleActivityLeaveParkingGuideBinding.class);
        if (patchProxyResult.isSupported) {
            return (VehicleActivityLeaveParkingGuideBinding) patchProxyResult.result;
        }
        // Reached only when the proxy did not handle the call; root and attachToRoot pass through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VehicleActivityLeaveParkingGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding from the layout id, so this id and the cast must
        // describe the same layout.
        return (VehicleActivityLeaveParkingGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_activity_leave_parking_guide, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VehicleActivityLeaveParkingGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (VehicleActivityLeaveParkingGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_activity_leave_parking_guide, null, false, component);
    }

    public static VehicleActivityLeaveParkingGuideBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013279, new Class[]{View.class}, VehicleActivityLeaveParkingGuideBinding.class);
        if (patchProxyResult.isSupported) {
            return (VehicleActivityLeaveParkingGuideBinding) patchProxyResult.result;
        }
        // Reached only when the proxy declines; supplies the default component to the deprecated
        // bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VehicleActivityLeaveParkingGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in is expected to be the root of an inflated
        // vehicle_activity_leave_parking_guide layout.
        return (VehicleActivityLeaveParkingGuideBinding) ViewDataBinding.bind(component, view, R.layout.vehicle_activity_leave_parking_guide);
    }
}
