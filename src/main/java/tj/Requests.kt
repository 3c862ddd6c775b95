/*
 * Value types passed between the React shell and the host's delegates (AppInfo, UrlResolver).
 */
package tj

import com.facebook.react.bridge.ReadableMap
import com.prilania.shell.react.delegate.LXReactAlertStyle

/** params go to the query (GET) or the JSON body; a raw body wins over params. Redirects are followed. */
data class NetworkRequest(
    val url: String,
    val method: String = "GET",
    val params: ReadableMap? = null,
    val headers: Map<String, String>? = null,
    val body: String? = null,
    val requestId: String? = null,
    /** milliseconds; 0 keeps the client's. */
    val timeout: Long = 0,
)

/** url is the address reached after redirects. */
data class NetworkResponse(
    val text: String?,
    val url: String?,
    val headers: Map<String, String>?,
    val requestId: String?,
    val status: Int? = null,
    val statusText: String? = null,
)

/** destination is where the caller would like the file; timeout in milliseconds. */
data class DownloadRequest(val url: String, val destination: String? = null, val timeout: Long = 0, val headers: Map<String, String>? = null)

data class DiagnoseRequest(val target: String?, val options: ReadableMap?)

/** code 0 means reachable. */
data class DiagnoseResult(val code: Int, val desc: String?)

/** access "private" uploads to the private bucket; payload may carry coverUri and bucketType. */
data class UploadContext(val uri: String, val mimeType: String?, val access: String?, val payload: ReadableMap?, val requestId: String?)

/** duration in seconds. */
data class VideoUploadResult(
    val videoUrl: String? = null,
    val coverUrl: String? = null,
    val imgUrl: String? = null,
    val requestId: String? = null,
    val duration: Double? = null,
    val size: Long? = null,
)

/** cancelText null means a single-button alert; SYSTEM style uses the platform dialog. */
data class AlertRequest(
    val title: String?,
    val message: String?,
    val cancelText: String?,
    val confirmText: String?,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val style: LXReactAlertStyle = LXReactAlertStyle.CUSTOM,
)

/** duration in seconds (above 2 is a long toast); topOffset pins the toast below the top. */
data class ToastRequest(val message: String?, val duration: Double? = null, val style: String? = null, val topOffset: Double? = null)

/** A document for the host to preview (only application/pdf is shown). */
data class DocumentRequest(val url: String, val mimeType: String?)
