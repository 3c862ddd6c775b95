/*
 * Holds the five views of R.layout.ble_fragment_detail_ai_bt_key: a title, a RelativeLayout
 * container, a SwitchCompat, a description and a loading button. Static inflate and bind factories
 * create the binding for that layout. The factories without a component first pass their arguments
 * to PatchProxy.proxy and return its value when the result is supported; otherwise they call the
 * deprecated overloads with DataBindingUtil.getDefaultComponent(). Those overloads hand the fixed
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the binding they
 * get back to this abstract type.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class BleDetailAiBtKeyBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final SwitchCompat swAiKey;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final VehicleLoadingButton buttonAction;

    /**
     * A subclass must pass the views in this parameter order; _localFieldCount goes to
     * ViewDataBinding, which sizes its table of observed local fields from it.
     */
    public BleDetailAiBtKeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle, RelativeLayout rlContainer, SwitchCompat swAiKey, TextView tvDesc, VehicleLoadingButton buttonAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.rlContainer = rlContainer;
        this.swAiKey = swAiKey;
        this.tvDesc = tvDesc;
        this.buttonAction = buttonAction;
    }
    @NonNull
    public static BleDetailAiBtKeyBinding inflate(@NonNull LayoutInflater inflater)      {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013234, new Class[]{LayoutInflater.class}, BleDetailAiBtKeyBinding.class);
        if(result.isSupported) {
            return (BleDetailAiBtKeyBinding) result.result;
        }
        // No parent and no attach: the deprecated two-argument overload inflates a detached tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BleDetailAiBtKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)      {
        // Same proxy pattern as the one-argument inflate, with attachToRoot boxed as a Byte of 1
        // or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013233, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, BleDetailAiBtKeyBinding.class);
        if(result.isSupported) {
            return (BleDetailAiBtKeyBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BleDetailAiBtKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)      {
        // When root is null, the inflated root gets no layout parameters from a parent and
        // attachToRoot has no effect.
        return (BleDetailAiBtKeyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_fragment_detail_ai_bt_key, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BleDetailAiBtKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent)      {
        return (BleDetailAiBtKeyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ble_fragment_detail_ai_bt_key, null, false, bindingComponent);
    }
    public static BleDetailAiBtKeyBinding bind(@NonNull View view)      {
        // Binds a view tree already inflated from this layout instead of inflating a new one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013235, new Class[]{View.class}, BleDetailAiBtKeyBinding.class);
        if(result.isSupported) {
            return (BleDetailAiBtKeyBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BleDetailAiBtKeyBinding bind(@NonNull View view, @Nullable Object bindingComponent)      {
        return (BleDetailAiBtKeyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ble_fragment_detail_ai_bt_key);
    }
    /**
     * Shared by every proxy call in this class and never assigned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
