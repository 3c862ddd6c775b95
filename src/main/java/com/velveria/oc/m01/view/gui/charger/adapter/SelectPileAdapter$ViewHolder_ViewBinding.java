/*
 * Binds the two view fields of a SelectPileAdapter.ViewHolder to views found by id in an inflated
 * row, and clears them again. The constructor fills both fields through Butter Knife's
 * findRequiredViewAsType. unbind nulls those fields and drops the target, so a second unbind
 * throws.
 */
package com.velveria.oc.m01.view.gui.charger.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class SelectPileAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectPileAdapter.ViewHolder target;

    @UiThread
    public SelectPileAdapter$ViewHolder_ViewBinding(SelectPileAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        viewHolder.pileIvColorType = Utils.findRequiredViewAsType(view, R.id.pile_iv_color_type, "field 'pileIvColorType'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When PatchProxy reports a replacement as supported, the body is skipped and nothing is
        // cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007864, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SelectPileAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.tvName = null;
            viewHolder.pileIvColorType = null;
            return;
        }
        // Reached only when target is already null, that is, when unbind runs a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
