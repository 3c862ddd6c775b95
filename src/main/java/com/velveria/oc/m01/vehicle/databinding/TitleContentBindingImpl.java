/*
 * Concrete binding for a layout with a ConstraintLayout root and three text views; it supplies
 * these views to UpdateBackgroundBinding without binding any values. mapBindings fills four slots:
 * the root at 0 and the ids tv_title, tv_content and tv_open at 1, 2 and 3. The constructor passes
 * them in the parent's parameter order, clears the inherited rootLayout's tag, tags the root and
 * invalidates. The dirty flag is the only state; invalidateAll sets it and executeBindings clears
 * it.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleContentBindingImpl extends UpdateBackgroundBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_open, 3);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts fully set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public TitleContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, TitleContentBindingImpl.changeQuickRedirect, false, 5013260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every field change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every id is reported as set, and the value is dropped.
        return true;
    }
    private TitleContentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The order is root 0, then content 2, open 3 and title 1, matching the parent constructor
        // rather than the array.
        super(dataBindingComponent, view, 0, (ConstraintLayout) views[0], (TextView) views[2], (TextView) views[3], (TextView) views[1]);
        rootLayout.setTag(null);
        setRootTag(view);
        // Sets bit 1 and schedules the first binding pass, which only clears it.
        invalidateAll();
    }
}
