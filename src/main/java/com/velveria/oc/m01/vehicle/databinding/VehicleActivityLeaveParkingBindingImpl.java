/*
 * Concrete binding for vehicle_activity_leave_parking that only finds views and tracks a dirty
 * flag; it has no variables, expressions or observed fields. The public constructor asks
 * ViewDataBinding.mapBindings for a five-slot array and passes slots 1 to 4 to the base
 * constructor, keeping slot 0, the root FrameLayout, for itself. Construction ends in
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings then only
 * clears the flag that hasPendingBindings reports.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.LeaveParkingErrorView;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class VehicleActivityLeaveParkingBindingImpl extends VehicleActivityLeaveParkingBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Root view from slot 0, held only so its tag can be cleared; nothing binds values into it.
     */
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts at -1 so hasPendingBindings reports dirty before i0 first runs. i0 then sets it to 1, and o clears it
     * to 0.
     */
    private long mDirtyFlags = -1;

    public VehicleActivityLeaveParkingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one root plus the four ids placed in sViewsWithIds; adding an id there means
        // raising this count to keep its slot in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VehicleActivityLeaveParkingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The casts follow the base parameter order, not slot order: errorView is slot 2, toolBar
        // 4, container 1 and fragmentContainer 3.
        super(bindingComponent, root, 0, (LeaveParkingErrorView) objects[2], (AmToolBar) objects[4], (FrameLayout) objects[1], (FragmentContainerView) objects[3]);
        mboundView0 = (FrameLayout) objects[0];
        mboundView0.setTag((Object) null);
        setRootTag(root);
        // Called after every field is set, so the first rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013276, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object object) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.parking_container, 1);
        sViewsWithIds.put(R.id.leave_parking_error_widget, 2);
        sViewsWithIds.put(R.id.parking_fragment_container, 3);
        sViewsWithIds.put(R.id.parking_am_tool_bar, 4);
        sIncludes = null;
    }
}
