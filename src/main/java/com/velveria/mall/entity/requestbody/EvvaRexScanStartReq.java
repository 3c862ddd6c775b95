package com.velveria.mall.entity.requestbody;

import java.io.Serializable;

/**
 * Body of starting a charge by scanning a pile's QR code, with where the user stands.
 */
public class EvvaRexScanStartReq implements Serializable {
    private String qrCode;
    private String latitude;
    private String longitude;

    public String getQrCode() {
        return qrCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
