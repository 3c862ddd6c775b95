package com.velveria.foglutil.callback;

/**
 * Result of a certificate request: the certificate name, a FoglConstants code and a message.
 */
public interface CertCallBack {
    void call(String certName, int code, String message);
}
