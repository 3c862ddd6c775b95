package com.velveria.oc.m01.app;

import android.app.Application;
import android.content.Context;

import com.prilania.android.tracker.TrackerManager;

/**
 * Starts the third-party SDKs that may run only once the user has accepted the privacy protocol
 * (MainApplication at start, the agreement pages when the user agrees), and stops their data
 * collection again when the consent is withdrawn.
 */
public final class SdkInitHelper {

    private SdkInitHelper() {
    }

    /**
     * Analytics only; the blekeys process needs no more.
     */
    public static void initAnalytics(Context context) {
        TrackerManager.getInstance().init((Application) context.getApplicationContext());
    }

    public static void initSdk(Context context) {
        initAnalytics(context);
    }

    public static void enableSdk(Context context) {
        TrackerManager.getInstance().setDataCollectEnabled(true);
    }

    public static void disableSdk(Context context) {
        TrackerManager.getInstance().setDataCollectEnabled(false);
    }
}
