/*
 * Assigns String keys to control names, using two forms of value: camel-case words such as
 * "remoteVehSearch" and decimal-looking strings such as "60.0". Many names share one value, so a
 * value alone does not show which name produced it. Comparisons are exact string matches, so
 * "60.0" and "60" differ. All entries are compile-time constants in a companion object and are
 * inlined where used.
 */
package com.velveria.lib.vehicle.limesh.x.constant

class XControlKeyConst {
    companion object {
        /**
         * Location and RemoteFlashLight share "remoteVehSearch".
         */
        const val LXVehicleControlTypeLocation = "remoteVehSearch"
        /**
         * Lock and unlock use the same value, as do the open and close pairs below for slide
         * doors, sentry, rear mirror, trunk, window and AC.
         */
        const val LXVehicleControlTypeDoorlock = "remoteVehLockControl"
        const val LXVehicleControlTypeDoorUnlock = "remoteVehLockControl"
        const val LXVehicleControlTypeWakeUp = "60.0"
        /**
         * The four slide-door names and both trunk names below all equal "remoteVehPlgControl".
         */
        const val LXVehicleControlTypeCloseLeftSlideDoor = "remoteVehPlgControl"
        const val LXVehicleControlTypeOpenLeftSlideDoor = "remoteVehPlgControl"
        const val LXVehicleControlTypeCloseRightSlideDoor = "remoteVehPlgControl"
        const val LXVehicleControlTypeOpenRightSlideDoor = "remoteVehPlgControl"
        const val LXVehicleControlTypeRemoteFlashLight = "remoteVehSearch"
        const val LXVehicleControlOpenSentry = "sentinelModeSetting"
        const val LXVehicleControlCloseSentry = "sentinelModeSetting"
        /**
         * Open and quit are distinct lower-case words rather than camel-case keys.
         */
        const val LXVehicleControlTypeRemoteOpenSceneMode = "open"
        const val LXVehicleControlTypeRemoteQuitSceneMode = "quit"
        const val LXVehicleControlOpenRearMirro = "rmCtrl"
        const val LXVehicleControlCloseRearMirro = "rmCtrl"
        const val LXVehicleControlTypeOpenTrunk = "remoteVehPlgControl"
        const val LXVehicleControlTypeCloseTrunk = "remoteVehPlgControl"
        const val LXVehicleControlFrontTrunk = "fTkC"


        /**
         * Both steering-heat names, SetTemp, FLSeat and FRSeat all equal "-1", so these five
         * cannot be told apart by value.
         */
        const val LXVehicleControlTypeOpenSteeringHeat = "-1"
        const val LXVehicleControlTypeCloseSteeringHeat = "-1"
        const val LXVehicleControlTypeOpenWindow = "remoteVehWdwControl"
        const val LXVehicleControlTypeCloseWindow = "remoteVehWdwControl"
        const val LXVehicleControlTypeOpenAC = "remoteVehACSmartControl"
        const val LXVehicleControlTypeCloseAC = "remoteVehACSmartControl"
        /**
         * Each decimal-form value in this object is distinct from every other.
         */
        const val LXVehicleControlTypeBLSeatBlow = "37.0"
        const val LXVehicleControlTypeBRSeatBlow = "38.0"
        const val LXVehicleControlTypeBLSeat = "29.0"
        const val LXVehicleControlTypeBRSeat = "30.0"
        const val LXVehicleControlTypeACRapidHeating = "130.0"
        const val LXVehicleControlTypeACRapidHeatingClose = "131.0"
        const val LXVehicleControlTypeACRapidCooling = "132.0"
        const val LXVehicleControlTypeACRapidCoolingClose = "133.0"

        const val LXVehicleControlTypeBatteryHeat = "100.0"
        const val LXVehicleControlTypeSetTemp = "-1"
        const val LXVehicleControlTypeChargingTarget = "101.0"
        const val LXVehicleControlTypeAppointmentCharging = "102.0"
        const val LXVehicleControlTypeAppointmentOTA = "103.0"
        const val LXVehicleControlTypeAppointmentAC = "104.0"
        const val LXVehicleControlTypeFLSeatBlow = "33.0"
        const val LXVehicleControlTypeFRSeatBlow = "34.0"
        const val LXVehicleControlTypeMLSeatBlow = "35.0"
        const val LXVehicleControlTypeMRSeatBlow = "36.0"
        const val LXVehicleControlTypeMLSeat = "27.0"
        const val LXVehicleControlTypeMRSeat = "28.0"
        const val LXVehicleControlTypeFLSeat = "-1"
        const val LXVehicleControlTypeFRSeat = "-1"
        const val LXVehicleControlTypeCloseACAuto = "32.0"
        const val LXVehicleControlTypeOpenACAuto = "31.0"
        const val LXVehicleControlTypeSentry = "55.0"
        const val LXVehicleControlTypeRemoteStop = ""
        const val LXVehicleControlTypeRemoteStart = "remoteVehAuth"

        const val LXVehicleControlTypeFSDInit = "remoteADCtrl"
        /**
         * Unlike the others, this value repeats the constant's own name.
         */
        const val LXVehicleControlTypeCustom = "LXVehicleControlTypeCustom"
        const val LXVehicleControlTypeStartCharging = "40.0"
        const val LXVehicleControlTypeStopCharging = "41.0"
        const val LXVehicleControlTypeStartPhoto = "50.0"

        const val CarKeyAIStatusAndInteractiveOpen = "remote_ai_open"
        const val CarKeyAIStatusAndInteractiveClose = "remote_ai_close"

        /**
         * These three values are distinct camel-case keys that share the prefix "mobileVeh".
         */
        const val LXVehicleControlSvm = "mobileVehSvm"
        const val LXVehicleMobileVehPushStream = "mobileVehPushStream"
        const val LXVehicleMobileVehCloseStream = "mobileVehCloseStream"

        const val LXVehicleControlTypeBLEStart = ""
    }
}
