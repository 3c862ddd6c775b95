/*
 * Looks up the detail screen's app bar, loading view, header widget, content frame, back icon and
 * title inside a root view and stores them in the matching fields of a ProposalDetailActivity, and
 * unbind later clears those fields along with the reference to the activity. The one-argument
 * constructor searches the activity's window decor view, while the two-argument one searches
 * whatever root the caller supplies. Each Butter Knife lookup throws if the id is absent or the
 * view has another type, so the layout must contain all six views.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.widgets.ProposalHeaderWidget;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class ProposalDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProposalDetailActivity target;

    @Keep2
    public ProposalDetailActivity_ViewBinding(ProposalDetailActivity target) {
        // Uses the whole window as the search root, so the activity's content view must already be
        // set when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @Keep2
    public ProposalDetailActivity_ViewBinding(ProposalDetailActivity target, View source) {
        this.target = target;
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar_proposal, "field 'mAppBar'", AppBarLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
        target.mProposalHead = Utils.findRequiredViewAsType(source, R.id.proposal_head, "field 'mProposalHead'", ProposalHeaderWidget.class);
        target.mFrameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'mFrameContent'", FrameLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, none of the clearing below runs and the
        // fields keep their views.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000271, new Class[0], Void.TYPE).isSupported) {
            ProposalDetailActivity proposalDetailActivity = this.target;
            if (proposalDetailActivity == null) {
                // A second unbind is rejected rather than ignored, because the first one already
                // set target to null.
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            proposalDetailActivity.mAppBar = null;
            proposalDetailActivity.mLoadingView = null;
            proposalDetailActivity.mProposalHead = null;
            proposalDetailActivity.mFrameContent = null;
            proposalDetailActivity.mIvBack = null;
            proposalDetailActivity.mTvTitle = null;
        }
    }
}
