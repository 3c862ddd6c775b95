/*
 * Looks up the fragment's loading view, web view and refresh layout in the inflated layout and
 * stores them in the fragment's fields. unbind clears those fields, so the fragment no longer
 * holds the views.
 */
package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and click handlers of DisplaceOrderListFragment (as butterknife-compiler writes it); unbind undoes both.
 */
public class DisplaceOrderListFragment_ViewBinding implements Unbinder {
    private DisplaceOrderListFragment target;

    @UiThread
    public DisplaceOrderListFragment_ViewBinding(final DisplaceOrderListFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or holds another view
        // type, so a layout change fails here at bind time.
        target.mLoadingView = Utils.findRequiredViewAsType(source, R2.id.load_view, "field 'mLoadingView'", LoadingView.class);
        target.mM01WebView = Utils.findRequiredViewAsType(source, R2.id.m01_web_list, "field 'mM01WebView'", M01WebView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R2.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DisplaceOrderListFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLoadingView = null;
        target.mM01WebView = null;
        target.mSmartRefreshLayout = null;
    }
}
