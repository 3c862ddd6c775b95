/*
 * Drives the maintenance page end to end under Robolectric. It seeds the stub backend with a
 * signed-in owner, a delivered car and one oil item last done 200 days ago on a 180-day interval,
 * sets that car as current on VehicleManager, and hosts the fragment in a bare FragmentActivity.
 * The test checks the overdue row, then taps the row's finish button and follows the
 * started-for-result intent to the confirm screen. Once that screen is confirmed, its result code
 * is fed back to the host so the list reloads with the new due count.
 */
package com.velveria.oc.m01.view.gui.car.management.healthy.maintain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.AppContext;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.velveria.oc.m01.vehicle.view.maintain.VehicleMaintainResetConfirmActivity;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

/**
 * Maintenance plan (VehicleMaintainFragment.newInstance(vin, plate)): the page lists the car's maintenance items
 * from the vehicle service with how far off each is; the owner marks an overdue item maintained on the confirm
 * screen (its confirm counts down first), and the list then counts the item's next date from today.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class VehicleMaintainTest {

    /**
     * Reads the warning of the first row. Callers wait for a row first, since getChildAt(0) is
     * null on an empty list.
     */
    private static String warning(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_maintain_warning)).getText().toString();
    }

    /**
     * Sends a real down/up pair at (1,1), 50 ms apart, so the button gets the gesture through its
     * touch handling rather than through performClick.
     */
    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void ownerMarksTheOverdueOilChangeMaintained() throws Exception {
        String mobile = "13800138706";
        String vin = "LVINMNT0000000706";
        FeedSession.signIn(mobile);
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.deliverVehicle(mobile, vin, "Velveria L9");
        // 200 days since the last oil change against a 180-day interval gives 200 - 180 = 20, the
        // overdue count asserted below.
        long lastDone = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(200);
        BackendServer.planMaintenance(vin, "OIL", "Engine oil", "Oil and oil filter", 180, lastDone);
        VehiclesBaseBean car = new VehiclesBaseBean();
        car.setVin(vin);
        VehicleManager.getInstance().setCurrentVehicle(car);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VehicleMaintainFragment page = VehicleMaintainFragment.newInstance(vin, "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.xRecyclerView);
        // The list fills asynchronously from the stub backend, so the test waits for its single
        // row before reading it.
        FeedSession.await(() -> list.getChildCount() == 1);
        assertEquals("Overdue by 20 days", warning(list));
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.fl_bottom).getVisibility());

        touch(list.getChildAt(0).findViewById(R.id.lb_finish_maintenance));
        // the first activity the app creates is also rerouted to its launcher (ActivityLifecycleTracker): skip that one
        Intent asked;
        // Pops started-for-result entries in order until it reaches the confirm screen's, skipping
        // the rerouted first start described above.
        do {
            asked = shadowOf(host).getNextStartedActivityForResult().intent;
        } while (!VehicleMaintainResetConfirmActivity.class.getName().equals(asked.getComponent().getClassName()));
        // Builds the confirm screen from the very intent the page sent, so it gets the page's
        // extras.
        VehicleMaintainResetConfirmActivity confirm = Robolectric.buildActivity(VehicleMaintainResetConfirmActivity.class, asked).setup().get();
        TextView sure = confirm.findViewById(R.id.tv_maintain_reset_sure);
        // The confirm label counts down before it reads the confirm string, so the test waits for
        // that text before clicking.
        FeedSession.await(() -> confirm.getString(R.string.confirm).equals(sure.getText().toString()));
        sure.performClick();
        FeedSession.await(confirm::isFinishing);
        // Marking the item maintained stores a new time on the backend, later than the seeded
        // lastDone.
        assertTrue(BackendServer.maintainedAt(vin, "OIL") > lastDone);

        // Returns the confirm screen's result to the host under the same intent, as the system
        // would on return. The page reacts by reloading its list.
        shadowOf(host).receiveResult(asked, shadowOf(confirm).getResultCode(), null);
        // The row still shows the old overdue text until the reload lands, so the test waits for
        // the "Due in" prefix.
        FeedSession.await(() -> list.getChildCount() == 1 && warning(list).startsWith("Due in"));
        // The item's next date is now counted from today on a fresh 180-day interval, which the
        // page shows as 179 days.
        assertEquals("Due in 179 days", warning(list));
    }
}
