/*
 * Login request body. ActivationHelper sets connection to USER_CODE and sets proof to the
 * t_connect value from the user code response.
 */
package com.prilania.android.callalia.bean;

public class AuxLoginReq {
    private String connection;
    private String proof;

    public String getConnection() {
        return connection;
    }

    public String getProof() {
        return proof;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public void setProof(String proof) {
        this.proof = proof;
    }
}
