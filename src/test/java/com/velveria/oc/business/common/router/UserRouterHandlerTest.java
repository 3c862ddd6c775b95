/*
 * Tests route openChatPage through MethodRouterInterceptor from a new plain Activity and inspect
 * the activity it starts. With an accountId the private chat opens for that account; without one
 * nothing starts.
 */
package com.velveria.oc.business.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.velveria.oc.m01.start.BaseHostApp;
import com.velveria.oc.m01.yx.chat.PrivateChatActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user route "openChatPage", run as the router runs a configured route method: it opens the private chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class UserRouterHandlerTest {

    /**
     * Each call builds its own Activity, so the intent read back can only come from this route. It
     * asserts the route was handled and returns null when nothing was started.
     */
    private Intent route(Map<String, String> params) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(activity, new IRouterResult(new RouterOptions("m01app://user/openChatPage", params),
                new RouterConfigItem("chat", null, UserRouterHandler.class.getName(), "openChatPage", "", null, null, null)));
        assertTrue(interceptor.onInterceptor("m01app://user/openChatPage", null));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openChatPageOpensThePrivateChatWithTheAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", "acc-42");
        Intent started = route(params);
        assertEquals(PrivateChatActivity.class.getName(), started.getComponent().getClassName());
        // accountId is passed on under the extra key userId: acc-42 in, acc-42 out.
        assertEquals("acc-42", started.getStringExtra("userId"));
    }

    @Test
    public void openChatPageWithoutAnAccountOpensNothing() {
        // An empty map is still reported as handled, but no intent is started.
        assertNull(route(new HashMap<>()));
    }
}
