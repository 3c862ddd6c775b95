/*
 * Fills the city-picker dialog's tab layout, pager and title, and sends debounced taps on the
 * close view to the dialog's onClick. The close view is kept so unbind can remove that listener
 * after nulling the three fields. Bind before the dialog uses the fields, and unbind only once.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;
import com.velveria.oc.m01.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views and click handlers of HomeChargerSelectShippingCityDialog (as butterknife-compiler writes it); unbind undoes both.
 */
public class HomeChargerSelectShippingCityDialog_ViewBinding implements Unbinder {
    private HomeChargerSelectShippingCityDialog target;
    private View viewmall_order_create_shipping_address_select_city_dialog_close;

    @UiThread
    public HomeChargerSelectShippingCityDialog_ViewBinding(final HomeChargerSelectShippingCityDialog target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mall_order_create_shipping_address_select_city_dialog_tab_layout, "field 'tabLayout'", TabLayout.class);
        // NoScrollViewPager is used without an import, so it is this package's class. The layout
        // must inflate it under this id.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.Mall_order_create_shipping_address_select_city_dialog_view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mall_order_create_shipping_address_select_city_dialog_title, "field 'mTvTitle'", TextView.class);
        // The close view is only a click target and gets no field on the dialog.
        viewmall_order_create_shipping_address_select_city_dialog_close = Utils.findRequiredView(source, R.id.mall_order_create_shipping_address_select_city_dialog_close, "method 'onClick'");
        viewmall_order_create_shipping_address_select_city_dialog_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick takes no arguments, so the tapped view is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeChargerSelectShippingCityDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.mTvTitle = null;
        // Clearing the listener releases the anonymous class's hold on the dialog.
        viewmall_order_create_shipping_address_select_city_dialog_close.setOnClickListener(null);
        viewmall_order_create_shipping_address_select_city_dialog_close = null;
    }
}
