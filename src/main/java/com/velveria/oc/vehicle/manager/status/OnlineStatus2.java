/*
 * Decodes the vehicle online-status string into five booleans, of which at most one is true. A
 * status outside the five known strings clears all of them. Null data or a null status keeps the
 * previous values. The separate flag is set only by callers, and update never changes it.
 */
package com.velveria.oc.vehicle.manager.status;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class OnlineStatus2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean online;
    private boolean offline;
    private boolean wakingUp;
    private boolean sleeping;
    private boolean wakeUpFailed;
    private boolean flag;
    public void update(DynamicinfoRes data){
        if(PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5013577,
                new Class[]{DynamicinfoRes.class}, void.class).isSupported) return;
        if(data==null) return;
        DynamicinfoRes.VehOnlineStatus ss=data.getVehOnlineStatus();
        if(ss==null) return;
        // The status is read once per comparison, and each comparison is exact and case-sensitive.
        online="Online".equals(ss.getStatus());
        offline="Offline".equals(ss.getStatus());
        wakingUp="WakingUp".equals(ss.getStatus());
        sleeping="Sleeping".equals(ss.getStatus());
        wakeUpFailed="WakeUpFailed".equals(ss.getStatus());
    }
    public boolean isOnline(){return online;}
    public boolean isOffline(){return offline;}
    public boolean isWakingUp(){return wakingUp;}
    public boolean isSleeping(){return sleeping;}
    public boolean isWakeUpFailed(){return wakeUpFailed;}
    public boolean isFlag(){return flag;} public void setFlag(boolean f){flag=f;}
    public interface OnlineValues { String ONLINE="Online"; String OFFLINE="Offline"; String WAKING_UP="WakingUp"; String WAKE_UP_FAILED="WakeUpFailed"; String SLEEPING="Sleeping"; }
}
