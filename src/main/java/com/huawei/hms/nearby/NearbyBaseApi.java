/*
 * Base class for the Nearby API clients. On construction it reads the app's identity once: package
 * name, uid, version name, API key, route name and minimum API level. fillRequest then copies
 * these onto every outgoing request. Clients are built by one shared NearbyClientBuilder passed to
 * HuaweiApi.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.api.Api;
import com.huawei.hms.common.HuaweiApi;
import com.huawei.hms.nearby.message.BaseRequest;

public class NearbyBaseApi<TOption extends Api.ApiOptions> extends HuaweiApi<TOption>{
    private static final NearbyClientBuilder CLIENT_BUILDER = new NearbyClientBuilder();

    protected int apiLevel;

    protected String apiKey;

    protected String routeName;

    protected String packageName;

    protected String versionName;

    protected int uid;

    /**
     * Returns the same request object, so callers can write fillRequest(new X(...)). The app id
     * comes from HuaweiApi's getAppID, not from the cached fields.
     */
    protected <T extends BaseRequest> T fillRequest(T request) {
        request.setApiKey(apiKey);
        request.setRouteName(routeName);
        request.setUid(uid);
        request.setAppId(this.getAppID());
        request.setPackageName(packageName);
        request.setVersionName(versionName);

        return request;
    }

    public NearbyBaseApi(Activity activity, Api<TOption> api, TOption options) {
        super(activity, api, options, CLIENT_BUILDER, 60900300);
        initInfo(activity);
    }

    public NearbyBaseApi(Context context, Api<TOption> api, TOption options) {
        super(context, api, options, CLIENT_BUILDER, 60900300);
        initInfo(context);
    }

    /**
     * Runs in the constructor right after super, so the fields are set before any subclass init
     * can call fillRequest.
     */
    private void initInfo(Context context) {
        apiLevel = StatusUtil.getMinApiLevel(context);
        apiKey = StatusUtil.getApiKey2(context);
        routeName = StatusUtil.getRouteName2();
        packageName = StatusUtil.getPackageName(context);
        uid = StatusUtil.getUid(context);
        versionName = StatusUtil.getVersionName(context);
    }

    @Override
    public int getApiLevel() {
        return apiLevel;
    }
}
