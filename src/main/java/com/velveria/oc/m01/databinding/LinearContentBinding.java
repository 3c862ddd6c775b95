/*
 * A data-binding class for a layout with one LinearLayout; it tracks whether a rebind is pending
 * but has no variables or observed fields to bind. Construction maps the root's views, clears the
 * tag on contentLayout, tags the root and calls invalidateAll. invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings only clears that mark.
 */
package com.velveria.oc.m01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class LinearContentBinding extends AppAgreementDialogCommonBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sInclude = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * A nonzero value means a rebind is pending. It starts at -1, invalidateAll sets it to 1 and
     * executeBindings resets it to 0, each time under the instance lock.
     */
    private long dirtyFlags = -1;

    @SuppressWarnings("ConstantConditions")
    public LinearContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 1 as the slot count makes mapBindings fill a one-element array, which the
        // private constructor reads back as bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sInclude, sViewsWithIds));
    }

    private LinearContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5004609,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        synchronized (this) {
            dirtyFlags = 0x01L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable ID and discards the value, because this binding stores
        // no variables.
        return true;
    }
}
