/*
 * Drives the whole session end from the bridge's tokenInvalid call. First it checks that the local
 * sign-in state is wiped and the sign-out page is loaded. It then feeds the page's
 * sendLogoutResult answer through the web view's URL hook. After that it checks the SIGN_OUT
 * event, the cleared page and subscription, and the cookies. Finally it checks that dismissing the
 * notice dialog finishes the activity in front. The helper's private fields are read by reflection
 * to follow its progress.
 */
package com.business.usercomponent.helper;

import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.business.usercomponent.web.LiLoginWebView;
import com.facebook.react.bridge.BridgeReactContext;
import com.jalsania.base.AppContext;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.rn.module.LXUserRNModule;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The session's end when the gateway says the token is gone (a page reports it over the bridge, tokenInvalid):
 * the app logs out (UserSessionManager: local sign-in state wiped, the web sign-out page loaded by H5LogoutHelper),
 * tells the user on the screen in front, and once the sign-out page answers (sendLogoutResult) its cookies are
 * gone and the sign-out is announced (SIGN_OUT); closing the notice leaves only the home screen.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SessionEndTest {

    @Test
    public void aLostTokenEndsTheSessionAndTheSignOutPagesAnswerAnnouncesIt() throws Exception {
        // Unbinding a service will not call its onServiceDisconnected during this test.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        // Sets up a signed-in session with a head token and a cookie, so each can be checked as
        // cleared afterwards.
        FeedSession.signIn("13800138521");
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);
        AppContext.getInstance().getCredentialStore().setHeadToken("head-token");
        CookieManager.getInstance().setCookie("https://club.example", "sid=abc");
        // A visible activity serves as the screen in front. The notice is shown over it, and
        // dismissing the notice must finish it.
        FragmentActivity inFront = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        List<String> signedOut = new ArrayList<>();
        // Subscriber for the SIGN_OUT tag. It must stay empty until the page answers.
        Object listener = new Object() {
            @Subscriber(tag = "SIGN_OUT")
            public void onSignOut(String ignored) {
                signedOut.add("SIGN_OUT");
            }
        };
        EventBus.getDefault().register(listener);
        // The session manager's helper. Its webView field is set while the sign-out page is
        // loaded.
        H5LogoutHelper signOut = ReflectionHelpers.getField(UserSessionManager.getInstance(), "loginFlow");
        try {
            // The code and message as a page would report them over the bridge. The message is
            // later looked for in the notice.
            new LXUserRNModule(new BridgeReactContext(RuntimeEnvironment.getApplication()))
                    .tokenInvalid(20002d, "Signed in on another phone");
            // Waits, because the page is loaded asynchronously.
            FeedSession.await(() -> ReflectionHelpers.getField(signOut, "webView") != null);
            LiLoginWebView page = ReflectionHelpers.getField(signOut, "webView");
            assertNotNull("the sign-out page was not loaded", page);
            assertFalse(UserManager.getInstance().getUserPreferences().isLoggedIn());
            assertEquals("", AppContext.getInstance().getCredentialStore().getHeadToken());
            // Nothing is announced yet: SIGN_OUT waits for the page's answer.
            assertTrue(signedOut.isEmpty());

            // the sign-out page answers through the bridge, before its time runs out
            WebView web = page.getWebview();
            // Plays the page's bridge flushing its queue: a URL carrying one encoded
            // sendLogoutResult message whose data is code 0.
            web.getWebViewClient().shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/"
                    + Uri.encode("[{\"handlerName\":\"sendLogoutResult\",\"data\":\"{\\\"code\\\":0}\"}]"));
            // Runs posted main-thread work, so the answer is handled before the checks.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Unregisters in finally, so that a failed check does not leave this subscriber on the
            // default bus.
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(List.of("SIGN_OUT"), signedOut);
        // Once the page has answered, the helper drops both its page and its subscription.
        assertNull(ReflectionHelpers.getField(signOut, "webView"));
        assertNull(ReflectionHelpers.getField(signOut, "subscription"));
        assertFalse(CookieManager.getInstance().hasCookies());

        // The notice appears asynchronously, so the test waits for a dialog that is both present
        // and showing.
        FeedSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        assertTrue(texts(notice.getWindow().getDecorView()).contains("Signed in on another phone"));
        // Dismissing the notice and then running main-thread work must finish the screen in front.
        notice.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(inFront.isFinishing());
    }
}
