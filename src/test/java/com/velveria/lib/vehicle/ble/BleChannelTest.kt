package com.velveria.lib.vehicle.ble

import android.app.Application
import android.os.Looper
import com.velveria.lib.vehicle.VehicleTestHost
import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.demand.BleCapable
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.entrance.LXVehicleManager
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The BLE channel of the vehicle SDK: with the phone key connected and the car's heartbeat known, a command
 * sent through LXVehicleHelper goes to the BLE key (the host's syncDataToBle) instead of the cloud, and
 * the car's next heartbeat that shows it done answers success; a command the car never confirms times out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleChannelTest {

    private val keys = mutableListOf<String>()
    private val toBle = mutableListOf<Pair<String, String>>()
    private lateinit var host: VehicleTestHost

    @Before
    fun register() {
        host = VehicleTestHost(BackendServer.start())
        val c = host.capable
        val capable = TerminalCapable(c.netCapable, c.cacheCapable, c.otherCapable, c.logCapable, object : BleCapable {
            override val connectStatus = 2
            override fun syncDataToBle(data: Pair<String, String>) { toBle += data }
        }, c.trackCapable, c.basicCapable, c.meshBasicCapable, c.tempDataCapable)
        // As VehicleSdkHelper registers a car: the BLE manager first (level 0), the cloud one after it.
        keys += LXVehicleHelper.instance.addVehicleManager(LXVehicleManager.obtainManager(VIN, M01, "", LXVehicleManager.CONNECT_TYPE_BLE, capable)!!, 0)
        keys += LXVehicleHelper.instance.addVehicleManager(LXVehicleManager.obtainManager(VIN, M01, "", LXVehicleManager.CONNECT_TYPE_DEFAULT, capable)!!, 1)
        LXVehicleHelper.instance.forward(LoopReasonConst.HOME)
    }

    @After
    fun unregister() {
        keys.forEach { LXVehicleHelper.instance.removeManagerWithKey(it) }
    }

    @Test
    fun unlockGoesOverBleOnceConnectedAndTheNextHeartbeatConfirmsIt() {
        val cloud = VehicleTestHost.Answer()
        LXVehicleHelper.instance.sendControlWithKey("LXVehicleControlTypeWakeUp", linkedMapOf(), cloud)
        idle(2)
        assertEquals(true, cloud.done)
        assertEquals(emptyList<Pair<String, String>>(), toBle)

        sync("ble_key_connect_status", 13)
        sync("heartbeat_data", heartbeat(locked = true))
        val answer = VehicleTestHost.Answer()
        LXVehicleHelper.instance.sendControlWithKey("LXVehicleControlTypeDoorUnlock", linkedMapOf(), answer)
        assertEquals(listOf("send_control_with_key" to "1"), toBle)
        assertNull(answer.done)

        sync("heartbeat_data", heartbeat(locked = false))
        assertEquals(true, answer.done)
        assertEquals(0, answer.error?.code)
    }

    @Test
    fun anUnlockTheCarNeverConfirmsTimesOut() {
        sync("ble_key_connect_status", 13)
        sync("heartbeat_data", heartbeat(locked = true))
        val answer = VehicleTestHost.Answer()
        LXVehicleHelper.instance.sendControlWithKey("LXVehicleControlTypeDoorUnlock", linkedMapOf(), answer)
        sync("heartbeat_data", heartbeat(locked = true))
        // The time-out runs on the IO dispatcher (2.5 s for an unlock), then answers on the main thread.
        val end = System.currentTimeMillis() + 6000
        while (answer.done == null && System.currentTimeMillis() < end) { Thread.sleep(100); idle(0) }
        assertEquals(false, answer.done)
        assertEquals(InvokeError.TIME_OUT_ERROR.code, answer.error?.code)
    }

    @Test
    fun anUnlockConfiguredWithoutWaitIsAnsweredAtOnce() {
        sync("ble_key_connect_status", 13)
        sync("heartbeat_data", heartbeat(locked = true))
        val answer = VehicleTestHost.Answer()
        LXVehicleHelper.instance.sendControlWithKey("LXVehicleControlTypeDoorUnlock", linkedMapOf<String, Any>("ble_execute_time" to "0"), answer)
        assertEquals(listOf("send_control_with_key" to "1"), toBle)
        assertEquals(true, answer.done)
        assertEquals(0, answer.error?.code)
    }

    /** What the key service hands the SDK (BleSyncHeartbeatHelper, VehicleControlDockingDelegate). */
    private fun sync(key: String, data: Any) {
        LXVehicleHelper.instance.executeBleOperation("sync_status", linkedMapOf("sync_data_key" to key, "sync_data_data" to data),
            object : CallbackFunParams2<Boolean, InvokeError>() { override fun callback(result1: Boolean, result2: InvokeError) {} })
    }

    /** A decrypted heartbeat: byte 5 bits 6..7 hold the driver door lock (0 = locked in protocol 3). */
    private fun heartbeat(locked: Boolean) = "00".repeat(5) + (if (locked) "00" else "40") + "00".repeat(58)

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private companion object {
        const val VIN = "LTESTM010000000B1"
        const val M01 = "952447875932008064"
    }
}
