/*
 * Reports progress for one vin: a progress rate, remaining time, timestamp and the base and target
 * version strings, each behind plain accessors.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class CarUpdateProgressRes {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * progressRate and remainingTime are ints with no bounds applied here, so any value passed to
     * their setters is kept as is.
     */
    private int progressRate;
    private int remainingTime;
    /**
     * A long that reads 0 until setTimestamp is called; its unit is not fixed by this class.
     */
    private long timestamp;
    private String vin;
    private String baseVersion;
    private String targetVersion;

    public int getProgressRate() {
        return this.progressRate;
    }

    public int getRemainingTime() {
        return this.remainingTime;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getVin() {
        return this.vin;
    }

    public void setProgressRate(int progressRate) {
        this.progressRate = progressRate;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBaseVersion() {
        return baseVersion;
    }

    public void setBaseVersion(String baseVersion) {
        this.baseVersion = baseVersion;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }
}
