/*
 * Concrete binding for a layout with twelve views registered under parking_obstacle1 to
 * parking_obstacle12 inside a ConstraintLayout root, backing LeaveParkingObstacleBinding.
 * mapBindings fills a 13-slot array, where sViewsWithIds puts obstacle N in slot N and slot 0 is
 * the root. The private constructor then forwards slots 1 to 12 to the superclass. Without
 * variables or observed fields, the overrides only keep a dirty flag: invalidateAll sets it and
 * calls requestRebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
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

public class ParkingObstacleLeaveBindingImpl extends LeaveParkingObstacleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses the same ten ids as ParkingObstacleBindingImpl and adds parking_obstacle11 and
        // parking_obstacle12 in slots 11 and 12. Any new id here also needs a larger array size in
        // the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parking_obstacle1, 1);
        sViewsWithIds.put(R.id.parking_obstacle2, 2);
        sViewsWithIds.put(R.id.parking_obstacle3, 3);
        sViewsWithIds.put(R.id.parking_obstacle4, 4);
        sViewsWithIds.put(R.id.parking_obstacle5, 5);
        sViewsWithIds.put(R.id.parking_obstacle6, 6);
        sViewsWithIds.put(R.id.parking_obstacle7, 7);
        sViewsWithIds.put(R.id.parking_obstacle8, 8);
        sViewsWithIds.put(R.id.parking_obstacle9, 9);
        sViewsWithIds.put(R.id.parking_obstacle10, 10);
        sViewsWithIds.put(R.id.parking_obstacle11, 11);
        sViewsWithIds.put(R.id.parking_obstacle12, 12);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ParkingObstacleLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is slot 0 for the root plus the twelve mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ParkingObstacleLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order 1, 10, 11, 12, then 2 through 9. That sequence
        // must line up with the parameter order of the LeaveParkingObstacleBinding constructor,
        // because a mismatch would hand an ImageView to the wrong field without any compile error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag leaves this binding as the root's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings runs.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a binding reports pending work even before the constructor
     * calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
