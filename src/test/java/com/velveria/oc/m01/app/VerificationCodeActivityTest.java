/*
 * Sets the instance state and asks the vehicle verify helper to verify audience "family-aud". The
 * test then takes the started intent and checks it opens the family proxy page. It builds that
 * page and follows it to the verification page it starts. There it checks that the web_url extra
 * is an app-auth url on the account host naming the audience, and that the page's web view loaded
 * exactly that url.
 */
package com.velveria.oc.m01.app;

import static com.velveria.oc.m01.start.Screens.next;
import static com.velveria.oc.m01.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.velveria.oc.business.vehicle.ui.FamilyProxyActivity;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.vehicle.helper.VehicleCallaliaVerifyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.state.InstanceState;

/** SMS code page (/login/VerificationCode), opened as a family member's verification opens it: it hosts the web verification page. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class VerificationCodeActivityTest {

    @Test
    public void familyVerificationLoadsTheWebAuthPage() throws Exception {
        // Instance state 1 is set before the verify request, so the request runs with it in place.
        InstanceState.getInstance().setState(1);
        // The result callback just returns Unit; only the screens this starts are checked.
        VehicleCallaliaVerifyHelper.INSTANCE.requestVerify("family-aud", (ok, bizName) -> kotlin.Unit.INSTANCE);
        // The verify request's first started screen must be the family proxy page.
        Intent toProxy = nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(FamilyProxyActivity.class.getName(), toProxy.getComponent().getClassName());
        Activity proxy = Robolectric.buildActivity(FamilyProxyActivity.class, toProxy).setup().get();

        // Takes the verification page the proxy starts once it is set up.
        VerificationCodeActivity page = next(proxy, VerificationCodeActivity.class);
        String url = page.getIntent().getStringExtra("web_url");
        // Besides starting with the account host's app-auth path, the url must carry
        // audience=family-aud from the request above.
        assertTrue(url, url.startsWith(ApiConfig.WEB_ACCOUNT_HOST + "app-auth?") && url.contains("audience=family-aud"));
        M01WebView web = page.findViewById(R.id.webView);
        // The page's web view must have loaded exactly the url it was given.
        assertEquals(url, shadowOf(web.getWebview()).getLastLoadedUrl());
    }
}
