/*
 * Checks UnionPayRouterHandler.pay on two paths. Through MethodRouterInterceptor with no payment
 * app installed, it answers "-1" at once, so no looper idling is needed. Called directly with the
 * app's package installed, pay gives no answer until the handler's own onActivityResult receives a
 * pay_result of "cancel", and then answers with code "1". The same handler instance has to get
 * both calls, since the answer arrives only through the result.
 */
package com.velveria.oc.m01.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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

/** The UnionPay route "pay", run as the router runs a configured route method. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class UnionPayRouterHandlerTest {

    private static final String URL = "m01app://unionpay/pay";

    @Test
    public void payWithoutTheUnionPayAppAnswersUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("tn", "TN20261217");
        List<Object> answers = new ArrayList<>();
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(activity, new IRouterResult(new RouterOptions(URL, params),
                new RouterConfigItem("unionpay", null, UnionPayRouterHandler.class.getName(), "pay", "", null, null, null)));
        assertTrue(interceptor.onInterceptor(URL, answers::add));
        // The unpaid answer arrives synchronously, before onInterceptor returns.
        assertEquals(1, answers.size());
        assertEquals("-1", new JSONObject((String) answers.get(0)).getString("code"));
    }

    @Test
    public void aCancelledPaymentIsReportedAsCancel() throws Exception {
        UnionPayRouterHandler handler = new UnionPayRouterHandler();
        List<String> answers = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("tn", "TN1");
        // With the package installed, pay goes on to start the payment instead of answering
        // unpaid.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .installPackage(installed("com.unionpay"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler.pay(activity, URL, params, answers::add);
        // No answer yet: the callback is held until the payment result comes back.
        assertTrue(answers.isEmpty());
        // onActivityResult returns true to mark the result as handled by this handler.
        assertTrue(handler.onActivityResult(new Intent().putExtra("pay_result", "cancel")));
        assertEquals("1", new JSONObject(answers.get(0)).getString("code"));
    }

    /**
     * Builds a PackageInfo that also carries an enabled ApplicationInfo with the same package
     * name, so lookups that read application info find the package enabled.
     */
    private static android.content.pm.PackageInfo installed(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.enabled = true;
        return info;
    }
}
