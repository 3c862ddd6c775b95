/*
 * Gates Oppo card setup on the current vehicle, then reports the login state through
 * ContextHolder. A missing vehicle, an empty modelId, or a model and role that are not allowed
 * logs an error and returns without calling ContextHolder. Otherwise the vehicle is loaded again,
 * and that result together with the login flag decides between onNotLoggedIn and onLoggedIn.
 */
package com.velveria.oc.business.common.router

import android.text.TextUtils
import com.velveria.car.utils.CardPermissionUtil
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.prilania.android.log.logcat.ErrorLogWriter
import holder.ContextHolder
import logging3.AppLogger

/**
 * 添加 Oppo 卡片
 */
suspend fun LXVehicleRouterHandler.vehicleOppoCard(){
    val vehicleInfo =
        VehicleBasicDataManager.getInstance().loadVehicle()
    // The null check runs first, so in the log below isSupportOppoCard prints null when no vehicle
    // loaded.
    if (vehicleInfo == null || TextUtils.isEmpty(vehicleInfo.modelId) || !CardPermissionUtil.isOppoCardAllowed(
            vehicleInfo.modelId, vehicleInfo.vehicleRoleId
        )
    ) {
        AppLogger.errorConfigured("LXVehicleRouterHandler", "vehicleOppoCard 添加失败, vehicleInfo:$vehicleInfo isSupportOppoCard:${vehicleInfo?.let { CardPermissionUtil.isOppoCardAllowed(it.modelId, it.vehicleRoleId) }}", ErrorLogWriter.getInstance())
        return
    }
    val reloadedVehicle = VehicleBasicDataManager.getInstance().loadVehicle()
    val loginSuccess = ServiceManager.getInstance().getSettings().isLogin()
    AppLogger.infoConfigured("LXVehicleRouterHandler", "vehicleOppoCard: $reloadedVehicle,isLogin: $loginSuccess", ErrorLogWriter.getInstance())
    if (reloadedVehicle == null || !loginSuccess) {
        AppLogger.errorConfigured("LXVehicleRouterHandler", "vehicleOppoCard: 未登录", ErrorLogWriter.getInstance())
        ContextHolder.onNotLoggedIn()
        return
    }

    ContextHolder.onLoggedIn()
}
