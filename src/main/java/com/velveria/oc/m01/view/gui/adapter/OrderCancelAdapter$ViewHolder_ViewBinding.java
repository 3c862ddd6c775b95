/*
 * Binds the text, select icon and row container of an OrderCancelAdapter.ViewHolder by resource
 * id, then nulls them on unbind. If any view is absent or has another type, the constructor fails
 * and names the field. unbind() is allowed only once.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class OrderCancelAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderCancelAdapter.ViewHolder target;

    @UiThread
    public OrderCancelAdapter$ViewHolder_ViewBinding(OrderCancelAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'mTvReportContent'", TextView.class);
        target.mIvItemSelect = Utils.findRequiredViewAsType(source, R.id.iv_item_select, "field 'mIvItemSelect'", ImageView.class);
        target.mRlItemReport = Utils.findRequiredViewAsType(source, R.id.rl_item_report, "field 'mRlItemReport'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported proxy result skips clearing, so all three fields stay set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OrderCancelAdapter.ViewHolder target = this.target;
        // A repeated unbind() throws, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvReportContent = null;
            target.mIvItemSelect = null;
            target.mRlItemReport = null;
        }
    }
}
