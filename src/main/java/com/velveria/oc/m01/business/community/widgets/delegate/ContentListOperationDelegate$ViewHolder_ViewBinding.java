/*
 * Connects the views of ContentListOperationDelegate.ViewHolder. The constructor looks up the
 * inner list, title and spacer views by id in the inflated item and stores them on the holder, and
 * unbind releases them again. The held holder reference is the only state and marks whether the
 * bindings are still live.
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

public class ContentListOperationDelegate$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ContentListOperationDelegate.ViewHolder holder;

    @Keep2
    public ContentListOperationDelegate$ViewHolder_ViewBinding(ContentListOperationDelegate.ViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup throws with the quoted field description when the id is missing or the view
        // has a different type, so a layout without these ids cannot be bound.
        holder.mRclContent = Utils.findRequiredViewAsType(source, R.id.rcl_content, "field 'mRclContent'", RecyclerView.class);
        holder.mOperationCommonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'mOperationCommonTitle'", OperationCommonTitle.class);
        holder.mSpace = Utils.findRequiredView(source, R.id.operationSpace, "field 'mSpace'");
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003745,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ContentListOperationDelegate.ViewHolder holder = this.holder;
        // A second unbind throws, because the first one already cleared the holder reference. When
        // the patch proxy handles the call, nothing is cleared.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mRclContent = null;
        holder.mOperationCommonTitle = null;
        holder.mSpace = null;
    }
}
