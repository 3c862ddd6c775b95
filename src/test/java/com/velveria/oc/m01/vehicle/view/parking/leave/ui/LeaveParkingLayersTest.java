/*
 * Drives the leave-parking screen with built status frames and checks what its layout, card and
 * bottom button show. Each test builds VehicleLeaveParkingActivity through Robolectric and feeds
 * frames to the shared LeaveParkingService.INSTANCE through show. show idles the main looper so
 * queued UI work has run before the assertions. Before every test the key service's binder is
 * registered with the shadow application, so the screen can bind BleKeyService when its button
 * sends a state. The static keyServiceBinds and tap helpers are also used by
 * LeaveParkingScreenTest.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.ui;

import static com.velveria.oc.m01.start.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velveria.oc.m01.ble.BleKeyService;
import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.view.parking.leave.service.LeaveParkingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ble.parking.BleLeaveParkingInfo;

/**
 * Leave parking's layers: the screen's layout hosts LeaveParkingFragment, which puts the top card, the car
 * and the bottom buttons into its containers and shows each status the car reports in all three.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class LeaveParkingLayersTest {

    /**
     * The screen's button states go to the car through the key service's parking binder (BleDataSender binds
     * BleKeyService): the system hands over the created service's binder.
     */
    static void keyServiceBinds() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BleKeyService.class);
        // Creates a real BleKeyService and keeps the binder its onBind returns for this same
        // intent.
        IBinder binder = Robolectric.buildService(BleKeyService.class, intent).create().get().onBind(intent);
        // From here on, a bindService call for this component name receives that binder rather
        // than staying unbound.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleKeyService.class), binder);
    }

    @Before
    public void keyService() {
        // Runs before every test in this class, so each screen built here can reach the key
        // service.
        keyServiceBinds();
    }

    /** A frame: chart state in byte 2, terminate reason in byte 3, remaining cm in 14-15. */
    private static BleLeaveParkingInfo frame(int chart, int terminateReason, int remainingCm) {
        // Every byte not set below stays zero, so the frame's other fields are decoded from zero
        // bytes.
        byte[] data = new byte[118];
        data[2] = (byte) chart;
        data[3] = (byte) terminateReason;
        // The distance is stored low byte first. 250 gives 250 in byte 14 and 0 in byte 15, and
        // 300 gives 44 and 1. Anything above 65535 loses its upper bits.
        data[14] = (byte) (remainingCm & 0xFF);
        data[15] = (byte) (remainingCm >> 8);
        return BleLeaveParkingInfo.fromBytes(data);
    }

    private static void show(BleLeaveParkingInfo info) {
        LeaveParkingService.INSTANCE.onInfo(info);
        // onInfo's view updates may be queued on the main looper, so idling runs them before the
        // caller reads any view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String label(VehicleLoadingButton button) {
        // Casts the button's inner view, so this helper only works while getView returns a
        // TextView.
        return ((TextView) button.getView()).getText().toString();
    }

    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and position go through the view's touch handling as a
        // tap, unlike performClick, which calls the listener directly.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void pausedRunStartsOnTheTapAndTheRunningFrameShowsTheRemainingDistance() {
        ActivityController<VehicleLeaveParkingActivity> controller =
                Robolectric.buildActivity(VehicleLeaveParkingActivity.class).setup();
        VehicleLeaveParkingActivity screen = controller.get();

        // This frame is the one the screen shows with the pause title and a start button.
        show(frame(7, 0, 250));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.parking_fragment_container).getVisibility());
        assertEquals(screen.getString(R.string.leave_parking_top_title_pause), text(screen.getWindow().getDecorView(), R.id.parking_tv_title));
        VehicleLoadingButton go = screen.findViewById(R.id.parking_vlb_button);
        assertEquals(View.VISIBLE, go.getVisibility());
        assertEquals(screen.getString(R.string.leave_parking_bottom_btn_start), label(go));

        tap(go);
        // The tap leaves the button loading until the car reports a new state.
        assertTrue(go.isLoading());

        show(frame(6, 0, 250));
        // The following frame is what ends the loading state and turns the label to pause.
        assertFalse(go.isLoading());
        assertEquals(screen.getString(R.string.leave_parking_bottom_btn_pause), label(go));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.parking_cl_style2).getVisibility());
        // The card title formats the behind text with the distance: the 250 cm put into the frame
        // is shown as "2.5".
        assertEquals(screen.getString(R.string.leave_parking_top_title_suspend_running,
                        screen.getString(R.string.leave_parking_top_title_suspend_running_behind), "2.5"),
                text(screen.getWindow().getDecorView(), R.id.parking_tv_card_title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.parking_running_obstacle_view).getVisibility());
        controller.destroy();
    }

    @Test
    public void anInterruptAsksToGoOnAndExitClosesTheScreen() {
        ActivityController<VehicleLeaveParkingActivity> controller =
                Robolectric.buildActivity(VehicleLeaveParkingActivity.class).setup();
        VehicleLeaveParkingActivity screen = controller.get();
        // A running frame comes first, so the interrupt below arrives as a change from a running
        // run.
        show(frame(6, 0, 250));

        // Terminate reason 1 with this chart state makes the screen open its dialog and show the
        // recoverable card title.
        show(frame(8, 1, 250));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.leave_parking_top_title_recoverable),
                text(screen.getWindow().getDecorView(), R.id.parking_tv_card_title));
        show(frame(8, 1, 250));
        // Sending the same frame again must not open a second dialog: the latest dialog is still
        // the first one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idling lets the click's handling finish before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        controller.destroy();
    }

    @Test
    public void aRebuiltScreenShowsEachLayerOnce() {
        ActivityController<VehicleLeaveParkingActivity> controller =
                Robolectric.buildActivity(VehicleLeaveParkingActivity.class).setup();
        // Recreating rebuilds the activity and its fragment. The idle finishes any queued fragment
        // work before the new instance is read.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        VehicleLeaveParkingActivity screen = controller.get();

        show(frame(7, 0, 250));
        // One child in the bottom container shows the rebuilt screen did not add its buttons a
        // second time.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.parking_bottom_view_container)).getChildCount());
        assertEquals(screen.getString(R.string.leave_parking_bottom_btn_start),
                label(screen.findViewById(R.id.parking_vlb_button)));
        controller.destroy();
    }
}
