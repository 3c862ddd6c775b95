/*
 * Looks up three views under the given root by id and stores them in the widget's fields; unbind
 * nulls those fields so the widget stops holding the views. The fields are usable only after the
 * constructor has run and until unbind.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of AffirmCarInvoiceWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class AffirmCarInvoiceWidget_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here means unbind has already run.
     */
    private AffirmCarInvoiceWidget target;

    @UiThread
    public AffirmCarInvoiceWidget_ViewBinding(final AffirmCarInvoiceWidget target, View source) {
        this.target = target;
        // A missing id or a view of another class throws, and the quoted field name goes into the
        // message.
        target.mTvInvocieType = Utils.findRequiredViewAsType(source, R.id.tv_invocie_type, "field 'mTvInvocieType'", TextView.class);
        target.mLlTotalComment = Utils.findRequiredViewAsType(source, R.id.ll_total_comment, "field 'mLlTotalComment'", LinearLayout.class);
        // Bound as a plain View, so no class is checked for it.
        target.mWidgetLine = Utils.findRequiredView(source, R.id.widget_line, "field 'mWidgetLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AffirmCarInvoiceWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvInvocieType = null;
        target.mLlTotalComment = null;
        target.mWidgetLine = null;
    }
}
