/*
 * Describes one bound charging pile as returned in a response: serial number, name, address and
 * coordinates, bind and unbind times, mode, enable status, account, order number, id and version.
 * It is a serializable holder whose getters return what the setters stored, without conversion or
 * checks.
 */
package com.velveria.oc.m01.charger.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChargingPileRes implements Serializable {
    /**
     * Static, so it is shared across instances and not part of the serialized form.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String address;
    /**
     * latitude and longitude use BigDecimal, which keeps the decimal digits exactly as given
     * instead of rounding them to a binary double.
     */
    private BigDecimal latitude;
    private String sn;
    /**
     * unbindingAt and bindAt stay unparsed strings, and an unset one is null.
     */
    private String unbindingAt;
    /**
     * mode, id and enableStatus are ints that default to 0 when unset, so 0 cannot be told apart
     * from a reported zero; ChargingPileSettingReq carries mode as a String instead.
     */
    private int mode;
    private String accountId;
    private String version;
    private String bindAt;
    private int id;
    private String orderNo;
    private BigDecimal longitude;
    private int enableStatus;
    private String pileName;

    public String getAddress() {
        return address;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public String getSn() {
        return sn;
    }

    public String getUnbindingAt() {
        return unbindingAt;
    }

    public int getMode() {
        return mode;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getVersion() {
        return version;
    }

    public String getBindAt() {
        return bindAt;
    }

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public int getEnableStatus() {
        return enableStatus;
    }

    public String getPileName() {
        return pileName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setUnbindingAt(String unbindingAt) {
        this.unbindingAt = unbindingAt;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }


    public void setVersion(String version) {
        this.version = version;
    }

    public void setBindAt(String bindAt) {
        this.bindAt = bindAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public void setEnableStatus(int enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setPileName(String pileName) {
        this.pileName = pileName;
    }

}
