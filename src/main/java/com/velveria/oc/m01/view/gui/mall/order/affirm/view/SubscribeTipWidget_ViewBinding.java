/*
 * Binds SubscribeTipWidget's number, tip and product-name texts and its total-comment layout,
 * found by R.id under a source view, and nulls all four in unbind. Any lookup throws
 * IllegalStateException naming its field when the view is missing or of another type. unbind works
 * once and then throws.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of SubscribeTipWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class SubscribeTipWidget_ViewBinding implements Unbinder {
    private SubscribeTipWidget target;

    @UiThread
    public SubscribeTipWidget_ViewBinding(final SubscribeTipWidget target, View source) {
        this.target = target;
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        // Uses the same id, ll_total_comment, as OrderServiceListInfoWidget; each binding searches
        // only its own source view, so the two lookups don't collide.
        target.llTotalComment = Utils.findRequiredViewAsType(source, R.id.ll_total_comment, "field 'llTotalComment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeTipWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvNum = null;
        target.tvTip = null;
        target.tv_product_name = null;
        target.llTotalComment = null;
    }
}
