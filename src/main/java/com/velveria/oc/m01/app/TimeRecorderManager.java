/*
 * Keeps one TimeRecorder per integer monitor id behind a lazily created shared instance.
 * getRecorder creates and caches a recorder on the first request for an id. resetRecorder drops
 * the cached recorder, creates a new one through getRecorder and restarts it.
 */
package com.velveria.oc.m01.app;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;

/**
* @Description:计时器管理
*/
public class TimeRecorderManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HashMap<Integer, TimeRecorder> recorders = null;
    private static TimeRecorderManager instance = null;

    public TimeRecorderManager() {
        this.recorders = new HashMap();
    }

    /**
     * Synchronized, so concurrent first calls create only one shared instance; the constructor is
     * public, so other instances can still be made directly.
     */
    public static synchronized TimeRecorderManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 5003466, new Class[0], TimeRecorderManager.class);
        if (result.isSupported) {
            return (TimeRecorderManager) result.result;
        } else {
            if (instance == null) {
                instance = new TimeRecorderManager();
            }

            return instance;
        }
    }

    public TimeRecorder getRecorder(int monitorId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{monitorId}, this, changeQuickRedirect, false, 5003468, new Class[]{Integer.TYPE}, TimeRecorder.class);
        if (result.isSupported) {
            return (TimeRecorder) result.result;
        } else {
            TimeRecorder recorder = this.recorders.get(monitorId);
            if (recorder == null) {
                recorder = new TimeRecorder(monitorId);
                this.recorders.put(monitorId, recorder);
            }

            return recorder;
        }
    }

    public void resetRecorder(int monitorId) {
        if (PatchProxy.proxy(new Object[]{monitorId}, this, changeQuickRedirect, false, 5003467, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
        } else {
            // After a reset the id maps to a new recorder; a reference obtained earlier keeps
            // pointing to the old one and its old start time.
            if (this.recorders.get(monitorId) != null) {
                this.recorders.remove(monitorId);
            }

            TimeRecorder recorder = this.getRecorder(monitorId);
            recorder.restart();
        }
    }
}
