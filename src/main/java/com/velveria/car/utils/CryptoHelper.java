package com.velveria.car.utils;

import android.util.Base64;

/**
 * Turns bytes into the Base64 text that is then AES-encrypted with the session key.
 */
public class CryptoHelper {

    private static final CryptoHelper INSTANCE = new CryptoHelper();

    private CryptoHelper() {
    }

    public static CryptoHelper getInstance() {
        return INSTANCE;
    }

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
