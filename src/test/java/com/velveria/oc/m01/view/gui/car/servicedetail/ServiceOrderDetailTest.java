/*
 * Checks the service order detail page for pick-up bookings made through the real API client
 * against the stub backend. place signs the owner in, delivers the car and books a pick-up for
 * tomorrow at 10:00, returning the booking's ids. openByRoute navigates by route with two of those
 * ids and builds the page from the Intent that routing starts. A priced booking must reach the pay
 * panel and start PayOrderActivity for its sales order. A Plus booking must show the waiting
 * panel, cancel through a confirm dialog and switch to the cancelled panel.
 */
package com.velveria.oc.m01.view.gui.car.servicedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.car.entity.requestbody.PickUpCarOrderReq;
import com.velveria.car.entity.responsebody.PickUpCarOrderRes;
import com.velveria.car.entity.responsebody.ServerOrderDetailRes;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendServer;

/**
 * Service order detail (route /car/service_order_detail) of an order placed through the pick-up booking: an unpaid
 * order shows its store and price on the pay panel and pays through its sales order; one with nothing to pay waits
 * for its driver and can be cancelled, after which it reads cancelled.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ServiceOrderDetailTest {

    @Test
    public void unpaidOrderShowsItsStoreAndPriceAndPaysItsSalesOrder() throws Exception {
        // plus false books with a price to pay, so the page should settle on its pay panel.
        PickUpCarOrderRes order = place("13800138420", "LVPUC000000000021", false);
        ServiceOrderDetailV2Activity page = openByRoute(order);
        FeedSession.await(() -> page.mBottomFive.getVisibility() == View.VISIBLE);

        // The stub backend's first kept booking for this car holds priceFen, the amount the
        // panel's price is compared with.
        Map<String, Object> kept = BackendServer.pickUpOrders("LVPUC000000000021").get(0);
        assertEquals("杭州西湖服务中心", ((TextView) page.findViewById(R.id.tv_five_store)).getText().toString());
        // The expected text goes through the same PriceFormatter, so the check follows its format
        // rather than a fixed string.
        assertEquals(PriceFormatter.formatPrice(String.valueOf(kept.get("priceFen"))),
                ((TextView) page.mBottomFive.findViewById(R.id.tv_puc_price)).getText().toString());
        page.mBottomFive.findViewById(R.id.tv_order_and_pay).performClick();
        Intent pay = null;
        // Reads every queued start and keeps the last one aimed at PayOrderActivity, skipping any
        // other starts the click made.
        for (Intent i = shadowOf(page).getNextStartedActivity(); i != null; i = shadowOf(page).getNextStartedActivity()) {
            if (PayOrderActivity.class.getName().equals(i.getComponent().getClassName())) {
                pay = i;
            }
        }
        assertTrue(pay != null);
        // Payment is for the sales order id taken from the booking response.
        assertEquals(order.getSalesOrderId(), ((PayParams) pay.getSerializableExtra("pay_params")).getOrderId());
    }

    @Test
    public void orderWithNothingToPayWaitsForItsDriverAndCancelledReadsCancelled() throws Exception {
        PickUpCarOrderRes order = place("13800138421", "LVPUC000000000022", true);
        ServiceOrderDetailV2Activity page = openByRoute(order);
        FeedSession.await(() -> page.mBottomThree.getVisibility() == View.VISIBLE);

        page.findViewById(R.id.tv_three_cancel).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is the one that goes ahead with the cancel, as the checks below bear
        // out.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        FeedSession.await(() -> page.mBottomFour.getVisibility() == View.VISIBLE);

        // The cancel must reach the backend as well as the page.
        assertEquals(Boolean.TRUE, BackendServer.pickUpOrders("LVPUC000000000022").get(0).get("cancelled"));
        assertEquals(View.GONE, page.mBottomThree.getVisibility());
        assertEquals("Cancelled", ((TextView) page.findViewById(R.id.tv_four_title)).getText().toString());
    }

    @Test
    public void carHeadingReadsTheSameOnEveryMapRefresh() {
        ServerOrderDetailRes detail = new ServerOrderDetailRes();
        detail.setAngle(30);
        // The angle set as 30 reads back as -60. The second, identical read checks that reading
        // does not change the stored value.
        assertEquals(-60, detail.getAngle(), 0);
        assertEquals(-60, detail.getAngle(), 0);
    }

    /** Signs the owner in and books the car's pick-up at the store's place for tomorrow (Plus: nothing to pay). */
    private static PickUpCarOrderRes place(String mobile, String vin, boolean plus) throws Exception {
        FeedSession.signIn(mobile);
        BackendServer.deliverVehicle(mobile, vin, "M01 Pro");
        PickUpCarOrderReq req = new PickUpCarOrderReq();
        req.setVin(vin);
        req.setShopId("S3301");
        req.setMobile(mobile);
        req.setCityCode("330100");
        req.setAddress("杭州市下城区中山北路");
        req.setAddressLat("30.275");
        req.setAddressLng("120.163");
        // Tomorrow is now plus 24 * 3600 * 1000 = 86,400,000 ms. It is formatted as yyyy-MM-dd
        // under Locale.ROOT, so the digits are ASCII whatever the default locale, and then given a
        // fixed 10:00 time.
        req.setAppointment(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L)) + " 10:00");
        req.setOrderType(1);
        req.setPlus(plus);
        // toBlocking().first() waits on the calling thread for the observable's first response,
        // and getData unwraps the booking from it.
        return ModelManager.getInstance().api().placePickUpCarOrder(req).toBlocking().first().getData();
    }

    private static ServiceOrderDetailV2Activity openByRoute(PickUpCarOrderRes order) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/car/service_order_detail")
                .withString("parameter1", order.getOspOrderId()).withString("parameter2", order.getEorderId()).navigation();
        Intent started = null;
        // Polls up to 100 times, each round running 20 ms of main-looper time and then sleeping 20
        // ms, about 4 s in all, because routing can start the page only after queued work runs. If
        // nothing starts, the class check below fails.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(ServiceOrderDetailV2Activity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ServiceOrderDetailV2Activity.class, started).setup().visible().get();
    }
}
