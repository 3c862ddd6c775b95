package com.velveria.oc.business.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
 * The launcher's way home (jobs.md 0): on an activated device with a live key and the privacy terms accepted, a
 * signed-in user's launch opens the home shell (/home2/home) and hands it the link it was started with.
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

        Intent home = null;
        for (int i = 0; i < 100 && home == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                    home = next;
                }
            }
            Thread.sleep(20);
        }
        assertEquals("lixiang://mall/home", home.getStringExtra("router"));
        assertTrue(login.isFinishing());
    }
}
