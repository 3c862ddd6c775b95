/*
 * Serializable holder for a work order's log details: the order's ids, feedback time, VIN, vehicle
 * nickname, status and status text, all nullable strings that start as null.
 */
package com.jalsania.community.entity.requestbody

import java.io.Serializable

class NoaLogInfoBean : Serializable {

    /**
     * 工单id
     */
    var workOrderId: String? = null

    /**
     * poseidon id
     */
    var poseidonId: String? = null

    /**
     * 反馈时间
     */
    var feedbackTime: String? = null

    /**
     * VIN
     */
    var vin: String? = null

    /**
     * 车辆昵称
     */
    var vehicleNickname: String? = null

    /**
     * 工单状态
     */
    var workOrderStatus: String? = null


    /**
     *工单状态文本
     */
    var handleText: String? = null

}
