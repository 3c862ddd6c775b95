/*
 * Runs WXFreePayRouterHandler's signFreePay through MethodRouterInterceptor with an empty
 * parameter map, as the router runs a configured route method. The answer can come from another
 * thread, so the test waits up to 100 rounds of 50 ms, about five seconds, idling the main looper
 * each round. Without a cashier token it must answer exactly once, with code "-1".
 */
package com.velveria.oc.m01.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.velveria.oc.m01.start.BaseHostApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The WeChat password-free signing route "signFreePay". */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class, instrumentedPackages = "com.tencent.mm.opensdk")
public class WXFreePayRouterHandlerTest {

    private static final String URL = "m01app://wxfreepay/signFreePay";

    @Test
    public void signingWithoutACashierTokenAnswersFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> answers = new ArrayList<>();
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        // The empty map gives the route no parameters at all, so no token reaches the handler.
        interceptor.setConfigData(activity, new IRouterResult(new RouterOptions(URL, new HashMap<>()),
                new RouterConfigItem("wxfreepay", null, WXFreePayRouterHandler.class.getName(), "signFreePay", "", null, null, null)));
        assertTrue(interceptor.onInterceptor(URL, answers::add));
        // Sleeps before idling, so a first round can catch an answer posted from a background
        // thread; the loop stops at the first answer.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        // Exactly one answer is required, so a second answer from a late callback would fail the
        // test.
        assertEquals(1, answers.size());
        assertEquals("-1", new JSONObject((String) answers.get(0)).getString("code"));
    }
}
