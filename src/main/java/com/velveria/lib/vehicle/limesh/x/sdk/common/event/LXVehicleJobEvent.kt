/*
 * Callback contract for vehicle jobs: progress, success and failure each receive a topic and a
 * nullable model, while jobTrack reports track data and defaults to doing nothing.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.common.event

import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleBasicsModel
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleTrack

interface LXVehicleJobEvent {

    /**
     * 任务进度回调
     */
    fun jobProgress(topic: String, model: LXVehicleBasicsModel?)

    /**
     * 任务成功
     */
    fun jobSuccess(topic: String, model: LXVehicleBasicsModel?)

    /**
     * 任务失败
     */
    fun jobFail(topic: String, model: LXVehicleBasicsModel?)

    /**
     * 任务轨迹
     */
    fun jobTrack(track: LXVehicleTrack?) {}

}
