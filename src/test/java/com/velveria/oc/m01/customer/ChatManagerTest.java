/*
 * Calls ChatManager.login with a callback that writes its outcome into a two-slot array. Before
 * each call the tests set the IM client's state and the stored signed-in flag. A signed-out user
 * must get -1 with the helpdesk login error text. An IM client left in NET_BROKEN after a login
 * attempt must still be let through at once.
 */
package com.velveria.oc.m01.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.jalsania.base.AppContext;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.velveria.oc.m01.start.BaseHostApp;

import org.junit.Test;

import stubs.backend.BackendServer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Customer service: signing in to chat before a service session opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class ChatManagerTest {

    /**
     * Slot 0 holds ok or the error code as text, and slot 1 holds the error message, which stays
     * null on success.
     */
    private final String[] result = new String[2];

    private final ChatManager.ChatCallback callback = new ChatManager.ChatCallback() {
        @Override
        public void onSuccess(String value) {
            result[0] = "ok";
        }

        @Override
        public void onError(int errorCode, String errorString) {
            result[0] = String.valueOf(errorCode);
            result[1] = errorString;
        }
    };

    @Test
    public void signedOutUserCannotStartAChat() {
        // Both the IM session and the app's stored flag are cleared, so neither can count as
        // signed in.
        NIMClient.getService(AuthService.class).logout();
        AppContext.getInstance().getPreferenceStore().setLoggedIn(false);

        ChatManager.getInstance().login(callback);

        Application app = RuntimeEnvironment.getApplication();
        // The results are asserted right after the call, so the error must come back
        // synchronously.
        assertEquals("-1", result[0]);
        assertEquals(app.getString(com.hyphenate.helpdesk.R.string.hd_login_error), result[1]);
    }

    @Test
    public void brokenImLinkLetsTheChatOpenAtOnce() {
        // With the backend stopped, the third-party login leaves the IM client in NET_BROKEN,
        // which is checked before ChatManager runs.
        BackendServer.stop();   // the IM cloud can't be reached
        NIMClient.getService(AuthService.class).login(LoginInfo.LoginInfoBuilder.loginInfoThirdParty("im-1", "im-1", "").build());
        assertEquals(StatusCode.NET_BROKEN, NIMClient.getStatus());

        ChatManager.getInstance().login(callback);

        // Success is reported without waiting for the IM link, and no error message is set.
        assertEquals("ok", result[0]);
        assertNull(result[1]);
    }
}
