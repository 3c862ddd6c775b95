/*
 * Passes HTTP requests from React Native to a shared network helper and settles the JS promise
 * with the result. A request is checked for a promise and for network access, gets an absolute
 * URL, has its headers converted, and is sent by its lower-cased method either as a GET or as a
 * JSON body. One RnNetworkHelper is built lazily on the first request that gets that far, and it
 * is reused by every later request and by cancel. Each response reaches the promise through one of
 * two listeners: raw body text, or a serialized PureResponse when isReturnEntire is set. The
 * helper also splits URL segments and forwards page or event tracking.
 */
package com.velveria.oc.m01.rn.helper

import android.text.TextUtils
import androidx.annotation.Keep
import com.jalsania.base.utils.NetworkUtils2
import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.lib.vehicle.ktexpand.toObj
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.sharing.helper.RnNetworkHelper
import com.velveria.oc.m01.model.UserManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.java.JsonUtils2
import app.zenvolio.HeaderConverter
import app.zenvolio.ReactMapUtils
import logging3.AppLogger
import okhttp3.Headers
import okhttp3.Response
import java.io.IOException
import java.util.Locale

object RnHttpModuleHelper {

    interface HttpMethod {
        companion object {
            const val POST = "post"
            const val GET = "get"
            const val PUT = "put"
            const val DELETE = "delete"
        }
    }

    /**
     * Null until the first request with a non-null path and method passes the network check, so
     * the send methods and cancel use safe calls.
     */
    private var httpHelper: RnNetworkHelper? = null

    fun request(
        path: String?,
        httpMethod: String?,
        params: ReadableMap?,
        tag: String?,
        header: ReadableMap?,
        promise: Promise?,
        isReturnEntire: Boolean = false
    ) {
        // 没有回调起什么劲
        promise ?: return
        // 网络不可用
        if (!NetworkUtils2.isNetworkAvailable(
                M01Application.getInstance3()
            )
        ) {
            // Rejects with a localized message and returns before the helper is created.
            promise.reject(
                M01Application.getInstance3().getString(R.string.net_error_tip)
            )
            return
        }
        // A null path or method returns without ever settling the promise.
        if (path != null && httpMethod != null) {
            if (httpHelper == null) {
                httpHelper = RnNetworkHelper(
                    UserManager.getInstance().apiGateway.commonClient
                )
            }
            val url = if (path.startsWith("http://") || path.startsWith("https://")) {
                path
            } else {
                ApiConfig.API_HOST.plus(path)
            }

            // Makes matching case-insensitive, so "POST" matches post; any other value falls
            // through the when and leaves the promise unsettled.
            val method = httpMethod.lowercase(Locale.getDefault())
            // A header map that converts to null becomes an empty Headers set.
            val headers: Headers = HeaderConverter.toHeaders(header) ?: Headers.headersOf()
            when (method) {
                HttpMethod.GET -> {
                    httpHelper?.get(
                        url, ReactMapUtils.toParamMap(url, params), headers, tag,
                        if (isReturnEntire) createJsonListener(promise) else createRawListener(
                            promise
                        )
                    )
                }
                HttpMethod.POST -> sendPost(url, params, headers, tag, promise, isReturnEntire)
                HttpMethod.PUT -> sendPut(url, params, headers, tag, promise, isReturnEntire)
                HttpMethod.DELETE -> sendDelete(
                    url, params, headers, tag, promise, isReturnEntire
                )
            }
        }
    }

    private fun sendPost(
        url: String?,
        params: ReadableMap?,
        headers: Headers,
        tag: String?,
        promise: Promise,
        isReturnEntire: Boolean = false
    ) {
        // If params hold a non-null "array" entry, only that list is sent, as a top-level JSON
        // array; otherwise the whole map is converted and sent as a JSON object.
        var json: String?
        json = if (params != null) {
            if (params.hasKey("array") && params.getArray("array") != null) {
                val array = params.getArray("array")
                val list = array!!.toArrayList()
                JsonUtils2.toJsonString(list)
            } else {
                JsonUtils2.toJsonString(ReactMapUtils.toParamMap(url, params))
            }
        } else {
            null
        }
        // Null params give an empty string body rather than null.
        json = json ?: ""
        httpHelper?.postJson(
            url, json, headers, tag,
            if (isReturnEntire) createJsonListener(promise) else createRawListener(promise)
        )
    }

    private fun sendPut(
        url: String?,
        params: ReadableMap?,
        headers: Headers,
        tag: String?,
        promise: Promise,
        isReturnEntire: Boolean = false
    ) {
        var json: String?
        json = params?.let { JsonUtils2.toJsonString(ReactMapUtils.toParamMap(url, params)) }
        json = json ?: ""
        httpHelper?.putJson(
            url,
            json,
            headers,
            tag,
            if (isReturnEntire) createJsonListener(promise) else createRawListener(promise)
        )
    }

    private fun sendDelete(
        url: String?,
        params: ReadableMap?,
        headers: Headers,
        tag: String?,
        promise: Promise,
        isReturnEntire: Boolean = false
    ) {
        var json: String?
        json = params?.let { JsonUtils2.toJsonString(ReactMapUtils.toParamMap(url, params)) }
        json = json ?: ""
        httpHelper?.deleteJson(
            url,
            json,
            headers,
            tag,
            if (isReturnEntire) createJsonListener(promise) else createRawListener(promise)
        )
    }

    /**
     * Cancels requests by their tag; before the first request creates the helper this does
     * nothing.
     */
    fun cancel(tag: String?) {
        httpHelper?.cancelRequest(tag)
    }

    /**
     * Resolves the promise with the body as plain text, so JS receives a string.
     */
    private fun createRawListener(promise: Promise?): RnNetworkHelper.RequestCallback2 {
        return object : RnNetworkHelper.RequestCallback2 {

            override fun onResponse2(response: Response) {
                try {
                    if (promise == null) {
                        return
                    }
                    // A null body, or an IOException while reading it, falls through to the reject
                    // with get_data_error below. string() reads the body stream, so it is read
                    // only once here.
                    if (response.body != null) {
                        val result = response.body?.string()
                        promise.resolve(result)
                        return
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    AppLogger.errorFormat("BaseNativeModule getRnNetworkListener onSucceeded error" + e.message)
                }
                promise?.reject(
                    M01Application.getInstance3().getString(R.string.get_data_error)
                )
            }

            override fun onError(errorMsg: String) {
                promise ?: return
                promise.reject(errorMsg)
            }
        }
    }

    /**
     * Parses the body into a generic object and wraps it with the status code and message, then
     * serializes it back to JSON. JS therefore gets a string such as
     * {"code":200,"data":{...},"message":"OK"}.
     */
    private fun createJsonListener(promise: Promise?): RnNetworkHelper.RequestCallback2 {
        return object : RnNetworkHelper.RequestCallback2 {

            override fun onResponse2(response: Response) {
                try {
                    if (promise == null) {
                        return
                    }
                    if (response.body != null) {
                        val code = response.code
                        val body = response.body?.string()?.toObj(Any::class.java)
                        val message = response.message
                        promise.resolve(PureResponse(code, body, message).toJson())
                        return
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    AppLogger.errorFormat("BaseNativeModule getRnNetworkListener onSucceeded error" + e.message)
                }
                promise?.reject(
                    M01Application.getInstance3().getString(R.string.get_data_error)
                )
            }

            override fun onError(errorMsg: String) {
                promise ?: return
                promise.reject(errorMsg)
            }
        }
    }

    @Keep
    data class PureResponse(val code: Int, val data: Any?, val message: String)


    /**
     * 取 url 中第一个 "/" 之后到第一个 "." 之前的部分，按 "-" 拆分
     */
    fun getPathSegments(url: String): Array<String>? {
        return splitAfterAnchor(url, "/")
    }

    /**
     * Example: "x/ab-cd-.json" has anchor index 1 and first "." at 8, so substring(2, 8) is
     * "ab-cd-". That splits to ["ab","cd",""] and returns ["ab","cd"]. The first "." must come
     * after the anchor, or substring throws.
     */
    private fun splitAfterAnchor(fullHost: String?, anchor: String?): Array<String>? {
        if (TextUtils.isEmpty(fullHost) || TextUtils.isEmpty(anchor)) {
            return null
        }
        var modeStr = ""
        val startIndex = fullHost!!.indexOf(anchor!!)
        // Returns null when there is no anchor or no "." at all.
        if (startIndex != -1 && fullHost.indexOf(".") != -1) {
            modeStr = fullHost.substring(startIndex + anchor.length, fullHost.indexOf("."))
            val splitChar = "-"
            val list = modeStr.split(splitChar.toRegex())
            // 去掉末尾的空字符串
            return if (list.isNotEmpty()) {
                // Walks back from the end. Once previous() returns a non-empty item at index i,
                // nextIndex() is i, so take(i + 1) keeps everything up to it. If every item is
                // empty, for example from "-", the result is an empty array.
                val iterator = list.listIterator(list.size)
                while (iterator.hasPrevious()) {
                    if (iterator.previous().isNotEmpty()) {
                        return list.take(iterator.nextIndex() + 1).toTypedArray()
                    }
                }
                emptyArray()
            } else {
                emptyArray()
            }
        }
        return null
    }

    /**
     * 页面与事件埋点
     */
    fun trackEvent(readableMap: ReadableMap?, successCallback: Callback) {
        // A null map returns without invoking the callback at all.
        readableMap ?: return
        try {
            // pageName takes precedence over eventName. A map with neither key still reports true.
            if (readableMap.hasKey("pageName")) {
                val pageName = readableMap.getString("pageName")
                val pageInfo: ReadableMap? = if (readableMap.hasKey("pageInfo"))
                    readableMap.getMap("pageInfo") else null
                TrackerManager.getInstance()
                    .trackRNPage2(
                        pageName,
                        if (pageInfo == null) null else pageInfo.toHashMap()
                    )
            } else if (readableMap.hasKey("eventName")) {
                val eventName = readableMap.getString("eventName")
                val eventInfo = if (readableMap.hasKey("eventInfo"))
                    readableMap.getMap("eventInfo") else null
                TrackerManager.getInstance()
                    .trackEventWithData(eventName, eventInfo?.toHashMap())
            }
            successCallback.invoke(true)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from reading the map or from the tracker reports false.
            successCallback.invoke(false)
        }
    }
}
