/*
 * Runs the Alipay and WeChat Pay handlers through MethodRouterInterceptor, configured with a route
 * item that names the handler class and its "pay" method, the way the router dispatches configured
 * route methods. route pumps the main looper while waiting for the first answer, since it may
 * arrive from another thread. code asserts there is exactly one answer, parses it as JSON and
 * returns its code field. The WeChat tests also read the appId held by the WXPay singleton, to
 * show when an order's appId is registered and when the call stops first.
 */
package com.velveria.oc.m01.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.drasavel.wxpay.WXPay;
import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.velveria.oc.m01.start.BaseHostApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app-pay route methods "pay" of Alipay and WeChat Pay, run as the router runs
 * a configured route method (MethodRouterInterceptor, the interceptor MainApplication adds): with neither payment
 * app here, both answer unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class, instrumentedPackages = "com.tencent.mm.opensdk")
public class AppPayRoutesTest {

    private static List<Object> route(Activity activity, String url, Class<?> handler, Map<String, String> params)
            throws Exception {
        List<Object> answers = new ArrayList<>();
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        // The config item names the handler class by its full name and the method "pay"; the
        // interceptor calls that method with the activity and these params.
        interceptor.setConfigData(activity, new IRouterResult(new RouterOptions(url, params),
                new RouterConfigItem("pay", null, handler.getName(), "pay", "", null, null, null)));
        // onInterceptor returning true means the interceptor took the url as handled.
        assertTrue(interceptor.onInterceptor(url, answers::add));
        // At most 200 rounds of 25 ms, about five seconds; the loop ends as soon as the first
        // answer arrives, idling the main looper each round so callbacks posted there can run.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return answers;
    }

    private static String code(List<Object> answers) throws Exception {
        // Exactly one answer is required, so a handler that answered twice fails here too.
        assertEquals(1, answers.size());
        return new JSONObject((String) answers.get(0)).getString("code");
    }

    @Test
    public void alipayWithoutTheAlipayAppAnswersUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("orderInfo", "trade=T100001&amount=300");
        assertEquals("-1", code(route(activity, "m01app://alipay/pay", AlipayRouterHandler.class, params)));
    }

    @Test
    public void weixinPayRegistersTheOrdersAppIdAndAnswersUnpaidWithoutWeChat() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("appId", "wx-order-1");
        params.put("partnerId", "P1");
        params.put("prepayId", "PRE1");
        params.put("packageValue", "Sign=WXPay");
        params.put("nonceStr", "n1");
        params.put("timeStamp", "1700000000");
        params.put("sign", "S1");
        assertEquals("-1", code(route(activity, "m01app://weixinpay/pay", WeixinPayRouterHandler.class, params)));
        // The order's appId stays registered on the singleton even though the payment itself
        // answers unpaid.
        assertEquals("wx-order-1", WXPay.getInstance(activity).getAppId());
    }

    @Test
    public void weixinPayWithoutAnAppIdFailsBeforeTheSdk() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The singleton can already hold an appId from an earlier call, so the test compares with
        // the value seen before rather than with null.
        String before = WXPay.getInstance(activity).getAppId();
        Map<String, String> params = new HashMap<>();
        params.put("prepayId", "PRE2");
        assertEquals("-1", code(route(activity, "m01app://weixinpay/pay", WeixinPayRouterHandler.class, params)));
        assertEquals(before, WXPay.getInstance(activity).getAppId());
    }
}
