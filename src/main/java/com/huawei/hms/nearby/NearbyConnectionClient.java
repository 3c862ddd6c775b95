/*
 * Implements NearbyApi on top of NearbyBaseApi. Each request is filled by fillRequest, wrapped in
 * its task-call class, and submitted through doWrite, which returns the Task. getAuthInfo builds
 * AppAuthInfo from fields inherited from the base class.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.Api;
import com.huawei.hms.nearby.common.AppAuthInfo;
import com.huawei.hms.nearby.common.PermissionRequest;
import com.huawei.hms.nearby.common.StubServiceRequest;
import com.huawei.hms.nearby.common.internal.AuthResult;
import com.huawei.hms.nearby.common.internal.PermissionResult;
import com.huawei.hms.nearby.message.BaseRequest;

import java.util.List;

public class NearbyConnectionClient extends NearbyBaseApi<Object> implements NearbyApi {
    /**
     * A single Api instance shared by every client, identified by the string passed to its
     * constructor.
     */
    private static final Api<Object> API = new Api<>("nearby.connectin.api");

    public NearbyConnectionClient(Context context) {
        super(context, API, null);
    }

    public NearbyConnectionClient(Activity activity) {
        super(activity, API, null);
    }

    @Override
    public Task<AuthResult> queryWifiShareAllowed() {
        // The reply is handled by WifiShareAuthTaskApiCall, so the task resolves only after the
        // user answers the alert or an error occurs.
        return doWrite(new WifiShareAuthTaskApiCall(fillRequest(new BaseRequest())));
    }

    @Override
    public Task<PermissionResult> requestPermissions(List<String> permissionList) {
        // The permission list is carried in a PermissionRequest; the result reports which
        // permissions were granted and which were denied.
        return doWrite(new CheckPermissionApiCall(fillRequest(new PermissionRequest(permissionList))));
    }

    @Override
    public Task<BindServiceResult> getAuthorizationResult(String appId) {
        // The argument is passed to BindServiceTaskApiCall as given; the request carries the fixed
        // value 60900300.
        return doWrite(new BindServiceTaskApiCall(appId, fillRequest(new StubServiceRequest(60900300))));
    }

    @Override
    public AppAuthInfo getAuthInfo() {
        // A new AppAuthInfo is built on every call; the kit SDK version is converted to its string
        // form.
        AppAuthInfo authInfo = new AppAuthInfo();
        authInfo.setAppId(super.getAppID());
        authInfo.setPackageName(super.packageName);
        authInfo.setApiKey(super.apiKey);
        authInfo.setRouteName(super.routeName);
        authInfo.setVersionName(super.versionName);
        authInfo.setKitSdkVersion(String.valueOf(super.getKitSdkVersion()));
        return authInfo;
    }
}
