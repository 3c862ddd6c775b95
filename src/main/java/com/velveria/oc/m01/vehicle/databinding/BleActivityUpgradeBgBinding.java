/*
 * Holds the four views of R.layout.ble_activity_upgrade_bg as final fields: a tool bar, a linear
 * container, a tip text and a loading button. Static factories create the binding by inflating
 * that layout or by binding a view already inflated from it. Each factory without a component
 * argument first hands its arguments to PatchProxy.proxy and returns the proxy's result when it is
 * marked supported. Otherwise it falls through to a deprecated overload that calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and casts what comes
 * back to this type.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class BleActivityUpgradeBgBinding extends ViewDataBinding {

    @NonNull
    public final AmToolBar toolBar;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final VehicleLoadingButton upgradeButton;

    /**
     * CalreNiaContainerBinding supplies these views from its bindings array and passes 0 for
     * _localFieldCount.
     */
    public BleActivityUpgradeBgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AmToolBar toolBar, LinearLayout containerLayout, TextView tipView, VehicleLoadingButton upgradeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        this.containerLayout = containerLayout;
        this.tipView = tipView;
        this.upgradeButton = upgradeButton;
    }
    @NonNull
    public static BleActivityUpgradeBgBinding inflate(@NonNull LayoutInflater inflater)      {
        // The arguments travel as an Object array together with their declared classes; when the
        // returned result is supported, its value replaces normal inflation entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013230, new Class[]{LayoutInflater.class}, BleActivityUpgradeBgBinding.class);
        if(result.isSupported) {
            return (BleActivityUpgradeBgBinding) result.result;
        }
        // Reaches the two-argument deprecated overload, which inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BleActivityUpgradeBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)      {
        // attachToRoot is boxed as a Byte, 1 for true and 0 for false, so it fits the Object
        // argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013229, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, BleActivityUpgradeBgBinding.class);
        if(result.isSupported) {
            return (BleActivityUpgradeBgBinding) result.result;
        }
        // The non-deprecated overloads differ from the deprecated ones only in passing
        // DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BleActivityUpgradeBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)      {
        // The layout id is fixed; root supplies layout parameters and, when attachToRoot is true,
        // becomes the parent the inflated tree is added to.
        return (BleActivityUpgradeBgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_activity_upgrade_bg, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BleActivityUpgradeBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent)      {
        return (BleActivityUpgradeBgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_activity_upgrade_bg, null, false, bindingComponent);
    }
    public static BleActivityUpgradeBgBinding bind(@NonNull View view)      {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013231, new Class[]{View.class}, BleActivityUpgradeBgBinding.class);
        if(result.isSupported) {
            return (BleActivityUpgradeBgBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BleActivityUpgradeBgBinding bind(@NonNull View view, @Nullable Object bindingComponent)      {
        // Builds the binding for an existing view tree using this layout's id rather than
        // inflating, then casts it to this type.
        return (BleActivityUpgradeBgBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ble_activity_upgrade_bg);
    }
    /**
     * Passed to each PatchProxy.proxy call in this class; no code here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
