/*
 * Concrete binding for the parking card layout with no variables or expressions; it only resolves
 * the card's views and hands them to LeaveParkingTopViewBinding. The constructor asks mapBindings
 * for twelve slots: the root at index 0 and indexes 1 to 11 from the ids in sViewsWithIds. It
 * passes eleven of them to the parent, clears the root's tag, tags the root with this binding and
 * calls invalidateAll. executeBindings only clears the single dirty flag, so hasPendingBindings
 * reports false after the first scheduled pass.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ParkingCardBindingImpl extends LeaveParkingTopViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each index is a slot in the mapped array, and the casts in the private constructor rely
        // on it; for example, slot 11 must hold the LottieAnimationView.
        sViewsWithIds.put(R.id.parking_cl_style1, 1);
        sViewsWithIds.put(R.id.parking_ll_title, 2);
        sViewsWithIds.put(R.id.parking_iv_title, 3);
        sViewsWithIds.put(R.id.parking_tv_title, 4);
        sViewsWithIds.put(R.id.parking_tv_desc, 5);
        sViewsWithIds.put(R.id.parking_cl_style2, 6);
        sViewsWithIds.put(R.id.parking_iv_card_title, 7);
        sViewsWithIds.put(R.id.parking_tv_card_title, 8);
        sViewsWithIds.put(R.id.parking_tv_card_desc, 9);
        sViewsWithIds.put(R.id.parking_cl_style3, 10);
        sViewsWithIds.put(R.id.parking_lottie_finish, 11);
    }

    @NonNull
    private final ConstraintLayout mRootView;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every bit is set at start, so the binding is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ParkingCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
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
        if (PatchProxy.proxy(new Object[0], this, ParkingCardBindingImpl.changeQuickRedirect, false, 5013312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // One bit is enough because there is nothing to bind selectively.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable is registered and this reports no change for any
        // input.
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
        // Accepts every variable id without storing the value.
        return true;
    }
    private ParkingCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Arguments are in the parent constructor's order, not index order: the three
        // ConstraintLayouts at 1, 6 and 10, then the images at 7 and 3, the LinearLayout at 2, the
        // Lottie view at 11 and the text views at 9, 8, 5 and 4.
        super(dataBindingComponent, view, 0, (ConstraintLayout) views[1], (ConstraintLayout) views[6], (ConstraintLayout) views[10], (ImageView) views[7], (ImageView) views[3], (LinearLayout) views[2], (LottieAnimationView) views[11], (TextView) views[9], (TextView) views[8], (TextView) views[5], (TextView) views[4]);
        mRootView = (ConstraintLayout) views[0];
        // Drops the root's mapping tag before setRootTag marks the root with this binding.
        mRootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
