package com.velveria.car.utils;

import android.util.Base64;

/**
 * Turns bytes into the Base64 text that is then AES-encrypted with the session key.
 */
public class CarCryptoUtils {

    private static final CarCryptoUtils INSTANCE = new CarCryptoUtils();

    private CarCryptoUtils() {
    }

    public static CarCryptoUtils getInstance() {
        return INSTANCE;
    }

    public String encrypt(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
