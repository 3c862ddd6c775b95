/*
 * Converts raw response arrays into LXVehicleBasicsModel objects, one method for finished jobs and
 * one for progress updates. Both methods take the job id from index 0, parse index 3 into an
 * Update to get sourceId, and parse a JSON string into ResponseData. A null input or one that is
 * not an array gives an empty model. jobDoneAnalysis fills in InvokeError.TIME_OUT_ERROR when the
 * status is "EXPIRED" or the payload is not a JSON primitive.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.helper

import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleBasicsModel
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LiMeshJsonUtil
import com.velveria.lib.vehicle.model.InvokeError
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import kotlin.jvm.JvmStatic

object LiMeshRespHelper {

    /**
     * Response array: [job info, status, payload, update info]
     */
    @JvmStatic
    fun jobDoneAnalysis(responseJson: Any?): LXVehicleBasicsModel {
        if (responseJson == null) return LXVehicleBasicsModel()

        // The array needs at least four elements, because indexes 0 through 3 are read without a
        // size check.
        return if (responseJson is Array<*>) {
            val vehicleModel = LXVehicleBasicsModel()
            vehicleModel.jobId = responseJson[0].toString()
            // The error field keeps the raw status text at index 1, so a status such as "EXPIRED"
            // ends up in error.
            vehicleModel.error = responseJson[1].toString()
            val status = vehicleModel.error

            // Index 3 is serialized with toJson here, while jobProgressAnalysis uses toString for
            // the same slot.
            responseJson[3]?.let { jobInfoString ->
                val jobInfo = LiMeshJsonUtil.parseObject(jobInfoString.toJson(), LXVehicleBasicsModel.Update::class.java)
                vehicleModel.sourceId = jobInfo?.sourceId
            }

            // This returns before index 2 is read, so an expired job's payload is never cast or
            // parsed.
            if (status == "EXPIRED") {
                val responseData = LXVehicleBasicsModel.ResponseData()
                responseData.code = InvokeError.TIME_OUT_ERROR.code!!
                responseData.msg = InvokeError.TIME_OUT_ERROR.msg!!
                vehicleModel.responseData = responseData

                return vehicleModel
            }

            // This cast throws if index 2 is null or is not a JsonElement.
            val payload = responseJson[2] as JsonElement
            // Only a primitive payload is parsed. A JsonObject, JsonArray or JsonNull payload
            // falls through to the timeout response.
            if (payload is JsonPrimitive && payload.asString != null) {
                vehicleModel.responseData =
                    LiMeshJsonUtil.parseObject(payload.asString, LXVehicleBasicsModel.ResponseData::class.java)
            } else {
                val responseData = LXVehicleBasicsModel.ResponseData()
                responseData.code = InvokeError.TIME_OUT_ERROR.code!!
                responseData.msg = InvokeError.TIME_OUT_ERROR.msg!!
                vehicleModel.responseData = responseData
            }
            vehicleModel
        } else {
            LXVehicleBasicsModel()
        }
    }

    /**
     * Response array: [job info, progress, ..., update info]
     */
    @JvmStatic
    fun jobProgressAnalysis(responseJson: Any?): LXVehicleBasicsModel {
        if (responseJson == null) return LXVehicleBasicsModel()

        return if (responseJson is Array<*>) {
            val vehicleModel = LXVehicleBasicsModel()
            vehicleModel.jobId = responseJson[0].toString()
            // Index 1 holds a progress element. Its string form becomes the ResponseData below,
            // and the cast throws if the element is not a JsonElement.
            val status = responseJson[1] as JsonElement

            responseJson[3]?.let { jobInfoString ->
                val jobInfo = LiMeshJsonUtil.parseObject(jobInfoString.toString(), LXVehicleBasicsModel.Update::class.java)
                vehicleModel.sourceId = jobInfo?.sourceId
            }

            vehicleModel.responseData =
                LiMeshJsonUtil.parseObject(status.asString, LXVehicleBasicsModel.ResponseData::class.java)
            vehicleModel
        } else {
            LXVehicleBasicsModel()
        }
    }
}
