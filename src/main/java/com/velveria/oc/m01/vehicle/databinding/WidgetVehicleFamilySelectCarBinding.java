/*
 * Abstract binding for the widget_vehicle_family_select_car layout. It exposes the carName text,
 * an IconFontImageView and a ConstraintLayout as final, non-null fields that a subclass
 * constructor assigns once. Callers obtain instances through static methods: the one-argument
 * inflate, the three-argument inflate and the one-argument bind ask PatchProxy.proxy first and
 * return its result when it reports isSupported. Otherwise they add
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast what
 * comes back.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class WidgetVehicleFamilySelectCarBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView carName;

    @NonNull
    public final IconFontImageView selectIcon;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * The parameter order is icon, layout, text, which differs from the field order. The subclass
     * passes bindings[3], [1] and [2] to match it.
     */
    public WidgetVehicleFamilySelectCarBinding(Object obj, View view, int i, IconFontImageView iconFontImageView, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, i);
        this.selectIcon = iconFontImageView;
        this.topLayout = constraintLayout;
        this.carName = textView;
    }

    @NonNull
    public static WidgetVehicleFamilySelectCarBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported patch proxy result replaces the body. Otherwise this inflates with the
        // component from DataBindingUtil.getDefaultComponent().
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{inflater},
                null,
                changeQuickRedirect, true, 5013330,
                new Class[]{LayoutInflater.class},
                WidgetVehicleFamilySelectCarBinding.class);
        if (ret.isSupported) {
            return (WidgetVehicleFamilySelectCarBinding) ret.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static WidgetVehicleFamilySelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0, while the Class array names boolean.class in
        // that position.
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null,
                changeQuickRedirect, true, 5013329,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                WidgetVehicleFamilySelectCarBinding.class);
        if (ret.isSupported) {
            return (WidgetVehicleFamilySelectCarBinding) ret.result;
        } else {
            // With a non-null root and attachToRoot true, the inflated view is added to root; with
            // a null root nothing is attached.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static WidgetVehicleFamilySelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WidgetVehicleFamilySelectCarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_vehicle_family_select_car, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WidgetVehicleFamilySelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so no parent's layout parameters are applied and the view is left
        // unattached.
        return (WidgetVehicleFamilySelectCarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_vehicle_family_select_car, null, false, component);
    }

    public static WidgetVehicleFamilySelectCarBinding bind(@NonNull View view) {
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{view},
                null,
                changeQuickRedirect, true, 5013331,
                new Class[]{View.class},
                WidgetVehicleFamilySelectCarBinding.class);
        if (ret.isSupported) {
            return (WidgetVehicleFamilySelectCarBinding) ret.result;
        } else {
            // Wraps an existing view tree from this layout rather than inflating a new one.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    public static WidgetVehicleFamilySelectCarBinding bind(@NonNull View view, @Nullable Object component) {
        return (WidgetVehicleFamilySelectCarBinding) ViewDataBinding.bind(component, view, R.layout.widget_vehicle_family_select_car);
    }
}
