/*
 * Binds the three views of an OperationAdapterDelegate.ViewHolder from its item view, then clears
 * them again on unbind. The constructor looks up each view by resource id in the source view. If a
 * view is missing or has the wrong type, it fails and names the field in quotes. unbind() nulls
 * the same fields and may run only once per binding.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.velveria.oc.m01.view.gui.home.widget.operate.OperateBanner;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class OperationAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OperationAdapterDelegate.ViewHolder target;

    @UiThread
    public OperationAdapterDelegate$ViewHolder_ViewBinding(OperationAdapterDelegate.ViewHolder target, View source) {
        this.target = target;

        target.pRvAttention = Utils.findRequiredViewAsType(source, R.id.banner_operate, "field 'pRvAttention'", OperateBanner.class);
        target.mOperationCommonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'mOperationCommonTitle'", OperationCommonTitle.class);
        target.mSpace = Utils.findRequiredView(source, R.id.operationSpace, "field 'mSpace'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the proxy reports the call as supported, the method returns early and target and
        // all three fields stay set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OperationAdapterDelegate.ViewHolder target = this.target;
        // A second unbind() finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.pRvAttention = null;
            target.mOperationCommonTitle = null;
            target.mSpace = null;
        }
    }
}
