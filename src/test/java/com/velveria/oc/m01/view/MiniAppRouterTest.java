/*
 * Sends links through MiniAppRouter, LXAPPRNModule.routeToNative and the React shell's
 * NavigationRouter, then reads which activity each one started through nextStarted on the
 * application. Before each test the instance state is set. Every screen built through screen() is
 * recorded and torn down afterwards, so no activity stays on the app's stack into the next test.
 * install writes a mini-program's saved entry and an empty bundle file at the path the router
 * resolves. The router then passes that bundle path, the component and the link's parameters to
 * LXReactActivity as extras.
 */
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
import android.os.Bundle;
import android.os.Looper;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.PromiseImpl;
import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.reactnative.bean.MiniProgramsData;
import com.prilania.android.reactnative.miniprogram.util.MiniProgramUtils;
import com.prilania.android.route.util.RouterRegistry;
import com.prilania.shell.react.navigation.NavigationRouter;
import com.velveria.oc.m01.rn.module.LXAPPRNModule;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.web.LiWebActivity;

import app.state.InstanceState;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import org.json.JSONObject;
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

    /**
     * Every screen built is kept here, so close can end each one's lifecycle.
     */
    private final List<ActivityController<Activity>> screens = new CopyOnWriteArrayList<>();

    private Activity screen() {
        // setup leaves the activity resumed, so it is the top screen a router opens from.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Closed screens leave the app's activity stack. */
    @After
    public void close() {
        for (ActivityController<Activity> screen : screens) {
            // Pause, stop and destroy, in that order, as a resumed activity would go.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void ownDomainLinkWithoutARouteOpensTheWebPageAndAnswers() throws Exception {
        Activity top = screen();
        List<Object> answers = new CopyOnWriteArrayList<>();
        String url = "https://www.vendor.example/app/activity/spring-drive.html?from=banner";
        // answers collects what the router reports back through its callback.
        new MiniAppRouter(top).openUrl(url, null, answers::add);

        Intent started = nextStarted(app);
        assertEquals(LiWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
        assertEquals(1, answers.size());
        // Exactly one answer, and its JSON carries code "0".
        assertTrue(answers.get(0).toString(), answers.get(0).toString().contains("\"code\":\"0\""));
    }

    @Test
    public void foreignLinkFromAReactPageOpensInTheWebView() throws Exception {
        screen();
        List<Object> answers = new CopyOnWriteArrayList<>();
        String url = "https://partner.example/news/42.html";
        // Resolve and reject both add their first argument, so any answer from the module would
        // show up in the list.
        new LXAPPRNModule(new BridgeReactContext(app)).routeToNative(url, new PromiseImpl(args -> answers.add(args[0]), args -> answers.add(args[0])));

        Intent started = nextStarted(app);
        assertEquals(LiWebActivity.class.getName(), started.getComponent().getClassName());
        // The React module passes the link under web_url, unlike the url extra MiniAppRouter used
        // above.
        assertEquals(url, started.getStringExtra("web_url"));
        // Opening the web page neither resolves nor rejects the promise.
        assertTrue(answers.isEmpty());
    }

    /** Installs a mini-program as the app keeps it: its entry in the saved list and its bundle file. */
    private File install(String appName, String entryName) throws java.io.IOException {
        MiniProgramsData.VersionsBean version = new MiniProgramsData.VersionsBean();
        version.setVersion("2.1.0");
        version.setNativeMinVersion("1.0.0");
        MiniProgramsData program = new MiniProgramsData();
        program.setAppName(appName);
        program.setEntryName(entryName);
        program.setVersions(Collections.singletonList(version));
        MiniProgramUtils.INSTANCE.saveList(new ArrayList<>(Collections.singletonList(program)));
        // The bundle lives under the app name and the saved version, which is the path the router
        // is expected to hand to the React page.
        File bundle = new File(app.getFilesDir(), "LXMiniProgram/" + appName + "/2.1.0/main.jsbundle");
        // Both calls must return true. mkdirs returns false for a folder that already exists, so
        // each app name can only be installed once within a test.
        assertTrue(bundle.getParentFile().mkdirs() && bundle.createNewFile());
        return bundle;
    }

    @Test
    public void miniProgramLinkOpensItsReactPageFromTheKeptBundle() throws Exception {
        File bundle = install("mall", "MallHome");

        Activity top = screen();
        List<Object> answers = new CopyOnWriteArrayList<>();
        // The app name mall selects the installed program, GoodsDetail becomes the component, the
        // trailing spec becomes the screen parameter, and goodsId=7 is copied into the parameters.
        new MiniAppRouter(top).openUrl("https://www.vendor.example/miniapp/mall/GoodsDetail/spec?goodsId=7", null, answers::add);

        Intent page = nextStarted(app);
        assertEquals(LXReactActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("GoodsDetail", page.getStringExtra("_React_Component_"));
        assertEquals(bundle.getAbsolutePath(), page.getStringExtra("_React_JSBundleFile_"));
        assertEquals("7", page.getBundleExtra("_React_Param_").getString("goodsId"));
        assertEquals("spec", page.getBundleExtra("_React_Param_").getString("screen"));
    }

    /**
     * A car-sale link, in its path or its query form, and a web page's "enter the mall" go through the router's delegate
     * to the installed carsale mini-program's entry with the link's parameters; a mini-app link on another path is no
     * route of the delegate's.
     */
    @Test
    public void carSaleLinkOpensTheCarSalePageWithItsParameters() throws Exception {
        File bundle = install("carsale", "CarSaleHome");
        Activity top = screen();
        // The path form: the file name v1-2-p3 splits on dashes into variantId v1, type 2 and
        // productId p3.
        new MiniAppRouter(top).openCarSale("https://www.automaker.example/carsale/v1-2-p3.html");
        Intent page = nextStarted(app);
        assertEquals(LXReactActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("CarSaleHome", page.getStringExtra("_React_Component_"));
        assertEquals(bundle.getAbsolutePath(), page.getStringExtra("_React_JSBundleFile_"));
        Bundle params = page.getBundleExtra("_React_Param_");
        assertEquals("v1 2 p3", params.getString("variantId") + " " + params.getString("type") + " " + params.getString("productId"));

        // The query form carries the same three keys plus orderId, each copied under its own name.
        new MiniAppRouter(top).openCarSale("https://www.automaker.example/carsale?variantId=v4&type=1&productId=p5&orderId=o6");
        params = nextStarted(app).getBundleExtra("_React_Param_");
        assertEquals("v4 1 p5 o6", params.getString("variantId") + " " + params.getString("type") + " " + params.getString("productId")
                + " " + params.getString("orderId"));

        // a web page's "enter the mall" (viewRoute type 0)
        new MiniAppRouter(top).openCarSale("https://www.automaker.example/mall/rn/carsale");
        // This link has no parameters of its own, yet it still opens the carsale entry.
        assertEquals("CarSaleHome", nextStarted(app).getStringExtra("_React_Component_"));
        // route returns false here: a mini-app link on the mall path is not one of the delegate's
        // routes.
        assertFalse(RouterRegistry.route(top, "https://www.vendor.example/miniapp/mall/GoodsDetail?goodsId=7"));
    }

    /** The vehicle task link of the React shell's router opens the installed taskmaster page; one to a program not installed opens none. */
    @Test
    public void shellLinkToAMiniProgramOpensItsInstalledPage() throws Exception {
        install("taskmaster", "TaskHome");
        screen();
        List<Object> answers = new CopyOnWriteArrayList<>();
        NavigationRouter.openUrl("https://www.carmaker.example/miniapp/taskmaster/VehicleTaskMain?vin=LVIN0000000000009", new JSONObject(),
                (value, error) -> {
            answers.add(value != null ? value : error);
            return Unit.INSTANCE;
        });
        Intent page = nextStarted(app);
        assertEquals("VehicleTaskMain", page.getStringExtra("_React_Component_"));
        assertEquals("LVIN0000000000009", page.getBundleExtra("_React_Param_").getString("vin"));
        // Idling delivers the answer, whose pageId must match the page id passed to the React
        // page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getBundleExtra("_React_Param_").getString(LXReactActivity.PAGE_ID_KEY), ((JSONObject) answers.get(0)).getString("pageId"));

        NavigationRouter.openUrl("https://www.carmaker.example/miniapp/nosuchapp/Home", new JSONObject(), (value, error) -> {
            answers.add(value != null ? value : error);
            return Unit.INSTANCE;
        });
        // The failure may arrive off the main thread, so this idles and sleeps for up to about
        // four seconds (200 rounds of 20 ms) until a second answer comes.
        for (int i = 0; i < 200 && answers.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(answers.get(1) instanceof Throwable);
        // No program is installed under that name, so the link ends in an error and starts
        // nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void linkOpenedWithNoScreenUpGoesToHomeFirst() throws Exception {
        String url = "https://www.vendor.example/app/activity/summer.html";
        // Opened with the application as context and no screen built, so no activity is up.
        new MiniAppRouter(app).openUrl(url, null, null);

        Intent started = nextStarted(app);
        assertEquals(started.toString(), "com.velveria.oc.business.home.ui.HomeActivity", started.getAction());
        // The home activity is started with the link in its router extra. After idling, nothing
        // else has started, so the link waits for home rather than opening a page at once.
        assertEquals(url, started.getStringExtra("router"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
