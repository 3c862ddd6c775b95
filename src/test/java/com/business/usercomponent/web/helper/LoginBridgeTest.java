package com.business.usercomponent.web.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jalsania.base.AppContext;
import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer;

/**
 * The H5 login page's result (jobs.md "H5/IDaaS login page"): the identity page hands its sign-in over the JS
 * bridge (sendAuthResult); the app keeps the gateway token and marks the user signed in. An answer asking for a
 * retry (40002) goes back to the page instead.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class LoginBridgeTest {

    private final List<String> callbacks = new ArrayList<>();

    @Test
    public void pageSignInIsKeptAndAnnouncedAndARetryGoesBackToThePage() {
        Map<String, String> login = BackendServer.idaasWebLogin("13800138061");
        long expiresAt = System.currentTimeMillis() / 1000 + 3600;
        String result = "{\"code\":0,\"success\":true,\"data\":{\"user\":{\"nickname\":\"Li\",\"legacyid\":\"" + login.get("accountId")
                + "\",\"picture\":\"\"},\"idToken\":{\"raw\":\"" + login.get("id_token") + "\",\"refreshToken\":\""
                + login.get("refresh_token") + "\",\"expiresAt\":" + expiresAt + "},\"key\":{\"raw\":\"gateway-token-1\"}}}";
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JsLoginBridgeActionInject bridge = new JsLoginBridgeActionInject(page);
        bridge.setListener(new JsLoginBridgeActionInject.LoginCallback() {
            public void onAuthFailed() { callbacks.add("failed"); }
            public void onCloseView() { callbacks.add("close"); }
            public void onSuccess() { callbacks.add("success"); }
            public void onAuthRetry() { callbacks.add("retry"); }
        });

        JsLoginBridgeActionInject.dispatchSendAuthResult(bridge, result, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), callbacks);
        assertTrue(AppContext.getInstance().getPreferenceStore().getLoginStatus());
        assertEquals("gateway-token-1", AppContext.getInstance().getCredentialStore().getHeadToken());

        JsLoginBridgeActionInject.dispatchSendAuthResult(bridge, "{\"code\":40002,\"success\":false}", null);
        assertEquals(List.of("retry"), callbacks);
    }
}
