/*
 * Opens the plate screen with the VIN in parameter1 and the whole plate in parameter2, which the
 * screen splits into a prefix label and an editable rest. Saving means typing the rest and
 * clicking the toolbar's right title. Success is checked three ways: the screen finishing, an
 * EventBus post under the event_set_car_no_success tag, and the plate in ModelManager's vehicle
 * info. The refused case signs in an account that does not own the car, and the last two cases
 * seed nothing on the stub backend.
 */
package com.velveria.oc.m01.view.gui.car.management.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import stubs.backend.BackendServer;

/**
 * Set licence plate (route /vehicle/plate): the plate is split into its prefix and the
 * rest, an edited plate is saved on the account service, the current car's local plate follows and
 * the screen closes; a plate the service refuses keeps the screen open.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SettingCarNumberTest {

    /**
     * EventBus subscriber that keeps the last plate posted under the success tag, so the test can
     * read what the screen announced.
     */
    public static class PlateHeard {
        String plate;

        @Subscriber(tag = "event_set_car_no_success")
        public void onPlate(String plate) {
            this.plate = plate;
        }
    }

    /**
     * The plate extra may be null, as in the too-short case, and the screen still opens.
     */
    private static SettingCarNumberActivity open(String vin, String plate) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingCarNumberActivity.class)
                .putExtra("parameter1", vin).putExtra("parameter2", plate);
        return Robolectric.buildActivity(SettingCarNumberActivity.class, intent).setup().get();
    }

    /**
     * Replaces the whole rest field; the prefix label is left as the screen split it.
     */
    private static void save(SettingCarNumberActivity page, String rest) {
        EditText input = page.findViewById(R.id.ed_car_number);
        input.setText(rest);
        ((AmToolBar) page.findViewById(R.id.tb_usercenter)).getRightTitle().performClick();
    }

    @Test
    public void editedPlateIsSavedAndTheCurrentCarFollows() throws Exception {
        String vin = "LVIN0000000000091";
        FeedSession.signIn("13800138091");
        BackendServer.deliverVehicle("13800138091", vin, "Velveria L9");
        VehiclesBaseBean car = new VehiclesBaseBean();
        car.setVin(vin);
        VehicleManager.getInstance().setCurrentVehicle(car);
        PlateHeard heard = new PlateHeard();
        // Registered before the screen opens so the success post cannot come before the listener
        // exists.
        EventBus.getDefault().register(heard);

        SettingCarNumberActivity page = open(vin, "京A12345");
        assertEquals("京", ((TextView) page.findViewById(R.id.tv_car_number)).getText().toString());
        assertEquals("A12345", ((EditText) page.findViewById(R.id.ed_car_number)).getText().toString());

        // "ad 1234" becomes "京AD1234" below: the rest is uppercased, its space is dropped, and it
        // is joined after the unchanged prefix.
        save(page, "ad 1234");
        FeedSession.await(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals("京AD1234", heard.plate);
        assertEquals("京AD1234", ModelManager.getInstance().getVehicleInfo().getPlateNo());
        EventBus.getDefault().unregister(heard);
    }

    @Test
    public void plateOfACarNotTheUsersIsRefusedAndTheScreenStays() throws Exception {
        // The car is delivered to one account while another is signed in, so the service refuses
        // the plate.
        BackendServer.deliverVehicle("13800138092", "LVIN0000000000092", "Velveria L7");
        FeedSession.signIn("13800138093");

        SettingCarNumberActivity page = open("LVIN0000000000092", "沪B54321");
        save(page, "C99999");
        // The loading dialog shows as soon as the save is sent, before any answer arrives.
        assertTrue(page.loadingDialog2.isShowing());
        FeedSession.await(() -> !page.loadingDialog2.isShowing());
        assertFalse(page.loadingDialog2.isShowing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void plateOfOnlyItsPrefixOpensWithAnEmptyRest() {
        // A one-character plate leaves the prefix alone and opens the rest field empty.
        SettingCarNumberActivity page = open("LVIN0000000000095", "京");
        assertEquals("京", ((TextView) page.findViewById(R.id.tv_car_number)).getText().toString());
        assertEquals("", ((EditText) page.findViewById(R.id.ed_car_number)).getText().toString());
    }

    @Test
    public void tooShortPlateIsNotSent() {
        // A null plate opens with nothing in the rest field. Toasts are reset so one left over
        // from an earlier test cannot count.
        SettingCarNumberActivity page = open("LVIN0000000000094", null);
        ShadowToast.reset();
        save(page, "A123");
        // "A123" is too short to send: the screen stays open and shows no toast.
        assertFalse(page.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
