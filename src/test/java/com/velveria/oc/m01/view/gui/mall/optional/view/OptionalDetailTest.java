package com.velveria.oc.m01.view.gui.mall.optional.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.AppContext;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.home.LoginActivity;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.mall.order.confirm.ConfirmBuyActivity;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The configuration's detail (route /mall/optionalDetailActivity, opened with the variant, the order and its city):
 * the option items of the variant as the order confirmation prices them, each contained in the price, and the total;
 * booking opens the order confirmation on that variant, order and city.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class OptionalDetailTest {

    @Test
    public void showsTheVariantsOptionsAndBooksIt() throws Exception {
        FeedSession.signIn("13800138171");
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.publishCarVariant("P7", "V7", "Six seats", 33980000, 500000);
        BackendServer.configureCarVariant("V7", 1, "Colour", 11, "Silver");
        BackendServer.configureCarVariant("V7", 2, "Wheels", 21, "21-inch");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/mall/optionalDetailActivity").withString("optional_select_variantId", "V7")
                .withString("optional_orderId", "M77").withString("optional_order_cityId", "310100").navigation(app);
        Intent opened = started(app);
        assertEquals(OptionalDetailActivity.class.getName(), opened.getComponent().getClassName());
        OptionalDetailActivity page = Robolectric.buildActivity(OptionalDetailActivity.class, opened).setup().visible().get();

        // the two option rows, then the confirmation's memo
        FeedSession.await(() -> page.mLlYourOptional.getChildCount() == 3);
        assertEquals(3, page.mLlYourOptional.getChildCount());
        assertEquals("· Booking 5000.00 of 339800.00", ((TextView) page.mLlYourOptional.getChildAt(2)).getText().toString());
        assertEquals("21-inch", text(page, 1, R.id.tv_option_select_title));
        assertEquals(page.getString(R.string.already_contain), text(page, 1, R.id.tv_option_select_content));
        assertEquals(PriceFormatter.formatPrice("33980000"), page.mTvTotalPrices.getText().toString());

        page.mTvBookNow.performClick();
        Intent confirm = started(app);
        assertEquals(ConfirmBuyActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("M77", confirm.getStringExtra("parameter1"));
        assertEquals("V7", confirm.getStringExtra("optional_select_variantId"));
        ModifyBuyCarPlanReq req = (ModifyBuyCarPlanReq) confirm.getSerializableExtra("confirm_buy_info");
        assertEquals("310100", req.getCityId());
    }

    /**
     * The screen ARouter starts next (its interceptors run off the main thread). A screen made without the launcher
     * first also sends the app to its start (ActivityLifecycleTracker): that reroute is no part of this job.
     */
    private static Intent started(Application app) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && LoginActivity.class.getName().equals(intent.getComponent().getClassName())) {
                intent = null;
            }
            Thread.sleep(20);
        }
        return intent;
    }

    private static String text(OptionalDetailActivity page, int row, int id) {
        return ((TextView) page.mLlYourOptional.getChildAt(row).findViewById(id)).getText().toString();
    }
}
