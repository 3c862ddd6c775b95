/*
 * Fills and clears the view fields of a CircleAdapter.ViewHolder. The constructor is reached
 * through ButterKnife.bind in the holder's own constructor. It looks up five child views of the
 * item layout by id and stores them in the holder. unbind later sets those same fields to null and
 * drops the target, so each binding can be cleared only once.
 */
package com.velveria.oc.m01.business.circle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.business.circle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;
import androidx.annotation.CallSuper;

public class CircleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CircleAdapter.ViewHolder target;

    @Keep2
    public CircleAdapter$ViewHolder_ViewBinding(CircleAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name goes into that error message.
        viewHolder.mIvTopicBg = Utils.findRequiredViewAsType(view, R.id.iv_topic_bg, "field 'mIvTopicBg'", UniversalView.class);
        viewHolder.mTvTopicTitle = Utils.findRequiredViewAsType(view, R.id.tv_topic_title, "field 'mTvTopicTitle'", TextView.class);
        viewHolder.mTvTopicTips = Utils.findRequiredViewAsType(view, R.id.tv_topic_tips, "field 'mTvTopicTips'", TextView.class);
        viewHolder.rootView = Utils.findRequiredView(view, R.id.rootView, "field 'rootView'");
        viewHolder.mIvSelect = Utils.findRequiredViewAsType(view, R.id.iv_item_select, "field 'mIvSelect'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When the patch hook reports that it handled the call, none of the clearing below runs
        // and the holder keeps its views.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000320, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CircleAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mIvTopicBg = null;
        viewHolder.mTvTopicTitle = null;
        viewHolder.mTvTopicTips = null;
        viewHolder.rootView = null;
        viewHolder.mIvSelect = null;
    }
}
