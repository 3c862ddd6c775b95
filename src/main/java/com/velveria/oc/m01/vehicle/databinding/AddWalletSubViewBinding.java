/*
 * Declares the typed binding for the add-wallet sub view layout. It holds that layout's icon image
 * and title text views, and offers static factories that either inflate the layout or attach to a
 * view that is already inflated. Each public entry point without a component first offers its
 * arguments to PatchProxy.proxy, and returns the proxy's result when isSupported is true.
 * Otherwise it forwards to the overload that takes a binding component, passing
 * DataBindingUtil.getDefaultComponent(). The overloads that take a component do the work through
 * inflateInternal or ViewDataBinding.bind on R.layout.ble_layout_upgrade_add_wallet_sub_view, and
 * cast the result to this abstract type.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AddWalletSubViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;
    
    /**
     * Static hook passed to every PatchProxy.proxy call here; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores the two child views handed over by the concrete binding; localFieldCount goes
     * straight to ViewDataBinding as the number of observable fields it tracks.
     */
    public AddWalletSubViewBinding(Object bindingComponent, View view, int localFieldCount, ImageView icon, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.title = title;
    }


    @NonNull
    public static AddWalletSubViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result replaces the normal inflation entirely, so the
        // default-component path below runs only when isSupported is false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013262, new Class[]{LayoutInflater.class}, AddWalletSubViewBinding.class);
        if (result.isSupported) {
            return (AddWalletSubViewBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static AddWalletSubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The flag travels in the argument array as a Byte holding 1 or 0, while the type array
        // lists Boolean.TYPE.
        Object[] args = {inflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : 0)};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5013261, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AddWalletSubViewBinding.class);
        if (result.isSupported) {
            return (AddWalletSubViewBinding) result.result;
        }
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddWalletSubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true the
        // inflated layout is added to root.
        return (AddWalletSubViewBinding)
                inflateInternal(inflater, R.layout.ble_layout_upgrade_add_wallet_sub_view, root, attachToRoot, bindingComponent);
    }
    
    @Deprecated
    @NonNull
    public static AddWalletSubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the view comes back detached.
        return (AddWalletSubViewBinding)
                inflateInternal(inflater, R.layout.ble_layout_upgrade_add_wallet_sub_view, null, false, bindingComponent);
    }

    public static AddWalletSubViewBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013263, new Class[]{View.class}, AddWalletSubViewBinding.class);
        if (result.isSupported) {
            return (AddWalletSubViewBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
 
    @Deprecated
    public static AddWalletSubViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view being the root of this layout, because ViewDataBinding.bind
        // chooses the binding class from the layout id.
        return (AddWalletSubViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ble_layout_upgrade_add_wallet_sub_view);
    }
}
