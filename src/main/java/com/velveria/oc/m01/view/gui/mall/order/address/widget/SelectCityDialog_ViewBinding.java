/*
 * View binding for SelectCityDialog: the constructor fills the dialog's tab layout, pager and
 * title fields from the inflated view and routes close-button clicks to its onClick, and unbind
 * reverses both. A missing required view makes the lookup fail at bind time instead of later.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.google.android.material.tabs.TabLayout;

import app.annotation.Keep2;
import androidx.annotation.CallSuper;

public class SelectCityDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared, so a second unbind throws.
     */
    private SelectCityDialog target;

    private View closeButton;

    @Keep2
    public SelectCityDialog_ViewBinding(final SelectCityDialog target, View source) {
        this.target = target;


            target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
            target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
            target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
            closeButton = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
            // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps reaches
            // onClick only once.
            closeButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View view) {
                    target.onClick(view);
                }
            });

    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.tabLayout = null;
        target.viewPager = null;
        target.mTvTitle = null;

        // Detaching the listener stops the close button from keeping a reference to the dialog
        // after unbinding.
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
