/*
 * Holds four int results, checkResult, failCount, locked and remainingTime, each with a plain
 * getter and setter.
 */
package com.jalsania.user.entity.responsebody;

public class CertificatesRes {
    /**
     * All four fields are primitive ints, so any field that was never set reads as 0. locked is an
     * int rather than a boolean, so callers compare it against a number.
     */
    private int checkResult;
    private int failCount;
    private int locked;
    private int remainingTime;

    public int getCheckResult() {
        return this.checkResult;
    }

    public int getFailCount() {
        return this.failCount;
    }

    public int getLocked() {
        return this.locked;
    }

    public int getRemainingTime() {
        return this.remainingTime;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }
}
