/*
 * A single test signs a user in for the feed and the web, marks them logged in, logs the service
 * SDK out, then routes goChart through MethodRouterInterceptor from a new Activity. It waits until
 * the service SDK records a session source. It then checks the IM client status, the session's
 * group and the service user's id.
 */
package com.velveria.oc.business.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalsania.base.AppContext;
import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.unicorn.api.Unicorn;
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper;
import com.velveria.oc.m01.main.MainApplication;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The user route "goChart" (customer service), run as the router runs a configured route method for a signed-in user:
 * it signs the IM client and the service user in and starts a service session.
 */
@Config(application = MainApplication.class)
@RunWith(AppTestRunner.class)
public class UserRouterGoChartTest {

    @Test
    public void goChartStartsTheCustomerServiceSessionOnceSignedIn() throws Exception {
        FeedSession.signIn("13800138451");
        FeedSession.webSignIn("13800138451");
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);   // as the login leaves it
        // The service SDK is logged out first, so the route has to sign the service user in
        // itself.
        Unicorn.logout();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(activity, new IRouterResult(new RouterOptions("m01app://user/goChart", new HashMap<>()),
                new RouterConfigItem("chat", null, UserRouterHandler.class.getName(), "goChart", "", null, null, null)));
        assertTrue(interceptor.onInterceptor("m01app://user/goChart", null));
        // Sign-in and session start finish asynchronously, so the test polls until a session
        // source is recorded.
        FeedSession.await(() -> Unicorn.lastSource() != null);

        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertNotNull("the service session started", Unicorn.lastSource());
        // The session's group id must equal the car-owner skill id from CustomerServiceHelper.
        assertEquals(CustomerServiceHelper.getCarOwnerSkillId(), Unicorn.lastSource().groupId);
        assertNotNull(Unicorn.userInfo().userId);
    }
}
