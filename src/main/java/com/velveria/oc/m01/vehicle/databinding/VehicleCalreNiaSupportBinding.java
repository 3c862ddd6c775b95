/*
 * Concrete binding extending BleActivityOpenSuccessBinding, whose constructor it fills from a
 * twelve-slot array. mapBindings builds that array over the root and the eleven ids registered in
 * the static block. Arguments go to the parent in the order 9, 10, 6, 7, 8, 11, 2, 3, 1, 5, 4, not
 * in slot order. Slot 0, the ConstraintLayout root, stays here as mRootView. With no variables,
 * binding state is one dirty-flag long set by invalidateAll, cleared by executeBindings and tested
 * by hasPendingBindings.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class VehicleCalreNiaSupportBinding extends BleActivityOpenSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Cast from slot 0; only its tag is touched, in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    /**
     * Starts with every bit set, so hasPendingBindings reports pending changes until i0 or o overwrites it. If the
     * patch path in i0 returns early, the flags stay -1.
     */
    private long mDirtyFlags = -1L;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Slot numbers here must match the indices read in the private constructor, and adding an
        // id means growing the count passed to mapBindings.
        sViewsWithIds.put(R.id.support_tool_bar, 1);
        sViewsWithIds.put(R.id.cl_support, 2);
        sViewsWithIds.put(R.id.ic_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.ble_tv_tip, 6);
        sViewsWithIds.put(R.id.ble_vlb_finish, 7);
        sViewsWithIds.put(R.id.ble_vlb_upgrade, 8);
        sViewsWithIds.put(R.id.ble_cl_upgrade_success, 9);
        sViewsWithIds.put(R.id.ble_iv_upgrade_success, 10);
        sViewsWithIds.put(R.id.ble_vlb_upgrade_finish, 11);
    }

    public VehicleCalreNiaSupportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VehicleCalreNiaSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three VehicleLoadingButton arguments come from slots 7, 8 and 11, and the two
        // ConstraintLayout ones from 9 and 2; swapping slots of the same type would hand the
        // parent the wrong views without a cast error.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (VehicleLoadingButton) bindings[7]
            , (com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton) bindings[8]
            , (com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.prilania.android.view.AmToolBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll(){
        // A supported proxy result leaves mDirtyFlags and the rebind request untouched.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013228, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings(){
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean setVariable( int localFieldId, @Nullable Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, as no observable fields are registered.
        return false ;
    }
}
