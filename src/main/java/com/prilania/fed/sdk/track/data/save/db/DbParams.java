/*
 * Holds one event Uri built from the package name given to the first getInstance(packageName)
 * call. Later calls with a different name still get that first Uri, and the no-argument
 * getInstance throws until the first call has happened.
 */
package com.prilania.fed.sdk.track.data.save.db;

import android.net.Uri;

/**
 * 本地事件表的 Uri：content://<包名>.FedTrackDBDataHelper/events。
 */
public class DbParams {
    private static DbParams sInstance;
    private final Uri mEventUri;

    private DbParams(String packageName) {
        mEventUri = Uri.parse("content://" + packageName + ".FedTrackDBDataHelper/events");
    }

    public static synchronized DbParams getInstance(String packageName) {
        if (sInstance == null) {
            sInstance = new DbParams(packageName);
        }
        return sInstance;
    }

    public static synchronized DbParams getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("DbParams.getInstance(packageName) must be called first");
        }
        return sInstance;
    }

    public Uri getEventUri() {
        return mEventUri;
    }
}
