package com.velveria.car.utils;

import android.content.Context;

/**
 * The ids of the fingerprints enrolled on the phone, as FingerprintHelper reads them; null when
 * they cannot be read.
 */
public class BiometricIdProvider {

    private static final BiometricIdProvider INSTANCE = new BiometricIdProvider();

    private BiometricIdProvider() {
    }

    public static BiometricIdProvider getInstance() {
        return INSTANCE;
    }

    public String getBiometricIds(Context context) {
        return FingerprintHelper.getInstance().getBiometricIds(context);
    }
}
