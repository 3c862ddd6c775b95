package com.velveria.oc.m01.view.gui.car.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.wx.wheelview.widget.WheelView;

import com.jalsania.base.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubs.backend.BackendServer;

/**
 * OTA upgrade (route /vehicle/otaUpdate): the page shows the car's waiting release with its notes
 * and terms; with the terms accepted the owner picks a time and the upgrade is scheduled on the vehicle
 * cloud, a scheduled upgrade can be cancelled, and unaccepted terms stop the schedule.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class CarOtaMangerTest {

    private static CarOtaMangerActivity open(String vin, String version) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarOtaMangerActivity.class)
                .putExtra("parameter1", vin).putExtra("parameter2", version);
        CarOtaMangerActivity page = Robolectric.buildActivity(CarOtaMangerActivity.class, intent).setup().get();
        FeedSession.await(() -> page.findViewById(R.id.fl_base_bottom).getVisibility() == View.VISIBLE);
        return page;
    }

    private static String owner(String mobile, String vin) {
        FeedSession.signIn(mobile);
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.deliverVehicle(mobile, vin, "Velveria L9");
        BackendServer.publishOta(vin, "2.1.0", "Faster charging", "Upgrade terms", "https://example.com/terms");
        return vin;
    }

    private static long today(String hhmm) throws Exception {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(day + " " + hhmm).getTime();
    }

    /** Picks hour/minute rows in the time dialog and confirms; waits until the request is answered. */
    private static void pickTime(CarOtaMangerActivity page, int hourRow, int minuteRow) throws Exception {
        tap(page.findViewById(R.id.tv_ota_time));
        FeedSession.await(() -> dialog(page) != null && dialog(page).getView() != null);
        View view = dialog(page).getView();
        // The dialog is laid out wide enough to show its wheels and buttons.
        assertTrue(view.getWidth() >= 240 * page.getResources().getDisplayMetrics().density);
        ((WheelView<?>) view.findViewById(R.id.main_wheelview)).setSelection(hourRow);
        ((WheelView<?>) view.findViewById(R.id.sub_wheelview)).setSelection(minuteRow);
        view.findViewById(R.id.tv_confirm).performClick();
    }

    private static DialogFragment dialog(CarOtaMangerActivity page) {
        return (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(CarOtaMangerActivity.class.getName());
    }

    /**
     * Taps a view bound by ButterKnife. Its click debounce re-arms through a Handler made on the main looper of the
     * first test in this JVM; each test runs on a new main looper, so the tap re-arms it first, as that looper would.
     */
    static void tap(View view) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The app's own tap guard (ClickUtils, 500 ms of wall clock) would drop a tap made soon after the last test's.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.jalsania.base.utils.ClickUtils.class, "lastClickTime", 0L);
        view.performClick();
    }

    @Test
    public void ownerSchedulesTheWaitingUpgradeAtThePickedTime() throws Exception {
        String vin = owner("13800138601", "LVINOTA0000000601");
        CarOtaMangerActivity page = open(vin, "2.1.0");
        assertEquals("Faster charging", ((TextView) page.findViewById(R.id.tv_ota_content)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_protocol).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.tv_protocol)).getText().toString().contains("Upgrade terms"));

        ((CheckBox) page.findViewById(R.id.cb_protocol)).setChecked(true);
        pickTime(page, 14, 3);
        FeedSession.await(() -> BackendServer.otaScheduledAt(vin) != null && dialog(page) == null);

        assertEquals(Long.valueOf(today("14:30")), BackendServer.otaScheduledAt(vin));
        assertNull(dialog(page));
    }

    @Test
    public void scheduledUpgradeIsCancelled() throws Exception {
        String vin = owner("13800138602", "LVINOTA0000000602");
        CarOtaMangerActivity first = open(vin, "2.1.0");
        ((CheckBox) first.findViewById(R.id.cb_protocol)).setChecked(true);
        pickTime(first, 2, 0);
        FeedSession.await(() -> BackendServer.otaScheduledAt(vin) != null);
        first.finish();

        CarOtaMangerActivity page = open(vin, "2.1.0");
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_bottom_ota_ing).getVisibility());
        tap(page.findViewById(R.id.tv_cancel_ota));
        FeedSession.await(() -> BackendServer.otaScheduledAt(vin) == null
                && page.findViewById(R.id.tv_cancel_ota).getVisibility() == View.VISIBLE);

        assertNull(BackendServer.otaScheduledAt(vin));
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_bottom).getVisibility());
    }

    @Test
    public void termsNotAcceptedStopTheSchedule() throws Exception {
        String vin = owner("13800138603", "LVINOTA0000000603");
        CarOtaMangerActivity page = open(vin, "2.1.0");
        tap(page.findViewById(R.id.tv_ota_time));
        FeedSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertNull(dialog(page));
        assertNull(BackendServer.otaScheduledAt(vin));
    }
}
