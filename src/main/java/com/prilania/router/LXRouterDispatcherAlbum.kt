/*
 * Handles router commands for the media album: opening a picker, closing picker screens, saving
 * remote media to the gallery and opening settings. Each invoke method reads its JSON params,
 * checks required values, and answers through the caller's callback using RouterDispatch.success
 * or RouterDispatch.fail. invokeOpen asks for photo permission, then builds and launches a Matisse
 * selection tagged with the caller's requestId. invokeClose later finishes tracked activities
 * whose intent extra "requestId" matches. invokeSave downloads each URL into the cache directory
 * on an IO coroutine through downloadToCache, inserts it into the media store and reports saved
 * and failed URLs on the main thread.
 */
package com.prilania.router

import rj.ActivationHelper
import android.content.pm.ActivityInfo
import android.net.Uri
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.prilania.android.util.android.LXActivityStackManage
import com.velveria.oc.m01.R
import com.velveria.oc.m01.utils.FileUtils
import com.zhihu.matisse.FileSizeFilter
import com.zhihu.matisse.GifSizeFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.helper.MatisseHelper
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.listener.OnLifecycleListener
import com.zhihu.matisse.listener.OnSelectedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.URL

object LXRouterDispatcherAlbum {
    /**
     * Request code handed to forResult for the picker; the edit viewer opened from onComplete uses
     * 8081 instead.
     */
    private const val REQUEST_CODE_CHOOSE = 8080
    private const val TAG = "LXRouterDispatcherAlbum"

    /**
     * The success callback fires once the picker has been launched and carries only the requestId.
     * Selected items are not returned through this callback; onSelected only logs them.
     */
    fun invokeOpen(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        Logger.info(TAG, "[Route]invokeOpen(params=$params)")
        // optString yields an empty string for a missing key, so a missing requestId and an empty
        // one are rejected the same way.
        val requestId = params.optString("requestId")
        if (requestId.isEmpty()) {
            RouterDispatch.fail(callback, IllegalArgumentException("requestId is required"))
            return
        }

        val activity = RouterDispatch.currentActivity()
        if (activity == null) {
            RouterDispatch.fail(callback, IllegalStateException("current activity unavailable"))
            return
        }

        // Defaults to 9 when absent; zero or negative values are raised to 1.
        val maxFiles = params.optInt("maxFiles", 9).coerceAtLeast(1)
        val onlyImage = params.optBoolean("onlyImage", false)
        val onlyVideo = params.optBoolean("onlyVideo", false)
        val allowGif = params.optBoolean("allowGif", false)
        val maxMsg = params.optString("maxMsg")
        val isRequired = params.optBoolean("isRequired", true)
        val enableEdit = params.optBoolean("enableEdit", false)
        val enableEditAdd = params.optBoolean("enableEditAdd", true)
        // Positive values are multiplied by 1000, so 15 becomes 15000. Missing, zero or negative
        // values all become -1.
        val videoMaxCropTime = params.optLong("videoMaxCropTime", -1L).takeIf { it > 0L }?.let { it * 1000 } ?: -1L
        val autoDismiss = params.optBoolean("autoDismiss", true)
        // Used only when positive; see the filter check below.
        val fileSizeLimit = params.optLong("fileSizeLimit", -1L)

        // Nothing is launched and no callback fires until the permission helper answers.
        M01PermissionHelper(activity).checkPhoto(object : M01PermissionHelper.PermissionCallbacks {
            override fun onPermissionsGranted() {
                // When both flags are set, or neither is, every media type is offered.
                val mimeTypes = when {
                    onlyImage && !onlyVideo -> MimeType.ofImageGif(allowGif)
                    onlyVideo && !onlyImage -> MimeType.ofVideo()
                    else -> MimeType.ofAll()
                }.toMutableSet()
                // GIF is removed from every branch, including ofAll, so allowGif=false excludes
                // GIFs whatever the other flags are.
                if (!allowGif) {
                    mimeTypes.remove(MimeType.GIF)
                }

                // The tag is "onlyVideo" only when video alone was requested; otherwise it is
                // "send".
                val tagTag = if (onlyVideo && !onlyImage) "onlyVideo" else "send"
                val selection = Matisse.from(activity)
                    .choose(mimeTypes)
                    .showSingleMediaType(true)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(
                        CaptureStrategy(true, "com.velveria.oc.m01.fileprovider", "test")
                    )
                    .maxSelectable(maxFiles)
                    .addFilter(GifSizeFilter(100, 100, 1778384896))
                // A size filter is added only for a positive limit, so the default of -1 adds
                // none.
                if (fileSizeLimit > 0L) {
                    selection.addFilter(FileSizeFilter(fileSizeLimit))
                }
                // The grid cell size comes from a dimension resource, so it follows the device's
                // density.
                selection.gridExpectedSize(activity.resources.getDimensionPixelSize(R.dimen.dp_120))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(GlideEngine())
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .setTag(tagTag)
                    .autoHideToolbarOnSingleTap(true)
                    .setMaxMsg(maxMsg)
                    .setIsRequired(isRequired)
                    .setEnableEdit(enableEdit)
                    .setEnableEditAdd(enableEditAdd)
                    .setVideoMaxCropTime(videoMaxCropTime)
                    .setRequestId(requestId)
                    .setAutoDismiss(autoDismiss)
                    .setOnSelectedListener(object : OnSelectedListener {
                        override fun onSelected(uriList: List<Uri>, pathList: List<String>) {
                            Logger.info(TAG, "album selected requestId=$requestId count=${pathList.size}")
                        }

                        override fun onFiltered(item: Item, message: String) {
                            Logger.warn(TAG, "album filtered requestId=$requestId message=$message")
                        }
                    }).setOnLifecycleListener(object : OnLifecycleListener {
                        override fun onResume(requestId: String) {

                        }

                        override fun onDestroy(requestId: String) {

                        }

                        // The requestId here is the listener's own argument, which shadows the
                        // outer one. The viewer opens only when editing is enabled and at least
                        // one item was chosen. enableAdd is passed as 1 or 0 rather than as a
                        // boolean.
                        override fun onComplete(requestId: String, selectedUris: List<String>) {
                            if (enableEdit && selectedUris.isNotEmpty()){
                                val bundle = hashMapOf<String, Any>()
                                bundle["enableAdd"] = if (enableEditAdd) 1 else 0
                                bundle["title"] = ""
                                bundle["requestCode"] = 8081
                                bundle["index"] = 0
                                bundle["maxCount"] = maxFiles
                                bundle["enableChangeCover"] = 0
                                bundle["cancelFinishAnimation"] = "0"
                                bundle["requestId"] = requestId
                                MatisseHelper.openPicViewerPage(activity, selectedUris, bundle)
                            }
                        }
                    }).forResult(REQUEST_CODE_CHOOSE)

                // This runs right after forResult, before the user has picked anything.
                RouterDispatch.success(callback, JSONObject().put("requestId", requestId))
            }

            override fun onPermissionDenied() {
                RouterDispatch.fail(callback, IllegalStateException("permission denied"))
            }
        })
    }

    /**
     * Finishes every tracked activity launched with the same requestId and reports how many
     * matched.
     */
    fun invokeClose(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        Logger.info(TAG, "[Route]invokeClose(params=$params)")
        val requestId = params.optString("requestId")
        if (requestId.isEmpty()) {
            RouterDispatch.fail(callback, IllegalArgumentException("requestId is required"))
            return
        }

        var closedCount = 0
        // Activities with no intent or no "requestId" extra never match, because null is never
        // equal to the non-empty requestId.
        LXActivityStackManage.getInstance().getActivities().forEach { activity ->
            if (requestId == activity.intent?.getStringExtra("requestId")) {
                // finish is posted to each activity's UI thread, so closedCount counts posted
                // requests. With two matching activities it is 2, even before either has closed.
                activity.runOnUiThread { activity.finish() }
                closedCount += 1
            }
        }
        RouterDispatch.success(callback, JSONObject().put("closedCount", closedCount))
    }

    fun invokeSave(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        Logger.info(TAG, "[Route]invokeSave(params=$params)")
        val videoUrls = RouterDispatch.readStringList(params, "videoUrls")
        val imageUrls = RouterDispatch.readStringList(params, "imageUrls")
        // At least one of the two lists must be non-empty.
        if (videoUrls.isEmpty() && imageUrls.isEmpty()) {
            RouterDispatch.fail(callback, IllegalArgumentException("videoUrls or imageUrls is required"))
            return
        }

        val activity = RouterDispatch.currentActivity()
        if (activity == null) {
            RouterDispatch.fail(callback, IllegalStateException("current activity unavailable"))
            return
        }

        // When true, the storage permission check below is skipped.
        val salience = params.optBoolean("salience", false)

        // Wrapping the launch in a lambda lets both the immediate branch and the
        // permission-granted branch start the same job.
        val startSave: () -> Job = {
            MainScope().launch(Dispatchers.IO) {
                val succeedList: MutableList<String> = ArrayList()
                val failedList: MutableList<String> = ArrayList()
                // Prefers the activity that ActivationHelper reports as current and falls back to
                // the activity captured before the save began.
                val topActivity =
                    ActivationHelper.appInfo()?.currentActivity ?: activity

                (imageUrls + videoUrls).forEach { url ->
                    try {
                        // Images are handled before videos, one URL at a time. A URL that appears
                        // in both lists is handled twice.
                        val cacheFile = downloadToCache(topActivity.cacheDir, url)
                        // A URL listed in videoUrls, or any URL ending in ".mp4", is saved as a
                        // video, so an .mp4 URL in imageUrls also goes through saveVideoToAlbum2.
                        val isVideo = url.endsWith(".mp4", ignoreCase = true) || videoUrls.contains(url)
                        val saved = if (isVideo) {
                            FileUtils.saveVideoToAlbum2(topActivity, cacheFile.absolutePath, true)
                        } else {
                            // A non-null result from the media store insert counts as success.
                            FileUtils.insertImageToMediaStore(topActivity, cacheFile) != null
                        }
                        if (saved) {
                            succeedList.add(url)
                        } else {
                            failedList.add(url)
                        }
                    } catch (t: Throwable) {
                        Logger.error(TAG, "save media failed url=$url", t)
                        failedList.add(url)
                    }

                }

                // The callback always reports success on the main thread, even when every URL
                // ended up in the failed list.
                withContext(Dispatchers.Main) {
                    RouterDispatch.success(
                        callback,
                        JSONObject()
                            .put("saved", JSONArray(succeedList))
                            .put("failed", JSONArray(failedList))
                    )
                }
            }
        }

        // "salience" skips the permission request
        if (salience) {
            startSave()
        } else {
            M01PermissionHelper(activity).checkStorage(object : M01PermissionHelper.PermissionCallbacks {
                override fun onPermissionsGranted() {
                    startSave()
                }

                override fun onPermissionDenied() {
                    RouterDispatch.fail(callback, IllegalStateException("permission denied"))
                }

            })
        }
    }

    fun invokeSetting(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        Logger.info(TAG, "[Route]invokeSetting(params=$params)")
        // Params are only logged; opening the settings screen and answering the callback are left
        // to RouterDispatch.openSettings.
        RouterDispatch.openSettings(callback)
    }

    /**
     * The file name is the last path segment with any query string removed, so "a/b.jpg?x=1"
     * becomes "b.jpg". When the URL ends with '/', the name falls back to "media_" followed by the
     * current millis.
     */
    private fun downloadToCache(cacheDir: File, url: String): File {
        val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { "media_${System.currentTimeMillis()}" }
        val source = URL(url)
        // require throws IllegalArgumentException for schemes other than http and https, and
        // invokeSave records that URL as failed.
        require(source.protocol.equals("http", ignoreCase = true) || source.protocol.equals("https", ignoreCase = true)) {
            "unsupported url scheme: ${source.protocol}"
        }
        // A file with the same name already in the cache directory is overwritten.
        val target = File(cacheDir, name)
        // use closes both streams, even when the copy fails.
        source.openStream().use { input ->
            target.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        return target
    }
}
