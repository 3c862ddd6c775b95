package com.velveria.oc.business.common.router;

import static com.velveria.oc.m01.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.jalsania.base.AppContext;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.web.LiWebActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The charging route "jumpEvvaRexStarting" (RouterEvvaRexHandler), reached from the app's start: a guest is sent to sign in
 * (the login route, which opens the web login page). */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class RouterEvvaRexHandlerTest {

    @Test
    public void chargeStartingAsAGuestOpensTheLoginPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://www.automaker.example/app/evvarex/starting/O-1-ChargeStartResult.html";
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(app, new IRouterResult(new RouterOptions(url, new HashMap<>()),
                new RouterConfigItem("charge", null, RouterEvvaRexHandler.class.getName(), "jumpEvvaRexStarting", "", null, null, null)));
        assertTrue(interceptor.onInterceptor(url, null));
        Intent started = nextStarted(app);
        // The login route is taken over by the user module's interceptor, which opens the web login page.
        assertEquals(LiWebActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Opens the charge route's method for the link, as the route table does. */
    private static void route(Application app, String method, String url) {
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(app, new IRouterResult(new RouterOptions(url, new HashMap<>()),
                new RouterConfigItem("charge", null, RouterEvvaRexHandler.class.getName(), method, "", null, null, null)));
        assertTrue(interceptor.onInterceptor(url, null));
    }

    /** A charging link whose query starts with the bare noLogin flag opens the screen its next key names. */
    @Test
    public void chargingLinkWithTheNoLoginFlagOpensTheNamedScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        route(app, "evvarex", "https://www.automaker.example/app/evvarex?noLogin&screen=ChargeList&orderNo=N1");
        Intent page = nextStarted(app);
        assertEquals(LiWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.carmaker.example/miniapp/evvarex?noLogin&screen=ChargeList&orderNo=N1", page.getStringExtra("web_url"));
    }

    /** A signed-in open-service link carrying only the plate and the code opens the bare service page. */
    @Test
    public void openServiceLinkWithOnlyPlateAndCodeOpensTheServicePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FeedSession.signIn("13800138641");
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        route(app, "dealOpenservice", "https://www.automaker.example/app/evvarex/openservice/P1-C2.html");
        Intent page = nextStarted(app);
        assertEquals(LiWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.carmaker.example/miniapp/evvarex/OpenService", page.getStringExtra("web_url"));
    }
}
