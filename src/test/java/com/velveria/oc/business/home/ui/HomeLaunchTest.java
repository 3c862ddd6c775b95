package com.velveria.oc.business.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.velveria.oc.m01.business.home.LoginActivity;
import com.velveria.oc.m01.start.ActivatedDevice;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import privacy.PrivacyProtocol;

/**
 * The launcher's way home: on an activated device with a live key and the privacy terms accepted, a
 * signed-in user's launch opens the home shell (/home2/home) and hands it the link it was started with (a "router"
 * extra, or a deep link as the launch intent's data).
 * The shell's own onCreate stops at its tab bar's colours, which are blank literals in the code (Color.parseColor("")).
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class HomeLaunchTest {

    @Test
    public void signedInLaunchOpensHomeWithItsLink() throws Exception {
        ActivatedDevice.activate();
        FeedSession.signIn("13800139021");
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, LoginActivity.class.getName()).putExtra("router", "lixiang://mall/home");
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        Intent home = home(app);
        assertEquals("lixiang://mall/home", home.getStringExtra("router"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void deepLinkLaunchHandsTheLinkToHome() throws Exception {
        ActivatedDevice.activate();
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
        Application app = RuntimeEnvironment.getApplication();
        Uri link = Uri.parse("lixiang://community/detail?id=42");
        Intent launch = new Intent(Intent.ACTION_VIEW, link).setClassName(app, LoginActivity.class.getName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        Intent home = home(app);
        assertEquals(link, home.getData());
        assertTrue(login.isFinishing());
    }

    private static Intent home(Application app) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("home was not opened");
    }
}
