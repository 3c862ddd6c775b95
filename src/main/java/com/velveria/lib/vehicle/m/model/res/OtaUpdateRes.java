/*
 * Groups the serializable parts of an update response. These are a release note with its protocol
 * entries, upgrade info whose type is declared in DynamicInfoRes, the upgrade command details and
 * the progress details. The outer object only holds references to these four parts, and each is
 * null until it is set. Serializing the outer object writes every non-null part, so each part's
 * type must itself implement Serializable or writing fails with NotSerializableException. The
 * static changeQuickRedirect fields are not part of the serialized form, because static fields are
 * never written.
 */
package com.velveria.lib.vehicle.m.model.res;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

public class OtaUpdateRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private OtaReleaseNoteBean otaReleaseNote;
    /**
     * Reuses the upgrade info type nested in DynamicInfoRes rather than a bean declared in this
     * class.
     */
    private DynamicInfoRes.OtaUpgradeInfo otaUpgradeInfo;
    private OtaVehicleUpgradeCmdInfoBean otaVehicleUpgradeCmdInfo;
    private UpgradeProgressRateInfoBean upgradeProgressRateInfo;

    public OtaReleaseNoteBean getOtaReleaseNote() {
        return otaReleaseNote;
    }

    public void setOtaReleaseNote(OtaReleaseNoteBean otaReleaseNote) {
        this.otaReleaseNote = otaReleaseNote;
    }

    public DynamicInfoRes.OtaUpgradeInfo getOtaUpgradeInfo() {
        return otaUpgradeInfo;
    }

    public void setOtaUpgradeInfo(DynamicInfoRes.OtaUpgradeInfo otaUpgradeInfo) {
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
     * Holds release text and a url, plus an ArrayList of protocol entries that stays null until
     * setProtocolList is called.
     */
    public static class OtaReleaseNoteBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String note;
        private String url;

        private ArrayList<OtaProtocolList> protocolList;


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

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes entries
         * changes this bean.
         */
        public ArrayList<OtaProtocolList> getProtocolList() {
            return protocolList;
        }

        public void setProtocolList(ArrayList<OtaProtocolList> protocolList) {
            this.protocolList = protocolList;
        }
    }

    /**
     * Despite its plural name, one instance holds a single entry: a name, an orderNo and an
     * html5Url.
     */
    public static class OtaProtocolList implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String name;
        /**
         * Kept as text, so any ordering by this value compares characters rather than numbers:
         * "10" sorts before "9".
         */
        private String orderNo;
        private String html5Url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getHtml5Url() {
            return html5Url;
        }

        public void setHtml5Url(String html5Url) {
            this.html5Url = html5Url;
        }
    }

    /**
     * Holds command details: current and target versions, a type, an upgrade time and a vin.
     * sendCommand has a getter but no setter, so it reads false unless its field is filled
     * directly, as deserialization does.
     */
    public static class OtaVehicleUpgradeCmdInfoBean implements Serializable  {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String currentVersion;
        private boolean sendCommand;
        private String targetVersion;
        private int type;
        private long upgradeTime;
        private String vin;
        /**
         * Public field with no accessors, read and written directly; it is null until assigned.
         */
        public String commandTip;

        public String getCurrentVersion() {
            return currentVersion;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        public boolean isSendCommand() {
            return sendCommand;
        }

        public String getTargetVersion() {
            return targetVersion;
        }

        public void setTargetVersion(String targetVersion) {
            this.targetVersion = targetVersion;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getUpgradeTime() {
            return upgradeTime;
        }

        public void setUpgradeTime(long upgradeTime) {
            this.upgradeTime = upgradeTime;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }

    /**
     * Progress snapshot holding base and target versions, an int progress rate, a remaining time,
     * a timestamp and the vin; its numeric fields read 0 until set.
     */
    public static class UpgradeProgressRateInfoBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String baseVersion;
        /**
         * Stored as an int, so any fractional progress must be rounded before it is set.
         */
        private int progressRate;
        private long remainingTime;
        private String targetVersion;
        private long timestamp;
        private String vin;

        public String getBaseVersion() {
            return baseVersion;
        }

        public void setBaseVersion(String baseVersion) {
            this.baseVersion = baseVersion;
        }

        public int getProgressRate() {
            return progressRate;
        }

        public void setProgressRate(int progressRate) {
            this.progressRate = progressRate;
        }

        public long getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(long remainingTime) {
            this.remainingTime = remainingTime;
        }

        public String getTargetVersion() {
            return targetVersion;
        }

        public void setTargetVersion(String targetVersion) {
            this.targetVersion = targetVersion;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
