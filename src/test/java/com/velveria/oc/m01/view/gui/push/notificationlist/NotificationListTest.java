/*
 * Checks that the notification list shows only the signed-in account's notices, newest first. The
 * test signs two accounts in on the stub backend, loads the first one's user info, posts two
 * notices to it and one to the other, then resolves the push jump intent for type 0 and builds the
 * activity from it. Once the adapter holds at least two rows, every position is bound into a new
 * view holder and collect gathers each TextView's text, so the titles end up as one flat list in
 * row order.
 */
package com.velveria.oc.m01.view.gui.push.notificationlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.reactnative.mine.UserInfoPresenter;

import app.state.InstanceState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Notification list: the page the push jump opens (PushIntentFactory type 0; its route
 * /community/message waits for the community route group) lists the
 * signed-in account's notices from the message service, newest first, and not another account's.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class NotificationListTest {

    /** The app was started from its launcher, which marks the instance (else a new screen reroutes to it). */
    @Before
    public void launched() {
        InstanceState.getInstance().setState(1);
    }

    @Test
    public void pageListsTheAccountsNoticesNewestFirst() throws Exception {
        String mobile = "13800138095";
        FeedSession.signIn(mobile);
        String accountId = BackendServer.signIn(mobile).get("accountId");
        String other = BackendServer.signIn("13800138096").get("accountId");
        new UserInfoPresenter().fetchUserInfo();
        // The wait makes UserManager's stored user id the first account before any notice is
        // posted or the page is opened.
        FeedSession.await(() -> accountId.equals(UserManager.getInstance().getUserPreferences().getUserId()));
        BackendServer.postMessage(accountId, "notice", "Service booked", "Your service is booked");
        BackendServer.postMessage(other, "notice", "Not yours", "Another account's notice");
        // Posted after "Service booked", so newest first puts "Charging done" above it.
        BackendServer.postMessage(accountId, "notice", "Charging done", "Your car is charged");

        Application app = RuntimeEnvironment.getApplication();
        // Type 0 is resolved with no further data; the assertion below checks only the target
        // class, not any extras.
        Intent opened = PushIntentFactory.resolveJumpIntent(app, 0, null, null);
        assertEquals(NotificationListActivity.class.getName(), opened.getComponent().getClassName());
        NotificationListActivity page = Robolectric.buildActivity(NotificationListActivity.class, opened).setup().get();
        RecyclerView.Adapter adapter = page.mRvNotification.getAdapter();
        FeedSession.await(() -> adapter.getItemCount() >= 2);

        // the rows as the list binds them, top to bottom
        List<String> titles = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            // Rows are bound by hand through the adapter rather than read from the RecyclerView's
            // children, so every item counts, not just those laid out on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(page.mRvNotification, adapter.getItemViewType(p));
            adapter.bindViewHolder(row, p);
            collect(row.itemView, titles);
        }
        // indexOf gives -1 for a missing title; the first check requires "Charging done" to be
        // present, and the comparison then also fails if "Service booked" is missing or above it.
        assertTrue(titles.toString(), titles.indexOf("Charging done") >= 0 && titles.indexOf("Charging done") < titles.indexOf("Service booked"));
        assertTrue(titles.toString(), !titles.contains("Not yours"));
    }

    private static void collect(View v, List<String> texts) {
        // A TextView's text is added and, not being a ViewGroup, it is not descended; ViewGroups
        // are walked depth first in child order.
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
