/*
 * Holds the fields of one log record (action, numeric action type, level, device and session ids,
 * platform) plus a nested DeviceInfo that describes the device, each reached through plain getters
 * and setters. Nothing is validated or defaulted, so unset strings stay null and actionType stays
 * 0. Both toString methods first ask PatchProxy for a replacement result and build their own text
 * only when it is not supported. LogInfo's text embeds the DeviceInfo's own toString.
 */
package com.prilania.android.log.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class LogInfo {

    /**
     * Passed to the PatchProxy.proxy call in the outer class's toString; the nested DeviceInfo
     * keeps its own field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int actionType;
    private String deviceId;
    private String level;
    private String platform;
    private String sessionId;


    private String action;
    /**
     * The field shares its name with the nested type, so inside method bodies a bare DeviceInfo
     * means this field, as in setDeviceInfo.
     */
    private DeviceInfo DeviceInfo;

    public String getAction() {
        return action;
    }

    public int getActionType() {
        return actionType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public com.prilania.android.log.bean.LogInfo.DeviceInfo getDeviceInfo() {
        return DeviceInfo;
    }

    public String getLevel() {
        return level;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceInfo(com.prilania.android.log.bean.LogInfo.DeviceInfo deviceInfo) {
        DeviceInfo = deviceInfo;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        // When the proxy reports the call as supported, its result replaces the text built below.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025547, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Null fields print as the word null, so a fresh object gives action='null', actionType=0
        // and DeviceInfo=null. The field order here differs from the declaration order.
        return "LogInfo{" +
                "action='" + action + '\'' +
                ", actionType=" + actionType +
                ", level='" + level + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", platform='" + platform + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", DeviceInfo=" + DeviceInfo +
                '}';
    }

    /**
     * Static nested, so it can be created without a LogInfo and attached later through
     * setDeviceInfo.
     */
    public static class DeviceInfo {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String os, // androidOS
        brand, // 华为等厂商
        model,
                app_version,
                os_version;

        public String getApp_version() {
            return app_version;
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getOs() {
            return os;
        }

        public String getOs_version() {
            return os_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setOs_version(String os_version) {
            this.os_version = os_version;
        }

        @Override
        public String toString() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025546, new Class[0], String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
            // Prints all five fields in declaration order, each quoted, with an unset field shown
            // as 'null'.
            return "DeviceInfo{" +
                    "os='" + os + '\'' +
                    ", brand='" + brand + '\'' +
                    ", model='" + model + '\'' +
                    ", app_version='" + app_version + '\'' +
                    ", os_version='" + os_version + '\'' +
                    '}';
        }
    }
}
