/*
 * Feeds VehicleStatusHelper heartbeats parsed from 64-byte arrays and counts the state groups it
 * announces. It also checks which status field one heartbeat byte sets.
 */
package com.velveria.lib.vehicle.ble.helper

import android.app.Application
import com.velveria.lib.ble.tools.verify.model.VehicleStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** BLE channel: each heartbeat from the car is compared with the last one and only the changed state groups are announced. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleStatusHelperTest {

    @Test
    fun firstHeartbeatAnnouncesEverythingThenOnlyWhatChanged() {
        val announced = mutableListOf<List<String>>()
        // Runs before the callback is set and any heartbeat is sent, so the first heartbeat below
        // announces all six groups.
        VehicleStatusHelper.vehicleChange()
        VehicleStatusHelper.dataChangedCallback = { announced += it }

        VehicleStatusHelper.syncVehicleStatus(VehicleStatus.parseHeartBeat(ByteArray(64)))
        // An identical heartbeat must announce nothing, so announced keeps one entry.
        VehicleStatusHelper.syncVehicleStatus(VehicleStatus.parseHeartBeat(ByteArray(64)))
        // Only byte 0 differs, and the single group announced is the window one.
        VehicleStatusHelper.syncVehicleStatus(VehicleStatus.parseHeartBeat(ByteArray(64).also { it[0] = 0xFE.toByte() }))

        assertEquals(2, announced.size)
        assertEquals(6, announced[0].size)
        assertEquals(listOf("LXVehicleInfoKeyWindow"), announced[1])
    }

    @Test
    fun leftRearDoorOpenIsNotReadAsTailDoorTravel() {
        // Byte 4 set to 0x01 must set the rear-left door status to 1 and leave the tail-door
        // travel position at 0.
        val status = VehicleStatus.parseHeartBeat(ByteArray(64).also { it[4] = 0x01 })

        assertEquals(1, status.BCM_RLDoorStatus)
        assertEquals(0, status.PLG_TravelPosition)
    }
}
