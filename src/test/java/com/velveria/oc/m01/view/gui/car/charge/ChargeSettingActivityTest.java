/*
 * Opens the charge settings screen with a VIN and a schedule string as extras, after
 * ChargeActivityTest.owner() has seeded the account and car. It checks the limit bar, the battery
 * warm switch, the finish-mode dialog and turning a schedule off. Two tests first store a schedule
 * directly through the account API, then confirm the screen's changes by polling the charge
 * setting detail from the same API.
 */
package com.velveria.oc.m01.view.gui.car.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.velveria.car.entity.requestbody.AppointmentUpdateReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Charge settings (ChargeSettingActivity.launch: car_vin, car_time): the car's charge target shows on the
 * limit bar, the schedule row is shown for a car that can schedule, and the battery warm switch is turned
 * on the car and follows its answer; the finish mode dialog chooses how a scheduled charge ends.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ChargeSettingActivityTest {

    @Test
    public void settingsLoadAndTheBatteryWarmSwitchIsTurnedOnTheCar() throws Exception {
        String vin = "LVINCHG0000000711";
        ChargeActivityTest.owner("13800138711", vin);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeSettingActivity.class)
                .putExtra("car_vin", vin).putExtra("car_time", "22:00-06:00");
        ChargeSettingActivity page = Robolectric.buildActivity(ChargeSettingActivity.class, intent).setup().get();
        TextView limit = page.findViewById(R.id.tv_charge_limit);
        // The limit reading 90% shows the settings have loaded before the row's visibility is
        // checked.
        FeedSession.await(() -> "90%".contentEquals(limit.getText()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_charge_time).getVisibility());

        SwitchCompat warm = page.findViewById(R.id.sc_battery_insulation);
        assertFalse(warm.isChecked());
        ChargeActivityTest.lift(warm);
        FeedSession.await(warm::isChecked);
        assertTrue(warm.isChecked());
    }

    @Test
    public void theFinishModeIsChosenInItsDialogAndKeptByTheCar() throws Exception {
        String vin = "LVINCHG0000000712";
        ChargeActivityTest.owner("13800138712", vin);
        // The stored schedule is on, runs 22:00 to 06:00 and has isContinue true. The screen first
        // shows "end at the charging limit".
        AppointmentUpdateReq schedule = new AppointmentUpdateReq();
        schedule.vin = vin;
        schedule.chargeOnOff = 1;
        schedule.startTime = "22:00";
        schedule.endTime = "06:00";
        schedule.isContinue = true;
        ServiceManager.getInstance().getAccountApi().updateChargeAppointment(schedule).toBlocking().first();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeSettingActivity.class)
                .putExtra("car_vin", vin).putExtra("car_time", "22:00-06:00");
        ChargeSettingActivity page = Robolectric.buildActivity(ChargeSettingActivity.class, intent).setup().get();
        TextView finish = page.findViewById(R.id.tv_finish_time);
        FeedSession.await(() -> page.findViewById(R.id.ll_finish_time).getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.end_when_the_charging_limit_is_reached), finish.getText().toString());

        // ButterKnife's tap debounce re-arms on the looper of the class's first test: armed here as it would be.
        java.lang.reflect.Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        armed.setAccessible(true);
        // The field is static, so it is set with a null target.
        armed.setBoolean(null, true);
        page.findViewById(R.id.ll_finish_time).performClick();
        FeedSession.await(() -> modeDialog(page) != null && modeDialog(page).getView() != null);
        View dialog = modeDialog(page).getView();
        View byTime = dialog.findViewById(R.id.ll_time);
        // The by-time row must be at least 48 dp tall, allowing one pixel for rounding.
        assertTrue(byTime.getHeight() >= 48 * page.getResources().getDisplayMetrics().density - 1);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_finish).getVisibility());
        // Choosing end-by-time moves the check mark from iv_finish to iv_time.
        byTime.performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_time).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_finish).getVisibility());
        dialog.findViewById(R.id.tv_confirm).performClick();
        FeedSession.await(() -> modeDialog(page) == null);
        assertTrue(finish.getText().toString(), finish.getText().toString().contains("06:00"));

        // Confirming by time must be saved as isContinue false. The test polls until the backend
        // returns it.
        FeedSession.await(() -> !ServiceManager.getInstance().getAccountApi()
                .getChargeSettingDetail(vin).toBlocking().first().getData().getAppointmentTime().isContinue());
        assertFalse(ServiceManager.getInstance().getAccountApi().getChargeSettingDetail(vin).toBlocking().first()
                .getData().getAppointmentTime().isContinue());
    }

    @Test
    public void aScheduleWithOnlyAStartTimeIsTurnedOffOnTheCar() throws Exception {
        String vin = "LVINCHG0000000713";
        ChargeActivityTest.owner("13800138713", vin);
        AppointmentUpdateReq schedule = new AppointmentUpdateReq();
        schedule.vin = vin;
        schedule.chargeOnOff = 1;
        schedule.startTime = "22:00";
        // No endTime is set, so the stored schedule has only a start.
        schedule.isContinue = true;
        ServiceManager.getInstance().getAccountApi().updateChargeAppointment(schedule).toBlocking().first();

        // A range chosen without a finish time comes as the start alone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeSettingActivity.class)
                .putExtra("car_vin", vin).putExtra("car_time", "22:00");
        ChargeSettingActivity page = Robolectric.buildActivity(ChargeSettingActivity.class, intent).setup().get();
        SwitchCompat scheduled = page.findViewById(R.id.sc_reservation_charge);
        FeedSession.await(scheduled::isChecked);
        // The lift turns the schedule off; the backend must then report chargeOnOff as 0.
        ChargeActivityTest.lift(scheduled);

        FeedSession.await(() -> ServiceManager.getInstance().getAccountApi()
                .getChargeSettingDetail(vin).toBlocking().first().getData().getAppointmentTime().getChargeOnOff() == 0);
        assertEquals(0, ServiceManager.getInstance().getAccountApi().getChargeSettingDetail(vin).toBlocking().first()
                .getData().getAppointmentTime().getChargeOnOff());
    }

    private static DialogFragment modeDialog(ChargeSettingActivity page) {
        // Null once the dialog is dismissed, which the test waits for after confirming.
        return (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("ChargeFinishModeDialog");
    }
}
