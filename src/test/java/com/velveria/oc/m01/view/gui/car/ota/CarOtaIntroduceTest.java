/*
 * Opens the explanation activity with VIN, version and mode as extras, after signing in,
 * delivering the car and publishing release 2.1.0 on the stub backend. The confirm button is
 * tapped through CarOtaMangerTest.tap so the ButterKnife and ClickUtils guards let the tap
 * through. Mode 1 is judged by the time stored on the backend, and mode 2 by the result code and
 * the absence of any schedule.
 */
package com.velveria.oc.m01.view.gui.car.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalsania.base.AppContext;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import stubs.backend.BackendServer;

/**
 * The OTA explanation page (route /vehicle/otaUpdate/explain): opened to upgrade (mode 1), its confirm
 * button schedules the upgrade for the coming 02:00 and closes the page; opened to pick a time (mode 2), it
 * hands result 2 back to the manager page without asking the cloud.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class CarOtaIntroduceTest {

    /**
     * Each call signs in the same account again and publishes the release for the given VIN, so
     * each test builds its own state.
     */
    private static CarOtaIntroduceActivity open(String vin, int mode) {
        FeedSession.signIn("13800138611");
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.deliverVehicle("13800138611", vin, "Velveria L9");
        BackendServer.publishOta(vin, "2.1.0", "Faster charging");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarOtaIntroduceActivity.class)
                .putExtra("parameter1", vin).putExtra("parameter2", "2.1.0").putExtra("parameter3", mode);
        return Robolectric.buildActivity(CarOtaIntroduceActivity.class, intent).setup().get();
    }

    @Test
    public void confirmSchedulesTheUpgradeForTwoOClockAndCloses() throws Exception {
        CarOtaIntroduceActivity page = open("LVINOTA0000000611", 1);
        CarOtaMangerTest.tap(page.findViewById(R.id.tv_upgrade_confirmation));
        // Scheduling goes through the backend asynchronously, so the test waits for both the
        // stored time and the page closing.
        FeedSession.await(() -> BackendServer.otaScheduledAt("LVINOTA0000000611") != null && page.isFinishing());

        Calendar now = Calendar.getInstance();
        // The coming 02:00 is today's before 02:00 and tomorrow's from 02:00 on: at 01:30 it is
        // today, and at 14:10 the day moves forward by one.
        if (now.get(Calendar.HOUR_OF_DAY) >= 2) {
            now.add(Calendar.DAY_OF_MONTH, 1);
        }
        String day = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
        // Parsed in the default time zone to epoch milliseconds, the same unit the backend stores.
        long twoOClock = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(day + " 02:00:00").getTime();
        assertEquals(Long.valueOf(twoOClock), BackendServer.otaScheduledAt("LVINOTA0000000611"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void pickTimeModeHandsBackResultTwo() throws Exception {
        CarOtaIntroduceActivity page = open("LVINOTA0000000612", 2);
        CarOtaMangerTest.tap(page.findViewById(R.id.tv_upgrade_confirmation));

        // Mode 2 finishes inside the tap itself, with no network call, so the assertions run
        // without waiting.
        assertTrue(page.isFinishing());
        assertEquals(2, shadowOf(page).getResultCode());
        assertNull(BackendServer.otaScheduledAt("LVINOTA0000000612"));
    }
}
