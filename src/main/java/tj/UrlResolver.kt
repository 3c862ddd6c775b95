/*
 * The host's network for the React shell (LXReactNetworkImpl): requests through the API gateway,
 * headers, downloads with progress, uploads, cancelling by request id, reachability, payload
 * encryption and the CallaLia auxiliary-account login.
 */
package tj

import org.json.JSONObject

interface UrlResolver {
    /** Returns the request id that cancelNetwork takes. */
    fun sendRequest(request: NetworkRequest, callback: (NetworkResponse?, Throwable?) -> Unit): String
    fun diagnoseNetwork(request: DiagnoseRequest, progress: ((Int) -> Unit)?, callback: (DiagnoseResult?, Throwable?) -> Unit)
    fun cancelNetwork(requestId: String): Boolean
    fun isWiFi(): Boolean
    fun isWWAN(): Boolean
    fun isReachable(): Boolean
    fun encryptApiGatewayPayload(content: String, base64Encode: Boolean): String

    /** Returns the task's key; progress gets (bytes, total, ratio); the callback the saved file's path. */
    fun downloadFile(request: DownloadRequest, progress: ((Long, Long, Float) -> Unit)?, callback: ((String?, Throwable?) -> Unit)?): String
    fun uploadFile(context: UploadContext, callback: (VideoUploadResult?, Throwable?) -> Unit)
    fun jumpWebUrl(url: String)
    fun loginCallaLiaAuxiliaryAccount(cookie: String, callback: (String?, Throwable?) -> Unit)
    fun authorizeCallaLiaAuxiliaryAccount(flowId: String, callback: (JSONObject?, Throwable?) -> Unit)
    fun getHeaders(request: NetworkRequest, callback: (NetworkResponse?, Throwable?) -> Unit)
    fun getTokenForURL(url: String, callback: (String?, Throwable?) -> Unit)
    fun audienceForURL(url: String): String
    fun clientIdForURL(url: String): String
}
