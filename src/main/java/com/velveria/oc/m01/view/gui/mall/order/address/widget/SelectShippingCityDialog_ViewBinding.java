/*
 * Connects the dialog to its inflated layout. The constructor looks up the tab layout, pager and
 * title views by id, stores them in the dialog's fields, and routes clicks on the close icon to
 * the dialog's onClick. unbind reverses this by clearing those fields and the click listener. It
 * works only once: a second call finds target null and throws IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.google.android.material.tabs.TabLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;
import androidx.annotation.CallSuper;

public class SelectShippingCityDialog_ViewBinding implements Unbinder {

    private SelectShippingCityDialog target;

    private View closeButton;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep2
    public SelectShippingCityDialog_ViewBinding(final SelectShippingCityDialog target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // findRequiredView fails at bind time if the layout lacks iv_close; the description string
        // names the bound method in that error.
        closeButton = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        // DebouncingOnClickListener from ButterKnife drops rapid repeat clicks before calling
        // doClick.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5009549,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009550,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        SelectShippingCityDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as used, so any later unbind call throws.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.mTvTitle = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
