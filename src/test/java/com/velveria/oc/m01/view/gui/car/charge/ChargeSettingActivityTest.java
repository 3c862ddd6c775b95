package com.velveria.oc.m01.view.gui.car.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Charge settings (ChargeSettingActivity.launch: car_vin, car_time): the car's charge target shows on the
 * limit bar, the schedule row is shown for a car that can schedule, and the battery warm switch is turned
 * on the car and follows its answer.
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
        FeedSession.await(() -> "90%".contentEquals(limit.getText()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_charge_time).getVisibility());

        SwitchCompat warm = page.findViewById(R.id.sc_battery_insulation);
        assertFalse(warm.isChecked());
        ChargeActivityTest.lift(warm);
        FeedSession.await(warm::isChecked);
        assertTrue(warm.isChecked());
    }
}
