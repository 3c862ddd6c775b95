/*
 * Opens the car picker through LXUtilsRNModule.selectCar, with a plain AppCompatActivity as the
 * React host, after BackendServer has delivered cars to the signed-in account. The first test
 * waits until the picker's dialog shows both cars. It taps the car that was not passed as the
 * current VIN and checks that the callback got that car's vin and nickname. The second test
 * recreates the host activity and checks that the picker fragment comes back. The picker and list
 * helpers find the fragment and its RecyclerView through the host's fragment manager.
 */
package com.velveria.oc.m01.view.gui.home.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.rn.module.LXUtilsRNModule;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

/**
 * The car picker a React page opens through the utilities bridge (LXUtilsRNModule.selectCar): it lists
 * the account's cars with the page's current car marked, and the car tapped goes back to the page.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class CarSelectDialogTest {

    @Test
    public void theAccountsCarsAreListedAndThePickedOneGoesBackToThePage() throws Exception {
        String mobile = "13800138451";
        FeedSession.signIn(mobile);
        BackendServer.deliverVehicle(mobile, "LVVCS0000000000A1", "Velveria L7");
        BackendServer.deliverVehicle(mobile, "LVVCS0000000000B2", "Velveria L9");

        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
        // Makes this activity the React context's current activity, which becomes the host the
        // picker is shown on.
        context.onHostResume(page);
        AtomicReference<ReadableMap> picked = new AtomicReference<>();
        // The callback's second argument is the picked car as a ReadableMap; the first argument is
        // not read.
        new LXUtilsRNModule(context).selectCar("LVVCS0000000000A1", args -> picked.set((ReadableMap) args[1]));

        AtomicReference<CarSelectDialogFragment> shown = new AtomicReference<>();
        // Polls until the fragment has a live dialog and the list has two rows. getChildCount
        // counts laid-out rows, so it reaches 2 only after the cars have loaded and the list has
        // been laid out.
        FeedSession.await(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                // getDialog is null until the dialog fragment has created its dialog, so a
                // fragment that is only added does not count.
                if (f instanceof CarSelectDialogFragment && ((CarSelectDialogFragment) f).getDialog() != null) {
                    shown.set((CarSelectDialogFragment) f);
                }
            }
            return shown.get() != null && list(shown.get()).getChildCount() == 2;
        });
        assertNotNull("no car picker", shown.get());
        RecyclerView cars = list(shown.get());
        assertEquals(2, cars.getChildCount());
        // Row order is not assumed: the loop finds the row showing the other car. If no row
        // matches, other stays -1, getChildAt(-1) returns null and the click line throws a
        // NullPointerException.
        int other = -1;
        for (int i = 0; i < 2; i++) {
            if ("Velveria L9".equals(((TextView) cars.getChildAt(i).findViewById(R.id.tv_car_name)).getText().toString())) {
                other = i;
            }
        }
        // No wait follows, so the test expects the click to deliver the pick to the callback at
        // once.
        cars.getChildAt(other).findViewById(R.id.rl_item_order).performClick();

        assertEquals("LVVCS0000000000B2", picked.get().getString("vin"));
        assertEquals("Velveria L9", picked.get().getString("vehicleNickname"));
    }

    @Test
    public void theOpenPickerSurvivesItsScreenBeingRecreated() throws Exception {
        String mobile = "13800138452";
        FeedSession.signIn(mobile);
        BackendServer.deliverVehicle(mobile, "LVVCS0000000000C3", "Velveria L8");

        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
        context.onHostResume(screen.get());
        // The callback is empty because this test only checks that the picker exists, not what it
        // returns.
        new LXUtilsRNModule(context).selectCar("LVVCS0000000000C3", args -> { });
        FeedSession.await(() -> picker(screen.get()) != null);
        assertNotNull("no car picker", picker(screen.get()));

        // a rotation re-creates the screen and, with it, the open picker
        screen.recreate();
        assertNotNull(picker(screen.get()));
    }

    /**
     * Returns the first picker fragment, or null if there is none; unlike list, it does not need
     * the dialog to exist.
     */
    private static CarSelectDialogFragment picker(AppCompatActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarSelectDialogFragment) {
                return (CarSelectDialogFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView list(CarSelectDialogFragment dialog) {
        // Looks up the list inside the dialog's window, so getDialog must be non-null; the first
        // test calls this only after checking that.
        return dialog.getDialog().findViewById(R.id.rv_order_list);
    }
}
