/*
 * Exposes host networking to React Native JS. Each promise-based method reads a JS request map and
 * checks that ActivationHelper.instance has a resolver (and app info where needed). It then builds
 * a FetchRequest, UploadContext or DiagnoseRequest for that resolver and settles the promise from
 * the resolver's callback with a WritableMap. Validation failures reject and return before the
 * resolver is called, and each callback branch settles the promise once. responseMap and meta turn
 * host results into bridge maps. downloadFile alone skips the resolver and streams over
 * HttpURLConnection on its own thread into a file kept inside app storage by resolveDownloadFile.
 */
package com.prilania.shell.react.module

import ak.JsonConverter
import ak.LogSanitizer
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import co.MathUtils
import com.facebook.fbreact.specs.NativeLXNetworkBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.prilania.shell.react.EnvType
import logging.Logger
import rj.ActivationHelper
import tj.DiagnoseRequest
import tj.FetchRequest
import tj.NetworkResponse
import tj.UploadContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject

/**
 * Android implementation of the LXNetwork bridge.
 *
 * The host app provides real implementation. This module only exposes those methods to RN and
 * maps JS request payloads onto the host contract.
 */
@ReactModule(name = LXNetworkBridgeModule.NAME)
public class LXNetworkBridgeModule(
    reactContext: ReactApplicationContext,
) : NativeLXNetworkBridgeModuleSpec(reactContext) {

    /**
     * Needs both the resolver and appInfo, because a relative path can only be completed with the
     * current environment's base URL. Success resolves with responseMap. A failure that still
     * carries a response also passes that map as userInfo under "response", so JS can read the
     * status and body of a failed call.
     */
    public override fun fetch(request: ReadableMap, promise: Promise) {
        Logger.info(TAG, "[RNBridage] fetch request=$request")
        val delegate = ActivationHelper.networkDelegate()
        val appInfo = ActivationHelper.appInfo()
        if (delegate == null || appInfo == null) {
            promise.reject("NO_NETWORK", "Network delegate or host not ready")
            return
        }

        // path is mandatory. The run block rejects and returns from fetch itself, so no request is
        // sent.
        val path = request.getString("path") ?: run {
            promise.reject("FETCH_ERROR", "path is required")
            return
        }
        val option = request.getMap("option")
        // The string is parsed with JSONObject only to check that it is a JSON object. The raw
        // string, not the parsed object, is forwarded. A null value, a JSON array string or
        // malformed text rejects with INVALID_JSON_BODY, and the non-local return ends fetch.
        val jsonBody = option?.takeIf { it.hasKey("jsonBody") }?.let {
            try {
                val raw = it.getString("jsonBody") ?: throw IllegalArgumentException()
                JSONObject(raw)
                raw
            } catch (_: Exception) {
                promise.reject("INVALID_JSON_BODY", "jsonBody must be a JSON object string")
                return
            }
        }
        // Only the exact value "text" turns this on. A missing option, a missing key or any other
        // string leaves it false, so responseMap keeps structured bodies as maps and arrays.
        val responseText = option?.takeIf { it.hasKey("responseType") }
            ?.getString("responseType") == "text"
        // Entries whose getString returns null are skipped, so no header is sent with a null
        // value.
        val headers = request.getMap("headers")?.let { map ->
            mutableMapOf<String, String>().apply {
                val iterator = map.keySetIterator()
                while (iterator.hasNextKey()) {
                    val key = iterator.nextKey()
                    map.getString(key)?.let { put(key, it) }
                }
            }
        }

        // Absolute http(s) URLs pass through unchanged. Anything else is appended to the
        // environment's base URL with no separator added: base "B" and path "/v1/items" give
        // "B/v1/items". A null base URL leaves just the relative path.
        val resolvedUrl = when {
            path.startsWith("https://") || path.startsWith("http://") -> path
            else -> appInfo.baseUrl(appInfo.environment()).orEmpty() + path
        }

        // method defaults to GET and followRedirects to true when absent. A requestId given in
        // option is the key that cancel later hands to the resolver.
        delegate.sendRequest(
            FetchRequest(
                url = resolvedUrl,
                method = request.getString("method") ?: "GET",
                params = request.getMap("params"),
                headers = headers,
                requestId = option?.takeIf { it.hasKey("requestId") }?.getString("requestId"),
                followRedirects =
                    option?.takeIf { it.hasKey("followRedirects") }?.getBoolean("followRedirects") ?: true,
                jsonBody = jsonBody,
            ),
        ) { response, error ->
            if (error != null) {
                // A callback can report an error and a response together, such as an HTTP failure
                // with a body. This branch keeps that response for JS instead of dropping it.
                if (response != null) {
                    promise.reject(
                        "NETWORK_ERROR",
                        error.message,
                        error,
                        Arguments.createMap().apply { putMap("response", responseMap(response, responseText)) },
                    )
                } else {
                    promise.reject("NETWORK_ERROR", error.message, error)
                }
                return@sendRequest
            }
            // Neither an error nor a response is treated as an empty reply and rejected with
            // NO_DATA rather than resolving with nothing.
            if (response == null) {
                promise.reject("NO_DATA", "No data received")
                return@sendRequest
            }
            promise.resolve(responseMap(response, responseText))
        }
    }

    /**
     * Only the resolver is required, since the uri is passed on as given. The JS "payload" map
     * travels as UploadContext.metadata.
     */
    public override fun uploadFile(request: ReadableMap, promise: Promise) {
        Logger.info(TAG, "[RNBridage] uploadFile request=$request")
        val delegate = ActivationHelper.networkDelegate()
        if (delegate == null) {
            promise.reject("NO_NETWORK", "Network delegate not ready")
            return
        }
        val uri = request.getString("uri") ?: run {
            promise.reject("UPLOAD_ERROR", "uri is required")
            return
        }
        delegate.upload(
            UploadContext(
                uri = uri,
                mimeType = request.getString("mimeType"),
                visibility =
                    request.takeIf { it.hasKey("visibility") }?.getString("visibility"),
                metadata = request.getMap("payload"),
            ),
        ) { result, error ->
            if (error != null) {
                promise.reject("UPLOAD_ERROR", error.message, error)
                return@upload
            }
            if (result == null) {
                promise.reject("NO_DATA", "No upload result received")
                return@upload
            }
            // Optional result fields are written only when non-null, so JS sees missing keys
            // rather than nulls. size becomes a double for the bridge map. metadata is always
            // present, and meta makes it an empty map when the result's metadata is neither a
            // JSONObject nor a Map.
            promise.resolve(
                Arguments.createMap().apply {
                    result.url()?.let { putString("url", it) }
                    result.objectKey()?.let { putString("objectKey", it) }
                    result.bucketName()?.let { putString("bucketName", it) }
                    result.eTag()?.let { putString("eTag", it) }
                    result.versionId()?.let { putString("versionId", it) }
                    result.size()?.let { putDouble("size", it.toDouble()) }
                    result.mimeType()?.let { putString("mimeType", it) }
                    putMap("metadata", meta(result.metadata()))
                },
            )
        }
    }

    /**
     * POSTs the url as a "url" param to a short-link endpoint and resolves with { shortURL }.
     */
    public override fun shortenURL(request: ReadableMap, promise: Promise) {
        val delegate = ActivationHelper.networkDelegate()
        val appInfo = ActivationHelper.appInfo()
        if (delegate == null || appInfo == null) {
            promise.reject("NO_NETWORK", "Network delegate or host not ready")
            return
        }
        val url = request.getString("url").orEmpty()
        Logger.info(TAG, "[RNBridage] shortenURL url=$url")
        if (url.isBlank()) {
            promise.reject("URL_SHORTENING_ERROR", "url is required")
            return
        }
        val options = request.takeIf { it.hasKey("options") && !it.isNull("options") }
            ?.getMap("options")
        // An explicit endpoint wins unless it is absent, null or blank. Otherwise EnvType.PRODUCT
        // selects the production constant and every other environment selects the test constant.
        val endpoint = options
            ?.takeIf { it.hasKey("endpoint") && !it.isNull("endpoint") }
            ?.getString("endpoint")
            ?.takeIf(String::isNotBlank)
            ?: if (appInfo.environment() == EnvType.PRODUCT) {
                SHORT_URL_PROD_ENDPOINT
            } else {
                SHORT_URL_TEST_ENDPOINT
            }

        delegate.sendRequest(
            FetchRequest(
                url = endpoint,
                method = "POST",
                params =
                    Arguments.createMap().apply {
                        putString("url", url)
                    },
            ),
        ) { response, error ->
            if (error != null) {
                promise.reject("URL_SHORTENING_ERROR", error.message, error)
                return@sendRequest
            }
            val body = response?.body()
            // The body may arrive as a JSONObject, a JSON string or a Map. An unparsable string or
            // any other type becomes null, which leaves shortURL blank and leads to rejection
            // below.
            val parsed =
                when (body) {
                    is JSONObject -> body
                    is String -> runCatching { JSONObject(body) }.getOrNull()
                    is Map<*, *> -> JSONObject(body)
                    else -> null
                }
            // optString on a missing field gives an empty string, and orEmpty covers a missing
            // "data" object, so shortURL is never null.
            val shortURL =
                parsed?.optJSONObject("data")?.optString("short_url").orEmpty()
            // Success needs a non-blank data.short_url and, if a "code" field exists, a code of 0.
            // {"code":0,"data":{"short_url":"s"}} resolves with "s". {"code":5,...} rejects even
            // when a URL is present. A body without "code" is judged by short_url alone.
            if (
                (parsed?.has("code") == true && parsed.optInt("code") != 0) ||
                shortURL.isBlank()
            ) {
                promise.reject("URL_SHORTENING_ERROR", "Short URL service returned no URL")
                return@sendRequest
            }
            promise.resolve(Arguments.createMap().apply { putString("shortURL", shortURL) })
        }
    }

    /**
     * Uses the resolver's fetchHeaders instead of sendRequest. It resolves with the final URL
     * after any redirect and that response's headers.
     */
    public override fun getHeaders(request: ReadableMap, promise: Promise) {
        Logger.info(TAG, "[RNBridage] getHeaders request=$request")
        val delegate = ActivationHelper.networkDelegate()
        if (delegate == null) {
            promise.reject("NO_NETWORK", "Network delegate not ready")
            return
        }
        val url = request.getString("url") ?: run {
            promise.reject("HEADER_ERROR", "url is required")
            return
        }
        // Values are stringified through toHashMap, so a JS number 5 arrives as a Double and is
        // sent as "5.0", and null becomes an empty string. fetch instead drops non-string entries.
        val headers = request.getMap("headers")?.toHashMap()?.mapValues { it.value?.toString().orEmpty() }
        delegate.fetchHeaders(
            FetchRequest(
                url = url,
                method = request.getString("method") ?: "GET",
                headers = headers,
                jsonBody = if (request.hasKey("body")) request.getString("body") else null,
            ),
        ) { response, error ->
            if (error != null) {
                promise.reject("HEADER_ERROR", error.message, error)
                return@fetchHeaders
            }
            if (response == null) {
                promise.reject("NO_DATA", "No headers received")
                return@fetchHeaders
            }
            // Falls back to the requested url when the resolver reports no final URL, so "url" is
            // always set.
            val finalUrl = response.finalUrl() ?: url
            val finalHeaders = Arguments.createMap().apply {
                response.headers()?.forEach { (k, v) -> putString(k, v) }
            }
            promise.resolve(
                Arguments.createMap().apply {
                    putString("url", finalUrl)
                    putMap("headers", finalHeaders)
                },
            )
        }
    }

    /**
     * Runs a host diagnosis with two callbacks: one streams progress as device events, and the
     * other settles the promise once with the result.
     */
    public override fun diagnose(request: ReadableMap, promise: Promise) {
        Logger.info(TAG, "[RNBridage] diagnose request=$request")
        val delegate = ActivationHelper.networkDelegate()
        if (delegate == null) {
            promise.reject("NO_NETWORK", "Network delegate not ready")
            return
        }
        // progressEvent is the JS event name. When it is absent, null or blank, progress updates
        // are silently ignored.
        val progressEvent =
            request.takeIf { it.hasKey("progressEvent") && !it.isNull("progressEvent") }
                ?.getString("progressEvent")
        delegate.runDiagnosis(
            DiagnoseRequest(
                target = if (request.hasKey("target")) request.getString("target") else null,
                options = request.getMap("options"),
            ),
            { progress ->
                progressEvent?.takeIf(String::isNotBlank)?.let {
                    // Progress goes through MathUtils.clamp with bounds 0 and 100 before it is
                    // emitted under the caller-chosen event name.
                    reactApplicationContext
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                        .emit(it, MathUtils.clamp(progress, 0, 100))
                }
            },
            { result, error ->
                when {
                    error != null -> promise.reject("NETWORK_DIAGNOSIS_FAILED", error.message, error)
                    result == null -> promise.reject("NO_DATA", "No network diagnosis result received")
                    else ->
                        promise.resolve(
                            Arguments.createMap().apply {
                                putBoolean("reachable", result.reachable())
                                result.durationMs()?.let { putDouble("durationMs", it.toDouble()) }
                                // JSONObject and Map data are converted with meta. Any other
                                // value, including null, is stringified under "resultData", so a
                                // null payload arrives as the text "null".
                                putMap(
                                    "payload",
                                    when (val data = result.data()) {
                                        is JSONObject -> meta(data)
                                        is Map<*, *> -> meta(JSONObject(data))
                                        else -> Arguments.createMap().apply {
                                            putString("resultData", data.toString())
                                        }
                                    },
                                )
                            },
                        )
                }
            },
        )
    }

    /**
     * Returns nothing to JS. A missing requestId or a missing resolver makes it a no-op. The id
     * must match the requestId passed in fetch's option.
     */
    public override fun cancel(request: ReadableMap) {
        Logger.info(TAG, "[RNBridage] cancel request=$request")
        request.getString("requestId")?.let { ActivationHelper.networkDelegate()?.cancel(it) }
    }

    /**
     * Reads the active network's capabilities synchronously. With no ConnectivityManager, no
     * active network or no capabilities, every flag is false. Transport flags are independent, so
     * isVPN and isWiFi can both be true. isConnected checks only NET_CAPABILITY_INTERNET, not
     * NET_CAPABILITY_VALIDATED.
     */
    public override fun getNetworkInfo(): WritableMap {
        Logger.info(TAG, "[RNBridage] getNetworkInfo")
        val manager =
            reactApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val capabilities =
            manager?.let { cm -> cm.activeNetwork?.let(cm::getNetworkCapabilities) }
        return Arguments.createMap().apply {
            putBoolean(
                "isConnected",
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true,
            )
            putBoolean(
                "isWiFi",
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true,
            )
            putBoolean(
                "isCellular",
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true,
            )
            putBoolean(
                "isVPN",
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true,
            )
            putBoolean(
                "isBluetooth",
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) == true,
            )
        }
    }

    /**
     * Returns an empty string when the resolver is missing or has no audience, so JS never
     * receives null.
     */
    public override fun getAudience(url: String): String {
        Logger.info(TAG, "[RNBridage] getAudience url=$url")
        return ActivationHelper.networkDelegate()?.audienceFor(url).orEmpty()
    }

    /**
     * Only the sanitized content is logged. The result is an empty string when no resolver is
     * available.
     */
    public override fun encryptApiGatewayPayload(content: String, base64BeforeEncrypt: Boolean): String {
        Logger.info(
            TAG,
            "[RNBridage] encryptApiGatewayPayload content=${LogSanitizer.sanitize(content)}, base64BeforeEncrypt=$base64BeforeEncrypt",
        )
        return ActivationHelper.networkDelegate()?.encryptPayload(content, base64BeforeEncrypt).orEmpty()
    }

    /**
     * Runs on a new thread because HttpURLConnection blocks. runCatching turns every failure,
     * including the require checks, into a DOWNLOAD_FAILED rejection.
     */
    public override fun downloadFile(request: ReadableMap, promise: Promise) {
        Logger.info(TAG, "[RNBridage] downloadFile request=$request")
        thread(name = "LXNetwork-downloadFile") {
            runCatching {
                val url = request.getString("url").orEmpty()
                // Unlike fetch, relative URLs are not joined to a base URL and are rejected.
                require(url.startsWith("https://") || url.startsWith("http://")) {
                    "http(s) url is required"
                }
                val file = resolveDownloadFile(request)
                val options = request.getMap("options")
                // With useCache true and an existing regular file, it resolves at once with an
                // empty headers map and makes no request.
                if (
                    file.isFile &&
                    options?.takeIf { it.hasKey("useCache") }?.getBoolean("useCache") == true
                ) {
                    return@runCatching downloadResponse(file, Arguments.createMap())
                }

                // The result of mkdirs is ignored. If the directory still cannot be created, the
                // failure surfaces when the temporary file is written.
                file.parentFile?.mkdirs()
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.apply {
                        // Redirects are followed, and connecting and reading each time out after
                        // 30 seconds. Caller headers are applied only when getString returns a
                        // value.
                        instanceFollowRedirects = true
                        connectTimeout = 30_000
                        readTimeout = 30_000
                        useCaches = true
                        request.getMap("headers")?.let { headers ->
                            val iterator = headers.keySetIterator()
                            while (iterator.hasNextKey()) {
                                val key = iterator.nextKey()
                                headers.getString(key)?.let { setRequestProperty(key, it) }
                            }
                        }
                    }
                    // A non-2xx status rejects before any file is touched, so an earlier copy of
                    // the target stays intact.
                    val code = connection.responseCode
                    require(code in 200..299) { "download failed with HTTP $code" }
                    // Write into a temporary sibling file first, then move it over the target.
                    val temp = File(file.parentFile, ".${file.name}.${UUID.randomUUID()}.download")
                    try {
                        connection.inputStream.use { input ->
                            temp.outputStream().use { output -> input.copyTo(output) }
                        }
                        // The old target is removed before the move. If that removal fails, the
                        // download aborts and the finally block discards the temporary file.
                        if (file.exists() && !file.delete()) {
                            error("failed to replace file: ${file.path}")
                        }
                        // renameTo can fail, for example across filesystems. Copying with
                        // overwrite is the fallback, and the later delete in finally is then a
                        // harmless no-op.
                        if (!temp.renameTo(file)) {
                            temp.copyTo(file, overwrite = true)
                            temp.delete()
                        }
                    } finally {
                        temp.delete()
                    }
                    // Repeated headers are joined with commas. The null key that HttpURLConnection
                    // uses for the status line is skipped.
                    val headers = Arguments.createMap().also { map ->
                        connection.headerFields.orEmpty().forEach { (key, values) ->
                            if (key != null) {
                                map.putString(key, values.joinToString(","))
                            }
                        }
                    }
                    downloadResponse(file, headers)
                } finally {
                    connection.disconnect()
                }
            }.onSuccess(promise::resolve)
                .onFailure { promise.reject("DOWNLOAD_FAILED", it.message, it) }
        }
    }

    /**
     * The cookie is checked before the resolver, so a blank cookie rejects even when no resolver
     * exists. It is logged only after LogSanitizer.sanitize. A null result resolves as an empty
     * string.
     */
    public override fun loginCallaLiaAuxiliaryAccount(request: ReadableMap, promise: Promise) {
        val cookie = request.getString("cookie")
        Logger.info(TAG, "[RNBridage] loginCallaLiaAuxiliaryAccount cookie=${LogSanitizer.sanitize(cookie)}")
        if (cookie.isNullOrBlank()) {
            promise.reject("CALLALIA_LOGIN_ERROR", "cookie is required")
            return
        }
        val delegate = ActivationHelper.networkDelegate()
        if (delegate == null) {
            promise.reject("NO_NETWORK", "Network delegate not ready")
            return
        }
        delegate.loginAuxiliary(cookie) { result, error ->
            if (error != null) {
                promise.reject("CALLALIA_LOGIN_ERROR", error.message, error)
            } else {
                promise.resolve(Arguments.createMap().apply { putString("result", result.orEmpty()) })
            }
        }
    }

    /**
     * A null payload from the resolver resolves as an empty map, so "payload" is always present.
     */
    public override fun authorizeCallaLiaAuxiliaryAccount(request: ReadableMap, promise: Promise) {
        Logger.info(TAG, "[RNBridage] authorizeCallaLiaAuxiliaryAccount request=$request")
        val flowId = request.getString("flowId")
        if (flowId.isNullOrBlank()) {
            promise.reject("CALLALIA_AUTHORIZATION_ERROR", "flowId is required")
            return
        }
        val delegate = ActivationHelper.networkDelegate()
        if (delegate == null) {
            promise.reject("NO_NETWORK", "Network delegate not ready")
            return
        }
        delegate.authorizeAuxiliaryAccount(flowId) { payload, error ->
            if (error != null) {
                promise.reject("CALLALIA_AUTHORIZATION_ERROR", error.message, error)
            } else {
                promise.resolve(
                    Arguments.createMap().apply {
                        putMap("payload", payload?.let { meta(it) } ?: Arguments.createMap())
                    },
                )
            }
        }
    }

    /**
     * With responseText set, a non-string body becomes text: a Map turns into JSON object text, a
     * List into JSON array text, and anything else uses toString, so a JSONObject also becomes
     * JSON text. Without the flag, the body keeps its type below.
     */
    private fun responseMap(response: NetworkResponse, responseText: Boolean = false): WritableMap =
        Arguments.createMap().apply {
            val body = response.body()
                ?.let {
                    if (responseText && it !is String) {
                        when (it) {
                            is Map<*, *> -> JSONObject(it).toString()
                            is List<*> -> JSONArray(it).toString()
                            else -> it.toString()
                        }
                    } else {
                        it
                    }
                }
            // The Int case comes before Number so integers stay integers. Long, Float and Double
            // values become doubles.
            when (body) {
                null -> putNull("body")
                is JSONObject -> putMap("body", JsonConverter.convertToWritableMap(body))
                is JSONArray -> putArray("body", JsonConverter.convertToWritableArray(body))
                is String -> putString("body", body)
                is Map<*, *> -> putMap("body", JsonConverter.convertToWritableMap(JSONObject(body)))
                is List<*> -> putArray("body", JsonConverter.convertToWritableArray(JSONArray(body)))
                is Boolean -> putBoolean("body", body)
                is Int -> putInt("body", body)
                is Number -> putDouble("body", body.toDouble())
                else -> putString("body", body.toString())
            }
            // headers is always present, and finalUrl and traceId become empty strings when
            // missing. statusCode and message are omitted when null.
            putMap("headers", Arguments.createMap().also { map ->
                response.headers()?.forEach { (k, v) -> map.putString(k, v) }
            })
            putString("finalUrl", response.finalUrl().orEmpty())
            putString("traceId", response.traceId().orEmpty())
            response.statusCode()?.let { putInt("statusCode", it) }
            response.message()?.let { putString("message", it) }
        }

    /**
     * Values that are neither a JSONObject nor a Map, null included, become an empty map rather
     * than failing.
     */
    private fun meta(value: Any?): WritableMap =
        when (value) {
            is JSONObject -> JsonConverter.convertToWritableMap(value)
            is Map<*, *> -> JsonConverter.convertToWritableMap(JSONObject(value))
            else -> Arguments.createMap()
        }

    /**
     * The directory "cache" selects cacheDir, and any other value or none selects filesDir. An
     * empty path is rejected.
     */
    private fun resolveDownloadFile(request: ReadableMap): File {
        val relative = request.getString("path").orEmpty()
        require(relative.isNotEmpty()) { "path is required" }
        val base = when (request.getString("directory")) {
            "cache" -> reactApplicationContext.cacheDir
            else -> reactApplicationContext.filesDir
        }
        // Canonical paths resolve ".." and symlinks before the prefix check. "a/../../x" lands
        // outside the base and is rejected. Requiring the separator also rejects the base itself
        // and look-alike siblings such as "files2".
        val baseFile = base.canonicalFile
        val target = File(baseFile, relative).canonicalFile
        // Reject paths that resolve outside the chosen base directory.
        require(target.path.startsWith(baseFile.path + File.separator)) {
            "path escapes directory: $relative"
        }
        return target
    }

    /**
     * Builds the result for both cached and fresh downloads: a file URI, the size in bytes as a
     * double, and the given headers.
     */
    private fun downloadResponse(file: File, headers: WritableMap): WritableMap =
        Arguments.createMap().apply {
            putString("uri", Uri.fromFile(file).toString())
            putDouble("size", file.length().toDouble())
            putMap("headers", headers)
        }

    public companion object {
        public const val NAME: String = "LXNetworkBridgeModule"

        private const val TAG: String = "LXNetworkBridgeModule"
        /**
         * Default short-link endpoints that shortenURL chooses between by environment when no
         * endpoint option is given.
         */
        private const val SHORT_URL_PROD_ENDPOINT = "https://shortlink.example/api/v1-0/urls"
        private const val SHORT_URL_TEST_ENDPOINT = "https://test.shortlink.example/api/v1-0/urls"
    }
}
