/*
 * Holds app-level configuration as string and int fields with plain getters and setters. Two
 * getters, for the latest-version description and the setting URLs, first call PatchProxy.proxy
 * and return its result when isSupported is set. Otherwise an overseas build reads the same field
 * from the App bean of the English config held by ChjConfigHelper, and any other build returns
 * this object's own field. That chain calls getChjEnConfigBean() and getApp() without null checks,
 * so both must return non-null objects on an overseas build.
 */
package com.jalsania.base.config;

import com.jalsania.base.utils.LocaleUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ChjAppBean {

    /**
     * Passed to PatchProxy.proxy by both proxied getters. Nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String imageCompressLimitSizeM;
    private String updateURL;
    private String minVersion;

    private String settingUrls;
    private String latestVersionDesc;
    private String vrconfig;
    /**
     * No method here assigns this field, so getLiIDDomain returns null until something else fills
     * it.
     */
    private String LiIDDomain;

    public String getLiIDDomain() {
        return LiIDDomain;
    }

    private String latestVersion;
    private String cookieDeviceName;
    private int enableATAuth;

    private String bindVehicleUrl;

    public String getBindVehicleUrl() {
        return bindVehicleUrl;
    }

    public String getCookieDeviceName() {
        return cookieDeviceName;
    }

    public int getEnableATAuth() {
        return enableATAuth;
    }

    public String getImageCompressLimitSizeM() {
        return imageCompressLimitSizeM;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getLatestVersionDesc() {
        // Sends an empty argument array and a fixed number to PatchProxy.proxy. When the result
        // reports isSupported, its value replaces everything below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020056,
                new Class[0], String.class);
        if(result.isSupported){
            return (String) result.result;
        }
        // Reads the field directly on the English bean instead of calling its getter. On that bean
        // the getter would take this same overseas branch again and never return.
        if(LocaleUtils.isOverseasBuild()){
            return ChjConfigHelper.getInstance().getChjEnConfigBean().getApp().latestVersionDesc;
        }
        return latestVersionDesc;
    }

    public String getMinVersion() {
        return minVersion;
    }

    private String prefetchUrls;

    public String getPrefetchUrls() {
        return prefetchUrls;
    }

    public String getSettingUrls() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020055,
                new Class[0], String.class);
        if(result.isSupported){
            return (String) result.result;
        }
        // Same lookup as getLatestVersionDesc. If the English value is null, null is returned and
        // the local settingUrls is not used as a fallback.
        if(LocaleUtils.isOverseasBuild()){
            return ChjConfigHelper.getInstance().getChjEnConfigBean().getApp().settingUrls;
        }
        return settingUrls;
    }

    public String getUpdateURL() {
        return updateURL;
    }

    public String getVrconfig() {
        return vrconfig;
    }

    private int oppoWatchActivation;

    public int getOppoWatchActivation() {
        return oppoWatchActivation;
    }

    public void setBindVehicleUrl(String bindVehicleUrl) {
        this.bindVehicleUrl = bindVehicleUrl;
    }

    public void setCookieDeviceName(String cookieDeviceName) {
        this.cookieDeviceName = cookieDeviceName;
    }

    public void setEnableATAuth(int enableATAuth) {
        this.enableATAuth = enableATAuth;
    }

    public void setImageCompressLimitSizeM(String imageCompressLimitSizeM) {
        this.imageCompressLimitSizeM = imageCompressLimitSizeM;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    /**
     * Sets only the local value. On an overseas build getLatestVersionDesc ignores it and reads
     * the English bean instead.
     */
    public void setLatestVersionDesc(String latestVersionDesc) {
        this.latestVersionDesc = latestVersionDesc;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setPrefetchUrls(String prefetchUrls) {
        this.prefetchUrls = prefetchUrls;
    }

    /**
     * Likewise local only. getSettingUrls returns it only when the proxy result is unsupported and
     * the build is not overseas.
     */
    public void setSettingUrls(String settingUrls) {
        this.settingUrls = settingUrls;
    }

    public void setUpdateURL(String updateURL) {
        this.updateURL = updateURL;
    }

    public void setVrconfig(String vrconfig) {
        this.vrconfig = vrconfig;
    }
}
