/*
 * Binds the leave-parking layers layout: a root ConstraintLayout holding twelve ID-tagged views.
 * These are two layer containers, custom leading, obstacle, running-background and
 * running-obstacle views, two background images, three FragmentContainerView slots and a debug
 * text view. The public constructor maps them into 13 slots, and the private one passes them to
 * VehicleLeaveParkingBinding and tags the root. invalidateAll then marks the binding dirty. No
 * observed fields are registered, so executeBindings only clears mDirtyFlags.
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
import androidx.fragment.app.FragmentContainerView;

import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer1.LeaveParkingLeadingView;
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer1.LeaveParkingObstacleView;
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer1.LeaveParkingRunningObstacleView;
import com.velveria.oc.m01.vehicle.view.parking.widget.ParkingRunningBgView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class LeaveParkingLayersBindingImpl extends VehicleLeaveParkingBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow this list from 1 to 12; slot 0 is the root, so the array has 13
        // entries.
        sViewsWithIds.put(R.id.parking_layers_one, 1);
        sViewsWithIds.put(R.id.parking_running_bg_view, 2);
        sViewsWithIds.put(R.id.parking_leading_view, 3);
        sViewsWithIds.put(R.id.parking_obstacle_view, 4);
        sViewsWithIds.put(R.id.parking_forward_bg, 5);
        sViewsWithIds.put(R.id.parking_backward_bg, 6);
        sViewsWithIds.put(R.id.parking_running_obstacle_view, 7);
        sViewsWithIds.put(R.id.parking_layers_two, 8);
        sViewsWithIds.put(R.id.parking_top_view_container, 9);
        sViewsWithIds.put(R.id.parking_vw_vehicle_container, 10);
        sViewsWithIds.put(R.id.parking_bottom_view_container, 11);
        sViewsWithIds.put(R.id.parking_debug, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 marks a new binding as pending; invalidateAll sets it to 1 and executeBindings sets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public LeaveParkingLayersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus twelve IDs; adding an ID to the map needs this count raised to
        // keep its slot inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LeaveParkingLayersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is alphabetical by ID rather than
        // by slot, so the slots run 6, 11, 12, 5 and so on.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]  // parking_backward_bg
                , (FragmentContainerView) bindings[11]  // parking_bottom_view_container
                , (TextView) bindings[12] // parking_debug
                , (ImageView) bindings[5] // parking_forward_bg
                , (ConstraintLayout) bindings[1]  // parking_layers_one
                , (ConstraintLayout) bindings[8]  // parking_layers_two
                , (LeaveParkingLeadingView) bindings[3]  // parking_leading_view
                , (LeaveParkingObstacleView) bindings[4] // parking_obstacle_view
                , (ParkingRunningBgView) bindings[2]  // parking_running_bg_view
                , (LeaveParkingRunningObstacleView) bindings[7]  // parking_running_obstacle_view
                , (FragmentContainerView) bindings[9]  // parking_top_view_container
                , (FragmentContainerView) bindings[10] // parking_vw_vehicle_container
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root tag is cleared once mapBindings has used it, then setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the proxy handles the call, mDirtyFlags keeps its prior value and no rebind is
        // requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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

    /**
     * Returns true for any ID without storing the value, so every set call appears handled to the
     * caller.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
