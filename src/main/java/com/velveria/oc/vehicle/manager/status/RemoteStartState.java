/*
 * Decodes the remote-start status into idle, active and pending booleans. It also keeps an armed
 * flag that callers set and that refresh can only clear. Null data or a null status keeps the
 * previous state.
 */
package com.velveria.oc.vehicle.manager.status;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

/** Entity: RemoteStartState (remote start status). */
public class RemoteStartState implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean remoteStartIdle, remoteStartActive, remoteStartPending, remoteStartArmed;
    public void refresh(DynamicinfoRes data){
        if(PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5013580,
                new Class[]{DynamicinfoRes.class}, void.class).isSupported) return;
        if(data==null) return;
        DynamicinfoRes.RemoteStartStatus rs=data.getRemoteStartStatus();
        if(rs==null) return;
        remoteStartIdle = "0".equals(rs.startStatus);
        remoteStartActive = "1".equals(rs.startStatus);
        // Any status other than "0", "1" or "2" clears all three booleans.
        remoteStartPending = "2".equals(rs.startStatus);
        // the armed flag is cleared once the vehicle reports status "1" or "2"
        if(remoteStartArmed && (remoteStartActive||remoteStartPending)) remoteStartArmed=false;
    }
    public boolean isRemoteStartIdle(){return remoteStartIdle;}
    public boolean isRemoteStartActive(){return remoteStartActive;}
    public boolean isRemoteStartPending(){return remoteStartPending;}
    public boolean isRemoteStartArmed(){return remoteStartArmed;}
    /**
     * This is the only way the armed flag becomes true; refresh only ever clears it.
     */
    public void setRemoteStartArmed(boolean v){remoteStartArmed=v;}
    @Override
    @NonNull public Object clone() throws CloneNotSupportedException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013581,
                new Class[0], Object.class);
        if(result.isSupported) return result.result;
        // Every field is a primitive boolean, so the shallow clone is a fully independent copy.
        return super.clone();
    }
    public interface RemoteStartValues { String START_IDLE="0"; String START_ACTIVE="1"; String START_PENDING="2"; }
}
