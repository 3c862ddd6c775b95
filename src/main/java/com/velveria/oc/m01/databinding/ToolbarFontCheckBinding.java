/*
 * Implements UserActivitySettingFontBinding as a data binding for a layout whose root LinearLayout
 * holds a toolbar and a font checkbox, with no variables or expressions to evaluate. The public
 * constructor collects the views into a three-slot array through mapBindings, hands the toolbar
 * and checkbox to the superclass, and marks the binding dirty. executeBindings only clears that
 * dirty state, which hasPendingBindings reports.
 */
package com.velveria.oc.m01.databinding;

import android.view.View;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ToolbarFontCheckBinding extends com.velveria.oc.m01.databinding.UserActivitySettingFontBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These are the slots mapBindings fills: toolbar at index 1 and fontCheckView at index 2,
        // with index 0 kept for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fontCheckView, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ToolbarFontCheckBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 3 sizes the array as the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarFontCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives bindings[2] as the CheckBox and bindings[1] as the AmToolBar;
        // swapping the indexes would fail the casts.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (com.velveria.oc.m01.view.widget.AmToolBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears any tag on the root view, and setRootTag then associates this binding with
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The target is this and the flag is false because invalidateAll is an instance method; a
        // supported result skips the dirty marking.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5005962, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // A value of 1 marks a rebind as pending; requestRebind then asks for
                // executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every variable id is accepted and reported as set, though nothing is stored, since the
        // layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
