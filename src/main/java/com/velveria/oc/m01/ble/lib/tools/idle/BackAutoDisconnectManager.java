/*
 * Watches application status and current area through a BleStatusData listener. When the app is in
 * background (status 0) and in area 0 for thirty minutes, it tells its listener to
 * auto-disconnect. Moves into and out of status 0 are forwarded at once as onNeedRelease and
 * onNeedAutoConnect. Every status or area update runs core, which under a lock either schedules
 * one Timer task or cancels the Timer. When BleBusinessData selects vehicle idle logic, core
 * leaves the timer untouched.
 */
package com.velveria.oc.m01.ble.lib.tools.idle;

import android.content.Context;

import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.status.AbsBleStatusChangedListener;
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;
import com.velveria.oc.m01.ble.lib.utils.AppBgActiveUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.util.Timer;
import java.util.TimerTask;

public class BackAutoDisconnectManager {
    private static final String TAG = "BackAutoDisconnectManager";

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, computed as an int and widened to long; it fits without
     * overflow.
     */
    private static final long PASS_TIME = 30 * 60 * 1000;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Integer.MIN_VALUE means no report yet, so neither field equals 0 until a real update
     * arrives. The first status-0 report therefore counts as entering background.
     */
    private int mStatus = Integer.MIN_VALUE;
    private int mArea = Integer.MIN_VALUE;

    private Timer mTimer;
    private TimerTask mTimerTask;
    private Context mContext;

    protected OnIdleStatusChangedListener mOnIdleStatusChangedListener;

    public BackAutoDisconnectManager(Context context) {
        mContext = context;
        mTimer = new Timer();
        // The listener is registered here and this class never removes it, so BleStatusData keeps
        // this manager reachable.
        BleStatusData.getSingleton().addBleStatusChangedListener(new AbsBleStatusChangedListener() {
            @Override
            public String getSimpleName() {
                return "BackAutoDisconnectManager.AbsBleStatusChangedListener";
            }

            @Override
            public void onApplicationStatusChanged(int status) {
                // status 0: application in background
                if (mStatus == 0 && status != 0) {
                    if (mOnIdleStatusChangedListener != null) {
                        mOnIdleStatusChangedListener.onNeedAutoConnect();
                    }
                } else if (mStatus != 0 && status == 0) {
                    if (mOnIdleStatusChangedListener != null) {
                        mOnIdleStatusChangedListener.onNeedRelease();
                    }
                }

                // The new status is stored before updateIdleState so that core decides on it.
                mStatus = status;
                updateIdleState();
            }

            @Override
            public void onCurrentAreaChanged(int currentArea) {
                mArea = currentArea;

                updateIdleState();
            }
        });
    }

    private void updateIdleState() {
        core();
    }

    private void core() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016696, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized (this) {
            // The switch is read again on each update, so a change takes effect only at the next
            // status or area report.
            final boolean useVehicleIdleHandleLogic = BleBusinessData.getSingleton().isVehicleIdleLogic();
            AppLogger.infoConfigured(TAG, String.format("isInteractive:%s applicationStatus:%s area:%s backAutoDisconnectSwitch:%s", AppBgActiveUtils.getIsInteractive(mContext), mStatus, mArea, useVehicleIdleHandleLogic), Disk.getSingleton());

            // This early return skips the cancel branch too, so a task already scheduled still
            // fires.
            if (useVehicleIdleHandleLogic) {
                return;
            }

            // start the disconnect timer only while in background and in area 0
            if (mStatus == 0 && mArea == 0) {
                // The null check stops repeated reports of the same state from restarting the
                // thirty-minute wait.
                if (mTimerTask == null) {
                    AppLogger.debugConfigured(TAG, "back auto disconnect timing start", Disk.getSingleton());
                    // A cancelled java.util.Timer rejects new tasks with IllegalStateException, so
                    // a fresh Timer is made before scheduling.
                    mTimer = new Timer();
                    mTimerTask = getTask();
                    mTimer.schedule(mTimerTask, PASS_TIME);
                }
            } else {
                // Cancelling the Timer drops the pending task. Clearing mTimerTask lets the next
                // background-and-area-0 update schedule again.
                mTimer.cancel();
                mTimerTask = null;
            }
        }
    }

    /**
     * Builds a one-shot task whose run executes on the Timer's own thread, not on the thread that
     * called core.
     */
    private TimerTask getTask() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016698,
                new Class[0], TimerTask.class);
        if (result.isSupported) {
            return (TimerTask) result.result;
        }
        return new TimerTask() {
            @Override
            public void run() {
                AppLogger.verboseConfigured(TAG, "back auto disconnect trigger", Disk.getSingleton());
                if (mOnIdleStatusChangedListener != null) {
                    mOnIdleStatusChangedListener.onNeedAutoDisconnect();
                }
            }
        };
    }

    /**
     * reset forgets only the area and keeps mStatus. The timer cannot start again until a new area
     * 0 report arrives, while background transitions are still tracked.
     */
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016697, new Class[0], void.class).isSupported) {
            return;
        }
        AppLogger.debugConfigured(TAG, "reset()", Disk.getSingleton());
        mArea = Integer.MIN_VALUE;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimerTask = null;
    }

    public void setIdleChangedListener(OnIdleStatusChangedListener onIdleStatusChangedListener) {
        mOnIdleStatusChangedListener = onIdleStatusChangedListener;
    }
}
