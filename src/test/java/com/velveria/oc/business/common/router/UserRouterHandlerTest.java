package com.velveria.oc.business.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.unicorn.api.Unicorn;
import com.velveria.oc.m01.main.MainApplication;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.yx.chat.PrivateChatActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The user routes, run as the router runs a configured route method: "openChatPage" opens the private chat; "goChart"
 * (customer service) signs the IM client and the service user in and starts a service session.
 */
@Config(application = MainApplication.class)
@RunWith(AppTestRunner.class)
public class UserRouterHandlerTest {

    private Intent route(Map<String, String> params) {
        return route("openChatPage", params);
    }

    private Intent route(String method, Map<String, String> params) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(activity, new IRouterResult(new RouterOptions("m01app://user/" + method, params),
                new RouterConfigItem("chat", null, UserRouterHandler.class.getName(), method, "", null, null, null)));
        assertTrue(interceptor.onInterceptor("m01app://user/" + method, null));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void goChartStartsTheCustomerServiceSessionOnceSignedIn() throws Exception {
        FeedSession.signIn("13800138451");
        FeedSession.webSignIn("13800138451");
        Unicorn.logout();

        route("goChart", new HashMap<>());
        FeedSession.await(() -> Unicorn.lastSource() != null);

        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertNotNull("the service session started", Unicorn.lastSource());
        assertEquals(com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper.getCarOwnerSkillId(), Unicorn.lastSource().groupId);
        assertNotNull(Unicorn.userInfo().userId);
    }

    @Test
    public void openChatPageOpensThePrivateChatWithTheAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", "acc-42");
        Intent started = route(params);
        assertEquals(PrivateChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("acc-42", started.getStringExtra("userId"));
    }

    @Test
    public void openChatPageWithoutAnAccountOpensNothing() {
        assertNull(route(new HashMap<>()));
    }
}
