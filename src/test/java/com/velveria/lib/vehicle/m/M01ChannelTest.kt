/*
 * Tests the M01 channel of the vehicle SDK under Robolectric. register obtains a manager by the
 * M01 model id with the default connect type and adds it to the LXVehicleHelper singleton.
 * Commands go through the helper, and each test checks both the Answer callback and the cloud
 * exchanges the host recorded. Tests that need an account first deliver a distinct VIN to a
 * distinct phone account on BackendServer, sign in, and give the host that token. Because cloud
 * calls return off the main thread, most tests poll with await rather than idling a fixed time.
 */
package com.velveria.lib.vehicle.m

import android.app.Application
import android.os.Looper
import com.velveria.lib.vehicle.VehicleTestHost
import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.entrance.LXVehicleManager
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The M01 channel of the vehicle SDK: an M01 car registered through LXVehicleManager (default connect type)
 * gets its commands from LXVehicleHelper through MDataManager, which calls the vehicle cloud.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class M01ChannelTest {

    private val keys = mutableListOf<String>()

    @After
    fun unregister() {
        keys.forEach { LXVehicleHelper.instance.removeManagerWithKey(it) }
    }

    @Test
    fun wakeUpReachesTheCloudAndAnswersSuccessWithCodeZero() {
        val host = VehicleTestHost(BackendServer.start())
        val answer = VehicleTestHost.Answer()
        register(host).sendControlWithKey("LXVehicleControlTypeWakeUp", linkedMapOf(), answer)
        // Two seconds of looper time lets the wake-up request and its answer complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(true, answer.done)
        assertEquals(0, answer.error?.code)
        // Exactly one recorded cloud exchange names this VIN with wakeUpTimes 1, so the wake-up
        // was sent once.
        assertEquals(1, host.answers.count { it.contains("\"vin\":\"$VIN\"") && it.contains("\"wakeUpTimes\":1") })
    }

    @Test
    fun withoutNetworkACommandFailsAsNetInvalidAndNothingIsSent() {
        // The host reports no network.
        val host = VehicleTestHost(BackendServer.start(), networkConnected = false)
        val answer = VehicleTestHost.Answer()
        register(host).sendControlWithKey("LXVehicleControlTypeWakeUp", linkedMapOf(), answer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The command fails as NET_INVALID, and no recorded exchange carries wakeUpTimes, so the
        // check happens before sending.
        assertEquals(false, answer.done)
        assertEquals(InvokeError.NET_INVALID.code, answer.error?.code)
        assertEquals(0, host.answers.count { it.contains("wakeUpTimes") })
    }

    @Test
    fun seatHeatGoesToTheCloudAsTheClimateCommandAndSucceedsOnceTheCarHasCarriedItOut() {
        val base = BackendServer.start()
        BackendServer.deliverVehicle("13800000061", VIN, "M01")
        // The signed-in account owns the delivered car, so the cloud accepts the command.
        val host = VehicleTestHost(base, token = BackendServer.signIn("13800000061")["token"]!!)
        val answer = VehicleTestHost.Answer()
        // Front-left seat heat at gear 2.
        register(host).sendControlWithKey("LXVehicleControlTypeFLSeat", linkedMapOf("gear" to 2), answer)
        await { answer.done != null }

        // Success comes only after the recorded exchanges include an operationId and a state of 5.
        assertEquals(true, answer.done)
        assertTrue(host.answers.any { it.contains("operationId") })
        assertTrue(host.answers.any { it.contains("\"state\":5") })
    }

    @Test
    fun aCommandForACarTheAccountHasNoRoleOnFailsWithTheCloudsMessage() {
        val base = BackendServer.start()
        // The car is delivered to one account, but the test signs in as a different one.
        BackendServer.deliverVehicle("13800000062", VIN2, "M01")
        val host = VehicleTestHost(base, token = BackendServer.signIn("13800000063")["token"]!!)
        val answer = VehicleTestHost.Answer()
        register(host, VIN2)
        LXVehicleHelper.instance.sendControlWithKey("LXVehicleControlTypeFLSeat", linkedMapOf("gear" to 2), answer)
        await { answer.done != null }

        assertEquals(false, answer.done)
        // The cloud's code -999 and its message are passed through unchanged. No operationId is
        // recorded, so no operation was started.
        assertEquals(-999, answer.error?.code)
        assertEquals("no relation to this vehicle", answer.error?.msg)
        assertTrue(host.answers.none { it.contains("operationId") })
    }

    @Test
    fun aChargingCommandTakesTheRouteItsControlTypeNames() {
        val base = BackendServer.start()
        BackendServer.deliverVehicle("13800000064", VIN3, "M01")
        val host = VehicleTestHost(base, token = BackendServer.signIn("13800000064")["token"]!!)
        register(host, VIN3)
        // Sends StartCharging with the given cmdData and waits until the answer is set.
        fun charge(cmdData: Map<String, Any>): VehicleTestHost.Answer {
            val answer = VehicleTestHost.Answer()
            LXVehicleHelper.instance.sendControlWithKey("LXVehicleControlTypeStartCharging", linkedMapOf("cmdData" to cmdData), answer)
            await { answer.done != null }
            return answer
        }

        // type 1 sets the charge limit, which the cloud keeps from 80 to 100 %
        assertEquals(true, charge(mapOf("controlType" to "1", "chargingLimit" to "90")).done)
        // The accepted limit change shows up as an exchange carrying a txId.
        assertTrue(host.answers.any { it.contains("txId") })
        val low = charge(mapOf("controlType" to "1", "chargingLimit" to "70"))
        assertEquals(false, low.done)
        // A limit of 70 is below the cloud's range, and the cloud's own message becomes the error
        // text.
        assertEquals("target must be 80 to 100", low.error?.msg)
        // a type the channel doesn't know is refused before anything is sent
        val answers = host.answers.size
        val unknown = charge(mapOf("controlType" to "9"))
        assertEquals(false, unknown.done)
        assertEquals(InvokeError.NET_INVALID.code, unknown.error?.code)
        // The count of recorded exchanges is unchanged, so controlType 9 was refused locally, with
        // NET_INVALID.
        assertEquals(answers, host.answers.size)
    }

    @Test
    fun startChargingSucceedsOnceTheStateLoopSeesThePluggedInCarCharging() {
        val base = BackendServer.start()
        BackendServer.deliverVehicle("13800000065", VIN4, "M01")
        // The car's charge data is reported to the backend before sign-in, so the state loop has
        // data to read.
        BackendServer.reportCharge(VIN4, 40, 11)
        val host = VehicleTestHost(base, token = BackendServer.signIn("13800000065")["token"]!!)
        register(host, VIN4)
        val answer = VehicleTestHost.Answer()
        LXVehicleHelper.instance.sendControlWithKey("LXVehicleControlTypeStartCharging",
            linkedMapOf("cmdData" to mapOf("controlType" to "0", "statusControlRequest" to 1.0)), answer)
        await { answer.done != null }

        assertEquals(true, answer.done)
        // Success is reported only after the recorded state shows chargeStatus 50.
        assertTrue(host.answers.any { it.contains("\"chargeStatus\":{\"chargeStatus\":50}") })
    }

    @Test
    fun aChargingCommandWithoutAControlTypeTakesTheGeneralRoute() {
        val base = BackendServer.start()
        BackendServer.deliverVehicle("13800000066", VIN5, "M01")
        BackendServer.reportCharge(VIN5, 40, 11)
        val host = VehicleTestHost(base, token = BackendServer.signIn("13800000066")["token"]!!)
        register(host, VIN5)
        val answer = VehicleTestHost.Answer()
        LXVehicleHelper.instance.sendControlWithKey("LXVehicleControlTypeStartCharging",
            linkedMapOf("cmdData" to mapOf("statusControlRequest" to 1.0)), answer)
        await { answer.done != null }

        assertEquals(true, answer.done)
    }

    @Test
    fun onceTheCarIsLockedEachDoorReadsLockedLikeTheWholeCar() {
        val base = BackendServer.start()
        BackendServer.deliverVehicle("13800000067", VIN6, "M01")
        val host = VehicleTestHost(base, token = BackendServer.signIn("13800000067")["token"]!!)
        register(host, VIN6)
        val answer = VehicleTestHost.Answer()
        LXVehicleHelper.instance.sendControlWithKey("LXVehicleControlTypeDoorlock", linkedMapOf(), answer)
        await { answer.done != null }

        assertEquals(true, answer.done)
        // After the lock command, the whole-car switch and all four door getters read 1.
        assertEquals(1, LXVehicleHelper.instance.getDoorLockSwitch())
        assertEquals(1, LXVehicleHelper.instance.getMainDoorLock())
        assertEquals(1, LXVehicleHelper.instance.getCopilotDoorLock())
        assertEquals(1, LXVehicleHelper.instance.getBackLeftDoorLock())
        assertEquals(1, LXVehicleHelper.instance.getBackRightDoorLock())
    }

    /** The cloud is called from the SDK's coroutines; their answers come back off the main thread. */
    private fun await(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aQueryOnlySubscriptionIsAnsweredAtOnceAndBleOnlyKeysAreNotRegistered() {
        val helper = register(VehicleTestHost(BackendServer.start()))
        val results = mutableListOf<InvokeError>()
        val answered = mutableListOf<List<String>>()
        val invokeResult = object : CallbackFunParams1<InvokeError>() { override fun callback(result: InvokeError) { results += result } }
        val callback = object : CallbackFunParams1<List<String>>() { override fun callback(result: List<String>) { answered += result } }

        // With isQueryData true, no subscription is kept: the id is empty, the result callback is
        // called once with code 0, and the state callback gets both keys. All of this happens
        // before any looper idle.
        val queryId = helper.subscribeVehicleStateWithKey("query-1", arrayOf("LXVehicleInfoKeyDoor", "LXVehicleInfoKeyLock"),
            linkedMapOf(), linkedMapOf<String, Any>("isQueryData" to true), invokeResult, callback)
        assertEquals("", queryId)
        assertEquals(listOf(0), results.map { it.code })
        assertEquals(listOf(listOf("LXVehicleInfoKeyDoor", "LXVehicleInfoKeyLock")), answered)

        // A request made only of the BLE keys also returns an empty id.
        val bleId = helper.subscribeVehicleStateWithKey("ble-1", arrayOf("LXVehicleInfoKeyBLE", "LXVehicleInfoKeyBLEConfig"),
            linkedMapOf(), linkedMapOf(), invokeResult, callback)
        assertEquals("", bleId)
        // Neither list grew, so the BLE-only request called no callback at all.
        assertEquals(1, results.size)
        assertEquals(1, answered.size)
    }

    @Test
    fun anUnsubscribedCallbackIsNotCalledWhenTheVehicleHomeOpens() {
        val helper = register(VehicleTestHost(BackendServer.start()))
        val answered = mutableListOf<List<String>>()
        val invokeResult = object : CallbackFunParams1<InvokeError>() { override fun callback(result: InvokeError) {} }
        val callback = object : CallbackFunParams1<List<String>>() { override fun callback(result: List<String>) { answered += result } }
        helper.subscribeVehicleStateWithKey("door-1", arrayOf("LXVehicleInfoKeyDoor"), linkedMapOf(), linkedMapOf(), invokeResult, callback)
        // The subscription is removed before the home opens; the clear below drops whatever the
        // subscribe call delivered.
        helper.unSubscribeVehicleWithKeyId("door-1")
        answered.clear()
        try {
            helper.forward(LoopReasonConst.HOME)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        } finally {
            // Closes the home again, because the helper outlives this test.
            helper.suspend(LoopReasonConst.HOME)
        }

        // Opening the home gave nothing to the removed callback.
        assertEquals(emptyList<List<String>>(), answered)
    }

    private fun register(host: VehicleTestHost, vin: String = VIN): LXVehicleHelper {
        // 952447875932008064 is an M01 model id: connect type 0 then takes the M01 delegates.
        val manager = LXVehicleManager.obtainManager(vin, "952447875932008064", "", LXVehicleManager.CONNECT_TYPE_DEFAULT, host.capable)!!
        // Returns the shared helper, so tests can send commands on the result directly.
        keys += LXVehicleHelper.instance.addVehicleManager(manager, 10)
        return LXVehicleHelper.instance
    }

    private companion object {
        /**
         * Each account test uses its own VIN and its own phone account on the backend.
         */
        const val VIN = "LTESTM010000000W1"
        const val VIN2 = "LTESTM010000000W2"
        const val VIN3 = "LTESTM010000000W3"
        const val VIN4 = "LTESTM010000000W4"
        const val VIN5 = "LTESTM010000000W5"
        const val VIN6 = "LTESTM010000000W6"
    }
}
