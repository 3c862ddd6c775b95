/*
 * Checks that PayLauncher sends an L7 booking to PayOrderL7Activity, and what that cashier does
 * with the bill. launch starts the pay from a bare host Activity, with manifest checking switched
 * on only for that one start. open then takes the Intent the host queued, checks its target class
 * and builds the cashier from it. A priced bill must show three channel rows and leave the order
 * unpaid. A zero bill must get paid, finish the page and start a page whose web_url ends with the
 * order's page.
 */
package com.velveria.oc.m01.view.gui.car.pay.l7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.car.pay.common.PayLauncher;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The L7 booking cashier: PayLauncher opens it (by class name, as the manifest declares it) for an
 * L7 booking; it lists the bill's channels unpaid, and a bill of nothing is paid on opening and
 * leads to the order's web page.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class PayOrderL7Test {

    @Test
    public void cashierListsTheBookingsChannels() throws Exception {
        FeedSession.signIn("13800138171");
        // The amount 500000 makes a bill with something to pay, unlike the 0 in the second test.
        BackendServer.billOrder("13800138171", "L7001", "L7 booking", 500000);

        Activity page = open(launch("L7001"));
        LinearLayout channels = page.findViewById(R.id.ll_pay_type);
        // Channel rows arrive after the bill loads, so the test waits for all three before reading
        // any of them.
        FeedSession.await(() -> channels.getChildCount() == 3);
        assertEquals("L7 booking", ((TextView) page.findViewById(R.id.tv_pay_title)).getText().toString());
        assertEquals("Alipay", ((TextView) channels.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // Listing the channels must not mark the order paid on the stub backend.
        assertFalse(BackendServer.orderPaid("L7001"));
    }

    @Test
    public void bookingOfNothingIsPaidAndOpensTheOrdersWebPage() throws Exception {
        FeedSession.signIn("13800138172");
        BackendServer.billOrder("13800138172", "L7002", "L7 booking", 0);

        PayOrderL7Activity page = open(launch("L7002"));
        // With nothing to pay, the cashier pays and closes by itself, so finishing is the signal
        // to wait for.
        FeedSession.await(page::isFinishing);
        assertTrue(BackendServer.orderPaid("L7002"));
        // The cashier starts the web page, not the host, so the Intent is read from the cashier's
        // own queue.
        Intent web = shadowOf(page).getNextStartedActivity();
        assertTrue(web.getStringExtra("web_url").endsWith("mall/order/L7002.html"));
    }

    private static Activity launch(String orderId) {
        // While checking is on, Robolectric makes a start throw if no manifest activity resolves
        // its Intent, so a wrong target fails here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayParams params = new PayParams();
        params.setPayType(PayParams.TYPE_L7_PAY_BOOK);
        params.setOrderId(orderId);
        PayLauncher.startPay(host, params);
        // Only PayLauncher's start must find its page in the manifest; the pages the cashier opens next are not followed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        return host;
    }

    private static PayOrderL7Activity open(Activity opener) {
        // Takes the start that PayLauncher queued on the opener.
        Intent next = shadowOf(opener).getNextStartedActivity();
        assertEquals(PayOrderL7Activity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PayOrderL7Activity.class, next).setup().visible().get();
    }
}
