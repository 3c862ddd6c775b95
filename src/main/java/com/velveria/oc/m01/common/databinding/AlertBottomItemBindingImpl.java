/*
 * Concrete binding for one alert bottom row; it copies the title of the bound AlertAction into a
 * TextView. setAlertBottomItem and invalidateAll raise bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the flags under the lock, then rewrites the title only if
 * either bit was set. The constructor maps three views, clears their tags and calls invalidateAll,
 * so the first pass always writes the title, which is null when no item is set. setVariable is the
 * generic entry point and routes the alertBottomItem id to the typed setter.
 */
package com.velveria.oc.m01.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velveria.oc.m01.common.BR;
import com.velveria.oc.m01.common.R;
import com.velveria.oc.m01.common.view.alertbottom.AlertAction;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Flag bits: 0x1 means the AlertAction was set, and 0x2 means a full rebind was requested through
 * invalidateAll.
 */
public class AlertBottomItemBindingImpl extends AlertBottomItemBinding {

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
        viewsWithIds.put(R.id.lineView, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;

    /**
     * Starts with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    public AlertBottomItemBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Three slots: 0 is the root LinearLayout, 1 is the title TextView, and 2 is the lineView
        // listed in viewsWithIds.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long flags;
        // Reading and zeroing inside one lock means a set that arrives after this point raises a
        // fresh bit and gets its own pass, so it is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AlertAction alertBottomItem = this.alertBottomItem;
        String title = null;
        // The mask 3 covers both 0x1 and 0x2. After only setAlertBottomItem, flags 0x1 give
        // itemFlags 1 and the title is rebound. After invalidateAll, flags 0x2 give 2 and it is
        // rebound too. With flags 0, nothing is written.
        long itemFlags = flags & 3;
        if (itemFlags != 0) {
            // A null item leaves title null, and that null is still passed to setText below.
            if (alertBottomItem != null) {
                title = alertBottomItem.getTitle();
            }
        }
        if (itemFlags != 0) {
            // The write happens outside the lock, using the item that was read after the flags
            // were taken.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigning replaces a pending 0x1 bit, but the title is still rebound because the
            // mask in executeBindings includes 0x2.
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int fieldId, @Nullable Object variable) {
        // fieldId is boxed as an Integer for the proxy's argument array. A handled call returns
        // its Boolean as the answer.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(fieldId), variable}, this, changeQuickRedirect, false, 5018502, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean variableSet = false;
        // Any other id leaves variableSet false, which tells the caller the variable was not
        // taken. A value of another type fails the cast with a ClassCastException.
        if (BR.alertBottomItem == fieldId) {
            setAlertBottomItem((AlertAction) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object strongRef, int localFieldId) {
        // No local fields are registered (the count passed up is 0), so this callback never
        // schedules work.
        return false;
    }

    private AlertBottomItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2, the lineView, becomes the base class's root field.
        super(bindingComponent, view, 0, (View) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(view);
        // Runs last, after every final field is assigned, so the first rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void setAlertBottomItem(@Nullable AlertAction alertBottomItem) {
        if (PatchProxy.proxy(new Object[]{alertBottomItem}, this, changeQuickRedirect, false, 5018503, new Class[]{AlertAction.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is assigned before the flag is raised, so executeBindings reads the new value.
        this.alertBottomItem = alertBottomItem;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll intact instead of overwriting it.
            this.dirtyFlags |= 0x1L;
        }
        // Observers are notified after the dirty bit is set. requestRebind is then called on the superclass.
        notifyPropertyChanged(BR.alertBottomItem);
        super.requestRebind();
    }
}
