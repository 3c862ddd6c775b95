/*
 * Connects the views of QuestionListOperationDelegate.ViewHolder. The constructor finds the inner
 * list, title header and spacer by id in the inflated item and stores them on the holder, and
 * unbind drops those references. The held holder reference is the only state and records whether
 * the bindings are live.
 */
package com.velveria.oc.m01.business.community.widgets.delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class QuestionListOperationDelegate$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private QuestionListOperationDelegate.ViewHolder holder;

    @Keep2
    public QuestionListOperationDelegate$ViewHolder_ViewBinding(QuestionListOperationDelegate.ViewHolder holder,
                                                          View source) {
        this.holder = holder;
        // Lookups are strict: a missing id, or a view of another type, throws with the quoted
        // field description, so the question-list layout must define all three ids.
        holder.mRclContent = Utils.findRequiredViewAsType(source, R.id.rcl_content, "field 'mRclContent'", RecyclerView.class);
        holder.mOperationCommonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'mOperationCommonTitle'", OperationCommonTitle.class);
        holder.mSpace = Utils.findRequiredView(source, R.id.operationSpace, "field 'mSpace'");
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003755,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        QuestionListOperationDelegate.ViewHolder holder = this.holder;
        // Calling unbind again throws, because the first call cleared the holder reference. When
        // the patch proxy handles the call, the fields keep their views.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mRclContent = null;
        holder.mOperationCommonTitle = null;
        holder.mSpace = null;
    }
}
