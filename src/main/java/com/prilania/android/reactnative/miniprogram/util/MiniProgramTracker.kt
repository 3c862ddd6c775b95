/*
 * Sends mini-program analytics events through TrackerManager: a list failure goes out as a bare
 * event key, and call and download outcomes go out as property maps under the shared events
 * miniapp_call and miniapp_download, where result is 1 for success and 2 for failure. Call
 * successes also carry a download flag, plus the elapsed seconds since the tracker info's start
 * time when that info is given.
 */
package com.prilania.android.reactnative.miniprogram.util

import com.prilania.android.reactnative.miniprogram.service.MiniProgramService
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.android.DebugUtil

object MiniProgramTracker {
    @JvmStatic
    fun reportListFailure() {
        TrackerManager.getInstance().trackEventKey("miniapp_list_failed")
    }

    @JvmStatic
    fun reportCallSuccess(
        name: String?,
        package_version: String?,
        js_version: String?,
        trackerInfo: MiniProgramService.TrackerInfo?
    ) {
        // LinkedHashMap keeps insertion order, so the properties reach the tracker as p1, p2, p3,
        // result, download, then duration.
        val props: MutableMap<String, String?> = LinkedHashMap<String, String?>()
        props.put("p1", name)
        props.put("p2", js_version)
        props.put("p3", package_version)
        props.put("result", "1")
        // A null trackerInfo counts as no download, so the download key is set to either 1 or 0 on
        // every success event.
        if (trackerInfo != null && trackerInfo.containDownload) {
            props.put("download", "1")
        } else {
            props.put("download", "0")
        }
        // Duration is added only when trackerInfo is non-null; without it the event carries no
        // duration key.
        trackerInfo?.apply {
            props["duration"] = formatDuration(startTime)
        }

        TrackerManager.getInstance().trackEventWithData("miniapp_call", props)
    }

    @JvmStatic
    private fun formatDuration(startTime: Long): String {
        try {
            // Elapsed milliseconds divided by 1000f give seconds; for example, 1500 ms elapsed
            // gives 1.5, which the three-decimal format turns into 1.500.
            val sec = (System.currentTimeMillis() - startTime) / 1000f
            return String.format("%.03f", sec)
        } catch (e: Exception) {
            e.printStackTrace()
            // In debug builds a formatting failure is rethrown so it shows up; in other builds it
            // is only printed, and the empty string below is returned.
            if (DebugUtil.isDebug()) {
                throw RuntimeException("getDownloadDurationStr :" + e.message)
            }
        }
        return ""
    }

    @JvmStatic
    fun reportCallFailure(longId: String?, shortId: String?, errorMsg: String?) {
        val properties: MutableMap<String, String?> = LinkedHashMap<String, String?>()
        properties["p1"] = longId
        properties["p2"] = errorMsg
        properties["p3"] = shortId
        // Result 2 marks a failure on the same miniapp_call event that success reports with 1,
        // with the error message in p2.
        properties["result"] = "2"
        TrackerManager.getInstance().trackEventWithData("miniapp_call", properties)
    }

    @JvmStatic
    fun reportDownloadSuccess(longId: String?, shortId: String?) {
        val properties: MutableMap<String, String?> = LinkedHashMap<String, String?>()
        properties["p1"] = longId
        properties["p2"] = shortId
        properties["result"] = "1"
        TrackerManager.getInstance().trackEventWithData("miniapp_download", properties)
    }

    @JvmStatic
    fun reportDownloadFailure(longId: String?, errorMsg: String?) {
        val properties: MutableMap<String, String?> = LinkedHashMap()
        properties["p1"] = longId
        properties["p2"] = errorMsg
        properties["result"] = "2"
        TrackerManager.getInstance().trackEventWithData("miniapp_download", properties)
    }

    /**
     * Unlike the other reports, this uses the keys name and rnversion instead of p1 and p2, and
     * builds an immutable map.
     */
    fun reportShow(name: String?, rnVersion: String?) {
        val properties: Map<String?, String?> = mapOf<String?, String?>(
            "name" to name,
            "rnversion" to rnVersion
        )

        TrackerManager.getInstance().trackEventWithData("show_W679LITew4", properties)
    }
}
