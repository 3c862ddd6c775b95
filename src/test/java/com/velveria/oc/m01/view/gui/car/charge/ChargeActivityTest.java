/*
 * Opens the charge screen for a car on the stub backend and drives its switches and time dialog.
 * Each change is checked by the switch state the car's answer leaves, and saved settings by
 * reopening a fresh screen that reloads them. owner() and lift() are shared with the settings
 * test. m01Owner() also fetches the car from the order API, makes it current and starts the
 * vehicle SDK for it. open() keeps every controller for close() and returns once the limit reads
 * 90%, the sign the settings have loaded.
 */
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

import com.jalsania.apigetway.ApiConstants;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.vehicle.capable.VehicleTerminalCapable;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.callalia.helper.VehicleSdkHelper;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.user.report.AppToast;

import com.jalsania.base.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * Charging (route /vehicle/charging): the screen loads the current car's charge settings from the vehicle cloud
 * (charge target, battery level, battery warm switch); it turns the battery warm switch and sets a charge schedule
 * (time dialog) on the car, and the switches follow the car's answer, which the car keeps. On an M01 (the vehicle SDK's
 * M01 channel, started for the current car as the RN vehicle tab does) the charge switch starts and stops charging.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ChargeActivityTest {

    /**
     * Package-visible so ChargeSettingActivityTest seeds its cars the same way. The 72 reported
     * here is the battery level the screen later shows in tv_car_percentage.
     */
    static void owner(String mobile, String vin) {
        FeedSession.signIn(mobile);
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.deliverVehicle(mobile, vin, "Velveria L9");
        BackendServer.reportCharge(vin, 72, 10);
    }

    /** A finger lifted on the view (the switches take their taps as touches). */
    static void lift(View view) {
        long now = SystemClock.uptimeMillis();
        // Sends only an ACTION_UP at point (1,1), with equal down and event times. No ACTION_DOWN
        // precedes it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0));
    }

    /** The owner's M01 (from the vehicle list) is the current car and the vehicle SDK runs for it, as the vehicle tab starts it. */
    private static void m01Owner(String mobile, String vin, int chargeStatus) {
        FeedSession.signIn(mobile);
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.deliverVehicle(mobile, vin, "Velveria M01", "952447875932008064");
        BackendServer.reportCharge(vin, 40, chargeStatus);
        // Reads the first vehicle back from the order API, blocking. The current car is then the
        // backend's own record, not a bean holding only a VIN as in the other tests.
        VehiclesBaseBean car = ServiceManager.getInstance().getOrderApi()
                .listVehiclesBasics(ApiConstants.OFFSET, ApiConstants.LOCKED, ApiConstants.LIMIT).toBlocking().first().getData().get(0);
        VehicleManager.getInstance().setCurrentVehicle(car);
        VehicleSdkHelper.initVehicleSdk2(car, VehicleTerminalCapable.Companion.getInstance());
    }

    /** The car's state comes back over the channel's state loop and the screen's 5 s refresh: waits up to ten rounds of await. */
    private static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs up to ten awaits, each bounded by its own limit, and stops as soon as done holds.
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) {
            FeedSession.await(done);
        }
    }

    private final List<ActivityController<ChargeActivity>> opened = new ArrayList<>();

    /** Each screen is destroyed, as leaving it does: its 5 s refresh timer is app-wide by tag and a live one keeps its screen. */
    @After
    public void close() {
        // Every opened screen is destroyed, including screens the test already finished.
        opened.forEach(page -> page.pause().stop().destroy());
    }

    private ChargeActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeActivity.class);
        ActivityController<ChargeActivity> controller = Robolectric.buildActivity(ChargeActivity.class, intent).setup();
        opened.add(controller);
        ChargeActivity page = controller.get();
        // Waits for the limit to read 90%, which shows the loaded settings have been applied.
        FeedSession.await(() -> "90%".contentEquals(((TextView) page.findViewById(R.id.tv_charge_limit)).getText()));
        return page;
    }

    @Test
    public void aChargeScheduleIsSetOnTheCarFromTheTimeDialog() throws Exception {
        String vin = "LVINCHG0000000702";
        owner("13800138702", vin);
        VehiclesBaseBean car = new VehiclesBaseBean();
        car.setVin(vin);
        // Only the VIN is set on the current car; the screen loads everything else from the
        // backend.
        VehicleManager.getInstance().setCurrentVehicle(car);

        ChargeActivity page = open();
        SwitchCompat reserved = page.findViewById(R.id.sc_reservation_charge);
        assertFalse(reserved.isChecked());
        // Tapping the schedule row shows the dialog fragment tagged ChargeTimeDialog. The test
        // waits until the fragment's view exists before using it.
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
        // Start 22:30 and finish 06:00 form an overnight range.
        finish.setMinute(0);
        dialog.findViewById(R.id.tv_confirm).performClick();

        FeedSession.await(reserved::isChecked);
        assertTrue(reserved.isChecked());
        // Finishing and reopening makes a new screen read the schedule back. The switch and the
        // "22:30" and "06:00" text therefore show what the car kept.
        page.finish();

        ChargeActivity again = open();
        assertTrue(((SwitchCompat) again.findViewById(R.id.sc_reservation_charge)).isChecked());
        String shown = ((TextView) again.findViewById(R.id.tv_reservation_time)).getText().toString();
        assertTrue(shown, shown.contains("22:30") && shown.contains("06:00"));
    }

    @Test
    public void aScheduleTurnedOffIsTurnedOnAgainFromTheSwitchWithItsTime() throws Exception {
        String vin = "LVINCHG0000000705";
        owner("13800138705", vin);
        VehiclesBaseBean car = new VehiclesBaseBean();
        car.setVin(vin);
        VehicleManager.getInstance().setCurrentVehicle(car);

        ChargeActivity page = open();
        SwitchCompat reserved = page.findViewById(R.id.sc_reservation_charge);
        page.findViewById(R.id.ll_reservation).performClick();
        FeedSession.await(() -> timeDialog(page) != null && timeDialog(page).getView() != null);
        View dialog = timeDialog(page).getView();
        ((SwitchCompat) dialog.findViewById(R.id.sc_reservation_charge)).setChecked(true);
        ((SwitchCompat) dialog.findViewById(R.id.sc_charge_until_full)).setChecked(false);
        ((TimePicker) dialog.findViewById(R.id.tp_start)).setHour(23);
        dialog.findViewById(R.id.tv_confirm).performClick();
        until(reserved::isChecked);

        // The first lift turns the schedule off and the second turns it on again with the stored
        // start hour of 23.
        lift(reserved);
        until(() -> !reserved.isChecked());
        assertFalse(reserved.isChecked());

        lift(reserved);
        until(reserved::isChecked);
        assertTrue(reserved.isChecked());
    }

    private static DialogFragment timeDialog(ChargeActivity page) {
        // Null when no time dialog is showing.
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
        // Shows the battery level reported by owner().
        assertEquals("72", ((TextView) page.findViewById(R.id.tv_car_percentage)).getText().toString());

        lift(warm);
        FeedSession.await(warm::isChecked);
        page.finish();

        SwitchCompat again = open().findViewById(R.id.sc_battery_insulation);
        assertTrue(again.isChecked());
    }

    @Test
    public void theChargeSwitchStartsAndStopsChargingOfAPluggedInM01() throws Exception {
        m01Owner("13800138703", "LVINCHG0000000703", 11);
        ChargeActivity page = open();
        SwitchCompat charge = page.findViewById(R.id.sc_charge);
        TextView status = page.findViewById(R.id.tv_charge_status);
        assertFalse(charge.isChecked());

        lift(charge);
        // Both must hold: the switch is on and the status text has turned to the charging string.
        until(() -> charge.isChecked() && page.getString(R.string.car_home_charge_ing).contentEquals(status.getText()));
        assertTrue(charge.isChecked());
        assertEquals(page.getString(R.string.car_home_charge_ing), status.getText().toString());

        lift(charge);
        until(() -> !charge.isChecked() && page.getString(R.string.wait_charge).contentEquals(status.getText()));
        assertFalse(charge.isChecked());
        assertEquals(page.getString(R.string.wait_charge), status.getText().toString());
    }

    @Test
    public void startingAnM01ThatIsNotPluggedInEndsInTheTimeoutAndTheSwitchStaysOff() throws Exception {
        m01Owner("13800138704", "LVINCHG0000000704", 10);
        ChargeActivity page = open();
        SwitchCompat charge = page.findViewById(R.id.sc_charge);

        lift(charge);
        until(() -> AppToast.latest() != null);
        // The toast must equal the vehicle SDK's timeout error message, and the switch must stay
        // off.
        assertEquals(com.velveria.lib.vehicle.model.InvokeError.Companion.getTIME_OUT_ERROR().getMsg(), AppToast.latest());
        assertFalse(charge.isChecked());
    }
}
