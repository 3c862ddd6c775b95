/*
 * Binds and unbinds the four views of a SelectListAdapter.ViewHolder: the check icon, the label,
 * the clickable row and the divider line. The constructor finds each one in the item view and
 * stores it on the holder. unbind drops the holder and nulls all four, and a second call throws.
 */
package com.velveria.oc.view.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class SelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectListAdapter.ViewHolder holder;

    @Keep2
    public SelectListAdapter$ViewHolder_ViewBinding(SelectListAdapter.ViewHolder target, View source) {
        this.holder = target;
        // The typed lookups also check the view's class, while findRequiredView for the last two
        // only checks that the view exists. A missing id throws, naming the field from the quoted
        // text.
        target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelected'", ImageView.class);
        target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
        target.mView = Utils.findRequiredView(source, R.id.cl_view, "field 'mView'");
        target.mViewLine = Utils.findRequiredView(source, R.id.v_line, "field 'mViewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011492, new Class[0], Void.TYPE).isSupported) {
            SelectListAdapter.ViewHolder viewHolder = this.holder;
            if (viewHolder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.holder = null;
            viewHolder.mIvSelected = null;
            viewHolder.mTvSelect = null;
            viewHolder.mView = null;
            viewHolder.mViewLine = null;
        }
    }
}
