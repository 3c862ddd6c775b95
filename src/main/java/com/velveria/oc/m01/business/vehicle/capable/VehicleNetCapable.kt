/*
 * Implements the library's NetCapable by sending HTTP calls through RnNetworkHelper, prefixing
 * every path with ApiConfig.API_HOST. request chooses GET or POST from the method string. GET
 * passes params as a map, and POST serializes them into a JSON body. Both turn each header value
 * into text through toString before building OkHttp Headers. Response bodies and error strings
 * both reach the caller's String callback. requestWithType adds a parse step on top of that,
 * turning the text into a NetResponse of the given type.
 */
package com.velveria.oc.m01.business.vehicle.capable

import com.velveria.lib.vehicle.demand.NetCapable
import com.velveria.lib.vehicle.model.NetResponse
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.sharing.helper.RnNetworkHelper
import com.velveria.oc.m01.model.UserManager
import com.prilania.android.util.java.JsonUtils2
import java.lang.reflect.Type
import logging3.AppLogger
import okhttp3.Headers

class VehicleNetCapable : NetCapable {

    /**
     * The gateway's commonClient is read once, when this object is constructed, and then reused
     * for every request.
     */
    private val httpClient = RnNetworkHelper(UserManager.getInstance().apiGateway.commonClient)

    private fun sendGet(
        path: String,
        header: Map<String, Any>,
        params: Map<String, Any>,
        callBack: (String) -> Unit
    ) {
        val url = ApiConfig.API_HOST + path
        // Params are copied into a new HashMap for the helper, so the caller's map is never handed
        // over.
        val reqParams = HashMap<String, Any>()
        for (e in params.entries) {
            reqParams[e.key] = e.value
        }
        val headerBuilder = Headers.Builder()
        for (e in header.entries) {
            headerBuilder.add(e.key, e.value.toString())
        }
        httpClient.get(url, reqParams, headerBuilder.build(), "", TextCallback(callBack))
    }

    private fun sendPost(
        path: String,
        header: Map<String, Any>,
        params: Map<String, Any>,
        callBack: (String) -> Unit
    ) {
        val url = ApiConfig.API_HOST + path
        val headerBuilder = Headers.Builder()
        for (e in header.entries) {
            headerBuilder.add(e.key, e.value.toString())
        }
        httpClient.postJson(
            url,
            com.jalsania.apigetway.utils.JsonUtils2.toJson(params),
            headerBuilder.build(),
            "",
            PostTextCallback(callBack)
        )
    }

    override fun request(
        path: String,
        method: String,
        header: Map<String, Any>,
        params: Map<String, Any>,
        callBack: (String) -> Unit
    ) {
        // Matching is case-sensitive and covers only get and post. Any other value, such as GET,
        // sends nothing, and the callback never fires.
        when (method) {
            "get" -> {
                sendGet(path, header, params, callBack)
            }
            "post" -> {
                sendPost(path, header, params, callBack)
            }
        }
    }

    override fun <T> requestWithType(
        path: String,
        method: String,
        header: Map<String, Any>,
        params: Map<String, Any>,
        type: Type,
        callBack: (NetResponse<T>) -> Unit
    ) {
        this.request(path, method, header, params) { s ->
            val netResponse: NetResponse<T>? = JsonUtils2.fromJsonString(s, type)
            if (netResponse != null) {
                callBack(netResponse)
            } else {
                AppLogger.warn(TAG, "requestWithType() netResponse is null s = $s")
            }
        }
    }

    companion object {
        const val TAG = "VehicleNetCapable"
    }


    /**
     * Hands either the error string or the whole response body text to callBack. Exceptions thrown
     * while reading the body or inside callBack are caught and logged, so they do not propagate
     * into the network helper.
     */
    class TextCallback(private val callBack: (String) -> Unit) : RnNetworkHelper.RequestCallback2 {

        override fun onError(data: String) {
            try {
                callBack(data)
            } catch (e: Exception) {
                try {
                    AppLogger.infoFormat(e.message, e)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }

        override fun onResponse2(response: okhttp3.Response) {
            try {
                // When the body is null, or its text comes back null, the method returns without
                // invoking callBack at all.
                if (response.body != null) {
                    val data = response.body?.string()
                    if (data != null) {
                        callBack(data)
                    }
                }
            } catch (e: Exception) {
                try {
                    AppLogger.infoFormat(e.message, e)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }
    }

    /**
     * Same handling as TextCallback, used by sendPost for JSON POST requests.
     */
    class PostTextCallback(private val callBack: (String) -> Unit) : RnNetworkHelper.RequestCallback2 {
        override fun onError(data: String) {
            try {
                callBack(data)
            } catch (e: Exception) {
                try {
                    AppLogger.infoFormat(e.message, e)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }

        override fun onResponse2(response: okhttp3.Response) {
            try {
                if (response.body != null) {
                    val data = response.body?.string()
                    if (data != null) {
                        callBack(data)
                    }
                }
            } catch (e: Exception) {
                try {
                    AppLogger.infoFormat(e.message, e)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }
    }
}
