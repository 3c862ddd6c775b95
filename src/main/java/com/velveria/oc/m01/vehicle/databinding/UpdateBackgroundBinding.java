/*
 * Holds typed references to the ble_fragment_detail_update_bg layout's root ConstraintLayout and
 * its three TextViews, all set once in the constructor. Each static inflate and bind call that
 * takes no component is first offered to PatchProxy.proxy along with changeQuickRedirect, and an
 * isSupported result is returned unchanged. Otherwise control passes, with
 * DataBindingUtil.getDefaultComponent(), to a deprecated overload that gives the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind to build the concrete binding.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DataBinding Layout
 */
public abstract class UpdateBackgroundBinding extends ViewDataBinding {

    /**
     * Static hook for the proxied entry points below; it is null until something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Unlike the other binding types here, the root container is a public field of this base type.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    /**
     * buttonText is a TextView, so its clicks come from click listeners on that view.
     */
    @NonNull
    public final TextView buttonText;

    /**
     * Takes the root and the three texts already resolved, in that order; localFieldCount lets
     * ViewDataBinding size its observed-field slots.
     */
    public UpdateBackgroundBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , TextView titleText
        , TextView messageText
        , TextView buttonText
    ) {
        // The superclass is initialised first, and then each final field is assigned once.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonText = buttonText;
    }
    @NonNull
    public static UpdateBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is cast and returned without inflating anything.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013258, new Class[]{LayoutInflater.class}, UpdateBackgroundBinding.class);
        if (proxyResult.isSupported) {
            return (UpdateBackgroundBinding) proxyResult.result;
        }
        // The default component is null unless one was set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UpdateBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0, and boolean.class keeps the type array
        // aligned with the argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013257, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, UpdateBackgroundBinding.class);
        if (proxyResult.isSupported) {
            return (UpdateBackgroundBinding) proxyResult.result;
        }
        // With a non-null root and attachToRoot false, root only shapes the layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UpdateBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and casts the binding made for this layout id.
        return (UpdateBackgroundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_fragment_detail_update_bg, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static UpdateBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as passing a null parent with attachToRoot false.
        return (UpdateBackgroundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_fragment_detail_update_bg, null, false, component);
    }
    public static UpdateBackgroundBinding bind(@NonNull View view) {
        // Proxied first, like the inflate entries.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013259, new Class[]{View.class}, UpdateBackgroundBinding.class);
        if (proxyResult.isSupported) {
            return (UpdateBackgroundBinding) proxyResult.result;
        }
        // Binds an existing view tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UpdateBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind builds the binding for this layout id on the given view.
        return (UpdateBackgroundBinding) ViewDataBinding.bind(component, view, R.layout.ble_fragment_detail_update_bg);
    }
}
