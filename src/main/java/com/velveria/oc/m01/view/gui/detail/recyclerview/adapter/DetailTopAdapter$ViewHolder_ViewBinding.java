/*
 * Connects the top section's ViewHolder to its layout. The constructor finds the feed error
 * widget, question header and user widget by id and stores each in the holder; unbind sets all
 * three back to null. Each binding can be cleared once; a second unbind throws.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.FeedErrorWidget;
import com.velveria.oc.m01.view.gui.detail.view.DetailUserWidget;
import com.velveria.oc.m01.view.gui.detail.view.QuHeaderWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class DetailTopAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DetailTopAdapter.ViewHolder viewHolder;
    @Keep2
    public DetailTopAdapter$ViewHolder_ViewBinding(DetailTopAdapter.ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        // Each lookup fails at once if its id is missing from the inflated layout or holds a view
        // of another class, so the item layout must keep all three ids with these widget types.
        viewHolder.mFeedErrorWidget = Utils.findRequiredViewAsType(view, R.id.it_feedErrorWidget, "field 'mFeedErrorWidget'", FeedErrorWidget.class);
        viewHolder.pQuHeaderWidget = Utils.findRequiredViewAsType(view, R.id.widget_qu_header, "field 'pQuHeaderWidget'", QuHeaderWidget.class);
        viewHolder.pDetailUserWidget = Utils.findRequiredViewAsType(view, R.id.detail_user, "field 'pDetailUserWidget'", DetailUserWidget.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008224, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check detects an earlier unbind, because the holder reference is dropped right
        // after it, before the three view fields are cleared.
        DetailTopAdapter.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;
        viewHolder.mFeedErrorWidget = null;
        viewHolder.pQuHeaderWidget = null;
        viewHolder.pDetailUserWidget = null;
    }
}
