/*
 * Body for revokeBleKey: a bleId plus a userEndId that defaults to 1.
 */
package com.selvinor.ble.model;

public class BleRefreshBlackListRevokeReq {
    private String bleId;

    /**
     * The no-arg and one-argument constructors keep this default of 1. Only the two-argument
     * constructor or setUserEndId changes it.
     */
    private int userEndId = 1;

    public BleRefreshBlackListRevokeReq() {
    }

    public BleRefreshBlackListRevokeReq(String bleId) {
        this.bleId = bleId;
    }

    public BleRefreshBlackListRevokeReq(String bleId, int userEndId) {
        this.bleId = bleId;
        this.userEndId = userEndId;
    }

    public String getBleId() {
        return bleId;
    }

    public void setBleId(String bleId) {
        this.bleId = bleId;
    }

    public int getUserEndId() {
        return userEndId;
    }

    public void setUserEndId(int userEndId) {
        this.userEndId = userEndId;
    }

    /**
     * Prints both fields, with bleId in quotes.
     */
    @Override
    public String toString() {
        return "BleRefreshBlackListRevokeReq{" +
               "bleId='" + bleId + '\'' +
               ", userEndId=" + userEndId +
               '}';
    }
}
