/*
 * Concrete binding for the item layout, which has no variables and no binding expressions. The
 * constructor maps the root and three views found by id into a four-slot array and hands them to
 * the base constructor. It then marks itself dirty through invalidateAll(). executeBindings() only
 * clears that mark, so the dirty flag is the sole state, and hasPendingBindings() reports whether
 * it is non-zero.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class CalreNiaItemViewBindingImpl extends CalreNiaItemViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array, with ids taking slots 1 to 3 while slot
     * 0 holds the root view.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        viewsWithIds.put(R.id.ble_tv_title, 1);
        viewsWithIds.put(R.id.ble_tv_action, 2);
        viewsWithIds.put(R.id.ble_fl_container, 3);
    }

    public CalreNiaItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    /**
     * The slot order must match the id map: 3 is the container, 2 the action text and 1 the title,
     * reordered here to fit the base constructor. The 0 before them means no observable local
     * fields are registered.
     */
    private CalreNiaItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // -1L sets every bit until invalidateAll() replaces it with 1. If the patched path skips
        // that body, the flags stay -1L and still count as pending.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013268, new Class[0], void.class).isSupported) {
            synchronized (this) {
                // The single bit 1 only marks the binding dirty. executeBindings() has no views to update.
                this.mDirtyFlags = 1;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object observable, int varId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // There is nothing to bind. Clearing the flags makes hasPendingBindings report false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Accepts any id and value without storing either, and reports true.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int propertyId, @Nullable Object object) {
        return true;
    }
}
