/*
 * Declares the data binding for the comm_layout_dialog_alert_bottom layout, which exposes a single
 * RecyclerView child. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated ones. Only the
 * non-deprecated public overloads first ask PatchProxy.proxy, and they return its result when
 * isSupported is true, so a redirect held in changeQuickRedirect replaces the whole call.
 * AlertBottomDialogBindingImpl supplies the view mapping and the dirty-flag bookkeeping.
 */
package com.velveria.oc.m01.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.common.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AlertBottomDialogBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view mapped for the listView id. It is final, so
     * rebinding never replaces it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0, so no observable
     * fields are tracked.
     */
    public AlertBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Deprecated
    @NonNull
    public static AlertBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // The layout id tells the library which binding to build, and inflateInternal's generic
        // return gives the result its type without a cast.
        return inflateInternal(inflater, R.layout.comm_layout_dialog_alert_bottom, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static AlertBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and attachToRoot false, so the inflated
        // root comes back detached.
        return inflateInternal(inflater, R.layout.comm_layout_dialog_alert_bottom, null, false, component);
    }

    @Deprecated
    public static AlertBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the binding for the view's layout. The cast holds only for
        // a view inflated from comm_layout_dialog_alert_bottom.
        return (AlertBottomDialogBinding) bind(component, view, R.layout.comm_layout_dialog_alert_bottom);
    }


    /**
     * Static and shared by every call. Each patched method passes it to PatchProxy.proxy together
     * with its own numeric id and argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param inflater <code>@NonNull LayoutInflater inflater</code>
     * @return <code>return AlertBottomDialogBinding.inflate(inflater, DataBindingUtil.getDefaultComponent())</code>
     */
    @NonNull
    public static AlertBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload adds only DataBindingUtil.getDefaultComponent() as the component and forwards to the
        // deprecated two-argument overload.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5018495, new Class[]{LayoutInflater.class}, AlertBottomDialogBinding.class);
        // When the proxy handles the call, its result is cast and returned and the forwarding
        // below is skipped.
        if (proxyResult.isSupported) {
            return (AlertBottomDialogBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater     <code>@NonNull LayoutInflater inflater</code>
     * @param parent       <code>@Nullable ViewGroup parent</code>
     * @param attachToRoot <code>boolean attachToRoot</code>
     * @return <code>return AlertBottomDialogBinding.inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent())</code>
     */
    @NonNull
    public static AlertBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 for true and 0 for false, because the argument array
        // holds objects. The Class array still names boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5018494, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AlertBottomDialogBinding.class);
        if (proxyResult.isSupported) {
            return (AlertBottomDialogBinding) proxyResult.result;
        }
        // Delegates to the deprecated four-argument inflate with the default component filled in.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view <code>View view</code>
     * @return <code>return AlertBottomDialogBinding.bind(view, DataBindingUtil.getDefaultComponent())</code>
     */
    public static AlertBottomDialogBinding bind(@NonNull View view) {
        // Same proxy check as the inflate overloads, with the view as the only argument.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5018496, new Class[]{View.class}, AlertBottomDialogBinding.class);
        if (proxyResult.isSupported) {
            return (AlertBottomDialogBinding) proxyResult.result;
        }
        // Forwards with DataBindingUtil.getDefaultComponent() as the component argument.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
