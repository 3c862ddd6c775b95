/*
 * Counts started activities to tell when the app as a whole enters the foreground or background,
 * and keeps LXActivityStackManage's current activity and stack in step with the lifecycle.
 * onActivityStarted and onActivityStopped share activityCount and wasChangingConfigurations. A 0→1
 * transition fires foreground notifications and a 1→0 transition fires background ones. A stop
 * caused by a configuration change suppresses both, so recreating an activity is not seen as
 * leaving and re-entering. onActivityCreated also redirects to the home route when a non-entry
 * activity is created in the main process while the instance state is unset.
 */
package com.velveria.oc.m01.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.business.common.grayscale.GrayscaleSwitches;
import com.velveria.oc.m01.common.util.ActivityNames;
import com.velveria.oc.m01.common.util.ProcessUtils;
import com.prilania.android.reactnative.bean.EventData;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.state.InstanceState;
import logging3.AppLogger;

import org.simple.eventbus.EventBus;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts minus stops; zero means no activity is in the started state.
     */
    private int activityCount = 0;
    /**
     * Set on every stop from the stopping activity and read by the next start and stop.
     */
    private boolean wasChangingConfigurations = false;

    public ActivityLifecycleTracker(Context context) {
    }

    @Deprecated
    public int getActivityCount() {
        return this.activityCount;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5018624, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        LXActivityStackManage manage = LXActivityStackManage.getInstance();
        manage.setCurrentActivity(activity);
        int previousCount = this.activityCount;
        this.activityCount = previousCount + 1;
        // Example: rotating the only activity stops it with isChangingConfigurations() true, so
        // the 1→0 drop is ignored. The recreated instance then starts with previousCount 0, but
        // the flag is still true, so no foreground event fires.
        if (previousCount == 0 && !this.wasChangingConfigurations) {
            manage.setFinishing(true);
            // Foreground is announced in order: first the process lifecycle owner, then
            // "front_type_changed" with true, then an RNWindowOnForeground EventData under the
            // LXRNDeviceEvent tag.
            LXProcessLifecycleOwner.getInstance()._onEnterForeground();
            EventBus.getDefault().post(true, "front_type_changed");
            EventData eventData = new EventData("RNWindowOnForeground", "");
            EventBus.getDefault().post(eventData, "LXRNDeviceEvent");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5018627, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Recorded before the decrement so that both this check and the next start see it.
        this.wasChangingConfigurations = activity.isChangingConfigurations();
        int remainingCount = this.activityCount - 1;
        this.activityCount = remainingCount;
        if (remainingCount == 0 && !this.wasChangingConfigurations) {
            LXActivityStackManage.getInstance().setFinishing(false);
            LXProcessLifecycleOwner.getInstance()._onEnterBackground();
            EventBus.getDefault().post(false, "front_type_changed");
            EventData eventData = new EventData("RNWindowOnBackground", "");
            EventBus.getDefault().post(eventData, "LXRNDeviceEvent");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{activity, bundle}, this, changeQuickRedirect, false, 5018623, new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Creating the login, home or widget-export activity sets the instance state to 1.
        if (activity.getClass().getName().equals(ActivityNames.getLoginActivityName()) || activity.getClass().getName().equals(ActivityNames.getHomeActivityName()) || activity.getClass().getName().equals(ActivityNames.getWidgetExportActivityName())) {
            InstanceState.getInstance().setState(1);
        } else if (InstanceState.getInstance().isUnset()) {
            // Any other activity created while the state is unset is sent to /home/main with
            // THIRD_LOGOIN set to 1, but only in the main process with the status-manager switch
            // on.
            if (ProcessUtils.isMainProcess(activity) && GrayscaleSwitches.isStatusManagerEnabled()) {
                AppLogger.infoFormat("lx_state_kill_app_flag true");
                ARouter.getInstance().build("/home/main").withInt("THIRD_LOGOIN", 1).withFlags(268468224).navigation(activity);
            }
        }
        // Every created activity is made current and pushed, including one that has just started
        // the redirect.
        LXActivityStackManage.getInstance().setCurrentActivity(activity);
        LXActivityStackManage.getInstance().pushActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5018625, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        LXActivityStackManage.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5018628, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Balances the push done in onActivityCreated.
        LXActivityStackManage.getInstance().popActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5018626, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        LXActivityStackManage.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
