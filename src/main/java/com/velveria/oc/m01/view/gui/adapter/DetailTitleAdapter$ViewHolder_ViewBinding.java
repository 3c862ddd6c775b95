/*
 * Connects DetailTitleAdapter.ViewHolder to its title view. The constructor finds
 * R.id.tv_article_widget in the row view and stores it as mTvArticleTitle. unbind nulls that field
 * and the stored holder.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class DetailTitleAdapter$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private DetailTitleAdapter.ViewHolder target;

    @Keep2
    public DetailTitleAdapter$ViewHolder_ViewBinding(DetailTitleAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mTvArticleTitle = Utils.findRequiredViewAsType(view, R.id.tv_article_widget, "field 'mTvArticleTitle'", TextView.class);
    }

    /**
     * Works once per binding: a second call finds target null and throws IllegalStateException.
     * Overrides must call super.
     */
    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DetailTitleAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.mTvArticleTitle = null;
            return;
        }
    }
}
