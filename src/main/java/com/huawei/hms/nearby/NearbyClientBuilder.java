/*
 * Factory that HuaweiApi uses to create the NearbyClient2 connection client; the context, settings
 * and both connection listeners are passed straight through.
 */
package com.huawei.hms.nearby;

import android.content.Context;

import com.huawei.hms.common.internal.AbstractClientBuilder;
import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ClientSettings;

public class NearbyClientBuilder extends AbstractClientBuilder<NearbyClient2, Object> {
    @Override
    public NearbyClient2 buildClient(Context context, ClientSettings settings, BaseHmsClient.OnConnectionFailedListener connectionFailedListener, BaseHmsClient.ConnectionCallbacks connectionCallbacks) {
        return new NearbyClient2(context, settings, connectionFailedListener, connectionCallbacks);
    }
}
