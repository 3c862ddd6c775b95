/*
 * Measures elapsed milliseconds from a start mark and keeps the latest value per tag. restart
 * clears the tags and sets the start time; record then stores the time since that start for a tag
 * and calls the onRecorded hook.
 */
package com.velveria.oc.m01.app;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.HashMap;

/**
* @Description:计时器
*/
public class TimeRecorder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String TAG = TimeRecorder.class.getSimpleName();
    private HashMap<String, Long> tagElapsedTimes = new HashMap();
    /**
     * Stays 0 until restart runs, so a record taken before it stores milliseconds since the epoch.
     */
    private long startTime = 0L;

    public TimeRecorder(int mMonitorId) {
    }

    public void record(String tag, boolean shouldLog) {
        if (PatchProxy.proxy(new Object[]{tag, shouldLog ? (byte)1 : (byte)0}, this, changeQuickRedirect, false, 5003465, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
        } else {
            this.recordElapsed(tag);
            this.onRecorded(shouldLog);
        }
    }

    /**
     * Empty here; a subclass can override it to act after each record.
     */
    public void onRecorded(boolean shouldLog) {
    }

    public void recordElapsed(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5003464, new Class[]{String.class}, Void.TYPE).isSupported) {
        } else {
            if (this.tagElapsedTimes.get(tag) != null) {
                this.tagElapsedTimes.remove(tag);
            }

            // Example: restart at 1000 and record at 1250 stores 250; recording the same tag again
            // replaces the earlier value.
            long elapsed = System.currentTimeMillis() - this.startTime;
            this.tagElapsedTimes.put(tag, elapsed);
        }
    }

    public void restart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003463, new Class[0], Void.TYPE).isSupported) {
        } else {
            if (this.tagElapsedTimes.size() > 0) {
                this.tagElapsedTimes.clear();
            }

            this.startTime = System.currentTimeMillis();
        }
    }
}
