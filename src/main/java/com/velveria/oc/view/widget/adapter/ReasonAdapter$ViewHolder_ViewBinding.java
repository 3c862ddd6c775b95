/*
 * Binds and unbinds the two views of a ReasonAdapter.ViewHolder: the reason text and the row
 * layout that takes clicks. The constructor finds both in the item view and stores them on the
 * holder. unbind drops the holder and nulls both fields, and a second unbind throws because holder
 * is already null.
 */
package com.velveria.oc.view.widget.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ReasonAdapter$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ReasonAdapter.ViewHolder holder;

    @Keep2
    public ReasonAdapter$ViewHolder_ViewBinding(ReasonAdapter.ViewHolder target, View source) {
        this.holder = target;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.mTvReasonContent = Utils.findRequiredViewAsType(source, R.id.tv_reason_content,
                "field 'mTvReasonContent'", TextView.class);
        target.mRlItemReason = Utils.findRequiredViewAsType(source, R.id.rl_item_reason,
                "field 'mRlItemReason'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 5011487, new Class[0],
                Void.TYPE).isSupported) {
            ReasonAdapter.ViewHolder viewHolder = this.holder;
            if (viewHolder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.holder = null;
            viewHolder.mTvReasonContent = null;
            viewHolder.mRlItemReason = null;
        }
    }
}
