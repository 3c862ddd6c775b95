package com.business.usercomponent.web.helper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The H5 login page's result over the JS bridge (sendAuthResult): an answer asking for a retry (40002) goes back to
 * the page as a retry (a refused sign-in, 40001: LiLoginWebTest).
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class LoginBridgeTest {

    @Test
    public void retryAnswerGoesBackToThePage() {
        List<String> callbacks = new ArrayList<>();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JsLoginBridgeActionInject bridge = new JsLoginBridgeActionInject(page);
        bridge.setListener(new JsLoginBridgeActionInject.LoginCallback() {
            public void onAuthFailed() { callbacks.add("failed"); }
            public void onCloseView() { callbacks.add("close"); }
            public void onSuccess() { callbacks.add("success"); }
            public void onAuthRetry() { callbacks.add("retry"); }
        });

        JsLoginBridgeActionInject.dispatchSendAuthResult(bridge, "{\"code\":40002,\"success\":false}", null);

        assertEquals(List.of("retry"), callbacks);
    }
}
