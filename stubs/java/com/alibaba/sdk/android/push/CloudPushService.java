package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * Stand-in for Aliyun push (EMAS): the cloud push channel. Push is not rebuilt; registering
 * gives this install a device id of its own and reports success, so the app's upload of that id
 * to its backend runs.
 */
public interface CloudPushService {
    void setDebug(boolean debug);

    void register(Context context, CommonCallback callback);

    String getDeviceId();
}
