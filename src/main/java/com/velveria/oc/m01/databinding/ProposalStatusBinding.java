/*
 * Data-binding class for a layout with no variables. The public constructor lets mapBindings
 * collect the root plus three ID-mapped views into a four-slot array, which the private
 * constructor passes to FeedbackWidgetBinding. mDirtyFlags tracks pending work: invalidateAll
 * marks it dirty and requests a rebind, and executeBindings only clears it, since no expressions
 * are bound.
 */
package com.velveria.oc.m01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ProposalStatusBinding extends FeedbackWidgetBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The values are slots in the array mapBindings returns. Slot 0 is the root, so these run
        // from 1 to 3 and the size passed below is 4.
        sViewsWithIds.put(R.id.tv_proposal_title, 1);
        sViewsWithIds.put(R.id.logView, 2);
        sViewsWithIds.put(R.id.statusView, 3);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ProposalStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ProposalStatusBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The slots are passed in the order the superclass constructor takes them, not in index
        // order: slot 0, then slots 2, 3 and 1.
        super(bindingComponent, root, 0,

                (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Clears the tag left on this view once mapBindings has used it; setRootTag then stores
        // this binding on the root.
        llProposal.setTag(null);
        setRootTag(root);

        invalidateAll();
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5005649, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding observes no fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything.
        return true;
    }
}
