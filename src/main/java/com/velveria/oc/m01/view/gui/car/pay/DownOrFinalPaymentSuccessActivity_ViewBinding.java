/*
 * Binds the payment-success page: four text views, the loading view and the toolbar go into the
 * activity's fields by id. One debounced listener is shared by the confirm view, which is also
 * stored as mTVConfirm, and the order-detail view. unbind nulls the fields, then detaches both
 * listeners.
 */
package com.velveria.oc.m01.view.gui.car.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Finds the payment-success page's views by id and sends the order-detail and confirm taps to
 * onClick; unbind clears them.
 */
public class DownOrFinalPaymentSuccessActivity_ViewBinding implements Unbinder {
    private DownOrFinalPaymentSuccessActivity target;
    /**
     * orderDetail is held only for its listener, while confirm is also exposed to the activity as
     * mTVConfirm.
     */
    private View orderDetail;
    private View confirm;

    @UiThread
    public DownOrFinalPaymentSuccessActivity_ViewBinding(DownOrFinalPaymentSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownOrFinalPaymentSuccessActivity_ViewBinding(final DownOrFinalPaymentSuccessActivity target, View source) {
        this.target = target;
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The description string names both uses of tv_confirm, so a missing id reports the field
        // and the method together.
        confirm = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTVConfirm' and method 'onClick'");
        // castView checks the already found view against TextView instead of searching the tree
        // again.
        target.mTVConfirm = Utils.castView(confirm, R.id.tv_confirm, "field 'mTVConfirm'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AmToolBar.class);
        orderDetail = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'onClick'");
        // One listener instance serves both views, so onClick receives the tapped view and must
        // branch on its id; debouncing lets only the first of quick repeated taps through.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        confirm.setOnClickListener(click);
        orderDetail.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownOrFinalPaymentSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvLabel = null;
        target.tvMoney = null;
        target.tvRemind = null;
        target.tvTime = null;
        target.mTVConfirm = null;
        target.loadingView = null;
        target.titleBar = null;
        // Detaching the listeners drops their hold on the activity before the references
        // themselves go.
        confirm.setOnClickListener(null);
        orderDetail.setOnClickListener(null);
        confirm = null;
        orderDetail = null;
    }
}
