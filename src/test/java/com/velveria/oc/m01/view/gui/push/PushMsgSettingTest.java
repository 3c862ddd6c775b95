/*
 * Checks the push settings screen against the stub message service. The test signs in, fetches
 * user info until ModelManager holds the account id, then builds PushMsgSettingActivity and waits
 * for the loaded switch states. A tap is simulated by the tap helper's ACTION_UP, after which the
 * saved setting is read back through the car manager and the chat mute flag through StringUtils.
 */
package com.velveria.oc.m01.view.gui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.jalsania.user.entity.responsebody.NotificationSettingRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.reactnative.mine.UserInfoPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import common.StringUtils;
import stubs.backend.BackendServer;

/**
 * Push settings (route /message/setting): the screen loads the signed-in
 * account's categories from the message service and a switch tap saves the opposite value there;
 * the private-message switch mutes the chat on the phone.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class PushMsgSettingTest {

    @Test
    public void settingsLoadAndASwitchTapIsSaved() throws Exception {
        String mobile = "13800138071";
        FeedSession.signIn(mobile);
        String accountId = BackendServer.signIn(mobile).get("accountId");
        new UserInfoPresenter().fetchUserInfo();
        // The account must be held in ModelManager before the screen is built, so the test waits
        // for the fetched account id to match.
        FeedSession.await(() -> accountId.equals(ModelManager.getInstance().getAccount().getAccountId()));

        PushMsgSettingActivity screen = Robolectric.buildActivity(PushMsgSettingActivity.class).setup().get();
        CompoundButton comment = screen.findViewById(R.id.sc_comment).findViewById(R.id.sc_open);
        FeedSession.await(comment::isChecked);
        assertTrue(comment.isChecked());
        // The opened-settings section is visible once the settings have loaded with categories
        // switched on.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_opened).getVisibility());

        tap(comment);
        FeedSession.await(() -> !comment.isChecked());
        assertFalse(comment.isChecked());
        NotificationSettingRes saved = M01Application.getInstance().getUserModel().getCarManager()
                .getNotificationSetting(accountId, "your_app_id").toBlocking().first().getData();
        // After the tap the comment category reads 0 while favour stays 1, so only the tapped
        // category changed.
        assertEquals(0, saved.getCategoryStatus().getComment());
        assertEquals(1, saved.getCategoryStatus().getFavour());

        CompoundButton chat = screen.findViewById(R.id.sc_private_message).findViewById(R.id.sc_open);
        // Before the tap the chat is not muted; the private-message switch changes a flag kept on
        // the phone for this account rather than a backend category.
        assertFalse(StringUtils.Companion.isChatMuted(accountId));
        tap(chat);
        FeedSession.await(() -> !chat.isChecked());
        assertTrue(StringUtils.Companion.isChatMuted(accountId));
    }

    /** The switch reacts to a finger lifted from it. */
    private static void tap(View v) {
        // No ACTION_DOWN is sent first; the down time and event time are both the current uptime,
        // the point is (1, 1) in the view's coordinates and the meta state is 0.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
