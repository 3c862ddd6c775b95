/*
 * Keeps two static collections behind a lazily created singleton: numeric notification ids, which
 * cancelAllNotifications cancels through the system NotificationManager, and a_2 entries grouped
 * by tag. Cancelling all empties the id list and then the tag map, while removeNotifications drops
 * one tag.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.aliyun.ams.emas.push.notification.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NotificationRegistry {

    private static NotificationRegistry instance;

    private static final ConcurrentHashMap<String, List<a_2>> notificationsByTag = new ConcurrentHashMap<>();

    /**
     * The private constructor assigns this, so it is null until getInstance first runs.
     */
    private static List<Integer> notificationIds;


    public static NotificationRegistry getInstance() {
        if (instance == null) {
            instance = new NotificationRegistry();
        }
        return instance;
    }


    private NotificationRegistry() {
        notificationIds = new ArrayList<>();
    }

    public void addNotificationId(int id) {
        notificationIds.add(id);
    }

    public void cancelAllNotifications(Context context) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each id is removed from the tail only after its cancel call returns.
        while (!notificationIds.isEmpty()) {
            manager.cancel(notificationIds.get(notificationIds.size() - 1));
            notificationIds.remove(notificationIds.size() - 1);
        }
        clearCache();
    }

    public void addNotification(String tag, a_2 notification) {
        List<a_2> notifications = notificationsByTag.get(tag);
        // An absent or empty list is replaced by a new one holding only this entry.
        if (notifications == null || notifications.isEmpty()) {
            List<a_2> list = new ArrayList<a_2>();
            list.add(notification);
            notificationsByTag.put(tag, list);
        } else {
            notifications.add(notification);
        }
    }

    public void removeNotifications(String tag) {
        List<a_2> list = notificationsByTag.get(tag);
        if (list != null) {
            // The list is cleared first, so a caller still holding it sees it empty.
            list.clear();
            notificationsByTag.remove(tag);
        }
    }

    private void clearCache() {
        if (notificationsByTag.isEmpty()) {
            return;
        }
        // Exceptions are swallowed, leaving any entries not yet cleared in place.
        try {
            for (Map.Entry<String, List<a_2>> entry : notificationsByTag.entrySet()) {
                List<a_2> value = entry.getValue();
                if (value != null) {
                    value.clear();
                }
            }
            notificationsByTag.clear();
        } catch (java.lang.Exception e) {
        }
    }


}
