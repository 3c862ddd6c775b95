/*
 * Checks RNModulePackage's registration and three modules whose results leave through side
 * channels rather than return values. A message count and a car-home height are posted on the
 * default EventBus under fixed tags, and a province pick comes back through an activity result.
 * Each receiver class subscribes by tag and is unregistered in finally, so it never outlives its
 * test. The province flow needs the context resumed with a host activity so the picker can be
 * started for a result.
 */
package com.velveria.oc.m01.rn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.model.ReactModuleInfo;
import com.velveria.oc.m01.component.Const;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.rn.RNModulePackage;
import com.velveria.oc.m01.rn.bean.EventRnMessageBean;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.common.ProvinceSelectActivity;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import stubs.backend.BackendServer;

/**
 * The bridge modules RNModulePackage registers for the React pages: each name the package
 * lists resolves to its module; the serve tab's message count, the car-sale page's height and the utilities' province
 * picker, called as the bridge calls them after MainApplication started.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class RnRegisteredModulesTest {

    /**
     * One context shared by the modules each test builds; it wraps the started MainApplication.
     */
    private final BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());

    @Test
    public void everyModuleThePackageListsResolvesUnderItsName() {
        RNModulePackage appPackage = new RNModulePackage();
        Map<String, ReactModuleInfo> infos = appPackage.getReactModuleInfoProvider().getReactModuleInfos();
        // The package lists 19 modules; getModule must build each one under its listed name, of
        // the listed class and reporting that same name.
        assertEquals(19, infos.size());
        for (ReactModuleInfo info : infos.values()) {
            NativeModule module = appPackage.getModule(info.name(), context);
            assertNotNull(info.name(), module);
            assertEquals(info.className(), module.getClass().getName());
            assertEquals(info.name(), module.getName());
        }
    }

    /** The EventBus receiver the RN host keeps for the mine tab's message badge. */
    public static class Badge {
        /**
         * Held in an AtomicReference because the subscriber may be called off the test thread
         * while the test polls it.
         */
        final AtomicReference<EventRnMessageBean> last = new AtomicReference<>();

        @Subscriber(tag = "EVENT_MINE_MESSAGE")
        public void onMessage(EventRnMessageBean bean) {
            last.set(bean);
        }
    }

    @Test
    public void serveTabCountsTheAccountsUnreadNotices() throws Exception {
        String mobile = "13800138131";
        FeedSession.signIn(mobile);
        String accountId = BackendServer.signIn(mobile).get("accountId");
        // Waits until the stored user id is the backend account, so getMessage asks for that
        // account's notices.
        FeedSession.await(() -> accountId.equals(UserManager.getInstance().getUserPreferences().getUserId()));
        BackendServer.postMessage(accountId, "notice", "Service booked", "Your service is booked");
        BackendServer.postMessage(accountId, "notice", "Charging done", "Your car is charged");
        Badge badge = new Badge();
        EventBus.getDefault().register(badge);
        try {
            // getMessage returns nothing; its answer is the bean posted under EVENT_MINE_MESSAGE,
            // here with two unread notices and the red point set.
            new LXServeModule(context).getMessage();
            FeedSession.await(() -> badge.last.get() != null);
            assertNotNull("no message count", badge.last.get());
            assertEquals(2, badge.last.get().getData().getUnreadCount());
            assertTrue(badge.last.get().getData().isHaveRedPoint());
        } finally {
            EventBus.getDefault().unregister(badge);
        }
    }

    /** The EventBus receiver the car tab keeps for the height of the car home's React part. */
    public static class CarHomeHeight {
        /**
         * A copy-on-write list so the posting thread can add while the test reads.
         */
        final List<Integer> heights = new CopyOnWriteArrayList<>();

        @Subscriber(tag = "car_home_height")
        public void onHeight(int height) {
            heights.add(height);
        }
    }

    @Test
    public void carSaleBridgePassesTheCarHomesWholeHeightsOn() throws Exception {
        CarHomeHeight receiver = new CarHomeHeight();
        EventBus.getDefault().register(receiver);
        try {
            LXCarSaleRNModule module = (LXCarSaleRNModule) new RNModulePackage().getModule("LXCarSaleRNModule", context);
            // "320" is expected to post 320 while "320.5" posts nothing; the extra idle after the
            // first arrival lets any second post land before the list is compared.
            module.carHomeViewHeightChanged("320");
            module.carHomeViewHeightChanged("320.5");
            FeedSession.await(() -> !receiver.heights.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singletonList(320), receiver.heights);
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }

    @Test
    public void utilitiesOpenTheProvincePickerAndHandThePickToJs() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(page);
        LXUtilsRNModule module = new LXUtilsRNModule(context);
        AtomicReference<ReadableMap> picked = new AtomicReference<>();
        // The callback's second argument holds the pick as a map with name and code.
        module.selectProvince(args -> picked.set((ReadableMap) args[1]));

        // ARouter runs its interceptors on a pool thread before it starts the page.
        ShadowActivity.IntentForResult opened = null;
        // Up to 250 rounds of idle and sleep; started activities other than ProvinceSelectActivity
        // are passed over until the picker shows up.
        for (int i = 0; i < 250 && opened == null; i++) {
            ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            } else if (ProvinceSelectActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                opened = next;
            }
        }
        assertNotNull("picker not opened", opened);

        Intent result = new Intent().putExtra(Const.BundleKey.PROVINCE_NAME, "浙江省").putExtra(Const.BundleKey.PROVINCE_CODE, "330000");
        // Delivering the result through the context with the picker's request code is what reaches
        // the module's callback, and the picked map is read right after without waiting.
        context.onActivityResult(page, opened.requestCode, Activity.RESULT_OK, result);
        assertEquals("浙江省", picked.get().getString("name"));
        assertEquals("330000", picked.get().getString("code"));
    }
}
