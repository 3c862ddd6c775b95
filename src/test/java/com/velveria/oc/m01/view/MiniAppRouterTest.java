package com.velveria.oc.m01.view;

import static com.velveria.oc.m01.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.PromiseImpl;
import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.reactnative.bean.MiniProgramsData;
import com.prilania.android.log.logcat.LeveledLogger;
import com.prilania.android.reactnative.miniprogram.util.MiniProgramUtils;
import com.prilania.android.route.util.RouterRegistry;
import com.velveria.oc.m01.rn.module.LXAPPRNModule;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.web.LiWebActivity;

import app.state.InstanceState;
import logging3.AppLogger;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The app's router for any route URL (MiniAppRouter, the app's BaseApplication.defaultManager), from the app's start:
 * a link of the own domain goes through the route table (RouterManagerV2 and its interceptors, ARouter with the
 * path-replace service); other links open in the web page.
 */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class MiniAppRouterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher has run: screens opened now are not taken for a process restored without it. */
    @Before
    public void launched() {
        InstanceState.getInstance().setState(1);
    }

    private final List<ActivityController<Activity>> screens = new CopyOnWriteArrayList<>();

    private Activity screen() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Closed screens leave the app's activity stack. */
    @After
    public void close() {
        for (ActivityController<Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void ownDomainLinkWithoutARouteOpensTheWebPageAndAnswers() throws Exception {
        Activity top = screen();
        List<Object> answers = new CopyOnWriteArrayList<>();
        String url = "https://www.vendor.example/app/activity/spring-drive.html?from=banner";
        new MiniAppRouter(top).openUrl(url, null, answers::add);

        Intent started = nextStarted(app);
        assertEquals(LiWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).toString(), answers.get(0).toString().contains("\"code\":\"0\""));
    }

    @Test
    public void foreignLinkFromAReactPageOpensInTheWebView() throws Exception {
        screen();
        List<Object> answers = new CopyOnWriteArrayList<>();
        String url = "https://partner.example/news/42.html";
        new LXAPPRNModule(new BridgeReactContext(app)).routeToNative(url, new PromiseImpl(args -> answers.add(args[0]), args -> answers.add(args[0])));

        Intent started = nextStarted(app);
        assertEquals(LiWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("web_url"));
        assertTrue(answers.isEmpty());
    }

    @Test
    public void miniProgramLinkOpensItsReactPageFromTheKeptBundle() throws Exception {
        MiniProgramsData.VersionsBean version = new MiniProgramsData.VersionsBean();
        version.setVersion("2.1.0");
        version.setNativeMinVersion("1.0.0");
        MiniProgramsData mall = new MiniProgramsData();
        mall.setAppName("mall");
        mall.setEntryName("MallHome");
        mall.setVersions(Collections.singletonList(version));
        MiniProgramUtils.INSTANCE.saveList(new ArrayList<>(Collections.singletonList(mall)));
        File bundle = new File(app.getFilesDir(), "LXMiniProgram/mall/2.1.0/main.jsbundle");
        assertTrue(bundle.getParentFile().mkdirs() && bundle.createNewFile());

        Activity top = screen();
        List<Object> answers = new CopyOnWriteArrayList<>();
        new MiniAppRouter(top).openUrl("https://www.vendor.example/miniapp/mall/GoodsDetail/spec?goodsId=7", null, answers::add);

        Intent page = nextStarted(app);
        assertEquals(LXReactActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("GoodsDetail", page.getStringExtra("_React_Component_"));
        assertEquals(bundle.getAbsolutePath(), page.getStringExtra("_React_JSBundleFile_"));
        assertEquals("7", page.getBundleExtra("_React_Param_").getString("goodsId"));
        assertEquals("spec", page.getBundleExtra("_React_Param_").getString("screen"));
    }

    /**
     * A car-sale link, in its path or its query form, goes through the router's delegate to the car-sale page of the
     * React host with variantId, type and productId (the host has no car-sale bundle here, so no page shows); a mini-app
     * link on another path is no route of the delegate's.
     */
    @Test
    public void carSaleLinkOpensTheCarSalePageWithItsParameters() throws Exception {
        List<String> opened = new CopyOnWriteArrayList<>();
        AppLogger.setLogger((LeveledLogger) Proxy.newProxyInstance(LeveledLogger.class.getClassLoader(), new Class<?>[]{LeveledLogger.class},
                (logger, method, args) -> {
                    if (method.getName().equals("log") && "LXRouterDispatcherMall".equals(args[1])) {
                        opened.add((String) args[2]);
                    }
                    return null;
                }));
        Activity top = screen();
        new MiniAppRouter(top).openCarSale("https://www.automaker.example/carsale/v1-2-p3.html");
        new MiniAppRouter(top).openCarSale("https://www.automaker.example/carsale?variantId=v4&type=1&productId=p5");

        assertEquals(2, opened.size());
        assertEquals("{\"variantId\":\"v1\",\"type\":\"2\",\"productId\":\"p3\"}", opened.get(0).replaceAll(".*invokeCarSale\\(params=(.*)\\)", "$1"));
        assertEquals("{\"variantId\":\"v4\",\"type\":\"1\",\"productId\":\"p5\"}", opened.get(1).replaceAll(".*invokeCarSale\\(params=(.*)\\)", "$1"));
        assertFalse(RouterRegistry.route(top, "https://www.vendor.example/miniapp/mall/GoodsDetail?goodsId=7"));
    }

    @Test
    public void linkOpenedWithNoScreenUpGoesToHomeFirst() throws Exception {
        String url = "https://www.vendor.example/app/activity/summer.html";
        new MiniAppRouter(app).openUrl(url, null, null);

        Intent started = nextStarted(app);
        assertEquals(started.toString(), "com.velveria.oc.business.home.ui.HomeActivity", started.getAction());
        assertEquals(url, started.getStringExtra("router"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
