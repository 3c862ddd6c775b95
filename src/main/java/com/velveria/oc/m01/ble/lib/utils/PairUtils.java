/*
 * Loads the native library ble_verify_lib when the class initializes; calculatePairCode is
 * implemented in that library.
 */
package com.velveria.oc.m01.ble.lib.utils;

import com.prilania.shield.ChangeQuickRedirect;

public class PairUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        System.loadLibrary("ble_verify_lib");
    }

    private PairUtils() {
    }

    public static native String calculatePairCode(byte[] data1, byte[] data2);

}
