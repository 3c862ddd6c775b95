/*
 * Connects TemperatureActivity's view fields to their views in a layout and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view and hands off to the
 * two-argument constructor. That constructor assigns every field through
 * Utils.findRequiredViewAsType. unbind sets each field back to null and drops the activity
 * reference. Calling unbind a second time throws.
 */
package com.velveria.oc.m01.vehicle.view.temperature;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.vehicle.R;

/**
 * ButterKnife binding of TemperatureActivity: finds each @BindView field in the set layout.
 */
public class TemperatureActivity_ViewBinding implements Unbinder {

    /**
     * Set only between construction and unbind; null afterward marks the bindings as cleared,
     * which unbind checks.
     */
    private TemperatureActivity target;

    /**
     * Searches the whole window, so the activity's content view must already be set, or the
     * required lookups throw.
     */
    @UiThread
    public TemperatureActivity_ViewBinding(TemperatureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view that holds all the ids below, such as the decor view the other
     * constructor passes.
     */
    @UiThread
    public TemperatureActivity_ViewBinding(TemperatureActivity target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or the view is not of the given class; the
        // quoted field name goes into that error message.
        target.mVbBack = Utils.findRequiredViewAsType(source, R.id.vb_back, "field 'mVbBack'", VehicleLoadingButton.class);
        target.mClBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'mClBg'", ConstraintLayout.class);
        target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
        target.mTvQualityValue = Utils.findRequiredViewAsType(source, R.id.tv_quality_value, "field 'mTvQualityValue'", TextView.class);
        target.mTvCarUnit = Utils.findRequiredViewAsType(source, R.id.tv_car_unit, "field 'mTvCarUnit'", TextView.class);
        target.mTvTemperatureValue = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value, "field 'mTvTemperatureValue'", TextView.class);
        target.mTvTemperatureUnit = Utils.findRequiredViewAsType(source, R.id.tv_temperature_unit, "field 'mTvTemperatureUnit'", TextView.class);
        // Temperature, cooling, heating and deicing each bind a ConstraintLayout container
        // (mCl...) paired with a VehicleLoadingButton (mVl...).
        target.mClTemperatureControl = Utils.findRequiredViewAsType(source, R.id.cl_temperature_control, "field 'mClTemperatureControl'", ConstraintLayout.class);
        target.mVlTemperatureControl = Utils.findRequiredViewAsType(source, R.id.vl_temperature_control, "field 'mVlTemperatureControl'", VehicleLoadingButton.class);
        target.mVbReduce = Utils.findRequiredViewAsType(source, R.id.vb_reduce, "field 'mVbReduce'", VehicleLoadingButton.class);
        target.mVbPlus = Utils.findRequiredViewAsType(source, R.id.vb_plus, "field 'mVbPlus'", VehicleLoadingButton.class);
        target.mClCoolingControl = Utils.findRequiredViewAsType(source, R.id.cl_cooling_control, "field 'mClCoolingControl'", ConstraintLayout.class);
        target.mVlCoolingControl = Utils.findRequiredViewAsType(source, R.id.vl_cooling_control, "field 'mVlCoolingControl'", VehicleLoadingButton.class);
        target.mClHottingControl = Utils.findRequiredViewAsType(source, R.id.cl_hotting_control, "field 'mClHottingControl'", ConstraintLayout.class);
        target.mVlHottingControl = Utils.findRequiredViewAsType(source, R.id.vl_hotting_control, "field 'mVlHottingControl'", VehicleLoadingButton.class);
        target.mClSnowAndIceRemovalControl = Utils.findRequiredViewAsType(source, R.id.cl_snow_and_ice_removal_control, "field 'mClSnowAndIceRemovalControl'", ConstraintLayout.class);
        // Unlike its container's id, this button's id has no _control suffix; renaming either id
        // in the layout means changing it here too.
        target.mVlSnowAndIceRemovalControl = Utils.findRequiredViewAsType(source, R.id.vl_snow_and_ice_removal, "field 'mVlSnowAndIceRemovalControl'", VehicleLoadingButton.class);
        target.mVbClock = Utils.findRequiredViewAsType(source, R.id.vb_clock, "field 'mVbClock'", VehicleLoadingButton.class);
        target.mClControlList = Utils.findRequiredViewAsType(source, R.id.cl_control_list, "field 'mClControlList'", ConstraintLayout.class);
        // The front seats have both heating and ventilation buttons; the rear seats have only
        // heating buttons.
        target.mVbSteeringHot = Utils.findRequiredViewAsType(source, R.id.vb_steering_hot, "field 'mVbSteeringHot'", VehicleLoadingButton.class);
        target.mVbLeftTopHot = Utils.findRequiredViewAsType(source, R.id.vb_left_top_hot, "field 'mVbLeftTopHot'", VehicleLoadingButton.class);
        target.mVbLeftTopCold = Utils.findRequiredViewAsType(source, R.id.vb_left_top_cold, "field 'mVbLeftTopCold'", VehicleLoadingButton.class);
        target.mVbRightTopHot = Utils.findRequiredViewAsType(source, R.id.vb_right_top_hot, "field 'mVbRightTopHot'", VehicleLoadingButton.class);
        target.mVbRightTopCold = Utils.findRequiredViewAsType(source, R.id.vb_right_top_cold, "field 'mVbRightTopCold'", VehicleLoadingButton.class);
        target.mVbLeftBottomHot = Utils.findRequiredViewAsType(source, R.id.vb_left_bottom_hot, "field 'mVbLeftBottomHot'", VehicleLoadingButton.class);
        target.mVbRightBottomHot = Utils.findRequiredViewAsType(source, R.id.vb_right_bottom_hot, "field 'mVbRightBottomHot'", VehicleLoadingButton.class);
        // These two are bound as plain View, so any widget type in the layout passes the type
        // check.
        target.mVwCarNumber = Utils.findRequiredViewAsType(source, R.id.vw_car_number, "field 'mVwCarNumber'", View.class);
        target.mVwQualityValue = Utils.findRequiredViewAsType(source, R.id.vw_quality_value, "field 'mVwQualityValue'", View.class);
    }

    /**
     * A subclass that overrides unbind must call this method so the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        TemperatureActivity target = this.target;
        // A repeat call fails at once instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call hits the check above.
        this.target = null;

        // After this line, any code that reads these fields sees null.
        target.mVbBack = null;
        target.mClBg = null;
        target.mTvCarNumber = null;
        target.mTvQualityValue = null;
        target.mTvCarUnit = null;
        target.mTvTemperatureValue = null;
        target.mTvTemperatureUnit = null;
        target.mClTemperatureControl = null;
        target.mVlTemperatureControl = null;
        target.mVbReduce = null;
        target.mVbPlus = null;
        target.mClCoolingControl = null;
        target.mVlCoolingControl = null;
        target.mClHottingControl = null;
        target.mVlHottingControl = null;
        target.mClSnowAndIceRemovalControl = null;
        target.mVlSnowAndIceRemovalControl = null;
        target.mVbClock = null;
        target.mClControlList = null;
        target.mVbSteeringHot = null;
        target.mVbLeftTopHot = null;
        target.mVbLeftTopCold = null;
        target.mVbRightTopHot = null;
        target.mVbRightTopCold = null;
        target.mVbLeftBottomHot = null;
        target.mVbRightBottomHot = null;
        target.mVwCarNumber = null;
        target.mVwQualityValue = null;
    }
}
