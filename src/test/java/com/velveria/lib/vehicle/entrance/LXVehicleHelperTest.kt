package com.velveria.lib.vehicle.entrance

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.velveria.lib.vehicle.demand.BasicCapable
import com.velveria.lib.vehicle.demand.CacheCapable
import com.velveria.lib.vehicle.demand.CacheDemand
import com.velveria.lib.vehicle.demand.NetCapable
import com.velveria.lib.vehicle.demand.OtherCapable
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.NetResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The vehicle SDK facade: a car registered through LXVehicleManager (HTTP channel, connect type 1) gets its
 * commands sent to the vehicle cloud (the TSP stand-in) and its state read back through LXVehicleHelper; windows,
 * tailgate, air-conditioning and remote start report success once the car's signals show them done, the car search
 * once the car takes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LXVehicleHelperTest {

    /**
     * Root URL of the backend started for the current test; every request path is appended to it.
     */
    private lateinit var base: String
    private val keys = mutableListOf<String>()

    @Before
    fun startCloud() {
        // base is read when a request runs, not when host() builds the capable.
        base = BackendServer.start()
    }

    @After
    fun unregister() {
        // Removes every manager this test registered, because LXVehicleHelper.instance outlives
        // the test.
        keys.forEach { LXVehicleHelper.instance.removeManagerWithKey(it) }
    }

    @Test
    fun lockCommandGoesThroughTheCloudAndTheStateReadsLocked() {
        val vin = "LTEST0000000000X1"
        // The non-null assert fails the test at once if obtainManager returns no manager for these
        // arguments.
        val manager = LXVehicleManager.obtainManager(vin, "X01", "", LXVehicleManager.CONNECT_TYPE_HTTP, host())!!
        keys += LXVehicleHelper.instance.addVehicleManager(manager, 10)
        // Before any command the lock switch reads 0; after the lock through the cloud it must
        // read 1.
        assertEquals(0, LXVehicleHelper.instance.getDoorLockSwitch())

        val answer = Answer<Boolean, InvokeError>()
        LXVehicleHelper.instance.sendControlWithKey("LXVehicleControlTypeDoorlock", linkedMapOf(), answer)
        // Runs main-looper work due within 5 s of fake time, by which point the answer must have
        // arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertEquals(true, answer.done)
        assertNull(answer.error)
        assertEquals(1, LXVehicleHelper.instance.getDoorLockSwitch())
    }

    @Test
    fun commandsSucceedOnceTheCarsSignalsShowThem() {
        val manager = LXVehicleManager.obtainManager("LTEST0000000000X3", "X01", "", LXVehicleManager.CONNECT_TYPE_HTTP, host())!!
        keys += LXVehicleHelper.instance.addVehicleManager(manager, 10)
        // The commands run in turn on one registered car, and the key is the assert message, so a
        // failure names the command.
        for (key in listOf("OpenWindow", "CloseWindow", "OpenTrunk", "CloseTrunk", "OpenAC", "RemoteStart", "Location")) {
            val answer = Answer<Boolean, InvokeError>()
            LXVehicleHelper.instance.sendControlWithKey("LXVehicleControlType$key", linkedMapOf(), answer)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertEquals(key, true, answer.done)
        }
    }

    @Test
    fun aCommandWithoutAVehicleTokenFailsAsNetInvalid() {
        val vin = "LTEST0000000000X2"
        // The empty vehicle token is the only difference from the other tests, and it must lead to
        // NET_INVALID.
        val manager = LXVehicleManager.obtainManager(vin, "X01", "", LXVehicleManager.CONNECT_TYPE_HTTP, host(token = ""))!!
        keys += LXVehicleHelper.instance.addVehicleManager(manager, 10)

        val answer = Answer<Boolean, InvokeError>()
        LXVehicleHelper.instance.sendControlWithKey("LXVehicleControlTypeDoorUnlock", linkedMapOf(), answer)
        // Two seconds of fake time are enough here, since the failure must already be answered by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(false, answer.done)
        assertEquals(InvokeError.NET_INVALID.code, answer.error?.code)
    }

    @Test
    fun anInfoCallOnAllManagersFindsTheDelegatesMethod() {
        val manager = LXVehicleManager.obtainManager("LTEST0000000000X4", "X01", "", LXVehicleManager.CONNECT_TYPE_HTTP, host())!!
        keys += LXVehicleHelper.instance.addVehicleManager(manager, 10)
        // Neither callback is expected to fire; callback's identity shows up in the returned id.
        val invokeResult = object : CallbackFunParams1<InvokeError>() { override fun callback(result: InvokeError) {} }
        val callback = object : CallbackFunParams1<List<String>>() { override fun callback(result: List<String>) {} }

        // true and the method name as a string make the helper look the method up on each
        // manager's delegate, and the call returns that method's result.
        val id = LXVehicleHelper.instance.vehicleInfoSelect<String>(
            true, "generateSubscribeKeyId", arrayOf("LXVehicleStateDoorLock"), linkedMapOf<String, Any>(), invokeResult, callback)

        // Expects a fixed prefix ending in a single $, followed by callback's toString, so the
        // same callback object yields the same id.
        assertEquals("subscribeKeyId$$callback", id)
    }

    /** The host app's side of the SDK: network to the backend, the vehicle token, a cache, the main thread. */
    private fun host(token: String = "vat-token") = TerminalCapable(
        netCapable = object : NetCapable {
            override fun request(url: String, method: String, headers: Map<String, Any>, params: Map<String, Any>, callback: (String) -> Unit) {
                val c = URL(base + url).openConnection() as HttpURLConnection
                c.requestMethod = method.uppercase()
                // Only post carries a body, made of params as JSON; this host sets no token header
                // on requests.
                if (method == "post") {
                    c.doOutput = true
                    c.setRequestProperty("Content-Type", "application/json")
                    c.outputStream.use { it.write(Gson().toJson(params).toByteArray()) }
                }
                // Status 400 and above is read from the error stream, because getInputStream
                // throws for those codes.
                callback((if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText())
            }

            override fun <T> requestWithType(url: String, method: String, headers: Map<String, Any>, params: Map<String, Any>, type: Type, callback: (NetResponse<T>) -> Unit) =
                request(url, method, headers, params) { callback(Gson().fromJson(it, type)) }
        },
        otherCapable = object : OtherCapable {
            // Hands back this host's token at once; an empty one is the no-token case.
            override fun getIDAADSVehicleToken(appId: String, scope: String, callback: CallbackFunParams1<String>) = callback.callback(token)
            override fun encryptionData(data: String) = data
            override fun decryptData(data: String) = data
            override val accountID = "user-1"
            override fun carOwnerAccountID(vin: String) = "user-1"
        },
        cacheCapable = MemoryCache(),
        basicCapable = object : BasicCapable {
            override val env = "test"
            override val context: Context get() = RuntimeEnvironment.getApplication()
            override val application = "m01"
            override val language = "zh"
            override val deviceID = "device-1"
            // Always online, so a failure comes from the backend or the token, never from a
            // network check.
            override val networkConnected = true
            // Posted work waits until the test idles the main looper.
            override fun runOnUIThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            override fun syncCompleted() {}
            override fun hasPermissions(vararg permissions: String) = true
        })

    /** The SDK answers success with a null error (type parameters take it without a null check). */
    private class Answer<A, B> : CallbackFunParams2<A, B>() {
        // Stays null until the SDK answers.
        var done: A? = null
        var error: B? = null
        override fun callback(result1: A, result2: B) {
            done = result1
            error = result2
        }
    }

    /**
     * Every private store is this same map; a missing key, or one stored under another type, reads
     * as the type's default.
     */
    private class MemoryCache : CacheCapable {
        private val values = mutableMapOf<String, Any?>()
        override fun getPrivateCapable(key: String, multiProcess: Boolean): CacheDemand = this
        override fun storeCache(key: String, value: Int) { values[key] = value }
        override fun storeCache(key: String, value: Boolean) { values[key] = value }
        override fun storeCache(key: String, value: Long) { values[key] = value }
        override fun storeCache(key: String, value: String?) { values[key] = value }
        override fun getString(key: String) = values[key] as? String ?: ""
        override fun getInt(key: String) = values[key] as? Int ?: 0
        override fun getLong(key: String) = values[key] as? Long ?: 0L
        override fun getBoolean(key: String) = values[key] as? Boolean ?: false
        override fun clear() = values.clear()
    }
}
