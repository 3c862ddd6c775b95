/*
 * Connects a ProposalAdapter.ViewHolder to the views of one inflated row and later releases them.
 * The constructor looks up four required views by id from the row root and stores each in the
 * holder field of the same role. unbind nulls those fields and its own target, so it works only
 * once per binding.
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
import com.velveria.oc.m01.view.widget.commuity.RecommendShareDetailWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ProposalAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProposalAdapter.ViewHolder target;

    @UiThread
    public ProposalAdapter$ViewHolder_ViewBinding(ProposalAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Utils.findRequiredViewAsType throws, naming the field, when the id is absent or the view
        // has another type, so the row layout must contain all four ids.
        viewHolder.mRecommendShareDetailWidget = Utils.findRequiredViewAsType(view, R.id.detail_share_widget, "field 'mRecommendShareDetailWidget'", RecommendShareDetailWidget.class);
        viewHolder.mLlTopicCircle = Utils.findRequiredViewAsType(view, R.id.ll_topic_circle, "field 'mLlTopicCircle'", LinearLayout.class);
        viewHolder.mTvCircle = Utils.findRequiredViewAsType(view, R.id.tv_circle, "field 'mTvCircle'", TextView.class);
        viewHolder.mRootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProposalAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mRecommendShareDetailWidget = null;
        viewHolder.mLlTopicCircle = null;
        viewHolder.mTvCircle = null;
        viewHolder.mRootView = null;
    }
}
