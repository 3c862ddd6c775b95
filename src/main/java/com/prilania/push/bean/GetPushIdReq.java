/*
 * Mutable holder for the fields of a push-id request. Each private field has a getter and a setter
 * that store and return it directly, with no validation. Unset strings stay null and platform
 * stays 0. getLanguage is the one getter that replaces a missing value.
 */
package com.prilania.push.bean;

import com.prilania.shield.ChangeQuickRedirect;

public class GetPushIdReq {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String appId;
    private String channel;
    private String channelPushId;
    private String deviceId;
    private String hardware;
    private String language;
    private String model;
    private String phoneChannel;
    /**
     * This is the only primitive field, so when it is never set it reads as 0 rather than null.
     */
    private int platform;
    private String product;
    private String pushId;
    private String status;
    private String system;
    /**
     * The array reference is kept exactly as given. Neither setTag nor getTag copies it, so
     * changes a caller makes to the array after setTag show up in this request.
     */
    private String[] tag;
    private String userId;
    private String vendor;
    private String version;

    public String getAppId() {
        return this.appId;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getChannelPushId() {
        return this.channelPushId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getHardware() {
        return this.hardware;
    }

    public String getLanguage() {
        // Returns an empty string when no language was set. Callers of this getter therefore never
        // see null, unlike every other string getter here.
        String language = this.language;
        return language == null ? "" : language;
    }

    public String getModel() {
        return this.model;
    }

    public String getPhoneChannel() {
        return this.phoneChannel;
    }

    public int getPlatform() {
        return this.platform;
    }

    public String getProduct() {
        return this.product;
    }

    public String getPushId() {
        return this.pushId;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSystem() {
        return this.system;
    }

    public String[] getTag() {
        return this.tag;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVendor() {
        return this.vendor;
    }

    public String getVersion() {
        return this.version;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelPushId(String channelPushId) {
        this.channelPushId = channelPushId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    /**
     * Null is accepted and stored as is, and getLanguage turns it into an empty string only when
     * read.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPhoneChannel(String phoneChannel) {
        this.phoneChannel = phoneChannel;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    /**
     * Stores the caller's own array, and null is allowed, in which case getTag returns null.
     */
    public void setTag(String[] tag) {
        this.tag = tag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
