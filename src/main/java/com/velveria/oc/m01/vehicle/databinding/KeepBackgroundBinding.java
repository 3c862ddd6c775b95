/*
 * Holds typed references to the views of the ble_fragment_detail_keep_background layout: a
 * VehicleListComponent, a LinearLayout and a TextView, each set once through the constructor. The
 * static inflate and bind methods first offer the call to PatchProxy.proxy together with
 * changeQuickRedirect, and a result marked isSupported is returned in place of the normal path.
 * Otherwise the overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads. Those pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete binding.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.ble.gui.component.list.VehicleListComponent;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DataBinding Layout
 * <后台保留>层
 */
public abstract class KeepBackgroundBinding extends ViewDataBinding {

    /**
     * Static hook passed to each PatchProxy.proxy call in this class; as a static reference field
     * it holds null until something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    // views
    @NonNull
    public final VehicleListComponent keepBackgroundList;
    /**
     * Root container of the layout, filled from slot 0 of the mapped views by the concrete
     * subclass.
     */
    @NonNull
    public final LinearLayout keepBackgroundLayout;
    @NonNull
    public final TextView keepBackgroundText;

    /**
     * The concrete subclass calls this with views it has already looked up. ViewDataBinding uses
     * localFieldCount to size the observable-field slots it tracks.
     */
    public KeepBackgroundBinding(Object bindingComponent, View root, int localFieldCount
        , VehicleListComponent keepBackgroundList
        , LinearLayout keepBackgroundLayout
        , TextView keepBackgroundText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.keepBackgroundList = keepBackgroundList;
        this.keepBackgroundLayout = keepBackgroundLayout;
        this.keepBackgroundText = keepBackgroundText;
    }
    @NonNull
    public static KeepBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy result reports isSupported, its result is cast and returned and no layout
        // is inflated.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013254, new Class[]{LayoutInflater.class}, KeepBackgroundBinding.class);
        if (proxyResult.isSupported) {
            return (KeepBackgroundBinding) proxyResult.result;
        }
        // Falls through with the default component, which is null when none was registered with
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KeepBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean goes into the argument array as a Byte of 1 or 0, while the type array still
        // lists boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013253, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, KeepBackgroundBinding.class);
        if (proxyResult.isSupported) {
            return (KeepBackgroundBinding) proxyResult.result;
        }
        // With a non-null root and attachToRoot false, root only supplies layout params and the
        // new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static KeepBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding built for this layout id extends this class.
        return (KeepBackgroundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_fragment_detail_keep_background, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static KeepBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with no parent and attachToRoot false, so the
        // inflated root gets no parent layout params.
        return (KeepBackgroundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_fragment_detail_keep_background, null, false, component);
    }
    public static KeepBackgroundBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013255, new Class[]{View.class}, KeepBackgroundBinding.class);
        if (proxyResult.isSupported) {
            return (KeepBackgroundBinding) proxyResult.result;
        }
        // Wraps an existing, already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static KeepBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind builds the binding for this layout id over the given view.
        return (KeepBackgroundBinding) ViewDataBinding.bind(component, view, R.layout.ble_fragment_detail_keep_background);
    }
}
