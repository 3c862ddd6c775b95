/*
 * Starts the final-payment cashier through PayLauncher on a bill of 2000050 that also offers bank
 * transfer. The test checks the three pay-way rows, then opens the store page and follows its
 * order-detail link, then switches to the transfer page, whose confirm closes the cashier.
 * Fragment switches are settled by idling the main looper. The detail screen is found among every
 * activity started on the application, matched by its order-id extra.
 */
package com.velveria.oc.m01.view.gui.car.pay.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.RoutePaths;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.car.pay.common.offline.OfflinePayFragment;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The down/final payment cashier's other pay ways: a bill that offers the company bank transfer lists
 * online, transfer and store; the store page shows the cashier's note and links the order's detail; the transfer
 * page replaces it, and its confirm closes the cashier.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class CashierPayWaysTest {

    @Test
    public void storeAndBankTransferPagesShowTheCashiersAnswer() throws Exception {
        FeedSession.signIn("13800138191");
        BackendServer.billOrder("13800138191", "D8101", "Final payment", 2000050);
        BackendServer.offerBankTransfer("D8101");

        // Manifest checking is on only around startPay, so PayLauncher's target must be declared
        // while later starts from the cashier are not checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayParams params = new PayParams();
        params.setPayType(PayParams.TYPE_PAY_PERSONAL_FINAL_PAYMENT);
        params.setOrderId("D8101");
        params.setTransactionId("TX-D8101");
        PayLauncher.startPay(host, params);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        Intent next = shadowOf(host).getNextStartedActivity();
        DownOrFinalPaymentCheckoutCounterActivity page = Robolectric
                .buildActivity(DownOrFinalPaymentCheckoutCounterActivity.class, next).setup().visible().get();

        LinearLayout methods = page.findViewById(R.id.ll_pay_channel);
        // The rows are online, transfer and store at indexes 0, 1 and 2, and they appear only
        // after the bill loads.
        FeedSession.await(() -> methods.getChildCount() == 3);
        assertEquals(page.getString(R.string.bank_transfer), ((TextView) methods.getChildAt(1)).getText().toString());
        assertEquals(page.getString(R.string.shop_pay), ((TextView) methods.getChildAt(2)).getText().toString());

        // The store: the cashier's note on how to pay, and the link to the order's detail.
        methods.getChildAt(2).performClick();
        // Advances the main looper 300 ms so the fragment transaction and any posted work run
        // before the fragment is looked up.
        idle(300);
        BankPayFragment store = (BankPayFragment) page.getSupportFragmentManager()
                .findFragmentByTag(BankPayFragment.class.getSimpleName());
        View storeView = store.getView();
        // The bill amount is in hundredths: 2000050 shows as 20000.50.
        assertEquals("Pay Final payment (20000.50) at the store with order D8101",
                ((TextView) storeView.findViewById(R.id.tv_bank_pay_operation_description)).getText().toString());
        assertEquals(View.VISIBLE, page.mTvConfirm.getVisibility());
        storeView.findViewById(R.id.layout_view_order_detail).findViewById(R.id.tv_confirm).performClick();
        Intent detail = null;
        // Polls up to 250 rounds of 20 ms looper time plus 20 ms sleep, about 10 s of wall clock,
        // because the detail screen starts asynchronously.
        for (int i = 0; i < 250 && detail == null; i++) {
            idle(20);
            Thread.sleep(20);
            // Drains every start queued on the application and keeps the one carrying the order id
            // in parameter1, whatever class it targets.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if ("D8101".equals(started.getStringExtra("parameter1"))) {
                    detail = started;
                }
            }
        }
        // The route constant appears only in the failure message.
        assertNotNull("order detail not opened (" + RoutePaths.MALL_COMMODITY_ORDER_DETAIL + ")", detail);

        // The bank transfer: its page waits for the cashier's answer, then its confirm closes the cashier.
        methods.getChildAt(1).performClick();
        idle(300);
        OfflinePayFragment transfer = (OfflinePayFragment) page.getSupportFragmentManager()
                .findFragmentByTag(OfflinePayFragment.class.getSimpleName());
        assertTrue(transfer.isVisible());
        // Switching pay ways hides the store page instead of removing it.
        assertTrue(store.isHidden());
        // The transfer page's confirm finishes the cashier synchronously, with no looper idling
        // needed.
        page.mTvConfirm.performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Runs main-looper tasks that fall due within the given span, moving Robolectric's clock
     * forward by it.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
