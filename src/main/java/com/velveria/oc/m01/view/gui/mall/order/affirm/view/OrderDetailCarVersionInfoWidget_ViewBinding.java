/*
 * Binds OrderDetailCarVersionInfoWidget's name text and update layout, and sends clicks on a third
 * view to the widget's onViewClicked. The clicked view is kept in a field so that unbind can
 * remove its listener as well as null the widget's fields. unbind runs only once.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds the views and click handlers of OrderDetailCarVersionInfoWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class OrderDetailCarVersionInfoWidget_ViewBinding implements Unbinder {
    private OrderDetailCarVersionInfoWidget target;
    /**
     * Kept only so that unbind can remove the click listener; the widget gets no field for this
     * view.
     */
    private View view8397;

    @UiThread
    public OrderDetailCarVersionInfoWidget_ViewBinding(final OrderDetailCarVersionInfoWidget target, View source) {
        this.target = target;
        target.mTvName = Utils.findRequiredViewAsType(source, 10150, "field 'mTvName'", TextView.class);
        target.mLlUpdate = Utils.findRequiredViewAsType(source, 8400, "field 'mLlUpdate'", LinearLayout.class);
        view8397 = Utils.findRequiredView(source, 8397, "method 'onViewClicked'");
        // Butterknife's debouncing listener drops clicks that arrive before the main thread
        // re-enables it after the previous click, so a quick double tap runs onViewClicked once.
        view8397.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailCarVersionInfoWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvName = null;
        target.mLlUpdate = null;
        // The listener is removed before the reference is dropped; otherwise a later click would
        // still call onViewClicked on the unbound widget.
        view8397.setOnClickListener(null);
        view8397 = null;
    }
}
