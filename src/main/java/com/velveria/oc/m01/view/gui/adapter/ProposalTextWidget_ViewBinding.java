/*
 * Binds and releases ProposalTextWidget's tip TextView. The one-argument constructor uses the
 * widget as both target and view root, which matches ButterKnife.bind(this) in the widget's init.
 * unbind nulls the field and the target, and a second unbind throws IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ProposalTextWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProposalTextWidget target;

    @UiThread
    public ProposalTextWidget_ViewBinding(ProposalTextWidget proposalTextWidget) {
        this(proposalTextWidget, proposalTextWidget);
    }

    @UiThread
    public ProposalTextWidget_ViewBinding(ProposalTextWidget proposalTextWidget, View view) {
        this.target = proposalTextWidget;
        // This throws, naming mTvProposalTip, if tv_proposal_tip is absent or is not a TextView.
        // So the layout must be inflated before binding.
        proposalTextWidget.mTvProposalTip = Utils.findRequiredViewAsType(view, R.id.tv_proposal_tip, "field 'mTvProposalTip'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProposalTextWidget proposalTextWidget = this.target;
        if (proposalTextWidget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        proposalTextWidget.mTvProposalTip = null;
    }
}
