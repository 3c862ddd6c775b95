/*
 * Feeds vehicle status received over BLE into the app in two ways. sendHeartbeat passes the raw
 * heartbeat to the SDK as a "sync_status" operation and only logs the result. syncVehicleStatus,
 * for platform-one vehicles, calls reportVehicleStatus. That method drops stale frames and merges
 * the new status with the last one through VehicleStatusBuilder. It then writes the result into
 * the cached DynamicinfoRes, caches that under the VIN and pushes it to VehicleManager.
 */
package com.velveria.oc.vehicle.helper

import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.base.BaseApplication
import com.velveria.car.entity.responsebody.DynamicinfoRes
import com.velveria.car.utils.VehicleModelUtil
import com.velveria.lib.ble.tools.verify.model.VehicleStatus
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.service.VehicleStatusService
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.velveria.oc.vehicle.manager.VehicleManager
import com.prilania.android.log.logcat.ErrorLogWriter
import logging3.AppLogger
import vehiclestatus.VehicleStatusBuilder

class BleSyncHeartbeatHelper {

    companion object {
        const val TAG = "BleSyncHeartbeatHelper"

        /**
         * 同步车辆状态
         */
        fun syncVehicleStatus(vehicleStatus: VehicleStatus) {
            val vehicleBaseBean =
                VehicleBasicDataManager.getInstance().loadVehicle()
            // A missing vehicle, or one not on platform one, skips reporting entirely.
            if (vehicleBaseBean != null && VehicleModelUtil.isPlatformOne(
                    vehicleBaseBean.modelId
                )
            ) {
                reportVehicleStatus(vehicleStatus)
            }
        }

        /**
         * 发送心跳
         */
        fun sendHeartbeat(vehicleStatus: VehicleStatus) {
            // LinkedHashMap keeps the key entry and the data entry in insertion order.
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["sync_data_key"] = "heartbeat_data"
            params["sync_data_data"] = vehicleStatus.sourceHeartbeat
            LXVehicleHelper.instance.executeBleOperation(
                "sync_status",
                params,
                object : CallbackFunParams2<Boolean, InvokeError?>() {
                    // The callback only logs the outcome, so a failed sync is neither retried nor
                    // passed back to the caller.
                    override fun callback(success: Boolean, invokeError: InvokeError?) {
                        AppLogger.infoConfigured(
                            "BleSyncHeartbeatHelper", "onConnectStatus() sync result = $success",
                            ErrorLogWriter.getInstance()
                        )
                    }
                }
            )
        }


        /**
         * 更新状态，UTC控车需要最后一次的挡位和当前车辆状态
         */
        private fun reportVehicleStatus(vehicleStatus: VehicleStatus) {
            val lastVehicle =
                BleKeyControl.getSingleInstance(BaseApplication.getInstance()).lastVehicleStatus
            // Frames that are not newer than the stored last status are dropped. With a last utc
            // of 1000, an incoming utc of 1000 or 999 returns here, while 1001 goes on.
            if (lastVehicle != null && lastVehicle.utc >= vehicleStatus.utc) {
                return
            }
            //BLE 告警为 7 时更新开关门状态的本地缓存
            if (vehicleStatus.getBLE_Warning() == 7) {
                VehicleManager.getInstance().doorStatus.updateDoorStatusCache(true)
            }
            // The builder receives both the new status and the last one, so build() has the
            // previous frame alongside the new one. The last status is fetched again here instead
            // of reusing lastVehicle.
            vehicleStatus.setUtcGearEnable(true)
            val statusBuilder = VehicleStatusBuilder()
            statusBuilder.vehicleStatus = vehicleStatus
            statusBuilder.lastVehicleStatus =
                BleKeyControl.getSingleInstance(BaseApplication.getInstance())
                    .lastVehicleStatus
            statusBuilder.build()

            // Because of where the elvis operator sits, any cached status that is not a
            // DynamicinfoRes, including null, ends the method before anything is written.
            val dynamicinfoRes = if ((VehicleStatusService.getInstance().vehicleStatus
                        is DynamicinfoRes)
            ) VehicleStatusService.getInstance().vehicleStatus as DynamicinfoRes else null
                ?: return
            // The same DynamicinfoRes instance is then wrapped in a BaseResponse, cached under the
            // vehicle's VIN and passed to VehicleManager.
            VehicleHelper.updateVehicleStatus(dynamicinfoRes, statusBuilder)
            val heartBeatBaseResponse = BaseResponse<DynamicinfoRes>()
            heartBeatBaseResponse.setData(dynamicinfoRes)
            VehicleHelper.cacheDynamicInfo(heartBeatBaseResponse, VehicleBasicDataManager
                .getInstance()
                .loadVehicle().vin)
            VehicleManager.getInstance().update(dynamicinfoRes)
        }
    }
}
