/*
 * Maps connectivity, position, wake, power-mode and remote-start items onto the state model, and
 * returns true when any setter reports a change. 5G and travel status are written only when their
 * keys hold values of the right type. The wake status and power mode are computed and written on
 * every call, with missing keys read as off or unknown. The remote-start value depends on the
 * power mode computed in the same call.
 */
package com.velveria.lib.vehicle.http.x.handle;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Map;

public class XBaseDataHandle extends XAbsDataHandle {
    public static ChangeQuickRedirect changeQuickRedirect;

    public XBaseDataHandle(String vin, TerminalCapable t) {
        super(vin, t);
        key = "LXVehicleInfoKeyBase";
    }

    @Override
    public boolean handle(Map<String, XLiMeshItem> dataMap, XHttpStateModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataMap, model}, this, changeQuickRedirect, false,
                5023078, new Class[]{Map.class, XHttpStateModel.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isChange = false;
        //5g
        if (dataMap.containsKey("Vehicle.ConnectManager.ConnectStatus.5G")) {
            Object o = dataMap.get("Vehicle.ConnectManager.ConnectStatus.5G").getDp().getValue();
            if (isBoolean(o)) {
                // A Boolean true is stored as 3 and false as 1, the same encoding used for the
                // wake status below.
                if (model.setRouse5GStatus(toBoolean(o) ? 3 : 1)) {
                    isChange = true;
                }
            }
        }
        //车辆位置
        if (dataMap.containsKey("Vehicle.Cabin.TravelStatus")) {
            Object o = dataMap.get("Vehicle.Cabin.TravelStatus").getDp().getValue();
            if (isInt(o)) {
                int state = toInt(o);
                boolean positionChange = model.setPosition(state);
                isChange = isChange || positionChange;
            }
        }
        //唤醒状态
        boolean isHuF = false;
        if (dataMap.containsKey("Vehicle.ConnectManager.ConnectStatus.hu-f")) {//车机，判断是否在线
            Object o = dataMap.get("Vehicle.ConnectManager.ConnectStatus.hu-f").getDp().getValue();
            if (isBoolean(o)) isHuF = toBoolean(o);
        }
        boolean isXcu = false;
        if (dataMap.containsKey("Vehicle.ConnectManager.ConnectStatus.xcu")) {//区域控制器，判断是否在线
            Object o = dataMap.get("Vehicle.ConnectManager.ConnectStatus.xcu").getDp().getValue();
            if (isBoolean(o)) isXcu = toBoolean(o);
        }
        // The vehicle counts as awake (3) only when both hu-f and xcu are online.
        boolean rouseChange = model.setRouseStatus(isHuF && isXcu ? 3 : 1);
        isChange = isChange || rouseChange;

        //电源模式
        int vcuState = handlePowerModeData(dataMap);
        boolean vcuChange = model.setVehPowerMode(vcuState);
        isChange = isChange || vcuChange;

        //远程虚拟钥匙授权状态
        if (dataMap.containsKey("Vehicle.Cabin.RmtVirtualKeyAuthSts")) {
            Object o = dataMap.get("Vehicle.Cabin.RmtVirtualKeyAuthSts").getDp().getValue();
            if (isInt(o)) {
                int status = toInt(o);
                int remoteStart;
                // Auth status 3 with power mode 2 gives 2, auth status 3 with any other mode gives
                // 1, and any other status gives 0.
                if (vcuState == 2 && status == 3) {
                    remoteStart = 2;
                } else if (vcuState != 2 && status == 3) {
                    remoteStart = 1;
                } else {
                    remoteStart = 0;
                }
                boolean rmtChange = model.setRemoteStartStatus(remoteStart);
                isChange = isChange || rmtChange;
            }
        }
        return isChange;
    }


    /**
     * Combines the mode and flag values, with -1 for absent or non-Double: mode 0 → 0, mode 3 → 3,
     * flag 0 with mode 1 → 1, flag 0 with mode 2 → 2, flag 1 with mode 2 → 4, anything else → 3.
     */
    private int handlePowerModeData(Map<String, XLiMeshItem> dataMap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataMap}, this, changeQuickRedirect, false,
                5023079, new Class[]{Map.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int mode1 = -1;
        if (dataMap.containsKey("Vehicle.Body.Power.LowVolPwrMdSts")) {
            XLiMeshItem item = dataMap.get("Vehicle.Body.Power.LowVolPwrMdSts");
            // The item and its dp are null-checked here, so a null entry reads as -1.
            Object o = item != null && item.getDp() != null ? item.getDp().getValue() : null;
            if (isInt(o)) {
                mode1 = toInt(o);
            }
        }
        int mode2 = -1;
        if (dataMap.containsKey("Vehicle.Body.Power.LowVolPwrMdFlag")) {
            XLiMeshItem item = dataMap.get("Vehicle.Body.Power.LowVolPwrMdFlag");
            Object o = item != null && item.getDp() != null ? item.getDp().getValue() : null;
            if (isInt(o)) {
                mode2 = toInt(o);
            }
        }
        // Modes 0 and 3 decide without looking at the flag.
        if (mode1 == 0) {
            return 0;
        } else if (mode1 == 3) {
            return 3;
        } else if (mode2 == 0 && mode1 == 1) {
            return 1;
        } else if (mode2 == 0 && mode1 == 2) {
            return 2;
        } else if (mode2 == 1 && mode1 == 2) {
            return 4;
        } else {
            // Also covers both keys missing (-1, -1) and, for example, mode 1 with flag 1.
            return 3;
        }
    }
}
