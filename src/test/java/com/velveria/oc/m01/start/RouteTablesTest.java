/*
 * Resolves each route-table entry through ARouter the way the app does, then checks what it
 * changes: the customer-service helper's title and group, the login interceptor's callback, the
 * next started activity, the token store's refresh time and the backend stub's tracked events.
 * State carries across tests in shared singletons (CustomerServiceHelper, the UserManager
 * preferences and token store, KeyStateHolder), so several tests set that state explicitly before
 * acting rather than relying on a fresh start.
 */
package com.velveria.oc.m01.start;

import static com.velveria.oc.m01.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.service.IIMService;
import com.velveria.oc.m01.common.router.service.TrackerService;
import com.velveria.oc.m01.common.service.IMainService;
import com.velveria.oc.m01.interceptor.LoginInterceptorImpl;
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper;
import com.velveria.oc.m01.model.UserManager;

import keystate.KeyStateHolder;
import stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The route tables' entries (the IM, main and message services, the login interceptor,
 * the non-accelerated RN page, the tracking service), reached as the app reaches them: through ARouter after
 * MainApplication registered the route index.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class RouteTablesTest {

    @Test
    public void imServiceOpensTheServiceGroupChatOnceThePortalGaveAPhone() {
        // Group im is indexed by module chjlibim's root, which also lists group chat.
        AppTestRunner.assumeBuilt("com.alibaba.android.arouter.routes.ARouter$$Root$$chjlibim");
        // The lookup by interface and the lookup by path must yield the very same object, proving
        // both reach one registered provider.
        IIMService im = ARouter.getInstance().navigation(IIMService.class);
        assertSame(im, ARouter.getInstance().build("/im/service").navigation());
        // The IM stand-in never signs in.
        assertFalse(im.isConnected());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Logging out first clears any title left by an earlier test, so the null check below
        // reflects only the call with no phone.
        CustomerServiceHelper.logout();
        // With a null phone string the service leaves the helper unconfigured.
        im.openGroupChat(activity, null);
        assertNull(CustomerServiceHelper.getTitle());
        // Given a phone string, the helper gets the app's customer title and the car-owner skill
        // id as its group id.
        im.openGroupChat(activity, "400-686-6866");
        assertEquals(activity.getString(R.string.customer), CustomerServiceHelper.getTitle());
        assertEquals(CustomerServiceHelper.getCarOwnerSkillId(), CustomerServiceHelper.getGroupId());
    }

    @Test
    public void loginFlaggedRouteStopsForAGuestAndContinuesWhenSignedIn() {
        // completion fills the postcard from the registered route table, so the interceptor sees a
        // real destination; the extra is then forced to the login flag regardless of how the route
        // was declared.
        Postcard card = ARouter.getInstance().build("/messagemodule/message_list");
        LogisticsCenter.completion(card);
        card.setExtra(LoginInterceptorImpl.NEED_LOGIN);
        // One-element arrays let the anonymous callback record its result, since captured locals
        // must be effectively final.
        Throwable[] interrupted = new Throwable[1];
        Postcard[] continued = new Postcard[1];
        InterceptorCallback callback = new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                continued[0] = postcard;
            }

            @Override
            public void onInterrupt(Throwable exception) {
                interrupted[0] = exception;
            }
        };
        // As a guest the flagged route must be interrupted and never continued.
        UserManager.getInstance().getUserPreferences().setLoggedIn(false);
        new LoginInterceptorImpl().process(card, callback);
        assertNotNull(interrupted[0]);
        assertNull(continued[0]);

        // Reset so the second run's check can't pass on the first run's interruption.
        interrupted[0] = null;
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);
        new LoginInterceptorImpl().process(card, callback);
        // Once signed in, the same postcard is passed on unchanged.
        assertSame(card, continued[0]);
        assertNull(interrupted[0]);
    }

    @Test
    public void nonAccelerationRouteOpensItsRnPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Navigation is handed to other threads, so nextStarted polls the main looper until the
        // activity start appears.
        ARouter.getInstance().build("/common/react/non_acceleration").navigation();
        assertEquals("com.velveria.oc.m01.common.rn.CommonReactNonAccelerationActivity", nextStarted(app).getComponent().getClassName());
    }

    @Test
    public void mainServiceForcesAKeyRefreshOnlyWhenAKeyIsStoredButNotReady() {
        IMainService main = ARouter.getInstance().navigation(IMainService.class);
        MmkvCredentialStore tokens = UserManager.getInstance().getTokenStore();
        KeyStateHolder.setKeyReady(false);
        // 1234 marks the refresh time, so a reset to 0 by navigateToMain is visible.
        tokens.setUpdateFrom(1234L);

        // The stored key as the gateway store reads it back: the encrypted entry goes through the
        // native cipher, which doesn't run on the JVM, so the plain entry ("k22") is read.
        tokens.removeKey("k22");
        // No key stored: the refresh time is left alone even though the key isn't ready.
        main.navigateToMain();
        assertEquals(1234L, tokens.getUpdateFrom());

        tokens.putString2("k22", "aes-key");
        // Key stored and ready: still no reset.
        KeyStateHolder.setKeyReady(true);
        main.navigateToMain();
        assertEquals(1234L, tokens.getUpdateFrom());

        // Key stored but not ready: navigateToMain zeroes the refresh time, e.g. 1234 becomes 0,
        // forcing a key refresh.
        KeyStateHolder.setKeyReady(false);
        main.navigateToMain();
        assertEquals(0L, tokens.getUpdateFrom());
    }

    @Test
    public void trackingServiceReportsTheEventAsTheSignedInUser() throws Exception {
        // The backend stub files tracked events under the signed-in phone, so the lookup below
        // uses the same number.
        com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.signIn("13800139077");
        TrackerService tracker = (TrackerService) ARouter.getInstance().build("/usernew/tracker/service").navigation();
        java.util.Map<String, String> event = new java.util.HashMap<>();
        event.put("event", "click_banner");
        event.put("page", "home");
        tracker.trackEvent(event);
        // Events are sent asynchronously; wait until the stub has any before comparing.
        com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.await(() -> !BackendServer.trackedEvents("13800139077").isEmpty());
        // Exactly one event arrives, with the same keys and values as the map passed in.
        assertEquals(java.util.List.of(event), BackendServer.trackedEvents("13800139077"));
    }
}
