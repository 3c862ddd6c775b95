/*
 * Carries six string values for a request. They are set all at once through the constructor and
 * can be read or replaced through accessors.
 */
package com.jalsania.apigetway.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * @Description:    获得激活密钥套件入参
 */
public class ActivationKeySuiteReq {
  public static ChangeQuickRedirect changeQuickRedirect;
  private String requestId;
  private String deviceId;
  private String deviceKeyId;
  private String nonce;
  private String timestamp;
  private String sign;

  /**
   * All six parameters are Strings, so swapping two arguments still compiles. The order is
   * requestId, deviceId, deviceKeyId, nonce, timestamp, sign.
   */
  public ActivationKeySuiteReq(String requestId, String deviceId, String deviceKeyId, String nonce, String timestamp, String sign) {
    this.requestId = requestId;
    this.deviceId = deviceId;
    this.deviceKeyId = deviceKeyId;
    this.nonce = nonce;
    this.timestamp = timestamp;
    this.sign = sign;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getDeviceKeyId() {
    return deviceKeyId;
  }

  public String getNonce() {
    return nonce;
  }

  public String getRequestId() {
    return requestId;
  }

  public String getSign() {
    return sign;
  }

  /**
   * The accessor pair is named TimeStamp while the field is timestamp. Tools that bind by accessor
   * see timeStamp; tools that bind by field see timestamp.
   */
  public String getTimeStamp() {
    return timestamp;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setDeviceKeyId(String deviceKeyId) {
    this.deviceKeyId = deviceKeyId;
  }

  public void setNonce(String nonce) {
    this.nonce = nonce;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public void setTimeStamp(String timestamp) {
    this.timestamp = timestamp;
  }
}
