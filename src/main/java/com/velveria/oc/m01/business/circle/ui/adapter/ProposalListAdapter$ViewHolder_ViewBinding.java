/*
 * Connects a ProposalListAdapter.ViewHolder to the views of its row layout and later disconnects
 * it. The constructor looks up six views by id and writes each one into the holder's matching
 * field. unbind nulls those same fields and drops the holder, and calling it a second time throws.
 */
package com.velveria.oc.m01.business.circle.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.business.circle.R;
import com.velveria.oc.m01.view.gui.location.widget.ImageOverlapView;
import com.velveria.oc.m01.view.widget.TagAndTitleWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Keep;
import androidx.annotation.CallSuper;

public class ProposalListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the holder being filled. It becomes null on the first successful unbind, which is what
     * makes a repeat call throw below.
     */
    private ProposalListAdapter.ViewHolder target;

    @Keep
    public ProposalListAdapter$ViewHolder_ViewBinding(ProposalListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup needs the view to exist and to have the given type, and ButterKnife throws
        // if it does not. The quoted text names the field in that error.
        viewHolder.mProposalTitle = Utils.findRequiredViewAsType(view, R.id.proposal_title, "field 'mProposalTitle'", TagAndTitleWidget.class);
        viewHolder.mLlUser = Utils.findRequiredViewAsType(view, R.id.ll_user, "field 'mLlUser'", ImageOverlapView.class);
        viewHolder.mLlProposalNumber = Utils.findRequiredViewAsType(view, R.id.ll_proposal_number, "field 'mLlProposalNumber'", LinearLayout.class);
        viewHolder.mRlProposal = Utils.findRequiredViewAsType(view, R.id.rl_proposal, "field 'mRlProposal'", RelativeLayout.class);
        viewHolder.mTvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        viewHolder.mTvProposalStatus = Utils.findRequiredViewAsType(view, R.id.tv_proposal_status, "field 'mTvProposalStatus'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When the patch proxy reports the call as supported, unbind returns at once, leaving the
        // fields bound and target set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProposalListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mProposalTitle = null;
            viewHolder.mLlUser = null;
            viewHolder.mLlProposalNumber = null;
            viewHolder.mRlProposal = null;
            viewHolder.mTvNumber = null;
            viewHolder.mTvProposalStatus = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
