package com.prilania.android.util.android;

import android.app.Activity;

import java.util.List;

/**
 * The app's activity stack, as kept by LXActivityStackManage.
 */
public final class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /** The most recently pushed activity still on the stack. */
    public Activity getTopActivity() {
        return LXActivityStackManage.getInstance().getTopActivity();
    }

    /** The activity last set as current (resumed). */
    public Activity getLastActivity() {
        return LXActivityStackManage.getInstance().getCurrentActivity();
    }

    public List<Activity> getActivities() {
        return LXActivityStackManage.getInstance().getActivities();
    }
}
