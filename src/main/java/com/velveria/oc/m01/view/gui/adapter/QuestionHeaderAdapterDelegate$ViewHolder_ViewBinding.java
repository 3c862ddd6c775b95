/*
 * Connects a QuestionHeaderAdapterDelegate.ViewHolder to the five widgets of an
 * item_question_header row and later releases them. The constructor looks up each required id from
 * the row root and assigns the holder field of the same role. unbind returns early when PatchProxy
 * reports isSupported. Otherwise it throws if the binding was already released, then nulls the
 * target and all five fields.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.view.DetailUserWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class QuestionHeaderAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private QuestionHeaderAdapterDelegate.ViewHolder target;

    @UiThread
    public QuestionHeaderAdapterDelegate$ViewHolder_ViewBinding(QuestionHeaderAdapterDelegate.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws, naming the field, when the id is missing or the view is not of the
        // requested widget class. The row layout must therefore hold all five ids with these
        // types.
        viewHolder.mDetailQuestionHeaderMorePicFoldWidget = Utils.findRequiredViewAsType(view, R.id.layout_more_pic_fold, "field 'mDetailQuestionHeaderMorePicFoldWidget'", DetailQuestionHeaderMorePicFoldWidget.class);
        viewHolder.detailQuestionHeaderVideoWidget = Utils.findRequiredViewAsType(view, R.id.layout_video, "field 'detailQuestionHeaderVideoWidget'", DetailQuestionHeaderVideoWidget.class);
        viewHolder.mDetailUserWidget = Utils.findRequiredViewAsType(view, R.id.recommend_user_info, "field 'mDetailUserWidget'", DetailUserWidget.class);
        viewHolder.mFeedErrorWidget = Utils.findRequiredViewAsType(view, R.id.qd_feedErrorWidget, "field 'mFeedErrorWidget'", FeedErrorWidget.class);
        viewHolder.layoutBottomCollect = Utils.findRequiredViewAsType(view, R.id.layout_bottom_collect, "field 'layoutBottomCollect'", DetailQuestionHeaderMorePicFoldBottomCollectWidget.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007456, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        QuestionHeaderAdapterDelegate.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent. A repeated call then reaches the
        // exception above instead of nulling the fields twice.
        this.target = null;
        viewHolder.mDetailQuestionHeaderMorePicFoldWidget = null;
        viewHolder.detailQuestionHeaderVideoWidget = null;
        viewHolder.mDetailUserWidget = null;
        viewHolder.mFeedErrorWidget = null;
        viewHolder.layoutBottomCollect = null;
    }
}
