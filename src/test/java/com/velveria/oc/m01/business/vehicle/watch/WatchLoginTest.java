/*
 * Drives watch key login from a scanned code. WatchLoginActivity is started from a plain activity,
 * and a tap loads the signed-in account's cars from BackendServer. The test then catches the car
 * picker Intent among the started activities and builds the picker from it. The picker shows the
 * one delivered car, refuses it with the watch hint, and refuses login with no car picked while
 * staying open.
 */
package com.velveria.oc.m01.business.vehicle.watch;

import static com.velveria.oc.m01.start.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.ClickUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

/**
 * Watch key login (the scan of a watch's code opens WatchLoginActivity): a tap loads the account's cars and opens
 * the car picker (route /vehicle/select/vehicle) with them; a car whose model resources don't list the watch key
 * can't be picked, and logging in with no car picked asks for one.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class WatchLoginTest {

    @Test
    public void pickerListsTheCarsAndRefusesOneWithoutTheWatchKey() throws Exception {
        String vin = "LVIN0000000000321";
        FeedSession.signIn("13800138321");
        // BackendServer gives this account exactly one car, which is why the picker must show one
        // row.
        BackendServer.deliverVehicle("13800138321", vin, "Velveria L9");
        Application app = RuntimeEnvironment.getApplication();
        // Location and Bluetooth are granted and switched on before the login page opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        WatchLoginActivity.start(scanner, "LiWatch-01", "12345678", "2.0.0");
        Intent started = shadowOf(scanner).getNextStartedActivity();
        WatchLoginActivity login = Robolectric.buildActivity(WatchLoginActivity.class, started).setup().visible().get();
        // Zeroing ClickUtils' last click time makes the next click count as far apart from any
        // earlier one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        login.findViewById(R.id.tv_scan_operation).performClick();

        Intent[] picker = new Intent[1];
        FeedSession.await(() -> {
            // Drains the started-activity queue, dropping anything that is not the picker, until
            // the picker turns up or this round's queue is empty. The one-slot array lets the
            // lambda keep what it finds.
            for (Intent i; picker[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && WatchSelectVehicleActivity.class.getName().equals(i.getComponent().getClassName())) {
                    picker[0] = i;
                }
            }
            return picker[0] != null;
        });
        assertNotNull(picker[0]);
        WatchSelectVehicleActivity select = Robolectric.buildActivity(WatchSelectVehicleActivity.class, picker[0]).setup().visible().get();
        RecyclerView cars = select.findViewById(R.id.rv_order_list);
        // Zero specs are UNSPECIFIED; the layout then binds the rows, so the view holder at
        // position 0 exists.
        cars.measure(0, 0);
        cars.layout(0, 0, 1080, 1920);
        assertEquals(1, cars.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = cars.findViewHolderForAdapterPosition(0);
        assertEquals(vin, ((TextView) row.itemView.findViewById(R.id.tv_car_info)).getText().toString());

        // no model resource of the car says it supports the watch key: the tap is refused and nothing is picked
        ShadowToast.reset();
        // Resetting toasts first means the toast read below comes from this tap.
        row.itemView.findViewById(R.id.rl_item_order).performClick();
        assertTrue(toastText().contains(select.getString(R.string.vehicle_watch_desc)));
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        // Butter Knife's shared debounce flag is forced on, so the login button tap is not dropped
        // as a repeat.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        select.findViewById(R.id.tv_scan_operation).performClick();
        assertTrue(toastText().contains(select.getString(R.string.vehicle_select_login)));
        // The page stays open after a refused login.
        assertFalse(select.isFinishing());
    }

    /** The app's toasts carry their text in their own view. */
    private static String toastText() {
        // A missing toast yields an empty string, so the contains checks fail plainly instead of
        // throwing.
        return ShadowToast.getLatestToast() == null ? "" : texts(ShadowToast.getLatestToast().getView());
    }
}
