/*
 * Binds the order payment screen: text views, the pay-type row, the loading view and the toolbar
 * are looked up by id into PayOrderActivity's fields. The pay button is both stored as
 * mTVBottomPay and wired to onPay. unbind reverses this once and throws on any further call.
 */
package com.velveria.oc.m01.view.gui.car.pay;

import android.view.View;
import android.widget.LinearLayout;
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
 * Finds PayOrderActivity's views by id and sends the pay button's taps to onPay; unbind clears them.
 */
public class PayOrderActivity_ViewBinding implements Unbinder {
    private PayOrderActivity target;
    private View payButton;

    @UiThread
    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        // Searches from the window's decor view, so it must run after the activity's content is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        this.target = target;
        target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPrice'", TextView.class);
        target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
        // The pay button is found once and cast into the field, so the stored field and the click
        // source are the same view.
        payButton = Utils.findRequiredView(source, R.id.mTVBottomPay, "field 'mTVBottomPay' and method 'onPay'");
        target.mTVBottomPay = Utils.castView(payButton, R.id.mTVBottomPay, "field 'mTVBottomPay'", TextView.class);
        // A fast double tap reaches onPay once, since the debouncing listener drops the repeat.
        payButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPay(v);
            }
        });
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        // The field names differ from the layout ids here: loadingView comes from rl_status_layout
        // and titleBar from am_title.
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.rl_status_layout, "field 'loadingView'", LoadingView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.am_title, "field 'titleBar'", AmToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvPayTitle = null;
        target.mTvPrice = null;
        target.llPayType = null;
        target.mTVBottomPay = null;
        target.tvRemind = null;
        target.loadingView = null;
        target.titleBar = null;
        payButton.setOnClickListener(null);
        payButton = null;
    }
}
