/*
 * Completes a React Native Promise when a vehicle refresh call reports back. A failure rejects it
 * with code VEHICLE_REFRESH_ERROR. A success resolves it with a map built from the VIN, the
 * vehicle bean and the requested scopes.
 */
package com.prilania.bridge.impl.vehicle

import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray

/**
 * 车辆刷新回调
 * 成功时返回车辆信息，失败时拒绝 Promise
 */
class VehicleRefreshCallback(
    private val promise: Promise,
    private val vin: String,
    private val bean: VehiclesBaseBean,
    private val scopes: ReadableArray
) : CallbackFunParams2<Boolean, InvokeError>() {
    override fun callback(
        success: Boolean,
        invokeError: InvokeError
    ) {
        if (!success) {
            // A null error still rejects the Promise, with an empty message.
            promise.reject("VEHICLE_REFRESH_ERROR", invokeError?.msg ?: "")
            return
        }

        // 返回成功结果
        val result = Arguments.createMap()
        result.putString("vin", vin)
        // Missing bean fields become empty strings, so JavaScript always receives all four keys as
        // strings.
        result.putString("modelId", bean.modelId ?: "")
        result.putString("materialCode", bean.materialCode ?: "")
        result.putString("plateNumber", bean.plateNo ?: "")

        val payload = Arguments.createMap()
        payload.putArray("scopes", scopes)
        result.putMap("payload", payload)

        promise.resolve(result)
    }
}
