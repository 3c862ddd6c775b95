/*
 * Connects the three views of an OrderListTimeShaftGraySmallDelegate.ViewHolder to its item view,
 * and later disconnects them. The constructor finds the circle icon, the name text and the line by
 * id in source and stores them in the holder's fields. unbind clears those fields and the stored
 * target, so a binding can be released only once.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class OrderListTimeShaftGraySmallDelegate$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderListTimeShaftGraySmallDelegate.ViewHolder target;

    @Keep2
    public OrderListTimeShaftGraySmallDelegate$ViewHolder_ViewBinding(OrderListTimeShaftGraySmallDelegate.ViewHolder target, View source) {
        this.target = target;
        // Fails if source has no view with this id or the view is not an ImageView; the quoted
        // field name appears only in that failure's message.
        target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_cicle, "field 'ivCircle'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, nothing below runs and the fields stay
        // set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OrderListTimeShaftGraySmallDelegate.ViewHolder target = this.target;
        if (target == null) {
            // A second unbind reaches this line because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivCircle = null;
        target.tvName = null;
        target.viewLine = null;
    }
}
