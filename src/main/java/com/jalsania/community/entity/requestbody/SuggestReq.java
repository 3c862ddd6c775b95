/*
 * Holds the fields of a suggestion submission: text content, images, device id, vin, app and
 * machine versions, system and a file key. The images field is reachable under two accessor names,
 * and the file key is never handed out as null.
 */
package com.jalsania.community.entity.requestbody;

public class SuggestReq {

    private String content;
    /**
     * Backs both the images and the urls accessors, so setImages and setUrls overwrite each other
     * and whichever runs last wins.
     */
    private String images;
    private String deviceId;
    private String vin;
    private String version;
    private String machineVersion;
    private String system;
    private String fileKey;

    public String getContent() {
        return content;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFileKey() {
        // A null key comes back as an empty string, so callers can concatenate or compare it
        // without a null check.
        return fileKey == null ? "" : fileKey;
    }

    public String getImages() {
        return images;
    }

    public String getSystem() {
        return system;
    }

    public String getUrls() {
        return images;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setMachineVersion(String machineVersion) {
        this.machineVersion = machineVersion;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    /**
     * Writes the same field as setImages: setImages("a") followed by setUrls("b") leaves getImages
     * and getUrls both returning "b".
     */
    public void setUrls(String urls) {
        this.images = urls;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
