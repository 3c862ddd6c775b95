package com.velveria.oc.m01.web;

import static com.velveria.oc.m01.start.Screens.feedFix;
import static com.velveria.oc.m01.start.Screens.gpsFix;
import static com.velveria.oc.m01.start.Screens.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import app.state.InstanceState;
import privacy.PrivacyProtocol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The H5 page's bridge (JsBridgeActionInject's common handlers, the page's own WebHandlerDelegate
 * and the account bridge JsBridgeAccountActionInject, all three as LiWebActivity registers them): a page opened by
 * /base/webactivity gets native info and its visibility, sets the title, its viewRoute call opens the help page, and it gets the phone's position.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class LiWebBridgeTest {

    /** The app was started from its launcher, which marks the instance (else a new screen reroutes to it). */
    @Before
    public void launched() {
        InstanceState.getInstance().setState(1);
    }

    @Test
    public void pageReachesEachRegisteredBridge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/base/webactivity").withString("web_url", "activity/spring.html").navigation(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        LiWebActivity page = Robolectric.buildActivity(LiWebActivity.class, opened).setup().get();
        WebView web = webView(page.getWindow().getDecorView());

        JSONObject info = new JSONObject(call(web, "getNativeInfo", "[\"deviceId\",\"nickname\"]").getString("responseData"));
        assertEquals(UserManager.getInstance().getTokenStore().getDeviceId(), info.optString("deviceId"));
        assertTrue(info.toString(), !info.has("nickname"));

        JSONObject visible = new JSONObject(call(web, "getAuthVisibility", "{}").getString("responseData"));
        assertTrue(visible.getBoolean("data"));
        call(web, "updateWebTitle", "{\"title\":\"春季活动\"}");
        assertEquals("春季活动", page.mTitleBar.getTvMiddle().getText().toString());

        call(web, "viewRoute", "{\"type\":5}");
        List<String> started = new ArrayList<>();
        FeedSession.await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(i.getComponent() == null ? String.valueOf(i.getData()) : i.getComponent().getShortClassName() + " " + i.getStringExtra("web_url"));
            }
            return started.contains(".web.LiWebActivity " + H5UrlPaths.HELP_PAGE_ALT);
        });
        assertTrue(started.toString(), started.contains(".web.LiWebActivity " + H5UrlPaths.HELP_PAGE_ALT));
    }

    @Test
    public void getLocationAnswersThePhonesPosition() throws Exception {
        // The user accepted the privacy protocol; location is on and permitted; the phone's GPS has a fix.
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
        Application app = RuntimeEnvironment.getApplication();
        Location fix = gpsFix(31.2304, 121.4737);
        ARouter.getInstance().build("/base/webactivity").withString("web_url", "activity/spring.html").navigation(app);
        LiWebActivity page = Robolectric.buildActivity(LiWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = webView(page.getWindow().getDecorView());

        call(web, "getLocation", "{}");
        feedFix(fix, () -> shadowOf(web).getLastLoadedUrl().contains("cb_getLocation"));
        JSONObject answer = answer(web, "getLocation");
        // AMap's position (GCJ-02, a few hundred metres off the GPS fix).
        JSONObject position = new JSONObject(answer.getString("responseData"));
        assertEquals(31.2304, position.getDouble("lat"), 0.01);
        assertEquals(121.4737, position.getDouble("lng"), 0.01);
    }

    @Test
    public void popwebShowsThePageInAPopupThatPreviewsItsImages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/base/webactivity").withString("web_url", "activity/spring.html").navigation(app);
        LiWebActivity page = Robolectric.buildActivity(LiWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        call(webView(page.getWindow().getDecorView()), "popweb", "https://h5.example/rule.html");
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        WebView popped = webView(popup.getContentView());
        assertTrue(shadowOf(popped).getLastLoadedUrl(), shadowOf(popped).getLastLoadedUrl().startsWith("https://h5.example/rule.html"));

        // the last allowed tap (a test before this one) is under the 500 ms double-tap guard
        org.robolectric.util.ReflectionHelpers.setStaticField(com.jalsania.base.utils.ClickUtils.class, "lastClickTime", 0L);
        call(popped, "h5ImageView", "{\"list\":[\"https://img.example/a.jpg\",\"https://img.example/b.jpg\"],\"position\":1}");
        // ARouter passes the route through its interceptors off the main thread
        List<String> started = new ArrayList<>();
        FeedSession.await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(i.getComponent().getClassName() + " " + i.getExtras());
            }
            return !started.isEmpty() && started.get(started.size() - 1).contains("LiPreviewActivity");
        });
        assertTrue(started.toString(), started.get(started.size() - 1).startsWith("com.prilania.preview.img.LiPreviewActivity"));
        assertTrue(started.toString(), started.get(started.size() - 1).contains("b.jpg"));
    }

    /** What the page's bridge script sends for callHandler(name, data, cb); answers the message sent back. */
    private static JSONObject call(WebView web, String handler, String data) throws Exception {
        String queue = new org.json.JSONArray().put(new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", "cb_" + handler)).toString();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + Uri.encode(queue)));
        return answer(web, handler);
    }

    /** The message last sent back to the page, when it answers that handler's call. */
    private static JSONObject answer(WebView web, String handler) throws Exception {
        String js = shadowOf(web).getLastLoadedUrl();
        // the answer travels as a JS string literal: its backslashes are doubled
        return js.contains("cb_" + handler) ? new JSONObject(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1).replace("\\\\", "\\")) : new JSONObject();
    }
}
