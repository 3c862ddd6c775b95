package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Aliyun push (EMAS): the broadcast receiver the push channel delivers to. Push is not
 * rebuilt; a broadcast with one of the actions below reaches the matching callback with the
 * intent's extras.
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.alibaba.push2.action.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION = "com.alibaba.push2.action.NOTIFICATION_RECEIVED";
    public static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        if (ACTION_MESSAGE.equals(action)) {
            CPushMessage message = new CPushMessage();
            message.setMessageId(intent.getStringExtra("messageId"));
            message.setTitle(title);
            message.setContent(intent.getStringExtra("content"));
            onMessage(context, message);
        } else if (ACTION_NOTIFICATION.equals(action)) {
            // In this stub a notification broadcast reaches onNotification with an empty map,
            // whereas Aliyun push passes the notification's extra parameters.
            onNotification(context, title, summary, new HashMap<>());
        } else if (ACTION_OPENED.equals(action)) {
            onNotificationOpened(context, title, summary, extraMap);
        } else if (ACTION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra("messageId"));
        }
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    /**
     * This stub never calls this method or onNotificationReceivedInApp, which Aliyun push does
     * call for those events.
     */
    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
