package com.velveria.car.utils;

import android.content.Context;

/**
 * The ids of the fingerprints enrolled on the phone, as FingerprintHelper reads them; null when
 * they cannot be read.
 */
public class BiometricStore {

    private static final BiometricStore INSTANCE = new BiometricStore();

    private BiometricStore() {
    }

    public static BiometricStore getInstance() {
        return INSTANCE;
    }

    public String getBiometricIds(Context context) {
        return FingerprintHelper.getInstance().getBiometricIds(context);
    }
}
