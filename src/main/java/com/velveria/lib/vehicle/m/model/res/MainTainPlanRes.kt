/*
 * Models a maintenance-plan response as a nullable list of item beans whose fields follow the keys
 * of the sample JSON above them; the list stays null when no plans are set.
 */
package com.velveria.lib.vehicle.m.model.res

class MainTainPlanRes {
    /**
     * vehicleMaintPlans : [{"itemName":"更换机油及机滤","itemExplain":"","maintAddress":"首都","itemNo":"26","maintMileage":0,
     * "maintMileageType":0,"remainingMileage":5000,"nextMaintMileage":10000,"maintTime":1553064259000,"nextMaintTime":1553069344000,"periodMonth":12,
     * "periodMileage":10000,"isOneTimeRemind":0,"resetable":1,"reminderMessage":"","isFinishMaintainLoading":true}]
     */
    var vehicleMaintPlans: List<VehicleMaintPlansBean>? = null

    /**
     * Every field is a mutable var with a default, so a bean can be built empty: strings start
     * null, numbers zero and the flag false.
     */
    class VehicleMaintPlansBean {
        /**
         * itemName : 更换机油及机滤
         * itemExplain :
         * maintAddress : 首都
         * itemNo : 26
         * maintMileage : 0
         * maintMileageType : 0
         * remainingMileage : 5000
         * nextMaintMileage : 10000
         * maintTime : 1553064259000
         * nextMaintTime : 1553069344000
         * periodMonth : 12
         * periodMileage : 10000
         * isOneTimeRemind : 0
         * resetable : 1
         * reminderMessage :
         * isFinishMaintainLoading : true
         */
        var itemName: String? = null
        var itemExplain: String? = null
        var maintAddress: String? = null
        var itemNo: String? = null
        var maintMileage = 0
        var maintMileageType = 0
        var remainingMileage = 0
        var nextMaintMileage = 0
        /**
         * Long, since the sample's 13-digit values exceed Int's maximum of 2,147,483,647.
         */
        var maintTime: Long = 0L
        var nextMaintTime: Long = 0L
        var periodMonth = 0
        var periodMileage = 0
        /**
         * Kept as Int, like resetable, matching the 0 and 1 numbers in the sample rather than
         * booleans.
         */
        var isOneTimeRemind = 0
        var resetable = 0
        var reminderMessage: String? = null
        var isFinishMaintainLoading = false
    }
}
