/*
 * Copies OTA data from a map of mesh items into an XHttpStateModel and returns true if any setter
 * reported a change. The baseline entry's value is passed to setOtaBaseLine as a string. The
 * upgrade-state entry holds JSON that is parsed into XHttpOtaStatusModel. Its event type becomes
 * an updating flag: 1 for types 43 or 50, otherwise 0. Only the upgrade-state step is inside the
 * try block, so an exception there is logged and the method returns what it has gathered so far.
 */
package com.velveria.lib.vehicle.http.x.handle;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.model.XHttpOtaStatusModel;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.velveria.lib.vehicle.ktexpand.JsonExpandKt;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Map;

public class XOtaDataHandle extends XAcDataHandle {
    public static ChangeQuickRedirect changeQuickRedirect;

    public XOtaDataHandle(String str, TerminalCapable terminalCapable) {
        super(str, terminalCapable);
        // Sets the inherited key field after the parent constructor has run, so this value
        // replaces any key the parent assigned.
        this.key = "LXVehicleInfoKeyOTA";
    }

    @Override
    public boolean handle(Map<String, XLiMeshItem> map, XHttpStateModel xHttpStateModel) {
        // If a registered patch handler supports this call, its result is returned and the body
        // below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map, xHttpStateModel}, this, changeQuickRedirect, false, 133025005, new Class[]{Map.class, XHttpStateModel.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean z = false;
        if (map.containsKey("Vehicle.Version.OTA.Baseline")) {
            Object value = map.get("Vehicle.Version.OTA.Baseline").getDp().getValue();
            if (!isEmpty(value)) {
                // Because false | x equals x, z simply takes the setter's result here.
                z = false | xHttpStateModel.setOtaBaseLine(toString(value));
            }
        }
        try {
            if (map.containsKey("Vehicle.OTA.Upgrade.UpgradeState")) {
                Object upgradeStateValue = map.get("Vehicle.OTA.Upgrade.UpgradeState").getDp().getValue();
                if (!isEmpty(upgradeStateValue)) {
                    XHttpOtaStatusModel xHttpOtaStatusModel = JsonExpandKt.toObj(toString(upgradeStateValue), XHttpOtaStatusModel.class);
                    if (xHttpOtaStatusModel != null) {
                        // The |= keeps a true from the baseline step; for example, a changed
                        // baseline and an unchanged flag still return true.
                        z |= xHttpStateModel.setIsUpdateOta((xHttpOtaStatusModel.getUpgradeStatusEventType() == 43 || xHttpOtaStatusModel.getUpgradeStatusEventType() == 50) ? 1 : 0);
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure or a null item lands here; the exception is logged and the method
            // still returns z.
            this.mTerminalCapable.getLogCapable().d("XOtaDataHandle handle", e + "", true);
        }
        return z;
    }
}
