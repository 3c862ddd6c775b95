// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public boolean hideContent;
    public NotificationExtraTypeEnum notificationExtraType;
    public StatusBarNotificationFilter notificationFilter;
    public Class<? extends android.app.Activity> notificationEntrance;
}
