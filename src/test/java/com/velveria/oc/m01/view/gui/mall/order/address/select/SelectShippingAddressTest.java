/*
 * One Robolectric test of the address list in return mode. Two addresses are added through the
 * account API, and the page is opened with parameter3 true. The test checks that the adapter holds
 * the later address first and that only the first added is default. It then lays out the
 * RecyclerView, finds the Zhang San row by its name, and taps it. The page must finish with
 * RESULT_OK and a shipping_address extra that parses as JSON back to the tapped address.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.velveria.mall.entity.requestbody.EditShippingAddressReq;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Select shipping address: the page lists the account's addresses from the server, newest first,
 * the first one saved being the default; in return mode a tapped address goes back as the result.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SelectShippingAddressTest {

    @Test
    public void listsAddressesAndReturnsTheTappedOne() throws Exception {
        FeedSession.signIn("13800138061");
        add("Zhang San", "13800138061", "1 First Road");
        add("Li Si", "13900139062", "2 Second Road");

        // parameter3 true opens the list in return mode, where a tap sends the address back
        // instead of editing it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectShippingAddressActivity.class)
                .putExtra("parameter3", true);
        SelectShippingAddressActivity page = Robolectric.buildActivity(SelectShippingAddressActivity.class, intent).setup().get();
        // The list loads from the server, so the test waits until both addresses are in the
        // adapter.
        FeedSession.await(() -> page.getAdapter().getDataItemCount() == 2);
        // Index 0 holds Li Si, the address added second, because the list shows the newest first.
        ShippingAddressRes top = (ShippingAddressRes) page.getAdapter().getDataItems().get(0);
        assertEquals("Li Si", top.getContactName());
        assertEquals(0, top.getIsDefault());
        assertEquals(1, ((ShippingAddressRes) page.getAdapter().getDataItems().get(1)).getIsDefault());

        RecyclerView list = page.getRecyclerView();
        // Rows exist only after layout, so the list is measured and laid out at 1080 by 1920
        // before its children are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = null;
        // The loop runs over every row, so if the name matched twice the last match would be the
        // one tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "Zhang San".contentEquals(name.getText())) {
                row = list.getChildAt(i);
            }
        }
        row.performClick();
        // The tap finishes the page at once, with no wait on the backend.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The result carries the address as a JSON string, parsed back with fastjson to compare
        // its mobile.
        ShippingAddressRes chosen = JSON.parseObject(shadowOf(page).getResultIntent().getStringExtra("shipping_address"),
                ShippingAddressRes.class);
        assertEquals("13800138061", chosen.getContactTel());
    }

    /**
     * Adds an address with no region ids and blocks until the API answers.
     */
    private static void add(String name, String tel, String address) {
        EditShippingAddressReq req = new EditShippingAddressReq();
        req.setContactName(name);
        req.setContactTel(tel);
        req.setAddress(address);
        UserManager.getInstance().getMetaApi().addAddress(req).toBlocking().first();
    }
}
