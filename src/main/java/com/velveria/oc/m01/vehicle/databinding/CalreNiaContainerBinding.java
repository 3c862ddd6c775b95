/*
 * Concrete BleActivityUpgradeBgBinding built from a five-slot array that mapBindings fills from
 * the root's view tree. The private constructor passes slots 1, 3, 2 and 4 to the parent as tool
 * bar, container, tip and upgrade button. It keeps slot 0, the ConstraintLayout root, in a field
 * of its own. Binding state is one dirty-flag long that invalidateAll sets to 1, executeBindings
 * clears and hasPendingBindings tests.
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

public class CalreNiaContainerBinding extends BleActivityUpgradeBgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The parent has no root field, so the root is held here; nothing in this class reads it after
     * the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        sViewsWithIds.put(R.id.ble_am_tool_bar, 1);
        sViewsWithIds.put(R.id.ble_normal_tip, 2);
        sViewsWithIds.put(R.id.ble_ll_upgrade_container, 3);
        sViewsWithIds.put(R.id.ble_upgrade_next, 4);
    }

    public CalreNiaContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CalreNiaContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prilania.android.view.AmToolBar) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After its layout tag is cleared, the root is tagged with this binding so the binding can
        // be found from the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll(){
        // When the proxy reports support, neither the flag write nor requestRebind happens.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013232, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized(this) {
            // Written inside the lock, so a concurrent hasPendingBindings sees either the old or the new value,
            // never a torn long.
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
            // Clears all flags; hasPendingBindings then returns false until i0 runs again.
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
