/*
 * Assigns eight views of an AtOrderPriceWidget, one ImageView and seven TextViews, found by id in
 * a root view. unbind clears them again. No click handlers are registered, so unbind only has
 * fields to drop.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.at.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.TextView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of AtOrderPriceWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class AtOrderPriceWidget_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private AtOrderPriceWidget target;

    /**
     * Marked for the main thread, as it reads the view tree.
     */
    @UiThread
    public AtOrderPriceWidget_ViewBinding(final AtOrderPriceWidget target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException, naming the field, when the id is absent or the
        // view is of another class. The binding therefore fails early instead of leaving a null
        // field.
        target.mIvPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'mIvPlus'", ImageView.class);
        target.mTvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'mTvTimeLeft'", TextView.class);
        target.mTvTimeLeftInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_left_info, "field 'mTvTimeLeftInfo'", TextView.class);
        target.mTvTimeCalculation = Utils.findRequiredViewAsType(source, R.id.tv_time_calculation, "field 'mTvTimeCalculation'", TextView.class);
        target.mTvTimeRight = Utils.findRequiredViewAsType(source, R.id.tv_time_right, "field 'mTvTimeRight'", TextView.class);
        target.mTvTimeRightInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_right_info, "field 'mTvTimeRightInfo'", TextView.class);
        target.mTvUnitPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_unit_price_info, "field 'mTvUnitPriceInfo'", TextView.class);
        target.mTvUnitCountInfo = Utils.findRequiredViewAsType(source, R.id.tv_unit_count_info, "field 'mTvUnitCountInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AtOrderPriceWidget target = this.target;
        // Reached on a second unbind, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After unbind the widget must not use these fields, because they are null.
        target.mIvPlus = null;
        target.mTvTimeLeft = null;
        target.mTvTimeLeftInfo = null;
        target.mTvTimeCalculation = null;
        target.mTvTimeRight = null;
        target.mTvTimeRightInfo = null;
        target.mTvUnitPriceInfo = null;
        target.mTvUnitCountInfo = null;
    }
}
