/*
 * Nearby client under the "nearby.install.api" descriptor with no options. requestInstall fills a
 * bare BaseRequest with the app identity and sends it as a HeartBeatApiCall, returning that call's
 * Integer task.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.Api;
import com.huawei.hms.nearby.message.BaseRequest;

public class NearbyInstallApi extends NearbyBaseApi<Api.ApiOptions> {

    private static final Api INSTALL_API = new Api<>("nearby.install.api");


    public NearbyInstallApi(Activity activity) {
        super(activity, INSTALL_API, null);
    }

    public NearbyInstallApi(Context context) {
        super(context, INSTALL_API, null);
    }

    public Task<Integer> requestInstall() {
        BaseRequest request = fillRequest(new BaseRequest());
        return doWrite(new HeartBeatApiCall(request));
    }
}
