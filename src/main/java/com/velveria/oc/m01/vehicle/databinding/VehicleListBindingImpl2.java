/*
 * Concrete BleFragmentDetailFeatureBinding whose whole layout is a single VehicleListComponent
 * serving as the root view. It maps one slot, passes that view to the base class and tracks
 * pending work with mDirtyFlags alone, guarded by a lock on this.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VehicleListBindingImpl2 extends BleFragmentDetailFeatureBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views exist, so only the root is mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public VehicleListBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 means bindings[0], the root, is the only slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VehicleListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is cast to VehicleListComponent, so the layout's top element must be
        // that type.
        super(bindingComponent, root, 0
            , (com.velveria.oc.m01.ble.gui.component.list.VehicleListComponent) bindings[0]
        );
        // The root is the list, so the mapping tag is cleared on vehicleList before setRootTag
        // stores this binding there; invalidateAll runs last.
        this.vehicleList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        // When the proxy takes the call, neither the flag nor the rebind request happens.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013252, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Same lock as hasPendingBindings and executeBindings; requestRebind runs outside it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int index) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variableId while storing nothing.
        return  true;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
