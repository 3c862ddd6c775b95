/*
 * Body for the wallet-support POST: a model, a nonce, a package name and a long timeStamp that
 * stays 0 until set.
 */
package com.selvinor.ble.model;

import androidx.annotation.NonNull;

public class HonorWalletSupportReq {

    private String model;
    private String nonce;
    private String packageName;
    private long timeStamp;

    public HonorWalletSupportReq() {
    }

    public String getModel() {
        return model;
    }

    public String getNonce() {
        return nonce;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }
}
