/*
 * Binds a layout whose root is a LinearLayout holding one RecyclerView, for a superclass that
 * takes both views. The public constructor lets mapBindings collect the views into a two-slot
 * array, with slot 0 as the root and slot 1 as the view tagged rv_guide. The private constructor
 * hands them up, then tags the root and marks everything dirty. No variables or observable fields
 * exist, so setVariable, onFieldChange and executeBindings do no binding work; only the dirty
 * flags change.
 */
package com.velveria.oc.m01.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class GuideListBinding extends BuyCarGuideFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
            // Slot 1 of the array filled by mapBindings; slot 0 is taken by the root, so the count
            // passed below is 2.
            sViewsWithIds.put(R.id.rv_guide, 1);
    }

    public GuideListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GuideListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The container's tag is cleared before setRootTag puts this binding on the root view.
        this.guideContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at -1, so hasPendingBindings() reports pending changes until executeBindings() resets it to 0.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        // When the proxy reports isSupported, the method returns without touching the flags or
        // requesting a rebind.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5005588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // The flags are reset to 1 under the lock, and requestRebind is then called outside it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
