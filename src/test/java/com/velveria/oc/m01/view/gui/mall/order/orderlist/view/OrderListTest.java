package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilania.android.reactnative.RNInitHelper;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.ReactNativeConfigProvider;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The order list (route /mall/orderList): it opens on its five tabs (battery swap off), the moving-service
 * tab third.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class OrderListTest {

    @Test
    public void opensOnItsTabs() throws Exception {
        FeedSession.signIn("13800138091");
        // The order list is reached from home, which has set React Native up for the React tabs.
        RNInitHelper.setConfig(ReactNativeConfigProvider.getInstance());
        OrderListActivity page = Robolectric.buildActivity(OrderListActivity.class, new Intent()).create().start().resume().get();

        TabLayout tabs = page.findViewById(R.id.tl_attention_fans);
        assertEquals(5, tabs.getTabCount());
        assertEquals(page.getString(R.string.order_list_title_three), tabs.getTabAt(2).getText().toString());
        assertEquals("保险订单", tabs.getTabAt(4).getText().toString());
        ViewPager pager = page.findViewById(R.id.vp_attention_fans);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof OrderMovingServiceListFragment);
    }
}
