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

/** cancelText null means a single-button alert. */
data class AlertRequest(
    val title: String,
    val message: String,
    val cancelText: String?,
    val confirmText: String,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
)

/** duration in seconds. */
data class ToastRequest(val message: String, val duration: Double, val style: String)
