/*
 * Holds typed handles for the eleven views of the ble_activity_open_succes layout, among them
 * three VehicleLoadingButton instances, two ConstraintLayout containers and an AmToolBar, plus the
 * static ways to obtain a binding. The public inflate and bind entry points ask PatchProxy.proxy
 * first and return its cast result when isSupported is set. Otherwise they add
 * DataBindingUtil.getDefaultComponent() and fall through to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, which create a
 * concrete binding and fill every final field through the constructor.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class BleActivityOpenSuccessBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final VehicleLoadingButton button;

    @NonNull
    public final VehicleLoadingButton button1;

    @NonNull
    public final VehicleLoadingButton button2;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final AmToolBar toolBar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView desc;

    /**
     * Parameter order after _localFieldCount must match the order in which a subclass passes its
     * mapped views; swapping two views of the same type, such as button and button1 or image and
     * image2, still compiles but wires the wrong widgets.
     */
    public BleActivityOpenSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView image, TextView title, VehicleLoadingButton button, VehicleLoadingButton button1, VehicleLoadingButton button2, ConstraintLayout secondLayout, ImageView image2, AmToolBar toolBar, TextView subtitle, TextView desc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.title = title;
        this.button = button;
        this.button1 = button1;
        this.button2 = button2;
        this.secondLayout = secondLayout;
        this.image2 = image2;
        this.toolBar = toolBar;
        this.subtitle = subtitle;
        this.desc = desc;
    }

    @NonNull
    public static BleActivityOpenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Each proxied factory passes its own integer constant along with its argument values and
        // parameter types.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013226, new Class[]{LayoutInflater.class}, BleActivityOpenSuccessBinding.class);
        if (patchProxyResult.isSupported) {
            return (BleActivityOpenSuccessBinding) patchProxyResult.result;
        }
        // Falls through to the deprecated two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BleActivityOpenSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013225, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BleActivityOpenSuccessBinding.class);
        if (patchProxyResult.isSupported) {
            return (BleActivityOpenSuccessBinding) patchProxyResult.result;
        }
        // Keeps root and attachToRoot as given; LayoutInflater adds the new layout to root only
        // when root is non-null and attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BleActivityOpenSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal selects the binding class by layout id, so this id and the cast must
        // name the same layout.
        return (BleActivityOpenSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_activity_open_succes, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BleActivityOpenSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BleActivityOpenSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_activity_open_succes, null, false, component);
    }

    public static BleActivityOpenSuccessBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013227, new Class[]{View.class}, BleActivityOpenSuccessBinding.class);
        if (patchProxyResult.isSupported) {
            return (BleActivityOpenSuccessBinding) patchProxyResult.result;
        }
        // Adds the default component and defers to the deprecated overload, which binds the
        // existing view without inflating anything.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BleActivityOpenSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (BleActivityOpenSuccessBinding) ViewDataBinding.bind(component, view, R.layout.ble_activity_open_succes);
    }
}
