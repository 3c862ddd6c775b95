/*
 * Fills a report row holder's text, selection-icon and row-container fields from the row view, and
 * sets them back to null on unbind. The holder's constructor binds it through ButterKnife.bind,
 * and a second unbind throws because target is cleared the first time.
 */
package com.velveria.oc.m01.view.gui.user.report;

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

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ReportAdapter.ViewHolder target;

    @UiThread
    public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each required lookup throws, naming the field, when the row layout lacks that id or the
        // view has another type.
        target.mTvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'mTvReportContent'", TextView.class);
        target.mIvItemSelect = Utils.findRequiredViewAsType(source, R.id.iv_item_select, "field 'mIvItemSelect'", ImageView.class);
        target.mRlItemReport = Utils.findRequiredViewAsType(source, R.id.rl_item_report, "field 'mRlItemReport'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If PatchProxy reports the call as supported, unbind returns without clearing anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is set to null first, so a repeated unbind hits the check above.
        this.target = null;
        target.mTvReportContent = null;
        target.mIvItemSelect = null;
        target.mRlItemReport = null;
    }
}
