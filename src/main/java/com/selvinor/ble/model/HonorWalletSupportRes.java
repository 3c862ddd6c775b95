/*
 * Payload of the wallet-support check: a single result flag, false unless the response or
 * setResult sets it.
 */
package com.selvinor.ble.model;

import androidx.annotation.NonNull;

public class HonorWalletSupportRes {


    private boolean result;


    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @NonNull
    @Override
    public String toString() {
        return "HonorWalletSupportRes{" +
               "result=" + result +
               '}';
    }
}
