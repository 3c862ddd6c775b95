/*
 * Fills the six view fields of a DetailCircleAdapter.ViewHolder, three of them community widgets,
 * from an inflated item view, and clears them on unbind. Each lookup in the constructor is
 * required, so a layout lacking any of the six ids fails during binding rather than leaving a null
 * field. unbind works once, because it clears the target reference and a later call then reaches
 * the exception.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.FeedbackWidget;
import com.velveria.oc.m01.view.widget.commuity.ProposalWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendShareDetailWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class DetailCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DetailCircleAdapter.ViewHolder target;

    @UiThread
    public DetailCircleAdapter$ViewHolder_ViewBinding(DetailCircleAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup also casts to the widget class, so an id bound to a different view type
        // fails here.
        target.mRecommendShareDetailWidget = Utils.findRequiredViewAsType(source, R.id.detail_share_widget, "field 'mRecommendShareDetailWidget'", RecommendShareDetailWidget.class);
        target.mLlTopicCircle = Utils.findRequiredViewAsType(source, R.id.ll_topic_circle, "field 'mLlTopicCircle'", LinearLayout.class);
        target.mTvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'mTvCircle'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
        target.mProposalWidget = Utils.findRequiredViewAsType(source, R.id.proposal_widget, "field 'mProposalWidget'", ProposalWidget.class);
        target.mFeedbackWidget = Utils.findRequiredViewAsType(source, R.id.feedback_widget, "field 'mFeedbackWidget'", FeedbackWidget.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If the proxy reports the call as supported, unbind stops here and the fields keep their
        // views.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DetailCircleAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing target before the fields is what makes a repeated unbind throw below.
            this.target = null;
            viewHolder.mRecommendShareDetailWidget = null;
            viewHolder.mLlTopicCircle = null;
            viewHolder.mTvCircle = null;
            viewHolder.mRootView = null;
            viewHolder.mProposalWidget = null;
            viewHolder.mFeedbackWidget = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
