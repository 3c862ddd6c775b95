/*
 * Request body that names an agreement by integer id, together with a client id string.
 */
package com.jalsania.community.entity.requestbody;

public class UserAgreementReq {
    /**
     * Constant for the user agreement id; the agreementId field starts at 0, not this value, until
     * setAgreementId is called.
     */
    public static final int USER_AGREEMENT_ID = 1;

    private int agreementId;
    private String clientId;

    public int getAgreementId() {
        return agreementId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setAgreementId(int agreementId) {
        this.agreementId = agreementId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
