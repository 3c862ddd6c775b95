/*
 * Hosts VehicleConditionFragment in a plain FragmentActivity and checks the tire panel and the
 * alarm list against tire data reported to the stub backend. Each test delivers a car to the
 * signed-in account, reports tires by position, adds the fragment with commitNow so its view
 * exists at once, and waits until the error list container becomes visible. Assertions read views
 * through Screens.text. The first test checks per-tire values and alarm marks; the second checks
 * the summary line's count.
 */
package com.velveria.oc.m01.view.gui.car.management.healthy.condition;

import static com.velveria.oc.m01.start.Screens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.jalsania.base.AppContext;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

/**
 * Vehicle condition (VehicleConditionFragment.newInstance(vin)): the page shows the four tires as the vehicle cloud
 * reads them (pressure in the car's unit, temperature, an alarm mark on a tire whose pressure is off) and lists the
 * car's alarms.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class VehicleConditionTest {

    @Test
    public void ownerSeesTheTiresAndTheLowPressureAlarm() throws Exception {
        String mobile = "13800138703";
        String vin = "LVINTIR0000000703";
        FeedSession.signIn(mobile);
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.deliverVehicle(mobile, vin, "Velveria L9");
        // Each report is position, pressure in kPa, temperature in °C; only front left at 180 gets
        // an alarm, as the assertions on fl and fr show.
        BackendServer.reportTire(vin, "fl", "180", "32");
        BackendServer.reportTire(vin, "fr", "251", "33");
        BackendServer.reportTire(vin, "rl", "249", "31");
        // Integer.MIN_VALUE as the temperature, which the page shows as "- -°C" for the rear right
        // tire.
        BackendServer.reportTire(vin, "rr", "250", "-2147483648");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VehicleConditionFragment page = VehicleConditionFragment.newInstance(vin);
        // commitNow attaches the fragment synchronously, so requireView below does not throw.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.requireView();
        // Loading is asynchronous; once the alarm list container is visible, the tires and alarms
        // have been rendered.
        FeedSession.await(() -> root.findViewById(R.id.ll_list_error).getVisibility() == View.VISIBLE);

        assertEquals("180", text(root, R.id.tv_left_top_title));
        assertEquals("kPa", text(root, R.id.tv_left_top_bar));
        // The wheel's alarm image is visible for front left and gone for front right, whose 251
        // kPa raises nothing.
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_left_top_wheel).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.iv_right_top_wheel).getVisibility());
        assertEquals("32°C", text(root, R.id.tv_left_top_content));
        assertEquals("- -°C", text(root, R.id.tv_right_bottom_content));
        ViewGroup alarms = root.findViewById(R.id.ll_condition_error);
        // The only alarm is the low front left pressure, shown with its title and advice text.
        assertEquals(1, alarms.getChildCount());
        assertEquals("Front left tire pressure low", text(alarms.getChildAt(0), R.id.tv_healthy_title));
        assertEquals("Check the tire's pressure soon", text(alarms.getChildAt(0), R.id.tv_healthy_content));
    }

    @Test
    public void theSummaryLineCountsTheAlarms() throws Exception {
        String mobile = "13800138704";
        String vin = "LVINTIR0000000704";
        FeedSession.signIn(mobile);
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.deliverVehicle(mobile, vin, "Velveria L9");
        // A single low front left tire gives one alarm, so the summary line counts 1.
        BackendServer.reportTire(vin, "fl", "180", "32");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VehicleConditionFragment page = VehicleConditionFragment.newInstance(vin);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.requireView();
        FeedSession.await(() -> root.findViewById(R.id.ll_list_error).getVisibility() == View.VISIBLE);

        assertEquals("• 1 alerts to check", text(root, R.id.tv_healthy_error));
    }
}
