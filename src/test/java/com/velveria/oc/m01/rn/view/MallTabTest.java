package com.velveria.oc.m01.rn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.prilania.android.reactnative.RNInitHelper;
import com.velveria.oc.m01.app.ReactNativeConfigProvider;
import com.velveria.oc.m01.rn.module.LXUserRNModule;
import com.velveria.oc.m01.rn.view.rnex.RNMallEx;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The mall tab (jobs.md 9, "Mall tab (RN)"): home's MallFragment runs the React page MallView on the app's main
 * bundle with its page delegate (RNMallEx); clearing the cache in the settings tells the page to clear its storage,
 * and a tab switch asks it to refresh.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class MallTabTest {

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);   // Fabric's per-frame callback (see ReactPageRouteTest)
        RNInitHelper.setConfig(ReactNativeConfigProvider.getInstance());
    }

    @Test
    public void mallPageRunsAndHearsCacheClearingAndTabSwitches() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        MallFragment mall = MallFragment.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();
        ReactInstanceManager manager = mall.getReactNativeHost().getReactInstanceManager();
        FeedSession.await(() -> manager.getCurrentReactContext() != null);
        CatalystInstanceImpl bridge = (CatalystInstanceImpl) manager.getCurrentReactContext().getCatalystInstance();
        assertEquals("assets://index.main.bundle", bridge.getSourceURL());
        assertEquals("MallView", mall.getMainComponentName());
        assertTrue(mall.getPageHandler() instanceof RNMallEx);

        AtomicReference<Object> cleared = new AtomicReference<>();
        new LXUserRNModule(new BridgeReactContext(RuntimeEnvironment.getApplication()))
                .clearCache(new PromiseImpl(args -> cleared.set(args[0]), args -> cleared.set("rejected")));
        FeedSession.await(() -> cleared.get() != null && events(bridge).contains("clearRNStorage"));
        assertTrue(events(bridge).toString(), events(bridge).contains("clearRNStorage"));

        mall.onTabChanged(0, 1);
        assertTrue(events(bridge).toString(), events(bridge).contains("RNClickRefresh"));
    }

    /** A home screen as the RN tabs need one: it takes the back presses React Native leaves. */
    public static class Home extends FragmentActivity implements DefaultHardwareBackBtnHandler {
        @Override
        public void invokeDefaultOnBackPressed() {
            super.onBackPressed();   // as home does
        }
    }

    /** The names of the events native code emitted to the page's JS. */
    private static List<Object> events(CatalystInstanceImpl bridge) {
        List<Object> names = new ArrayList<>();
        for (CatalystInstanceImpl.JSCall call : bridge.getJSCalls()) {
            if ("RCTDeviceEventEmitter".equals(call.module) && "emit".equals(call.method)) {
                names.add(call.args.get(0));
            }
        }
        return names;
    }
}
