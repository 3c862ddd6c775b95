package com.business.usercomponent.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.AppContext;
import com.jalsania.base.ServiceManager;
import com.velveria.oc.m01.common.service.IUserService;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The user module's service (route /usermodule/service, the IUserService provider): the comment bar, the image
 * viewer's like and the chat's relation calls ask it whether the user may act. A signed-in user with a name may;
 * a signed-out one is sent to the login page, as is anyone the callers ask it to refresh.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class UserServiceTest {

    private static final String LOGIN_PAGE = "com.velveria.oc.business.user.ui.LiLoginWebActivity";

    @Test
    public void aSignedInUserWithANameMayAct() throws Exception {
        FeedSession.signIn("13800138071");
        // What the login page keeps after a sign-in (JsLoginBridgeActionInject): the state and the account's nickname.
        AppContext.getInstance().getPreferenceStore().setLoginStatus(true);
        AppContext.getInstance().getPreferenceStore().setNickname("Walker");

        assertTrue(ServiceManager.getInstance().getUserService().isLoggedIn());
        assertNull(started());
    }

    @Test
    public void aSignedOutUserIsSentToTheLoginPage() throws Exception {
        AppContext.getInstance().getPreferenceStore().setLoginStatus(false);

        assertFalse(ServiceManager.getInstance().getUserService().isLoggedIn());
        assertEquals(LOGIN_PAGE, started().getComponent().getClassName());

        ((IUserService) ARouter.getInstance().build("/usermodule/service").navigation()).refreshUserInfo();
        assertEquals(LOGIN_PAGE, started().getComponent().getClassName());
    }

    /** The next page the app starts (ARouter passes a route through its interceptors on a pool thread), or null. */
    private static Intent started() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        FeedSession.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return next[0];
    }
}
