/*
 * Drives the confirm-buy screen end to end against the backend stub. Each test publishes a
 * variant, signs in its own mobile and builds the screen through open, with an order plan that
 * carries the owner, the financial plan and the city. It then waits on visible text before acting.
 * Paying goes through a confirmation dialog. The result is read either from the started cashier
 * intent and the order stored in the backend, or from the newest dialog. The open helper empties
 * the queue of start intents left over from creation, so later checks of started screens see only
 * the starts caused by the test's own taps.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm;

import static com.velveria.oc.m01.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velveria.mall.entity.requestbody.AddressReqBean;
import com.velveria.mall.entity.requestbody.FinancialReqBean;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.requestbody.OwnerReqBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.web.LiWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.backend.BackendServer;

/**
 * The car order's confirmation (route /mall/confirmBuyActivity): the backend prices the chosen variant and its
 * booking; paying places the order under the accepted agreements and opens the cashier on it; an order the
 * backend refuses stays on the page with its reason.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ConfirmBuyOrderTest {

    @Test
    public void payingPlacesTheOrderAndOpensTheCashier() throws Exception {
        // Each test uses its own variant id and signed-in mobile, so orders placed through the
        // static backend stub are not mixed up between tests.
        BackendServer.publishCarVariant("P1", "V1", "M01 Max", 45_980_000, 500_000);
        FeedSession.signIn("13800138101");

        ConfirmBuyActivity page = open("V1", "Zhang San");
        TextView name = page.findViewById(R.id.tv_product_name);
        // Waiting for the variant name shows that the backend's pricing answer has been bound
        // before pay is tapped.
        FeedSession.await(() -> "M01 Max".equals(name.getText().toString()));

        page.findViewById(R.id.tv_bottom_pay).performClick();
        // Pay does not place the order by itself; it opens a dialog, and tapping tv_confirm in
        // that dialog is the acceptance that sends the order.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        // Peeking leaves the intent in the queue, so the getNextStartedActivity call below still
        // returns this same cashier intent.
        FeedSession.await(() -> shadowOf(page).peekNextStartedActivity() != null);

        Intent cashier = shadowOf(page).getNextStartedActivity();
        assertTrue(cashier.getComponent().getClassName().endsWith("PayOrderActivity"));
        // The cashier intent carries the new order's id in its PayParams, and the order is then
        // looked up in the backend stub to check the variant and owner name stored with it.
        PayParams params = (PayParams) cashier.getSerializableExtra("pay_params");
        Map<String, Object> order = BackendServer.mallOrder(params.getOrderId());
        assertEquals("V1", order.get("variantId"));
        assertEquals("Zhang San", ((Map<?, ?>) order.get("owner")).get("name"));
    }

    @Test
    public void anOrderWithoutItsOwnerIsRefusedOnThePage() throws Exception {
        BackendServer.publishCarVariant("P1", "V2", "M01 Pro", 41_980_000, 500_000);
        FeedSession.signIn("13800138102");

        // The owner name is a single space, and the backend is expected to refuse the order with
        // the reason asserted below.
        ConfirmBuyActivity page = open("V2", " ");
        TextView name = page.findViewById(R.id.tv_product_name);
        FeedSession.await(() -> "M01 Pro".equals(name.getText().toString()));

        page.findViewById(R.id.tv_bottom_pay).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        // The refusal arrives as a new dialog, so the wait ends when the latest dialog is no
        // longer the confirmation one.
        FeedSession.await(() -> ShadowDialog.getLatestDialog() != confirm);

        TextView reason = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
        assertNotNull(reason);
        assertEquals("the order needs its owner", reason.getText().toString());
        // No screen was started, so the refused order leaves the user on this page.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** The delivery center row shows its label and choice, and a tap on it opens the car-sale page of the center list. */
    @Test
    public void theDeliveryCenterRowOpensTheCenterList() throws Exception {
        BackendServer.publishCarVariant("P1", "V3", "M01 Air", 39_980_000, 500_000);
        FeedSession.signIn("13800138103");

        ConfirmBuyActivity page = open("V3", "Li Si");
        View row = page.findViewById(R.id.rl_delivery_center);
        // A zero width or height would mean the row was never laid out; on failure, the message
        // shows the measured size as WIDTHxHEIGHT.
        assertTrue(row.getWidth() + "x" + row.getHeight(), row.getWidth() > 0 && row.getHeight() > 0);
        assertEquals("Delivery center", ((TextView) page.findViewById(R.id.tv_center_left)).getText().toString());

        row.performClick();
        // The list is started from the application, so its start is read there rather than from
        // the page's shadow.
        Intent list = nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(LiWebActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("https://www.autobrand.example/mall/rn/carsale?screen=DeliveryCenter", list.getStringExtra("web_url"));
    }

    private static ConfirmBuyActivity open(String variantId, String ownerName) {
        // The plan carries the buyer's earlier choices: a personal owner with the given name and
        // an ID certificate, the FULL financial plan, and city 110100.
        ModifyBuyCarPlanReq plan = new ModifyBuyCarPlanReq();
        OwnerReqBean owner = new OwnerReqBean();
        owner.setType("PERSON");
        owner.setName(ownerName);
        owner.setCertType("0");
        owner.setCertId("11010519491231002X");
        plan.setOwner(owner);
        FinancialReqBean financial = new FinancialReqBean();
        financial.setPlan("FULL");
        plan.setFinancial(financial);
        AddressReqBean address = new AddressReqBean();
        address.setCityId("110100");
        plan.setAddress(address);
        // The variant extra picks what gets priced, and product_item_id ties it to product P1,
        // which every test publishes. confirm_buy_info passes the plan.
        Intent intent = new Intent().putExtra("optional_select_variantId", variantId).putExtra("product_item_id", "P1")
                .putExtra("confirm_buy_info", plan);
        // setup runs create through resume, and visible attaches the window, so views get measured
        // for the size check. The empty loop that follows pops each queued start until none is
        // left.
        ConfirmBuyActivity page = Robolectric.buildActivity(ConfirmBuyActivity.class, intent).setup().visible().get();
        // A screen created before the launcher ran sends the app to its start (ActivityLifecycleTracker): not this job.
        while (shadowOf(page).getNextStartedActivity() != null) {
        }
        return page;
    }
}
