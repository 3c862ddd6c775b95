/*
 * Fills the fragment's service-type list widget and its split bar from the layout ids slsw and
 * strv. unbind clears both fields again.
 */
package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.affirm.view.SecondMaintanceListWidget;

/**
 * Binds the views and click handlers of OrderMovingServiceListFragment (as butterknife-compiler writes it); unbind undoes both.
 */
public class OrderMovingServiceListFragment_ViewBinding implements Unbinder {
    private OrderMovingServiceListFragment target;

    @UiThread
    public OrderMovingServiceListFragment_ViewBinding(final OrderMovingServiceListFragment target, View source) {
        this.target = target;
        target.mSecondMaintanceListWidget = Utils.findRequiredViewAsType(source, R.id.slsw, "field 'mSecondMaintanceListWidget'", SecondMaintanceListWidget.class);
        // The cast is checked: the view at strv must be a ServiceListSplitWidget, or binding
        // throws with the field name in the message.
        target.mServiceListSplitWidget = Utils.findRequiredViewAsType(source, R.id.strv, "field 'mServiceListSplitWidget'", ServiceListSplitWidget.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderMovingServiceListFragment target = this.target;
        // Unbinding twice throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSecondMaintanceListWidget = null;
        target.mServiceListSplitWidget = null;
    }
}
