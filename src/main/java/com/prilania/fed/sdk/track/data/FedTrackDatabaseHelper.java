/*
 * Keeps SDK runtime state in one private SharedPreferences file behind a lazily created,
 * process-wide singleton. init must run before getInstance or the static isSubProcessFlushing,
 * both of which throw IllegalStateException until then; init keeps only the application Context.
 * Each commit method writes one key with apply. Each getter falls back to a default when its key
 * is missing: "{}" for device info, false for the flags and 0 for the activity count.
 * deleteAllEvents works through FedTrackDBDataHelper and DbParams rather than the preferences.
 */
package com.prilania.fed.sdk.track.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilania.fed.sdk.track.FedTrackDBDataHelper;
import com.prilania.fed.sdk.track.data.save.db.DbParams;

/**
 * SDK 的运行状态：设备信息快照、前后台、活动页面数、上传时间与跨进程上报标记。
 */
public class FedTrackDatabaseHelper {
    private static final String PREFS = "com.prilania.fed.sdk.track.state";
    /**
     * Marked volatile so the double-checked locking in init publishes a fully built instance to
     * other threads.
     */
    private static volatile FedTrackDatabaseHelper sInstance;
    private final SharedPreferences mPrefs;

    private FedTrackDatabaseHelper(Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static FedTrackDatabaseHelper init(Context context) {
        // Once the instance exists, later calls return it and ignore their Context argument.
        if (sInstance == null) {
            synchronized (FedTrackDatabaseHelper.class) {
                if (sInstance == null) {
                    sInstance = new FedTrackDatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public static FedTrackDatabaseHelper getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("FedTrackDatabaseHelper.init(context) must be called first");
        }
        return sInstance;
    }

    public static boolean isSubProcessFlushing() {
        return getInstance().mPrefs.getBoolean("sub_process_flushing", false);
    }

    public void commitSubProcessFlushState(boolean flushing) {
        mPrefs.edit().putBoolean("sub_process_flushing", flushing).apply();
    }

    public String getDeviceInfo() {
        return mPrefs.getString("device_info", "{}");
    }

    public void commitDeviceInfo(String info) {
        mPrefs.edit().putString("device_info", info).apply();
    }

    public String getAllDeviceInfo() {
        return mPrefs.getString("all_device_info", "{}");
    }

    public void commitAllDeviceInfo(String info) {
        mPrefs.edit().putString("all_device_info", info).apply();
    }

    public boolean isAppOnForeground() {
        return mPrefs.getBoolean("app_on_foreground", false);
    }

    public void commitAppOnForeGroundState(boolean foreground) {
        mPrefs.edit().putBoolean("app_on_foreground", foreground).apply();
    }

    public void commitActivityCount(int count) {
        mPrefs.edit().putInt("activity_count", count).apply();
    }

    public int getActivityCount() {
        return mPrefs.getInt("activity_count", 0);
    }

    public void commitAppUploadTime(long time) {
        mPrefs.edit().putLong("app_upload_time", time).apply();
    }

    /** 清空本地暂存的事件。 */
    public void deleteAllEvents() {
        // DbParams must already be set up with a package name, because DbParams.getInstance()
        // throws until that has happened.
        FedTrackDBDataHelper.getInstance().delete(DbParams.getInstance().getEventUri(), null, null);
    }
}
