/*
 * Mini-program links: react://bundle/module or any url with /miniapp/bundle/module. Tells them
 * apart, reads their bundle and module names, and reports each call as a miniapp_call event.
 */
package zj

import com.prilania.android.tracker.TrackerManager

object LinkHelper {
    private const val MINIAPP = "/miniapp/"
    private const val REACT = "react://"

    @JvmStatic
    fun isMiniProgramLink(url: String?): Boolean =
        url != null && (url.startsWith(REACT) || url.contains(MINIAPP))

    /** (bundleName, moduleName), each empty when the link does not carry it. */
    @JvmStatic
    fun parseMiniProgram(url: String?): Pair<String, String> {
        val rest = when {
            url == null -> return "" to ""
            url.startsWith(REACT) -> url.removePrefix(REACT)
            url.contains(MINIAPP) -> url.substringAfter(MINIAPP)
            else -> return "" to ""
        }
        val parts = rest.substringBefore('?').substringBefore('#').split('/')
        return parts.getOrElse(0) { "" } to parts.getOrElse(1) { "" }
    }

    @JvmStatic
    fun trackMiniProgramCall(
        bundleName: String,
        moduleName: String,
        version: String?,
        success: Boolean,
        builtIn: Boolean,
        durationMs: Long,
    ) {
        val props = linkedMapOf<String, String?>(
            "p1" to bundleName,
            "p2" to version,
            "p3" to moduleName,
            "result" to if (success) "1" else "2",
            "builtIn" to if (builtIn) "1" else "0",
            "duration" to String.format(java.util.Locale.US, "%.03f", durationMs / 1000f),
        )
        TrackerManager.getInstance().trackEventWithData("miniapp_call", props)
    }
}
