/*
 * Binds the report screen's four views from their layout ids into ReportActivity's fields and
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument form searches a given root. A second unbind throws, because the first one
 * sets target to null.
 */
package com.velveria.oc.m01.view.gui.user.report;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ReportActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind; the null value is what lets a repeated unbind be detected.
     */
    private ReportActivity target;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;
        // ButterKnife's required lookups throw, naming the field, when a view with that id is
        // missing or has another type.
        target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.am_tool_bar, "field 'mAmToolBar'", AmToolBar.class);
        target.mRvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'mRvReport'", RecyclerView.class);
        target.mEdReport = Utils.findRequiredViewAsType(source, R.id.ed_report, "field 'mEdReport'", EditText.class);
        // Bound as a plain View, so only the presence of the view is checked, not its type.
        target.reportView = Utils.findRequiredView(source, R.id.ll_report, "field 'reportView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;
        target.mAmToolBar = null;
        target.mRvReport = null;
        target.mEdReport = null;
        target.reportView = null;
    }
}
