package com.velveria.oc.m01.view.gui.car.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import androidx.appcompat.widget.SwitchCompat;

import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import com.jalsania.base.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Charging (route /vehicle/charging): the screen loads the current car's charge settings from the vehicle cloud
 * (charge target, battery level, battery warm switch); it turns the battery warm switch and sets a charge schedule
 * (time dialog) on the car, and the switches follow the car's answer, which the car keeps.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ChargeActivityTest {

    static void owner(String mobile, String vin) {
        FeedSession.signIn(mobile);
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.deliverVehicle(mobile, vin, "Velveria L9");
        BackendServer.reportCharge(vin, 72, 10);
    }

    /** A finger lifted on the view (the switches take their taps as touches). */
    static void lift(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0));
    }

    private static ChargeActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeActivity.class);
        ChargeActivity page = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        FeedSession.await(() -> "90%".contentEquals(((TextView) page.findViewById(R.id.tv_charge_limit)).getText()));
        return page;
    }

    @Test
    public void aChargeScheduleIsSetOnTheCarFromTheTimeDialog() throws Exception {
        String vin = "LVINCHG0000000702";
        owner("13800138702", vin);
        VehiclesBaseBean car = new VehiclesBaseBean();
        car.setVin(vin);
        VehicleManager.getInstance().setCurrentVehicle(car);

        ChargeActivity page = open();
        SwitchCompat reserved = page.findViewById(R.id.sc_reservation_charge);
        assertFalse(reserved.isChecked());
        page.findViewById(R.id.ll_reservation).performClick();
        FeedSession.await(() -> timeDialog(page) != null && timeDialog(page).getView() != null);
        View dialog = timeDialog(page).getView();
        ((SwitchCompat) dialog.findViewById(R.id.sc_reservation_charge)).setChecked(true);
        ((SwitchCompat) dialog.findViewById(R.id.sc_charge_until_full)).setChecked(false);
        TimePicker start = dialog.findViewById(R.id.tp_start);
        start.setHour(22);
        start.setMinute(30);
        TimePicker finish = dialog.findViewById(R.id.tp_finish);
        finish.setHour(6);
        finish.setMinute(0);
        dialog.findViewById(R.id.tv_confirm).performClick();

        FeedSession.await(reserved::isChecked);
        assertTrue(reserved.isChecked());
        page.finish();

        ChargeActivity again = open();
        assertTrue(((SwitchCompat) again.findViewById(R.id.sc_reservation_charge)).isChecked());
        String shown = ((TextView) again.findViewById(R.id.tv_reservation_time)).getText().toString();
        assertTrue(shown, shown.contains("22:30") && shown.contains("06:00"));
    }

    private static DialogFragment timeDialog(ChargeActivity page) {
        return (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("ChargeTimeDialog");
    }

    @Test
    public void chargeSettingsLoadAndTheBatteryWarmSwitchIsTurnedOnTheCar() throws Exception {
        String vin = "LVINCHG0000000701";
        owner("13800138701", vin);
        VehiclesBaseBean car = new VehiclesBaseBean();
        car.setVin(vin);
        VehicleManager.getInstance().setCurrentVehicle(car);

        ChargeActivity page = open();
        SwitchCompat warm = page.findViewById(R.id.sc_battery_insulation);
        assertFalse(warm.isChecked());
        assertEquals("72", ((TextView) page.findViewById(R.id.tv_car_percentage)).getText().toString());

        lift(warm);
        FeedSession.await(warm::isChecked);
        page.finish();

        SwitchCompat again = open().findViewById(R.id.sc_battery_insulation);
        assertTrue(again.isChecked());
    }
}
