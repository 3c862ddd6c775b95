/*
 * Copies four TextViews out of a view tree into a BatteryInfoWidget's fields, and nulls them again
 * on unbind.
 */
package com.velveria.oc.m01.vehicle.view.charge.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.vehicle.R;

public class BatteryInfoWidget_ViewBinding implements Unbinder {

    private BatteryInfoWidget target;

    @UiThread
    public BatteryInfoWidget_ViewBinding(BatteryInfoWidget target) {
        // The widget is its own source, so the views are looked up inside it.
        this(target, target);
    }

    @UiThread
    public BatteryInfoWidget_ViewBinding(BatteryInfoWidget target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not a TextView. The
        // quoted field name goes into that error message.
        target.mTvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_car_percentage, "field 'mTvPercentage'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvPercentSign = Utils.findRequiredViewAsType(source, R.id.tv_percent_sign, "field 'mTvPercentSign'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatteryInfoWidget target = this.target;
        // unbind works once: the second call throws, because the held target was cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPercentage = null;
        target.mTvStatus = null;
        target.mTvTime = null;
        target.mTvPercentSign = null;
    }
}
