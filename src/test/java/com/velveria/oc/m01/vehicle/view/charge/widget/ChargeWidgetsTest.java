/*
 * Two checks on the charge screen: the text ChargeLimitSettingWidget shows for a target and
 * battery level, and ChargeTimeUtils.isNextDay for reservation windows.
 */
package com.velveria.oc.m01.vehicle.view.charge.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.oc.m01.start.BaseHostApp;
import com.velveria.oc.m01.vehicle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import utils.ChargeTimeUtils;

/**
 * The charge screen's cards: the charge-limit card never shows a target below the battery's level, and a
 * reservation window that ends at or before its start ends on the next day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class ChargeWidgetsTest {

    /**
     * A fresh widget per call keeps values from carrying over; only the target and the battery
     * level are set.
     */
    private static String limitShown(int target, int residue) {
        ChargeLimitSettingWidget widget = new ChargeLimitSettingWidget(RuntimeEnvironment.getApplication());
        ChargeSettingRes res = new ChargeSettingRes();
        ChargeSettingRes.ChargingTargetBean t = new ChargeSettingRes.ChargingTargetBean();
        t.setTarget(target);
        res.setChargingTarget(t);
        ChargeSettingRes.EnduranceStatusBean e = new ChargeSettingRes.EnduranceStatusBean();
        e.setResidueBattery(residue);
        res.setEnduranceStatus(e);
        widget.setData(res);
        return ((TextView) widget.findViewById(R.id.tv_charge_limit)).getText().toString();
    }

    @Test
    public void theLimitShownIsTheTargetButNeverBelowTheBatteryLevel() {
        // The larger of the two values is shown with "%": target 95 over battery 90 gives "95%",
        // and battery 92 over target 85 gives "92%".
        assertEquals("95%", limitShown(95, 90));
        assertEquals("92%", limitShown(85, 92));
    }

    @Test
    public void aWindowEndingAtOrBeforeItsStartEndsNextDay() {
        // An end of 06:00 before a start of 22:00 means the next day. A start of 01:00 before an
        // end of 06:30 stays on the same day, and a null start gives false.
        assertTrue(ChargeTimeUtils.isNextDay("22:00", "06:00"));
        assertFalse(ChargeTimeUtils.isNextDay("01:00", "06:30"));
        assertFalse(ChargeTimeUtils.isNextDay(null, "06:00"));
    }
}
