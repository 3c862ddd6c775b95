/*
 * Plain holder for a fault or feedback report: text content, an uploaded file key, an images
 * string, device and app versions, a contact number, a vehicle plate and VIN, and when the issue
 * happened. All fields except type are Strings with no default, so each getter returns null until
 * its setter runs. Nothing is parsed or validated: occurrenceTime stays text in whatever format
 * the caller gives, and moduleId is a String even though the sample value is numeric.
 */
package com.jalsania.community.entity.requestbody;

public class FeedbackRes {

    /**
     * content : 修复
     * fileKey : xcr/graph/fault/graphic_fault_20190925164019_5183.png
     * images :
     * machineVersion : 1.1
     * mobile : 13800000000
     * moduleId : 0
     * occurrenceTime : 2019-09-25 16:40:31
     * plateNumber :
     * system : Android
     * type : 1
     * version : 10.0.3
     * vin : LSVAA0000A0000000
     */

    private String content;
    /**
     * In the sample this is a storage-style path to an uploaded image. It is separate from the
     * images field, and nothing here links the two.
     */
    private String fileKey;
    private String images;
    private String machineVersion;
    private String mobile;
    private String moduleId;
    private String occurrenceTime;
    private String plateNumber;
    private String system;
    /**
     * The only primitive field: an unset report reads as type 0, not null.
     */
    private int type;
    private String version;
    private String vin;

    public String getContent() {
        return content;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getImages() {
        return images;
    }

    public String getMachineVersion() {
        return machineVersion;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getOccurrenceTime() {
        return occurrenceTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getSystem() {
        return system;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getVin() {
        return vin;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setOccurrenceTime(String occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
