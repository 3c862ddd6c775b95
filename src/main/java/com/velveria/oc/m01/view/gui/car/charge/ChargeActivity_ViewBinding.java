/*
 * Fills ChargeActivity's seven widget fields from its window and routes taps on the close icon and
 * the right toolbar text to onViewClicked. The constructor must run after the content view is set,
 * because lookups throw for missing ids. unbind drops the fields and listeners and can be called
 * only once.
 */
package com.velveria.oc.m01.view.gui.car.charge;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.vehicle.view.charge.widget.BatteryInfoWidget;
import com.velveria.oc.m01.vehicle.view.charge.widget.BatteryInsulationWidget;
import com.velveria.oc.m01.vehicle.view.charge.widget.ChargeInfoWidget;
import com.velveria.oc.m01.vehicle.view.charge.widget.ChargeLimitSettingWidget;
import com.velveria.oc.m01.vehicle.view.charge.widget.ReservationChargeWidget;
import com.velveria.oc.m01.vehicle.view.charge.widget.VehicleBatteryWidget;
import com.velveria.oc.m01.view.widget.LoadingView;

/** The view binding ButterKnife's processor generates for ChargeActivity's @BindView fields and @OnClick method. */
public class ChargeActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a second unbind checks this and throws.
     */
    private ChargeActivity target;
    /**
     * Kept so unbind can clear the listener set on the close icon.
     */
    private View view0;
    /**
     * Kept for the same reason, for the right toolbar text.
     */
    private View view1;

    @UiThread
    public ChargeActivity_ViewBinding(ChargeActivity target) {
        // Searches the whole window's decor view, so any view in the activity's layout tree is
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
        this.target = target;

        target.mBatteryInfoWidget = Utils.findRequiredViewAsType(source, R.id.widget_battery_info, "field 'mBatteryInfoWidget'", BatteryInfoWidget.class);
        target.mBatteryInsulationWidget = Utils.findRequiredViewAsType(source, R.id.widget_battery_insulation_info, "field 'mBatteryInsulationWidget'", BatteryInsulationWidget.class);
        target.mChargeInfoWidget = Utils.findRequiredViewAsType(source, R.id.widget_charge_info, "field 'mChargeInfoWidget'", ChargeInfoWidget.class);
        target.mChargeLimitSettingWidget = Utils.findRequiredViewAsType(source, R.id.widget_charge_limit, "field 'mChargeLimitSettingWidget'", ChargeLimitSettingWidget.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        target.mReservationChargeWidget = Utils.findRequiredViewAsType(source, R.id.widget_reservation_charge, "field 'mReservationChargeWidget'", ReservationChargeWidget.class);
        target.mVehicleBatteryWidget = Utils.findRequiredViewAsType(source, R.id.widget_vehicle_battery, "field 'mVehicleBatteryWidget'", VehicleBatteryWidget.class);
        // The method string only names the target in the error thrown when iv_close is absent.
        view0 = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        // The debouncing listener drops further taps until it re-enables on the main thread, so a
        // quick double tap on close does not call onViewClicked twice.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both views share onViewClicked, which has to tell them apart by the view it receives.
        view1 = Utils.findRequiredView(source, R.id.tv_nav_right, "method 'onViewClicked'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBatteryInfoWidget = null;
        target.mBatteryInsulationWidget = null;
        target.mChargeInfoWidget = null;
        target.mChargeLimitSettingWidget = null;
        target.mLoadingView = null;
        target.mReservationChargeWidget = null;
        target.mVehicleBatteryWidget = null;
        // The listener is removed before the reference is dropped, so the view no longer holds the
        // activity.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
    }
}
