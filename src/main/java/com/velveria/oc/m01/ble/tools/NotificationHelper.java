/*
 * Builds and posts this app's Android notifications: a status entry for the Bluetooth key
 * connection, a foreground-service notification that keeps the owning Service running, and one-off
 * prompts for timeouts, idle disconnects and leaving a parking spot. On Android O and later each
 * path first ensures a channel group and channel exist, creating the channel through
 * createChannel, and then fills a NotificationCompat builder; below O the builder gets no channel
 * id. Prompts go through postNotification and NotificationManager.notify, while status and ICCE
 * notifications go through showForegroundNotification and Service.startForeground. Fixed ids keep
 * the kinds apart (17 status and action, 5 ICCE, 4 leave-parking, 3 timeout, 2 prompt), so posting
 * an id again replaces the earlier notification.
 */
package com.velveria.oc.m01.ble.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.jalsania.base.base.BaseApplication;
import com.velveria.lib.vehicle.entrance.LXVehicleHelper;
import com.velveria.oc.m01.ble.R;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;
import com.velveria.oc.m01.common.util.ActivityNames;

import logging3.AppLogger;

/**
 * Keeps one NotificationManager and, when built from a Service, that Service for starting
 * foreground notifications; it holds no other state between calls.
 */
public class NotificationHelper {
    private static final String TAG = "NotificationHelper";
    /**
     * Not final because postNotification and showActionNotification fetch it again from the
     * Context they are given before notifying.
     */
    private NotificationManager notificationManager;
    /**
     * Null unless the constructor received a Service, so showForegroundNotification, every caller
     * of it, and the type 1 branch of createActionIntent need a helper built from a Service.
     */
    private final Service service;
    private final int importance;

    public NotificationHelper(Context context) {
        if (context instanceof Service) {
            service = (Service) context;
        } else {
            service = null;
        }
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every channel this class creates gets this importance; it only takes effect when a
        // channel is first created, because createChannel returns early for an existing id.
        importance = 5;

    }

    /**
     * Does nothing below Android O. If a channel with channelId already exists it is left as it
     * is, so changes to the settings below apply only to channels created after the change.
     */
    private void createChannel(String channelId, String channelName, int importance,
                               String channelDescription, String group) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            if (notificationChannel != null) {
                return;
            }
            notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.setDescription(channelDescription);
            // Sets a pattern of a single zero first; the branch below replaces it for the prompt
            // channel and turns vibration off for all other channels.
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setBypassDnd(true);
            notificationChannel.setGroup(group);
            // Only the prompt channel vibrates: with Android's off/on reading, it waits 100 ms,
            // vibrates 200, pauses 300, vibrates 400, pauses 500 and vibrates 600. Any other
            // channel is silent, with sound and vibration cleared.
            if (BaseApplication.getInstance().getResources().getString(R.string.prompt_channel_id).equals(channelId)) {
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 600});
            } else {
                notificationChannel.setSound(null, null);
                notificationChannel.enableVibration(false);
            }
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Null content is dropped without posting anything; the title is always the shared
     * content_title string.
     */
    private void showNotification(Context context, String content, int id) {
        if (content == null) {
            return;
        }
        String title = context.getResources().getString(R.string.content_title);
        postNotification(context, title, content, id, null);

    }

    /**
     * Every notification posted here uses the prompt group and channel, and both are ensured on
     * each call, so the first prompt also creates them. BigTextStyle lets long content expand past
     * one line.
     */
    private void postNotification(Context context, String title, String content, int id,
                                  PendingIntent pendingIntent) {
        NotificationCompat.Builder notificationBuilder;
        Resources resources = context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String group_id = resources.getString(R.string.prompt_group_id);
            String group_name = resources.getString(R.string.prompt_group_name);
            String channel_id = resources.getString(R.string.prompt_channel_id);
            String channel_name = resources.getString(R.string.prompt_channel_name);
            String channel_desc = resources.getString(R.string.prompt_channel_desc);
            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(group_id, group_name));
            createChannel(channel_id, channel_name, importance, channel_desc, group_id);

            notificationBuilder = new NotificationCompat.Builder(BaseApplication.getInstance(), channel_id)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(content))

                    .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.ic_launcher_m01))
                    .setSmallIcon(R.drawable.icon_notification_small);
        } else {
            notificationBuilder = new NotificationCompat.Builder(BaseApplication.getInstance())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(content))

                    .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.ic_launcher_m01))
                    .setSmallIcon(R.drawable.icon_notification_small);
        }
        // A null pendingIntent falls back to opening the login activity; if that class cannot be
        // resolved the fallback is also null and tapping the notification opens nothing.
        notificationBuilder.setContentIntent(pendingIntent == null ? getDefaultPendingIntent() : pendingIntent);
        // Uses the manager from the caller's Context, replacing the one taken in the constructor.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = notificationBuilder.build();
        notificationManager.notify(id, notification);
        AppLogger.info(TAG, "NotificationHelper buildNotification:17,notification:" + notification);
    }

    /**
     * Builds a button that sends a broadcast limited to this app's package. The extra named type
     * is fixed at 0, and the argument goes into the data extra. The argument is also the request
     * code: intents differing only in extras match as the same PendingIntent, so with
     * FLAG_UPDATE_CURRENT the lock (2) and search (3) buttons would otherwise overwrite each
     * other's extras.
     */
    public NotificationCompat.Action createAction(Context context, String content, int type) {
        Intent intent = new Intent("com.velveria.blekey.action");
        intent.putExtra("type", 0);
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", type);
        intent.putExtra("value", 1);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                type,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Action(R.mipmap.ic_launcher_m01, content, pendingIntent);
    }

    /**
     * Posts the notification by promoting the Service to the foreground rather than by notify.
     * setOnlyAlertOnce keeps repeated updates under the same id from alerting again, and null
     * entries in actions are skipped.
     */
    public void showForegroundNotification(Context context, String groupId, String groupName,
                                           String channelId, String channelName, String channelDescription,
                                           String title, String content, int id, NotificationCompat.Action... actions) {
        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
            createChannel(channelId, channelName, importance, channelDescription, groupId);

            // The large icon is read through service.getResources() here, so this branch
            // dereferences the Service even before startForeground.
            notificationBuilder = new NotificationCompat.Builder(BaseApplication.getInstance(), channelId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setLargeIcon(BitmapFactory.decodeResource(service.getResources(), R.mipmap.ic_launcher_m01))
                    .setSmallIcon(R.drawable.icon_notification_small)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true);


        } else {
            notificationBuilder = new NotificationCompat.Builder(BaseApplication.getInstance())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setOnlyAlertOnce(true)
                    .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.ic_launcher_m01))
                    .setSmallIcon(R.drawable.icon_notification_small)
                    .setAutoCancel(true);
        }
        for (NotificationCompat.Action action : actions) {
            if (action != null) {
                notificationBuilder.addAction(action);
            }
        }
        notificationBuilder.setContentIntent(getDefaultPendingIntent());

        Notification notification = notificationBuilder.build();
        // From Android Q a foreground service type is passed: id 5, used only by
        // showIcceNotification, is started as data sync, and any other id, such as the status id
        // 17, as connected device. Older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (5 == id) {
                service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
            }
        } else {
            service.startForeground(id, notification);
        }
    }

    /**
     * Unless isForce is set, returns early when notification 17 is already active, so routine
     * refreshes never re-post it. Passing true rebuilds it from the current Bluetooth and key
     * state.
     */
    public void showBleStatusNotification(Context context, boolean isForce) {
        if (!isForce && isNotificationShowing(17)) {
            return;
        }
        Resources resources = context.getResources();
        String group_id = resources.getString(R.string.group_id);
        String group_name = resources.getString(R.string.group_name);
        String channel_id = resources.getString(R.string.channel_id);
        String channel_name = resources.getString(R.string.channel_name);
        String channel_desc = resources.getString(R.string.channel_desc);
        // Disconnected is the default text, and it stays for any key status value not matched
        // below.
        String status = BaseApplication.getInstance().getResources().getString(R.string.status_disconnect);
        // A disabled adapter wins over any stored key status and shows the Bluetooth-closed text.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            status = resources.getString(R.string.status_bluetooth_closed);
        } else {
            // Status 2 and 10 map to disconnected, 3 to connecting, 13 to connected and 17 to
            // Bluetooth closed; only 13 adds action buttons.
            int bleStatus = BleStatusData.getSingleton().getBleStatus();
            if (2 == bleStatus) {
                status = resources.getString(R.string.status_disconnect);
            } else if (3 == bleStatus) {
                status = resources.getString(R.string.status_connecting);
            } else if (10 == bleStatus) {
                status = resources.getString(R.string.status_disconnect);
            } else if (13 == bleStatus) {
                status = resources.getString(R.string.status_connected);
                String lockString = resources.getString(R.string.notification_action_lock);
                // The label becomes unlock only when the lock switch comes back as Boolean true;
                // false, null or a value of another type keeps the lock label.
                Object bleDoorLockStatus = LXVehicleHelper.getInstance().getDoorLockSwitch();
                if (bleDoorLockStatus instanceof Boolean) {
                    if ((boolean) bleDoorLockStatus) {
                        lockString = resources.getString(R.string.notification_action_unlock);
                    }
                }
                String scoutString = resources.getString(R.string.notification_action_search);


                // Actions pass 2 for the lock button and 3 for the search button; these become the
                // data extra and the request codes in createAction.
                showForegroundNotification(context, group_id, group_name, channel_id, channel_name, channel_desc,
                        resources.getString(R.string.content_title), status, 17,
                        createAction(BaseApplication.getInstance(), lockString, 2),
                        createAction(BaseApplication.getInstance(), scoutString, 3));
                // Returns so the fallback call below does not replace this notification with one
                // without buttons.
                return;
            } else if (17 == bleStatus) {
                status = BaseApplication.getInstance().getResources().getString(R.string.status_bluetooth_closed);
            }

        }

        showForegroundNotification(context, group_id, group_name, channel_id, channel_name, channel_desc,
                resources.getString(R.string.content_title), status, 17);
    }

    /**
     * Checks only this app's active notifications. Any exception is logged and reported as false,
     * so showBleStatusNotification then goes on to post the notification again.
     */
    public boolean isNotificationShowing(int id) {
        try {
            StatusBarNotification[] notifications = notificationManager.getActiveNotifications();


            for (StatusBarNotification notification : notifications) {
                if (notification.getId() == id) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.errorConfigured(TAG, String.format("isNotificationExit id:%s exception:%s", id, e.toString()),
                    Disk.getSingleton());
        }

        return false;
    }

    /**
     * Id 17 is shared by the status notification and showActionNotification, so this removes
     * whichever of them was last posted.
     */
    public void cancelBleNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(17);
        }
    }

    public void cancelNotification(int id) {
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }

    public void showPromptNotification(Context context, String text) {
        // The text is placed into the prompt_text format string, and id 2 makes each prompt
        // replace the one before it.
        showNotification(context, context.getResources().getString(R.string.prompt_text, text), 2);
    }

    /** The key was disconnected because the phone stayed idle near the car. */
    public void showIdleDisconnectNotification(Context context, String vehicleName) {
        // Formats the vehicle name into its own string and then wraps that result in prompt_text
        // through showPromptNotification.
        showPromptNotification(context, context.getString(R.string.prompt_idle_disconnect_text, vehicleName));
    }

    /**
     * Shares the status group and channel but uses id 5, which showForegroundNotification starts
     * with the data sync type from Android Q. The title is the same as the leave-parking one.
     */
    public void showIcceNotification(Context context) {
        String title = BaseApplication.getInstance().getString(R.string.prompt_leave_parking_title);
        String text = BaseApplication.getInstance().getString(R.string.prompt_leave_icce_text);

        Resources resources = context.getResources();
        String group_id = resources.getString(R.string.group_id);
        String group_name = resources.getString(R.string.group_name);
        String channel_id = resources.getString(R.string.channel_id);
        String channel_name = resources.getString(R.string.channel_name);
        String channel_desc = resources.getString(R.string.channel_desc);
        AppLogger.infoFormat("NotificationHelper buildNotification icce");
        showForegroundNotification(context, group_id, group_name, channel_id, channel_name, channel_desc,
                title, text, 5);
    }

    /**
     * Type 1 swaps in the lock-and-leave text; type 0 and any other value keep the default
     * leave-parking text. Id 4 keeps it apart from other prompts.
     */
    public void showLeaveParkingNotification(Context context, String action, int type) {
        String title = BaseApplication.getInstance().getString(R.string.prompt_leave_parking_title);
        String text = BaseApplication.getInstance().getString(R.string.prompt_leave_parking_text);
        if (type == 0) {
            text = BaseApplication.getInstance().getString(R.string.prompt_leave_parking_text);
        } else if (type == 1) {
            text = BaseApplication.getInstance().getString(R.string.prompt_lock_leave_parking_text);
        }
        postNotification(context, title, text, 4, createActionIntent(action, type));
    }

    /**
     * Type 0 opens the login activity, type 1 sends a broadcast to this package with extras type
     * 8, data -1 and value 1, and any other type returns null, so postNotification falls back to
     * the default tap target.
     */
    private PendingIntent createActionIntent(String activityName, int type) {
        if (type == 0) {
            return getLoginPendingIntent(activityName, type);
        } else if (type == 1) {
            Intent intent = new Intent("com.velveria.blekey.action");
            intent.setPackage(service.getPackageName());
            intent.putExtra("type", 8);
            intent.putExtra("data", -1);
            intent.putExtra("value", 1);
            return PendingIntent.getBroadcast(BaseApplication.getInstance(), 0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return null;
        }

    }

    /**
     * Looks the activity up by reflection and returns null if the class is absent. Intent matching
     * compares data, so the fixed data URI keeps this PendingIntent apart from the default one
     * that also uses request code 0.
     */
    public static PendingIntent getLoginPendingIntent(String activityName, int type) {
        Class className = null;
        try {
            className = Class.forName("com.velveria.oc.m01.business.home.LoginActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (className == null) {
            return null;
        }
        Intent intent = new Intent(BaseApplication.getInstance(), className);
        intent.setData(Uri.parse("https://www.carmaker.example?router=https://www.carmaker.example/fsd/leave-parking.html"));
        return PendingIntent.getActivity(
                BaseApplication.getInstance(),
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE

        );
    }

    /**
     * Resolves the login activity named by ActivityNames; a missing class gives null, and
     * notifications then have no tap target.
     */
    private PendingIntent getDefaultPendingIntent() {
        Class className = null;
        try {
            className = Class.forName(ActivityNames.getLoginActivityName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (className == null) {
            return null;
        }
        Intent intent = new Intent(BaseApplication.getInstance(), className);

        return PendingIntent.getActivity(
                BaseApplication.getInstance(),
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE

        );
    }

    /**
     * Posted through postNotification with id 3 and the default login tap target.
     */
    public void showTimeoutNotification(Context context) {
        String title = BaseApplication.getInstance().getString(R.string.prompt_timeout_title);
        String text = BaseApplication.getInstance().getString(R.string.prompt_timeout_text);
        postNotification(context, title, text, 3, null);
    }

    /**
     * Uses the status channel without creating it, so on Android O and later it depends on an
     * earlier showBleStatusNotification or showIcceNotification having created that channel. Null
     * entries in actions are skipped.
     */
    public void showActionNotification(Context context, String text, NotificationCompat.Action... actions) {
        NotificationCompat.Builder notificationBuilder;
        Resources resources = BaseApplication.getInstance().getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel_id = resources.getString(R.string.channel_id);

            notificationBuilder = new NotificationCompat.Builder(BaseApplication.getInstance(), channel_id)
                    .setContentTitle(resources.getString(R.string.content_title))
                    .setContentText(text)
                    .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.ic_launcher_m01))
                    .setSmallIcon(R.drawable.icon_notification_small);


        } else {
            notificationBuilder = new NotificationCompat.Builder(BaseApplication.getInstance())
                    .setContentTitle(resources.getString(R.string.content_title))
                    .setContentText(text)
                    .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.ic_launcher_m01))
                    .setSmallIcon(R.drawable.icon_notification_small);
        }
        for (NotificationCompat.Action action : actions) {
            if (action != null) {
                notificationBuilder.addAction(action);
            }
        }
        notificationBuilder.setContentIntent(getDefaultPendingIntent());


        Notification notification = notificationBuilder.build();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with id 17 replaces the status notification and counts as showing for
        // isNotificationShowing(17).
        notificationManager.notify(17, notification);

    }
}
