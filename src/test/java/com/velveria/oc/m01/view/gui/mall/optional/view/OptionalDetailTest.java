package com.velveria.oc.m01.view.gui.mall.optional.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.mall.order.confirm.ConfirmBuyActivity;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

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
        BackendServer.publishCarVariant("P7", "V7", "Six seats", 33980000, 500000);
        BackendServer.configureCarVariant("V7", 1, "Colour", 11, "Silver");
        BackendServer.configureCarVariant("V7", 2, "Wheels", 21, "21-inch");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/mall/optionalDetailActivity").withString("optional_select_variantId", "V7")
                .withString("optional_orderId", "M77").withString("optional_order_cityId", "310100").navigation(app);
        OptionalDetailActivity page = Robolectric.buildActivity(OptionalDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();

        FeedSession.await(() -> page.mLlYourOptional.getChildCount() == 2);
        assertEquals(2, page.mLlYourOptional.getChildCount());
        assertEquals("21-inch", text(page, 1, R.id.tv_option_select_title));
        assertEquals(page.getString(R.string.already_contain), text(page, 1, R.id.tv_option_select_content));
        assertEquals(PriceFormatter.formatPrice("33980000"), page.mTvTotalPrices.getText().toString());

        page.mTvBookNow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent confirm = shadowOf(app).getNextStartedActivity();
        assertEquals(ConfirmBuyActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("M77", confirm.getStringExtra("parameter1"));
        assertEquals("V7", confirm.getStringExtra("optional_select_variantId"));
        ModifyBuyCarPlanReq req = (ModifyBuyCarPlanReq) confirm.getSerializableExtra("confirm_buy_info");
        assertEquals("310100", req.getCityId());
        assertTrue(page.mTvTotalPrices.getText().length() > 0);
    }

    private static String text(OptionalDetailActivity page, int row, int id) {
        return ((TextView) page.mLlYourOptional.getChildAt(row).findViewById(id)).getText().toString();
    }
}
