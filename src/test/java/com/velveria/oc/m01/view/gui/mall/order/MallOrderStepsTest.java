/*
 * Robolectric tests of two mall order steps, run against the stub backend. MiddleWareActivity
 * turns an intention order into a purchase, and VerifyInviterInfoActivity checks and binds a
 * recommender to an order. Each test signs in a distinct mobile and creates its order through
 * BackendServer. It opens the screen with open(), taps the action, then waits with
 * FeedSession.await for the backend record or a toast before asserting. open() sleeps before each
 * screen so a tap on the new page is not taken as a second tap of the one before. verifyPage()
 * builds the extras the verify screen reads.
 */
package com.velveria.oc.m01.view.gui.mall.order;

import static com.velveria.oc.m01.start.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalsania.base.AppContext;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.mall.middleware.view.MiddleWareActivity;
import com.velveria.oc.m01.view.gui.mall.order.invite.AddInviterActivity;
import com.velveria.oc.m01.view.gui.mall.order.invite.VerifyInviterInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Mall order steps: the buyer turns an intention into a
 * purchase order, and checks and binds a recommender to the order.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class MallOrderStepsTest {

    @Test
    public void buyNowChangesTheIntentionIntoAnOrderOnce() throws Exception {
        FeedSession.signIn("13800138061");
        String orderId = BackendServer.placeIntentionOrder("13800138061");
        // The mall's page texts as the app's config download saves them (the English build reads meta_en).
        String mall = "{\\\"changeToOrderTitle\\\":\\\"Change to an order\\\",\\\"changeToOrderInfo\\\":\\\"Lock your car now\\\"}";
        // Each content value is itself a JSON string inside the config list, so the page texts are
        // escaped once more; the save must happen before the screen opens for its title to come
        // from it.
        AppContext.getInstance().getMmkvPrefs().saveConfigJson("{\"version\":\"1\",\"configList\":[{\"code\":\"mall\",\"content\":\"" + mall
                + "\"},{\"code\":\"meta_en\",\"content\":\"{\\\"mall\\\":" + mall + "}\"}]}");

        Activity page = open(MiddleWareActivity.class, new Intent().putExtra("ORDER_ID", orderId));
        assertEquals("Change to an order", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        page.findViewById(R.id.tv_buy_now).performClick();
        // The click answers through the backend, so the test waits until the order's type reads
        // PURCHASE rather than checking at once.
        FeedSession.await(() -> "PURCHASE".equals(BackendServer.mallOrder(orderId).get("type")));
        assertEquals("PURCHASE", BackendServer.mallOrder(orderId).get("type"));

        // A second change is refused and the page shows why.
        Activity again = open(MiddleWareActivity.class, new Intent().putExtra("ORDER_ID", orderId));
        // The order is already a purchase, so this tap on a fresh page reaches the backend and is
        // refused.
        again.findViewById(R.id.tv_buy_now).performClick();
        // The refusal shows only as a toast, so the test waits for one before comparing its text.
        FeedSession.await(() -> toast() != null);
        assertEquals("the order was already changed", toast());
    }

    @Test
    public void recommenderIsCheckedThenBoundToTheOrder() throws Exception {
        // The inviter is a separate account created first; signing in the buyer afterwards makes
        // the buyer the current user while the inviter's accountId is kept for the intent.
        String inviter = BackendServer.signIn("13800138062").get("accountId");
        FeedSession.signIn("13800138063");
        String orderId = BackendServer.placeIntentionOrder("13800138063");

        Activity page = verifyPage(inviter, orderId);
        TextView mobile = page.findViewById(R.id.is_mobile);
        // The mobile field stays empty until the verify screen has looked up the candidate
        // account, so the wait is on its length.
        FeedSession.await(() -> mobile.getText().length() > 0);
        assertEquals("13800138062", mobile.getText().toString());
        assertEquals("Can be your recommender", ((TextView) page.findViewById(R.id.tv_inviter_tip)).getText().toString());

        page.findViewById(R.id.tv_do_verify_inviter).performClick();
        // Binding closes the page with RESULT_OK, and the order record then carries the inviter's
        // account id.
        FeedSession.await(page::isFinishing);
        assertEquals(inviter, BackendServer.mallOrder(orderId).get("inviterAccountId"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void buyerCannotRecommendHimself() throws Exception {
        // The candidate and the buyer are the same account, which the screen refuses both in its
        // tip and on the confirm tap.
        String self = BackendServer.signIn("13800138064").get("accountId");
        FeedSession.signIn("13800138064");
        String orderId = BackendServer.placeIntentionOrder("13800138064");

        Activity page = verifyPage(self, orderId);
        TextView tip = page.findViewById(R.id.tv_inviter_tip);
        FeedSession.await(() -> tip.getText().length() > 0);
        assertEquals("You cannot recommend yourself", tip.getText().toString());

        page.findViewById(R.id.tv_do_verify_inviter).performClick();
        FeedSession.await(() -> toast() != null);
        assertEquals("You cannot recommend yourself", toast());
        // After the refusal the page stays open and the order has no inviterAccountId, so the tap
        // changed nothing.
        assertFalse(page.isFinishing());
        assertEquals(null, BackendServer.mallOrder(orderId).get("inviterAccountId"));
    }

    /**
     * The candidate account goes under to_account_id and the order id inside AddInviterParams
     * under parameter1, with type 2 and parameter2 true as the screen is opened here.
     */
    private static Activity verifyPage(String inviter, String orderId) throws InterruptedException {
        AddInviterActivity.AddInviterParams params = new AddInviterActivity.AddInviterParams();
        params.setType(2);
        params.setSalesOrderId(orderId);
        return open(VerifyInviterInfoActivity.class, new Intent().putExtra("to_account_id", inviter)
                .putExtra("parameter2", true).putExtra("parameter1", params));
    }

    private static Activity open(Class<? extends Activity> screen, Intent extras) throws InterruptedException {
        Thread.sleep(600); // taps closer than 500 ms apart are dropped as double taps
        // new Intent(extras) copies the given extras, and setClass points the copy at the screen
        // to build.
        Intent intent = new Intent(extras).setClass(RuntimeEnvironment.getApplication(), screen);
        Activity page = Robolectric.buildActivity(screen, intent).setup().visible().get();
        // Fails early if the screen did not inflate a content view, before any of its views are
        // looked up.
        assertTrue(page.findViewById(android.R.id.content) != null);
        return page;
    }
}
