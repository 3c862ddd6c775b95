/*
 * Concrete binding for ble_activity_bg_setting_web that only locates views: it binds no variables
 * or observable fields, so its whole state is one dirty flag. The public constructor has
 * ViewDataBinding.mapBindings scan the root into a four-slot array, with slot 0 for the root and
 * slots 1 to 3 from sViewsWithIds, and hands the slots to the base constructor. invalidateAll sets
 * the flag and requests a rebind, executeBindings only clears it, and hasPendingBindings reads it.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class BleActivityBgSettingWebBindingImpl extends BleActivityBgSettingWebBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 makes hasPendingBindings return true before i0 has run once. Afterwards the value is only 1 or 0.
     */
    private long mDirtyFlags = -1;

    public BleActivityBgSettingWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is one root plus the three ids in the static block; it sizes the array that
        // the next constructor indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BleActivityBgSettingWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 1 holds ble_close, 2 ble_tv_title and 3 ble_scroll; a local field count of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0, (ImageView) objects[1], (LinearLayout) objects[0], (LinearLayout) objects[3], (TextView) objects[2]);
        rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013224, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 1;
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object object) {
        // Accepts any id without storing the value, so no variable changes what executeBindings
        // does.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.ble_close, 1);
        sViewsWithIds.put(R.id.ble_tv_title, 2);
        sViewsWithIds.put(R.id.ble_scroll, 3);
        sIncludes = null;
    }
}
