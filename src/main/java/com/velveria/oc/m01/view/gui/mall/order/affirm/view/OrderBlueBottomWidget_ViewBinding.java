/*
 * Binds OrderBlueBottomWidget's contract tip icon, root and contract text to views found by
 * integer id under a source view, and clears them in unbind. Each lookup throws
 * IllegalStateException naming the field if the id is absent or holds another type. unbind may run
 * only once.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds the views and click handlers of OrderBlueBottomWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class OrderBlueBottomWidget_ViewBinding implements Unbinder {
    private OrderBlueBottomWidget target;

    @UiThread
    public OrderBlueBottomWidget_ViewBinding(final OrderBlueBottomWidget target, View source) {
        this.target = target;
        target.mIvTipContract = Utils.findRequiredViewAsType(source, 7972, "field 'mIvTipContract'", ImageView.class);
        // The root is looked up as a RelativeLayout, so the layout must hold a RelativeLayout, or
        // a subclass of it, at this id.
        target.mRoot = Utils.findRequiredViewAsType(source, 9166, "field 'mRoot'", RelativeLayout.class);
        target.mTvContractContent = Utils.findRequiredViewAsType(source, 9809, "field 'mTvContractContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderBlueBottomWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvTipContract = null;
        target.mRoot = null;
        target.mTvContractContent = null;
    }
}
