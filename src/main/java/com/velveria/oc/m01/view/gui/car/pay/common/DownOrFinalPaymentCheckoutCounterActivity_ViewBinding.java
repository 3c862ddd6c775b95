/*
 * Looks up each view under the given root by id, casts it to the field's type and assigns it to
 * the activity's fields. The two confirm buttons are also kept here so their listeners can be
 * detached later. A missing view or a wrong type fails at construction, with the quoted field
 * description in the message. unbind reverses all of this once: the fields go back to null and the
 * listeners are removed.
 */
package com.velveria.oc.m01.view.gui.car.pay.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Finds DownOrFinalPaymentCheckoutCounterActivity's views by id and sends the two confirm buttons'
 * taps to onClick; unbind clears them.
 */
public class DownOrFinalPaymentCheckoutCounterActivity_ViewBinding implements Unbinder {
    private DownOrFinalPaymentCheckoutCounterActivity target;
    private View confirm;
    private View confirmOnline;

    @UiThread
    public DownOrFinalPaymentCheckoutCounterActivity_ViewBinding(DownOrFinalPaymentCheckoutCounterActivity target) {
        // The window's decor view is used as the root, so ids are found anywhere in the activity's
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownOrFinalPaymentCheckoutCounterActivity_ViewBinding(final DownOrFinalPaymentCheckoutCounterActivity target, View source) {
        this.target = target;
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AmToolBar.class);
        target.mLlPayChannel = Utils.findRequiredViewAsType(source, R.id.ll_pay_channel, "field 'mLlPayChannel'", LinearLayout.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        // The button is found as a plain View first so it can be kept for unbind, then cast for
        // the field; both refer to the same view.
        confirm = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(confirm, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        // The debouncing listener drops repeat taps in quick succession, so a double tap reaches
        // onClick once.
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both buttons share the activity's single onClick, which receives the tapped view and can
        // tell them apart by its id.
        confirmOnline = Utils.findRequiredView(source, R.id.tv_confirm_online, "field 'mTvConfirmOnline' and method 'onClick'");
        target.mTvConfirmOnline = Utils.castView(confirmOnline, R.id.tv_confirm_online, "field 'mTvConfirmOnline'", TextView.class);
        confirmOnline.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'mLoadingView'", LoadingView.class);
        target.llViewOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_view_order_detail, "field 'llViewOrderDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownOrFinalPaymentCheckoutCounterActivity target = this.target;
        // A second unbind throws rather than passing silently, because target is set to null just
        // below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mAppBarLayout = null;
        target.mTitleBar = null;
        target.mLlPayChannel = null;
        target.mTvPrice = null;
        target.mTvType = null;
        target.mTvConfirm = null;
        target.mTvConfirmOnline = null;
        target.mLoadingView = null;
        target.llViewOrderDetail = null;
        // The listeners are detached so that a late tap cannot call onClick on an activity whose
        // view fields are now null.
        confirm.setOnClickListener(null);
        confirm = null;
        confirmOnline.setOnClickListener(null);
        confirmOnline = null;
    }
}
