/*
 * Calls DecpPayRouterHandler.pay directly with a callback that gathers its JSON answers, and
 * checks that the wallet is opened only when its package is installed and an orderInfo is given.
 * Each pay call returns the code of the latest answer: "0" when the wallet view intent is started,
 * "-1" otherwise.
 */
package com.velveria.oc.m01.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Payment route method pay (DecpPayRouterHandler, e-CNY wallet), called as the router calls it. */
@RunWith(RobolectricTestRunner.class)
public class DecpPayRouterHandlerTest {

    private final List<String> results = new ArrayList<>();

    private String pay(Activity activity, String orderInfo) throws Exception {
        Map<String, Object> params = new HashMap<>();
        // A null orderInfo leaves the key out of the map instead of mapping it to null.
        if (orderInfo != null) params.put("orderInfo", orderInfo);
        new DecpPayRouterHandler().pay(activity, "app://pay/decp", params, results::add);
        // Reads only the newest answer; optString gives "" when there is no code field, which
        // fails the comparisons below.
        return new JSONObject(results.get(results.size() - 1)).optString("code");
    }

    @Test
    public void theWalletOpensWithTheOrderOnlyWhenInstalledAndGivenAnOrder() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("-1", pay(activity, "orderNo=7"));   // no wallet app

        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "cn.gov.pbc.dcep";
        // Installing the package through the shadow package manager is what makes the handler's
        // installed check pass from here on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);
        assertEquals("-1", pay(activity, null));
        assertEquals("0", pay(activity, "orderNo=7"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The URI starts with the wallet scheme, a URL-encoded source application, then the
        // orderInfo appended as-is; startsWith leaves room for further parameters, and the message
        // shows the actual string on failure.
        assertTrue(opened.getDataString(), opened.getDataString().startsWith("dcep://uniwallet/unipay?sourceApplication=lxpay%3A%2F%2FpayOrder&orderNo=7"));
    }
}
