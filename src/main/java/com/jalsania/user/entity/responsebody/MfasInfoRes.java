/*
 * Holds three independent boolean flags, all false until assigned. The accessors are named isSetX
 * and setSetX, so bean-based tools see properties called setSafetyCode, setFingerprint and
 * setFacial rather than isSet-prefixed names.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class MfasInfoRes implements Serializable {
    private boolean isSetSafetyCode;
    private boolean isSetFingerprint;
    private boolean isSetFacial;

    public boolean isSetFacial() {
        return isSetFacial;
    }

    public boolean isSetFingerprint() {
        return isSetFingerprint;
    }

    public boolean isSetSafetyCode() {
        return isSetSafetyCode;
    }

    public void setSetFacial(boolean setFacial) {
        isSetFacial = setFacial;
    }

    public void setSetFingerprint(boolean setFingerprint) {
        isSetFingerprint = setFingerprint;
    }

    public void setSetSafetyCode(boolean setSafetyCode) {
        isSetSafetyCode = setSafetyCode;
    }
}
