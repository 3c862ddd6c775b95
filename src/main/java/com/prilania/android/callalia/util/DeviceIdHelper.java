/*
 * Reads and writes the device id in MmkvCredentialStore, fetching its getInstance() result on
 * every call.
 */
package com.prilania.android.callalia.util;

import com.jalsania.apigetway.utils.MmkvCredentialStore;

public class DeviceIdHelper {

    public static String getDeviceId4() {
        return MmkvCredentialStore.getInstance().getDeviceId();
    }

    public static void setDeviceId2(String id2) {
        MmkvCredentialStore.getInstance().setDeviceId(id2);
    }
}
