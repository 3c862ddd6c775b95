/*
 * Concrete binding for the alert bottom dialog layout, which binds no variables. The public
 * constructor runs mapBindings over the inflated tree. The private constructor then casts the
 * mapped slots, clears their tags and calls invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings only sets the flag back to zero, since there is nothing to
 * write into the views.
 */
package com.velveria.oc.m01.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.common.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AlertBottomDialogBindingImpl extends AlertBottomDialogBinding {

    /**
     * 所有绑定的布局数组，默认赋值null
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 布局id, 控件id数组
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // include数组对应的id的值为null，没有id
        // viewsWithIds数组是控件id对应的id值
        viewsWithIds.put(R.id.listView, 1);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * This starts at -1, with all bits set, so a fresh binding reports pending work until executeBindings clears
     * it.
     */
    private long dirtyFlags = -1L;

    public AlertBottomDialogBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // The 2 is the size of the bindings array: slot 0 is the root and slot 1 is the listView
        // entry from viewsWithIds.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables, clearing the flags is the whole binding pass, and afterwards
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018497, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigning 0x1 replaces the initial -1. Any nonzero value keeps hasPendingBindings
            // true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        // Nothing is stored, yet every index is reported as set.
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object strongRef, int localFieldId) {
        // The constructor registers 0 local fields, so no field change ever asks for a rebind.
        return false;
    }

    private AlertBottomDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // mapBindings has already read this tag, and clearing it leaves the root view untagged.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(view);
        // invalidateAll runs last, so the fields above are already assigned before it is called.
        invalidateAll();
    }
}
