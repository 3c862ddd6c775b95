package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.app.Activity;

import com.prilania.android.util.android.LXActivityStackManage;

import java.lang.ref.WeakReference;

/**
 * The activity on top of the app's stack (LXActivityStackManage), held weakly; null when no activity is
 * open.
 */
public final class AppActivityManager {
    private static final AppActivityManager INSTANCE = new AppActivityManager();

    private AppActivityManager() {
    }

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public WeakReference<Activity> getTopActivity() {
        Activity top = LXActivityStackManage.getInstance().getCurrentActivity();
        return top == null ? null : new WeakReference<>(top);
    }
}
