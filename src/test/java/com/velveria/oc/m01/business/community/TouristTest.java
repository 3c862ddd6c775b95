/*
 * Runs the tourist flow end to end under Robolectric. The test seeds one editorial, marks the
 * device activated with the terms unaccepted, starts the launcher activity and catches the
 * TouristActivity intent it starts. It then waits for the feed to hold that one item, taps the
 * switch button and agrees in the terms dialog. Finally it expects a HomeActivity intent with
 * FLAG_ACTIVITY_CLEAR_TASK. The helpers keep no state of their own: started polls the main looper
 * and the application's started-activity queue, feed and terms return null until their fragments
 * are ready, and text searches the view tree.
 */
package com.velveria.oc.m01.business.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.business.home.ui.HomeActivity;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.home.LoginActivity;
import com.velveria.oc.m01.business.community.tourist.TouristFragment;
import com.velveria.oc.m01.business.user.ui.agreement.PrivacyReminderFragment;
import com.velveria.oc.m01.start.ActivatedDevice;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import privacy.PrivacyProtocol;
import stubs.backend.BackendServer;

/**
 * Tourist mode (route /community2/tourist, which the launcher opens on an activated device while the privacy terms
 * aren't accepted): the community feed can be browsed without them; the switch to the full app asks for them, and agreeing opens home.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class TouristTest {

    @Test
    public void touristBrowsesTheFeedAndAgreeingOpensHome() throws Exception {
        BackendServer.publishEditorial(1, "Winter range explained", "https://img.example/winter.jpg");
        // Activation and the unaccepted terms are set before the launcher is built, because the
        // launcher chooses the tourist route from them.
        ActivatedDevice.activate();
        PrivacyProtocol.setPrivacyProtocolAccepted(false);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, LoginActivity.class.getName());
        // setup() runs create, start and resume. The navigation it triggers finishes later, so the
        // started intent is polled for rather than read at once.
        Robolectric.buildActivity(LoginActivity.class, launch).setup();
        Intent opened = started(app, TouristActivity.class);
        TouristActivity page = Robolectric.buildActivity(TouristActivity.class, opened).setup().get();
        // The expected count of 1 is the single editorial published above. feed() returns null
        // until the adapter exists, so the second call is never made on null.
        FeedSession.await(() -> feed(page) != null && feed(page).getAdapter2().getDataItemCount() == 1);
        // Browsing the feed must leave the terms unaccepted.
        assertFalse(PrivacyProtocol.isPrivacyProtocolAccepted());

        RecyclerView list = feed(page).getRecyclerView2();
        // Robolectric does not lay out views by itself. An exact 1080x1920 measure and layout
        // makes the RecyclerView create its rows, so text() can find the card's title.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView title = text(list, "Winter range explained");
        assertNotNull("the article's card", title);

        page.findViewById(R.id.tv_change_app).performClick();
        // The terms dialog is found by tag and holds the reminder as a child fragment. Its view
        // has to exist before the agree button can be looked up.
        FeedSession.await(() -> terms(page) != null && terms(page).getView() != null);
        terms(page).getView().findViewById(R.id.agreeView).performClick();
        // Acceptance is recorded after the click returns, so the test waits for it.
        FeedSession.await(PrivacyProtocol::isPrivacyProtocolAccepted);

        assertTrue(PrivacyProtocol.isPrivacyProtocolAccepted());
        Intent home = started(app, HomeActivity.class);
        // Masking with the flag checks only that CLEAR_TASK is set; other flags may be set
        // alongside it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** The next page of that class the app starts (ARouter's navigation passes its interceptors on a pool thread). */
    private static Intent started(Application app, Class<?> page) throws InterruptedException {
        // Each round idles the main looper for 20 ms, drains the queue, then sleeps 20 ms. Two
        // hundred rounds give about 8 seconds before the AssertionError.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Every queued intent is taken in each round. Intents for other classes are dropped,
            // so a later call cannot see them.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Intents without a component are skipped.
                if (next.getComponent() != null && page.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            // The sleep gives the pool thread time to run the router's interceptors before the
            // next poll.
            Thread.sleep(20);
        }
        throw new AssertionError(page.getSimpleName() + " was not started");
    }

    private static TouristFragment feed(TouristActivity page) {
        TouristFragment f = (TouristFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Returns null until the fragment has both a view and an adapter, so callers can use it
        // directly in await conditions.
        return f != null && f.getView() != null && f.getAdapter2() != null ? f : null;
    }

    private static PrivacyReminderFragment terms(TouristActivity page) {
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(PrivacyReminderFragment.class.getName());
        if (dialog == null) {
            return null;
        }
        // The first PrivacyReminderFragment among the dialog's children is returned. If there is
        // none, the method returns null.
        for (androidx.fragment.app.Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (f instanceof PrivacyReminderFragment) {
                return (PrivacyReminderFragment) f;
            }
        }
        return null;
    }

    private static TextView text(View view, String wanted) {
        // The search is depth-first in pre-order and returns the first match. contentEquals
        // compares the characters of any CharSequence, including styled text. The method returns
        // null when no TextView matches.
        if (view instanceof TextView && wanted.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((android.view.ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
