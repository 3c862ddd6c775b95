/*
 * Maps each vehicle control-type string to a pair of integers and to a predicate over a
 * VehicleStatus, both exposed read-only through the companion object. Both maps use the same
 * fourteen keys, so a caller can look up a command's pair and then test a received status against
 * the matching predicate. A key missing from a map yields null from its lookup.
 */
package com.velveria.lib.vehicle.ble.constant

import com.velveria.lib.ble.tools.verify.model.VehicleStatus

class ControlConst {
    companion object {


        /**
         * The first element of each Pair is a code that differs for every key, and the second is 0
         * for Location and BLEStart; for example, OpenWindow gives Pair(4, 6000), since 1000 * 6
         * is 6000.
         */
        private val keyMap = mapOf(
            "LXVehicleControlTypeDoorUnlock" to Pair(1, 2500),
            "LXVehicleControlTypeDoorlock" to Pair(2, 2500),
            "LXVehicleControlTypeOpenWindow" to Pair(4, 1000 * 6),
            "LXVehicleControlTypeCloseWindow" to Pair(5, 1000 * 10),
            "LXVehicleControlTypeOpenTrunk" to Pair(6, 1000 * 12),
            "LXVehicleControlTypeCloseTrunk" to Pair(7, 1000 * 12),
            "LXVehicleControlTypeLocation" to Pair(3, 0),
            "LXVehicleControlTypeBLEStart" to Pair(12, 0),
            "LXVehicleControlTypeOpenRightSlideDoor" to Pair(13, 1000 * 10),
            "LXVehicleControlTypeCloseRightSlideDoor" to Pair(14, 1000 * 10),
            "LXVehicleControlTypeOpenLeftSlideDoor" to Pair(15, 1000 * 10),
            "LXVehicleControlTypeCloseLeftSlideDoor" to Pair(16, 1000 * 10),
            "LXVehicleControlTypeOpenFrontTrunk" to Pair(17, 2500),
            "LXVehicleControlTypeCloseFrontTrunk" to Pair(18, 2500),
        )

        /**
         * Each predicate returns true when the status shows the state named by its key. Only the
         * two door-lock entries read commandValue, passing it on to isDoorLock, while the rest
         * ignore it.
         */
        private val resultCheckMap: Map<String, (vehicleStatus: VehicleStatus, commandValue: Int) -> Boolean> =
            mapOf(
                "LXVehicleControlTypeDoorUnlock" to { vehicleStatus: VehicleStatus, commandValue: Int ->
                    return@to !vehicleStatus.isDoorLock(commandValue)
                },
                "LXVehicleControlTypeDoorlock" to { vehicleStatus: VehicleStatus, commandValue: Int ->
                    return@to vehicleStatus.isDoorLock(commandValue)
                },
                "LXVehicleControlTypeOpenWindow" to { vehicleStatus: VehicleStatus, _: Int ->
                    return@to !vehicleStatus.allFourWindowClose()
                },
                "LXVehicleControlTypeCloseWindow" to { vehicleStatus: VehicleStatus, _: Int ->
                    return@to vehicleStatus.allFourWindowClose()
                },
                "LXVehicleControlTypeOpenTrunk" to { vehicleStatus: VehicleStatus, _: Int ->
                    return@to !vehicleStatus.isTailgateClose()
                },
                "LXVehicleControlTypeCloseTrunk" to { vehicleStatus: VehicleStatus, _: Int ->
                    return@to vehicleStatus.isTailgateClose()
                },
                "LXVehicleControlTypeLocation" to { _: VehicleStatus, _: Int ->
                    return@to false
                },
                "LXVehicleControlTypeBLEStart" to { _: VehicleStatus, _: Int ->
                    return@to false
                },
                "LXVehicleControlTypeOpenRightSlideDoor" to { vehicleStatus: VehicleStatus, _: Int ->
                    return@to vehicleStatus.BCM_RRDoorStatus?.toInt() == 1
                },
                "LXVehicleControlTypeCloseRightSlideDoor" to { vehicleStatus: VehicleStatus, _: Int ->
                    return@to vehicleStatus.BCM_RRDoorStatus?.toInt() == 0
                },
                "LXVehicleControlTypeOpenLeftSlideDoor" to { vehicleStatus: VehicleStatus, _: Int ->
                    return@to vehicleStatus.BCM_RLDoorStatus?.toInt() == 1
                },
                "LXVehicleControlTypeCloseLeftSlideDoor" to { vehicleStatus: VehicleStatus, _: Int ->
                    return@to vehicleStatus.BCM_RLDoorStatus?.toInt() == 0
                },
                "LXVehicleControlTypeOpenFrontTrunk" to { _: VehicleStatus, _: Int ->
                    return@to false
                },
                "LXVehicleControlTypeCloseFrontTrunk" to { _: VehicleStatus, _: Int ->
                    return@to false
                },
            )

        /**
         * The getter returns the private map itself, typed as a read-only Map.
         */
        val CONTROL_KEY_MAP: Map<String, Pair<Int, Int>>
            get() = keyMap

        val CONTROL_RESULT_CHECK_MAP: Map<String, (vehicleStatus: VehicleStatus, commandValue: Int) -> Boolean>
            get() = resultCheckMap
    }
}
