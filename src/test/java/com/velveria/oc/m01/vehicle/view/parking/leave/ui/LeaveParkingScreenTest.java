/*
 * Checks how the guide screen leads into the leave-parking screen, and how that screen shows an
 * aborted run. The "do not remind" flag is written to the shared settings before the guide is
 * built, because the guide acts on it during setup. Without the flag, the guide waits for a tap on
 * its button. started collects every activity the guide started by draining the shadow's queue of
 * started intents. The binding test inflates the guide's layout on its own, only to read the ids
 * of the generated binding's fields.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.databinding.VehicleActivityLeaveParkingGuideBinding;
import com.velveria.oc.m01.vehicle.view.parking.leave.service.LeaveParkingService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import ble.parking.BleLeaveParkingInfo;

/**
 * Leave parking from the app's start: the guide hands over to the leave-parking screen once
 * "do not remind" is stored, and the screen shows the car's status frames. Without "do not remind", the guide's
 * button runs the parking pre-check first: with the car's key off the Bluetooth item stops it with its tip, no
 * leave-parking screen opens, and the tip's cancel closes the guide.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class LeaveParkingScreenTest {

    @Test
    public void guideWithDoNotRemindOpensTheLeaveParkingScreen() {
        // This is written before setup because the guide already acts on it during setup, with no
        // tap.
        ServiceManager.getInstance().getSettings()
                .setBooleanByKey(VehicleLeaveParkingGuideActivity.DO_NOT_REMIND_KEY, true);
        VehicleLeaveParkingGuideActivity guide =
                Robolectric.buildActivity(VehicleLeaveParkingGuideActivity.class).setup().get();
        List<String> started = started(guide);
        // The queue's contents are passed as the failure message, so a failure shows what was
        // started instead.
        assertTrue(started.toString(), started.contains(VehicleLeaveParkingActivity.class.getName()));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideTapWithTheKeyOffShowsTheBluetoothTipAndOpensNothing() {
        // Set explicitly rather than relying on the setting's default.
        ServiceManager.getInstance().getSettings()
                .setBooleanByKey(VehicleLeaveParkingGuideActivity.DO_NOT_REMIND_KEY, false);
        VehicleLeaveParkingGuideActivity guide =
                Robolectric.buildActivity(VehicleLeaveParkingGuideActivity.class).setup().get();
        // Uses the shared tap helper, so the press goes through touch dispatch as a real tap
        // would.
        LeaveParkingLayersTest.tap(guide.findViewById(R.id.parking_guide_btn_enter));

        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // android.R.id.message is the alert's message view. Its text proves the Bluetooth item is
        // the one that stopped the check.
        assertEquals(guide.getString(R.string.parking_guide_check_ble_switch_content),
                ((TextView) tip.findViewById(android.R.id.message)).getText().toString());
        tip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal, after which the guide finishes itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());
        // started drains the queue again, and none of the intents left in it opens the
        // leave-parking screen.
        assertFalse(started(guide).contains(VehicleLeaveParkingActivity.class.getName()));
    }

    @Test
    public void theGuidesBindingHoldsTheTitleAndTheDescriptionUnderTheirNames() {
        VehicleLeaveParkingGuideActivity guide =
                Robolectric.buildActivity(VehicleLeaveParkingGuideActivity.class).setup().get();
        VehicleActivityLeaveParkingGuideBinding binding =
                VehicleActivityLeaveParkingGuideBinding.inflate(guide.getLayoutInflater(), null, false);
        assertEquals(R.id.parking_tv_title, binding.titleText.getId());
        assertEquals(R.id.parking_tv_desc, binding.descText.getId());
    }

    @Test
    public void anAbortedRunShowsTheErrorViewWithItsText() {
        // This class has no @Before, so this test binds the key service itself.
        LeaveParkingLayersTest.keyServiceBinds();
        ActivityController<VehicleLeaveParkingActivity> controller =
                Robolectric.buildActivity(VehicleLeaveParkingActivity.class).setup();
        VehicleLeaveParkingActivity screen = controller.get();
        byte[] data = new byte[118];
        // Byte 2 carries the chart state, as in LeaveParkingLayersTest's frame helper, and every
        // other byte stays zero.
        data[2] = 9;
        LeaveParkingService.INSTANCE.onInfo(BleLeaveParkingInfo.fromBytes(data));

        View error = screen.findViewById(R.id.leave_parking_error_widget);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The error view replaces the fragment container rather than sitting on top of it.
        assertEquals(View.GONE, screen.findViewById(R.id.parking_fragment_container).getVisibility());
        assertEquals(screen.getString(R.string.parking_error_title),
                ((TextView) error.findViewById(R.id.parking_error_title)).getText().toString());
        controller.destroy();
    }

    private static List<String> started(VehicleLeaveParkingGuideActivity guide) {
        List<String> started = new ArrayList<>();
        // Each call to getNextStartedActivity removes the intent it returns. One pass empties the
        // queue, and a later call only sees starts made after it.
        for (Intent next; (next = shadowOf(guide).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        return started;
    }
}
