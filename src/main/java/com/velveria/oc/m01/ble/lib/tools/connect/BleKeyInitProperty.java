/*
 * Plain holder for connection settings: a connect timeout, an operation timeout, a reconnect count
 * and a log switch, each read and written through its own getter and setter.
 */
package com.velveria.oc.m01.ble.lib.tools.connect;

import com.prilania.shield.ChangeQuickRedirect;

public class BleKeyInitProperty {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The setters check no range or sign. Until a setter runs, the ints read 0 and the flag reads
     * false.
     */
    private int ConnectOverTime;
    private int OperateTimeout;
    private int ReConnectCount;
    private boolean EnableLog;

    public int getConnectOverTime() {
        return ConnectOverTime;
    }

    public int getOperateTimeout() {
        return OperateTimeout;
    }

    public int getReConnectCount() {
        return ReConnectCount;
    }

    public boolean isEnableLog() {
        return EnableLog;
    }

    public void setConnectOverTime(int connectOverTime) {
        ConnectOverTime = connectOverTime;
    }

    public void setEnableLog(boolean enableLog) {
        EnableLog = enableLog;
    }

    public void setOperateTimeout(int operateTimeout) {
        OperateTimeout = operateTimeout;
    }

    public void setReConnectCount(int reConnectCount) {
        ReConnectCount = reConnectCount;
    }
}
