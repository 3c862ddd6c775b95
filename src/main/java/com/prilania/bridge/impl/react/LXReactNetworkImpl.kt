/*
 * Implements the UrlResolver bridge interface by handing HTTP calls, downloads, uploads and
 * auxiliary-account login and authorization to the app's native services. HTTP requests pass
 * through buildRequest into an OkHttp client derived from the shared API gateway client. Each
 * enqueued call stays in a synchronized map under its request id until it completes or
 * cancelNetwork takes it out. Uploads are routed by MIME type and access level to video, image or
 * private-file paths, and each path reports back through a listener class that turns native
 * results into VideoUploadResult. Authorization is a chain: authorizeCallaLiaAuxiliaryAccount, then
 * handleAuthorizeResult, then handleAuxStateResult, which compares the authorized machine with the
 * selected vehicle before saving the session.
 */
package com.prilania.bridge.impl.react

import com.jalsania.apigetway.InternalStub
import com.jalsania.base.utils.NetworkUtils
import com.jalsania.data.bean.UpLoadBean
import com.jalsania.data.bean.UploadImageBean
import com.velveria.oc.m01.velnobex.uplode.UploadConfig
import com.velveria.oc.m01.common.upload.DataUploadListener
import com.velveria.oc.m01.common.upload.FileUploadBean
import com.velveria.oc.m01.common.upload.UploadDispatcher
import com.velveria.oc.m01.helper.uplode.IImageUploadCallback
import com.velveria.oc.m01.helper.uplode.IUploadCallback
import com.velveria.oc.m01.helper.uplode.UploadHelper
import com.velveria.oc.m01.vehicle.helper.VehicleCacheHelper
import com.velveria.oc.m01.vehicle.manager.VehicleBasicDataManager
import com.prilania.android.callalia.bean.AuxStateRes
import com.prilania.android.callalia.bean.ReactRes
import com.prilania.android.callalia.activation.AuxActivation
import com.prilania.android.callalia.manager.TokenManager
import com.prilania.android.util.java.JsonUtil
import com.prilania.app.ShellApplication
import com.velveria.oc.m01.model.UserManager
import com.prilania.helper.RequestParamsHelper
import com.prilania.android.download.DownloadHelper
import com.prilania.android.download.DownloadManager
import com.prilania.m01.R
import com.prilania.web.WebRouter
import logging.Logger
import tj.DiagnoseResult
import tj.DiagnoseRequest
import tj.DownloadRequest
import tj.NetworkRequest
import tj.NetworkResponse
import tj.UrlResolver
import tj.UploadContext
import tj.VideoUploadResult

import java.io.File
import java.io.IOException
import java.util.Base64
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

/**
 * Call tracking and the coroutine scope belong to each instance, so cancelNetwork only reaches
 * calls started through the same instance.
 */
class LXReactNetworkImpl : UrlResolver {

    companion object {
        const val TAG = "LXReactNetworkImpl"
    }

    // In-flight calls keyed by request id, so they can be cancelled later.
    private val calls = Collections.synchronizedMap(mutableMapOf<String, Call>())

    /**
     * The SupervisorJob keeps one failing diagnose coroutine from cancelling the others launched
     * in this scope, and the work runs on the Default dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun sendRequest(
        request: NetworkRequest,
        callback: (NetworkResponse?, Throwable?) -> Unit
    ): String {
        Logger.info(TAG, "[RNBridage] sendRequest")
        // A missing or blank id is replaced by a random UUID. The id keys the calls map and is
        // returned, so the caller must keep it to cancel the request later.
        val requestId = request.requestId?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        Logger.e(
            TAG,
            "sendRequest request: url=${request.url} method=${request.method}"
        )
        // Build failures, such as an unsupported method or a URL that toHttpUrl rejects, go to the
        // callback and the id is still returned. No call is registered in that case, so cancelling
        // that id does nothing. The client is derived with newBuilder, so the per-request
        // clientOption passed to t applies to this call only and the shared gateway client is left
        // unchanged.
        val call = try {
            buildRequest(request)
        } catch (throwable: Throwable) {
            callback(null, throwable)
            return requestId
        }.let { httpRequest ->
            UserManager.getInstance().getApiGateway().getHttpClient()
                .newBuilder()
                .t(request.clientOption)
                .build()
                .newCall(httpRequest)
        }
        // put returns any call already stored under the same id, and cancelling it leaves at most
        // one live call per id when a caller reuses an id.
        calls.put(requestId, call)?.cancel()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The two-argument remove only drops the entry while it still maps to this call,
                // so a newer call that replaced it under the same id stays cancellable.
                calls.remove(requestId, call)
                callback(null, e)
            }

            override fun onResponse(call: Call, response: Response) {
                calls.remove(requestId, call)
                try {
                    // The whole body is read as a string. Read or mapping errors fall into the
                    // catch, and the finally always closes the response.
                    val text = response.body?.string()
                    val headers = response.headers.headersToMap()
                    // The reported requestId prefers the trace header on the sent request, then
                    // the one on the response, and only then the local id.
                    callback(
                        NetworkResponse(
                            text = text,
                            url = response.request.url.toString(),
                            headers = headers,
                            requestId = response.request.header("X-CHJ-TraceId")
                                ?: response.header("X-CHJ-TraceId")
                                ?: requestId,
                            status = response.code,
                            statusText = response.message,
                        ),
                        null
                    )
                } catch (throwable: Throwable) {
                    callback(null, throwable)
                } finally {
                    response.close()
                }
            }
        })
        return requestId
    }

    override fun diagnoseNetwork(
        request: DiagnoseRequest,
        progress: ((Int) -> Unit)?,
        callback: (DiagnoseResult?, Throwable?) -> Unit
    ) {
        Logger.info(TAG, "[RNBridage] diagnoseNetwork")
        // Diagnosis is only a reachability check. Progress jumps straight to 100, and the code is
        // 0 when reachable and 1 otherwise, with desc always null.
        scope.launch {
            val reachable = isReachable()
            progress?.invoke(100)
            callback(DiagnoseResult(code = if (reachable) 0 else 1, desc = null), null)
        }
    }

    override fun cancelNetwork(requestId: String): Boolean {
        Logger.info(TAG, "[RNBridage] cancelNetwork")
        // Download ids and HTTP request ids share this single cancel entry point, so the id is
        // sent to both the download manager and the calls map. The method returns true whether or
        // not anything matched.
        DownloadManager.getInstance().cancel(requestId)
        calls.remove(requestId)?.cancel()
        return true
    }

    override fun isWiFi(): Boolean {
        Logger.info(TAG, "[RNBridage] isWiFi")
        return NetworkUtils.isWifi(ShellApplication.getInstance3())
    }

    override fun isWWAN(): Boolean {
        Logger.info(TAG, "[RNBridage] isWWAN")
        val type = NetworkUtils.getNetworkType(ShellApplication.getInstance3())
        // True only for three network-type codes returned by NetworkUtils. Every other code gives
        // false.
        return type == 4 || type == 3 || type == 2
    }

    override fun isReachable(): Boolean {
        Logger.info(TAG, "[RNBridage] isReachable")
        return NetworkUtils.isNetworkAvailable(ShellApplication.getInstance3())
    }

    override fun encryptApiGatewayPayload(content: String, base64Encode: Boolean): String {
        Logger.info(TAG, "[RNBridage] encryptApiGatewayPayload")
        var input = content
        // With base64Encode set, the UTF-8 bytes of the content are Base64-encoded first, so "hi"
        // becomes "aGk=" before it reaches InternalStub.b.
        if (base64Encode) {
            input = Base64.getEncoder().encodeToString(input.toByteArray(Charsets.UTF_8))
        }
        // The configured AES key and the prepared input go to InternalStub.b. A null result comes
        // back as an empty string.
        return InternalStub.b(UserManager.getInstance().getTokenStore().getAesKEY(), input) ?: ""
    }

    override fun downloadFile(
        request: DownloadRequest,
        progress: ((Long, Long, Float) -> Unit)?,
        callback: ((String?, Throwable?) -> Unit)?
    ): String {
        Logger.info(TAG, "[RNBridage] downloadFile")
        val downloadFile = DownloadHelper.getDownloadFile(request.url)
        // A null file means the helper could not map the URL to a local target. The random id
        // returned here matches no download, so cancelling it has no effect.
        if (downloadFile == null) {
            callback?.invoke(null, IllegalArgumentException("Invalid download URL: ${request.url}"))
            return UUID.randomUUID().toString()
        }
        // When the manager returns no id, a random one is returned instead, and it will not match
        // the running download.
        return DownloadManager.getInstance().download(
            request.url,
            downloadFile.absolutePath,
            DownloadListener(progress, request, downloadFile, callback)
        ) ?: UUID.randomUUID().toString()
    }

    override fun uploadFile(
        context: UploadContext,
        callback: (VideoUploadResult?, Throwable?) -> Unit
    ) {
        Logger.info(TAG, "[RNBridage] uploadFile")
        // Lowercasing lets "Video/MP4" match the video branch. MIME type is checked before access,
        // so a private video still goes through uploadVideo, with the private bucket chosen in
        // resolveBucketType. Only non-media private files use uploadPrivateFile.
        val mimeType = context.mimeType.orEmpty().lowercase()
        when {
            mimeType.startsWith("video/") -> uploadVideo(context, callback)
            mimeType.startsWith("image/") -> uploadImage(context, callback)
            context.access == "private" -> uploadPrivateFile(context, callback)
            else -> callback(
                null,
                UnsupportedOperationException("Public generic file upload is not supported")
            )
        }
    }

    override fun jumpWebUrl(url: String) {
        Logger.info(TAG, "[RNBridage] jumpWebUrl")
        WebRouter.getInstance().withUrl(url).open()
    }

    override fun loginCallaLiaAuxiliaryAccount(
        cookie: String,
        callback: (String?, Throwable?) -> Unit
    ) {
        Logger.info(TAG, "[RNBridage] loginCallaLiaAuxiliaryAccount")
        val appContext = ShellApplication.getInstance3()
        // Network availability is checked before starting login. When an application context
        // exists, the error text comes from the string resource.
        if (appContext == null || !NetworkUtils.isNetworkAvailable(appContext)) {
            callback(
                null,
                IllegalStateException(appContext?.getString(R.string.net_error_tip) ?: "network unavailable")
            )
            return
        }
        runCatching {
            // runCatching only catches exceptions thrown while starting login. Later results and
            // errors arrive through AuxLoginCallback.
            AuxActivation().loginAuxiliaryAccount(cookie, AuxLoginCallback(callback))
        }.onFailure {
            callback(null, it)
        }
    }

    override fun authorizeCallaLiaAuxiliaryAccount(
        flowId: String,
        callback: (JSONObject?, Throwable?) -> Unit
    ) {
        Logger.info(TAG, "[RNBridage] authorizeCallaLiaAuxiliaryAccount")
        val appContext = ShellApplication.getInstance3()
        if (appContext == null || !NetworkUtils.isNetworkAvailable(appContext)) {
            callback(
                null,
                IllegalStateException(appContext?.getString(R.string.net_error_tip) ?: "network unavailable")
            )
            return
        }
        // A blank flowId is reported as error JSON in the result slot, not as a Throwable, so the
        // caller handles it the same way as a server-side error.
        if (flowId.isBlank()) {
            callback(errorJson("flowId is empty"), null)
            return
        }
        runCatching {
            val activation = AuxActivation()
            // The same activation instance is passed along because handleAuthorizeResult uses it
            // for the follow-up state query.
            activation.authorizeAuxiliaryAccount(flowId) { res ->
                handleAuthorizeResult(callback, activation, res)
            }
        }.onFailure {
            callback(null, it)
        }
    }

    override fun getHeaders(
        request: NetworkRequest,
        callback: (NetworkResponse?, Throwable?) -> Unit
    ) {
        Logger.info(TAG, "[RNBridage] getHeaders")
        runCatching {
            val apiGateway = UserManager.getInstance().getApiGateway()
            val baseUrl = apiGateway.apiDomain
            // A relative path is joined to the gateway domain. An absolute URL is used unchanged.
            val url = resolveUrl(baseUrl, request.url)
            val httpRequest = buildOkHttpRequest(request, url)
            // The gateway computes headers for a request built like the real one. Caller-supplied
            // headers are then put on top, replacing gateway values that have the exact same key.
            val headers = apiGateway.getHeaders(httpRequest).headersToMap()
            val mutableHeaders = headers.toMutableMap()
            request.headers?.let(mutableHeaders::putAll)
            // The trace id is looked up case-insensitively and is null when no such header exists.
            val requestId = mutableHeaders.entries.firstOrNull {
                it.key.equals("X-CHJ-TraceId", ignoreCase = true)
            }?.value
            callback(
                NetworkResponse(
                    text = null,
                    url = url,
                    headers = mutableHeaders,
                    requestId = requestId
                ),
                null
            )
        }.onFailure {
            callback(null, it)
        }
    }

    override fun getTokenForURL(url: String, callback: (String?, Throwable?) -> Unit) {
        Logger.info(TAG, "[RNBridage] getTokenForURL")
        callback(null, null)
    }

    override fun audienceForURL(url: String): String {
        Logger.info(TAG, "[RNBridage] audienceForURL")
        // Returns an empty string when no area config is found or it has no audience.
        return TokenManager.getAreaConfig(url)?.getAudience().orEmpty()
    }

    override fun clientIdForURL(url: String): String {
        Logger.info(TAG, "[RNBridage] clientIdForURL")
        return ""
    }

    private fun buildRequest(request: NetworkRequest): Request {
        // Lowercasing makes "GET", "Get" and "get" select the same branch.
        val method = request.method.lowercase()
        val rawHeaders = request.headers
            ?.let {
                Headers.Builder().apply {
                    it.forEach { (name, value) -> add(name, value) }
                }.build()
            }
        val builder = Request.Builder()
        // For GET, the merged params are appended as query parameters after any already in the
        // URL, and null values become empty strings, so params {page: 2} add page=2.
        if (method == "get") {
            // GET sends the merged params as query parameters.
            val httpUrl = request.url.toHttpUrl().newBuilder().apply {
                RequestParamsHelper.merge(request.url, request.params).forEach { (key, value) ->
                    addQueryParameter(key, value?.toString().orEmpty())
                }
            }
            builder.url(httpUrl.build())
        } else {
            // Other methods use the URL string as given and carry their params in the body.
            builder.url(request.url)
        }
        // When the caller gives headers, they replace the builder's headers as a whole set.
        // Repeated names are kept because they were added one by one.
        rawHeaders?.let(builder::headers)
        // DELETE also sends a body. Any other method, such as PATCH or HEAD, throws here, and
        // sendRequest passes that exception to its callback.
        return when (method) {
            "get" -> builder.get().build()
            "post" -> builder.post(buildRequestBody(request)).build()
            "put" -> builder.put(buildRequestBody(request)).build()
            "delete" -> builder.delete(buildRequestBody(request)).build()
            else -> throw IllegalArgumentException("Unsupported method: ${request.method}")
        }
    }

    /**
     * Used only by getHeaders. It accepts any method name, leaves GET and HEAD without a body, and
     * gives every other method a body, which is empty when request.body is null.
     */
    private fun buildOkHttpRequest(request: NetworkRequest, url: String): Request {
        val builder = Request.Builder().url(url)
        request.headers?.forEach { (key, value) -> builder.addHeader(key, value) }

        val method = request.method.uppercase(Locale.ROOT)
        val body = when {
            method == "GET" || method == "HEAD" -> null
            else -> {
                // The Content-Type header is found case-insensitively and defaults to
                // application/json.
                val contentType = request.headers?.entries
                    ?.firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }
                    ?.value ?: "application/json"
                (request.body ?: "").toRequestBody(contentType.toMediaType())
            }
        }
        return builder.method(method, body).build()
    }

    /**
     * The caller's Content-Type is found case-insensitively, and a UTF-8 JSON type is the
     * fallback.
     */
    private fun buildRequestBody(request: NetworkRequest): RequestBody {
        // A raw body takes precedence over the structured params.
        request.body?.let { body ->
            val contentType = request.headers
                ?.entries
                ?.firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }
                ?.value
                ?: "application/json; charset=utf-8"
            return body.toRequestBody(contentType.toMediaType())
        }

        // When params hold a non-null "array" key, only that array is serialized as a JSON list.
        // Otherwise the merged params map is serialized. With no params, the body is an empty
        // string labelled as JSON.
        val payload = request.params?.let { params ->
            if (params.hasKey("array") && params.getArray("array") != null) {
                JsonUtil.toJson(params.getArray("array")!!.toArrayList())
            } else {
                JsonUtil.toJson(RequestParamsHelper.merge(request.url, params))
            }
        }.orEmpty()
        return payload.toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * Example: base "base/" and url "/v1/x" give "base/v1/x". Trimming on both sides guarantees
     * exactly one slash at the join.
     */
    private fun resolveUrl(baseUrl: String, url: String): String {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url
        }
        return baseUrl.trimEnd('/') + "/" + url.trimStart('/')
    }

    /**
     * Values of a repeated header are joined with ", ", so two values of the same header become
     * one string under a single key.
     */
    private fun okhttp3.Headers.headersToMap(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        names().forEach { name ->
            result[name] = values(name).joinToString(", ")
        }
        return result
    }

    private fun uploadVideo(
        context: UploadContext,
        callback: (VideoUploadResult?, Throwable?) -> Unit
    ) {
        val payload = context.payload
        // The cover path is required and is checked before the shared helper is touched, so a
        // rejected request leaves the helper's listener unchanged.
        val coverUri = payload?.takeIf { it.hasKey("coverUri") }?.getString("coverUri")
        if (coverUri.isNullOrBlank()) {
            callback(null, IllegalArgumentException("payload.coverUri is required for video upload"))
            return
        }

        // The flag guarantees the caller gets at most one result, even if the helper reports both
        // success and failure or fails more than once.
        val callbackHandled = AtomicBoolean(false)
        // setUploadListener on the shared instance replaces whatever listener an earlier upload
        // installed.
        val helper = UploadHelper.getInstance()
        val uploadBean = UpLoadBean().apply {
            videoUrl = context.uri.removePrefix("file://")
            videoImgUrl = coverUri.removePrefix("file://")
        }
        helper.setUploadListener(
            UploadListener(
                uploadHelper = helper,
                uploadBean = uploadBean,
                callbackHandled = callbackHandled,
                callback = callback,
                context = context
            )
        )
        helper.uploadVideo(uploadBean, resolveBucketType(context))
    }

    private fun uploadImage(
        context: UploadContext,
        callback: (VideoUploadResult?, Throwable?) -> Unit
    ) {
        val callbackHandled = AtomicBoolean(false)
        // Bridge mode and the listener are set on the shared helper before uploadImages is called,
        // so the listener is in place before the upload starts.
        UploadHelper.getInstance().apply {
            setBridgeMode(true)
            setUploadListener(
                UploadImageCallback(
                    callbackHandled = callbackHandled,
                    callback = callback,
                    context = context
                )
            )
        }.uploadImages(
            UpLoadBean().apply {
                imagesBeans = listOf(
                    UploadImageBean().apply {
                        // The same stripped path is used for both the local and the origin URL of
                        // the single image.
                        localurl = context.uri.removePrefix("file://")
                        originUrl = context.uri.removePrefix("file://")
                    }
                )
            },
            resolveBucketType(context),
            false
        )
    }

    private fun uploadPrivateFile(
        context: UploadContext,
        callback: (VideoUploadResult?, Throwable?) -> Unit
    ) {
        val application = ShellApplication.getInstance3()
        if (application == null) {
            callback(null, IllegalStateException("ShellApplication is not initialized"))
            return
        }
        // Private generic files go through UploadDispatcher, not UploadHelper, so no bucket type
        // applies to them.
        UploadDispatcher.upload(application, context.uri.removePrefix("file://"), GenericFileUploadCallback(callback, context))
    }

    private fun resolveBucketType(context: UploadContext): Int {
        val payload = context.payload
        // An explicit bucketType in the payload wins. It is read with getDouble and truncated
        // toward zero, so 2.7 becomes 2. Without it, access decides between the private and public
        // buckets.
        if (payload?.hasKey("bucketType") == true && !payload.isNull("bucketType")) {
            return payload.getDouble("bucketType").toInt()
        }
        return if (context.access == "private") {
            UploadConfig.BUCKET_PRIVATE
        } else {
            UploadConfig.BUCKET_PUBLIC
        }
    }

    private fun reactResToJson(res: ReactRes): JSONObject {
        return JSONObject().apply {
            // Null fields become empty strings, so the JSON always has all three keys.
            put("location", res.getLocation() ?: "")
            put("cookie", res.getCookie() ?: "")
            put("targetVin", res.getTargetVin() ?: "")
        }
    }

    private fun errorJson(message: String?): JSONObject {
        // The message is appended directly after the prefix with no separator, so "flowId is
        // empty" becomes "error=client_invalid_requestflowId is empty".
        return reactResToJson(ReactRes("error=client_invalid_request${message.orEmpty()}"))
    }

    private class DownloadListener(
        private val progress: ((Long, Long, Float) -> Unit)?,
        private val request: DownloadRequest,
        private val targetFile: File,
        private val callback: ((String?, Throwable?) -> Unit)?
    ) : com.prilania.android.download.DownloadListener() {
        /**
         * The fraction runs from 0 to 1, so 250 of 1000 gives 0.25. A zero total returns 0f
         * instead of dividing by zero.
         */
        override fun onProgress(vo: com.prilania.android.download.bean.ProgressVo) {
            progress?.invoke(
                vo.getSize(),
                vo.getTotalSize(),
                if (vo.getTotalSize() > 0) vo.getSize().toFloat() / vo.getTotalSize().toFloat() else 0f
            )
        }

        override fun onWaiting(file: File?) {}

        override fun onRemove(file: File?) {}

        override fun onError(file: File?, throwable: Throwable?) {
            callback?.invoke(null, throwable)
        }

        override fun onFinish(file: File?) {
            // Falls back to the planned target file when the manager reports no file.
            val path = (file ?: targetFile).absolutePath
            callback?.invoke(path, null)
        }
    }

    private fun handleAuthorizeResult(
        callback: (JSONObject?, Throwable?) -> Unit,
        activation: AuxActivation,
        res: ReactRes?
    ) {
        // A null result becomes error JSON. A result without a cookie is returned as-is with no
        // state query, and only a cookie leads on to queryAuxState.
        if (res == null) {
            callback(errorJson("reactRes is null"), null)
            return
        }

        val cookie = res.getCookie()
        if (cookie.isNullOrEmpty()) {
            callback(reactResToJson(res), null)
            return
        }

        activation.queryAuxState(cookie) { isSuccess, auxStateRes ->
            handleAuxStateResult(callback, res, cookie, isSuccess, auxStateRes)
        }
    }

    private fun handleAuxStateResult(
        callback: (JSONObject?, Throwable?) -> Unit,
        res: ReactRes,
        cookie: String,
        isSuccess: Boolean,
        auxStateRes: AuxStateRes?
    ) {
        // Every failure in this chain is sent as JSON in the result slot, with the Throwable slot
        // left null.
        if (!isSuccess || auxStateRes == null) {
            callback(errorJson("isSuccess = $isSuccess, auxStateRes is null = ${auxStateRes == null}"), null)
            return
        }

        // The server's error string is wrapped in a ReactRes so it goes out in the same three-key
        // JSON shape.
        if (!auxStateRes.getError().isNullOrEmpty()) {
            callback(reactResToJson(ReactRes(auxStateRes.getError())), null)
            return
        }

        if (auxStateRes.getMachine_id().isNullOrEmpty()) {
            callback(errorJson("machine_id is empty"), null)
            return
        }

        // The current vehicle's VIN comes from the cached basic vehicle data. A missing VIN stops
        // the flow before the session is saved.
        val vehiclesBaseBean = VehicleBasicDataManager.getInstance().getVehiclesBaseBean()
        val vin = vehiclesBaseBean?.getVin()
        if (vin.isNullOrEmpty()) {
            callback(errorJson("vehiclesBaseBean is null"), null)
            return
        }

        // The authorized machine must be the currently selected vehicle.
        if (!vin.equals(auxStateRes.getMachine_id(), ignoreCase = true)) {
            // On a mismatch, the caller gets client_different_vehicle with targetVin set to the
            // current vehicle's VIN, and the cookie is not saved.
            val differentVehicleRes = ReactRes("client_different_vehicle").apply {
                targetVin = vin
            }
            callback(reactResToJson(differentVehicleRes), null)
            return
        }

        // On a match, targetVin takes the machine id and the cookie is saved as the activation
        // session before the callback, so the session already exists when the caller goes on.
        res.targetVin = auxStateRes.getMachine_id()
        VehicleCacheHelper.getInstance().saveVehicleActivationAuthSession(cookie)
        callback(reactResToJson(res), null)
    }

    private class AuxLoginCallback(
        private val callback: (String?, Throwable?) -> Unit
    ) : com.prilania.android.callalia.callback.Callback<String> {
        override fun onSuccess(result: String?) {
            // A null success value is passed on as an empty string, so success is told apart from
            // failure by the Throwable slot.
            callback(result ?: "", null)
        }

        override fun onError(error: String?) {
            callback(null, IllegalStateException(error ?: "login failed"))
        }
    }

    private class UploadListener(
        private val uploadHelper: UploadHelper,
        private val uploadBean: UpLoadBean,
        private val callbackHandled: AtomicBoolean,
        private val callback: (VideoUploadResult?, Throwable?) -> Unit,
        private val context: UploadContext
    ) : IUploadCallback {
        override fun showUploadProgress(progress: Int) = Unit

        override fun uploadSuccess(state: String?) {
            if (!callbackHandled.compareAndSet(false, true)) {
                return
            }
            // The URLs and duration are read from the same bean handed to uploadVideo, so the
            // helper must have filled them in before reporting success.
            callback(
                VideoUploadResult(
                    videoUrl = uploadBean.getVideoH5Url(),
                    coverUrl = uploadBean.getVideoImgH5Url(),
                    requestId = context.requestId,
                    duration = (uploadBean.getDuration() / 1000.0)
                ),
                null
            )
        }

        override fun playGainCarVerifyDialog() = Unit

        override fun onSuspending() = Unit

        override fun uploadFail(error: String?) {
            if (!callbackHandled.compareAndSet(false, true)) {
                return
            }
            callback(null, IllegalStateException(error ?: "upload failed"))
        }

        override fun uploadAllFinish() = Unit

        /**
         * A precheck failure goes through uploadFail so it shares the one-result guard.
         */
        override fun precheckFail(error: String?) {
            uploadFail(error)
        }

        override fun onCustomMsgCallback(msg: String?) = Unit
    }

    private class UploadImageCallback(
        private val callbackHandled: AtomicBoolean,
        private val callback: (VideoUploadResult?, Throwable?) -> Unit,
        private val context: UploadContext
    ) : IImageUploadCallback {
        override fun changeButtonState() = Unit

        override fun initUploadImageList(images: List<UploadImageBean>?) = Unit

        override fun changeUploadStatus(status: Int) {
            // Only status 3 is acted on, and only once through the shared flag. Every other status
            // is ignored.
            if (status != 3 || !callbackHandled.compareAndSet(false, true)) {
                return
            }
            callback(
                VideoUploadResult(
                    imgUrl = null,
                    requestId = context.requestId,
                    size = 0
                ),
                IllegalStateException("upload failed")
            )
        }
    }

    private class GenericFileUploadCallback(
        private val callback: (VideoUploadResult?, Throwable?) -> Unit,
        private val context: UploadContext
    ) : DataUploadListener(null) {
        /**
         * The success result carries only the caller's request id and a size of 0.
         */
        override fun onResponseSuccess(result: FileUploadBean?) {
            callback(
                VideoUploadResult(
                    requestId = context.requestId,
                    size = 0
                ),
                null
            )
        }

        /**
         * The caller's error message is wrapped in an IllegalStateException, and errorCode is not
         * passed on.
         */
        override fun onResponseFailed(error: String?, errorCode: Int) {
            callback(null, IllegalStateException(error ?: "upload failed"))
        }
    }
}
