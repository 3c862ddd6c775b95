/*
 * Holds typed references to eleven views of the vehicle_component_leave_parking_vehicle_top_view
 * layout: three ConstraintLayouts, two ImageViews, a LinearLayout, a LottieAnimationView and four
 * TextViews. All of them are passed in once through the constructor. Each static inflate or bind
 * entry without a component first consults PatchProxy.proxy with changeQuickRedirect and returns
 * the proxy's result when it reports isSupported. Otherwise it calls the matching deprecated
 * overload with DataBindingUtil.getDefaultComponent(). That overload passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which construct the concrete binding.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DataBinding Layout
 * <车辆状态显示布局>层
 */
public abstract class LeaveParkingTopViewBinding extends ViewDataBinding {

    /**
     * Handed to each PatchProxy.proxy call in this class; it is null until assigned from
     * elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    // views
    @NonNull
    public final ConstraintLayout garageLayout;
    /**
     * The connecting group; garageLayout and vehicleLayout above and below are the other two
     * ConstraintLayout groups.
     */
    @NonNull
    public final ConstraintLayout connectingLayout;
    @NonNull
    public final ConstraintLayout vehicleLayout;
    @NonNull
    public final ImageView garageIcon;
    @NonNull
    public final ImageView connectingIcon;
    @NonNull
    public final LinearLayout infoLayout;
    /**
     * Lottie view, so the caller drives playback through the LottieAnimationView API rather than a
     * drawable.
     */
    @NonNull
    public final LottieAnimationView vehicleAnimation;
    @NonNull
    public final TextView garageText;
    @NonNull
    public final TextView connectingText;
    /**
     * vehicleText and vehicleSubText are separate views, so each line is set independently.
     */
    @NonNull
    public final TextView vehicleText;
    @NonNull
    public final TextView vehicleSubText;

    /**
     * The parameter order must match the order in which a concrete subclass passes its resolved
     * views, because each argument is stored in the field with the same position. localFieldCount
     * goes to ViewDataBinding to size its observed-field slots.
     */
    public LeaveParkingTopViewBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout garageLayout
        , ConstraintLayout connectingLayout
        , ConstraintLayout vehicleLayout
        , ImageView garageIcon
        , ImageView connectingIcon
        , LinearLayout infoLayout
        , LottieAnimationView vehicleAnimation
        , TextView garageText
        , TextView connectingText
        , TextView vehicleText
        , TextView vehicleSubText
    ) {
        // The super call must come first; the final fields are then assigned exactly once.
        super(bindingComponent, root, localFieldCount);
        this.garageLayout = garageLayout;
        this.connectingLayout = connectingLayout;
        this.vehicleLayout = vehicleLayout;
        this.garageIcon = garageIcon;
        this.connectingIcon = connectingIcon;
        this.infoLayout = infoLayout;
        this.vehicleAnimation = vehicleAnimation;
        this.garageText = garageText;
        this.connectingText = connectingText;
        this.vehicleText = vehicleText;
        this.vehicleSubText = vehicleSubText;
    }
    @NonNull
    public static LeaveParkingTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy returns a supported result, that object is cast and returned and nothing
        // is inflated.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013310, new Class[]{LayoutInflater.class}, LeaveParkingTopViewBinding.class);
        if (proxyResult.isSupported) {
            return (LeaveParkingTopViewBinding) proxyResult.result;
        }
        // The default component may be null if none was ever registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeaveParkingTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Packs attachToRoot as a Byte of 1 or 0 in the argument array, with boolean.class in the
        // parallel type array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013309, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LeaveParkingTopViewBinding.class);
        if (proxyResult.isSupported) {
            return (LeaveParkingTopViewBinding) proxyResult.result;
        }
        // With attachToRoot false, a non-null root only contributes layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LeaveParkingTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding; the cast requires that
        // binding to extend this class.
        return (LeaveParkingTopViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_component_leave_parking_vehicle_top_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LeaveParkingTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Matches the four-argument form with a null parent and attachToRoot false.
        return (LeaveParkingTopViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_component_leave_parking_vehicle_top_view, null, false, component);
    }
    public static LeaveParkingTopViewBinding bind(@NonNull View view) {
        // Proxied like the inflate entries; a supported result replaces the bind.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013311, new Class[]{View.class}, LeaveParkingTopViewBinding.class);
        if (proxyResult.isSupported) {
            return (LeaveParkingTopViewBinding) proxyResult.result;
        }
        // Falls through to bind an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LeaveParkingTopViewBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind attaches the binding for this layout id to the given view.
        return (LeaveParkingTopViewBinding) ViewDataBinding.bind(component, view, R.layout.vehicle_component_leave_parking_vehicle_top_view);
    }
}
