/*
 * Binds a layout made of a root LinearLayout and five ID-tagged child views, and exposes those
 * views through the superclass fields. The public constructor collects the views with mapBindings.
 * The private constructor passes them to the superclass and tags the root, then invalidateAll
 * marks the binding dirty. No observed fields are registered, so executeBindings only clears
 * mDirtyFlags and setVariable ignores its value.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class BleAiBtKeyBindingImpl extends BleDetailAiBtKeyBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view ID maps to its slot in the array that mapBindings returns; slot 0 is kept for
        // the root view, so these IDs take slots 1 to 5.
        sViewsWithIds.put(R.id.ble_ll_ai_bt_key, 1);
        sViewsWithIds.put(R.id.ble_feature_ai_bt_key_title, 2);
        sViewsWithIds.put(R.id.vlb_ai_bt_key, 3);
        sViewsWithIds.put(R.id.ble_sc_ai_bt_key, 4);
        sViewsWithIds.put(R.id.ble_tv_ai_bt_key, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Dirty state starts at -1 so a fresh binding reports pending work, becomes 1 after
     * invalidateAll and 0 after executeBindings; hasPendingBindings only tests it for nonzero.
     */
    private long mDirtyFlags = -1L;

    public BleAiBtKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root in slot 0 plus the five mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BleAiBtKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (SwitchCompat) bindings[4]
                , (TextView) bindings[5]
                , (VehicleLoadingButton) bindings[3]
        );

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the proxy reports isSupported, the flag is not set to 1 and no rebind is requested;
        // a fresh binding then keeps -1 and still counts as pending.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
