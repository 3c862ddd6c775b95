/*
 * Tests the test-drive dialogs under Robolectric with the app's MainApplication. The first test
 * signs in, delivers two cars to the stub backend and shows the dialog on a plain
 * FragmentActivity. It then taps "Get", waits for a car_select event carrying the offered VIN, and
 * drains the started activities looking for HomeActivity. The other two tests show a dialog,
 * recreate the activity and find the fragment again by the tag it was shown with, checking that
 * its text came back.
 */
package com.velveria.oc.m01.vehicle.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.velveria.oc.business.home.ui.HomeActivity;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.component.MyMessageIntentService;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.view.drive.DriveAgreementDialog;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import stubs.backend.BackendServer;

/**
 * The test-drive car offer: the home screen shows it on the top page when the app comes to the
 * foreground (HomeActivity.onEnterForeground); "Get" picks the offered car among the account's cars for the
 * vehicle tab and opens the home screen.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class TestDriveDialogTest {

    /**
     * Collects the bean posted under the "car_select" tag on the default EventBus. The
     * AtomicReference lets the await lambda read a value set on whichever thread the bus delivers
     * on.
     */
    public static class Selected {
        final AtomicReference<VehiclesBaseBean> car = new AtomicReference<>();

        /**
         * This tag must match the one the dialog's "Get" posts under; with any other tag car stays
         * null and the assertion below fails.
         */
        @Subscriber(tag = "car_select")
        public void onCar(VehiclesBaseBean bean) {
            car.set(bean);
        }
    }

    @Test
    public void getPicksTheOfferedCarAndOpensHome() throws Exception {
        // The same mobile is used for the sign-in and for both deliveries, so the backend lists
        // both cars under the signed-in account.
        String mobile = "13800138481";
        FeedSession.signIn(mobile);
        BackendServer.deliverVehicle(mobile, "LVVTD0000000000A1", "Velveria L7");
        // Two cars make the pick a real choice: the offered VIN is the second one, so returning
        // the first car would fail the check.
        BackendServer.deliverVehicle(mobile, "LVVTD0000000000B2", "Velveria L9");

        TestDriveDialogFragment.DialogInfo info = new TestDriveDialogFragment.DialogInfo();
        info.setTitle("Your test drive car");
        info.setDesc("Drive the L9 for three days");
        // This VIN is what the picked bean must carry in the check further down.
        info.setVin("LVVTD0000000000B2");
        // setup() drives the activity to resumed, so show() can commit on its fragment manager.
        FragmentActivity top = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as HomeActivity.onEnterForeground shows it
        TestDriveDialogFragment dialog = new TestDriveDialogFragment(info);
        // The service class name is the fragment tag, the same tag the rebuild tests use with
        // findFragmentByTag.
        dialog.show(top.getSupportFragmentManager(), MyMessageIntentService.class.getName());
        // show() commits asynchronously, so getDialog() is null until the fragment manager runs;
        // the await polls until the dialog is up.
        FeedSession.await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertEquals("Drive the L9 for three days",
                ((TextView) dialog.getDialog().findViewById(R.id.tv_desc)).getText().toString());

        Selected selected = new Selected();
        // Registered only around the tap and removed in finally, so a failure cannot leave this
        // subscriber on the shared default bus for later tests.
        EventBus.getDefault().register(selected);
        try {
            dialog.getDialog().findViewById(R.id.tv_get).performClick();
            FeedSession.await(() -> selected.car.get() != null);
        } finally {
            EventBus.getDefault().unregister(selected);
        }
        assertNotNull("no car picked", selected.car.get());
        assertEquals("LVVTD0000000000B2", selected.car.get().getVin());
        AtomicReference<Intent> home = new AtomicReference<>();
        FeedSession.await(() -> {
            // Each getNextStartedActivity call pops one intent, so the loop drains every queued
            // start on each poll and keeps only a HomeActivity intent.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                    home.set(next);
                }
            }
            return home.get() != null;
        });
        assertNotNull("home not opened", home.get());
        // The dialog must be dismissed after "Get": either already gone or no longer showing.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void theDriveOfferKeepsItsTitleWhenTheScreenIsRebuilt() {
        // Only the title is set, and the test expects to read it back from the tvDriveDesc view.
        DriveAgreementDialog.DriveInfo info = new DriveAgreementDialog.DriveInfo();
        info.setTitle("Drive the L9 this weekend");
        // The controller is kept because recreate() needs it, and top.get() returns the new
        // activity afterwards.
        ActivityController<FragmentActivity> top = Robolectric.buildActivity(FragmentActivity.class).setup();
        // as HomeActivity.onEnterForeground shows it, then a rotation
        new DriveAgreementDialog(info).show(top.get().getSupportFragmentManager(), MyMessageIntentService.class.getName());
        // Idling runs the pending show transaction, so the fragment exists before the activity is
        // rebuilt.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment manager rebuilds the dialog fragment itself, so the title must come back
        // from what the fragment saved, not from the constructor argument.
        top.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup goes through the rebuilt activity's fragment manager, using the same tag the
        // dialog was shown with.
        DialogFragment shown = (DialogFragment) top.get().getSupportFragmentManager()
                .findFragmentByTag(MyMessageIntentService.class.getName());
        assertEquals("Drive the L9 this weekend",
                ((TextView) shown.requireDialog().findViewById(R.id.tvDriveDesc)).getText().toString());
    }

    @Test
    public void theCarOfferKeepsItsTextWhenTheScreenIsRebuilt() {
        // Only the description is set; it must survive the rebuild the same way the title does in
        // the test above.
        TestDriveDialogFragment.DialogInfo info = new TestDriveDialogFragment.DialogInfo();
        info.setDesc("Drive the L9 for three days");
        ActivityController<FragmentActivity> top = Robolectric.buildActivity(FragmentActivity.class).setup();
        new TestDriveDialogFragment(info).show(top.get().getSupportFragmentManager(), MyMessageIntentService.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        top.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment shown = (DialogFragment) top.get().getSupportFragmentManager()
                .findFragmentByTag(MyMessageIntentService.class.getName());
        assertEquals("Drive the L9 for three days",
                ((TextView) shown.requireDialog().findViewById(R.id.tv_desc)).getText().toString());
    }
}
