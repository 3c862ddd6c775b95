/*
 * Data binding for a proposal row that shows a ProposalBean's name in a TextView inside a
 * LinearLayout. The constructor maps the inflated tree into a three-slot array and triggers a
 * first full bind through invalidateAll. setProposal, reached directly or through setVariable,
 * marks the proposal dirty and requests a rebind. executeBindings later snapshots and clears the
 * dirty bits under the instance lock and writes the name only when a relevant bit is set.
 * mDirtyFlags is the state these steps share.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.BR;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ProposalItemBinding extends LayoutProposalDialogBottomItemBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 of the mapped bindings array holds the view with ID lineView, which the private
        // constructor passes to the superclass.
        sViewsWithIds.put(R.id.lineView, 2);
    }

    @NonNull
    private final LinearLayout mLayout;
    @NonNull
    private final TextView mNameView;
    // view dirty flag: bit 1 = proposal changed, bit 2 = invalidate all
    private long mDirtyFlags = -1;

    public ProposalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array for the root layout, the name TextView and
        // lineView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProposalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2]);
        this.mLayout = (LinearLayout) bindings[0];
        // Clears the tag that was read while mapping this view into the bindings array.
        this.mLayout.setTag(null);
        this.mNameView = (TextView) bindings[1];
        this.mNameView.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings writes the name even before any
        // proposal is set; with no proposal, it writes null text.
        this.invalidateAll();
    }

    @Override
    public void setProposal(@Nullable ProductDetailRes.ProposalBean proposal) {
        if (PatchProxy.proxy(new Object[]{proposal}, this, changeQuickRedirect, false, 5005719, new Class[]{ProductDetailRes.ProposalBean.class}, void.class).isSupported) {
            return;

        }
        this.proposal = proposal;
        // The lock guards mDirtyFlags against a concurrent executeBindings that reads and clears
        // it.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.proposal);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, and after each setProposal, until executeBindings
            // resets the flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5005717, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field-change callbacks never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5005720, new Class[0], void.class).isSupported) {
            return;
        }
        long dirtyFlags;
        String name;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setProposal that arrives
            // during binding sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ProductDetailRes.ProposalBean bean = this.proposal;
        // Mask 3 covers both the proposal bit and the invalidate-all bit. For example, after
        // setProposal the flags are 1, and 1 & 3 = 1, so the name is re-read and set; flags of 0
        // skip the TextView write.
        long proposalChanged = 3L & dirtyFlags;
        name = null;
        String proposalName = null;
        if (proposalChanged != 0L) {
            // A null proposal leaves name null, which clears the TextView's text.
            if (bean != null) {
                proposalName = bean.getName();
            }

            name = proposalName;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mNameView, name);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5005718, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);

        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean handled = true;
            // Only the proposal variable is handled; any other ID returns false without changing
            // state.
            if (BR.proposal == variableId) {
                this.setProposal((ProductDetailRes.ProposalBean) variable);
            } else {
                handled = false;
            }

            return handled;
        }
    }
}
