/*
 * Concrete VehicleBleSwitchTipBinding for a ConstraintLayout root holding three text views. The
 * public constructor collects the views into a four-slot array with mapBindings. The private
 * constructor then passes slots 3, 2, 1 and 0 to the parent as close tip, content, title and root.
 * With no variables, the binding state is a single dirty-flag long that invalidateAll sets,
 * executeBindings clears and hasPendingBindings tests, each under the object's lock.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class BleCloseTipBinding extends VehicleBleSwitchTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        sViewsWithIds.put(R.id.ble_tv_title, 1);
        sViewsWithIds.put(R.id.ble_tv_content, 2);
        sViewsWithIds.put(R.id.ble_tv_close_tip, 3);
    }

    public BleCloseTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BleCloseTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the layout tag that mapBindings read, then tags the root with this binding so a
        // later binding lookup on that view returns this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013284, new Class[0], void.class).isSupported) {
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
        return false ;
    }
}
