/*
 * Concrete binding for the add-wallet sub view; it has no variables or expressions, so it only
 * maps the layout's views and tracks one dirty flag. The constructor asks mapBindings for three
 * view slots: the root at index 0 and the two ids from sViewsWithIds at indexes 1 and 2. It then
 * hands the icon and title to the parent, tags the root and calls invalidateAll. executeBindings
 * has nothing to bind and only clears the flag, so hasPendingBindings turns false after the first
 * pass.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddWalletSubViewBindingImpl extends AddWalletSubViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These indexes must match the casts in the private constructor: slot 1 is the ImageView
        // and slot 2 the TextView.
        sViewsWithIds.put(R.id.ble_iv_add_wallet, 1);
        sViewsWithIds.put(R.id.ble_tv_title, 2);
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Starts with every bit set, so the binding counts as pending even if the constructor's
     * invalidateAll returns early through the proxy.
     */
    private long mDirtyFlags = -1L;

    public AddWalletSubViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        if (PatchProxy.proxy(new Object[0], this, AddWalletSubViewBindingImpl.changeQuickRedirect, false, 5013264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 1 is the only dirty bit this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (localFieldCount is 0), so this reports no change for
        // any input.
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
        // Reports every variable id as accepted and stores no value.
        return true;
    }
    private AddWalletSubViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (ImageView) views[1], (TextView) views[2]);
        this.mRoot = (ConstraintLayout) views[0];
        // Clears the tag the root carried for mapping before setRootTag marks the root with this
        // binding.
        mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
