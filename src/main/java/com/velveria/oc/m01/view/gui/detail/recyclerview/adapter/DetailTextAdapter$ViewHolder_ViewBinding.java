/*
 * Connects the text section's ViewHolder to its layout: the constructor finds the body view by id
 * and stores it in the holder, and unbind clears that reference again, once per binding.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.view.DragTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class DetailTextAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DetailTextAdapter.ViewHolder viewHolder;
    @Keep2
    public DetailTextAdapter$ViewHolder_ViewBinding(DetailTextAdapter.ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        // findRequiredViewAsType fails when the inflated layout has no tv_body or it is not a
        // DragTextView; the quoted field name only labels that error.
        viewHolder.mTvBody = Utils.findRequiredViewAsType(view, R.id.tv_body, "field 'mTvBody'", DragTextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008218, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A second unbind finds the holder already null and throws, so each binding can be cleared
        // only once.
        DetailTextAdapter.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;
        viewHolder.mTvBody = null;
    }
}
