/*
 * Attaches the six views of a maintenance timeline row to a
 * MaintenanceTimeShaftDelegate.ViewHolder, and unbind detaches them again. ButterKnife.bind,
 * called from the holder's constructor, finds this class by the holder's binary name plus
 * "_ViewBinding" and runs this constructor, which stores each view it looks up in the holder's
 * package-private fields. unbind nulls those fields, and it may run only once per binding.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class MaintenanceTimeShaftDelegate$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MaintenanceTimeShaftDelegate.ViewHolder holder;

    @Keep2
    public MaintenanceTimeShaftDelegate$ViewHolder_ViewBinding(MaintenanceTimeShaftDelegate.ViewHolder target, View source) {
        this.holder = target;
        // Each lookup throws if source has no view with that id or the view is not of the named
        // type; the quoted field name goes into that error.
        target.pTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'pTvYear'", TextView.class);
        target.pTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'pTvHour'", TextView.class);
        target.pIvCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'pIvCircle'", ImageView.class);
        target.pTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'pTvTip'", TextView.class);
        target.pTvTipDesc = Utils.findRequiredViewAsType(source, R.id.tv_tip_desc, "field 'pTvTipDesc'", TextView.class);
        target.pViewHolder = Utils.findRequiredView(source, R.id.view_holder, "field 'pViewHolder'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MaintenanceTimeShaftDelegate.ViewHolder target = this.holder;
        // A null holder means an earlier unbind already cleared everything, so a second call skips
        // the clearing and reaches the exception.
        if (target != null) {
            this.holder = null;
            target.pTvYear = null;
            target.pTvHour = null;
            target.pIvCircle = null;
            target.pTvTip = null;
            target.pTvTipDesc = null;
            target.pViewHolder = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
