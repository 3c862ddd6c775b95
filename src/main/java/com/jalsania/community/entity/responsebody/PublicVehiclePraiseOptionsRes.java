/*
 * Pairs one vehicle's channel data (id, key, vehicle string and default flag) with its review
 * summary in info and its parameters in params. Both references are returned exactly as set, so
 * they stay null until set.
 */
package com.jalsania.community.entity.responsebody;

public class PublicVehiclePraiseOptionsRes {

    private int channelId;
    private String channelKey;
    private PublicPraiseOptionsRes info;
    private boolean isDefault;
    private PublicVehiclePraiseParams params;
    private String vehicle;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public PublicPraiseOptionsRes getInfo() {
        return info;
    }

    public PublicVehiclePraiseParams getParams() {
        return params;
    }

    public String getVehicle() {
        return vehicle;
    }

    /**
     * The accessor pair isIsDefault and setIsDefault keeps the field's is prefix, so under
     * JavaBeans naming the property is isDefault, matching the field.
     */
    public boolean isIsDefault() {
        return isDefault;
    }


    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public void setInfo(PublicPraiseOptionsRes info) {
        this.info = info;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setParams(PublicVehiclePraiseParams params) {
        this.params = params;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }
}
