/*
 * Keeps an ordered, synchronized list of warning records that refresh rebuilds from the door and
 * battery status held by VehicleManager. The DynamicinfoRes argument is only null-checked, so the
 * cards reflect whatever VehicleManager holds when refresh runs. Each warning kind is removed and
 * then re-appended while its condition holds, which moves a still-active warning to the end.
 * getLatest therefore returns the last card re-added, and hasEntries tells readers whether any
 * card exists.
 */
package com.velveria.oc.vehicle.manager.status;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.model.ItemRecord;
import com.velveria.oc.vehicle.helper.VehicleWarningFactory;
import com.velveria.oc.vehicle.manager.VehicleManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Entity: CardQueue (queue of warning cards). */
public class CardQueue implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Synchronized so single add and remove calls are atomic; getLatest copies the list first so
     * its size check and get read one snapshot.
     */
    private final List<ItemRecord> entries = Collections.synchronizedList(new ArrayList<ItemRecord>());
    public void refresh(DynamicinfoRes data){
        // When the redirect hook reports isSupported, the body is skipped; the same pattern guards
        // the other methods in these files.
        if(PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5013593,
                new Class[]{DynamicinfoRes.class}, void.class).isSupported) return;
        if(data==null) return;
        // Door cards are rebuilt only while isLockOverride is false; otherwise the door cards
        // already queued are left untouched.
        if(!VehicleManager.getInstance().getDoorStatus().isLockOverride()){
            // List.remove matches by equals, so a freshly built record only replaces the queued
            // one if ItemRecord equality treats them as the same warning.
            entries.remove(VehicleWarningFactory.createDoorUnclosedWarning());
            if(needsCardOne()) entries.add(VehicleWarningFactory.createDoorUnclosedWarning());
            entries.remove(VehicleWarningFactory.createDoorUnlockedWarning());
            // The unlocked card is suppressed while any door is open; for example, all doors
            // closed but one unlocked adds it, while one door open adds only the unclosed card.
            if(!needsCardOne() && needsCardTwo()) entries.add(VehicleWarningFactory.createDoorUnlockedWarning());
            entries.remove(VehicleWarningFactory.createTailgateUnclosedWarning());
            if(needsCardThree()) entries.add(VehicleWarningFactory.createTailgateUnclosedWarning());
        }
        // Window cards are rebuilt only while isWindowStatusValid returns false.
        if(!VehicleManager.getInstance().getBatteryStatus().isWindowStatusValid()){
            entries.remove(VehicleWarningFactory.createWindowUnclosedWarning());
            if(needsCardFour()) entries.add(VehicleWarningFactory.createWindowUnclosedWarning());
        }
    }
    private boolean needsCardOne(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013597,
                new Class[0], boolean.class);
        if(result.isSupported) return (Boolean) result.result;
        // True when any of the four doors reports not closed.
        DoorStatus ds=VehicleManager.getInstance().getDoorStatus(); return !(ds.isMainDoorClosed() && ds.isCopilotDoorClosed() && ds.isBackLeftDoorClosed() && ds.isBackRightDoorClosed());
    }
    private boolean needsCardTwo(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013599,
                new Class[0], boolean.class);
        if(result.isSupported) return (Boolean) result.result;
        // True when any of the four doors reports not locked.
        DoorStatus ds=VehicleManager.getInstance().getDoorStatus(); return !(ds.isMainDoorLocked() && ds.isCopilotDoorLocked() && ds.isBackLeftDoorLocked() && ds.isBackRightDoorLocked());
    }
    private boolean needsCardThree(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013598,
                new Class[0], boolean.class);
        if(result.isSupported) return (Boolean) result.result;
        return !VehicleManager.getInstance().getDoorStatus().isTrunkDoorClosedFlag();
    }
    private boolean needsCardFour(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013600,
                new Class[0], boolean.class);
        if(result.isSupported) return (Boolean) result.result;
        // True when any of the five windows, the skylight included, reports not closed.
        com.velveria.oc.m01.vehicle.manager.status.AutoFocusHandler b=VehicleManager.getInstance().getBatteryStatus(); return !(b.isMainWindowClosed() && b.isCopilotWindowClosed() && b.isBackLeftClosed() && b.isBackRightClosed() && b.isSkylightWindowClosed());
    }
    public ItemRecord getLatest(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013595,
                new Class[0], ItemRecord.class);
        if(result.isSupported) return (ItemRecord) result.result;
        // Returns null on an empty queue.
        List<ItemRecord> l=new ArrayList<>(entries); return l.size()>0 ? l.get(l.size()-1) : null;
    }
    public boolean hasEntries(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013594,
                new Class[0], boolean.class);
        if(result.isSupported) return (Boolean) result.result;
        return !entries.isEmpty();
    }
    @Override
    @NonNull public Object clone() throws CloneNotSupportedException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013596,
                new Class[0], Object.class);
        if(result.isSupported) return result.result;
        // Object.clone copies fields shallowly, so the clone shares this same entries list.
        return super.clone();
    }
}
