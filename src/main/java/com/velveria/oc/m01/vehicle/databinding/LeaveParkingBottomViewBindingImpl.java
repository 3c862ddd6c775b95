/*
 * Concrete binding for the leave-parking bottom layout. It maps the view tree into three slots,
 * passes the two buttons to the base class and keeps the root ConstraintLayout in a private field.
 * With no variables or observed fields, mDirtyFlags is its only pending-work state. invalidateAll
 * raises that flag and executeBindings lowers it under a shared lock.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LeaveParkingBottomViewBindingImpl extends LeaveParkingBottomViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // parking_vlb_button is placed at index 1 and parking_vlb_finish at index 2; index 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parking_vlb_button, 1);
        sViewsWithIds.put(R.id.parking_vlb_finish, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LeaveParkingBottomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root plus the two id-mapped buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LeaveParkingBottomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes vlbButton and bindings[2] becomes vlbFinishButton. localFieldCount
        // is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton) bindings[1]
            , (com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton) bindings[2]
        );
        // The base class exposes no field for the root, so it is kept here from slot 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the mapping tag before setRootTag attaches this binding to the root; invalidateAll
        // follows once all fields are set.
        this.rootLayout.setTag(null);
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
        // If the proxy takes the call, mDirtyFlags is left as is and no rebind is scheduled.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Same lock as hasPendingBindings and executeBindings; requestRebind runs after the
            // lock is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int index) {
        // No observed fields exist, so no change can trigger a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variableId as accepted and stores nothing.
        return  true;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Runs in the pass that requestRebind schedules; with no expressions, clearing the
            // flag is all it does, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
