/*
 * Sends explicit broadcasts to LXLocalNotificationReceiver and reads what it posts through
 * Robolectric's ShadowNotificationManager. deliver adds an id, title, body and a fixed userInfo
 * JSON, then idles the main looper. The tests check the posted text, channel and tap intent. They
 * also cover a sound name with no matching resource and the inputs that post nothing.
 */
package com.prilania.service.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velveria.oc.m01.business.home.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The React pages' local notification (LXLocalNotificationReceiver, declared in the manifest), delivered as Android
 * delivers an explicit broadcast: it posts the notification, whose tap opens the launcher with the page's userInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class LXLocalNotificationReceiverTest {

    /**
     * Robolectric sets up a fresh application for each test, so the notification count starts at
     * zero in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    private void deliver(String id, String title, String body) {
        app.sendBroadcast(new Intent(app, LXLocalNotificationReceiver.class)
                .putExtra("notificationId", id).putExtra("title", title).putExtra("body", body)
                .putExtra("userInfo", "{\"page\":\"ChargeDone\"}"));
        // The broadcast is dispatched on the main looper. Idling runs onReceive before the test
        // reads the notification manager.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postsTheNotificationThatOpensTheAppWithItsUserInfo() {
        deliver("charge-1", "Charging done", "Your car is charged");

        assertEquals(1, notifications.size());
        // The notification is posted under the int hashCode of its string id.
        Notification posted = notifications.getNotification("charge-1".hashCode());
        assertEquals("Charging done", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your car is charged", posted.extras.getString(Notification.EXTRA_TEXT));
        // The channel id is lx_react_local_notification_ followed by a sound name. It ends in
        // default here, where no sound was sent, and in nosuchsound in the next test.
        assertEquals("lx_react_local_notification_default", posted.getChannelId());
        PendingIntent tap = posted.contentIntent;
        assertTrue(shadowOf(tap).isActivity());
        Intent open = shadowOf(tap).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("{\"page\":\"ChargeDone\"}", open.getStringExtra("userInfo"));
    }

    @Test
    public void aSoundNameWithoutAResourcePostsOnASilentChannel() {
        // Sent without deliver so that a sound extra can be added. No title is given.
        app.sendBroadcast(new Intent(app, LXLocalNotificationReceiver.class)
                .putExtra("notificationId", "charge-4").putExtra("body", "Your car is charged").putExtra("sound", "nosuchsound"));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is still named after the requested sound, but its sound is null because no
        // resource has that name.
        assertNull(manager.getNotificationChannel("lx_react_local_notification_nosuchsound").getSound());
    }

    @Test
    public void postsNothingWithoutABodyOrWhileNotificationsAreOff() {
        // A body of one space posts nothing.
        deliver("charge-2", "Charging done", " ");
        assertEquals(0, notifications.size());

        notifications.setNotificationsEnabled(false);
        deliver("charge-3", "Charging done", "Your car is charged");
        assertEquals(0, notifications.size());
    }
}
