package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velveria.mall.entity.responsebody.OrderSeviceBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.car.entity.requestbody.PickUpCarOrderReq;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.backend.BackendServer;

/**
 * The order list (route /mall/orderList): its tabs, and the moving-service tab listing the user's pick-up
 * order as the backend gives it.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class OrderListTest {

    @Test
    public void showsItsTabsAndTheMovingServiceTabListsThePickUpOrder() throws Exception {
        String mobile = "13800138091", vin = "LVPUC000000000091";
        FeedSession.signIn(mobile);
        BackendServer.deliverVehicle(mobile, vin, "M01 Pro");
        PickUpCarOrderReq req = new PickUpCarOrderReq();
        req.setVin(vin);
        req.setShopId("S3301");
        req.setMobile(mobile);
        req.setCityCode("330100");
        req.setAddress("杭州市下城区中山北路");
        req.setAddressLat("30.275");
        req.setAddressLng("120.163");
        req.setAppointment(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L)) + " 10:00");
        req.setOrderType(1);
        ModelManager.getInstance().api().placePickUpCarOrder(req).toBlocking().first();

        OrderListActivity page = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().visible().get();
        TabLayout tabs = page.findViewById(R.id.tl_attention_fans);
        assertEquals(5, tabs.getTabCount());
        assertEquals(page.getString(R.string.order_list_title_three), tabs.getTabAt(2).getText().toString());
        assertEquals("保险订单", tabs.getTabAt(4).getText().toString());

        ViewPager pager = page.findViewById(R.id.vp_attention_fans);
        pager.setCurrentItem(2, false);
        OrderMovingServiceListFragment services = (OrderMovingServiceListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        FeedSession.await(() -> services.getAdapter2() != null && services.getAdapter2().getDataItemCount() == 1);

        OrderSeviceBean row = (OrderSeviceBean) services.getAdapter2().getDataItems().get(0);
        assertEquals(vin, row.getVin());
        assertEquals("待支付", row.getAppStatusDesc());
    }
}
