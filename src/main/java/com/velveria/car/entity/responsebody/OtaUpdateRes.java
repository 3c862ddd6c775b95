/*
 * Gathers four separate parts of an OTA update state into one serializable object: a release note,
 * upgrade info of type DynamicinfoRes.OtaUpgradeInfo, a vehicle upgrade command and an upgrade
 * progress record. Each part is stored and returned by reference with no link between parts, so
 * nothing checks that versions or vin values agree between the command and progress beans. Parts
 * start null and can be filled by their setters in any order.
 */
package com.velveria.car.entity.responsebody;

import java.io.Serializable;
import java.util.ArrayList;

public class OtaUpdateRes implements Serializable {

    private OtaReleaseNoteBean otaReleaseNote;
    /**
     * This field's type is nested in DynamicinfoRes, so changes to that class affect this one; it
     * is the only part whose type is not declared in this file.
     */
    private DynamicinfoRes.OtaUpgradeInfo otaUpgradeInfo;
    private OtaVehicleUpgradeCmdInfoBean otaVehicleUpgradeCmdInfo;
    private UpgradeProgressRateInfoBean upgradeProgressRateInfo;

    public OtaReleaseNoteBean getOtaReleaseNote() {
        return otaReleaseNote;
    }

    public void setOtaReleaseNote(OtaReleaseNoteBean otaReleaseNote) {
        this.otaReleaseNote = otaReleaseNote;
    }

    public DynamicinfoRes.OtaUpgradeInfo getOtaUpgradeInfo() {
        return otaUpgradeInfo;
    }

    public void setOtaUpgradeInfo(DynamicinfoRes.OtaUpgradeInfo otaUpgradeInfo) {
        this.otaUpgradeInfo = otaUpgradeInfo;
    }

    public OtaVehicleUpgradeCmdInfoBean getOtaVehicleUpgradeCmdInfo() {
        return otaVehicleUpgradeCmdInfo;
    }

    public void setOtaVehicleUpgradeCmdInfo(OtaVehicleUpgradeCmdInfoBean otaVehicleUpgradeCmdInfo) {
        this.otaVehicleUpgradeCmdInfo = otaVehicleUpgradeCmdInfo;
    }

    public UpgradeProgressRateInfoBean getUpgradeProgressRateInfo() {
        return upgradeProgressRateInfo;
    }

    public void setUpgradeProgressRateInfo(UpgradeProgressRateInfoBean upgradeProgressRateInfo) {
        this.upgradeProgressRateInfo = upgradeProgressRateInfo;
    }

    /**
     * Holds a note, a url and a list of protocol entries; getProtocolList returns the stored
     * ArrayList itself, so adding to it changes this bean, and the field stays null rather than
     * empty until set.
     */
    public static class OtaReleaseNoteBean implements Serializable {
        /**
         * note : string 备注
         * protocolList : [{"html5Url":"string","name":"string","orderNo":1}]
         * url : string 新版本发布说明的协议地址
         */

        private String note;
        private String url;
        /**
         * Declared as ArrayList rather than List, so setProtocolList accepts only an ArrayList or
         * a subclass; any other List has to be copied into one first.
         */
        private ArrayList<OtaProtocolList> protocolList;

        public ArrayList<OtaProtocolList> getProtocolList() {
            return protocolList;
        }

        public void setProtocolList(ArrayList<OtaProtocolList> protocolList) {
            this.protocolList = protocolList;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


    }

    /**
     * A static, serializable entry for one protocol link with an html5Url, a name and an order
     * number.
     */
    public static class OtaProtocolList implements Serializable{
         private String html5Url;
         private String name;
         /**
          * orderNo is a String although the sample shows a number, so sorting entries by it
          * compares text: "10" comes before "2".
          */
         private String orderNo;

        public String getHtml5Url() {
            return html5Url;
        }

        public String getName() {
            return name;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setHtml5Url(String html5Url) {
            this.html5Url = html5Url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }

    public static class OtaVehicleUpgradeCmdInfoBean implements Serializable {
        /**
         * commandTip is a public field with no getter or setter, so it is read and written
         * directly.
         */
        public String commandTip;

        /**
         * sendCommand : true
         * currentVersion : string
         * targetVersion : string
         * type : 0
         * upgradeTime : 0
         * vin : string
         */

        private boolean sendCommand;
        private String currentVersion;
        private String targetVersion;
        /**
         * type and upgradeTime read 0 when unset, which cannot be told apart from a real value of
         * 0.
         */
        private int type;
        private long upgradeTime;
        private String vin;

        public boolean isSendCommand() {
            return sendCommand;
        }

        public String getCurrentVersion() {
            return currentVersion;
        }

        public String getTargetVersion() {
            return targetVersion;
        }

        public int getType() {
            return type;
        }

        public long getUpgradeTime() {
            return upgradeTime;
        }

        public String getVin() {
            return vin;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        public void setTargetVersion(String targetVersion) {
            this.targetVersion = targetVersion;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpgradeTime(long upgradeTime) {
            this.upgradeTime = upgradeTime;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }

    /**
     * A progress snapshot that holds its own vin and targetVersion, stored independently of the
     * same-named fields in the command bean.
     */
    public static class UpgradeProgressRateInfoBean implements Serializable {

        /**
         * baseVersion : string
         * progressRate : 0
         * remainingTime : 0
         * targetVersion : string
         * timestamp : 0
         * vin : string
         */

        private String baseVersion;
        /**
         * progressRate is an int and nothing here bounds it, so values below 0 or above 100 are
         * stored as given.
         */
        private int progressRate;
        private long remainingTime;
        private String targetVersion;
        /**
         * timestamp and remainingTime are longs with no unit stated in the code; both read 0 until
         * set.
         */
        private long timestamp;
        private String vin;

        public String getBaseVersion() {
            return baseVersion;
        }

        public int getProgressRate() {
            return progressRate;
        }

        public long getRemainingTime() {
            return remainingTime;
        }

        public String getTargetVersion() {
            return targetVersion;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getVin() {
            return vin;
        }

        public void setBaseVersion(String baseVersion) {
            this.baseVersion = baseVersion;
        }

        public void setProgressRate(int progressRate) {
            this.progressRate = progressRate;
        }

        public void setRemainingTime(long remainingTime) {
            this.remainingTime = remainingTime;
        }

        public void setTargetVersion(String targetVersion) {
            this.targetVersion = targetVersion;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
