/*
 * Holds the identifying strings of one bundle: its names, version, hash, and download and bundle
 * paths. The fields are mutable and are set and read one by one with no checks, so any of them may
 * be null. toString joins them into a single line unless the shared changeQuickRedirect hook
 * supplies its own result first.
 */
package com.prilania.android.reactnative.miniprogram.modle;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class MiniProgramsBundleInfo {
    /**
     * Shared by every instance and passed to PatchProxy.proxy on each toString call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String appName;
    private String componentName;
    private String hash;
    private String downloadPath;
    private String bundlePath;
    private String version;

    public String getAppName() {
        return appName;
    }
    public String getBundlePath() {
        return bundlePath;
    }
    public String getComponentName() {
        return componentName;
    }
    public String getDownloadPath() {
        return downloadPath;
    }

    public String getHash() {
        return hash;
    }
    public String getVersion() {
        return version;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
    public void setBundlePath(String bundlePath) {
        this.bundlePath = bundlePath;
    }
    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }
    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }
    public void setHash(String hash) {
        this.hash = hash;
    }
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // When the proxy result is marked isSupported, its value is returned as the string and the
        // concatenation below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019715, new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            // An unset field prints as null inside its quotes, e.g. hash='null', and version is
            // printed before hash.
            return "BundleInfo{appName='" + this.appName + '\'' + ", componentName='" + this.componentName + '\'' + ", version='" + this.version + '\'' + ", hash='" + this.hash + '\'' + ", downloadPath='" + this.downloadPath + '\'' + ", bundlePath='" + this.bundlePath + '\'' + '}';
        }
    }
}
