/*
 * Serializable holder that exposes st, txId and two boolean flags as public fields.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class QrLoginRes implements Serializable {

    public String st;
    public String txId;
    public boolean isCertificate;
    public boolean isSetSafetyCode;


}
