/*
 * Finds three views of a CommodityInvoiceWidget by id in a root view: a LinearLayout, an ImageView
 * and a TextView. It stores them in the widget's fields and clears them in unbind. No listeners
 * are attached.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of CommodityInvoiceWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class CommodityInvoiceWidget_ViewBinding implements Unbinder {
    private CommodityInvoiceWidget target;

    @UiThread
    public CommodityInvoiceWidget_ViewBinding(final CommodityInvoiceWidget target, View source) {
        this.target = target;
        // Throws IllegalStateException naming the field when ll_total_comment is absent or not a
        // LinearLayout. The next two lookups check their own types likewise.
        target.mLlTotalComment = Utils.findRequiredViewAsType(source, R.id.ll_total_comment, "field 'mLlTotalComment'", LinearLayout.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        target.mTvBelongType = Utils.findRequiredViewAsType(source, R.id.tv_belong_type, "field 'mTvBelongType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityInvoiceWidget target = this.target;
        // The first unbind nulls target, so a second one throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLlTotalComment = null;
        target.mIvArrow = null;
        target.mTvBelongType = null;
    }
}
