/*
 * Describes the calling app; CarLinkManager.onReady serializes it with Gson and sends the result
 * to the car link service after connecting.
 */
package com.oplus.ocs.carlink.model;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

@Keep
public class AppInfo {
    private final int companyId;
    private final int feature;
    private final String name;
    private final String packageName;
    /**
     * onReady never sets this, so the JSON it sends carries 0.
     */
    private int pid;
    /**
     * Sent as is unless setSdkVersion replaces it.
     */
    private int sdkVersion = 10407;

    public AppInfo(String name, String packageName, int companyId, int feature) {
        this.name = name;
        this.packageName = packageName;
        this.companyId = companyId;
        this.feature = feature;
    }

    public int getCompanyId() {
        return this.companyId;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getPid() {
        return this.pid;
    }

    public int getSdkVersion() {
        return this.sdkVersion;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    @NonNull
    public String toString() {
        return "AppInfo{name='" + this.name + '\'' + ", packageName='" + this.packageName + '\'' + ", pid=" + this.pid + ", sdkVersion=" + this.sdkVersion + ", feature=" + this.feature + ", companyId=" + this.companyId + '}';
    }
}
