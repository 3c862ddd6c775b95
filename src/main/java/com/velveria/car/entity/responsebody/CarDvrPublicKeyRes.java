/*
 * Holds one key string; the accessor names keep the field's underscores, so its JavaBeans property
 * name is iot2_long_term_pubkey.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class CarDvrPublicKeyRes {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String iot2_long_term_pubkey;

    public String getIot2_long_term_pubkey() {
        return this.iot2_long_term_pubkey;
    }

    public void setIot2_long_term_pubkey(String iot2_long_term_pubkey) {
        this.iot2_long_term_pubkey = iot2_long_term_pubkey;
    }
}
