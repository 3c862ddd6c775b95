package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * Answer to a charge setting: the transaction to poll its state with.
 */
public class ChargeStatusSettingRes implements Serializable {
    private String txId;

    public String getTxId() {
        return txId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }
}
