package com.alibaba.sdk.android.push.huawei;

import android.content.Context;

/**
 * Stand-in for Aliyun push (EMAS): the phone-vendor channel registration. Vendor push is not
 * rebuilt, so there is no vendor channel to join and the app keeps the cloud channel.
 */
public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static boolean register(Context context) {
        return false;
    }
}
