/*
 * Binds the proposal list fragment's recycler view and loading view from the root view that its
 * caller passes in, and unbind clears both fields together with the target reference. Both lookups
 * throw if their view is missing or has another type, so the fragment layout must include both
 * views.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.business.circle.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class ProposalListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProposalListFragment target;

    @Keep2
    public ProposalListFragment_ViewBinding(ProposalListFragment target, View source) {
        this.target = target;
        target.mRvProposal = Utils.findRequiredViewAsType(source, R.id.rv_proposal, "field 'mRvProposal'", XRecyclerView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // If PatchProxy reports the call as supported, the fields are left as they are.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000316, new Class[0], Void.TYPE).isSupported) {
            ProposalListFragment proposalListFragment = this.target;
            if (proposalListFragment == null) {
                // Unbinding twice fails because the first call set target to null.
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            proposalListFragment.mRvProposal = null;
            proposalListFragment.mLoadingView = null;
        }
    }
}
