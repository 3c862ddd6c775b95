/*
 * Opens the purchase plan page with a plan, taps the loan calculator button and checks the web
 * sheet that results. The sheet is found among the page's fragments. Its root view holds the title
 * as child 0 and the WebView as child 1. The loaded URL must end in the calculator path and carry
 * the car's price and product id as query parameters.
 */
package com.velveria.oc.m01.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velveria.oc.m01.view.gui.mall.optional.model.BuyCarPlanBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.mall.optional.view.BuyCarPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The web sheet, as the purchase plan page opens its loan calculator: the calculator page for the car's price, under its title. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class WebDialogTest {

    @Test
    public void theLoanCalculatorOpensForTheCarsPrice() throws Exception {
        FeedSession.signIn("13800138111");
        BuyCarPlanBean plan = new BuyCarPlanBean();
        plan.productId = "P1";
        plan.variantId = "V1";
        // 30000000 here must come back out as the productPrice query value.
        plan.salesPrice = 30000000;
        plan.bookingGold = 500000;
        BuyCarPlanActivity page = Robolectric.buildActivity(BuyCarPlanActivity.class, new Intent().putExtra("parameter1", plan)).setup().visible().get();

        // Clears the static click-throttle time, so an earlier click in the same JVM cannot
        // swallow the tap below.
        ReflectionHelpers.setStaticField(com.jalsania.base.utils.ClickUtils.class, "lastClickTime", 0L);
        page.findViewById(R.id.tv_fin_calculaor).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        WebDialogFragment sheet = null;
        // Keeps the last WebDialogFragment found, if there is more than one.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebDialogFragment) {
                sheet = (WebDialogFragment) f;
            }
        }
        assertNotNull("no web sheet", sheet);
        // The sheet's own view is read by child position: index 0 is the title, index 1 the
        // WebView.
        ViewGroup root = (ViewGroup) sheet.getView();
        assertEquals(page.getString(R.string.loan_calculator), ((TextView) root.getChildAt(0)).getText().toString());
        Uri loaded = Uri.parse(shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
        assertTrue(loaded.getPath(), loaded.getPath().endsWith("/mall/one/calc.html"));
        // The int cast makes the expected value the plain digit string 30000000, in the form the
        // query parameter uses.
        assertEquals(String.valueOf((int) plan.salesPrice), loaded.getQueryParameter("productPrice"));
        assertEquals("P1", loaded.getQueryParameter("productId"));
    }
}
