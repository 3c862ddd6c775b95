/*
 * Declares eight compile-time String constants whose values all share the prefix
 * "mob.metaJobService." followed by a distinct name, so each value is unique. As const vals in a
 * companion object, they are inlined at each use site and read without creating an instance.
 */
package com.velveria.lib.vehicle.limesh.x.constant

class XControlDestParamsConst {
    companion object {
        const val LXVehicleDestParamsCharging = "mob.metaJobService.remoteChargingControl"

        const val LXVehicleDestParamsSentry = "mob.metaJobService.sentinelModeSetting"

        const val LXVehicleDestParamsSceneMode = "mob.metaJobService.sceneModeCtrl"

        const val LXVehicleDestParamsAppointmentAC = "mob.metaJobService.MoveOffOnTimeData"

        const val LXVehicleDestParamsAISwitchMode = "mob.metaJobService.CarKeyAIStatusAndInteractive"

        const val LXVehicleDestParamsAppointmentFridge = "mob.metaJobService.ReserveFridgeData"

        const val LXVehicleDestParamsSvm = "mob.metaJobService.mobileVehSvm"

        const val LXVehicleDestParamsMobAdControl = "mob.metaJobService.mobAdControl"
    }


}
