/*
 * Bound service through which the wallet wakes the SDK: it returns a WakeupBinder only for the
 * WAKE_UP action and refuses other binds with null, and keeps the application context in a static
 * field from onCreate to onDestroy so the binder can reach SDigitalKeyManager.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * The bound service used to wake up the SDK
 */
public class SDigitalKeyWakeupService extends Service {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        String actionName = intent.getAction();
        new StringBuilder("getBinder() action = ").append(actionName);
        return TextUtils.equals(actionName, "com.samsung.android.sdk.action.WAKE_UP") ? new WakeupBinder() : null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        appContext = null;
    }

    public static final class WakeupBinder extends WakeupServiceStub {
    }
}
