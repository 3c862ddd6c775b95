/*
 * Concrete binding for the family select-car widget layout, which has no variables and no binding
 * expressions. Its constructor maps the root LinearLayout and three views by id into four slots,
 * passes three of them to the base class and calls invalidateAll(), which sets the single dirty
 * bit. executeBindings() only clears that bit, so hasPendingBindings() reports whether it is still
 * set.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class WidgetVehicleFamilySelectCarBindingImpl extends WidgetVehicleFamilySelectCarBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers for views found by id: llTop goes to 1, tvCarName to 2 and ivSelect to 3, which
     * leaves 0 for the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.llTop, 1);
        viewsWithIds.put(R.id.tvCarName, 2);
        viewsWithIds.put(R.id.ivSelect, 3);
    }

    public WidgetVehicleFamilySelectCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private WidgetVehicleFamilySelectCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered. Slots 3, 1 and 2 are reordered
        // into the base constructor's icon, layout, text order.
        super(bindingComponent, root, 0,
                (IconFontImageView) bindings[3],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // The root is a LinearLayout kept privately here, unlike the exposed ConstraintLayout
        // topLayout taken from slot 1.
        this.rootLayout = (LinearLayout) bindings[0];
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
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013332, new Class[0], void.class).isSupported) {
            synchronized (this) {
                // The single bit 1 marks the binding dirty. executeBindings() only clears it.
                this.mDirtyFlags = 1;
            }
            requestRebind();
        }
    }

    /**
     * No observables are registered, so no field change ever asks for a rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object observable, int varId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // There are no views to update. Clearing the flags makes hasPendingBindings return false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Accepts any id and value, stores nothing and reports true.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int propertyId, @Nullable Object object) {
        return true;
    }
}
