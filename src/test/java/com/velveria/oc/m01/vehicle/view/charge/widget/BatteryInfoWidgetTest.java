/*
 * Tests BatteryInfoWidget.setData with ChargeSettingRes objects built by charging(), under a plain
 * Application. The first test checks the percentage, the percent sign and the remaining time built
 * from two format strings. The second feeds a full response and then one whose values are
 * Integer.MIN_VALUE, on the same widget.
 */
package com.velveria.oc.m01.vehicle.view.charge.widget;

import static com.velveria.oc.m01.start.Screens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.oc.m01.vehicle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The charge page's battery card: the charging car's remaining time, and signals the car reports
 * without a value (Integer.MIN_VALUE), which leave the last shown value or the "calculating" text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BatteryInfoWidgetTest {

    /**
     * The charge status is fixed at 50 in both tests; only the battery level and the minutes vary.
     */
    private static ChargeSettingRes charging(int residue, int surplusMinutes) {
        ChargeSettingRes.EnduranceStatusBean endurance = new ChargeSettingRes.EnduranceStatusBean();
        endurance.setResidueBattery(residue);
        ChargeSettingRes.ChargeStatusBean status = new ChargeSettingRes.ChargeStatusBean();
        status.setChargeStatus(50);
        status.setSurplusTime(surplusMinutes);
        ChargeSettingRes res = new ChargeSettingRes();
        res.setEnduranceStatus(endurance);
        res.setChargeStatus(status);
        return res;
    }

    @Test
    public void chargingCarShowsItsBatteryAndRemainingTime() {
        BatteryInfoWidget widget = new BatteryInfoWidget(RuntimeEnvironment.getApplication());
        widget.setData(charging(76, 95));
        assertEquals("76", text(widget, R.id.tv_car_percentage));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.tv_percent_sign).getVisibility());
        String time = text(widget, R.id.tv_time);
        // 95 minutes split into 95 / 60 = 1 hour and 95 % 60 = 35 minutes, which fill the two
        // format strings joined in order.
        assertEquals(widget.getResources().getString(R.string.expected_waiting_time, "1")
                + widget.getResources().getString(R.string.expected_waiting_time_end_over, "35"), time);
    }

    @Test
    public void signalsWithoutValueKeepTheBatteryAndShowCalculating() {
        BatteryInfoWidget widget = new BatteryInfoWidget(RuntimeEnvironment.getApplication());
        widget.setData(charging(76, 95));
        // The second call reuses the widget from the first: a MIN_VALUE battery keeps the "76"
        // shown before, and a MIN_VALUE time shows the calculating text.
        widget.setData(charging(Integer.MIN_VALUE, Integer.MIN_VALUE));
        assertEquals("76", text(widget, R.id.tv_car_percentage));
        assertEquals(widget.getResources().getString(R.string.chang_get_time), text(widget, R.id.tv_time));
    }
}
