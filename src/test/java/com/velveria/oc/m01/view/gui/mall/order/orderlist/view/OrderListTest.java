/*
 * Runs the order list screen against the backend stub, signing in a new mobile per test and
 * setting the React Native config. Each test does one of three things: reads the tabs and the
 * pager adapter; scans the window's ReactRootViews for the Fabric surfaces started in them; or
 * books pick-up orders through the app's API and taps a moving-service row. Finding a row,
 * collecting root views and looking up surfaces all walk the view tree recursively. open empties
 * the queue of earlier start intents before tapping, so FeedSession.next returns the screen that
 * this tap started.
 */
package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilania.android.reactnative.RNInitHelper;
import com.velveria.car.entity.requestbody.PickUpCarOrderReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.ReactNativeConfigProvider;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.car.maintenance.InProgressServiceActivity;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.InProgressServiceWidget;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.fabric.BindingImpl;
import com.facebook.react.fabric.FabricUIManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.backend.BackendServer;

/**
 * The order list (route /mall/orderList): it opens on its five tabs (battery swap off), the moving-service
 * tab third; the charging and insurance tabs run their mini-app pages. A moving-service row opens its car's
 * services in progress (route /car/in_progress_service): each with its pick-up time, place and store, or the
 * empty state when the car has none (its only order cancelled).
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class OrderListTest {

    @Test
    public void opensOnItsTabs() throws Exception {
        FeedSession.signIn("13800138091");
        // The order list is reached from home, which has set React Native up for the React tabs.
        RNInitHelper.setConfig(ReactNativeConfigProvider.getInstance());
        // The screen is brought only as far as resume, without being made visible.
        OrderListActivity page = Robolectric.buildActivity(OrderListActivity.class, new Intent()).create().start().resume().get();

        TabLayout tabs = page.findViewById(R.id.tl_attention_fans);
        // There are five tabs because battery swap is off. The insurance tab is fifth, at index 4,
        // and its label is matched as the literal Chinese text.
        assertEquals(5, tabs.getTabCount());
        assertEquals(page.getString(R.string.order_list_title_three), tabs.getTabAt(2).getText().toString());
        assertEquals("保险订单", tabs.getTabAt(4).getText().toString());
        ViewPager pager = page.findViewById(R.id.vp_attention_fans);
        // The pager's third page must be the moving-service fragment.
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
        // Each poll clears the list and collects component names again from the root views in the
        // window now, so only the current ones count.
        FeedSession.await(() -> {
            components.clear();
            for (ReactRootView root : rootViews(page.getWindow().getDecorView(), new ArrayList<>())) {
                String component = startedComponent(root);
                if (component != null) components.add(component);
            }
            // Both the charging component and the insurance component must have started surfaces.
            return components.contains("EvvaRexList") && components.contains("InsuranceList");
        });
    }

    @Test
    public void movingServiceRowOpensItsCarsServicesInProgress() throws Exception {
        // Two cars belong to one owner: busy gets two pick-up bookings, and idle gets one that is
        // later cancelled.
        String mobile = "13800138093", busy = "LVPUC000000000531", idle = "LVPUC000000000532";
        FeedSession.signIn(mobile);
        BackendServer.deliverVehicle(mobile, busy, "M01 Pro");
        BackendServer.deliverVehicle(mobile, idle, "M01 Pro");
        // Tomorrow's date, now plus 24 × 3600 × 1000 ms, is formatted with a fixed locale so the
        // strings compare reliably with the screen texts.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        pickUp(mobile, busy, "S3301", day + " 10:00", "杭州市下城区中山北路");
        pickUp(mobile, busy, "S3302", day + " 15:00", "杭州市滨江区江南大道");
        String cancelled = pickUp(mobile, idle, "S3301", day + " 11:00", "杭州市西湖区文三路");
        // The idle car's booking is cancelled through the app's API, blocking for the first
        // answer, which leaves that car with no order in progress.
        ModelManager.getInstance().api().cancelOrder(cancelled, "server").toBlocking().first();
        RNInitHelper.setConfig(ReactNativeConfigProvider.getInstance());
        // Right after setup, the pager is moved to the moving-service tab at index 2.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().get();
        ((ViewPager) list.findViewById(R.id.vp_attention_fans)).setCurrentItem(2);

        // The 10:00 row is one of the busy car's bookings, so its screen lists both of that car's
        // services.
        InProgressServiceActivity page = open(list, day + " 10:00");
        ViewGroup services = page.findViewById(R.id.rv_notification);
        // These are the time, address and store line of both services; each store line ends in a
        // separator. containsAll checks only that they are present, not their order.
        List<String> wanted = Arrays.asList(day + " 15:00", "杭州市滨江区江南大道", "杭州滨江服务中心 | ",
                day + " 10:00", "杭州市下城区中山北路", "杭州西湖服务中心 | ");
        FeedSession.await(() -> FeedSession.texts(services).containsAll(wanted));
        assertTrue(FeedSession.texts(services).containsAll(wanted));
        // Each service has one widget, counted among the list's direct children.
        assertEquals(2, widgets(services));

        // The 11:00 row is the idle car's cancelled booking, so that car has nothing in progress.
        InProgressServiceActivity none = open(list, day + " 11:00");
        View state = none.findViewById(R.id.loadingView);
        String empty = none.getString(R.string.in_progress_service_empty);
        FeedSession.await(() -> FeedSession.texts(state).contains(empty));
        assertTrue(FeedSession.texts(state).contains(empty));
        assertEquals(0, widgets(none.findViewById(R.id.rv_notification)));
    }

    @Test
    public void movingServiceTabWithoutOrdersShowsTheEmptyState() throws Exception {
        FeedSession.signIn("13800138094");
        RNInitHelper.setConfig(ReactNativeConfigProvider.getInstance());
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().get();
        ViewPager pager = list.findViewById(R.id.vp_attention_fans);
        pager.setCurrentItem(2);
        OrderMovingServiceListFragment tab = (OrderMovingServiceListFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);

        // The fragment's loading view reports the empty state once the load returns with no
        // orders.
        FeedSession.await(() -> tab.loadingView.isEmpty());
        assertTrue(tab.loadingView.isEmpty());
        // The adapter also holds no data items.
        assertEquals(0, tab.getAdapter2().getDataItemCount());
    }

    private static long widgets(ViewGroup list) {
        // Counts only the direct children that are service widgets, so any other child views of
        // the list are left out.
        return IntStream.range(0, list.getChildCount()).filter(i -> list.getChildAt(i) instanceof InProgressServiceWidget).count();
    }

    /** The owner books the car's pick-up at the place by the store; answers its osp id. */
    private static String pickUp(String mobile, String vin, String shopId, String appointment, String address) {
        // The city code and coordinates are the same for every booking; only the car, store, time
        // and address change.
        PickUpCarOrderReq req = new PickUpCarOrderReq();
        req.setVin(vin);
        req.setShopId(shopId);
        req.setMobile(mobile);
        req.setCityCode("330100");
        req.setAddress(address);
        req.setAddressLat("30.275");
        req.setAddressLng("120.163");
        req.setAppointment(appointment);
        req.setOrderType(1);
        // Blocks for the first answer and returns the osp order id from its data.
        return ModelManager.getInstance().api().placePickUpCarOrder(req).toBlocking().first().getData().getOspOrderId();
    }

    /** Taps the moving-service row that shows the time and opens the screen the tap started. */
    private static InProgressServiceActivity open(OrderListActivity list, String time) throws Exception {
        View[] row = new View[1];
        // The one-slot array lets the lambda keep the row it found, and the wait repeats the tree
        // search until some row shows the time. The line after it empties the queue of started
        // intents, so the next start read is the one from this tap.
        FeedSession.await(() -> (row[0] = rowShowing(list.getWindow().getDecorView(), time)) != null);
        while (org.robolectric.Shadows.shadowOf(list.getApplication()).getNextStartedActivity() != null) ;
        row[0].performClick();
        Intent started = FeedSession.next();
        assertEquals(InProgressServiceActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(InProgressServiceActivity.class, started).setup().visible().get();
    }

    private static View rowShowing(View view, String text) {
        // A row is a view group placed directly in a RecyclerView whose texts include the given
        // text. The search is depth-first, and the first match wins.
        if (view instanceof ViewGroup && view.getParent() instanceof androidx.recyclerview.widget.RecyclerView
                && FeedSession.texts(view).contains(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowShowing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String startedComponent(ReactRootView root) {
        // A root whose React context has not been created yet has no started surface.
        if (root.getReactInstanceManager() == null || root.getReactInstanceManager().getCurrentReactContext() == null) return null;
        CatalystInstanceImpl bridge = (CatalystInstanceImpl) root.getReactInstanceManager().getCurrentReactContext().getCatalystInstance();
        try {
            // FabricUIManager keeps its binding in the private mBinding field, which is read by
            // reflection to reach the started surfaces.
            Field field = FabricUIManager.class.getDeclaredField("mBinding");
            field.setAccessible(true);
            BindingImpl binding = (BindingImpl) field.get(bridge.getFabricUIManager());
            // The started-surfaces map is keyed by root view tag, and a root with no entry gives
            // null.
            return binding == null ? null : binding.getStartedSurfaces().get(root.getRootViewTag());
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test openly instead of being read as no surface.
            throw new IllegalStateException(e);
        }
    }

    private static List<ReactRootView> rootViews(android.view.View view, List<ReactRootView> found) {
        // A depth-first walk that adds every ReactRootView to the given list, including ones
        // nested inside other roots, and returns that same list.
        if (view instanceof ReactRootView) found.add((ReactRootView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                rootViews(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
