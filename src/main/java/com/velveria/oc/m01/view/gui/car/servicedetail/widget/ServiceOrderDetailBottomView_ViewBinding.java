/*
 * Binds the bottom panel's views to the fields of ServiceOrderDetailBottomView by id and routes
 * taps on two views to its onClick. The constructor looks up each required view under the given
 * root, casts it to the field's type and assigns it, then registers debouncing click listeners.
 * The two clickable views are kept here so unbind can take their listeners off. unbind may run
 * only once, after which every bound field is null.
 */
package com.velveria.oc.m01.view.gui.car.servicedetail.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;

/**
 * Binds the service order detail's bottom panel (driver card, photos, price and invoice rows) and
 * the taps on call and schedule onto onClick.
 */
public class ServiceOrderDetailBottomView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind is detected.
     */
    private ServiceOrderDetailBottomView target;
    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View viewCall;
    private View viewSchedule;

    @UiThread
    public ServiceOrderDetailBottomView_ViewBinding(ServiceOrderDetailBottomView target) {
        // With one argument the panel itself is the root the ids are searched under.
        this(target, target);
    }

    @UiThread
    public ServiceOrderDetailBottomView_ViewBinding(final ServiceOrderDetailBottomView target, View source) {
        this.target = target;
        // Butter Knife's findRequiredViewAsType throws when the id is missing or the view is not
        // of the given type; the quoted text names the field in that error.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", UniversalView.class);
        target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
        target.mServiceOrderInvoiceWidget = Utils.findRequiredViewAsType(source, R.id.service_order_invoice_widget, "field 'mServiceOrderInvoiceWidget'", ServiceOrderInvoiceWidget.class);
        target.mServiceOrderPriceWidget = Utils.findRequiredViewAsType(source, R.id.service_order_price_widget, "field 'mServiceOrderPriceWidget'", ServiceOrderPriceWidget.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        // Looked up once and used for both the field and the click, so the description names both.
        View view = Utils.findRequiredView(source, R.id.tv_call, "field 'mTvCall' and method 'onClick'");
        target.mTvCall = Utils.castView(view, R.id.tv_call, "field 'mTvCall'", TextView.class);
        viewCall = view;
        // Butter Knife's DebouncingOnClickListener suppresses rapid repeated clicks before they
        // reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mTvStar'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The schedule icon has no field; only its click is bound, and it reaches the same onClick
        // as the call button, which must tell them apart by the view.
        view = Utils.findRequiredView(source, R.id.iv_see_schedule, "method 'onClick'");
        viewSchedule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceOrderDetailBottomView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvIcon = null;
        target.mRvPhoto = null;
        target.mServiceOrderInvoiceWidget = null;
        target.mServiceOrderPriceWidget = null;
        target.mTvAge = null;
        target.mTvCall = null;
        target.mTvDesc = null;
        target.mTvStar = null;
        target.mTvName = null;
        target.mTvTitle = null;
        // Clearing the listeners means the views no longer hold the panel through the anonymous
        // listeners.
        viewCall.setOnClickListener(null);
        viewCall = null;
        viewSchedule.setOnClickListener(null);
        viewSchedule = null;
    }
}
