/*
 * Drives the order-locked page in Robolectric against the stub backend: each test signs an account
 * in, bills an order through BackendServer, opens the page with the order id extra and clicks the
 * share view. The open helper builds the activity through setup and visible so its views are laid
 * out before the click. The sheet helper finds the share dialog by the fragment tag the page uses,
 * and a null result means no sheet was shown.
 */
package com.velveria.oc.m01.view.gui.mall.order.paycomplete;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.widget.OperationDialogFragment;
import com.velveria.oc.m01.view.widget.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

/**
 * The order-locked page (route /mall/order_lock_success_activity): its share button asks the backend for the
 * order's share page and opens the share sheet on it; another account's order gets no sheet.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class LockSuccessShareTest {

    @Test
    public void shareOpensTheSheetOnTheOrdersSharePage() throws Exception {
        FeedSession.signIn("13800138081");
        BackendServer.billOrder("13800138081", "L3001", "Car order", 500000);

        LockSuccessShareActivity page = open("L3001");
        View share = page.findViewById(R.id.tv_share);
        share.performClick();
        // The sheet appears only after the backend answers, so the test waits for the fragment
        // instead of reading it right after the click.
        FeedSession.await(() -> sheet(page) != null);

        ShareDialog sheet = (ShareDialog) sheet(page);
        assertTrue(OperationDialogFragment.getShareData(sheet).webpageUrl.endsWith("/mall/share/order/L3001"));
        assertTrue(share.isClickable());
    }

    @Test
    public void anotherAccountsOrderOpensNoSheet() throws Exception {
        // The order is billed to one account and a different account signs in, so the page asks
        // for an order that is not the signed-in user's.
        BackendServer.billOrder("13800138082", "L3002", "Car order", 500000);
        FeedSession.signIn("13800138083");

        LockSuccessShareActivity page = open("L3002");
        View share = page.findViewById(R.id.tv_share);
        share.performClick();
        // Right after the click the button is unclickable, so the page blocks repeated taps while
        // its request is pending; it becomes clickable again once that request ends.
        assertFalse(share.isClickable());
        FeedSession.await(share::isClickable);

        assertTrue(share.isClickable());
        assertNull(sheet(page));
    }

    private static LockSuccessShareActivity open(String orderId) {
        Intent intent = new Intent().putExtra(LockSuccessShareActivity.ORDER_ID, orderId);
        return Robolectric.buildActivity(LockSuccessShareActivity.class, intent).setup().visible().get();
    }

    private static Fragment sheet(LockSuccessShareActivity page) {
        // The tag is the literal string "LockSuccessShareActivity", the one the page shows its
        // sheet under.
        return page.getSupportFragmentManager().findFragmentByTag("LockSuccessShareActivity");
    }
}
