package com.velveria.oc.m01.view.gui.car.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.car.pay.common.PayLauncher;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * The cashier: PayLauncher opens it on an order's bill; it lists the bill's
 * channels, and a bill of nothing is paid as soon as it opens, then the payment-success page shows
 * the paid trade and offers password-free signing.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class PayOrderTest {

    @Test
    public void cashierListsTheBillsChannelsAndAmount() throws Exception {
        FeedSession.signIn("13800138071");
        BackendServer.billOrder("13800138071", "G2001", "Gift box", 19900);

        Activity page = cashier("G2001");
        LinearLayout channels = page.findViewById(R.id.ll_pay_type);
        FeedSession.await(() -> channels.getChildCount() == 3);
        assertEquals("Gift box", ((TextView) page.findViewById(R.id.tv_pay_title)).getText().toString());
        assertEquals("WeChat Pay", ((TextView) channels.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(false, BackendServer.orderPaid("G2001"));
    }

    @Test
    public void billOfNothingIsPaidOnOpeningAndShowsTheSuccessPage() throws Exception {
        FeedSession.signIn("13800138072");
        BackendServer.billOrder("13800138072", "S2002", "Pick-up service", 0);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayLauncher.startPayment(host, "S2002", "OSP1", "PK1", "E1", false);
        Activity page = open(host, PayOrderActivity.class);
        FeedSession.await(page::isFinishing);
        assertTrue(BackendServer.orderPaid("S2002"));

        // The paid trade of nothing: the success page finds it in the order and hides the money line.
        Activity success = open(page, DownOrFinalPaymentSuccessActivity.class);
        TextView money = success.findViewById(R.id.tv_money);
        FeedSession.await(() -> money.getVisibility() == View.GONE);
        assertEquals("0", money.getText().toString().replaceAll("[^0-9]", ""));
        // The paid order's report answers the password-free signing offered next (Alipay).
        FeedSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_open) != null);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.aliTitle).getVisibility());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.wxTitle).getVisibility());
    }

    private static Activity cashier(String orderId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayLauncher.launchGiftPay(host, orderId);
        return open(host, PayOrderActivity.class);
    }

    /** Opens the screen the opener started last, as the system would. */
    private static <T extends Activity> T open(Activity opener, Class<T> screen) {
        Intent next = shadowOf(opener).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().visible().get();
    }
}
