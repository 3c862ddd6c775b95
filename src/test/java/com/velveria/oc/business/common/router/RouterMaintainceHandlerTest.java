package com.velveria.oc.business.common.router;

import static com.velveria.oc.m01.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.velveria.oc.m01.start.AppTestRunner;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The service routes (RouterMaintainceHandler) as the router runs a configured route method, from the app's start. */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class RouterMaintainceHandlerTest {

    private static boolean route(Application app, String url, String method, Map<String, String> params) {
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(app, new IRouterResult(new RouterOptions(url, params),
                new RouterConfigItem("service", null, RouterMaintainceHandler.class.getName(), method, "", null, null, null)));
        return interceptor.onInterceptor(url, null);
    }

    @Test
    public void makeCallOpensTheDialerWithTheNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> params = new HashMap<>();
        params.put("phone", "4001234567");
        assertTrue(route(app, "m01app://service/MakeCall", "MakeCall", params));
        Intent dial = nextStarted(app);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }
}
