/*
 * Holds the application context in a static field shared by all instances, plus a per-instance
 * LogServiceConfig that defaults to device mode 1 when none is given.
 */
package com.prilania.fed.sdk.track.data.save;

import android.content.Context;

/**
 * Log 服务基类，保存应用上下文与服务配置
 */
public abstract class BaseService extends Constants {
    protected LogServiceConfig sdkConfig;
    static volatile Context applicationContext;


    public BaseService(Context context, LogServiceConfig config) {
        applicationContext = context;
        sdkConfig = config;
    }

    public BaseService(Context context) {
        applicationContext = context;
        sdkConfig = new LogServiceConfig.Builder().deviceMode(1).build();

    }

}
