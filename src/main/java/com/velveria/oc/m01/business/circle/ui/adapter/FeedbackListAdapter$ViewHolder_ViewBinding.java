/*
 * Connects a FeedbackListAdapter.ViewHolder to its item layout. The constructor finds five child
 * views by id and stores them in the holder's fields. unbind nulls those fields and the target, so
 * each binding can be cleared only once.
 */
package com.velveria.oc.m01.business.circle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.business.circle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;
import androidx.annotation.CallSuper;

public class FeedbackListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FeedbackListAdapter.ViewHolder target;

    @Keep2
    public FeedbackListAdapter$ViewHolder_ViewBinding(FeedbackListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // mFeedbackLayout is looked up as a plain View, so any view type with that id is accepted.
        // The other lookups must match their declared class or they throw.
        viewHolder.mFeedbackLayout = Utils.findRequiredView(view, R.id.feedbackLayout, "field 'mFeedbackLayout'");
        viewHolder.mTitleView = Utils.findRequiredViewAsType(view, R.id.titleView, "field 'mTitleView'", TextView.class);
        viewHolder.mCheckView = Utils.findRequiredViewAsType(view, R.id.checkView, "field 'mCheckView'", ImageView.class);
        viewHolder.mVinView = Utils.findRequiredViewAsType(view, R.id.vinView, "field 'mVinView'", TextView.class);
        viewHolder.mResultView = Utils.findRequiredViewAsType(view, R.id.resultView, "field 'mResultView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // If the patch hook handles unbind, nothing below runs and the fields stay set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FeedbackListAdapter.ViewHolder viewHolder = this.target;
        // Calling unbind again after the fields are cleared throws IllegalStateException instead
        // of clearing twice.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mFeedbackLayout = null;
        viewHolder.mTitleView = null;
        viewHolder.mCheckView = null;
        viewHolder.mVinView = null;
        viewHolder.mResultView = null;
    }
}
