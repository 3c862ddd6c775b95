/*
 * Declares the data binding for one row of the alert bottom list, built from the
 * comm_layout_dialog_alert_bottom_item layout. It holds a View field named root and a bindable
 * AlertAction. Callers set the row through setAlertBottomItem, which the subclass implements to
 * store the value and schedule a rebind. getAlertBottomItem reads the same protected field back.
 * The factories follow the dialog binding: the non-deprecated ones consult PatchProxy first, then
 * add DataBindingUtil.getDefaultComponent() and call the deprecated ones, which use
 * inflateInternal or ViewDataBinding.bind with the item layout id.
 */
package com.velveria.oc.m01.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.common.R;
import com.velveria.oc.m01.common.view.alertbottom.AlertAction;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AlertBottomItemBinding extends ViewDataBinding {

    /**
     * Despite its name, this is the view mapped from the lineView id (slot 2 in the subclass), not
     * the row's root LinearLayout.
     */
    @NonNull
    public final View root;
    /**
     * Null until a row is set. The subclass setter writes it before raising the dirty bit, so the
     * next binding pass reads the new value.
     */
    @Bindable
    protected AlertAction alertBottomItem;

    public AlertBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    /**
     * The subclass implements this, and its setVariable routes the alertBottomItem id here as
     * well.
     */
    public abstract void setAlertBottomItem(@Nullable AlertAction alertAction);

    @Nullable
    public AlertAction getAlertBottomItem() {
        // Returns the last value set, or null before any set. Reading it does not trigger a
        // rebind.
        return alertBottomItem;
    }

    @Deprecated
    @NonNull
    public static AlertBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // Inflates the item layout through the library, so the returned binding is the one that
        // belongs to that layout.
        return inflateInternal(inflater, R.layout.comm_layout_dialog_alert_bottom_item, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static AlertBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row view is returned detached and is not added to any
        // container.
        return inflateInternal(inflater, R.layout.comm_layout_dialog_alert_bottom_item, null, false, component);
    }

    @Deprecated
    public static AlertBottomItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from comm_layout_dialog_alert_bottom_item.
        return (AlertBottomItemBinding) bind(component, view, R.layout.comm_layout_dialog_alert_bottom_item);
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param inflater <code>@NonNull LayoutInflater inflater</code>
     * @return <code>return AlertBottomItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent())</code>
     */
    @NonNull
    public static AlertBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The proxy receives the inflater as its only argument and must return an
        // AlertBottomItemBinding when it handles the call.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5018499, new Class[]{LayoutInflater.class}, AlertBottomItemBinding.class);
        if (proxyResult.isSupported) {
            return (AlertBottomItemBinding) proxyResult.result;
        }
        // Forwards with DataBindingUtil.getDefaultComponent() as the component argument.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater     <code>@NonNull LayoutInflater inflater</code>
     * @param parent       <code>@Nullable ViewGroup parent</code>
     * @param attachToRoot <code>boolean attachToRoot</code>
     * @return <code>return AlertBottomItemBinding.inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent())</code>
     */
    @NonNull
    public static AlertBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot travels in the argument array as a Byte (1 or 0), while boolean.class
        // describes its type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5018498, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AlertBottomItemBinding.class);
        if (proxyResult.isSupported) {
            return (AlertBottomItemBinding) proxyResult.result;
        }
        // Delegates to the deprecated four-argument form with the default component filled in.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view <code>View view</code>
     * @return <code>return AlertBottomItemBinding.bind(view, DataBindingUtil.getDefaultComponent())</code>
     */
    public static AlertBottomItemBinding bind(@NonNull View view) {
        // Same proxy check as the inflate overloads, with the view as the only argument.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5018500, new Class[]{View.class}, AlertBottomItemBinding.class);
        if (proxyResult.isSupported) {
            return (AlertBottomItemBinding) proxyResult.result;
        }
        // Forwards with DataBindingUtil.getDefaultComponent() as the component argument.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
