/*
 * Links each field of a RecommedAttentionAdapter.ViewHolder to a child view of its inflated item
 * layout, and later clears those links. The constructor looks up every view by id under the given
 * root, casts it to the field's type, stores it on the holder and keeps the holder as target.
 * unbind then nulls the target and every field. The two must run in that order, and unbind may run
 * only once per binding.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AttentionButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class RecommedAttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.proxy at the top of unbind; when that call reports isSupported, unbind
     * returns before clearing anything.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecommedAttentionAdapter.ViewHolder target;

    /**
     * Runs on the UI thread. Each lookup throws at once if root lacks the id or the view has the
     * wrong type, and the quoted field name appears in the error message.
     */
    @UiThread
    public RecommedAttentionAdapter$ViewHolder_ViewBinding(RecommedAttentionAdapter.ViewHolder viewHolder, View root) {
        this.target = viewHolder;
        viewHolder.pUniversalView = Utils.findRequiredViewAsType(root, R.id.iv_avatar, "field 'pUniversalView'", UniversalView.class);
        viewHolder.pTvNickName = Utils.findRequiredViewAsType(root, R.id.tv_nick_name, "field 'pTvNickName'", TextView.class);
        viewHolder.pTvAttention = Utils.findRequiredViewAsType(root, R.id.tv_attention, "field 'pTvAttention'", AttentionButton.class);
        viewHolder.pTvContentCount = Utils.findRequiredViewAsType(root, R.id.tv_content_count, "field 'pTvContentCount'", TextView.class);
        viewHolder.pTvContentCount2 = Utils.findRequiredViewAsType(root, R.id.tv_content_count2, "field 'pTvContentCount2'", TextView.class);
        viewHolder.mLabelWidget = Utils.findRequiredViewAsType(root, R.id.lw_label, "field 'mLabelWidget'", LabelWidget.class);
        viewHolder.mIvBadge = Utils.findRequiredViewAsType(root, R.id.iv_badge, "field 'mIvBadge'", ImageView.class);
        viewHolder.pRlRoot = Utils.findRequiredViewAsType(root, R.id.rl_root, "field 'pRlRoot'", RelativeLayout.class);
        viewHolder.mShimmerLayout = Utils.findRequiredViewAsType(root, R.id.shimmer_layout, "field 'mShimmerLayout'", ShimmerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007513, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RecommedAttentionAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and throws here.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target before the fields is what lets the null check above catch a repeat call.
        this.target = null;
        viewHolder.pUniversalView = null;
        viewHolder.pTvNickName = null;
        viewHolder.pTvAttention = null;
        viewHolder.pTvContentCount = null;
        viewHolder.pTvContentCount2 = null;
        viewHolder.mLabelWidget = null;
        viewHolder.mIvBadge = null;
        viewHolder.pRlRoot = null;
        viewHolder.mShimmerLayout = null;
    }
}
