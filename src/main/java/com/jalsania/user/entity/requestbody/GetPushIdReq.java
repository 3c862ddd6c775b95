/*
 * Gathers app, user, device, channel and push identifiers, plus device descriptors, for a push
 * binding request. Every field is a plain value with a getter and setter, and nothing is derived
 * or checked. platform is an int defaulting to 0, and tag is a String array passed through by
 * reference. language is the one field whose getter substitutes an empty string for null.
 */
package com.jalsania.user.entity.requestbody;

/*
   * 绑定x设备 pushId
   * */

public class GetPushIdReq {

    private String appId;

    private String userId;

    private String channel; //渠道
    /**
     * channelPushId is stored separately from pushId, and the class never relates the two.
     */
    private String channelPushId;  //渠道 pushId

    private String deviceId;
    private String hardware;
    private String model;
    private String system;
    private String language;

    private String product;
    /**
     * Because this is a primitive, it reads 0 when setPlatform is never called.
     */
    private int platform;
    private String vendor;

    private String version;
    private String pushId;
    private String status;

    /**
     * The getter and setter pass the same array object through, so changes the caller makes to it
     * after setTag show up in getTag.
     */
    private String[] tag;
    private String phoneChannel;

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelPushId() {
        return channelPushId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHardware() {
        return hardware;
    }


    public String getModel() {
        return model;
    }

    public String getPhoneChannel() {
        return phoneChannel;
    }

    public int getPlatform() {
        return platform;
    }

    public String getProduct() {
        return product;
    }

    public String getPushId() {
        return pushId;
    }

    public String getStatus() {
        return status;
    }

    public String getSystem() {
        return system;
    }

    public String[] getTag() {
        return tag;
    }

    public String getUserId() {
        return userId;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVersion() {
        return version;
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

    public String getLanguage() {
        // Unlike the other String getters here, this one turns null into an empty string, so a
        // request with no language set reads as "" rather than null.
        return null == language ? "" : language;
    }

}
