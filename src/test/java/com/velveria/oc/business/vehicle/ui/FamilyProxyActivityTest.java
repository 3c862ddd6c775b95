/*
 * Each test routes to the family SMS service, registers a listener for audience "family-aud", and
 * builds the proxy page. It then hands the page a sign-in result through its onActivityResult. The
 * success test wraps a server response whose data maps the audience to a JSON string carrying the
 * token, and expects the listener to get "true:sa-9". The failure test passes no result and
 * expects no listener call. Both expect the proxy to finish.
 */
package com.velveria.oc.business.vehicle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.common.service.IFamilySmsService;
import com.velveria.oc.m01.start.AppTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Family proxy login (/vehicle_new/family/proxy): the page opens the SMS verification web page,
 * and the web page's authorization result goes to the family SMS service (/family/sms), whose
 * waiting audience gets the token; then the proxy page closes.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class FamilyProxyActivityTest {

    /**
     * businessType is the request code divided by 1000, so 2000 opens the page with business type
     * 2 and the same code then returns the result.
     */
    private static Activity proxyWithResult(int requestCode, String authResult) throws Exception {
        Intent open = new Intent().putExtra("businessType", requestCode / 1000).putExtra("web_url", "https://idaas.example/sms");
        Activity proxy = Robolectric.buildActivity(FamilyProxyActivity.class, open).setup().get();
        // onActivityResult is protected on Activity; calling it through the Activity method still
        // runs the proxy's override, since invocation is virtual.
        Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        // The result string travels under the JsBridge_sendAuthResult extra of an OK result.
        onResult.invoke(proxy, requestCode, Activity.RESULT_OK, new Intent().putExtra("JsBridge_sendAuthResult", authResult));
        return proxy;
    }

    @Test
    public void smsAuthorizationReachesTheWaitingAudience() throws Exception {
        AppTestRunner.assumeBuilt("com.alibaba.android.arouter.routes.ARouter$$Root$$chjmoduleapp");
        IFamilySmsService sms = (IFamilySmsService) ARouter.getInstance().build("/family/sms").navigation();
        List<String> results = new ArrayList<>();
        sms.sendSmsCode("family-aud", (ok, token) -> results.add(ok + ":" + token));

        // The data maps the audience to a JSON string, not an object, so its saToken "sa-9" sits
        // inside one more layer of quoting.
        String response = "{\"success\":true,\"code\":0,\"data\":{\"family-aud\":\"{\\\"saToken\\\":\\\"sa-9\\\"}\"}}";
        // quote makes the response a JSON string literal, so the result reads
        // {"response":"{\"success\":true,...}"}.
        Activity proxy = proxyWithResult(2000, "{\"response\":" + quote(response) + "}");
        assertEquals(List.of("true:sa-9"), results);
        assertTrue(proxy.isFinishing());
    }

    @Test
    public void failedAuthorizationClosesThePageAndGivesTheAudienceNoToken() throws Exception {
        AppTestRunner.assumeBuilt("com.alibaba.android.arouter.routes.ARouter$$Root$$chjmoduleapp");
        IFamilySmsService sms = (IFamilySmsService) ARouter.getInstance().build("/family/sms").navigation();
        List<String> results = new ArrayList<>();
        sms.sendSmsCode("family-aud", (ok, token) -> results.add(ok + ":" + token));

        // A null extra stands for a result with no content.
        Activity proxy = proxyWithResult(2000, null);
        // The service reports a failure under no audience (addFamilyMember(null)), so no waiting audience is told.
        assertEquals(List.of(), results);
        assertTrue(proxy.isFinishing());
    }

    /**
     * Gson serialises a String as a quoted JSON literal with inner quotes escaped, e.g. {"a":1}
     * becomes "{\"a\":1}".
     */
    private static String quote(String s) {
        return new com.google.gson.Gson().toJson(s);
    }
}
