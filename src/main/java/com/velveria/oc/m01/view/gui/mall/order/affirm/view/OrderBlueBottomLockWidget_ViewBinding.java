/*
 * Attaches OrderBlueBottomLockWidget's four view fields to views found by integer id under a
 * source view, and detaches them again. The constructor looks up each view through butterknife's
 * Utils, which throws IllegalStateException naming the field when the id is absent or holds a view
 * of another type. unbind may run only once; afterwards the widget holds none of these views.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds the views and click handlers of OrderBlueBottomLockWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class OrderBlueBottomLockWidget_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, and that null state is what makes a second unbind throw.
     */
    private OrderBlueBottomLockWidget target;

    @UiThread
    public OrderBlueBottomLockWidget_ViewBinding(final OrderBlueBottomLockWidget target, View source) {
        this.target = target;
        target.ivTipContract = Utils.findRequiredViewAsType(source, 7972, "field 'ivTipContract'", ImageView.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, 9104, "field 'mRlRoot'", RelativeLayout.class);
        target.root = Utils.findRequiredViewAsType(source, 9166, "field 'root'", LinearLayout.class);
        target.tv_info = Utils.findRequiredViewAsType(source, 9987, "field 'tv_info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderBlueBottomLockWidget target = this.target;
        // This check stops a second teardown; the reference is cleared on the next line so that
        // any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivTipContract = null;
        target.mRlRoot = null;
        target.root = null;
        target.tv_info = null;
    }
}
