/*
 * Declares typed view fields for the change-config fragment layout and the static entry points
 * that inflate or bind it. Each public overload first offers its arguments to PatchProxy.proxy and
 * returns that result when isSupported is set. Otherwise it falls through to the overload that
 * takes a component, passing DataBindingUtil.getDefaultComponent(). Those component overloads call
 * inflateInternal or ViewDataBinding.bind with R.layout.ble_fragment_detail_change_config and cast
 * the result to this type.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.velveria.oc.m01.ble.gui.component.list.VehicleListComponent;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class BleChangeConfigFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final VehicleListComponent changeConfigList;

    @NonNull
    public final TextView changeConfigText;

    /**
     * Called by the concrete subclass with views it has already looked up; the local field count
     * goes on to ViewDataBinding, and the two views are stored once in the final fields.
     */
    public BleChangeConfigFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, VehicleListComponent changeConfigList, TextView changeConfigText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeConfigList = changeConfigList;
        this.changeConfigText = changeConfigText;
    }
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    public static BleChangeConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013238, new Class[]{LayoutInflater.class}, BleChangeConfigFragmentBinding.class);
        if (proxyResult.isSupported) {
            return (BleChangeConfigFragmentBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static BleChangeConfigFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the type array records
        // Boolean.TYPE; for example, attachToRoot true travels as Byte 1.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5013237, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BleChangeConfigFragmentBinding.class);
        if (proxyResult.isSupported) {
            return (BleChangeConfigFragmentBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static BleChangeConfigFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.ble_fragment_detail_change_config, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static BleChangeConfigFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and with attachToRoot false, so the returned root view is not
        // attached to any parent.
        return inflateInternal(inflater, R.layout.ble_fragment_detail_change_config, null, false, component);
    }


    public static BleChangeConfigFragmentBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013239, new Class[]{View.class}, BleChangeConfigFragmentBinding.class);
        if (proxyResult.isSupported) {
            return (BleChangeConfigFragmentBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static BleChangeConfigFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout through ViewDataBinding.bind, with the
        // layout ID selecting which binding to build; the cast assumes the view came from this
        // layout.
        return (BleChangeConfigFragmentBinding) bind(component, view, R.layout.ble_fragment_detail_change_config);
    }
}
