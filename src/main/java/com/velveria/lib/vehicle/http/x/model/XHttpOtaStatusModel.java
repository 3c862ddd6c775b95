/*
 * Holds an OTA upgrade status as plain fields with getters and setters. XOtaDataHandle fills it
 * from JSON through JsonExpandKt.toObj. Of these fields, XOtaDataHandle reads only
 * upgradeStatusEventType.
 */
package com.velveria.lib.vehicle.http.x.model;

import com.prilania.shield.ChangeQuickRedirect;

public class XHttpOtaStatusModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String displayTargetVersion;
    private String targetVersion;
    private String txId;
    /**
     * XOtaDataHandle compares this value with 43 and 50 to set the updating flag. If the field is
     * never set, it keeps Java's default of 0, which gives flag 0.
     */
    private int upgradeStatusEventType;
    private int upgradeTriggerType;

    public String getDisplayTargetVersion() {
        return this.displayTargetVersion;
    }

    public String getTargetVersion() {
        return this.targetVersion;
    }

    public String getTxId() {
        return this.txId;
    }

    public int getUpgradeStatusEventType() {
        return this.upgradeStatusEventType;
    }

    public int getUpgradeTriggerType() {
        return this.upgradeTriggerType;
    }

    public void setDisplayTargetVersion(String str) {
        this.displayTargetVersion = str;
    }

    public void setTargetVersion(String str) {
        this.targetVersion = str;
    }

    public void setTxId(String str) {
        this.txId = str;
    }

    public void setUpgradeStatusEventType(int i) {
        this.upgradeStatusEventType = i;
    }

    public void setUpgradeTriggerType(int i) {
        this.upgradeTriggerType = i;
    }
}
