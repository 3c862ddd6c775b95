/*
 * Fills PucPayWidget's seven view fields from the source hierarchy and nulls them again in unbind.
 * These are the expandable price panel, its arrow and close icons, the price row, the price detail
 * widget, the pay button and the price text. No listeners are attached here, so code that attaches
 * them must run after this constructor.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget;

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
import com.velveria.oc.m01.view.widget.ExpandableLayout;

/**
 * Binds the views and click handlers of PucPayWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class PucPayWidget_ViewBinding implements Unbinder {
    private PucPayWidget target;

    @UiThread
    public PucPayWidget_ViewBinding(final PucPayWidget target, View source) {
        this.target = target;
        // A typed lookup throws when the id is missing or the view is not of the given class, and
        // the message names the field. For example, a layout whose expand_price_detail is not an
        // ExpandableLayout fails here.
        target.mExpandPriceDetail = Utils.findRequiredViewAsType(source, R.id.expand_price_detail, "field 'mExpandPriceDetail'", ExpandableLayout.class);
        target.mIvPriceArrow = Utils.findRequiredViewAsType(source, R.id.iv_price_arrow, "field 'mIvPriceArrow'", ImageView.class);
        target.mIvPriceCloase = Utils.findRequiredViewAsType(source, R.id.iv_price_close, "field 'mIvPriceCloase'", ImageView.class);
        target.mLlPriceInfo = Utils.findRequiredViewAsType(source, R.id.ll_price_info, "field 'mLlPriceInfo'", LinearLayout.class);
        target.mPriceDetail = Utils.findRequiredViewAsType(source, R.id.puc_price_detail, "field 'mPriceDetail'", PucPriceDetailWidget.class);
        target.mTvOrderAndPay = Utils.findRequiredViewAsType(source, R.id.tv_order_and_pay, "field 'mTvOrderAndPay'", TextView.class);
        target.mTvPucPrice = Utils.findRequiredViewAsType(source, R.id.tv_puc_price, "field 'mTvPucPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PucPayWidget target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first, so the binding no longer refers to the widget.
        this.target = null;
        target.mExpandPriceDetail = null;
        target.mIvPriceArrow = null;
        target.mIvPriceCloase = null;
        target.mLlPriceInfo = null;
        target.mPriceDetail = null;
        target.mTvOrderAndPay = null;
        target.mTvPucPrice = null;
    }
}
