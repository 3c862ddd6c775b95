/*
 * Binds ProposalHeaderWidget's eight view fields to views found by ID in its inflated layout, and
 * nulls them on unbind. ButterKnife.bind in the widget's initView runs the two-argument
 * constructor, with the widget as both target and source view. Each lookup throws
 * IllegalStateException naming the field if the ID is missing or the found view has the wrong
 * type. A layout change that drops an ID therefore fails as soon as the widget is constructed.
 */
package com.velveria.oc.m01.business.circle.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.business.circle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ProposalHeaderWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProposalHeaderWidget target;

    @UiThread
    public ProposalHeaderWidget_ViewBinding(ProposalHeaderWidget proposalHeaderWidget) {
        this(proposalHeaderWidget, proposalHeaderWidget);
    }

    @UiThread
    public ProposalHeaderWidget_ViewBinding(ProposalHeaderWidget proposalHeaderWidget, View view) {
        this.target = proposalHeaderWidget;
        proposalHeaderWidget.mTvProposalTag = Utils.findRequiredViewAsType(view, R.id.tv_proposal_tag, "field 'mTvProposalTag'", TextView.class);
        proposalHeaderWidget.mTvProposalTitle = Utils.findRequiredViewAsType(view, R.id.tv_proposal_title, "field 'mTvProposalTitle'", TextView.class);
        proposalHeaderWidget.mTvReplyContent = Utils.findRequiredViewAsType(view, R.id.tv_official_reply_content, "field 'mTvReplyContent'", TextView.class);
        // mLLProposalReplay is typed as ViewGroup, so any container type in the layout passes the
        // cast.
        proposalHeaderWidget.mLLProposalReplay = Utils.findRequiredViewAsType(view, R.id.ll_proposal_replay, "field 'mLLProposalReplay'", ViewGroup.class);
        proposalHeaderWidget.mTvReplyTime = Utils.findRequiredViewAsType(view, R.id.tv_official_reply_time, "field 'mTvReplyTime'", TextView.class);
        proposalHeaderWidget.mPointProposalProcess = Utils.findRequiredViewAsType(view, R.id.point_proposal_process, "field 'mPointProposalProcess'", ProposalProcessView.class);
        proposalHeaderWidget.mTvPostNum = Utils.findRequiredViewAsType(view, R.id.tv_post_num, "field 'mTvPostNum'", TextView.class);
        proposalHeaderWidget.mTvBrowseNum = Utils.findRequiredViewAsType(view, R.id.tv_browse_num, "field 'mTvBrowseNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A second call finds target null and throws "Bindings already cleared." After a
        // successful call, setData would meet null fields.
        ProposalHeaderWidget proposalHeaderWidget = this.target;
        if (proposalHeaderWidget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        proposalHeaderWidget.mTvProposalTag = null;
        proposalHeaderWidget.mTvProposalTitle = null;
        proposalHeaderWidget.mTvReplyContent = null;
        proposalHeaderWidget.mLLProposalReplay = null;
        proposalHeaderWidget.mTvReplyTime = null;
        proposalHeaderWidget.mPointProposalProcess = null;
        proposalHeaderWidget.mTvPostNum = null;
        proposalHeaderWidget.mTvBrowseNum = null;
    }
}
