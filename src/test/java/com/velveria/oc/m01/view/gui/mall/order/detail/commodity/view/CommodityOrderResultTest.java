/*
 * Moves commodity orders into a given status through the backend stub and the app's API, then
 * opens the order detail the way the order list does. It waits for the status row's title and taps
 * the row. The helper returns the detail page, and next then gives the screen the tap led to; that
 * screen's title and content are checked once its content has loaded. Each test signs in its own
 * mobile and sets the logged-in flag before placing the order.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import static com.velveria.oc.m01.start.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalsania.base.AppContext;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

/**
 * The commodity order detail's status row leads on: a refunded order (or a completed one) to the page of its rights
 * and their activation (ActivationServiceActivity: the order's status and memos); a road-trip service whose rights
 * are in effect to the result of its performance (ExaminationResultActivity: the steps it went through).
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class CommodityOrderResultTest {

    @Test
    public void refundedOrderOpensItsActivationPage() throws Exception {
        FeedSession.signIn("13800138181");
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        String id = BackendServer.placeCommodityOrder("13800138181", "CHARGE_PILES", "Home charger", 299900);
        BackendServer.payCommodityOrder(id);
        // The refund goes through the app's mall API, blocking for the first answer, which moves
        // the paid order to refunding.
        ModelManager.getInstance().getMallApi().refundOrder(id).toBlocking().first();

        Activity page = tapStatusRow(id, "Refunding");
        ActivationServiceActivity activation = next(page, ActivationServiceActivity.class);
        TextView content = activation.findViewById(R.id.tv_result_content);
        // The content is filled in after a load, so the wait is for any text at all.
        FeedSession.await(() -> content.length() > 0);
        assertEquals(activation.getString(R.string.activation_service),
                ((TextView) activation.findViewById(R.id.tv_result_title)).getText().toString());
        // The status and memo lines are joined by a newline, and 299900 shows as 2999.00.
        assertEquals("Refunding\nRefunding: 2999.00", content.getText().toString());
    }

    @Test
    public void roadTripInEffectOpensTheResultOfItsPerformance() throws Exception {
        FeedSession.signIn("13800138182");
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        String id = BackendServer.placeCommodityOrder("13800138182", "ROAD_TRIP_SERVICE", "Road trip", 99900);
        BackendServer.payCommodityOrder(id);
        // The order is placed, paid and then put in effect, so it has passed through the two
        // earlier steps.
        BackendServer.effectCommodityOrder(id);

        Activity page = tapStatusRow(id, "Rights in effect");
        ExaminationResultActivity result = next(page, ExaminationResultActivity.class);
        TextView steps = result.findViewById(R.id.tv_result_content);
        FeedSession.await(() -> steps.length() > 0);
        assertEquals("Rights in effect", ((TextView) result.findViewById(R.id.tv_result_title)).getText().toString());
        // Each step is listed with its state: the two passed steps read Done and the current one
        // reads Now.
        assertEquals("To be paid  Done\nTo be shipped  Done\nRights in effect  Now", steps.getText().toString());
    }

    /** Opens the order's detail as the order list does, waits for its status and taps the status row. */
    private static Activity tapStatusRow(String orderId, String status) throws Exception {
        PriceFormatter.openOrderDetail(orderId, "my_orders");
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only the detail screen's start is kept; any other start caught here is dropped and
            // polling continues.
            if (intent != null && !CommodityOrderDetailActivity.class.getName().equals(intent.getComponent().getClassName())) {
                intent = null;
            }
            Thread.sleep(20);
        }
        CommodityOrderDetailActivity page = Robolectric.buildActivity(CommodityOrderDetailActivity.class, intent)
                .setup().visible().get();
        // The title is read from the screen's status widget, which holds both the title and the
        // tappable row.
        TextView title = page.mStatusWidget.findViewById(R.id.tv_logistics_title);
        FeedSession.await(() -> status.contentEquals(title.getText()));
        assertEquals(status, title.getText().toString());
        View row = page.mStatusWidget.findViewById(R.id.view);
        assertTrue(row.isEnabled());
        // ClickUtils' static lastClickTime is set to zero so that an earlier click, from this test
        // or another, cannot hold this tap back.
        ReflectionHelpers.setStaticField(com.prilania.android.util.android.ClickUtils.class, "lastClickTime", 0L);
        row.performClick();
        return page;
    }
}
