package com.velveria.oc.m01.interceptor;

import static com.velveria.oc.m01.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.android.reactnative.LXReactActivity;
import com.velveria.oc.m01.start.AppTestRunner;

import app.state.InstanceState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * ARouter's hooks as the app navigates (from the app's start): the path-replace service (HarmonyPathReplaceService)
 * turns the route table's page names into the app's routes.
 */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class RouteInterceptorsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher has run: screens opened now are not taken for a process restored without it. */
    @Before
    public void launched() {
        InstanceState.getInstance().setState(1);
    }

    @Test
    public void reactPageNameOfTheRouteTableOpensTheReactPage() throws Exception {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("rn/RNPageView").withString("_React_Component_", "VehicleHome").navigation(top);
        Intent page = nextStarted(app);
        assertEquals(LXReactActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("VehicleHome", page.getStringExtra("_React_Component_"));
    }

}
