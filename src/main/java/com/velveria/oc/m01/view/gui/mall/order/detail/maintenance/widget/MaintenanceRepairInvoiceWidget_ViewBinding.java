/*
 * Sets a MaintenanceRepairInvoiceWidget's three view fields from the source hierarchy when
 * constructed and nulls them again in unbind. The ids are passed as integer literals rather than R
 * constants, so they must match the ids in the inflated layout. A missing view or a wrong class
 * throws at construction and names the field.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds the views and click handlers of MaintenanceRepairInvoiceWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class MaintenanceRepairInvoiceWidget_ViewBinding implements Unbinder {
    private MaintenanceRepairInvoiceWidget target;

    @UiThread
    public MaintenanceRepairInvoiceWidget_ViewBinding(final MaintenanceRepairInvoiceWidget target, View source) {
        this.target = target;
        target.ivRight = Utils.findRequiredViewAsType(source, 7906, "field 'ivRight'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, 9564, "field 'mTvContent'", TextView.class);
        target.mLlTotalComment = Utils.findRequiredViewAsType(source, 8397, "field 'mLlTotalComment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintenanceRepairInvoiceWidget target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivRight = null;
        target.mTvContent = null;
        target.mLlTotalComment = null;
    }
}
