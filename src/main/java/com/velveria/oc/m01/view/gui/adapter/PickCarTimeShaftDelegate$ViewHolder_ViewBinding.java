/*
 * Fills the five view fields of a PickCarTimeShaftDelegate.ViewHolder from its row layout, and
 * clears them again. The constructor looks up four typed views and one plain View by id. unbind
 * nulls all of them and may succeed only once for each binding.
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

public class PickCarTimeShaftDelegate$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is non-null while bound. unbind clears it first, so a second call throws.
     */
    private PickCarTimeShaftDelegate.ViewHolder target;

    @Keep2
    public PickCarTimeShaftDelegate$ViewHolder_ViewBinding(PickCarTimeShaftDelegate.ViewHolder target, View source) {
        this.target = target;

        target.pTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'pTvYear'", TextView.class);

        target.pTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'pTvHour'", TextView.class);

        target.pIvCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'pIvCircle'", ImageView.class);

        target.pTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'pTvTip'", TextView.class);

        // findRequiredView only checks that the view is present. pViewHolder is a plain View, so
        // no cast is needed.
        target.pViewHolder = Utils.findRequiredView(source, R.id.view_holder, "field 'pViewHolder'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported patch result skips the whole unbind, leaving target and the fields in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PickCarTimeShaftDelegate.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pTvYear = null;

        target.pTvHour = null;

        target.pIvCircle = null;

        target.pTvTip = null;

        target.pViewHolder = null;
    }
}
