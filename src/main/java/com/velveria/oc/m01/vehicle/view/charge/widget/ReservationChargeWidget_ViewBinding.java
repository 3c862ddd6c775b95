/*
 * Copies the reservation widget's time text, reservation switch and reservation row out of a view
 * tree into its fields. unbind sets those fields back to null.
 */
package com.velveria.oc.m01.vehicle.view.charge.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.vehicle.R;

public class ReservationChargeWidget_ViewBinding implements Unbinder {

    private ReservationChargeWidget target;

    @UiThread
    public ReservationChargeWidget_ViewBinding(ReservationChargeWidget target) {
        // The widget itself is the source, so its own children are searched.
        this(target, target);
    }

    @UiThread
    public ReservationChargeWidget_ViewBinding(ReservationChargeWidget target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type. The quoted
        // field name labels that error.
        target.mTvReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time, "field 'mTvReservationTime'", TextView.class);
        target.mScReservationCharge = Utils.findRequiredViewAsType(source, R.id.sc_reservation_charge, "field 'mScReservationCharge'", SwitchCompat.class);
        target.mLlReservation = Utils.findRequiredViewAsType(source, R.id.ll_reservation, "field 'mLlReservation'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservationChargeWidget target = this.target;
        // A second unbind throws, since the first one cleared the target before nulling the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvReservationTime = null;
        target.mScReservationCharge = null;
        target.mLlReservation = null;
    }
}
