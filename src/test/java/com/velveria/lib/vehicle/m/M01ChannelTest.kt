package com.velveria.lib.vehicle.m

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
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.entrance.LXVehicleManager
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.NetResponse
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The M01 channel of the vehicle SDK: an M01 car registered through LXVehicleManager (default connect type)
 * gets its commands from LXVehicleHelper through MDataManager, which calls the vehicle cloud.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class M01ChannelTest {

    private lateinit var base: String
    private val keys = mutableListOf<String>()
    private val answers = mutableListOf<String>()

    @Before
    fun startCloud() {
        base = BackendServer.start()
    }

    @After
    fun unregister() {
        keys.forEach { LXVehicleHelper.instance.removeManagerWithKey(it) }
    }

    @Test
    fun wakeUpReachesTheCloudAndAnswersSuccessWithCodeZero() {
        val answer = Answer()
        register(networkConnected = true).sendControlWithKey("LXVehicleControlTypeWakeUp", linkedMapOf(), answer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(true, answer.done)
        assertEquals(0, answer.error?.code)
        assertEquals(1, answers.count { it.contains("\"vin\":\"$VIN\"") && it.contains("\"wakeUpTimes\":1") })
    }

    @Test
    fun withoutNetworkACommandFailsAsNetInvalidAndNothingIsSent() {
        val answer = Answer()
        register(networkConnected = false).sendControlWithKey("LXVehicleControlTypeWakeUp", linkedMapOf(), answer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(false, answer.done)
        assertEquals(InvokeError.NET_INVALID.code, answer.error?.code)
        assertEquals(0, answers.count { it.contains("wakeUpTimes") })
    }

    private fun register(networkConnected: Boolean): LXVehicleHelper {
        // 952447875932008064 is an M01 model id: connect type 0 then takes the M01 delegates.
        val manager = LXVehicleManager.obtainManager(VIN, "952447875932008064", "", LXVehicleManager.CONNECT_TYPE_DEFAULT, host(networkConnected))!!
        keys += LXVehicleHelper.instance.addVehicleManager(manager, 10)
        return LXVehicleHelper.instance
    }

    /** The host app's side of the SDK: network to the backend, a cache, the main thread. */
    private fun host(networkConnected: Boolean) = TerminalCapable(
        netCapable = object : NetCapable {
            override fun request(url: String, method: String, headers: Map<String, Any>, params: Map<String, Any>, callback: (String) -> Unit) {
                val c = URL(base + url).openConnection() as HttpURLConnection
                c.requestMethod = method.uppercase()
                if (method == "post") {
                    c.doOutput = true
                    c.setRequestProperty("Content-Type", "application/json")
                    c.outputStream.use { it.write(Gson().toJson(params).toByteArray()) }
                }
                val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
                answers += text
                callback(text)
            }

            override fun <T> requestWithType(url: String, method: String, headers: Map<String, Any>, params: Map<String, Any>, type: Type, callback: (NetResponse<T>) -> Unit) =
                request(url, method, headers, params) { callback(Gson().fromJson(it, type)) }
        },
        otherCapable = object : OtherCapable {
            override fun getIDAADSVehicleToken(appId: String, scope: String, callback: CallbackFunParams1<String>) = callback.callback("vat-token")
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
            override val networkConnected = networkConnected
            override fun runOnUIThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            override fun syncCompleted() {}
            override fun hasPermissions(vararg permissions: String) = true
        })

    private class Answer : CallbackFunParams2<Boolean, InvokeError>() {
        var done: Boolean? = null
        var error: InvokeError? = null
        override fun callback(result1: Boolean, result2: InvokeError) {
            done = result1
            error = result2
        }
    }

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

    private companion object {
        const val VIN = "LTESTM010000000W1"
    }
}
