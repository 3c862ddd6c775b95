/*
 * Looks up fifteen views in the source view and stores them in OrderInfoWidget's fields; unbind
 * nulls the same fields again. Only view fields are set here. Each lookup is required: a missing
 * id or a view of the wrong class fails during construction, and the quoted field name appears in
 * the message. The binding keeps the target until unbind, and unbind can run only once.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of OrderInfoWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class OrderInfoWidget_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to mark the bindings as already
     * cleared.
     */
    private OrderInfoWidget target;

    @UiThread
    public OrderInfoWidget_ViewBinding(final OrderInfoWidget target, View source) {
        this.target = target;
        // The quoted string only describes the field in the error raised when the view is missing
        // or has another type.
        target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
        target.mTvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
        target.mTvOrderTime2 = Utils.findRequiredViewAsType(source, R.id.tv_order_time2, "field 'mTvOrderTime2'", TextView.class);
        target.mTvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'mTvPaymentMethod'", TextView.class);
        target.mTvOrderNums = Utils.findRequiredViewAsType(source, R.id.tv_order_nums, "field 'mTvOrderNums'", TextView.class);
        target.mTvOrderTimes = Utils.findRequiredViewAsType(source, R.id.tv_order_times, "field 'mTvOrderTimes'", TextView.class);
        target.mTvPaymentMethods = Utils.findRequiredViewAsType(source, R.id.tv_payment_methods, "field 'mTvPaymentMethods'", TextView.class);
        target.mTvSeeProtocol = Utils.findRequiredViewAsType(source, R.id.tv_see_protocol, "field 'mTvSeeProtocol'", TextView.class);
        target.mLlSeeProtocol = Utils.findRequiredViewAsType(source, R.id.ll_see_protocol, "field 'mLlSeeProtocol'", LinearLayout.class);
        target.mRlOrderNum = Utils.findRequiredViewAsType(source, R.id.rl_order_num, "field 'mRlOrderNum'", RelativeLayout.class);
        target.mRlPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rl_payment_method, "field 'mRlPaymentMethod'", RelativeLayout.class);
        target.mRlOrderTime = Utils.findRequiredViewAsType(source, R.id.rl_order_time, "field 'mRlOrderTime'", RelativeLayout.class);
        // These three are kept as plain View, so no type check is made for them.
        target.mVLine = Utils.findRequiredView(source, R.id.v_Line, "field 'mVLine'");
        target.vwSpaceBottom = Utils.findRequiredView(source, R.id.vwSpaceBottom, "field 'vwSpaceBottom'");
        target.vwLine = Utils.findRequiredView(source, R.id.vwLine, "field 'vwLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInfoWidget target = this.target;
        // A second unbind finds target null and throws IllegalStateException instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before the fields, so the widget can no longer be
        // reached through this object.
        this.target = null;
        // Nulling every field releases the views the widget held; code that uses them after unbind
        // sees null.
        target.mTvOrderNum = null;
        target.mTvCopy = null;
        target.mTvOrderTime2 = null;
        target.mTvPaymentMethod = null;
        target.mTvOrderNums = null;
        target.mTvOrderTimes = null;
        target.mTvPaymentMethods = null;
        target.mTvSeeProtocol = null;
        target.mLlSeeProtocol = null;
        target.mRlOrderNum = null;
        target.mRlPaymentMethod = null;
        target.mRlOrderTime = null;
        target.mVLine = null;
        target.vwSpaceBottom = null;
        target.vwLine = null;
    }
}
