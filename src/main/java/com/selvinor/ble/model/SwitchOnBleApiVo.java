/*
 * Body for switchOnBle: a safeToken, a vin and a needsForceUpdateBle flag.
 */
package com.selvinor.ble.model;

public class SwitchOnBleApiVo {
    private String safeToken;
    private String vin;

    /**
     * Neither constructor sets this flag, so it stays false unless setNeedsForceUpdateBle(true) is
     * called before sending.
     */
    private boolean needsForceUpdateBle;

    public String getSafeToken() {
        return safeToken;
    }

    public String getVin() {
        return vin;
    }


    public boolean isNeedsForceUpdateBle() {
        return needsForceUpdateBle;
    }

    public void setNeedsForceUpdateBle(boolean needsForceUpdateBle) {
        this.needsForceUpdateBle = needsForceUpdateBle;
    }

    public void setSafeToken(String safeToken) {
        this.safeToken = safeToken;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Fills safeToken and vin, while the no-arg constructor leaves both null.
     */
    public SwitchOnBleApiVo(String safeToken, String vin) {
        this.safeToken = safeToken;
        this.vin = vin;
    }

    public SwitchOnBleApiVo() {
    }
}
