/*
 * Drives the pick-up booking page end to end against the stub BackendServer. Each test delivers a
 * car, sets its plate through the API, opens PickUpCarV2Activity with the vin, and waits until the
 * PickUpCarFragment has loaded the car's store. It then posts a place on the tag the location
 * picker uses. A Hangzhou place gets a time and a price, and after the agreement is accepted the
 * pay tap stores an order and starts PayOrderActivity. A Shanghai place gets the "no time" text,
 * no price, no order and no payment screen.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jalsania.data.bean.LocationInfo;
import com.velveria.car.entity.requestbody.UpdateCarReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.car.pay.PayOrderActivity;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer;

/**
 * Pick-up booking (route /car/pick_up_car_activity): the car's service store comes from the member
 * info, a picked place gets the store's pick-up window and the price, and once the agreement is
 * accepted the pay button places the order and opens its payment.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class PickUpCarBookingTest {

    private static final String MOBILE = "13800138410";
    private static final String VIN = "LVPUC000000000001";

    @Test
    public void pickedPlaceIsPricedAndPayPlacesTheOrderAndOpensItsPayment() throws Exception {
        FeedSession.signIn(MOBILE);
        BackendServer.deliverVehicle(MOBILE, VIN, "M01 Pro");
        UpdateCarReq plate = new UpdateCarReq();
        plate.plateNumber = "浙A12345";
        // Blocking on the first emission makes the plate exist on the backend before the page
        // loads, so getCarNo can show it.
        ModelManager.getInstance().api().updateVehicle(VIN, plate).toBlocking().first();

        // The car's vin goes in as the "parameter1" extra; the activity is then built directly
        // with this intent.
        Intent intent = new Intent().putExtra("parameter1", VIN);
        PickUpCarV2Activity page = Robolectric.buildActivity(PickUpCarV2Activity.class, intent).setup().visible().get();
        // The fragment is added and its store fetched asynchronously, so the wait checks that the
        // fragment exists and that its serviceCenter is set.
        FeedSession.await(() -> booking(page) != null && booking(page).serviceCenter != null);
        PickUpCarFragment booking = booking(page);
        assertEquals("S3301", booking.serviceCenter.getShopId());
        // The plate comes from the account data loaded for the car, matching the updateVehicle
        // call above.
        assertEquals("浙A12345", page.getCarNo());

        LocationInfo place = new LocationInfo();
        place.setName("西湖文化广场");
        place.setAddress("杭州市下城区中山北路");
        place.setCity("杭州市");
        place.setCityCode("330100");
        place.setCurrentLat(30.275);
        place.setCurrentLon(120.163);
        // Posting a LocationInfo under "event_select_service_location" is what
        // SelectServiceLocationActivity does when a place is picked.
        EventBus.getDefault().post(place, "event_select_service_location");
        TextView price = page.findViewById(R.id.tv_puc_price);
        // The pick-up window and the price arrive separately, so the wait covers both the
        // fragment's timeBean and a non-empty price text.
        FeedSession.await(() -> booking.timeBean != null && price.getText().length() > 0);

        // Tapping the contract tip opens the agreement dialog, and its confirm button accepts it;
        // the pay tap comes only after that.
        page.findViewById(R.id.mIvTipContract).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_service_pop_confirm).performClick();
        page.findViewById(R.id.tv_order_and_pay).performClick();
        // The order reaches the backend and the page finishes, and both are awaited before the
        // stored order is read.
        FeedSession.await(() -> !BackendServer.pickUpOrders(VIN).isEmpty() && page.isFinishing());

        List<Map<String, Object>> orders = BackendServer.pickUpOrders(VIN);
        Map<String, Object> order = orders.get(0);
        assertEquals("S3301", order.get("shopId"));
        assertEquals(MOBILE, order.get("mobile"));
        // The stored appointment starts with the picked day followed by a space and then the time.
        assertTrue(((String) order.get("appointment")).startsWith(booking.timeBean.getDate() + " "));
        // The shown price equals the backend's fen amount run through PriceFormatter, so the check
        // holds for any price the stub sets.
        assertEquals(PriceFormatter.formatPrice(String.valueOf(order.get("priceFen"))), price.getText().toString());
        Intent pay = started(page, PayOrderActivity.class.getName());
        assertTrue(pay != null);
        // The payment screen opens for the order just placed: its PayParams carries the backend's
        // salesOrderId.
        assertEquals(order.get("salesOrderId"), ((PayParams) pay.getSerializableExtra("pay_params")).getOrderId());
    }

    @Test
    public void placeBeyondTheStoresReachGetsNoTimeAndPayPlacesNothing() throws Exception {
        String mobile = "13800138411", vin = "LVPUC000000000002";
        FeedSession.signIn(mobile);
        BackendServer.deliverVehicle(mobile, vin, "M01 Pro");
        UpdateCarReq plate = new UpdateCarReq();
        plate.plateNumber = "浙A54321";
        ModelManager.getInstance().api().updateVehicle(vin, plate).toBlocking().first();

        Intent intent = new Intent().putExtra("parameter1", vin);
        PickUpCarV2Activity page = Robolectric.buildActivity(PickUpCarV2Activity.class, intent).setup().visible().get();
        FeedSession.await(() -> booking(page) != null && booking(page).serviceCenter != null);

        LocationInfo place = new LocationInfo();
        place.setName("陆家嘴");
        place.setAddress("上海市浦东新区世纪大道");
        place.setCity("上海市");
        place.setCityCode("310100");
        place.setCurrentLat(31.240);
        place.setCurrentLon(121.500);
        // A Shanghai place is expected to be outside the reach of the car's Hangzhou store.
        EventBus.getDefault().post(place, "event_select_service_location");
        TextView time = page.findViewById(R.id.tv_reservation_time);
        String noTime = page.getString(R.string.select_time_for_no);
        // The page answers with the select_time_for_no string in the time row; this wait ends once
        // that string appears.
        FeedSession.await(() -> noTime.contentEquals(time.getText()));

        assertEquals(noTime, time.getText().toString());
        // No window was offered, so timeBean stays null and no price is shown.
        assertEquals(null, booking(page).timeBean);
        assertEquals("", ((TextView) page.findViewById(R.id.tv_puc_price)).getText().toString());
        page.findViewById(R.id.tv_order_and_pay).performClick();
        // Checked right after the tap, without waiting, that no order was stored and no payment
        // screen was started.
        assertTrue(BackendServer.pickUpOrders(vin).isEmpty());
        assertEquals(null, started(page, PayOrderActivity.class.getName()));
    }

    /** The first screen of the given class the app started since the last look, or null. */
    private static Intent started(PickUpCarV2Activity page, String className) {
        // getNextStartedActivity removes each intent it returns, so intents of other classes seen
        // before the match are dropped, and a later call sees only newer starts.
        for (Intent i = shadowOf(page).getNextStartedActivity(); i != null; i = shadowOf(page).getNextStartedActivity()) {
            // Intents with no component are skipped, since they name no class to compare.
            if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * The fragment is tagged with its class's simple name; this returns null until the activity
     * has added it.
     */
    private static PickUpCarFragment booking(PickUpCarV2Activity page) {
        return (PickUpCarFragment) page.getSupportFragmentManager().findFragmentByTag(PickUpCarFragment.class.getSimpleName());
    }
}
