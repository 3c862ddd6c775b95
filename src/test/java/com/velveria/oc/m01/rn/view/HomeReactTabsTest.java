package com.velveria.oc.m01.rn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.fabric.BindingImpl;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.prilania.android.reactnative.RNInitHelper;
import com.prilania.android.reactnative.ReactFragment;
import com.prilania.android.reactnative.ReactPageRouteTest;
import com.unity3d.player.UnityPlayer;
import com.velveria.oc.m01.app.ReactNativeConfigProvider;
import com.velveria.oc.m01.lib.unity.UnityPlayerPlugin;
import com.velveria.oc.m01.rn.delegate.RnHelper;
import com.velveria.oc.m01.rn.module.LXUserRNModule;
import com.velveria.oc.m01.rn.vehicle.VehicleFragment;
import com.velveria.oc.m01.rn.view.rnex.RNMallEx;
import com.velveria.oc.m01.rn.view.rnex.RNMineEx;
import com.velveria.oc.m01.rn.view.rnex.RNVehicleEx;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.vehicle.manager.IntQueue;
import com.velveria.reactnative.mine.MineFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.simple.eventbus.EventBus;

/**
 * Home's React Native tabs, each hosted on its own as home hosts it (HomeActivity stops before its tabs here): the
 * vehicle tab runs "VehicleHome" with its RNVehicleEx extension and hands the page a queued shortcut command once
 * shown; the serve tab runs "ServeHome" and tells the page to refresh its service map. The vehicle page's car model
 * view (LXRNUnityView) hears the Unity scene through the Unity service (/unity/service). The mall tab (ReactFragment) adds
 * its page "MallView" (RNMallEx) once shown, and hears cache clearing and tab switches. The community tab
 * (CommunityHomeFragment with RNCommunityEx) tells its page of a deleted post. The mine tab runs "MyPage" (RNMineEx) and
 * hands its page the share action.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class HomeReactTabsTest {

    /** Home's part a tab needs: a fragment activity that takes React's default back handling. */
    public static class Host extends FragmentActivity implements DefaultHardwareBackBtnHandler {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout tabs = new FrameLayout(this);
            tabs.setId(View.generateViewId());
            setContentView(tabs);
        }

        @Override
        public void invokeDefaultOnBackPressed() {
            finish();
        }
    }

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);   // Fabric's per-frame callback (see ReactPageRouteTest)
        RNInitHelper.setConfig(ReactNativeConfigProvider.getInstance());   // as home does
    }

    @Test
    public void vehicleTabRunsVehicleHomeAndHandsItAQueuedShortcutCommand() throws Exception {
        // On a device unbindService never calls onServiceDisconnected; Robolectric's does, with no name (the BLE key sender unbinds).
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        IntQueue.getInstance().offer(11338241);   // the launcher shortcut's command, queued as ShortcutHomeIntentHandler does
        VehicleFragment tab = VehicleFragment.Companion.newInstance();
        CatalystInstanceImpl bridge = host(tab, "VehicleHome");
        assertTrue(tab.getPageHandler() instanceof RNVehicleEx);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        FeedSession.await(() -> emitted(bridge, "VehicleSpeedyControl") != null);
        assertEquals("{SpeedyType=control, value=100}", String.valueOf(emitted(bridge, "VehicleSpeedyControl")));
    }

    @Test
    public void serveTabRunsServeHomeAndRefreshesItsMap() throws Exception {
        CatalystInstanceImpl bridge = host(ServeFragment.newInstance(), "ServeHome");

        EventBus.getDefault().post("", "REFRESH_SERVE_MAP");
        FeedSession.await(() -> emitted(bridge, "LXRefreshServeMap") != null);
        assertEquals("{info=}", String.valueOf(emitted(bridge, "LXRefreshServeMap")));
    }

    @Test
    public void mallTabAddsItsPageOnceShownAndHearsCacheClearingAndTabSwitches() throws Exception {
        // as home adds its tabs: each is there from the start, the ones not chosen stay hidden
        Host home = Robolectric.buildActivity(Host.class).setup().get();
        MallFragment tab = MallFragment.newInstance();
        int container = ((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0).getId();
        home.getSupportFragmentManager().beginTransaction().add(container, tab).hide(tab).commitNow();
        FeedSession.await(() -> tab.getReactNativeHost().getReactInstanceManager().getCurrentReactContext() != null);
        assertNull(ReactPageRouteTest.rootView(tab.getView()));

        home.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        CatalystInstanceImpl bridge = started(tab, "MallView");
        assertEquals("assets://index.main.bundle", bridge.getSourceURL());
        assertTrue(tab.getPageHandler() instanceof RNMallEx);

        // clearing the cache from the settings page tells the page to clear its storage; a tab switch asks it to refresh
        AtomicReference<Object> cleared = new AtomicReference<>();
        new LXUserRNModule(new BridgeReactContext(RuntimeEnvironment.getApplication()))
                .clearCache(new PromiseImpl(args -> cleared.set(args[0]), args -> cleared.set("rejected")));
        FeedSession.await(() -> cleared.get() != null && emitted(bridge, "clearRNStorage") != null);
        tab.onTabChanged(0, 1);
        assertTrue(emitted(bridge, "RNClickRefresh") != null);
    }

    @Test
    public void communityTabTellsItsPageOfADeletedPost() throws Exception {
        ActivityController<Host> home = Robolectric.buildActivity(Host.class).setup();
        try {
            CommunityHomeFragment tab = CommunityHomeFragment.newCommunityHome();
            int container = ((android.view.ViewGroup) home.get().findViewById(android.R.id.content)).getChildAt(0).getId();
            home.get().getSupportFragmentManager().beginTransaction().add(container, tab).commitNow();
            FeedSession.await(() -> tab.getReactNativeHost().getReactInstanceManager().getCurrentReactContext() != null);
            CatalystInstanceImpl bridge = (CatalystInstanceImpl) tab.getReactNativeHost().getReactInstanceManager()
                    .getCurrentReactContext().getCatalystInstance();

            EventBus.getDefault().post("4711", "EVENT_PUBLISH_DELETE_SUCCESS");   // as a post's detail posts it on deletion
            FeedSession.await(() -> emitted(bridge, "postDeleteSuccess") != null);
            assertEquals("{id=4711}", String.valueOf(emitted(bridge, "postDeleteSuccess")));
        } finally {
            home.pause().stop().destroy();   // the tab leaves the event bus
        }
    }

    @Test
    public void mineTabRunsMyPageAndHandsItTheShareAction() throws Exception {
        MineFragment tab = MineFragment.newInstance3();
        CatalystInstanceImpl bridge = host(tab, "MyPage");
        assertTrue(tab.getPageHandler() instanceof RNMineEx);

        tab.handleShareAction(new String[]{"shareApp"});   // as home's "router_service" event hands it on
        FeedSession.await(() -> emitted(bridge, "RNViewDataChanged") != null);
        assertEquals("{action=shareapp, rnPageId=" + tab.getPageId() + "}", String.valueOf(emitted(bridge, "RNViewDataChanged")));
    }

    @Test
    @SuppressWarnings({"rawtypes"})
    public void theCarModelViewHearsWhatUnitySaysThroughTheUnityService() {
        BridgeReactContext react = new BridgeReactContext(RuntimeEnvironment.getApplication());
        ViewManager unityView = null;
        for (ReactPackage pkg : RnHelper.getInstance().getReactPackages()) {
            for (ViewManager candidate : pkg.createViewManagers(react)) {
                if ("LXRNUnityView".equals(candidate.getName())) {
                    unityView = candidate;
                }
            }
        }
        assertTrue(unityView != null);
        unityView.createView(1, new ThemedReactContext(react, RuntimeEnvironment.getApplication()), null, null, null);
        synchronized (UnityPlayer.SENT) {
            UnityPlayer.SENT.clear();
        }

        // the scene tells the app it loaded (Unity calls the plugin); the view asks the scene for its system info
        UnityPlayerPlugin.UnityToNative("SceneLoader:loaded:LXAPP");
        shadowOf(Looper.getMainLooper()).idle();
        boolean asked = false;
        synchronized (UnityPlayer.SENT) {
            for (String[] sent : UnityPlayer.SENT) {
                asked |= "LXAPP_APIcontrol".equals(sent[0]) && "getSystemInfo".equals(sent[1]);
            }
        }
        assertTrue(asked);
    }

    /** Hosts the tab, waits for its page's surface to run the component, and answers the page's bridge. */
    private static CatalystInstanceImpl host(ReactFragment tab, String component) throws Exception {
        Host home = Robolectric.buildActivity(Host.class).setup().get();
        View container = ((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        home.getSupportFragmentManager().beginTransaction().add(container.getId(), tab).commitNow();
        return started(tab, component);
    }

    /** Once the tab's React host is up, waits for its page's surface to run the component; answers the page's bridge. */
    private static CatalystInstanceImpl started(ReactFragment tab, String component) throws Exception {
        FeedSession.await(() -> tab.getReactNativeHost().getReactInstanceManager().getCurrentReactContext() != null);
        ReactContext context = tab.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        CatalystInstanceImpl bridge = (CatalystInstanceImpl) context.getCatalystInstance();

        Field field = FabricUIManager.class.getDeclaredField("mBinding");
        field.setAccessible(true);
        BindingImpl binding = (BindingImpl) field.get(bridge.getFabricUIManager());
        ReactRootView root = ReactPageRouteTest.rootView(tab.getView());
        assertTrue(root != null);
        FeedSession.await(() -> binding.getStartedSurfaces().containsKey(root.getRootViewTag()));
        assertEquals(component, binding.getStartedSurfaces().get(root.getRootViewTag()));
        return bridge;
    }

    /** The data of the last device event of that name the page got ("" for none), or null when it got none. */
    private static Object emitted(CatalystInstanceImpl bridge, String event) {
        Object data = null;
        for (CatalystInstanceImpl.JSCall call : bridge.getJSCalls()) {
            if ("emit".equals(call.method) && !call.args.isEmpty() && event.equals(call.args.get(0))) {
                data = call.args.size() > 1 && call.args.get(1) != null ? call.args.get(1) : "";
            }
        }
        return data instanceof Map ? new java.util.TreeMap<>((Map<?, ?>) data) : data;
    }
}
