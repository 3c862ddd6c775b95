/*
 * Keeps the open state of five vehicle windows (main, copilot, back left, back right and skylight)
 * as four boolean flags each (closed, ajar, vented and opened) and exposes them through getters.
 * updateWindowSwitchStatus takes a DynamicinfoRes, pulls out its window-switch status and hands
 * each window bean to a private update method. That method turns the bean's openStatus string into
 * the window's flags. Flags persist between calls, so a missing response, status or window keeps
 * the previous values. The operating and windowStatusValid flags change only through their
 * setters, and clone gives an independent copy of the whole state.
 */
package com.velveria.oc.m01.vehicle.manager.status;

import android.text.TextUtils;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

/**
 * 封装车辆车窗状态
 */
public class AutoFocusHandler implements Cloneable {
    /**
     * Patch redirect handle passed to every PatchProxy.proxy call here; when a call reports
     * isSupported, the method's own body is skipped and the proxy's result is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only by setOperating; updateWindowSwitchStatus never reads or changes it.
     */
    private boolean operating;

    /**
     * Each window has four flags, one per open code. After an update reaches a window's mapping,
     * at most one of its four flags is true, and for an unrecognised code none is.
     */
    private boolean mainWindowClosed;
    private boolean mainWindowAjar;
    private boolean mainWindowVented;
    private boolean mainWindowOpened;
    private boolean copilotWindowClosed;
    private boolean copilotWindowAjar;
    private boolean copilotWindowVented;
    private boolean copilotWindowOpened;
    private boolean backLeftWindowClosed;
    private boolean backLeftWindowAjar;
    private boolean backLeftWindowVented;
    private boolean backLeftWindowOpened;
    private boolean backRightWindowClosed;
    private boolean backRightWindowAjar;
    private boolean backRightWindowVented;
    private boolean backRightWindowOpened;
    private boolean skylightWindowClosed;
    private boolean skylightWindowAjar;
    private boolean skylightWindowVented;
    private boolean skylightWindowOpened;
    /**
     * Set only through setWindowStatusValid; the update methods never derive it from the response.
     */
    private boolean windowStatusValid;

    /**
     * String codes compared with equals against a window's openStatus. Each code other than
     * INVALID selects exactly one of a window's four flags.
     */
    public interface OpenStatusCodes {
        String CLOSED = "0";
        String OPENED = "1";
        String VENTED = "2";
        String AJAR = "3";
        String INVALID = "-2147483648";
    }

    /**
     * Maps the back-left window's openStatus onto its four flags. A null window returns without
     * touching them, so earlier values stay. Example: "3" gives Ajar true and the other three
     * false, while an unrecognised code such as "9" clears all four.
     */
    private void updateBackLeftWindow(DynamicinfoRes.WindowSwitchStatusBean.BackLeftWindow backLeftWindow) {
        // If the patch hook handles the call, the update is skipped entirely.
        if (PatchProxy.proxy(new Object[]{backLeftWindow}, this, changeQuickRedirect, false, 5013604,
                new Class[]{DynamicinfoRes.WindowSwitchStatusBean.BackLeftWindow.class}, Void.TYPE).isSupported) {
            return;
        }
        if (backLeftWindow == null)
            return;
        String openStatus = backLeftWindow.openStatus;
        // An empty or INVALID code sets Closed, clears Ajar, Vented and Opened, and returns early.
        if (TextUtils.isEmpty(openStatus) || OpenStatusCodes.INVALID.equals(openStatus)) {
            backLeftWindowClosed = true;
            backLeftWindowAjar = false;
            backLeftWindowVented = false;
            backLeftWindowOpened = false;
            return;
        }
        // All four flags are assigned on this path, so a state from an earlier update cannot
        // linger beside the new one.
        backLeftWindowClosed = OpenStatusCodes.CLOSED.equals(openStatus);
        backLeftWindowVented = OpenStatusCodes.VENTED.equals(openStatus);
        backLeftWindowAjar = OpenStatusCodes.AJAR.equals(openStatus);
        backLeftWindowOpened = OpenStatusCodes.OPENED.equals(openStatus);
    }

    /**
     * Same mapping as updateBackLeftWindow, applied to the back-right flags; a null window leaves
     * them unchanged.
     */
    private void updateBackRightWindow(DynamicinfoRes.WindowSwitchStatusBean.BackRightWindow backRightWindow) {
        if (PatchProxy.proxy(new Object[]{backRightWindow}, this, changeQuickRedirect, false, 5013605,
                new Class[]{DynamicinfoRes.WindowSwitchStatusBean.BackRightWindow.class}, Void.TYPE).isSupported) {
            return;
        }
        if (backRightWindow == null)
            return;
        String openStatus = backRightWindow.openStatus;
        // An empty or INVALID code is reported as closed rather than as an unknown state.
        if (TextUtils.isEmpty(openStatus) || OpenStatusCodes.INVALID.equals(openStatus)) {
            backRightWindowClosed = true;
            backRightWindowAjar = false;
            backRightWindowVented = false;
            backRightWindowOpened = false;
            return;
        }
        backRightWindowClosed = OpenStatusCodes.CLOSED.equals(openStatus);
        backRightWindowVented = OpenStatusCodes.VENTED.equals(openStatus);
        backRightWindowAjar = OpenStatusCodes.AJAR.equals(openStatus);
        backRightWindowOpened = OpenStatusCodes.OPENED.equals(openStatus);
    }

    /**
     * Maps the main window's openStatus onto its four flags; a null window leaves them as they
     * were.
     */
    private void updateMainWindow(DynamicinfoRes.WindowSwitchStatusBean.MainWindow mainWindow) {
        if (PatchProxy.proxy(new Object[]{mainWindow}, this, changeQuickRedirect, false, 5013602,
                new Class[]{DynamicinfoRes.WindowSwitchStatusBean.MainWindow.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mainWindow == null)
            return;
        String openStatus = mainWindow.openStatus;
        // The early return skips the four assignments below. Closed is forced to true and the
        // other flags are cleared.
        if (TextUtils.isEmpty(openStatus) || OpenStatusCodes.INVALID.equals(openStatus)) {
            mainWindowClosed = true;
            mainWindowAjar = false;
            mainWindowVented = false;
            mainWindowOpened = false;
            return;
        }
        // Example: "1" leaves only mainWindowOpened true, and "2" leaves only mainWindowVented
        // true.
        mainWindowClosed = OpenStatusCodes.CLOSED.equals(openStatus);
        mainWindowVented = OpenStatusCodes.VENTED.equals(openStatus);
        mainWindowAjar = OpenStatusCodes.AJAR.equals(openStatus);
        mainWindowOpened = OpenStatusCodes.OPENED.equals(openStatus);
    }

    /**
     * Same mapping for the copilot window's flags; a null window leaves them unchanged.
     */
    private void updateCopilotWindow(DynamicinfoRes.WindowSwitchStatusBean.CopilotWindow copilotWindow) {
        if (PatchProxy.proxy(new Object[]{copilotWindow}, this, changeQuickRedirect, false, 5013603,
                new Class[]{DynamicinfoRes.WindowSwitchStatusBean.CopilotWindow.class}, Void.TYPE).isSupported) {
            return;
        }
        if (copilotWindow == null)
            return;
        String openStatus = copilotWindow.openStatus;
        if (TextUtils.isEmpty(openStatus) || OpenStatusCodes.INVALID.equals(openStatus)) {
            copilotWindowClosed = true;
            copilotWindowAjar = false;
            copilotWindowVented = false;
            copilotWindowOpened = false;
            return;
        }
        copilotWindowClosed = OpenStatusCodes.CLOSED.equals(openStatus);
        copilotWindowVented = OpenStatusCodes.VENTED.equals(openStatus);
        copilotWindowAjar = OpenStatusCodes.AJAR.equals(openStatus);
        copilotWindowOpened = OpenStatusCodes.OPENED.equals(openStatus);
    }

    /**
     * Same mapping for the skylight flags, which are read back through isSkylightAjar and the
     * isSkylightWindow getters.
     */
    private void updateSkylightWindow(DynamicinfoRes.WindowSwitchStatusBean.SkylightWindow skylightWindow) {
        if (PatchProxy.proxy(new Object[]{skylightWindow}, this, changeQuickRedirect, false, 5013606,
                new Class[]{DynamicinfoRes.WindowSwitchStatusBean.SkylightWindow.class}, Void.TYPE).isSupported) {
            return;
        }
        if (skylightWindow == null)
            return;
        String openStatus = skylightWindow.openStatus;
        if (TextUtils.isEmpty(openStatus) || OpenStatusCodes.INVALID.equals(openStatus)) {
            skylightWindowClosed = true;
            skylightWindowAjar = false;
            skylightWindowVented = false;
            skylightWindowOpened = false;
            return;
        }
        skylightWindowClosed = OpenStatusCodes.CLOSED.equals(openStatus);
        skylightWindowVented = OpenStatusCodes.VENTED.equals(openStatus);
        skylightWindowAjar = OpenStatusCodes.AJAR.equals(openStatus);
        skylightWindowOpened = OpenStatusCodes.OPENED.equals(openStatus);
    }

    public void setOperating(boolean operating) {
        this.operating = operating;
    }

    public boolean isSkylightAjar() {
        return skylightWindowAjar;
    }

    public void setWindowStatusValid(boolean windowStatusValid) {
        this.windowStatusValid = windowStatusValid;
    }

    /**
     * Object.clone copies every boolean field into a new instance, so later updates to either
     * object do not affect the other. The class implements Cloneable, so super.clone does not
     * throw here.
     */
    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013607,
                new Class[0], Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return super.clone();
    }

    /**
     * Entry point for refreshing window state. A null response or null status bean returns before
     * any flag changes, while a null single window skips only that window.
     */
    public void updateWindowSwitchStatus(DynamicinfoRes dynamicinfoRes) {
        if (PatchProxy.proxy(new Object[]{dynamicinfoRes}, this, changeQuickRedirect, false, 5013601,
                new Class[]{DynamicinfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dynamicinfoRes == null)
            return;
        DynamicinfoRes.WindowSwitchStatusBean windowSwitchStatusBean = dynamicinfoRes.getWindowSwitchStatus();
        if (windowSwitchStatusBean == null)
            return;
        // Order does not matter: each update writes only its own window's flags.
        updateMainWindow(windowSwitchStatusBean.getMainWindow());
        updateCopilotWindow(windowSwitchStatusBean.getCopilotWindow());
        updateBackLeftWindow(windowSwitchStatusBean.getBackLeftWindow());
        updateBackRightWindow(windowSwitchStatusBean.getBackRightWindow());
        updateSkylightWindow(windowSwitchStatusBean.getSkylightWindow());
    }

    public boolean isBackLeftClosed() {
        return backLeftWindowClosed;
    }

    public boolean isBackLeftVented() {
        return backLeftWindowVented;
    }

    public boolean isBackLeftOpened() {
        return backLeftWindowOpened;
    }

    public boolean isBackLeftAjar() {
        return backLeftWindowAjar;
    }

    public boolean isBackRightClosed() {
        return backRightWindowClosed;
    }

    public boolean isBackRightVented() {
        return backRightWindowVented;
    }

    public boolean isBackRightOpened() {
        return backRightWindowOpened;
    }

    public boolean isBackRightAjar() {
        return backRightWindowAjar;
    }

    public boolean isMainWindowClosed() {
        return mainWindowClosed;
    }

    public boolean isMainWindowVented() {
        return mainWindowVented;
    }

    public boolean isMainWindowOpened() {
        return mainWindowOpened;
    }

    public boolean isMainWindowAjar() {
        return mainWindowAjar;
    }

    public boolean isCopilotWindowClosed() {
        return copilotWindowClosed;
    }

    public boolean isCopilotWindowVented() {
        return copilotWindowVented;
    }

    public boolean isCopilotWindowOpened() {
        return copilotWindowOpened;
    }

    public boolean isCopilotWindowAjar() {
        return copilotWindowAjar;
    }

    public boolean isWindowStatusValid() {
        return windowStatusValid;
    }

    public boolean isSkylightWindowClosed() {
        return skylightWindowClosed;
    }

    public boolean isSkylightWindowVented() {
        return skylightWindowVented;
    }

    public boolean isSkylightWindowOpened() {
        return skylightWindowOpened;
    }
}
