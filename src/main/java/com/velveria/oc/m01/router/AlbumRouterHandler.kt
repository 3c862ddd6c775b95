/*
 * Opens a photo album picker, closes album screens and saves media on behalf of a router.
 * openAlbum validates its string parameters and registers a request with AlbumManager under the
 * caller's requestId. On the UI thread of the top BaseSupportActivity it then checks photo
 * permission and launches a Matisse picker, whose selection and lifecycle events are forwarded to
 * AlbumManager under that requestId until onDestroy clears the registration. closeAlbum finishes
 * every tracked activity whose intent carries the same requestId extra, and save hands its
 * parameters to MediaSaveHelper after an optional permission check. Each method reports through
 * the callback with a "success", "warning:" or "error:" string, or with whatever MediaSaveHelper
 * returns.
 */
package com.velveria.oc.m01.router

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import app.router3.ResultCallback2
import app.router3.RouteMethod
import app.router3.RouterHandler
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.velveria.oc.m01.R
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.rn.helper.AlbumManager
import com.velveria.oc.sharing.helper.MediaSaveHelper
import com.prilania.android.util.android.LXActivityStackManage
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
import logging3.AppLogger

/**
 *************************************************************************************************
 * 类 名: AlbumRouterHandler <br/>
 * 功 能: 相册路由处理器<br/>
 * 详 细: 处理相册的打开和关闭操作<br/>
 *
 *************************************************************************************************/
class AlbumRouterHandler: RouterHandler
{
    // Log tag shared by every message written in this handler.
    private val TAG = "AlbumRouterHandler"

    // Every option arrives as a string; each one falls back to a default when it is absent or
    // cannot be parsed, so only params itself and requestId are mandatory.
    @RouteMethod
    fun openAlbum(
        context: Context,
        url: String,
        params: Map<String?, String?>?,
        callback: ResultCallback2<Any?>?
    ) {
        AppLogger.info(TAG, "📸[Album] openAlbum url: $url, params: $params")

        // 从参数中获取配置
        if (params == null) {
            callback?.onResult("error: params is null")
            return
        }

        // requestId keys the AlbumManager state and every forwarded picker event, and closeAlbum
        // later matches activities by it; an empty string passes this check, unlike in closeAlbum.
        val requestId = params["requestId"]
        if (requestId == null) {
            callback?.onResult("error: requestId is required")
            return
        }

        // Both a missing and a non-numeric value become 9, e.g. "abc" gives null from toIntOrNull
        // and then 9; zero or negative numbers pass through unchanged.
        val maxFiles = (params["maxFiles"] ?: "9").toIntOrNull() ?: 9
        // toBoolean is true only for "true" ignoring case, so values such as "1" or "yes" read as
        // false.
        val onlyImage = (params["onlyImage"] ?: "false").toBoolean()
        val onlyVideo = (params["onlyVideo"] ?: "false").toBoolean()
        val allowGif = (params["allowGif"] ?: "false").toBoolean()
        val maxMsg = params["maxMsg"] ?: ""
        // isRequired, enableEditAdd and autoDismiss default to true, while the other flags default
        // to false.
        val isRequired = (params["isRequired"] ?: "true").toBoolean()
        val enableEdit = (params["enableEdit"] ?: "false").toBoolean()
        val enableEditAdd = (params["enableEditAdd"] ?: "true").toBoolean()
        // The value is read as seconds and stored as milliseconds, e.g. "15" becomes 15000; when
        // it is absent or non-numeric the result is -1.
        val videoMaxCropTime =
            params["videoMaxCropTime"]?.toLongOrNull()?.times(1000L) ?: -1L
        val autoDismiss = (params["autoDismiss"] ?: "true").toBoolean()
        // Any value of zero or below, including the default -1, means no size filter is added
        // later.
        val fileSizeLimit = (params["fileSizeLimit"] ?: "-1").toLongOrNull() ?: -1L


        // This check runs before AlbumManager.registerRequest, so a failure here leaves nothing
        // registered; once the request is registered, it is cleared either by the
        // permission-denied branch or by the picker's onDestroy.
        val topActivity = LXActivityStackManage.getInstance().topActivity
        if (null == topActivity || topActivity !is BaseSupportActivity) {
            AppLogger.error(TAG, "topActivity is null or not BaseSupportActivity")
            callback?.onResult("error: topActivity is null or not BaseSupportActivity")
            return
        }

        // 注册请求并配置
        AlbumManager.registerRequest(
            requestId, mapOf(
                "autoDismiss" to autoDismiss,
                "fileSizeLimit" to fileSizeLimit,
                "maxFiles" to maxFiles,
                "onlyImage" to onlyImage,
                "onlyVideo" to onlyVideo,
                "allowGif" to allowGif,
                "enableEdit" to enableEdit,
                "enableEditAdd" to enableEditAdd,
                "videoMaxCropTime" to videoMaxCropTime
            )
        )
        AppLogger.info(TAG, "📸[Album] 注册相册请求 requestId: $requestId, autoDismiss: $autoDismiss")

        // 切换线程到主线程
        ThreadLifecycleUtil.postOnUiTask(topActivity,
            Runnable {
                // 使用统一的权限Helper检查权限
                val permissionHelper = M01PermissionHelper(topActivity)
                // The router callback is answered only from inside these two permission outcomes,
                // after the task has been posted to the UI thread.
                permissionHelper.checkPhoto(object : M01PermissionHelper.PermissionCallbacks {
                    override fun onPermissionsGranted() {
                        // 确定tag字段
                        val tag = when {
                            // The tag is "onlyVideo" only when onlyVideo is set alone; image-only,
                            // both flags and neither flag all give "send".
                            onlyImage && !onlyVideo -> "send"
                            onlyVideo && !onlyImage -> "onlyVideo"
                            else -> "send"
                        }

                        // 创建MimeType集合
                        val mimeTypes = when {
                            // If both onlyImage and onlyVideo are true, or both are false, the
                            // picker is offered every MIME type through ofAll.
                            onlyImage && !onlyVideo -> MimeType.ofImageGif(allowGif)
                            onlyVideo && !onlyImage -> MimeType.ofVideo()
                            else -> MimeType.ofAll()
                        }
                        // GIF is removed again here because the ofAll and video sets are built
                        // without regard to allowGif.
                        if (!allowGif) {
                            mimeTypes.remove(MimeType.GIF)
                        }

                        // 创建Matisse配置
                        val matisseBuilder = Matisse.from(topActivity)
                            .choose(mimeTypes)
                            .showSingleMediaType(true)
                            .countable(true)
                            .capture(true)
                            .captureStrategy(
                                CaptureStrategy(
                                    true, "com.velveria.oc.m01.fileprovider", "test"
                                )
                            )
                            .maxSelectable(maxFiles)
                            .addFilter(
                                GifSizeFilter(
                                    100, 100,
                                    1778384896
                                )
                            )

                        // 添加文件大小限制
                        if (fileSizeLimit > 0) {
                            // The log converts bytes to megabytes by integer division, e.g.
                            // 5242880 shows as 5MB and 1000000 shows as 0MB.
                            matisseBuilder.addFilter(FileSizeFilter(fileSizeLimit))
                            AppLogger.info(
                                TAG,
                                "📸[Album] 设置文件大小限制: ${fileSizeLimit / (1024 * 1024)}MB"
                            )
                        }

                        // requestId and autoDismiss are handed to the picker here, so that its
                        // lifecycle callbacks can report them back. tag and the edit settings come
                        // from the parsed parameters above.
                        matisseBuilder
                            .gridExpectedSize(topActivity.resources.getDimensionPixelSize(R.dimen.dp_120))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(GlideEngine())
                            .originalEnable(true)
                            .maxOriginalSize(10)
                            .setTag(tag)
                            .autoHideToolbarOnSingleTap(true)
                            .setMaxMsg(maxMsg)
                            .setIsRequired(isRequired)
                            .setEnableEdit(enableEdit)
                            .setEnableEditAdd(enableEditAdd)
                            .setVideoMaxCropTime(videoMaxCropTime)
                            .setRequestId(requestId) // 设置请求ID
                            .setAutoDismiss(autoDismiss) // 设置自动关闭
                            .setOnSelectedListener(object : OnSelectedListener {
                                // The listener is called on each change of the selection, not only
                                // on the final one, and it forwards both the URI and the path
                                // lists under the requestId captured from openAlbum.
                                override fun onSelected(
                                    uriList: List<Uri>,
                                    pathList: List<String>
                                ) {
                                    AppLogger.info(
                                        TAG,
                                        "📸[Album] 用户选择变化 requestId: $requestId, count: ${pathList.size}"
                                    )
                                    AlbumManager.onSelect(requestId, uriList, pathList)
                                }

                                // The listener is called when an item is rejected by one of the
                                // added filters, such as the GIF size filter or the file size
                                // filter; the filter's message is passed on unchanged.
                                override fun onFiltered(
                                    item: Item,
                                    message: String
                                ) {
                                    AppLogger.warn(
                                        TAG,
                                        "📸[Album] 文件被过滤 requestId: $requestId, path: ${item.contentUri}, message: $message"
                                    )
                                    AlbumManager.onFiltered(requestId, item, message)
                                }
                            })
                            .setOnLifecycleListener(object : OnLifecycleListener {
                                // The lifecycle methods take a requestId parameter that shadows
                                // the outer one, so they use the id the picker reports back.
                                override fun onResume(requestId: String) {
                                    AppLogger.info(
                                        TAG,
                                        "📸[Album] Matisse生命周期回调 onResume requestId: $requestId"
                                    )
                                    // Each resume of the picker is reported to AlbumManager as the
                                    // album appearing.
                                    AlbumManager.onAppear(requestId)
                                }

                                // When editing is on and at least one item was picked, the URIs go
                                // to the viewer page instead, and AlbumManager.onComplete is not
                                // called here; otherwise onComplete is called even when the list
                                // is empty.
                                override fun onComplete(
                                    requestId: String,
                                    selectedUris: List<String>
                                ) {
                                    AppLogger.info(
                                        TAG,
                                        "📸[Album] Matisse生命周期回调 onComplete requestId: $requestId, count: ${selectedUris.size}"
                                    )

                                    // 如果启用编辑功能且有图片，则跳转到PicViewerActivity
                                    if (enableEdit && selectedUris.isNotEmpty()) {
                                        // The viewer's extras encode the flags as 1 or 0, reuse
                                        // maxFiles as maxCount, start at index 0, and carry the
                                        // same requestId.
                                        val extras = mapOf<String, Any>(
                                            "enableAdd" to if (enableEditAdd) 1 else 0,
                                            "title" to "",
                                            "requestCode" to 8081,
                                            "index" to 0,
                                            "maxCount" to maxFiles,
                                            "enableChangeCover" to 0,
                                            "cancelFinishAnimation" to "0",
                                            "requestId" to requestId
                                        )
                                        MatisseHelper.openPicViewerPage(
                                            topActivity,
                                            selectedUris,
                                            extras
                                        )
                                        AppLogger.info(
                                            TAG,
                                            "📸[Album] 启动 PicViewerActivity requestId: $requestId"
                                        )
                                    } else {
                                        AlbumManager.onComplete(requestId, selectedUris)
                                    }
                                }

                                // onClose runs before clearRequest, so the close notification
                                // reaches AlbumManager while the request is still registered.
                                override fun onDestroy(requestId: String) {
                                    AppLogger.info(
                                        TAG,
                                        "📸[Album] Matisse生命周期回调 onDestroy requestId: $requestId"
                                    )
                                    AlbumManager.onClose(requestId)
                                    AlbumManager.clearRequest(requestId)
                                    AppLogger.info(
                                        TAG,
                                        "📸[Album] 清理 requestId: $requestId"
                                    )
                                }
                            })
                            .forResult(8080)
                        // "success" means the picker launch was issued, not that anything was
                        // selected; the picked items reach AlbumManager through the listeners.
                        callback?.onResult("success")
                    }

                    // The denied branch removes the registration made before the permission check,
                    // because no picker exists whose onDestroy would clear it.
                    override fun onPermissionDenied() {
                        AlbumManager.clearRequest(requestId)
                        callback?.onResult("error: permission denied")
                    }
                })
            })
    }

    // closeAlbum finishes the activities that belong to an album request, identified by the
    // requestId they were started with.
    @RouteMethod
    fun closeAlbum(
        context: Context,
        url: String,
        params: Map<String?, String?>?,
        callback: ResultCallback2<Any?>?
    ) {
        AppLogger.info(TAG, "📸[Album] closeAlbum url: $url, params: $params")

        // A null params map, a missing requestId and an empty requestId are all rejected here.
        val requestId = params?.get("requestId")
        if (requestId.isNullOrEmpty()) {
            callback?.onResult("error: requestId is required")
            return
        }

        try {
            // 获取Activity栈管理器
            val activityStackManage = LXActivityStackManage.getInstance()
            // Every activity tracked by the stack manager is scanned, not only the top one, so
            // several activities can match.
            val allActivities = activityStackManage.getActivities()

            var closedCount = 0

            // 遍历所有Activity，查找与requestId对应的Activity
            for (activity in allActivities) {
                try {
                    // 检查Activity的Intent中是否包含该requestId
                    val intent = activity.intent
                    // Activities started without the string extra give null here and never match,
                    // because requestId is known to be non-empty at this point.
                    val activityRequestId = intent?.getStringExtra("requestId")

                    AppLogger.info(TAG, "📸[Album] 检查 Activity: ${activity.javaClass.simpleName}, requestId: $activityRequestId, 目标 requestId: $requestId")

                    // 如果requestId匹配，则关闭该Activity
                    if (requestId == activityRequestId) {
                        AppLogger.info(TAG, "📸[Album] 找到匹配的 Activity: ${activity.javaClass.simpleName}，准备关闭")

                        // 在主线程关闭Activity
                        activity.runOnUiThread {
                            activity.finish()
                        }

                        closedCount++
                    }
                } catch (e: Exception) {
                    // A failure with one activity is logged, and the loop moves on to the rest.
                    AppLogger.warn(TAG, "📸[Album] 检查 Activity 时出错: ${e.message}")
                }
            }

            // Finding no matching activity is reported as a warning string rather than an error.
            if (closedCount > 0) {
                AppLogger.info(TAG, "📸[Album] ✅ 成功关闭 $closedCount 个与 requestId: $requestId 相关的 Activity")
                callback?.onResult("success")
            } else {
                AppLogger.warn(TAG, "📸[Album] ⚠️ 未找到 requestId: $requestId 对应的 Activity")
                callback?.onResult("warning: No Activity found for requestId: $requestId")
            }

        } catch (e: Exception) {
            // This outer catch handles failures from the stack manager itself and answers the
            // callback with the exception message.
            AppLogger.error(TAG, "📸[Album] ❌ 关闭相册失败: ${e.message}")
            callback?.onResult("error: ${e.message}")
        }
    }

    // save stores remote media on the device and returns MediaSaveHelper's result through the
    // callback unchanged.
    @RouteMethod
    fun save(
        context: Context,
        url: String,
        params: Map<String?, String?>?,
        callback: ResultCallback2<Any?>?
    ) {
        AppLogger.info(TAG, "📹[Album] save url: $url, params: $params")

        if (params == null) {
            callback?.onResult("error: params is null")
            return
        }

        val videoUrls = params["videoUrls"]
        val imageUrls = params["imageUrls"]
        // Only the value "true", ignoring case, skips the permission check; a missing value means
        // the check runs.
        val salience = params["salience"]?.toBoolean() ?: false

        // At least one of the two values must be non-empty; they are not parsed here, and the
        // whole params map is given to MediaSaveHelper.
        if (videoUrls.isNullOrEmpty() && imageUrls.isNullOrEmpty()) {
            AppLogger.error(TAG, "📹[Album] videoUrls 和 imageUrls 都为空")
            callback?.onResult("error: videoUrls or imageUrls is required")
            return
        }

        val topActivity = LXActivityStackManage.getInstance().topActivity
        if (null == topActivity || topActivity !is BaseSupportActivity) {
            AppLogger.error(TAG, "📹[Album] topActivity is null or not BaseSupportActivity")
            callback?.onResult("error: topActivity is null or not BaseSupportActivity")
            return
        }

        // 切换到主线程
        ThreadLifecycleUtil.postOnUiTask(topActivity) {
            // Without salience, saving starts only after photo permission has been granted.
            if (!salience) {
                M01PermissionHelper(topActivity).checkPhoto(object :
                    M01PermissionHelper.PermissionCallbacks {
                    override fun onPermissionsGranted() {
                        AppLogger.info(TAG, "📹[Album] 权限已授予，开始保存")
                        // The full params map, including salience and both URL values, is passed
                        // to the helper as Map<String, String>.
                        MediaSaveHelper(topActivity).startSaving(params as Map<String, String>) { result ->
                            callback?.onResult(result)
                        }
                    }

                    override fun onPermissionDenied() {
                        AppLogger.error(TAG, "📹[Album] 权限被拒绝")
                        callback?.onResult("error: permission denied")
                    }
                })
            } else {
                AppLogger.info(TAG, "📹[Album] 静默模式，跳过权限检查")
                // In salience mode the same save is started with no permission request.
                MediaSaveHelper(topActivity).startSaving(params as Map<String, String>) { result ->
                    callback?.onResult(result)
                }
            }
        }
    }
}
