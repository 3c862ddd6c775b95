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

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.fabric.BindingImpl;
import com.facebook.react.fabric.FabricUIManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The order list (route /mall/orderList): it opens on its five tabs (battery swap off), the moving-service
 * tab third; the charging and insurance tabs run their mini-app pages.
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

    @Test
    public void shownReactTabsRunTheirMiniAppPages() throws Exception {
        FeedSession.signIn("13800138092");
        RNInitHelper.setConfig(ReactNativeConfigProvider.getInstance());
        // Fabric asks for a frame on every frame; paused, frames run only as the clock moves
        ShadowChoreographer.setPaused(true);
        OrderListActivity page = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().get();

        List<String> components = new ArrayList<>();
        FeedSession.await(() -> {
            components.clear();
            for (ReactRootView root : rootViews(page.getWindow().getDecorView(), new ArrayList<>())) {
                String component = startedComponent(root);
                if (component != null) components.add(component);
            }
            return components.contains("EvvaRexList") && components.contains("InsuranceList");
        });
    }

    private static String startedComponent(ReactRootView root) {
        if (root.getReactInstanceManager() == null || root.getReactInstanceManager().getCurrentReactContext() == null) return null;
        CatalystInstanceImpl bridge = (CatalystInstanceImpl) root.getReactInstanceManager().getCurrentReactContext().getCatalystInstance();
        try {
            Field field = FabricUIManager.class.getDeclaredField("mBinding");
            field.setAccessible(true);
            BindingImpl binding = (BindingImpl) field.get(bridge.getFabricUIManager());
            return binding == null ? null : binding.getStartedSurfaces().get(root.getRootViewTag());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<ReactRootView> rootViews(android.view.View view, List<ReactRootView> found) {
        if (view instanceof ReactRootView) found.add((ReactRootView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                rootViews(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
