/*
 * Concrete binding for a layout whose root is a LinearLayout holding a view registered under
 * ble_ll_debug_rust and a SwitchCompat under ble_sc_debug_rust. The public constructor has
 * mapBindings fill a three-slot array, using sViewsWithIds to place those two views in slots 1 and
 * 2. The private constructor then hands them to BleDebugFragmentBinding. With no variables or
 * observed fields, the remaining overrides only track whether a rebind is pending: invalidateAll
 * sets a flag and requests a rebind, and executeBindings clears it.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class DebugRustSwitchBindingImpl extends BleDebugFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the indexes read in the private constructor, and slot 0 is
        // left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ble_ll_debug_rust, 1);
        sViewsWithIds.put(R.id.ble_sc_debug_rust, 2);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public DebugRustSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DebugRustSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag and then calling setRootTag leaves the root tagged with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By this point mDirtyFlags is already all ones from its initializer. invalidateAll
        // narrows it to 1 and schedules a rebind unless the proxy handles the call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so no change is ever
        // treated as requiring a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, even though nothing is stored or rebound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag and writes nothing to the views; after this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
