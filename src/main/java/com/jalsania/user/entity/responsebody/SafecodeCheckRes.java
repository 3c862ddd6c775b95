/*
 * Holds the outcome of a code check as four bean properties with plain getters and setters. It is
 * Serializable so instances can go through Java object streams, and no method checks or links the
 * values.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class SafecodeCheckRes implements Serializable {

    /**
     * 是否被锁定，0否 1是
     */
    private int locked;
    /**
     * 锁定剩余时间
     */
    private int remainingTime;
    /**
     * 下一步操作凭证
     */
    private String safeToken;
    /**
     * 验证结果 0失败 1成功
     */
    private int validateResult;

    public int getLocked() {
        return locked;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public String getSafeToken() {
        return safeToken;
    }

    public int getValidateResult() {
        return validateResult;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setSafeToken(String safeToken) {
        this.safeToken = safeToken;
    }

    public void setValidateResult(int validateResult) {
        this.validateResult = validateResult;
    }
}
