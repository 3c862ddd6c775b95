/*
 * Builds ItemRecord warnings for vehicle state. Each record has a fixed type code, a message from
 * the app's string resources and the current wall-clock time in milliseconds. The codes are 1 from
 * createDoorUnclosedWarning, 2 from createDoorUnlockedWarning, 3 from
 * createTailgateUnclosedWarning and 4 from createWindowUnclosedWarning. Each call creates a new
 * record, so two calls give distinct objects whose timestamps may differ.
 */
package com.velveria.oc.vehicle.helper;

import com.jalsania.base.base.BaseApplication;
import com.velveria.car.model.ItemRecord;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 创建车辆状态提示
 */
public class VehicleWarningFactory {
    /**
     * Passed to each PatchProxy.proxy call here; a supported result replaces the built record.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ItemRecord createDoorUnclosedWarning() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5013485, new Class[]{}, ItemRecord.class);
        if (result.isSupported) {
            return (ItemRecord) result.result;
        }
        // BaseApplication must already exist, and getString resolves the message in the current
        // locale at call time.
        return new ItemRecord(1, BaseApplication.getInstance().getString(R.string.vehicle_warning_door_unclosed), System.currentTimeMillis());
    }

    public static ItemRecord createDoorUnlockedWarning() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5013486, new Class[]{}, ItemRecord.class);
        if (result.isSupported) {
            return (ItemRecord) result.result;
        }
        return new ItemRecord(2, BaseApplication.getInstance().getString(R.string.vehicle_warning_door_unlocked), System.currentTimeMillis());
    }

    public static ItemRecord createTailgateUnclosedWarning() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5013487, new Class[]{}, ItemRecord.class);
        if (result.isSupported) {
            return (ItemRecord) result.result;
        }
        return new ItemRecord(3, BaseApplication.getInstance().getString(R.string.vehicle_warning_tailgate_unclosed), System.currentTimeMillis());
    }

    public static ItemRecord createWindowUnclosedWarning() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5013488, new Class[]{}, ItemRecord.class);
        if (result.isSupported) {
            return (ItemRecord) result.result;
        }
        return new ItemRecord(4, BaseApplication.getInstance().getString(R.string.vehicle_warning_window_unclosed), System.currentTimeMillis());
    }
}
