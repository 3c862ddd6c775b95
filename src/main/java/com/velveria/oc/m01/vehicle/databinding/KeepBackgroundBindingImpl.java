/*
 * Concrete binding for the keep-background layout. The constructor maps the inflated view tree
 * into a three-slot array and hands those slots to the base class. It declares no variables or
 * observed fields, so its own instance state is just mDirtyFlags. invalidateAll sets that flag to
 * 1 and executeBindings clears it, both under the same lock that hasPendingBindings reads it with.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KeepBackgroundBindingImpl extends KeepBackgroundBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives the two views that have ids but no expressions fixed slots: list_keep_background
        // at index 1 and tv_keep_background at index 2. Index 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_keep_background, 1);
        sViewsWithIds.put(R.id.tv_keep_background, 2);
    }

    public KeepBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[3] with the root in bindings[0], followed by the views
        // with the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private KeepBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: bindings[1] becomes keepBackgroundList, bindings[0] becomes the
        // LinearLayout root and bindings[2] the text. localFieldCount 0 registers no observed
        // fields.
        super(bindingComponent, root, 0
            , (com.velveria.oc.m01.ble.gui.component.list.VehicleListComponent) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
        );
        // Clears the mapping tag on the root, then setRootTag stores this binding on the view.
        // invalidateAll comes last, so a rebind is requested only after every field is assigned.
        this.keepBackgroundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        // When the proxy handles the call, the flags stay unchanged and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013256, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Locks on this, as hasPendingBindings and executeBindings do, so writes and reads of
            // the flag from different threads stay consistent. requestRebind runs outside the
            // lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int index) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variableId and any value, null included, without storing anything.
        return  true;
    }
    @Override
    public void executeBindings() {
        // Only clears the flags, so hasPendingBindings reports false afterwards. Nothing else is applied here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
