/*
 * Opens BuyCarPlanActivity with a BuyCarPlanBean in parameter1 and, for a change, a saved
 * BuyCarPlanWidgetBean in parameter2. It taps options and the next button, then reads the result
 * from BackendServer. A new full-payment plan must create the order right after the one
 * placeIntentionOrder returned. A changed order must get the loan plan and the owner from the
 * modify request, and an unpublished variant must create nothing and leave the page open. tap
 * clears two click-debounce guards before each click so that taps in quick succession are not
 * dropped.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalsania.base.utils.ClickUtils;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.requestbody.OwnerReqBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.bean.order.BuyCarPlanWidgetBean;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.mall.optional.model.BuyCarPlanBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import stubs.backend.BackendServer;

/**
 * The purchase plan page (route /mall/BuyCarPlanActivity): a new plan is placed as an order in the city the buyer is
 * in; on an order being changed (order type 2) the chosen plan and owner are written to that order.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class BuyCarPlanTest {

    @Test
    public void fullPaymentIsPlacedAsAnOrderInTheBuyersCity() throws Exception {
        signIn("13800138101");
        // Publishes variant V1 of P1 with the same price and booking money that the plan helper
        // sets.
        BackendServer.publishCarVariant("P1", "V1", "Six seats", 30000000, 500000);
        // With the city id blank, the current position set next is the only source left for the
        // order's city.
        ModelManager.getInstance().getUserModel().setCityId("");
        ModelManager.getInstance().getLocationModel().setCurrentLat("31.23");
        ModelManager.getInstance().getLocationModel().setCurrentLon("121.47");
        // The page's order should get the id after this one.
        String previous = BackendServer.placeIntentionOrder("13800138101");

        BuyCarPlanActivity page = open(plan(null), null);
        tap(page, R.id.rb_buy_car_full);
        tap(page, R.id.tv_next);
        FeedSession.await(page::isFinishing);

        // Order ids are M plus a number, so the next id is derived from the previous one: M7 gives
        // M8.
        Map<String, Object> order = BackendServer.mallOrder("M" + (Integer.parseInt(previous.substring(1)) + 1));
        assertEquals("V1", order.get("variantId"));
        // The order carries the city id expected for the position set above.
        assertEquals("310100", order.get("cityId"));
        assertEquals("FULL", ((Map<?, ?>) order.get("financial")).get("plan"));
        assertEquals("PERSON", ((Map<?, ?>) order.get("owner")).get("type"));
    }

    @Test
    public void aChangedOrderTakesTheChosenLoan() throws Exception {
        signIn("13800138102");
        String orderId = BackendServer.placeIntentionOrder("13800138102");
        ModifyBuyCarPlanReq modify = new ModifyBuyCarPlanReq();
        modify.orderType = 2;
        modify.setCityId("110100");
        OwnerReqBean owner = new OwnerReqBean();
        owner.setCertId("110101199001011234");
        owner.setCertType("0");
        owner.setName("Li Lei");
        // The owner goes in through the modify request, and the order must show these values.
        modify.setOwner(owner);
        BuyCarPlanBean plan = plan(modify);
        plan.orderId = orderId;
        // The saved widget state starts on FULL with an owner, so the LOAN read afterwards can
        // only come from the tap.
        BuyCarPlanWidgetBean saved = new BuyCarPlanWidgetBean();
        saved.setPlan("FULL");
        saved.setType("PERSON");
        saved.setHaveOwner(true);

        BuyCarPlanActivity page = open(plan, saved);
        tap(page, R.id.rb_buy_car_loan);
        tap(page, R.id.tv_next);
        FeedSession.await(page::isFinishing);

        Map<String, Object> order = BackendServer.mallOrder(orderId);
        assertEquals("LOAN", ((Map<?, ?>) order.get("financial")).get("plan"));
        assertEquals("PERSON", ((Map<?, ?>) order.get("owner")).get("type"));
        // The certificate id comes from the modify request; the widget bean holds none.
        assertEquals("110101199001011234", ((Map<?, ?>) order.get("owner")).get("certId"));
    }

    @Test
    public void anUnpublishedCarPlacesNoOrderAndTheBuyerStays() throws Exception {
        signIn("13800138103");
        ModelManager.getInstance().getUserModel().setCityId("110100");
        String previous = BackendServer.placeIntentionOrder("13800138103");

        BuyCarPlanBean plan = plan(null);
        // No variant V-none was published, so placing the order cannot succeed.
        plan.variantId = "V-none";
        BuyCarPlanActivity page = open(plan, null);
        tap(page, R.id.tv_next);
        // The loading dialog is showing right after the tap; its closing marks the end of the
        // request.
        assertTrue(page.loadingDialog2.isShowing());
        FeedSession.await(() -> !page.loadingDialog2.isShowing());

        assertFalse(page.isFinishing());
        // Nothing exists under the next order id, so no order was placed.
        assertTrue(BackendServer.mallOrder("M" + (Integer.parseInt(previous.substring(1)) + 1)) == null);
    }

    /** Signed in as the login page leaves it: the gateway token and the signed-in flag. */
    private static void signIn(String mobile) {
        FeedSession.signIn(mobile);
        ModelManager.getInstance().getUserModel().setLoggedIn(true);
    }

    private static BuyCarPlanBean plan(ModifyBuyCarPlanReq modify) {
        BuyCarPlanBean plan = new BuyCarPlanBean();
        plan.productId = "P1";
        plan.variantId = "V1";
        // The prices are in the same units that BackendServer.publishCarVariant was given.
        plan.salesPrice = 30000000;
        plan.bookingGold = 500000;
        plan.mModifyBuyCarPlanReq = modify;
        return plan;
    }

    private static BuyCarPlanActivity open(BuyCarPlanBean plan, BuyCarPlanWidgetBean saved) {
        Intent intent = new Intent().putExtra("parameter1", plan);
        if (saved != null) {
            intent.putExtra("parameter2", saved);
        }
        return Robolectric.buildActivity(BuyCarPlanActivity.class, intent).setup().visible().get();
    }

    private static void tap(BuyCarPlanActivity page, int id) throws Exception {
        // ButterKnife's DebouncingOnClickListener keeps a static enabled flag that a click turns
        // off until a main-thread post turns it on again; setting it true lets each tap through.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // ClickUtils' static lastClickTime is zeroed as well, so its interval check treats each
        // tap as the first.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        page.findViewById(id).performClick();
    }
}
