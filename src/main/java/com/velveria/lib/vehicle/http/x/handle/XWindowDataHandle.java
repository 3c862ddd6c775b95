/*
 * Reads the four window-position values from a snapshot, reduces each one to 0 or 1 through
 * windowState, and writes them to the XHttpStateModel along with a combined window state. handle
 * calls all five setters and returns true if any of them returned true.
 */
package com.velveria.lib.vehicle.http.x.handle;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Map;

public class XWindowDataHandle extends XAbsDataHandle {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Whatever key is passed in, the handle ends up with the window key, which LiMeshPathHelper
     * maps to these same four window paths.
     */
    public XWindowDataHandle(String key, TerminalCapable terminalCapable) {
        super(key, terminalCapable);
        this.key = "LXVehicleInfoKeyWindow";
    }

    @Override
    public boolean handle(Map<String, XLiMeshItem> paths, XHttpStateModel httpStateModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paths, httpStateModel}, this, changeQuickRedirect, false, 5023088, new Class[]{Map.class, XHttpStateModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A window whose path is absent from the snapshot keeps state 0.
        int main = 0;
        if (paths.containsKey("Vehicle.Body.WindowPosition.MainWindow")) {
            Object o = paths.get("Vehicle.Body.WindowPosition.MainWindow").getDp().getValue();
            main = windowState(o);
        }

        int copilot = 0;
        if (paths.containsKey("Vehicle.Body.WindowPosition.CopilotWindow")) {
            Object o = paths.get("Vehicle.Body.WindowPosition.CopilotWindow").getDp().getValue();
            copilot = windowState(o);
        }

        int backLeft = 0;
        if (paths.containsKey("Vehicle.Body.WindowPosition.BackLeftWindow")) {
            Object o = paths.get("Vehicle.Body.WindowPosition.BackLeftWindow").getDp().getValue();
            backLeft = windowState(o);
        }

        int backRight = 0;
        if (paths.containsKey("Vehicle.Body.WindowPosition.BackRightWindow")) {
            Object o = paths.get("Vehicle.Body.WindowPosition.BackRightWindow").getDp().getValue();
            backRight = windowState(o);
        }

        // The combined state is 1 if any window is 1; e.g. main 0, copilot 1 and the others 0 give
        // 1, and four absent paths give 0.
        int window = (main == 0 && copilot == 0 && backLeft == 0 && backRight == 0) ? 0 : 1;

        // every setter is called so that all window states get updated
        boolean isCar = httpStateModel.setMainWindowState(main);
        isCar = httpStateModel.setCopilotWindowState(copilot) || isCar;
        isCar = httpStateModel.setBackLeftWindowState(backLeft) || isCar;
        isCar = httpStateModel.setBackRightWindowState(backRight) || isCar;
        isCar = httpStateModel.setVehicleWindowState(window) || isCar;

        return isCar;
    }

    private int windowState(Object object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5023089, new Class[]{Object.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (!isInt(object)) {
            return 0;
        }
        // A position of 3 or less gives 0 and anything above gives 1; e.g. toInt 3 gives 0, 4
        // gives 1, and a value that isInt rejects gives 0.
        return toInt(object) <= 3 ? 0 : 1;
    }
}
