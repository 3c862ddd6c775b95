/*
 * Posts a strong push on the EventBus while a screen is open, then checks the banner fragment that
 * appears over it. The screen's fragment manager holds the banner under the tag "GlobalTipDislog",
 * so every lookup uses that exact spelling. The test idles the main looper and flushes pending
 * fragment transactions before each lookup. It then taps the banner, checks the started Intent
 * carries the push's router page, and checks the banner is gone.
 */
package com.velveria.oc.m01.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalsania.user.entity.responsebody.ActionPushBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.scan.PcLoginActivity;

import app.state.InstanceState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.simple.eventbus.EventBus;

/**
 * In-app push banner (PushMessageDialog): a strong push arriving while a screen is open
 * ("global_tip_dialog", as AssistPushActivity and the home presenter post it) shows its title and summary over
 * that screen; a tap opens the push's router and closes the banner.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class PushBannerTest {

    @Test
    public void strongPushShowsABannerWhoseTapOpensItsRouter() throws Exception {
        // Sets the shared instance state to 1 before any screen is built.
        InstanceState.getInstance().setState(1);
        FeedSession.signIn("13800138091");
        // A plain screen serves as host, because the banner attaches to whatever screen is open
        // when the push arrives.
        PcLoginActivity screen = Robolectric.buildActivity(PcLoginActivity.class, new Intent()).setup().get();
        // The router is built on the app's web host so the push points at one of the app's own web
        // pages.
        String page = ApiConfig.getWebHost() + "activity/spring.html";
        ActionPushBean push = new ActionPushBean();
        push.setTitle("Charging done");
        push.setSummary("Your car is charged to 80%");
        push.setRouter(page);
        // The "global_tip_dialog" tag is what routes the event to the banner rather than to other
        // subscribers of ActionPushBean.
        EventBus.getDefault().post(push, "global_tip_dialog");
        // Runs the main-thread work the post queued; without it the banner is not yet shown.
        shadowOf(Looper.getMainLooper()).idle();
        // Commits the dialog fragment's pending show, so findFragmentByTag can see it.
        screen.getSupportFragmentManager().executePendingTransactions();

        PushMessageDialog banner = (PushMessageDialog) screen.getSupportFragmentManager().findFragmentByTag("GlobalTipDislog");
        assertNotNull(banner);
        assertEquals("Charging done", ((TextView) banner.getDialog().findViewById(R.id.tv_global_title)).getText().toString());
        assertEquals("Your car is charged to 80%", ((TextView) banner.getDialog().findViewById(R.id.tv_global_content)).getText().toString());

        // The tap target is the banner's root view, so a click anywhere on it counts.
        banner.getDialog().findViewById(R.id.rootView).performClick();
        Intent opened = FeedSession.next();
        // The failure message prints the Intent and its extras; the check only needs the page path
        // to appear somewhere in the extras.
        assertTrue(opened.toString() + opened.getExtras(), String.valueOf(opened.getExtras()).contains("activity/spring.html"));
        screen.getSupportFragmentManager().executePendingTransactions();
        // After the tap's dismiss commits, the tag lookup returns null.
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("GlobalTipDislog"));
    }
}
