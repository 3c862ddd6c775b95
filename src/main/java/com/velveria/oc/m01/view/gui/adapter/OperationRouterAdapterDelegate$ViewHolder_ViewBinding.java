/*
 * Binds the list and title views of an OperationRouterAdapterDelegate.ViewHolder by resource id,
 * then nulls them on unbind. If a view is missing or has the wrong type, the constructor fails and
 * names the field.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class OperationRouterAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OperationRouterAdapterDelegate.ViewHolder target;

    @UiThread
    public OperationRouterAdapterDelegate$ViewHolder_ViewBinding(OperationRouterAdapterDelegate.ViewHolder target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mOperationCommonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'mOperationCommonTitle'", OperationCommonTitle.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported proxy result skips clearing, so target and both fields stay set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OperationRouterAdapterDelegate.ViewHolder target = this.target;
        // Calling unbind() a second time throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRvList = null;
            target.mOperationCommonTitle = null;
        }
    }
}
