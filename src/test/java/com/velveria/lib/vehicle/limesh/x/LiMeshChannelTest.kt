/*
 * Tests the vehicle SDK's mesh channel under Robolectric, with an X01 car registered with the
 * default connect type on the shared LXVehicleHelper singleton. Every registration key is kept so
 * the @After hook can remove the car again, and the main looper is only advanced when a test idles
 * it. Signal tests call subscribeWarnings, which loads the signal configuration, opens the vehicle
 * home, waits for both configuration sources, sets the meshSync flag and subscribes the warning
 * group. report then injects values as if the mesh had delivered them. Control tests reach the car
 * either through shadowed native mesh classes or by calling SendControlWithKeyCallback directly.
 */
package com.velveria.lib.vehicle.limesh.x

import android.app.Application
import android.os.Looper
import com.google.gson.JsonPrimitive
import com.prilania.limesh.nativelib.sb.ShadowScuttlebutt
import com.prilania.limesh.nativelib.sb.job.ShadowRMetaJobList
import com.prilania.limesh.nativelib.utils.ShadowSodiumUtils
import com.velveria.lib.vehicle.VehicleTestHost
import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.entrance.LXVehicleManager
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.common.service.LXVehicleVssService
import com.velveria.lib.vehicle.model.BasicConfigDataManager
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
 * The LiMesh channel of the vehicle SDK: an X car registered with the default connect type subscribes a
 * signal group; what the car reports over the mesh reaches the subscriber and the state getters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiMeshChannelTest {

    /**
     * Keys returned by addVehicleManager. LXVehicleHelper.instance is one object for the whole
     * process, so a car that is not removed stays registered for the next test.
     */
    private val keys = mutableListOf<String>()

    @After
    fun unregister() {
        // Runs after every test, even a failed one, so later tests do not inherit this class's
        // cars.
        keys.forEach { LXVehicleHelper.instance.removeManagerWithKey(it) }
    }

    @Test
    fun tyreWarningsReportedOverTheMeshReachTheSubscriberAndTheAlarmCount() {
        val host = VehicleTestHost(BackendServer.start())
        // The subscribe notification is cleared inside subscribeWarnings, so the list counts only
        // the three reports below.
        val changed = subscribeWarnings(host)
        report("Vehicle.Chassis.Tire.FLTireWarning", "1")
        report("Vehicle.Chassis.Tire.RRTireWarning", "2")
        report("Vehicle.Chassis.Tire.TPMSSysSts", "0")

        // Expected: one notification per report, so three, and each names only the warning group.
        // The helper counts two alarms, and the host records one track per report.
        assertEquals(listOf("LXVehicleInfoKeyWarning"), changed.last())
        assertEquals(3, changed.size)
        assertEquals(2, LXVehicleHelper.instance.getAlarmCount())
        assertEquals(3, host.tracks.size)
    }

    @Test
    fun awayFromTheVehicleHomeASignalIsPassedOnAsATrackOnlyAndStateIsNotServed() {
        val host = VehicleTestHost(BackendServer.start())
        val changed = subscribeWarnings(host)
        // Suspending with the HOME reason closes the vehicle home before the signal arrives.
        LXVehicleHelper.instance.suspend(LoopReasonConst.HOME)
        report("Vehicle.Chassis.Tire.FLTireWarning", "1")

        // With the home closed the subscriber hears nothing and the alarm count stays 0, but the
        // one report is still recorded as a track.
        assertEquals(emptyList<List<String>>(), changed)
        assertEquals(1, host.tracks.size)
        assertEquals(0, LXVehicleHelper.instance.getAlarmCount())
    }

    @Test
    fun atTheVehicleHomeTheMainDoorLockReportedOverTheMeshIsServed() {
        subscribeWarnings(VehicleTestHost(BackendServer.start()))
        report("Vehicle.Body.DoorLockStatus.MainDriverDoor", "1")

        // The home is still open from subscribeWarnings, so the reported value 1 is what
        // getMainDoorLock returns.
        assertEquals(1, LXVehicleHelper.instance.getMainDoorLock())
    }

    /**
     * The native mesh classes are replaced by shadows, and listing their package as instrumented
     * lets Robolectric apply those shadows. The host is built with meshLink = true, unlike in the
     * signal tests.
     */
    @Test
    @Config(shadows = [ShadowSodiumUtils::class, ShadowScuttlebutt::class, ShadowRMetaJobList::class],
        instrumentedPackages = ["com.prilania.limesh.nativelib"])
    fun aCabinModeGoesToTheCarAsAMeshJobAndAJobTheCarNeverTookFailsAsTimedOut() {
        val host = VehicleTestHost(BackendServer.start(), meshLink = true)
        val helper = LXVehicleHelper.instance
        BasicConfigDataManager.getInstance().init(host.capable)
        // Registers the car the same way subscribeWarnings does, but without waiting for the
        // configuration; forward(HOME) is what starts the mesh.
        keys += helper.addVehicleManager(LXVehicleManager.obtainManager(VIN, "X01", "", LXVehicleManager.CONNECT_TYPE_DEFAULT, host.capable)!!, 10)
        helper.forward(LoopReasonConst.HOME)
        // The mesh starts on a worker thread: the node, then the signal map, then the job list to the car.
        await { ShadowRMetaJobList.LISTS.isNotEmpty() }

        val pet = VehicleTestHost.Answer()
        helper.sendControlWithKey("LXVehicleControlOpenPetMode", linkedMapOf(), pet)
        await { pet.done != null }
        // Opening pet mode succeeds with code 0. The last job recorded by the shadow has an id
        // starting with "open_" and a payload that carries sceneMode "6".
        assertEquals(true, pet.done)
        assertEquals(0, pet.error?.code)
        val job = ShadowRMetaJobList.JOBS.last()
        assertTrue(job.jobId.startsWith("open_"))
        assertTrue(job.initial.contains("\"sceneMode\":\"6\""))

        // carAsleep makes the shadow job list not take the job. It is a static flag on the shadow
        // class, so the finally block must reset it or later tests would see a sleeping car.
        ShadowRMetaJobList.carAsleep = true
        try {
            val quit = VehicleTestHost.Answer()
            helper.sendControlWithKey("LXVehicleControlClosePetMode", linkedMapOf(), quit)
            await { quit.done != null }
            assertEquals(false, quit.done)
            // A job the car never takes ends as a failure with TIME_OUT_ERROR and does not hang.
            assertEquals(InvokeError.TIME_OUT_ERROR.code, quit.error?.code)
        } finally {
            ShadowRMetaJobList.carAsleep = false
        }
    }

    @Test
    fun aControlWhoseTokenArrivesWhileNoMeshTakesTheJobFailsInsteadOfWaiting() {
        val host = VehicleTestHost(BackendServer.start())
        // XLiMeshDataManager.instance is a singleton. Clearing its mesh delegate stands for "no
        // mesh", and the finally block puts the delegate back so later tests still have it.
        val manager = XLiMeshDataManager.instance
        val delegate = manager.mLXMeshDelegate
        manager.mLXMeshDelegate = null
        try {
            val answer = VehicleTestHost.Answer()
            SendControlWithKeyCallback(manager.LxX01ControlImpl(VIN, "X01", host.capable), linkedMapOf("cmdKey" to "lock"),
                manager, linkedMapOf(), null, answer).callback("vat-token")
            idle()
            assertEquals(false, answer.done)
            // With no delegate, the control fails at once with code -2 rather than waiting for a
            // timeout.
            assertEquals(-2, answer.error?.code)
        } finally {
            manager.mLXMeshDelegate = delegate
        }
    }

    /**
     * Up to 100 rounds, each idling the main looper and then sleeping 20 ms. If the condition
     * never holds, the method returns anyway and the assertions that follow report the failure.
     */
    private fun await(done: () -> Boolean) {
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Registers the car as the app's vehicle SDK start does, opens the vehicle home, and subscribes the warning group. */
    private fun subscribeWarnings(host: VehicleTestHost): MutableList<List<String>> {
        val helper = LXVehicleHelper.instance
        // As the app's vehicle SDK start does: the signal configuration first, then the car's managers.
        BasicConfigDataManager.getInstance().init(host.capable)
        // Priority 10 is passed as it is in the other registrations. The returned key is kept for
        // cleanup.
        keys += helper.addVehicleManager(LXVehicleManager.obtainManager(VIN, "X01", "", LXVehicleManager.CONNECT_TYPE_DEFAULT, host.capable)!!, 10)
        helper.forward(LoopReasonConst.HOME)
        // The subscription is made only after both configuration sources know the warning group.
        awaitConfiguration()
        // Stores the meshSync flag for this VIN as true in the host cache before subscribing.
        host.cache.storeCache("meshSync_$VIN", true)

        val changed = mutableListOf<List<String>>()
        helper.subscribeVehicleStateWithKey("sub-warning", arrayOf("LXVehicleInfoKeyWarning"), linkedMapOf(), linkedMapOf(),
            object : CallbackFunParams1<InvokeError>() { override fun callback(result: InvokeError) {} },
            object : CallbackFunParams1<List<String>>() { override fun callback(result: List<String>) { changed += result } })
        // Drops whatever the subscription call itself delivered, so callers count only what their
        // own reports cause.
        changed.clear()
        return changed
    }

    /** The mesh hands a signal of the subscription to the SDK (as a JSON value). */
    private fun report(path: String, value: String) {
        // The source name and the subscription id "sub-warning" match the subscription made in
        // subscribeWarnings. The value arrives as a JSON string primitive.
        LXVehicleVssService.instance.subscribeEvent("XLiMeshDataManager", "sub-warning", path, 1.0, JsonPrimitive(value))
        idle()
    }

    /** The two configuration files are read on an IO thread; their answers arrive on the main looper. */
    private fun awaitConfiguration() {
        // Polls up to 500 times with 10 ms sleeps. It needs both the basic key for the warning
        // group and at least one VSS path for it.
        repeat(500) {
            idle()
            if (BasicConfigDataManager.getInstance().itemBasicKey("LXVehicleInfoKeyWarning") &&
                XVssDataManager.getInstance().getConfigPaths("LXVehicleInfoKeyWarning").isNotEmpty()) return
            Thread.sleep(10)
        }
    }

    /**
     * Advances the main looper's clock by one second, so tasks posted or delayed within that
     * second run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private companion object {
        const val VIN = "LTESTX010000000M1"
    }
}
