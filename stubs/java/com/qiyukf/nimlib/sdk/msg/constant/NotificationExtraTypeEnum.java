// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum { MESSAGE, JSON_ARR_STR }
