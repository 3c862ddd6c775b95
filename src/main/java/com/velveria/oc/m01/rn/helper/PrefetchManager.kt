/*
 * Fetches a Unity bundle for a URL and reports the outcome to JavaScript through
 * RCTDeviceEventEmitter. prefetchUnityBundle resolves the local file and cancels downloads already
 * running. If the file already exists, it reports completion at once; otherwise it starts
 * VehicleUnityBundleUtils.loadFile from an activity named HomeActivity in the activity stack.
 * UnityDownloadListener turns the download callbacks into progress, completion and failure events,
 * each carrying the url. lastProgressTime is one value for the whole object, so progress
 * throttling is shared by all downloads rather than kept per URL.
 */
package com.velveria.oc.m01.rn.helper

import androidx.fragment.app.FragmentActivity
import com.velveria.oc.m01.business.vehicle.util.VehicleUnityBundleUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.prilania.android.download.DownloadManager
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.util.android.LXActivityStackManage
import logging3.AppLogger
import java.io.File

object PrefetchManager {
    private const val PROGRESS_INTERVAL_MS = 300L
    /**
     * Starts at 0, so the first progress event ever sent always passes the throttle. It is updated
     * only when an event is actually emitted.
     */
    private var lastProgressTime: Long = 0

    /**
     * Returns nothing; every outcome, including an immediate cache hit, reaches JavaScript only as
     * an event.
     */
    fun prefetchUnityBundle(reactApplicationContext: ReactApplicationContext, url: String?, bundleName: String?, force: Boolean, version: String?) {
        val file = VehicleUnityBundleUtils.getBundleFile(url)
        // Cancellation runs before the null and existence checks, so even a cached hit or an
        // unresolved file stops downloads already running.
        VehicleUnityBundleUtils.cancelDownloads()
        if (file == null) {
            AppLogger.debugConfigured("unityDownload", "error bundleFile is null", ErrorLogWriter.getInstance())
            sendFailedEvent(reactApplicationContext, url, "error bundleFile is null")
            return
        }
        if (file.exists()) {
            // An existing file counts as done: completion is emitted at once with its absolute
            // path, and no listener is created.
            sendCompleteEvent(reactApplicationContext, url, file.absolutePath)
        } else {
            AppLogger.debugConfigured("unityDownload", "unity Download init", ErrorLogWriter.getInstance())
            val listener = UnityDownloadListener(reactApplicationContext, url, file)
            val activityStackManage = LXActivityStackManage.getInstance()
            // The download is started from the home screen activity only
            var homeFound = false
            // The loop does not stop at the first match, so every activity whose simple class name
            // equals HomeActivity, ignoring case, gets its own loadFile call.
            for (activity in activityStackManage.getActivities()) {
                val activityName = activity.javaClass.simpleName
                AppLogger.debug("unityDownload", "activity name:$activityName")
                if ("HomeActivity".equals(activityName, ignoreCase = true)) {
                    homeFound = true
                    try {
                        if (activity is FragmentActivity) {
                            // A null url or bundleName throws at !!. The catch below turns that
                            // into a failed event with empty content.
                            VehicleUnityBundleUtils.loadFile(
                                    url!!,
                                    file.absolutePath,
                                    version,
                                    bundleName!!,
                                    listener,
                                    activity
                            )
                        } else {
                            // Only a FragmentActivity can host the load. Any other HomeActivity
                            // type ends in a failed event with empty content.
                            sendFailedEvent(reactApplicationContext, url, "")
                            AppLogger.errorConfigured("unityDownload", "unity activity Failure", ErrorLogWriter.getInstance())
                        }
                    } catch (ex: Exception) {
                        AppLogger.errorConfigured("unityDownload", "unity Failure", ErrorLogWriter.getInstance())
                        sendFailedEvent(reactApplicationContext, url, "")
                    }
                }
            }
            // With no matching activity, nothing is started and JavaScript gets a failed event
            // with empty content.
            if (!homeFound) {
                AppLogger.errorConfigured("unityDownload", "unity home activity not found", ErrorLogWriter.getInstance())
                sendFailedEvent(reactApplicationContext, url, "")
            }
        }
    }

    /**
     * 发送完成事件
     */
    private fun sendCompleteEvent(context: ReactApplicationContext, url: String?, path: String) {
        AppLogger.info("PrefetchManager", "sendCompleteEvent : $url :$path")
        val params: WritableMap = Arguments.createMap()
        params.putString("url", url)
        params.putString("path", path)
        // An IllegalStateException from getJSModule or emit is printed and swallowed, so the event
        // is dropped and the caller carries on.
        try {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit(PrefetchEvents.COMPLETED_EVENT, params)
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
        }
    }

    /**
     * The payload uses the key content, not path. Several callers pass an empty string, so those
     * failures carry no reason.
     */
    private fun sendFailedEvent(context: ReactApplicationContext, url: String?, content: String) {
        AppLogger.info("PrefetchManager", "sendFailedEvent:$url:$content")
        val params: WritableMap = Arguments.createMap()
        params.putString("url", url)
        params.putString("content", content)
        try {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit(PrefetchEvents.FAILED_EVENT, params)
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
        }
    }

    /**
     * 发送进度事件
     */
    private fun sendProgressEvent(context: ReactApplicationContext, url: String?, progress: Int) {
        // This log runs before the throttle check, so dropped updates still appear in it. The
        // identical log after the check marks only the updates that were sent.
        AppLogger.info("PrefetchManager", "sendProgressEvent:$url:$progress")
        val currentTime = System.currentTimeMillis()
        // Throttle: skip events arriving within PROGRESS_INTERVAL_MS of the last one sent
        if (currentTime - lastProgressTime <= PROGRESS_INTERVAL_MS) {
            return
        }
        // Only sent events move the timestamp. With the last send at 1000 ms, calls at 1200 and
        // 1300 are dropped, and one at 1301 is sent and becomes the new base.
        lastProgressTime = currentTime
        AppLogger.info("PrefetchManager", "sendProgressEvent:$url:$progress")
        val params: WritableMap = Arguments.createMap()
        params.putString("url", url)
        params.putInt("progress", progress)
        try {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit(PrefetchEvents.PROGRESS_EVENT, params)
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
        }
    }

    /**
     * Holds the context, url and target file for one download. onSuccess reports the same path
     * that was passed to loadFile.
     */
    private class UnityDownloadListener(
        private val context: ReactApplicationContext,
        private val url: String?,
        private val file: File
    ) : DownloadManager.DownloadListener {
        override fun onStart() {
            // The 0 passes through the shared throttle, so it can be dropped if any download sent
            // progress within the last 300 ms.
            sendProgressEvent(context, url, 0)
            AppLogger.debugConfigured("unityDownload", "unity Download onStart", ErrorLogWriter.getInstance())
        }

        override fun onProgress(progress: Int) {
            sendProgressEvent(context, url, progress)
        }

        override fun onFailure(cause: String) {
            // The cause string from the download manager becomes the content field of the failed
            // event.
            sendFailedEvent(context, url, cause)
            AppLogger.debugConfigured("unityDownload", "unity Download Failure===>$cause", ErrorLogWriter.getInstance())
        }

        override fun onSuccess() {
            AppLogger.debugConfigured("unityDownload", "unity Download Success", ErrorLogWriter.getInstance())
            // Completion is not throttled, so it is delivered even right after a progress event.
            sendCompleteEvent(context, url, file.absolutePath)
        }
    }
}
