/*
 * Maps reported cabin air-conditioning items onto the state model: AC on/off, target and cabin
 * temperatures, and the deicing switch. The on/off and deicing values are reconciled with a
 * pending remote command from XHttpStateManager's per-vin control status. While an open or close
 * command is pending, only a report matching it is applied, which marks the command as done.
 * Temperatures are snapped down to half-degree steps by formatTemp before they are stored.
 */
package com.velveria.lib.vehicle.http.x.handle;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.control.XHttpControlStatus;
import com.velveria.lib.vehicle.http.x.manager.XHttpStateManager;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.math.BigDecimal;
import java.util.Map;

public class XAcDataHandle extends XAbsDataHandle {
    public static ChangeQuickRedirect changeQuickRedirect;

    public XAcDataHandle(String vin, TerminalCapable t) {
        super(vin, t);
        // Reported by handleXData when handle returns true.
        key = "LXVehicleInfoKeyAC";
    }

    @Override
    public boolean handle(Map<String, XLiMeshItem> dataMap, XHttpStateModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataMap, model}, this, changeQuickRedirect, false,
                5023074, new Class[]{Map.class, XHttpStateModel.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isChange = false;
        //空调开关
        if (dataMap.containsKey("Vehicle.Cabin.AC.FOffStatus")) {
            Object o = dataMap.get("Vehicle.Cabin.AC.FOffStatus").getDp().getValue();
            if (isInt(o)) {
                XHttpControlStatus controlStatus = XHttpStateManager.getInstance().getControlStatus(vin);
                boolean isAc = toInt(o) == 1;
                // With an open command pending, only an "on" report is applied: it marks the
                // command done (status 1, start time 0), while an "off" report leaves the model
                // unchanged.
                if (controlStatus.isOpenAc()) {
                    if (isAc) {
                        controlStatus.setOpenAcControlStatus(1);
                        controlStatus.setOpenAcControlStartTime(0);
                        // Plain assignment is enough here because isChange is still false at this
                        // point.
                        isChange = model.setACSwitch(true);
                    }
                } else if (controlStatus.isCloseAc()) {
                    if (!isAc) {
                        controlStatus.setCloseAcControlStatus(1);
                        controlStatus.setCloseAcControlStartTime(0);
                        isChange = model.setACSwitch(false);
                    }
                } else {
                    // No command pending, so the report is applied as it arrives.
                    isChange = model.setACSwitch(isAc);
                }
            }
        }
        //空调温度
        if (dataMap.containsKey("Vehicle.Cabin.AC.SetTemp")) {
            Object o = dataMap.get("Vehicle.Cabin.AC.SetTemp").getDp().getValue();
            if (isInt(o)) {
                // The reported value is passed whole, so a reported 22.6 reaches formatTemp as 22.6
                // and gives 22.5.
                boolean tempChange = model.setTargetTemperature(formatTemp((Double) o));
                // The setter runs in its own statement, so it is applied even when isChange is
                // already true; putting it inside the || would skip it.
                isChange = isChange || tempChange;
            }
        }

        //车内温度
        if (dataMap.containsKey("Vehicle.Cabin.AC.FrtACIncarTemp")) {
            Object o = dataMap.get("Vehicle.Cabin.AC.FrtACIncarTemp").getDp().getValue();
            if (isInt(o)) {
                boolean tempChange = model.setIndoorTemperature(formatTemp((Double) o));
                isChange = isChange || tempChange;
            }
        }

        //除冰 cmd
        if (dataMap.containsKey("Vehicle.Cabin.AC.DefrostModeStatus")) {
            Object o = dataMap.get("Vehicle.Cabin.AC.DefrostModeStatus").getDp().getValue();
            if (isInt(o)) {
                XHttpControlStatus controlStatus = XHttpStateManager.getInstance().getControlStatus(vin);
                // Reported value 1 means deicing on; any other number means off.
                boolean isXqb = toInt(o) == 1;
                if (controlStatus.isOpenDeicing()) {
                    if (!isXqb) {
                        // A pending open with an "off" report returns what has been gathered so
                        // far; since this is the last block, the model's deicing switch stays as
                        // it was.
                        return isChange;
                    }
                    controlStatus.setOpenDeicingStatus(1);
                    controlStatus.setOpenDeicingStartTime(0);
                    boolean xqbChange = model.setACDeicingSwitch(true);
                    isChange = isChange || xqbChange;
                } else if (controlStatus.isCloseDeicing()) {
                    if (isXqb) {
                        return isChange;
                    }
                    controlStatus.setCloseDeicingStatus(1);
                    controlStatus.setCloseDeicingStartTime(0);
                    boolean xqbChange = model.setACDeicingSwitch(false);
                    isChange = isChange || xqbChange;
                } else {
                    // With no deicing command pending, the report is applied directly.
                    boolean xqbChange = model.setACDeicingSwitch(isXqb);
                    isChange = isChange || xqbChange;
                }
            }
        }

        return isChange;
    }

    /**
     * Rounds to one decimal half-up and then floors to a multiple of 0.5, so 22.34 → 22.3 → 44.6 →
     * 44 → 22.0, and 23.0 → 46 → 23.0.
     */
    public float formatTemp(double temp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false,
                5023075, new Class[]{double.class}, float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        BigDecimal decimal = BigDecimal.valueOf(temp).setScale(1, BigDecimal.ROUND_HALF_UP);
        float v = decimal.floatValue();
        // 乘10除5后向下取整再还原，即按0.5向下取整
        double rounded = Math.floor(v * 10.0 / 5.0) * 5.0 / 10.0;
        // The final setScale keeps one decimal place on the halved value before it is narrowed to
        // float.
        return BigDecimal.valueOf(rounded).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
