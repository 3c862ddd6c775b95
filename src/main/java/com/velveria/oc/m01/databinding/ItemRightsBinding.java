/*
 * A data-binding implementation for a layout with a ConstraintLayout root; it maps three views
 * with IDs plus that root into the superclass fields and has no variables or expressions to apply.
 * mapBindings fills a four-slot array indexed by the numbers in sViewsWithIds, with slot 0 for the
 * root. The private constructor hands those slots to the superclass and then marks everything
 * dirty. dirtyFlags, guarded by synchronized(this), is what hasPendingBindings reports and
 * executeBindings resets.
 */
package com.velveria.oc.m01.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public  class ItemRightsBinding extends ItemCommodityRightsBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true until executeBindings() clears it.
     */
    private long dirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rights_title, 1);
        sViewsWithIds.put(R.id.tv_rights_desc, 2);
        sViewsWithIds.put(R.id.iv_rights_select, 3);
    }
    public ItemRightsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root in slot 0 and the three views with IDs in slots 1 to 3.
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRightsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: 3 is iv_rights_select, 2 is tv_rights_desc, 1 is
        // tv_rights_title; the 0 is the count of observed local fields.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        // Clears the root view's plain tag before setRootTag stores this binding on the root.
        this.clRights.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; if the proxy takes over invalidateAll, dirtyFlags
        // keeps its initial -1 instead.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use when
        // writing it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true; requestRebind then runs
                // outside the lock.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId falls to the default branch, which returns true without storing
        // anything.
        switch (variableId) {
            default: {
                return true;
            }
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered in the constructor, so a field change is never
        // handled here.
        return false;
    }

    // Clears the dirty flags; this layout has no bound values to apply.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
