/*
 * Concrete binding built over a four-slot map of the view tree: the root ConstraintLayout at index
 * 0, then views with ids parking_garage, parking_connecting and parking_vehicle at indices 1 to 3.
 * Three of these slots are cast and handed to the LeaveParkingVehicleBinding constructor, and the
 * root is kept in a private field. It has no variables or observed fields. invalidateAll raises
 * mDirtyFlags and requests a rebind, executeBindings lowers it, and hasPendingBindings reads it
 * under the same lock.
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

public class LeaveParkingTopViewBindingImpl extends LeaveParkingVehicleBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 1 is parking_garage, 2 is parking_connecting and 3 is parking_vehicle; 0 is
        // reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parking_garage, 1);
        sViewsWithIds.put(R.id.parking_connecting, 2);
        sViewsWithIds.put(R.id.parking_vehicle, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LeaveParkingTopViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the root plus the three id-mapped views, so the highest valid index is 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LeaveParkingTopViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order: bindings[2] is
        // cast to LottieAnimationView, and bindings[1] and bindings[3] are cast to ImageView. Each
        // cast fails with ClassCastException if the view at that id has another type.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
        );
        // Slot 0 holds the inflated root; this class keeps it itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's mapping tag, then setRootTag records this binding on the root, and
        // invalidateAll schedules the first pass after every field is set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value means a pass is pending. It starts as -1, so hasPendingBindings reports true even before
     * i0 sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        // A supported proxy result skips both the flag update and requestRebind.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Uses the lock shared with hasPendingBindings and executeBindings; requestRebind runs
            // after the lock is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int index) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is accepted, and the value is discarded.
        return  true;
    }
    @Override
    public void executeBindings() {
        // Clearing to 0 ends the pending state that invalidateAll started; no views are touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
