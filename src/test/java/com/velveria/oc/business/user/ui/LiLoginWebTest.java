/*
 * Each test opens the login route through ARouter, polls until the interceptor has started the
 * page, and builds the activity from that intent. A sign-in result is fed to the page's private
 * bridge helper by reflection, and its effects are checked. On success, the gateway header token,
 * the stored login flag, the account id and the id token are checked, and the page is expected to
 * close. On code 40001, the first url is reloaded and the page stays open. The other two tests
 * check the geolocation prompt's answer and that back steps through the web view's history.
 */
package com.velveria.oc.business.user.ui;

import static com.velveria.oc.m01.start.Screens.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.business.usercomponent.web.LiLoginWebView;
import com.business.usercomponent.web.helper.JsLoginBridgeActionInject;
import com.jalsania.base.AppContext;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The web login page (route /usernew/login/main; the user-login interceptor opens it with the IDaaS login url): the
 * page's sign-in result is what the app keeps: the account, the gateway token in the request headers, the IDaaS
 * tokens; then the page closes. A result the sign-in refused (40001) loads the login page again.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class LiLoginWebTest {

    @Test
    public void signInResultKeepsTheSessionAndClosesThePage() throws Exception {
        // Action code "106"; open also checks that it reaches the page as the url's
        // register_action_code parameter.
        LiLoginWebActivity page = open("106");
        Map<String, String> login = BackendServer.idaasWebLogin("13800139011");
        Map<String, String> session = BackendServer.signIn("13800139011");
        // The result's data mirrors a sign-in: the user with its legacy id, the id token with its
        // refresh token and expiry, and under a further key the gateway token from the backend
        // sign-in.
        JSONObject data = new JSONObject()
                .put("user", new JSONObject().put("nickname", "Lake driver").put("legacyid", login.get("accountId")))
                .put("idToken", new JSONObject().put("raw", login.get("id_token")).put("refreshToken", login.get("refresh_token"))
                        .put("expiresAt", System.currentTimeMillis() / 1000 + 3600))
                .put("5iIapSfVJlln0vU0OzUCH9", new JSONObject().put("raw", session.get("token")));
        send(page, new JSONObject().put("code", 0).put("data", data));
        // Handling the result can finish the page after more than one main-thread step, so the
        // test polls for it.
        FeedSession.await(page::isFinishing);

        assertTrue(page.isFinishing());
        // The gateway token sent in the result must now be the token header of the app's API
        // requests.
        assertEquals(session.get("token"), UserManager.getInstance().getApiGateway().getHttpHeaders().getX_CHJ_TOKEN());
        assertTrue(AppContext.getInstance().getPreferenceStore().isLogin());
        assertEquals(login.get("accountId"), AppContext.getInstance().getPreferenceStore().getAccountId());
        assertEquals(login.get("id_token"), AppContext.getInstance().getPreferenceStore().getCallaliaToken());
    }

    @Test
    public void refusedSignInLoadsTheLoginPageAgain() throws Exception {
        LiLoginWebActivity page = open("101");
        WebView web = webView(page.getWindow().getDecorView());
        // The url the page loaded when it opened, kept so the reload can be compared against it.
        String loginUrl = shadowOf(web).getLastLoadedUrl();
        // Loading a blank page first makes the last loaded url differ, so the equality check below
        // proves a fresh load of the login url and not the one left from opening.
        web.loadUrl("about:blank");
        send(page, new JSONObject().put("code", 40001));
        shadowOf(Looper.getMainLooper()).idle();

        // A refused sign-in keeps the page open for another try.
        assertFalse(page.isFinishing());
        assertEquals(loginUrl, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPageAskingForLocationIsNotRememberedAsAllowed() throws Exception {
        // Both location permissions are granted up front, so the prompt is answered with the app
        // already holding them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WebView web = webView(open("106").getWindow().getDecorView());
        List<String> answers = new ArrayList<>();
        // Records each answer as "origin allow retain".
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://m.example.test", callback);
        shadowOf(Looper.getMainLooper()).idle();

        // Allowed for this request, but retain is false, so the origin is not remembered as
        // allowed.
        assertEquals("[https://m.example.test true false]", answers.toString());
    }

    @Test
    public void backOnALaterPageOfTheFlowGoesBackInThePage() throws Exception {
        LiLoginWebActivity page = open("106");
        WebView web = webView(page.getWindow().getDecorView());
        LiLoginWebView login = page.findViewById(com.velveria.oc.business.user.R.id.webView);
        // the flow moves on to its next page in the same view
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        login.setCurWebUrl("https://m.example.test/register/next").loadWithCallback(login.getWebCallback(), false, true);
        // The next page is pushed too, so the history holds two entries and back has somewhere to
        // go.
        shadowOf(web).pushEntryToHistory("https://m.example.test/register/next");
        shadowOf(Looper.getMainLooper()).idle();

        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(page.isFinishing());
        // Back was handled by exactly one goBack on the web view instead of closing the activity.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    /** Opens the login route as the app's pages do; the interceptor starts the page on a pool thread. */
    private static LiLoginWebActivity open(String actionCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The action code travels as the route's registerActionCode extra.
        ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", actionCode).navigation(app);
        Intent opened = null;
        // The interceptor starts the page on a pool thread, so this polls up to 200 times. Each
        // turn advances the main looper by 20 ms and sleeps 20 ms of real time: at most about 4 s
        // of real waiting before the null check fails.
        for (int i = 0; i < 200 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            opened = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("the login page opened", opened);
        // The action code must come out as the register_action_code query parameter of the web_url
        // extra, e.g. "106" from open("106").
        assertEquals(actionCode, Uri.parse(opened.getStringExtra("web_url")).getQueryParameter("register_action_code"));
        return Robolectric.buildActivity(LiLoginWebActivity.class, opened).setup().get();
    }

    /**
     * The page's sign-in result as its bridge helper gets it (the helper's registration of sendAuthResult on the web
     * view is one of the packer's hidden bodies, which don't run off the device; its dispatcher is the app's own).
     */
    private static void send(LiLoginWebActivity page, JSONObject result) throws Exception {
        // webViewHelper is private, so it is read by reflection; if the field is renamed,
        // getDeclaredField throws NoSuchFieldException and every test using send fails.
        java.lang.reflect.Field helper = LiLoginWebActivity.class.getDeclaredField("webViewHelper");
        helper.setAccessible(true);
        // The result goes in as its JSON text, and the answer callback ignores whatever the
        // dispatcher replies.
        JsLoginBridgeActionInject.dispatchSendAuthResult((JsLoginBridgeActionInject) helper.get(page), result.toString(), answer -> { });
        shadowOf(Looper.getMainLooper()).idle();
    }
}
