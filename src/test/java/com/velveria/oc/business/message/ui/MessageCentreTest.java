/*
 * Signs one number in on both the app and the backend, then loads the profile until the app's user
 * id matches the backend account. Two notices are posted, the message centre is routed to, and the
 * test waits for the newer notice to show. Rows are read by forcing a layout. The test then taps
 * the system-notice row, confirms the toolbar's clear dialog, and polls the server's unread count
 * down to zero. The helpers keep no state. started drains the application's queue of started
 * intents, so any screen it passes over is gone for later calls.
 */
package com.velveria.oc.business.message.ui;

import static com.velveria.oc.m01.start.Screens.collect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.android.view.AmToolBar;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.push.notificationlist.NotificationListActivity;
import com.velveria.reactnative.mine.UserInfoPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.state.InstanceState;
import stubs.backend.BackendServer;

/**
 * The message centre (route /messagemodule/message_list): signed in, its system-notice row shows the newest notice of
 * the account's inbox and the unread count; a tap opens the notice list, and clear (confirmed) marks the notices read
 * on the server. The IM rows need an IM sign-in, which the IM stand-in refuses (the cloud can't be had).
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class MessageCentreTest {

    /**
     * Runs before each test, so each test starts from instance state 1 whatever an earlier test in
     * the same process left in that shared instance.
     */
    @Before
    public void launched() {
        InstanceState.getInstance().setState(1);
    }

    @Test
    public void noticeRowShowsTheInboxOpensTheNoticesAndClearMarksThemRead() throws Exception {
        String mobile = "13800138401";
        FeedSession.signIn(mobile);
        // The account id the backend gave this number; the notices below are posted to it and the
        // app must end up signed in as it.
        String accountId = BackendServer.signIn(mobile).get("accountId");
        new UserInfoPresenter().fetchUserInfo();
        // Waits until the fetched profile's user id equals the backend account id, so the app and
        // the notices refer to one account before the page opens.
        FeedSession.await(() -> accountId.equals(UserManager.getInstance().getUserPreferences().getUserId()));
        BackendServer.postMessage(accountId, "notice", "Service booked", "Your service is booked");
        // Two unread notices; this later one is the newest, so the row is expected to show its
        // title and an unread count of 2.
        BackendServer.postMessage(accountId, "notice", "Charging done", "Your car is charged");

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/messagemodule/message_list").navigation(app);
        Intent opened = started(app, MessageActivity.class);
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class, opened).setup().visible().get();
        RecyclerView list = page.findViewById(R.id.rv_msg_list);
        // Polls until the newest notice's title appears among the laid-out rows, since the list is
        // filled after the page is built.
        FeedSession.await(() -> rowTexts(list).contains("Charging done"));

        List<String> texts = rowTexts(list);
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.sys_notification)));
        // The "2" is the unread count of the two notices posted above.
        assertTrue(texts.toString(), texts.contains("Charging done") && texts.contains("2"));

        View noticeRow = noticeRow(list, page.getString(R.string.sys_notification));
        noticeRow.performClick();
        // The route's start is awaited, and any other screen started before it is skipped.
        assertNotNull(started(app, NotificationListActivity.class));

        ((AmToolBar) page.findViewById(R.id.toolbarView)).getTvMiddle().performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirm click posted to the main thread; the server's count may still
        // change later, hence the poll below.
        shadowOf(Looper.getMainLooper()).idle();
        FeedSession.await(() -> unread() == 0);
        assertEquals(0, unread());
    }

    /** Waits for the route's interceptors (a worker thread) to start the screen; other screens started are passed over. */
    private static Intent started(Application app, Class<?> screen) throws InterruptedException {
        // A one-element array lets the polling lambda hand its match back out.
        Intent[] found = {null};
        FeedSession.await(() -> {
            // Drains queued intents until one names the wanted class; each non-matching intent is
            // taken off the queue and dropped, and a later poll resumes where this one stopped.
            for (Intent i; found[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                found[0] = screen.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static int unread() {
        // Asks the server for the push-message status with fixed arguments and blocks the calling
        // thread until the first answer arrives, then reads its unread count.
        return UserManager.getInstance().getCarManager().getPushMsgStatus("chj_app_m01", 1, 0, 0)
                .toBlocking().first().getData().getUnreadElements();
    }

    /** The list's rows as laid out, each bound by the list's adapter. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Measuring at an exact 1080 by 1920 and laying out makes the RecyclerView create and bind
        // its visible rows; without it the list has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each laid-out row is passed to collect along with the one shared list, so the result
            // holds the texts of all rows in order.
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    /**
     * Uses the children from the last layout, as rowTexts left them, and returns the first row
     * whose texts contain the title; with no such row it throws AssertionError, which fails the
     * test with the title in the message.
     */
    private static View noticeRow(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            if (texts.contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
