/*
 * Concrete binding for the ten-obstacle layout: ten views registered under parking_obstacle1 to
 * parking_obstacle10 inside a ConstraintLayout root. The public constructor has mapBindings fill
 * an 11-slot array, with sViewsWithIds placing obstacle N in slot N and slot 0 holding the root.
 * The private constructor then passes the slots to LeaveParkingRunningObstacleBinding in that
 * class's parameter order. There are no variables or observed fields, so the remaining overrides
 * only manage a dirty flag. invalidateAll sets it to 1 and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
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

public class ParkingObstacleBindingImpl extends LeaveParkingRunningObstacleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size of 11 given to mapBindings must cover the highest slot here, 10, plus
        // slot 0.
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
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ParkingObstacleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ParkingObstacleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing is observed, which matches onFieldChange always
        // returning false. Slot 10 is passed second because the superclass lists obstacleImage10
        // right after obstacleImage1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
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
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its field initializer, which runs before this body.
        // invalidateAll then sets it to 1 unless the proxy handles the call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A handled proxy call skips both the flag update and requestRebind.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013300, new Class[0], Void.TYPE).isSupported) {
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
