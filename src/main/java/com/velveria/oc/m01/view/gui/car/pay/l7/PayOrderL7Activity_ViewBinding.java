/*
 * Assigns PayOrderL7Activity's title bar, channel list, loading view, pay button and text fields
 * from the given root. The pay button is routed through a debouncing listener to onPay and kept
 * here so unbind can detach it. unbind can run once and leaves every bound field null.
 */
package com.velveria.oc.m01.view.gui.car.pay.l7;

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
 * Finds PayOrderL7Activity's views by id and sends the pay button's taps to onPay; unbind clears them.
 */
public class PayOrderL7Activity_ViewBinding implements Unbinder {
    private PayOrderL7Activity target;
    private View payButton;

    @UiThread
    public PayOrderL7Activity_ViewBinding(PayOrderL7Activity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayOrderL7Activity_ViewBinding(final PayOrderL7Activity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AmToolBar.class);
        target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        // The button is found as a View and kept for unbind, then cast to TextView for the field;
        // a view of the wrong type fails the cast with the quoted description.
        payButton = Utils.findRequiredView(source, R.id.tv_bottom_pay, "field 'mTVBottomPay' and method 'onPay'");
        target.mTVBottomPay = Utils.castView(payButton, R.id.tv_bottom_pay, "field 'mTVBottomPay'", TextView.class);
        // Quick repeat taps are dropped by the debouncing listener, so a double tap reaches onPay
        // once.
        payButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPay(v);
            }
        });
        target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayOrderL7Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleBar = null;
        target.llPayType = null;
        target.loadingView = null;
        target.mTVBottomPay = null;
        target.tvPayTitle = null;
        target.mTvPrice = null;
        target.tvRemind = null;
        // Detaching the listener stops a late tap from reaching onPay after the fields are
        // cleared.
        payButton.setOnClickListener(null);
        payButton = null;
    }
}
