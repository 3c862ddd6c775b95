/*
 * Binds and unbinds the single month TextView of an IndexMonthAdapter.ViewHolder for ButterKnife.
 * The constructor finds the view in the item view and stores it on the holder; unbind clears both
 * references.
 */
package com.velveria.oc.view.widget.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class IndexMonthAdapter$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private IndexMonthAdapter.ViewHolder holder;

    @Keep2
    public IndexMonthAdapter$ViewHolder_ViewBinding(IndexMonthAdapter.ViewHolder target, View source) {
        this.holder = target;
        // Throws if no TextView with that id is in source; the quoted text names the field in that
        // error.
        target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011478, new Class[0], Void.TYPE).isSupported) {
            IndexMonthAdapter.ViewHolder viewHolder = this.holder;
            // A second unbind throws, because the first one nulls holder; when PatchProxy takes
            // the call, nothing is cleared.
            if (viewHolder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.holder = null;
            viewHolder.mTvMonth = null;
        }
    }
}
