/*
 * Checks the commodity order detail screen by opening it the way the order list does: through
 * openOrderDetail, then catching the start intent and building the screen from it. Orders are
 * placed directly in the backend stub for a signed-in mobile, and some are paid before the screen
 * opens. The tests watch the single operation button tv_cancel_order, whose text and visibility
 * follow the order's status. Each operation goes through confirm, which taps the button, checks
 * the backend's question in the dialog and accepts it. The order's status in the backend stub is
 * then asserted.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.BridgeReactContext;
import com.velveria.oc.m01.R;
import com.jalsania.base.AppContext;
import com.velveria.oc.m01.rn.module.LXMaintenanceModule;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.backend.BackendServer;

/**
 * The commodity order detail (route /mall/commodity/order_detail, opened with the order id as parameter1): an
 * unpaid order offers pay and cancel, its price the same at the top and in the pay bar; cancelling asks the backend's question first, then the page reloads the
 * cancelled order, which offers delete; deleting closes the page. A paid order offers the refund in the same
 * place. The RN maintenance page's order success (LXMaintenanceModule) reloads the open order. Another account's order
 * closes it at once.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class CommodityOrderDetailTest {

    @Test
    public void unpaidOrderIsCancelledThenDeleted() throws Exception {
        String id = ownersOrder("13800138091");

        CommodityOrderDetailActivity page = open(id);
        TextView action = page.findViewById(R.id.tv_cancel_order);
        // The operation button stays hidden until the order has loaded, so its becoming visible
        // marks the end of loading.
        FeedSession.await(() -> action.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.cancel_order), action.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bottom).getVisibility());
        // The 299900 passed by ownersOrder reads as 2999.00 in the status row and as ¥2,999 in the
        // pay bar: the same price in two formats.
        assertEquals("To be paid: 2999.00", ((TextView) page.findViewById(R.id.tv_logistics_content)).getText().toString());
        assertEquals("¥2,999", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());

        confirm(page, action, "Cancel order " + id);
        // After the cancel, the page reloads the order and the same button turns into delete.
        FeedSession.await(() -> page.getString(R.string.delete_order).equals(action.getText().toString()));
        assertEquals("CANCELED", BackendServer.commodityOrderStatus(id));
        // A cancelled order no longer shows the pay bar.
        assertEquals(View.GONE, page.findViewById(R.id.ll_bottom).getVisibility());

        confirm(page, action, "Delete order " + id);
        FeedSession.await(page::isFinishing);
        assertTrue(page.isFinishing());
        // A null status means the backend no longer holds the order.
        assertNull(BackendServer.commodityOrderStatus(id));
    }

    @Test
    public void paidOrderOffersTheRefundInsteadOfCancel() throws Exception {
        String id = ownersOrder("13800138094");
        // The order is paid before the page opens, so the first load already shows the paid state.
        BackendServer.payCommodityOrder(id);

        CommodityOrderDetailActivity page = open(id);
        TextView action = page.findViewById(R.id.tv_cancel_order);
        FeedSession.await(() -> action.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.request_refund), action.getText().toString());
        // The pay bar is hidden for a paid order too, leaving refund as the one action.
        assertEquals(View.GONE, page.findViewById(R.id.ll_bottom).getVisibility());

        confirm(page, action, "Ask for the refund of 2999.00");
        // The button hides once the refund request has gone through.
        FeedSession.await(() -> action.getVisibility() == View.GONE);
        assertEquals("PRE_REFUND", BackendServer.commodityOrderStatus(id));
    }

    @Test
    public void theMaintenancePagesOrderSuccessReloadsTheOpenOrder() throws Exception {
        String id = ownersOrder("13800138095");
        CommodityOrderDetailActivity page = open(id);
        TextView action = page.findViewById(R.id.tv_cancel_order);
        FeedSession.await(() -> action.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.cancel_order), action.getText().toString());

        // paid from the RN maintenance page, which then tells the app (LXMaintenanceModule, as JS calls it)
        BackendServer.payCommodityOrder(id);
        // The module is called directly, the way the JS side calls it, with a fresh bridge context
        // on the application. The open page is expected to reload and switch its button to refund.
        new LXMaintenanceModule(new BridgeReactContext(RuntimeEnvironment.getApplication())).updateOrderSuccessWithOrderId(id);
        FeedSession.await(() -> page.getString(R.string.request_refund).equals(action.getText().toString()));
        assertEquals(page.getString(R.string.request_refund), action.getText().toString());
    }

    @Test
    public void anotherAccountsOrderClosesThePage() throws Exception {
        // The order belongs to one mobile while a different mobile is signed in.
        String id = BackendServer.placeCommodityOrder("13800138092", "CHARGE_PILES", "Home charger", 299900);
        FeedSession.signIn("13800138093");

        CommodityOrderDetailActivity page = open(id);
        FeedSession.await(page::isFinishing);

        assertTrue(page.isFinishing());
        // Closing the page leaves the other account's order untouched at PRE_PAY.
        assertEquals("PRE_PAY", BackendServer.commodityOrderStatus(id));
    }

    /** A signed-in owner's unpaid home-charger order. */
    private static String ownersOrder(String mobile) throws Exception {
        FeedSession.signIn(mobile);
        // The preference store's logged-in flag is also set, next to the session that signIn
        // creates.
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        return BackendServer.placeCommodityOrder(mobile, "CHARGE_PILES", "Home charger", 299900);
    }

    private static CommodityOrderDetailActivity open(String orderId) throws InterruptedException {
        // This is the order list's entry point: it routes with the order id and the my_orders
        // source, and the resulting start is caught on the application below.
        PriceFormatter.openOrderDetail(orderId, "my_orders");
        Intent intent = null;
        // Polls up to 100 times. Each round moves the main looper forward 20 ms and sleeps 20 ms
        // of real time so background work can finish, about four seconds at most. If no start
        // arrives, intent stays null and the assertion below fails.
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(CommodityOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CommodityOrderDetailActivity.class, intent).setup().visible().get();
    }

    /** Taps the operation button, waits for the backend's question and confirms it. */
    private static void confirm(CommodityOrderDetailActivity page, View button, String question) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        // ButterKnife's debouncing listener keeps a static enabled flag. It is forced back to true
        // so that this tap is not dropped after an earlier one.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        button.performClick();
        // The question comes from the backend, so the wait is for a dialog other than the one
        // showing before the tap, and for that dialog to be on screen.
        FeedSession.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.tv_msg);
        // Only the start of the message is matched, and the full text is reported on failure.
        assertTrue(message.getText().toString(), message.getText().toString().startsWith(question));
        // tv_jump_verify is the accepting button of this dialog.
        dialog.findViewById(R.id.tv_jump_verify).performClick();
    }
}
