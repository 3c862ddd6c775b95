// Stand-in for Xiaomi's nearby car-key SDK entry: one discovery client per process.
package com.xiaomi.mms.nearby;

import android.content.Context;

import com.xiaomi.mms.nearby.discovery.DiscoveryClient;

public final class Nearby {
    private Nearby() {
    }

    public static DiscoveryClient getDiscoveryClient(Context context) {
        return DiscoveryClient.getInstance(context);
    }
}
