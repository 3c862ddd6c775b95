/*
 * Builds one TerminalCapable from fixed answers so the vehicle SDK can run in Robolectric tests
 * against a local HTTP backend. Requests go out through HttpURLConnection to base plus the path,
 * and each body read is kept in answers before the SDK's callback gets it. Typed requests reuse
 * the same path and parse the body with Gson. Tokens, account and device values are constants, and
 * encryption passes data through unchanged. Posted runnables go to the main looper, and the mesh's
 * token calls are answered only when meshLink is set.
 */
package com.velveria.lib.vehicle

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.velveria.lib.vehicle.demand.BasicCapable
import com.velveria.lib.vehicle.demand.CacheCapable
import com.velveria.lib.vehicle.demand.CacheDemand
import com.velveria.lib.vehicle.demand.MeshBasicCapable
import com.velveria.lib.vehicle.demand.NetCapable
import com.velveria.lib.vehicle.demand.OtherCapable
import com.velveria.lib.vehicle.demand.TempSyncDataCapable
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.NetResponse
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL

/** The host app's side of the vehicle SDK in tests: network to the backend stand-in (answers kept), a cache, the main thread. */
internal class VehicleTestHost(private val base: String, private val networkConnected: Boolean = true, private val token: String = "",
                               private val meshLink: Boolean = false) {
    /**
     * Every response body in the order it arrived, error bodies included.
     */
    val answers = mutableListOf<String>()
    val cache = MemoryCache()
    /** What the SDK hands the app from the mesh (VSS changes as tracks). */
    val tracks = mutableListOf<String>()

    val capable = TerminalCapable(
        netCapable = object : NetCapable {
            override fun request(url: String, method: String, headers: Map<String, Any>, params: Map<String, Any>, callback: (String) -> Unit) {
                // base and url are joined as they are, with no separator added between them.
                val c = URL(base + url).openConnection() as HttpURLConnection
                // The SDK passes the method in lower case, as the post check shows, while
                // HttpURLConnection accepts only upper-case method names.
                c.requestMethod = method.uppercase()
                // As the app's net capable does: the signed-in user's token rides on every request.
                if (token.isNotEmpty()) c.setRequestProperty("x-chj-token", token)
                // Only post sends a body, made of params as JSON; other methods send no params, so
                // their values must already be in url.
                if (method == "post") {
                    c.doOutput = true
                    c.setRequestProperty("Content-Type", "application/json")
                    c.outputStream.use { it.write(Gson().toJson(params).toByteArray()) }
                }
                // Status 400 and above is read from the error stream, because getInputStream
                // throws for those codes. The SDK gets the body either way.
                val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
                answers += text
                callback(text)
            }

            // The type must describe NetResponse<T>, because Gson's result is handed on as that
            // without any check.
            override fun <T> requestWithType(url: String, method: String, headers: Map<String, Any>, params: Map<String, Any>, type: Type, callback: (NetResponse<T>) -> Unit) =
                request(url, method, headers, params) { callback(Gson().fromJson(it, type)) }
        },
        otherCapable = object : OtherCapable {
            // Answers at once on the caller's thread with a fixed token.
            override fun getIDAADSVehicleToken(appId: String, scope: String, callback: CallbackFunParams1<String>) = callback.callback("vat-token")
            // Both directions return data unchanged, so what the SDK stores or sends stays
            // readable in assertions.
            override fun encryptionData(data: String) = data
            override fun decryptData(data: String) = data
            override val accountID = "user-1"
            override fun carOwnerAccountID(vin: String) = "user-1"
        },
        cacheCapable = cache,
        basicCapable = object : BasicCapable {
            override val env = "test"
            // Read on each access, so it is the application of the test currently running.
            override val context: Context get() = RuntimeEnvironment.getApplication()
            override val application = "m01"
            override val language = "zh"
            override val deviceID = "device-1"
            // Fixed at construction, so a host built with false looks offline for its whole life.
            override val networkConnected = this@VehicleTestHost.networkConnected
            // Under Robolectric's paused main looper, the runnable runs only when a test idles the
            // looper.
            override fun runOnUIThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            override fun syncCompleted() {}
            override fun hasPermissions(vararg permissions: String) = true
        },
        // Without meshLink the mesh's token requests stay pending, so the native node never starts; with it they
        // are answered and the mesh starts on the native library's stand-ins (ShadowRMetaJobList and its kin).
        meshBasicCapable = object : MeshBasicCapable {
            override fun appVersionCode() = 1
            override fun getCALLALIAToken(newVin: String, callBack: CallbackFunParams1<String>) { if (meshLink) callBack.callback("callalia-token") }
            override fun getProxyJwt(callBack: CallbackFunParams1<String>) { if (meshLink) callBack.callback("mesh-jwt") }
            override val portStream = false
            // Every track the SDK sends is kept in order for the tests to read.
            override fun sendVehicleTrack(trackJson: String) { tracks += trackJson }
            override fun addEventWithKey(key: String, data: MutableMap<String, Any>) {}
        },
        // As the app's TempSyncCapable: the channel hands over each real-time state it polls (the default throws).
        tempDataCapable = object : TempSyncDataCapable {
            override fun isFamilyVehicle() = false
            override fun syncTempData(data: Any, type: Int) {}
        })

    /**
     * Keeps the last result pair. done stays null until the SDK answers, which lets a test tell no
     * answer yet from false.
     */
    class Answer : CallbackFunParams2<Boolean, InvokeError>() {
        var done: Boolean? = null
        var error: InvokeError? = null
        override fun callback(result1: Boolean, result2: InvokeError) {
            done = result1
            error = result2
        }
    }

    /**
     * getPrivateCapable returns this same object, so every private store shares one map and one
     * key space.
     */
    class MemoryCache : CacheCapable {
        private val values = mutableMapOf<String, Any?>()
        override fun getPrivateCapable(key: String, multiProcess: Boolean): CacheDemand = this
        override fun storeCache(key: String, value: Int) { values[key] = value }
        override fun storeCache(key: String, value: Boolean) { values[key] = value }
        override fun storeCache(key: String, value: Long) { values[key] = value }
        override fun storeCache(key: String, value: String?) { values[key] = value }
        /**
         * A missing key, or one stored under another type, reads as that type's default; getInt on
         * a stored Long gives 0.
         */
        override fun getString(key: String) = values[key] as? String ?: ""
        override fun getInt(key: String) = values[key] as? Int ?: 0
        override fun getLong(key: String) = values[key] as? Long ?: 0L
        override fun getBoolean(key: String) = values[key] as? Boolean ?: false
        override fun clear() = values.clear()
    }
}
