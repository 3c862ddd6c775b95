// Stand-in for Xiaomi's nearby car-key SDK entry: one discovery client per process.
package com.xiaomi.mms.nearby;

import android.content.Context;

import com.xiaomi.mms.nearby.discovery.DiscoveryClient;

public final class Nearby {
    private static DiscoveryClient client;

    private Nearby() {
    }

    public static synchronized DiscoveryClient getDiscoveryClient(Context context) {
        if (client == null) {
            client = new DiscoveryClient();
        }
        return client;
    }
}
