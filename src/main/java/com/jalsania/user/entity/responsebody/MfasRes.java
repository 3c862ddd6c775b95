/*
 * Holds a lock flag, a lockedRemainMinutes count, a remainingCount and a nested MfaTokenApiVoBean
 * of token strings with matching expiry strings. Both the outer object and the nested bean are
 * Serializable, and the bean is kept by reference. No method derives one value from another; for
 * example, clearing the lock flag does not reset lockedRemainMinutes to 0.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class MfasRes implements Serializable {

    private boolean isLocked;
    private int lockedRemainMinutes;
    private MfaTokenApiVoBean mfaTokenApiVo;
    private int remainingCount;

    public int getLockedRemainMinutes() {
        return lockedRemainMinutes;
    }

    public MfaTokenApiVoBean getMfaTokenApiVo() {
        return mfaTokenApiVo;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public boolean isIsLocked() {
        return isLocked;
    }

    /**
     * setIsLocked and setLocked both write isLocked, so whichever runs last decides the value.
     * Bean tools pair isIsLocked with setIsLocked as a property named isLocked, and treat
     * setLocked as a separate write-only property named locked.
     */
    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }
    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setLockedRemainMinutes(int lockedRemainMinutes) {
        this.lockedRemainMinutes = lockedRemainMinutes;
    }

    public void setMfaTokenApiVo(MfaTokenApiVoBean mfaTokenApiVo) {
        this.mfaTokenApiVo = mfaTokenApiVo;
    }

    public static class MfaTokenApiVoBean implements Serializable{

        private String safeToken;
        /**
         * Expiry values are kept as raw strings with no parsing, so comparing them with the
         * current time is left to callers.
         */
        private String safeTokenExpiresAt;
        private String st;
        private String stExpiresAt;
        private String pointsExchangeSt;

        public String getPointsExchangeSt() {
            return pointsExchangeSt;
        }

        public String getSafeToken() {
            return safeToken;
        }

        public String getSafeTokenExpiresAt() {
            return safeTokenExpiresAt;
        }

        public String getSt() {
            return st;
        }

        public String getStExpiresAt() {
            return stExpiresAt;
        }

        public void setSafeToken(String safeToken) {
            this.safeToken = safeToken;
        }

        public void setSafeTokenExpiresAt(String safeTokenExpiresAt) {
            this.safeTokenExpiresAt = safeTokenExpiresAt;
        }

        public void setSt(String st) {
            this.st = st;
        }

        public void setStExpiresAt(String stExpiresAt) {
            this.stExpiresAt = stExpiresAt;
        }
    }
}
