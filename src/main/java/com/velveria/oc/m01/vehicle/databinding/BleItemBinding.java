/*
 * Binds a list-row layout whose four child views (location icon, title, description, arrow) are
 * found by id and that has no data variables. The constructor maps the views and marks the binding
 * dirty, and executeBindings only clears that mark. mDirtyFlags, read and written under the
 * object's lock, is the only state the methods share.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class BleItemBinding extends CalreNiaLocationSubViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Each id is given a slot in the array that mapBindings fills; slot 0 holds the root, so
        // five slots are asked for below.
        sViewsWithIds.put(R.id.ble_iv_location, 1);
        sViewsWithIds.put(R.id.ble_tv_title, 2);
        sViewsWithIds.put(R.id.ble_tv_desc, 3);
        sViewsWithIds.put(R.id.ble_iv_arrow, 4);
    }

    public BleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private BleItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Views are cast from the slots set in the static block: 4 is the arrow, 1 the location
        // icon, 3 the description and 2 the title.
        super(dataBindingComponent, view, 0, (ImageView) objArr[4], (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.mRootLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty so the first executeBindings pass runs, and hasPendingBindings
        // reports true until then.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013272, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There are no variables, so nothing is written to the views; clearing the flag is all
            // hasPendingBindings needs to return false.
            mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
