/*
 * Finds the coupon-detail container and three price text views, stores them in the widget's
 * fields, and nulls all four on unbind. The ids mix two spellings, field-style names such as
 * mTvPayPrice and underscore names such as tv_price, and each must match the layout exactly.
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
 * Binds the views and click handlers of CarPriceDetailWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class CarPriceDetailWidget_ViewBinding implements Unbinder {
    private CarPriceDetailWidget target;

    @UiThread
    public CarPriceDetailWidget_ViewBinding(final CarPriceDetailWidget target, View source) {
        this.target = target;
        target.mLlDetailCoupon = Utils.findRequiredViewAsType(source, R.id.mLlDetailCoupon, "field 'mLlDetailCoupon'", LinearLayout.class);
        target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.mTvPayPrice, "field 'mTvPayPrice'", TextView.class);
        // tv_price is searched only under this source view, so a tv_price elsewhere on the screen
        // is not picked up.
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvShippingAmount = Utils.findRequiredViewAsType(source, R.id.mTvShippingAmount, "field 'mTvShippingAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarPriceDetailWidget target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLlDetailCoupon = null;
        target.mTvPayPrice = null;
        target.mTvPrice = null;
        target.mTvShippingAmount = null;
    }
}
