/*
 * Declares the asynchronous entry points for Wi-Fi share authorization, permission requests and
 * service authorization, each returning a Task, plus access to the caller's AppAuthInfo.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.nearby.common.AppAuthInfo;
import com.huawei.hms.nearby.common.internal.AuthResult;
import com.huawei.hms.nearby.common.internal.PermissionResult;

import java.util.List;

public interface NearbyApi {
    /**
     * 获取Wi-Fi共享的权限
     * @return 异步任务
     */
    Task<AuthResult> queryWifiShareAllowed();

    /**
     * 请求权限
     * @param permissionList 请求权限列表
     * @return 异步任务
     */
    Task<PermissionResult> requestPermissions(List<String> permissionList);

    /**
     * 获取服务鉴权结果
     * @return 异步任务
     */
    Task<BindServiceResult> getAuthorizationResult(String authType);

    /**
     * Returns the details identifying the calling app; NearbyConnectionClient builds them from its
     * base-class fields.
     */
    AppAuthInfo getAuthInfo();
}
