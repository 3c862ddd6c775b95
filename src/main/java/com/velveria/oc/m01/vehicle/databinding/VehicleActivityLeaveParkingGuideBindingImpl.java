/*
 * Concrete binding for vehicle_activity_leave_parking_guide that locates eight views and tracks
 * nothing but a dirty flag, since it has no variables or observed fields.
 * ViewDataBinding.mapBindings fills an eight-slot array, with slot 0 for the root LinearLayout
 * kept here and slots 1 to 7 for the ids in the static block. The private constructor passes those
 * slots to the base constructor. invalidateAll marks the flag and requests a rebind;
 * executeBindings only clears it.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class VehicleActivityLeaveParkingGuideBindingImpl extends VehicleActivityLeaveParkingGuideBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 makes hasPendingBindings report dirty until o first clears it. i0 resets the value to 1.
     */
    private long mDirtyFlags = -1;

    public VehicleActivityLeaveParkingGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VehicleActivityLeaveParkingGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots are passed in base parameter order: primaryButton is slot 6
        // (parking_guide_btn_enter), secondaryButton slot 7 (parking_guide_btn_enter_without_tip),
        // icon slot 4 and lottieLock slot 5.
        super(bindingComponent, root, 0, (AmToolBar) objects[1], (VehicleLoadingButton) objects[6], (VehicleLoadingButton) objects[7], (ImageView) objects[4], (LottieAnimationView) objects[5], (TextView) objects[2], (TextView) objects[3]);
        mboundView0 = (LinearLayout) objects[0];
        // Clears the root's tag once mapping has used it; the root gets no field in the base
        // class.
        mboundView0.setTag((Object) null);
        setRootTag(root);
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013280, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks the binding dirty here.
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
        // Each value is the slot index that mapBindings fills for that id; values must stay unique
        // and run from 1 up to one less than the count.
        sViewsWithIds.put(R.id.parking_am_tool_bar, 1);
        sViewsWithIds.put(R.id.parking_tv_title, 2);
        sViewsWithIds.put(R.id.parking_tv_desc, 3);
        sViewsWithIds.put(R.id.parking_iv_phone, 4);
        sViewsWithIds.put(R.id.parking_lottie_lock, 5);
        sViewsWithIds.put(R.id.parking_guide_btn_enter, 6);
        sViewsWithIds.put(R.id.parking_guide_btn_enter_without_tip, 7);
        sIncludes = null;
    }
}
