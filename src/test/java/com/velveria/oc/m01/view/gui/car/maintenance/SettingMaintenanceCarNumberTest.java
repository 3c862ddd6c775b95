/*
 * Covers two pages that the pick-up order flow opens. The plate test opens the plate route through
 * ARouter, takes the started intent, builds the activity from it, and picks a prefix from the
 * picker dialog. It then types the rest and saves while a PlateHeard subscriber listens on the
 * default EventBus. The contact test builds InputContactToolActivity with a name and phone, edits
 * both, saves, and reads the result code and extras. The tap helper resets ButterKnife's click
 * guard before each click so taps are not dropped.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.car.InputContactToolActivity;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import stubs.backend.BackendServer;

/**
 * Plate for a pick-up order (route /vehicle/maintenance/plate, which the pick-up page opens for a car with no plate):
 * the prefix picked in the picker and the rest typed are saved on the account service, the page tells the
 * pick-up page the plate and closes. The order's contact page hands the edited name and phone back to the pick-up page.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SettingMaintenanceCarNumberTest {

    /**
     * Records the plate posted under "event_set_car_no_success"; null until the save succeeds.
     */
    public static class PlateHeard {
        String plate;

        @Subscriber(tag = "event_set_car_no_success")
        public void onPlate(String plate) {
            this.plate = plate;
        }
    }

    /** ButterKnife's click guard (one tap a frame) would drop a tap made right after another test's. */
    private static void tap(android.view.View view) {
        // Clicks through ButterKnife's DebouncingOnClickListener stay blocked until its static
        // "enabled" flag is reset, so the flag is set back before every tap.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
    }

    @Test
    public void pickedPrefixAndTypedRestAreSavedAsThePlate() throws Exception {
        String vin = "LVIN0000000000311";
        FeedSession.signIn("13800138311");
        BackendServer.deliverVehicle("13800138311", vin, "Velveria L9");
        Application app = RuntimeEnvironment.getApplication();
        // as PickUpCarFragment.submitOrder: the car's vin and its (empty) plate
        ARouter.getInstance().build("/vehicle/maintenance/plate").withString("parameter1", vin).withString("parameter2", "")
                .navigation(app);
        // ARouter only starts the activity; FeedSession.next returns the intent it started, which
        // is then built into a live page.
        Intent opened = FeedSession.next();
        SettingMaintenanceCarNumberActivity page =
                Robolectric.buildActivity(SettingMaintenanceCarNumberActivity.class, opened).setup().visible().get();
        TextView save = page.findViewById(R.id.car_number_save);
        // Save stays disabled until both a prefix and the rest of the plate are present.
        assertFalse(save.isEnabled());

        tap(page.findViewById(R.id.fl_number));
        DialogFragment[] picker = new DialogFragment[1];
        // The picker is a DialogFragment tagged "mCarNumberFragment"; the wait stores it in the
        // array and ends once it and its view exist.
        FeedSession.await(() -> (picker[0] = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("mCarNumberFragment")) != null
                && picker[0].getView() != null);
        RecyclerView prefixes = picker[0].getView().findViewById(R.id.mRecyclerView);
        // The RecyclerView is measured and laid out so that view holders exist for
        // findViewHolderForAdapterPosition.
        prefixes.measure(0, 0);
        prefixes.layout(0, 0, 1080, 1920);
        // Adapter position 1 is expected to be the "沪" prefix, as the next wait shows.
        prefixes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_car_numbr).performClick();
        FeedSession.await(() -> "沪".contentEquals(((TextView) page.findViewById(R.id.tv_car_number)).getText()));
        assertEquals("沪", ((TextView) page.findViewById(R.id.tv_car_number)).getText().toString());

        ((EditText) page.findViewById(R.id.ed_nick_number)).setText("b12345");
        // Typing the rest enables save once a prefix is already set.
        assertTrue(save.isEnabled());
        PlateHeard heard = new PlateHeard();
        EventBus.getDefault().register(heard);
        try {
            tap(save);
            FeedSession.await(page::isFinishing);
        } finally {
            EventBus.getDefault().unregister(heard);
        }
        assertTrue(page.isFinishing());
        // The saved plate joins the prefix and the typed rest in upper case: "沪" plus "b12345"
        // gives "沪B12345".
        assertEquals("沪B12345", heard.plate);
    }

    @Test
    public void contactPageHandsTheEditedContactBack() {
        // as BaseMaintenanceFragment.openContactPage: the current name and phone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputContactToolActivity.class)
                .putExtra("parameter1", "Li Lei").putExtra("parameter2", "13800138312");
        // The page fills its fields from parameter1 (name) and parameter2 (phone).
        InputContactToolActivity page = Robolectric.buildActivity(InputContactToolActivity.class, intent).setup().get();
        EditText name = page.findViewById(R.id.et_contact_name);
        assertEquals("Li Lei", name.getText().toString());
        // Surrounding spaces are added so the check below shows that the name is trimmed before it
        // is handed back.
        name.setText(" Han Meimei ");
        ((EditText) page.findViewById(R.id.et_contact_phone)).setText("13900001111");
        page.findViewById(R.id.tv_contact_save).performClick();

        assertTrue(page.isFinishing());
        // The page finishes with result code 65535 and puts the name and phone into the result
        // intent's extras.
        assertEquals(65535, shadowOf(page).getResultCode());
        assertEquals("Han Meimei", shadowOf(page).getResultIntent().getStringExtra("contact_name"));
        assertEquals("13900001111", shadowOf(page).getResultIntent().getStringExtra("contact_phone"));
    }
}
