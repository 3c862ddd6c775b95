/*
 * Stores five views of a ConfirmPayBottomPayWidget, four TextViews and one ImageView, found by id
 * in a root view. unbind nulls them again. No listeners are attached.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of ConfirmPayBottomPayWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class ConfirmPayBottomPayWidget_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as spent.
     */
    private ConfirmPayBottomPayWidget target;

    @UiThread
    public ConfirmPayBottomPayWidget_ViewBinding(final ConfirmPayBottomPayWidget target, View source) {
        this.target = target;
        // Throws IllegalStateException naming the field when the id is missing or the view has the
        // wrong class, so the layout must hold all five ids.
        target.tvContractContent = Utils.findRequiredViewAsType(source, R.id.tv_contract_content, "field 'tvContractContent'", TextView.class);
        target.ivTipContract = Utils.findRequiredViewAsType(source, R.id.iv_tip_contract, "field 'ivTipContract'", ImageView.class);
        target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
        target.tvBottomPay = Utils.findRequiredViewAsType(source, R.id.tv_bottom_pay, "field 'tvBottomPay'", TextView.class);
        target.mTvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'mTvPriceName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmPayBottomPayWidget target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the widget's references are dropped; the views themselves stay in their hierarchy.
        target.tvContractContent = null;
        target.ivTipContract = null;
        target.tvBottomPrice = null;
        target.tvBottomPay = null;
        target.mTvPriceName = null;
    }
}
