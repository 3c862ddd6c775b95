/*
 * Concrete binding for the leave-parking error layout. It maps a root ConstraintLayout and four
 * ID-tagged views, hands them to the superclass and tags the root. Its only state is a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class LeaveParkingErrorBindingImpl extends LeaveParkingErrorBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The IDs fill slots 1 to 4; with the root in slot 0, this gives the 5 slots requested
        // from mapBindings.
        sViewsWithIds.put(R.id.parking_error_view, 1);
        sViewsWithIds.put(R.id.parking_error_title, 2);
        sViewsWithIds.put(R.id.parking_error_desc, 3);
        sViewsWithIds.put(R.id.parking_vlb_exit, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LeaveParkingErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LeaveParkingErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects desc, title, image, button, so the slots are passed as 3, 2, 1, 4
        // rather than in ID order.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (VehicleLoadingButton) bindings[4]
        );

        // Slot 0 is the root, here a ConstraintLayout; this cast throws ClassCastException if the
        // layout's root is another type.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013292, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which here only resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
