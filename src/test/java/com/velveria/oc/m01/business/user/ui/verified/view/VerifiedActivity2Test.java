/*
 * Opens VerifiedActivity2 through ARouter, waits for the first certificate type to show, then
 * drives the name and number fields. openByRoute catches the Intent the route starts and builds
 * the page from that same Intent, so the JUMPTYPE extra reaches the activity the way a route
 * caller sends it.
 */
package com.velveria.oc.m01.business.user.ui.verified.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Real-name certification (route /app/cert, opened with JUMPTYPE 2 as the scan and RN pages do): the page loads
 * the certificate types from the account service and shows the first; confirm needs a name and a card number.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class VerifiedActivity2Test {

    @Test
    public void routeOpensThePageWhichShowsTheFirstCertificateTypeAndConfirmNeedsNameAndNumber() throws Exception {
        FeedSession.signIn("13800138091");
        VerifiedActivity2 page = openByRoute();
        // The type label stays empty until the certificate types arrive, so the checks wait on its
        // text.
        FeedSession.await(() -> page.mTvOpenCity.getText().length() > 0);

        assertEquals("Resident ID card", page.mTvOpenCity.getText().toString());

        page.mEdCardNames.setText("Zhang San");
        // These three steps show that confirm is enabled only while both the name and the number
        // hold text.
        assertFalse(page.mBtnConfirm.isEnabled());
        page.mEdBankName.setText("11010519491231002X");
        assertTrue(page.mBtnConfirm.isEnabled());
        page.mEdCardNames.setText("");
        assertFalse(page.mBtnConfirm.isEnabled());
    }

    @Test
    public void aFullLengthNameCanBeCorrectedByTypingOverPartOfIt() throws Exception {
        FeedSession.signIn("13800138092");
        VerifiedActivity2 page = openByRoute();
        FeedSession.await(() -> page.mTvOpenCity.getText().length() > 0);

        page.mEdCardNames.setText("Alexander Hamilton");
        assertEquals("Alexander Hamilton", page.mEdCardNames.getText().toString());
        // The user selects the surname and types another one over it: the name gets shorter.
        page.mEdCardNames.getText().replace(10, 18, "Burr");

        // The range 10 to 18 covers the 8-character surname after the 9-letter first name and its
        // space. Replacing it with a 4-letter word leaves 14 characters.
        assertEquals("Alexander Burr", page.mEdCardNames.getText().toString());
    }

    private static VerifiedActivity2 openByRoute() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/app/cert").withInt("JUMPTYPE", 2).navigation();
        Intent started = null;
        // Up to 100 rounds, each advancing the main looper by 20 ms and sleeping 20 ms in real
        // time. Navigation that finishes on another thread therefore gets about two seconds to
        // start the activity.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(VerifiedActivity2.class.getName(), started.getComponent().getClassName());
        // The extra must survive routing, because the page is built from this Intent.
        assertEquals(2, started.getIntExtra("JUMPTYPE", 0));
        return Robolectric.buildActivity(VerifiedActivity2.class, started).setup().visible().get();
    }
}
