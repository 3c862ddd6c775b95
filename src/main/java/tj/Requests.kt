/*
 * Value types passed between the React shell and the host's delegates.
 */
package tj

/** timeout in milliseconds. */
data class UrlRequest(val url: String, val method: String, val timeout: Long)

/** finalUrl is the address reached after redirects. */
data class UrlResponse(val statusCode: Int, val finalUrl: String?, val body: String?)

/** destination is the file path to write; timeout in milliseconds. */
data class DownloadRequest(val url: String, val destination: String, val timeout: Long, val headers: Map<String, String>?)

/** duration in seconds. */
data class ToastRequest(val message: String, val duration: Double, val style: String)
