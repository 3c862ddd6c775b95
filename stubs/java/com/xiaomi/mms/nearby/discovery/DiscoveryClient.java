// Stand-in for Xiaomi's nearby SDK discovery client: the system nearby service is a MIUI one, so on
// another phone the SDK reports itself unavailable (state -1) and keeps the scan configs it is given.
package com.xiaomi.mms.nearby.discovery;

import android.os.ParcelUuid;

import java.util.HashMap;
import java.util.Map;

public class DiscoveryClient {
    public static final int RESULT_OK = 0;
    private final Map<String, ParcelUuid> configs = new HashMap<>();
    private final Map<String, Integer> connection = new HashMap<>();
    private NearbyCallback callback;

    public void initSDK(NearbyCallback callback) {
        this.callback = callback;
        callback.onSdkState(-1);
    }

    public synchronized int setNearbyScanConfig(ParcelUuid uuid, String action, String carId) {
        configs.put(carId, uuid);
        return RESULT_OK;
    }

    public synchronized int clearNearbyScanConfig(String carId) {
        return configs.remove(carId) != null ? RESULT_OK : -1;
    }

    public synchronized void notifyDeviceConnectionStatus(String carId, int status) {
        connection.put(carId, status);
    }
}
