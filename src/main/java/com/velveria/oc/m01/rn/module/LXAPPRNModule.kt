/*
 * Bridges React Native calls to Android. Each override of NativeLXAPPRNModuleSpec either answers
 * at once, through a return value, Promise or Callback, or starts native work such as media
 * picking, permission checks, page routing, dialogs, sharing and tracking. Picker and crop flows
 * run in two halves: album, cropPhoto and editCropImg store a callback in a field and open another
 * screen, and activityEventListener later matches the requestCode, builds the result, optionally
 * compresses it, and invokes the stored callback. Page closing and routing read the activity list
 * held by LXActivityStackManage and match LXReactActivity instances by page id or component name.
 * The result listener is registered in the constructor and removed again in invalidate.
 */
package com.velveria.oc.m01.rn.module

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.apigetway.InternalStub
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.jalsania.base.utils.CollectionUtils
import com.jalsania.base.utils.DeviceUtils2
import com.jalsania.base.utils.NetworkUtils2
import com.jalsania.base.utils.StatusBarUtils
import com.jalsania.base.utils.ClickUtils
import com.jalsania.base.utils.ToastUtils
import com.jalsania.load.glide.GlideImageLoader
import java.util.Base64
import com.velveria.oc.business.common.share.FriendShareHandler
import com.velveria.oc.business.common.share.VideoDownloadHandler
import com.velveria.oc.business.home.ui.HomeActivity
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.app.ReactActivityHelper
import com.velveria.oc.m01.ble.lib.tools.check.checkers.LocationChecker
import com.velveria.oc.m01.ble.lib.utils.BatteryOptPermissionUtils
import com.velveria.oc.m01.ble.lib.utils.BtUtils
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.common.permissions.BluetoothPermissions
import com.velveria.oc.m01.common.permissions.gps.GpsPresenter
import com.velveria.oc.m01.helper.uplode.UploadManager
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.rn.helper.PrefetchManager
import com.velveria.oc.m01.rn.helper.RnLoadingHelper
import com.velveria.oc.m01.rn.module.utils.DiskUsageUtils
import com.velveria.oc.m01.rn.view.UgcCancelDialog
import com.velveria.oc.m01.view.MiniAppRouter
import com.velveria.oc.m01.view.gui.scan.ScanCodeHandler
import com.velveria.oc.m01.view.widget.AmDialog
import com.facebook.fbreact.specs.NativeLXAPPRNModuleSpec
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.PixelUtil
import com.prilania.android.reactnative.LXReactActivity
import com.prilania.android.share.bean.ShareBean
import com.prilania.android.share.wechat.WechatShareHandler
import com.prilania.android.share.weibo.WeiboShareHandler
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.android.DialogUtils
import com.prilania.android.util.android.DebugUtil
import com.prilania.android.util.android.BlurBitmapUtil
import com.prilania.android.util.android.RootUtils
import com.prilania.android.util.java.FileUtils2
import com.prilania.android.util.java.JsonUtils2
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.config.ConfigManager
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.reactnative.util.ReactArgumentsUtils
import com.prilania.android.reactnative.interfaces.WritableMapProvider
import com.zhihu.matisse.GifSizeFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.helper.MatisseHelper
import com.zhihu.matisse.internal.entity.CaptureStrategy
import app.util3.PhoneDialer
import settings.LocaleUtils
import logging3.AppLogger
import org.simple.eventbus.EventBus
import app.router3.ResultCallback2
import app.storage.AppDirectories
import top.zibin.luban.Luban
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * RN侧调用原生方法
 */
@ReactModule(name = "LXAPPRNModule")
class LXAPPRNModule : NativeLXAPPRNModuleSpec {
    val TAG = "LXAPPRNModule"

    /**
     * Kept so that invalidate can remove the same activity listener that the constructor added to
     * this context.
     */
    var reactContext: ReactApplicationContext

    /**
     * Holds the same object as reactContext. It supplies picker grid resources and the
     * settings-page context, and checkPermission tests it for being an Activity.
     */
    private var mContext: Context

    /**
     * Kotlin runs the property initializers, activityEventListener included, after the super call
     * and before this body, so the listener handed to addActivityEventListener is already built.
     */
    constructor(reactContext: ReactApplicationContext) : super(reactContext) {
        this.reactContext = reactContext
        this.mContext = reactContext
        this.reactContext.addActivityEventListener(activityEventListener)
    }

    companion object {
        /**
         * The ANIMATION_* values are transition names that React Native sends under the __animated
         * key; closeInNative and routeInNative turn them into anim resource pairs.
         */
        const val ANIMATION_DISMISS = "dismiss"
        const val ANIMATION_DOWN = "down"
        const val ANIMATION_ENTER = "enter"
        const val ANIMATION_ENTER_KEY = "__enterAnim"
        const val ANIMATION_EXIT = "exit"
        const val ANIMATION_EXIT_KEY = "__exitAnim"
        const val ANIMATION_NONE = "none"
        const val ANIMATION_PARAM_KEY = "__animated"
        const val ANIMATION_PRESENT = "present"
        const val ANIMATION_UP = "up"
        /**
         * React Native passes an array under this key to routeInNative, listing page ids or
         * component names whose pages are finished before the jump.
         */
        const val CLOSES_PARAM_KEY = "__closes"
        const val PREFIX_FILE = "file://"
        /**
         * Request codes tie each launch to a branch in onActivityResult: CHOOSE comes from
         * imgSelect, PIC_EDIT from cropPhoto and PIC_EDIT_CROP from editCropImg.
         */
        const val REQUEST_CODE_CHOOSE = 8080
        const val REQUEST_CODE_PIC_EDIT = 9090
        const val REQUEST_CODE_PIC_EDIT_CROP = 9091

        /** 日志配置自动上报的标记list  */
        val AUTO_UPLOAD_TAGS = listOf(
            "ble_bas_dat",
            "ble_use_act",
            "ble_pub_api",
            "ble_clo_api",
            "ad_summon",
            "LotMap"
        )
    }

    /**
     * Set by album and editCropImg and read by the video branch and by compression. There is one
     * slot, so a newer picker request replaces the callback of an older pending one.
     */
    var mAlbumCallback: Callback? = null
    /**
     * album resets this to false, and the video-result branch sets it to true after its first
     * invoke, so that branch answers at most once per album call.
     */
    private var isAlbumInvoke = false
    /**
     * Set by cropPhoto. Read by the request-145 branch and the REQUEST_CODE_PIC_EDIT branch, which
     * pass different argument shapes to it.
     */
    private var mCropCallback: Callback? = null

    /**
     * 压缩图片
     */
    private fun compression(photos: List<String>, rnImgArray: WritableArray) {
        // An empty or absent photo list answers the album callback with null at once, without
        // showing loading or starting Luban.
        if (CollectionUtils.isListEmpty(photos)) {
            mAlbumCallback!!.invoke(null)
            return
        }

        // The loading dialog covers the asynchronous compression. showLoading and hideLoading are
        // public, so code outside this method can close it when the work ends.
        showLoading()
        // results gathers the output paths. It goes to PhotosCompressListener together with a
        // mutable copy of the inputs, this module and the array that will be sent back to React
        // Native.
        val results: MutableList<String?> = ArrayList()
        // Output goes to the UploadManager cache path, and files below Luban's ignoreBy threshold
        // of 50 stay as they are. The filter returns false for empty paths and for any path ending
        // in .gif in any case: "A.GIF" lowercases to "a.gif" and is skipped. launch works
        // asynchronously, so this method returns before any result exists.
        Luban.with(M01Application.getApplication()).load(photos).setFocusAlpha(false)
            .setTargetDir(UploadManager.getInstance().getCachePath()).ignoreBy(50).setFixAngle(true)
            .filter { path ->
                // 不压缩 gif
                !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif")
            }
            .setCompressListener(
                PhotosCompressListener(
                    photos.toMutableList(), results, this, rnImgArray
                )
            ).launch()
    }

    /**
     * Builds the two-key page map {pageName, pageId}. Every fallback in getTopPageInfo and
     * getDefaultTopPageInfo goes through it.
     */
    private fun createMap(pageId: String?, pageName: String?): WritableMap {
        val pageInfo: WritableMap = Arguments.createMap()
        pageInfo.putString("pageName", pageName)
        pageInfo.putString("pageId", pageId)
        return pageInfo
    }

    /**
     * 获取默认的页面信息（降级方法）
     * @param activity 当前Activity
     * @return 页面信息Map
     */
    private fun getDefaultTopPageInfo(activity: Activity): WritableMap {
        // LXReactActivity pages report their own page id and main component name. If either getter
        // throws, the error is logged and the class-name fallback below is used instead.
        try {
            if (activity is LXReactActivity) {
                return createMap(activity.getPageId(), activity.mainComponentName)
            }
        } catch (e: Exception) {
            AppLogger.errorFormat("getDefaultTopPageInfo error: " + e.message)
        }

        // 兜底方案
        return createMap("", activity.javaClass.simpleName)
    }

    /**
     * Receives every activity result delivered to the React context. It dispatches on the
     * requestCode and resultCode pair, and any pair not listed here, such as a cancelled result,
     * does nothing, so the stored callbacks stay uninvoked.
     */
    val activityEventListener: ActivityEventListener = object : BaseActivityEventListener() {
        override fun onActivityResult(
            activity: Activity,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
            super.onActivityResult(activity, requestCode, resultCode, data)
            AppLogger.info(TAG, "onActivityResult requestCode: $requestCode  resultCode: $resultCode")

            // Under REQUEST_CODE_CHOOSE, resultCode -9 is the video-edit result. It reads the
            // extras file_path, duration, crop_path and w_and_h, turns both paths into file URLs
            // with formatUrl, and sends one video entry back.
            if (requestCode == REQUEST_CODE_CHOOSE && resultCode == -9) { // 视频编辑
                val rnImgArray: WritableArray = Arguments.createArray()
                // data, file_path and crop_path must be present here, because the !! operators
                // throw on null.
                val videoSurface = data!!.getStringExtra("file_path")
                val timeStr = data.getStringExtra("duration")
                val url = data.getStringExtra("crop_path")
                val whAndH = data.getStringExtra("w_and_h")
                val rnImg: WritableMap = Arguments.createMap()
                rnImg.putString("type", "video")
                rnImg.putString("pixel", whAndH)
                rnImg.putString("url", formatUrl(url!!))
                rnImg.putString("timeStr", timeStr)
                rnImg.putString("videoSurface", formatUrl(videoSurface!!))
                rnImgArray.pushMap(rnImg)

                // Only the first video result after album reaches the callback. Later ones are
                // dropped until album resets the flag.
                if (!isAlbumInvoke) {
                    mAlbumCallback!!.invoke(rnImgArray)
                    isAlbumInvoke = true
                }
            } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
                val rnImgArray: WritableArray = Arguments.createArray()
                // Copies the paths Matisse reports into a fresh list, then compresses them. The
                // results reach mAlbumCallback through the compress listener.
                val photos = ArrayList(Matisse.obtainPathResult(data))
                compression(photos, rnImgArray)
            } else if (requestCode == 145 && resultCode == Activity.RESULT_OK) {
                try {
                    val url = data!!.getStringExtra("parameter1")
                    val width = data.getIntExtra("parameter2", 0)
                    val height = data.getIntExtra("parameter3", 0)

                    // 回调
                    val params: WritableMap = Arguments.createMap()
                    params.putString("url", url)
                    params.putInt("width", width)
                    params.putInt("height", height)
                    AppLogger.debug("图片裁剪", "图片裁剪 url: $url  width: $width  height: $height")

                    if (mCropCallback != null) {
                        mCropCallback!!.invoke("", params)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (mCropCallback != null) {
                        mCropCallback!!.invoke(e.toString())
                    }
                }
            } else if (requestCode == REQUEST_CODE_PIC_EDIT && resultCode == Activity.RESULT_OK) { // 图片裁剪
                // Only the first url from the viewer is returned, formatted as a file URL; an
                // empty list invokes nothing.
                val picViewerUrls =
                    data!!.getStringArrayListExtra("pic_viewer_urls")
                if (!CollectionUtils.isListEmpty(picViewerUrls)) {
                    val params: WritableMap = Arguments.createMap()
                    params.putString("url", formatUrl(picViewerUrls!![0]))
                    if (mCropCallback != null) {
                        mCropCallback!!.invoke(params)
                    }
                }
            } else if (requestCode == REQUEST_CODE_PIC_EDIT_CROP && resultCode == Activity.RESULT_OK) { // 编辑图片裁剪
                val picViewerUrls =
                    data!!.getStringArrayListExtra("pic_viewer_urls")
                if (!CollectionUtils.isListEmpty(picViewerUrls)) {
                    // 本地路径前缀修正
                    val photos: MutableList<String> = ArrayList()
                    for (path in picViewerUrls!!) {
                        var tempPath = path
                        if (tempPath!!.contains("file:////")) {
                            tempPath = tempPath.substring(8)
                        } else if (tempPath.contains("file://")) {
                            tempPath = tempPath.substring(7)
                        }
                        photos.add(tempPath)
                    }
                    // 压缩图片
                    val rnImgArray: WritableArray = Arguments.createArray()
                    // The compressed results go to mAlbumCallback, which editCropImg set before it
                    // opened the viewer.
                    compression(photos, rnImgArray)
                }
            }
        }
    }


    fun formatUrl(url: String): String {
        return if (url.startsWith(PREFIX_FILE) || url.startsWith("http")) {
            url
        } else {
            PREFIX_FILE + url
        }
    }

    /**
     * 相册选择功能
     */
    fun imgSelect(
        mimeTypes: Set<MimeType?>?,
        maxFile: Int,
        maxErrorMsg: String? = "",
        mIsRequired: Boolean = true,
        mEnableEdit: Boolean = false,
        mEnableEditAdd: Boolean = true,
        mTag: String?,
        videoMaxCropTime: Long
    ) {
        var maxFile = maxFile
        // Clamps the selection limit so Matisse always allows at least one item, so 0 or -3 both
        // become 1.
        if (maxFile < 1) {
            maxFile = 1
        }
        // Opens the picker from currentActivity, with counting and camera capture enabled. The
        // capture authority must match a FileProvider declared for the app. Selection is limited
        // to maxFile and the screen is locked to portrait. forResult sends the outcome to the
        // REQUEST_CODE_CHOOSE branches of activityEventListener.
        Matisse.from(currentActivity)
            .choose(mimeTypes)
            .showSingleMediaType(true)
            .countable(true) // 跳转拍照
            .capture(true)
            .captureStrategy(
                CaptureStrategy(true, "com.velveria.oc.m01.fileprovider", "test")
            )
            .maxSelectable(maxFile)
            .addFilter(GifSizeFilter(100, 100, 1778384896))
            .gridExpectedSize(mContext.resources.getDimensionPixelSize(R.dimen.dp_120))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .originalEnable(true)
            .maxOriginalSize(10)
            .setTag(mTag)
            .autoHideToolbarOnSingleTap(true)
            .setMaxMsg(maxErrorMsg)
            .setIsRequired(mIsRequired)
            .setEnableEdit(mEnableEdit)
            .setEnableEditAdd(mEnableEditAdd)
            .setVideoMaxCropTime(videoMaxCropTime)
            .forResult(REQUEST_CODE_CHOOSE)
    }

    /**
     * Stores the callback and resets the one-shot video flag before anything else, so a result
     * that arrives later is routed to this call.
     */
    override fun album(map: ReadableMap, callback: Callback?) {
        AppLogger.info(TAG, "album>>$map")
        isAlbumInvoke = false
        mAlbumCallback = callback

        // maxFiles is read without a hasKey check, so React Native must send it. Every other
        // option falls back to the default written beside it.
        val maxFile = map.getInt("maxFiles")
        val mIsOnlyImg = if (map.hasKey("onlyImage")) map.getBoolean("onlyImage") else false
        val mIsOnlyVideo = if (map.hasKey("onlyVideo")) map.getBoolean("onlyVideo") else false
        val gif = if (map.hasKey("allowGif")) map.getBoolean("allowGif") else false
        val maxErrorMsg = if (map.hasKey("maxMsg")) map.getString("maxMsg")!! else ""
        val mIsRequired = if (map.hasKey("isRequired")) map.getBoolean("isRequired") else true
        val mEnableEdit = if (map.hasKey("enableEdit")) map.getBoolean("enableEdit") else false
        val mEnableEditAdd = if (map.hasKey("enableEditAdd")) map.getBoolean("enableEditAdd") else true // 默认添加
        // Seconds become milliseconds: 15 becomes 15000L. An absent key gives -1L.
        val videoMaxCropTime =
            if (map.hasKey("videoMaxCropTime")) map.getInt("videoMaxCropTime") * 1000L else -1L // 单位：秒
        // Needs a BaseSupportActivity on top of the stack. Otherwise the failure is logged through
        // ErrorLogWriter and the method returns without invoking the callback.
        val topActivity = LXActivityStackManage.getInstance().topActivity
        if (topActivity == null || topActivity !is BaseSupportActivity) {
            AppLogger.errorConfigured(TAG, "topActivity is null or not BaseSupportActivity", ErrorLogWriter.getInstance())
            return
        }

        // Runs the photo-permission check on the UI thread for topActivity. The listener receives
        // every parsed option, so the picker settings travel with the permission result.
        ThreadLifecycleUtil.postOnUiTask(topActivity, Runnable {
            M01PermissionHelper(topActivity).checkPhoto(
                ImagePickerPermissionListener(
                    this@LXAPPRNModule,
                    mIsOnlyImg,
                    mIsOnlyVideo,
                    gif,
                    maxFile,
                    maxErrorMsg,
                    mIsRequired,
                    mEnableEdit,
                    mEnableEditAdd,
                    videoMaxCropTime
                )
            )
        })
    }

    /**
     * Logs the call and records an "Unsupported" tracking event with this method's name under
     * "key"; the promise is not settled here. enableBack, getConversation, notifyRnRefresh,
     * pushLocalMessage, routePlanSearch, routeToChatPage, routeToNativeUseReplace, searchPOI,
     * searchPoi, searchRoute, sendLocationMessage, serviceChat, setHeadToken, setLanguage and
     * setStatusBarStyle follow the same pattern.
     */
    override fun aliSign(orderStr: String?, promise: Promise?) {
        AppLogger.error(TAG, "aliSign>>")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "aliSign")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    override fun aliZhimaSign(orderStr: String?, promise: Promise?) {
        TODO("Not yet implemented")
    }

    /**
     * Resolves with a boolean taken from BtUtils for the application context.
     */
    override fun checkBluetoothState(promise: Promise?) {
        AppLogger.info(TAG, "checkBluetoothState>>")
        promise?.resolve(BtUtils.isBluetoothEnable(reactApplicationContext))
    }

    /**
     * Reports a status string, "granted" or "denied", for one of six permission names. The checks
     * run on the UI thread of the top BaseSupportActivity, and only those six strings are handled.
     */
    override fun checkPermission(permission: String?, promise: Promise?) {
        AppLogger.info(TAG, "checkPermission>>permission:$permission")
        val topActivity = LXActivityStackManage.getInstance().topActivity
        if (topActivity == null || topActivity !is BaseSupportActivity) {
            AppLogger.errorConfigured(TAG, "topActivity is null or not Activity", ErrorLogWriter.getInstance())
            return
        }

        ThreadLifecycleUtil.postOnUiTask(topActivity, Runnable {
            // BLUETOOTH only tests whether the permissions are held; no request dialog is shown.
            if ("BLUETOOTH" == permission) {
                if (BluetoothPermissions.hasPermissions(reactApplicationContext)) {
                    promise?.resolve("granted")
                } else {
                    promise?.resolve("denied")
                }
            } else if ("CAMERA" == permission) {
                // CAMERA prefers mContext when it is an Activity, otherwise the stack's current
                // activity. checkCamera may prompt the user, and PermissionCallback settles the
                // promise.
                var activity = LXActivityStackManage.getInstance().getCurrentActivity()
                val context = mContext
                if (context is Activity) {
                    activity = context
                }
                if (activity != null) {
                    M01PermissionHelper(activity).checkCamera(false, PermissionCallback(promise))
                }
            } else if ("BAT_OPT" == permission) {
                val application = BaseApplication.getInstance()
                if (BatteryOptPermissionUtils.isIgnoringBatteryOptimizations(application)) {
                    promise?.resolve("granted")
                } else {
                    promise?.resolve("denied")
                }
            } else if ("LOCATION" == permission) {
                // For LOCATION, any foregroundCheck result other than 2 counts as granted.
                if (LocationChecker.foregroundCheck(BaseApplication.getInstance()) != 2) {
                    promise?.resolve("granted")
                } else {
                    promise?.resolve("denied")
                }
            } else if ("BACKGROUND_LOCATION" == permission) {
                // BACKGROUND_LOCATION is stricter: only a foregroundCheck result of exactly 0
                // counts as granted.
                if (LocationChecker.foregroundCheck(BaseApplication.getInstance()) == 0) {
                    promise?.resolve("granted")
                } else {
                    promise?.resolve("denied")
                }
            } else if ("GPS_SWITCH" == permission) {
                // Reports whether the GPS setting is switched on, not whether the app holds a
                // location permission.
                if (GpsPresenter(BaseApplication.getInstance()).isGpsEnabled(BaseApplication.getInstance())) {
                    promise?.resolve("granted")
                } else {
                    promise?.resolve("denied")
                }
            }
        })
    }

    /**
     * Closes pages in priority order: first by exact rnPageId, then by RNComponentName, and last
     * the current activity.
     */
    override fun closeCurrentWindow(mapParams: ReadableMap, callback: Callback?) {
        AppLogger.info(TAG, "closeCurrentWindow>>$mapParams")

        val rnComponentName = mapParams.getString("RNComponentName")
        val rnPageId = mapParams.getString("rnPageId")
        val routerTransition = mapParams.getString("routerTransition")
        // Only "none" in any letter case turns animation off, so "NONE" also counts.
        val noAnim = ANIMATION_NONE.equals(routerTransition, ignoreCase = true)

        // 新的按pageId精确关闭方式（优先使用）
        if (!TextUtils.isEmpty(rnPageId)) {
            // The pageId path hands the raw transition name to ReactActivityHelper, while the
            // component-name path gets only the noAnim flag.
            ReactActivityHelper.finishMatchingActivities(rnPageId, routerTransition)
        } else if (!TextUtils.isEmpty(rnComponentName)) {
            // 按componentName关闭（兼容老方式）
            ReactActivityHelper.finishActivity(
                rnComponentName,
                noAnim
            )
        } else if (currentActivity != null) {
            // The fallback finishes whatever activity is current, with the default transition
            // unless noAnim is set.
            currentActivity!!.finish()
            if (noAnim) {
                currentActivity!!.overridePendingTransition(-1, -1)
            }
        }
    }


    /**
     * Finishes the first LXReactActivity matching pageId or the __viewName parameter, picks an
     * exit animation, and removes it from the stack manager. The promise is always resolved with
     * null.
     */
    override fun closeInNative(pageId: String?, rnParams: ReadableMap?, promise: Promise?) {
        try {
            AppLogger.info(TAG, "closeInNative>> pageId:$pageId")
            val rnComponentName = rnParams?.getString("__viewName")
            // When __animated is absent the transition defaults to "exit", which falls to the else
            // branch of the animation switch.
            val routerTransition = rnParams?.getString(ANIMATION_PARAM_KEY) ?: ANIMATION_EXIT

            val rnActivityList = LXActivityStackManage.getInstance().getActivities()
            // The last list element is the top page. This local shadows the module's
            // currentActivity inside this method.
            val currentActivity = rnActivityList.lastOrNull()
            // Iteration, finish and pop all happen while holding the list's own monitor, so other
            // code that locks the same list cannot change it in between.
            synchronized(rnActivityList) {
                val iterator = rnActivityList.iterator()
                var targetActivity: Activity? = null
                while (iterator.hasNext()) {
                    val activity = iterator.next()
                    // The first match in list order, from bottom to top, wins. TextUtils.equals
                    // treats two nulls as equal, so a null pageId also matches a page whose id is
                    // null.
                    if (activity is LXReactActivity) {
                        // 按 pageId 或 componentName 匹配
                        val match = TextUtils.equals(
                            activity.getPageId(),
                            pageId
                        ) ||
                                TextUtils.equals(
                                    activity.getRnComponentName(),
                                    rnComponentName
                                )
                        if (match) {
                            targetActivity = activity
                            break
                        }
                    }
                }

                // 执行关闭和移除
                if (targetActivity != null) {
                    // A page below the top is closed without the directional animations, which are
                    // applied only when the page is on top.
                    val isNotCurrentTop =
                        targetActivity != currentActivity
                    // The "none" transition, or any page not on top, finishes with only a fade_out
                    // exit. API 34 and later use overrideActivityTransition, and older versions
                    // use overridePendingTransition.
                    if (routerTransition == ANIMATION_NONE || isNotCurrentTop) {
                        // 无动画或不在栈顶时直接关闭
                        targetActivity.finish()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            targetActivity.overrideActivityTransition(
                                Activity.OVERRIDE_TRANSITION_CLOSE,
                                -1,
                                R.anim.fade_out,
                                0
                            )
                        } else {
                            targetActivity.overridePendingTransition(-1, R.anim.fade_out)
                        }
                    } else {
                        // Top page with an animation: "enter" uses slide_in_right/fade_out, "down"
                        // and "dismiss" use fade_in/popupwindow_hidden_anim, "up" uses
                        // popupwindow_show_anim/fade_out, and anything else, including the default
                        // "exit" and "present", uses fade_in/slide_out_right.
                        when (routerTransition) {
                            ANIMATION_ENTER -> {
                                targetActivity.finish()
                                targetActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out)
                            }

                            ANIMATION_DOWN, ANIMATION_DISMISS -> {
                                targetActivity.finish()
                                targetActivity.overridePendingTransition(R.anim.fade_in, R.anim.popupwindow_hidden_anim)
                            }

                            ANIMATION_UP -> {
                                targetActivity.finish()
                                targetActivity.overridePendingTransition(R.anim.popupwindow_show_anim, R.anim.fade_out)
                            }

                            else -> {
                                targetActivity.finish()
                                targetActivity.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_right)
                            }
                        }

                    }
                    // Removes the page from the stack manager at once, so later lookups in this
                    // module no longer find it while it is still finishing.
                    LXActivityStackManage.getInstance().popActivity(targetActivity)
                }
            }
        } catch (e: Exception) {
            // Errors are only logged. The finally block still resolves on the main thread, so a
            // JavaScript await completes even when nothing matched or something threw.
            AppLogger.errorFormat(e.message)
        } finally {
            runOnMainThread {
                promise?.resolve(null)
            }
        }
    }

    /**
     * Finishes the current activity unless it is HomeActivity, which this method never closes.
     */
    override fun closeNewWindow(mapParams: ReadableMap?, callback: Callback?) {
        AppLogger.info(TAG, "closeNewWindow>>$mapParams")

        if (currentActivity != null) {
            if (currentActivity is HomeActivity) {
                // 不关闭首页
                return
            }

            currentActivity!!.finish()
        }
    }

    /**
     * Finishes pages below the top one. With 5 pages and pageNum 2: number is 2 and start is 2, so
     * the pages at indices 2 and 3 finish and 0, 1 and 4 stay. With pageNum 10 the count clamps to
     * 3 and indices 1 to 3 finish. Fractions truncate, and a negative count finishes nothing.
     */
    override fun closePrePage(pageNum: Double) {
        AppLogger.info(TAG, "closePrePage>>$pageNum")

        val activityList = LXActivityStackManage.getInstance().getActivities()
        val size = activityList.size

        // With two pages or fewer nothing is closed, because the bottom page and the top page are
        // always kept.
        if (size > 2) {
            var number = pageNum.toInt()
            number = Math.min(number, size - 2)

            var i = 0
            val start = size - 1 - number

            while (i < number) {
                val activity = activityList[start + i]

                AppLogger.info(
                    TAG,
                    "closePrePage activityList.size:$size activity:$activity"
                )
                activity.finish()

                i++
            }
        }
    }


    /**
     * Puts the text on the system clipboard as plain text with the label "label".
     */
    override fun copyText(text: String?) {
        AppLogger.info(TAG, "copyText>>")
        val cmb = reactApplicationContext
            .getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("label", text))
    }

    /**
     * Reports to the tracker, not to a crash SDK. "" + contents turns a null into "null", and any
     * exception thrown while tracking is swallowed.
     */
    override fun crashReport(contents: String?, isFatal: Boolean) {
        try {
            AppLogger.error(TAG, "crashReport>>$contents $isFatal")

            val param: MutableMap<String?, String?> = LinkedHashMap()
            param.put("content", "" + contents)
            param.put("isFatal", "" + isFatal)

            TrackerManager.getInstance().trackEventWithData("show_656d8198X3", param)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the picture viewer for one image. The result comes back through the
     * REQUEST_CODE_PIC_EDIT branch, which hands the first url to the stored mCropCallback.
     */
    override fun cropPhoto(params: ReadableMap, callback: Callback?) {
        AppLogger.info(TAG, "cropPhoto>>$params")
        mCropCallback = callback

        // A missing or null url becomes "", so the viewer still receives a one-element list.
        val url = if (!params.hasKey("url")) "" else params.getString("url") ?: ""
        // This local shadows the ReadableMap parameter. enableAdd is 0, the title is empty, and
        // requestCode decides which result branch runs.
        val params = hashMapOf("enableAdd" to 0, "title" to "", "requestCode" to REQUEST_CODE_PIC_EDIT)
        MatisseHelper.openPicViewerPage(
            currentActivity!!,
            listOf(url),
            params,
            )
    }

    /**
     * Answers with a map of device, app and user fields. Every field is a string except hadLogin,
     * which is a boolean.
     */
    override fun deviceInfo(callback: Callback?) {
        AppLogger.info(TAG, "deviceInfo>>")
        val deviceName = DeviceUtils2.getDeviceName()
        val systemVersion = DeviceUtils2.getOsVersion()
        val buildVersion = DeviceUtils2.getAppVersionName(M01Application.getApplication())
        val appVersionCode: Int = RootUtils.getVersionCode()

        var hadLogin: Boolean = false
        var accountID: String? = UserManager.getInstance().getUserPreferences().getAccountId()
        hadLogin = UserManager.getInstance().getUserPreferences().isLogin()

        val params: WritableMap = Arguments.createMap()
        params.putString("deviceName", deviceName)
        params.putString("platform", "Android")
        params.putString("systemVersion", systemVersion)
        params.putString("appVersion", buildVersion)
        // The version code is sent as a string: 123 becomes "123".
        params.putString("appVersionCode", "" + appVersionCode)

        params.putString("accountId", accountID)
        params.putBoolean("hadLogin", hadLogin)

        params.putString("avatar", UserManager.getInstance().getUserPreferences().getAvatar())
        params.putString("level", UserManager.getInstance().getUserPreferences().getGradeLevel().toString())
        params.putString("nickname", UserManager.getInstance().getUserPreferences().getNickname())
        params.putString("realName", UserManager.getInstance().getUserPreferences().getRealName())
        // A null phone number is sent as "" rather than as null.
        params.putString(
            "phoneNumber",
            UserManager.getInstance().getUserPreferences().getPhone() ?: ""
        )
        // The owner flag is sent as the string "1" or "0".
        params.putString(
            "carOwner",
            (if (UserManager.getInstance().getUserPreferences().isOwner()) 1 else 0).toString()
        )

        // Device id
        params.putString("deviceId", ServiceManager.getInstance().getSettings().deviceId)

        callback?.invoke(params)
    }

    /**
     * Shows a confirm dialog and invokes the callback with 0 for cancel or 1 for confirm;
     * dismissing it any other way sends nothing.
     */
    override fun dialogConfirm(params: ReadableMap, callback: Callback?) {
        AppLogger.info(TAG, "dialogConfirm>>" + params + "," + Thread.currentThread().name)
        val message = params.getString("message")
        val titleStr = params.getString("title")
        val sureTag = params.getString("confirmText")
        val cancelTag = params.getString("cancelText")

        // Without a current activity the dialog is not shown and the callback is never invoked.
        if (currentActivity == null) {
            return
        }

        // The dialog width comes from the dp_278 dimension resource, in pixels for the current
        // screen density.
        val width =
            currentActivity!!.resources.getDimensionPixelOffset(R.dimen.dp_278)
        val mDialog = AmDialog(currentActivity!!, R.style.OrderDialog)
        mDialog.setContentLayout(
            currentActivity!!, R.layout.layout_common_confirm_and_cancel_dialog,
            width
        )

        val tvTitle = mDialog.findViewById<TextView>(R.id.tv_title)
        val tvContent = mDialog.findViewById<TextView>(R.id.tv_content)
        val tvCancel = mDialog.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = mDialog.findViewById<TextView>(R.id.tv_confirm)
        tvTitle.text = titleStr
        tvConfirm.text = sureTag
        tvCancel.text = cancelTag
        tvContent.text = message

        // An empty title or cancel text hides that view; the confirm button always stays visible.
        tvTitle.visibility = if (TextUtils.isEmpty(titleStr)) View.GONE else View.VISIBLE
        tvCancel.visibility = if (TextUtils.isEmpty(cancelTag)) View.GONE else View.VISIBLE

        tvCancel.setOnClickListener { v: View? ->
            mDialog.dismiss()
            callback?.invoke(0)
        }

        tvConfirm.setOnClickListener { v: View? ->
            mDialog.dismiss()
            callback?.invoke(1)
        }

        mDialog.show()
    }

    /**
     * Finishes the current activity. Unlike closeNewWindow, it makes no HomeActivity check.
     */
    override fun dismissController(mapParams: ReadableMap?, callback: Callback?) {
        AppLogger.info(TAG, "dismissController>>$mapParams")
        if (currentActivity != null) {
            currentActivity!!.finish()
        }
    }

    /**
     * Opens the picture viewer for editing and cropping. The result comes back through the
     * REQUEST_CODE_PIC_EDIT_CROP branch, which strips file prefixes, compresses the images and
     * answers mAlbumCallback.
     */
    override fun editCropImg(mapParams: ReadableMap, callback: Callback?) {
        AppLogger.info(TAG, "editCropImg>>$mapParams")

        mAlbumCallback = callback
        val photoList: MutableList<String> = ArrayList()
        if (mapParams.hasKey("urls")) {
            val urls = mapParams.getArray("urls")
            if (urls != null && urls.size() > 0) {
                // Each entry is read as a string, and a null element throws at the !! operator.
                for (i in 0 until urls.size()) {
                    photoList.add(urls.getString(i)!!)
                }
            }
        }

        // enableAdd arrives as a string: "1" gives 1, "" gives 0, and "x" throws
        // NumberFormatException, which is caught and also gives 0.
        val enableAdd: Int = if (mapParams.hasKey("enableAdd")) (
                try {
                    if (!TextUtils.isEmpty(mapParams.getString("enableAdd"))){
                        mapParams.getString("enableAdd")!!.toInt()
                    }else{
                        0
                    }
                }catch (e:Exception){
                    0
                }
            ) else 0

        val title: String = if (mapParams.hasKey("title")){
            mapParams.getString("title") ?: ""
        }else{
            ""
        }
        // Defaults when a key is missing: index 0, maxCount 20, enableChangeCover 0 and
        // cancelFinishAnimation "0", which is kept as a string.
        val index = if (mapParams.hasKey("index")) mapParams.getInt("index") else 0

        val maxCount = if (mapParams.hasKey("maxCount")) mapParams.getInt("maxCount") else 20

        val enableChangeCover =
            if (mapParams.hasKey("enableChangeCover")) mapParams.getInt("enableChangeCover") else 0

        val cancelFinishAnimation: String = if (mapParams.hasKey("cancelFinishAnimation")){
            mapParams.getString("cancelFinishAnimation") ?: "0"
        }else{
            "0";
        }
        // Passes these options to the viewer, and the requestCode routes the result to the
        // PIC_EDIT_CROP branch.
        val params = hashMapOf("enableAdd" to enableAdd, "title" to title, "requestCode" to REQUEST_CODE_PIC_EDIT_CROP,
            "index" to index, "maxCount" to maxCount, "enableChangeCover" to enableChangeCover, "cancelFinishAnimation" to cancelFinishAnimation)
        MatisseHelper.openPicViewerPage(
            currentActivity!!,
            photoList,
            params,
        )
    }

    override fun enableBack(componentName: String?, enabled: String?) {
        AppLogger.error(TAG, "enableBack>>$componentName $enabled")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "enableBack")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    /**
     * Gathers the app, cache and user-data sizes on an IO coroutine, then resolves or rejects the
     * promise on the main dispatcher.
     */
    override fun getAppDiskUsageStats(promise: Promise?) {
        AppLogger.info(TAG, "getAppDiskUsageStats>>")

        // 使用协程在IO线程获取数据
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val reactContext = reactApplicationContext
                // 在IO线程获取所有存储统计信息
                val appStats = DiskUsageUtils.getAppSizeWithFiles(reactContext)
                val cacheStats = DiskUsageUtils.getCacheSizeWithFiles(reactContext)
                val userDataStats = DiskUsageUtils.getUserDataSizeWithFiles(reactContext)

                // 计算总大小
                val totalSizeBytes = appStats.sizeBytes +
                    cacheStats.sizeBytes +
                    userDataStats.sizeBytes

                // 创建返回给RN的对象
                val result: WritableMap = Arguments.createMap()
                // The bridge map has no long type, so byte counts travel as doubles. Sizes of
                // 1000, 2000 and 3000 give a totalSizeBytes of 6000.0.
                result.putDouble("appSizeBytes", appStats.sizeBytes.toDouble()) // APP大小字节数
                result.putArray("appFiles", appStats.fileList) // 应用文件列表
                result.putDouble("cacheSizeBytes", cacheStats.sizeBytes.toDouble()) // 缓存大小字节数
                result.putArray("cacheFiles", cacheStats.fileList) // 缓存文件列表
                result.putDouble("userDataSizeBytes", userDataStats.sizeBytes.toDouble()) // 用户数据大小字节数
                result.putArray("userDataFiles", userDataStats.fileList) // 用户数据文件列表
                result.putDouble("totalSizeBytes", totalSizeBytes.toDouble()) // 总大小字节数

                // 在UI线程返回数据
                CoroutineScope(Dispatchers.Main).launch {
                    promise?.resolve(result)
                }
            } catch (e: Exception) {
                AppLogger.error(
                    TAG,
                    "getAppDiskUsageStats error: " + e.message
                )
                // Any exception from the three DiskUsageUtils calls rejects the promise with that
                // exception on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    promise?.reject(e)
                }
            }
        }
    }

    override fun getBrand(): String {
        return Build.BRAND
    }

    /**
     * Only cacheKey selects the image that Glide loads. BitmapPromiseTarget holds the promise and
     * settles it when the load completes.
     */
    override fun getCacheImage(
        url64: String?,
        cacheKey: String?,
        params: ReadableMap?,
        promise: Promise?
    ) {
        AppLogger.info(TAG, "getCacheImage>>$url64 $cacheKey $params")
        GlideImageLoader.getInstance()
            .loadBitmapInto(currentActivity, cacheKey, BitmapPromiseTarget(promise))
    }

    /**
     * Returns the text of the first clip item. An empty clipboard, or a first item without text,
     * gives "".
     */
    override fun getClipboardText(callback: Callback?) {
        AppLogger.info(TAG, "getClipboardText>>")
        val cmb = reactApplicationContext
            .getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = cmb.primaryClip
        if (clip != null && clip.itemCount > 0) {
            val item = clip.getItemAt(0)
            val text = item.text?.toString() ?: ""
            callback?.invoke(text)
        } else {
            callback?.invoke("")
        }
    }

    /**
     * Splits the key path on dots, and exactly two parts are required. "a.b" reads ConfigManager
     * section "a", key "b". "a.b.c" gives "", and so does "a." because the trailing empty part is
     * dropped and leaves one part.
     */
    override fun getConfig(keypath: String?): String {
        if (keypath == null) {
            return ""
        }
        val configKey = keypath.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        return if (configKey.size == 2) {
            ConfigManager.getInstance().getString(
                configKey[0],
                configKey[1]
            )
        } else {
            ""
        }
    }

    override fun getConversation(promise: Promise?) {
        AppLogger.info(TAG, "getConversation>>")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "getConversation")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    /**
     * Maps the display rotation to a name. ROTATION_0, and any other value, stays "Portrait". A
     * current activity is required, because !! throws without one.
     */
    override fun getDeviceOrientation(callback: Callback) {
        AppLogger.info(TAG, "getDeviceOrientation>>")
        val display = currentActivity!!.windowManager.defaultDisplay
        val rotation = display.rotation
        var orientation = "Portrait"

        when (rotation) {
            Surface.ROTATION_90 -> orientation =
                "LandscapeLeft"

            Surface.ROTATION_180 -> orientation =
                "PortraitUpsideDown"

            Surface.ROTATION_270 -> orientation =
                "LandscapeRight"
        }

        callback.invoke(orientation)
    }

    override fun getDisplayLanguage(): String {
        AppLogger.info(TAG, "getDisplayLanguage")
        val language = LocaleUtils.getLanguageCode(BaseApplication.getInstance())
        return language
    }

    /**
     * Decodes the Base64 image data on an IO coroutine, saves it as a JPEG in the cache directory,
     * and returns its path and size to the callback on the main thread.
     */
    override fun getImageInfoWithImageData(imageData: String?, callback: Callback?) {
        AppLogger.info(
            TAG,
            "getImageInfoWithImageData>> mageData:$imageData"
        )
        MainScope().launch(Dispatchers.IO) {
            // The file name is the current time in milliseconds plus ".jpg", so two calls within
            // the same millisecond write to the same file.
            val file = File(DebugUtil.getContext().cacheDir, System.currentTimeMillis().toString() + ".jpg")
            AppLogger.info(
                TAG,
                "getImageInfoWithImageData file:" + file.getAbsolutePath()
            )
            val image: Bitmap = BlurBitmapUtil.decodeBase64ToBitmap(imageData)
            BlurBitmapUtil.saveBitmapToFile(image, file.getAbsolutePath())

            val result: WritableMap = Arguments.createMap()
            result.putString("url", file.getAbsolutePath())
            // Width and height are sent as strings, not numbers.
            result.putString("width", image.width.toString())
            result.putString("height", image.height.toString())

            // 回调主线程
            MainScope().launch(Dispatchers.Main) {
                callback?.invoke(result)
            }
        }
    }

    override fun getModel(): String {
        return Build.MODEL
    }

    override fun getNoReadNumber(): Double {
        AppLogger.info(TAG, "getNoReadNumber>>")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "getNoReadNumber")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
        return 0.0
    }

    /**
     * Creates the audio directory when it is missing, then returns its path.
     */
    override fun getRecordVoicePath(): String {
        AppLogger.info(TAG, "getRecordVoicePath")
        val dir = AppDirectories.getAudioDir()
        if (!dir.exists()) {
            FileUtils2.createDir(dir)
        }
        return dir.path
    }

    override fun getSandBoxFile(fileUrl: String?, promise: Promise?) {
        AppLogger.info(TAG, "getSandBoxFile>>$fileUrl")
        if (fileUrl != null && !fileUrl.startsWith("file://")) {
            promise?.resolve("file://" + fileUrl)
            return
        }
        promise?.resolve(fileUrl)
    }

    /**
     * Converts pixels to density-independent units: 2400 px at density 3.0 gives 800.0. The
     * application context is used when no activity is current.
     */
    override fun getScreenHeight(): Double {
        AppLogger.debug(TAG, "getScreenHeight")
        val context = if (currentActivity == null) reactApplicationContext else currentActivity
        val heightPixel = DeviceUtils2.getScreenHeight(context)
        val density = context!!.resources.displayMetrics.density

        return (heightPixel / density).toDouble()
    }

    override fun getScreenHeightWithStatusBar(): Double {
        AppLogger.debug(TAG, "getScreenHeightWithStatusBar>>")
        // Returns 0.0 when there is no current activity. The real metrics give the full display
        // height, including the area that system bars cover.
        val context = currentActivity ?: return 0.0
        val resources = context.getResources()


        val density = resources.getDisplayMetrics().density
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        display.getRealMetrics(dm)
        val heightPixel = dm.heightPixels

        return (heightPixel / density).toDouble()
    }

    override fun getScreenWidth():  Double {
        AppLogger.debug(TAG, "getScreenWidth")
        val context = if (currentActivity == null) reactApplicationContext else currentActivity
        val widthPixel = DeviceUtils2.getScreenWidth(context)
        val density = context!!.resources.displayMetrics.density

        return (widthPixel / density).toDouble()
    }

    /**
     * Tries the bridge's current activity first, then the stack manager's. If neither exists, or
     * the lookup throws, the result is 0.0.
     */
    override fun getStatusBarHeight(): Double {
        var activity = currentActivity
        if (activity == null) {
            AppLogger.error(
                TAG,
                "getStatusBarHeight currentActivity is null"
            )
            activity = LXActivityStackManage.getInstance().getCurrentActivity()
            if (activity == null) {
                AppLogger.error(
                    TAG,
                    "getStatusBarHeight LXActivityStackManage.getCurrentActivity is null"
                )

                return 0.0
            }
        }


        AppLogger.info(TAG, "getStatusBarHeight")
        try {
            val height = StatusBarUtils.getStatusBarHeight(activity)
            // A reported height of 0 is replaced by 20 px before conversion, so at density 2.0 it
            // returns 10.0.
            return PixelUtil.toDIPFromPixel(if (height == 0) 20f else height.toFloat())
                .toDouble()
        } catch (e: Exception) {
            AppLogger.error(
                TAG,
                "getStatusBarHeight error: " + e.message
            )
        }

        return 0.0
    }

    /**
     * Describes the top page. An activity implementing WritableMapProvider supplies its own map;
     * other activities use getDefaultTopPageInfo. A missing activity, a null map or any exception
     * gives empty pageId and pageName.
     */
    override fun getTopPageInfo(): WritableMap {
        AppLogger.info(TAG, "getTopPageInfo>>")
        try {
            val activity = LXActivityStackManage.getInstance().topActivity
            if (activity == null) {
                AppLogger.warnFormat("getTopPageInfo: topActivity is null")
                return createMap("", "")
            } else {
                var pageInfo: WritableMap?
                if (activity is WritableMapProvider) {
                    AppLogger.infoFormat("getTopPageInfo: using ITopPageProvider")
                    pageInfo = activity.provideParams()
                } else {
                    AppLogger.infoFormat("getTopPageInfo: using default method")
                    pageInfo = getDefaultTopPageInfo(activity)
                }

                return pageInfo ?: createMap("", "")
            }
        } catch (e: Exception) {
            AppLogger.errorFormat("getTopPageInfo error: " + e.message)
            return createMap("", "")
        }
    }

    /**
     * Parses extra as JSON into a map, turns it into a Bundle and navigates to the React route,
     * carrying componentName and the bundle as extras.
     */
    override fun goReactPage(
        componentName: String?,
        mustAuth: Boolean,
        params: String?,
        extra: String?
    ) {
        AppLogger.info(TAG, "goReactPage>> info:$extra")
        val transform = JsonUtils2.fromJsonString<Map<String, Any>>(
            extra,
            MutableMap::class.java
        )
        val bundle: Bundle? = ReactArgumentsUtils.toBundle(transform)
        ARouter.getInstance().build("/chjlibreactnative/react")
            .withString(
                "_React_Component_",
                componentName
            )
            .withBundle("_React_Param_", bundle)
            .navigation()
    }

    /**
     * Hands the code, tag, promise and current activity to a new ScanCodeHandler, which settles
     * the promise.
     */
    override fun handleQrCode(
        qrCode: String?,
        rnTag: String?,
        promise: Promise?
    ) {
        AppLogger.info(TAG, "handleQrCode>>$qrCode $rnTag")

        val scanCode = ScanCodeHandler()
        scanCode.handleScanResult(qrCode, rnTag, promise, currentActivity)
    }

    /**
     * Created on the first showLoading call with a weak reference to the activity current at that
     * moment, and reused by later calls.
     */
    private var mLoadingDialogHelper: RnLoadingHelper? = null
    /**
     * Does nothing while the dialog is already showing or when the current activity is missing or
     * finishing.
     */
    fun showLoading() {
        if (mLoadingDialogHelper == null) {
            mLoadingDialogHelper = RnLoadingHelper(WeakReference<Context?>(currentActivity))
        }
        if (mLoadingDialogHelper!!.isShowing()) {
            return
        }

        if (currentActivity != null) {
            if (!currentActivity!!.isFinishing()) {
                mLoadingDialogHelper!!.show()
            }
        }
    }

    /**
     * Dismisses the dialog only if it is showing and the current activity is alive. Otherwise the
     * dialog is left as it is.
     */
    fun hideLoading() {
        if (mLoadingDialogHelper != null) {
            if (mLoadingDialogHelper!!.isShowing()) {
                if (currentActivity != null) {
                    if (!currentActivity!!.isFinishing()) {
                        mLoadingDialogHelper!!.dismiss()
                    }
                }
            }
        }
    }

    override fun initialize() {
        super.initialize()
        AppLogger.info(TAG, "initialize")
    }

    /**
     * Removes the result listener that the constructor registered, so it stops receiving results
     * once the bridge tears down this module.
     */
    override fun invalidate() {
        super.invalidate()
        AppLogger.info(TAG, "invalidate")
        reactContext.removeActivityEventListener(activityEventListener)
    }

    /**
     * Two fixed scheme links map to fixed package names. Any other non-null value is checked
     * directly as a package name, and null is checked as "".
     */
    override fun isInstallApp(appLink: String?): Boolean {
        AppLogger.info(TAG, "isInstallApp>>$appLink")
        var packageName = ""

        if (appLink == "sinaweibo://") {
            packageName = "com.sina.weibo"
        } else if (appLink == "weixin://") {
            packageName = "com.tencent.mm"
        } else if (appLink != null) {
            packageName = appLink
        }

        return RootUtils.isAppEnabled(packageName)
    }

    /**
     * Resolves with whether the system allows notifications for this app.
     */
    override fun isNotificationEnabled(promise: Promise?) {
        AppLogger.info(TAG, "isNotificationEnabled>>")
        val manager = NotificationManagerCompat.from(reactApplicationContext)
        val result = manager.areNotificationsEnabled()

        promise?.resolve(result)
    }

    override fun logError(tag: String?, msg: String?) {
        AppLogger.error(tag, msg)
    }

    /**
     * Tags listed in AUTO_UPLOAD_TAGS are logged through ErrorLogWriter, and all other tags go to
     * plain info logging.
     */
    override fun logInfo(tag: String?, msg: String?) {
        if (AUTO_UPLOAD_TAGS.contains(tag)) {
            AppLogger.infoConfigured(
                tag,
                msg,
                ErrorLogWriter.getInstance()
            )
        } else {
            AppLogger.info(tag, msg)
        }
    }

    /**
     * Optionally Base64-encodes the UTF-8 bytes of the input, then passes the key from the user's
     * token store and the value to InternalStub and returns its string unchanged.
     */
    override fun lx_aesEncryption(value: String, useBase64: Boolean): String {
        var value = value
        AppLogger.info(
            TAG,
            "lx_aesEncryption>>useBase64:" + useBase64
        )
        if (useBase64) {
            // With useBase64 set, "ab" becomes "YWI=" before it is passed on.
            value = Base64.getEncoder().encodeToString(value.toByteArray(charset("utf-8")))
        }

        val ctrEncrypt = InternalStub.invokeStringPairB(UserManager.getInstance().getTokenStore().getAesKEY(), value)
        return ctrEncrypt
    }

    override fun makeCall(phoneNumber: String?) {
        AppLogger.info(TAG, "makeCall>>$phoneNumber")
        PhoneDialer.dial(phoneNumber)
    }

    /**
     * Shows a UgcCancelDialog whose actions reach the callback through UgcCancelCallback. An empty
     * text keeps the default title, and an empty button text hides that button.
     */
    override fun messageConfirm(params: ReadableMap, callback: Callback?) {
        AppLogger.info(TAG, "messageConfirm>>$params")
        val message = params.getString("message")
        val sureTag = params.getString("confirmText")
        val cancelTag = params.getString("cancelText")
        if (currentActivity == null) {
            return
        }

        val menu = UgcCancelCallback(callback)

        val dlg = UgcCancelDialog(
            currentActivity!!,
            menu,
            false
        )
        // The dialog is shown before its texts and button visibility are set, so these setters act
        // on a dialog that is already visible.
        dlg.show()
        if (!TextUtils.isEmpty(message)) {
            dlg.setTitleText(message!!)
        }
        if (!TextUtils.isEmpty(sureTag)) {
            dlg.setButton1Text(sureTag!!)
            dlg.setKeepVisibility(View.VISIBLE)
        } else {
            dlg.setKeepVisibility(View.GONE)
        }
        if (!TextUtils.isEmpty(cancelTag)) {
            dlg.setButton2Text(cancelTag!!)
            dlg.setUnkeepVisibility(View.VISIBLE)
        } else {
            dlg.setUnkeepVisibility(View.GONE)
        }
    }

    override fun monitorDeviceProximity() {
        AppLogger.info(TAG, "monitorDeviceProximity")
    }

    /**
     * Returns 1.0 when Wi-Fi is connected and 2.0 in every other case, no connection included.
     */
    override fun networkState(): Double {
        AppLogger.info(TAG, "networkState")


        if (NetworkUtils2.isWifiConnected(M01Application.getApplication()
            )) {
            return 1.0
        } else {
            return 2.0
        }
    }

    override fun notifyRnRefresh(url: String?) {
        AppLogger.info(TAG, "notifyRnRefresh>>$url")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "notifyRnRefresh")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    /**
     * Asks the system to turn Bluetooth on with request code 1, and resolves true immediately. The
     * value does not say whether the user agreed.
     */
    override fun openBluetooth(promise: Promise?) {
        AppLogger.info(TAG, "openBluetooth>>")
        val enableBtIntent =
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        reactApplicationContext.startActivityForResult(enableBtIntent, 1, null)

        promise?.resolve(true)
    }

    /**
     * Opens the url in a browser through DialogUtils; a null or empty url only logs a warning.
     */
    override fun openExternal(url: String?) {
        AppLogger.info(TAG, "openExternal>>url:$url")
        if (url == null || url.isEmpty()) {
            AppLogger.warnFormat("openExternal url is empty")
            return
        }

        DialogUtils.openBrowser(url)
    }

    /**
     * Opens the system app-details page for this package. Without a current activity nothing
     * happens.
     */
    override fun openNotificationSetting(mapParams: String?) {
        AppLogger.info(TAG, "openNotificationSetting>>$mapParams")
        val intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        if (currentActivity != null) {
            intent.setData(
                Uri.fromParts(
                    "package",
                    currentActivity!!.packageName,
                    null
                )
            )
            currentActivity!!.startActivity(intent)
        }
    }

    override fun openPermissionSettingsPage() {
        AppLogger.info(TAG, "openPermissionSettingsPage>>")
        DialogUtils.openAppSettings(mContext)
    }

    /**
     * Forwards the page-loaded signal to TrackerManager.
     */
    override fun pageDataLoaded() {
        AppLogger.info(TAG, "pageDataLoaded")
        TrackerManager.pageDataLoaded()
    }

    /**
     * Resolves at once with a fixed message text and touches no player; the other player and
     * recorder methods below do the same.
     */
    override fun pausePlayer(promise: Promise?) {
        AppLogger.error(TAG, "pausePlayer>>")
        promise?.resolve("开始播放音频文件")
    }

    override fun pauseRecorder(promise: Promise?) {
        AppLogger.error(TAG, "pauseRecorder>>")
        promise?.resolve("开始播放音频文件")
    }

    /**
     * Hands every argument to PrefetchManager together with the application context.
     */
    override fun prefetchUrl(
        requestType: String?,
        fileUrl: String?,
        hasImage: Boolean,
        requestUrl: String?
    ) {
        AppLogger.info(
            TAG,
            "prefetchUrl>>$requestType $fileUrl $hasImage $requestUrl"
        )
        PrefetchManager.prefetchUnityBundle(
            reactApplicationContext,
            requestType,
            fileUrl,
            hasImage,
            requestUrl
        )
    }

    override fun pushLocalMessage(message: ReadableMap?) {
        AppLogger.error(TAG, "pushLocalMessage>>$message")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "pushLocalMessage")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    override fun removeRecordBackListener(promise: Promise?) {
        AppLogger.error(TAG, "removeRecordBackListener>>$promise")
        promise?.resolve("开始播放音频文件")
    }

    /**
     * Requests a permission from the user on the UI thread of the current BaseSupportActivity.
     * PermissionCallback settles the promise for BLUETOOTH, CAMERA, MICROPHONE and PHOTO.
     */
    override fun requestPermission(permission: String?, promise: Promise?) {
        AppLogger.info(TAG, "requestPermission>>permission:$permission")
        // The local copy lets the smart cast to BaseSupportActivity hold inside the posted
        // Runnable.
        val currentActivity = currentActivity
        if (currentActivity !is BaseSupportActivity) {
            AppLogger.errorConfigured(TAG, "topActivity is null or not BaseSupportActivity", ErrorLogWriter.getInstance())
            return
        }

        ThreadLifecycleUtil.postOnUiTask(currentActivity, Runnable {
            if ("BLUETOOTH" == permission) {
                M01PermissionHelper(currentActivity).checkBluetoothLocation(false, PermissionCallback(promise))
            } else if ("CAMERA" == permission) {
                M01PermissionHelper(currentActivity).checkCamera(false, PermissionCallback(promise))
            } else if ("MICROPHONE" == permission) {
                M01PermissionHelper(currentActivity).checkMicrophone(PermissionCallback(promise))
            } else if ("PHOTO" == permission) {
                M01PermissionHelper(currentActivity).checkPhoto(PermissionCallback(promise))
            } else if ("BAT_OPT" == permission) {
                // BAT_OPT starts the battery-optimisation request and resolves "granted" right
                // away, whatever the user later chooses.
                val activity = this@LXAPPRNModule.currentActivity
                if (activity != null) {
                    BatteryOptPermissionUtils.applyBatteryOptPermission(activity)
                }
                promise?.resolve("granted")
            }
        })
    }

    override fun resumePlayer(promise: Promise?) {
        AppLogger.error(TAG, "resumePlayer>>")
        promise?.resolve("开始播放音频文件")
    }

    override fun resumeRecorder(promise: Promise?) {
        AppLogger.error(TAG, "resumeRecorder>>")
        promise?.resolve("开始播放音频文件")
    }

    /**
     * Flattens params into a string map, adds the enter and exit animation ids, finishes any pages
     * named in __closes, then routes to url. The promise resolves on the main thread with the
     * router's result.
     */
    override fun routeInNative(url: String?, params: ReadableMap?, c: Promise?) {
        val id = System.currentTimeMillis()
        AppLogger.info(TAG, "routeToNative url:$url,id:$id")
        var queryParams: MutableMap<String, String>? = null

        if (params != null) {
            queryParams = LinkedHashMap()
            val it = params.keySetIterator()
            while (it.hasNextKey()) {
                val key = it.nextKey()
                // Numbers go through a double, so 3 becomes "3.0". Booleans become "true" or
                // "false". Maps, arrays and nulls are dropped, so __closes never reaches
                // queryParams.
                when (params.getType(key)) {
                    ReadableType.String -> queryParams.put(key, params.getString(key) ?: "")
                    ReadableType.Number -> queryParams.put(
                        key,
                        params.getDouble(key).toString()
                    )

                    ReadableType.Boolean -> queryParams.put(
                        key, params.getBoolean(key).toString()
                    )

                    else -> {}
                }
            }
            // "present" and "up" slide in from below, "down" uses the popup-hide exit, "exit"
            // slides out to the right, and "none" sets both ids to "0". Other values, "enter"
            // included, add no animation keys.
            val routerTransition = queryParams[ANIMATION_PARAM_KEY]
            when (routerTransition) {
                ANIMATION_PRESENT, ANIMATION_UP -> {
                    queryParams[ANIMATION_ENTER_KEY]= R.anim.popupwindow_show_anim.toString()
                    queryParams[ANIMATION_EXIT_KEY]= R.anim.fade_out.toString()
                }

                ANIMATION_DOWN -> {
                    queryParams[ANIMATION_ENTER_KEY]= R.anim.fade_in.toString()
                    queryParams[ANIMATION_EXIT_KEY]= R.anim.popupwindow_hidden_anim.toString()
                }

                ANIMATION_EXIT-> {
                    queryParams[ANIMATION_ENTER_KEY]= R.anim.fade_in.toString()
                    queryParams[ANIMATION_EXIT_KEY]= R.anim.slide_out_right.toString()
                }

                ANIMATION_NONE -> {
                    queryParams[ANIMATION_ENTER_KEY]="0"
                    queryParams[ANIMATION_EXIT_KEY]="0"
                }
            }
        }

        // 根据参数 __closes 列表关闭页面
        if (params != null) {
            // Runs after the animation mapping and before the jump, so listed pages are already
            // finishing when the new page opens.
            val closesArray = params.getArray(CLOSES_PARAM_KEY)

            if (closesArray != null) {
                // 转换为Map便于查找
                val closesSet: MutableMap<String?, Boolean?> = LinkedHashMap<String?, Boolean?>()
                // Each entry is turned into a string and used as a lookup key, so string entries
                // keep their exact text.
                for (item in closesArray.toArrayList()) {
                    closesSet.put(item.toString(), true)
                }

                // 遍历Activity栈，关闭匹配的Activity
                val activityList = LXActivityStackManage.getInstance().getActivities()
                // Finishes every LXReactActivity whose page id or component name is listed, not
                // only the first. The list is walked without taking its lock.
                for (activity in activityList) {
                    if (activity !is LXReactActivity) {
                        continue
                    }

                    val pageId = activity.getPageId()
                    val componentName = activity.getRnComponentName()

                    if (closesSet.containsKey(pageId) || closesSet.containsKey(componentName)) {
                        activity.finish()
                    }
                }
            }
        }

        // Routes from the current activity. id is the call time in milliseconds and ties the log
        // line for this request to the log line for its result.
        MiniAppRouter().jumpByRoute(
            currentActivity,
            url,
            queryParams,
            object : ResultCallback2<Any> {
                override fun onResult(r: Any) {
                    AppLogger.info(
                        TAG, "routeToNative result:$r/id:$id"
                    )
                    runOnMainThread {
                        c?.resolve(r)
                    }
                }
            })
    }

    override fun routePlanSearch(mapParams: ReadableMap?, callback: Callback?) {
        AppLogger.error(TAG, "routePlanSearch>>$mapParams")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "routePlanSearch")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    override fun routeToChatPage(mapParams: String?) {
        AppLogger.error(TAG, "routeToChatPage>>$mapParams")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "routeToChatPage")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    /**
     * Same route as routeInNative but with no query parameters, no animation keys and no page
     * closing.
     */
    override fun routeToNative(url: String?, c: Promise?) {
        val id = System.currentTimeMillis()
        AppLogger.info(TAG, "routeToNative url:$url,id:$id")
        MiniAppRouter().jumpByRoute(
            currentActivity,
            url,
            null,
            object : ResultCallback2<Any> {
                override fun onResult(r: Any) {
                    AppLogger.info(
                        TAG, "routeToNative result:$r/id:$id"
                    )
                    runOnMainThread {
                        c?.resolve(r)
                    }
                }
            })
    }

    override fun routeToNativeUseReplace(url: String?) {
        AppLogger.info(TAG, "routeToNativeUseReplace>>url:$url")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "routeToNativeUseReplace")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    /**
     * Opens ApiConfig.WEB_HOST followed by url through MiniAppRouter. A missing activity or an
     * empty url does nothing.
     */
    override fun routeToNativeWithEnvironment(url: String?) {
        AppLogger.info(TAG, "routeToNativeWithEnvironment>>url:$url")
        val topActivity = currentActivity
        if (topActivity == null) {
            return
        }

        if (!TextUtils.isEmpty(url)) {
            MiniAppRouter(topActivity).openUrl(ApiConfig.WEB_HOST + url)
        }
    }

    // ==================== 主线程处理辅助方法 ====================
    fun runOnMainThread(action: () -> Unit) {
        // Each call creates a new main-dispatcher scope, so action runs on the next pass of the
        // main looper, even when the caller is already on the main thread.
        CoroutineScope(Dispatchers.Main).launch { action() }
    }

    override fun saveRealName(realName: String?) {
        AppLogger.info(TAG, "saveRealName>>$realName")
        // Stores the real name in the user preferences, which deviceInfo later reports as
        // realName.
        UserManager.getInstance().getUserPreferences().setRealName(realName)
    }

    override fun searchPOI(mapParams: ReadableMap?, callback: Callback?) {
        AppLogger.error(TAG, "searchPOI>>$mapParams")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "searchPOI")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    override fun searchPoi(query: String?, promise: Promise?) {
        AppLogger.error(TAG, "searchPoi>>$query")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "searchPoi")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    override fun searchRoute(mapParams: ReadableMap?, callback: Callback?) {
        AppLogger.error(TAG, "searchRoute>>$mapParams")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "searchRoute")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    override fun seekToPlayer(position: Double, promise: Promise?) {
        AppLogger.error(TAG, "seekToPlayer>>$position")
        promise?.resolve("开始播放音频文件")
    }

    override fun sendLocationMessage(mapParams: ReadableMap?) {
        AppLogger.error(TAG, "sendLocationMessage>>$mapParams")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "sendLocationMessage")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    /**
     * Turns a React Native message into EventBus posts, each with a fixed tag. An empty
     * messageName is ignored and nothing reaches the callback.
     */
    override fun sendNativeMessage(mapParams: ReadableMap, callback: Callback?) {
        AppLogger.info(TAG, "sendNativeMessage>>")
        val messageType = mapParams.getString("messageName")
        if (TextUtils.isEmpty(messageType)) {
            return
        }

        when (messageType) {
            "refreshPage" -> {
                // refreshPage and refundReason forward the whole ReadableMap as the event payload.
                EventBus.getDefault().post(mapParams, "refresh_page")
                return
            }

            "refundReason" -> {
                EventBus.getDefault().post(mapParams, "refund_reason")
                return
            }

            "UpdateRedStatus" -> {
                // UpdateRedStatus posts the string "1" under its own tag.
                EventBus.getDefault().post("1", "UpdateRedStatus")
                return
            }

            "orderOperationNotification" -> {
                //重复点击
                if (!ClickUtils.isValidClick()) {
                    return
                }

                if (currentActivity != null) {
                    currentActivity!!.finish()
                }
                return
            }

            "AddAdvantageFinish" -> {
                // AddAdvantageFinish posts the message name under the hide-dialog tag.
                EventBus.getDefault().post(messageType, "event_hide_advantage_dialog")
                return
            }

            "carOrderListDeleteOrder" -> {
                val orderId = mapParams.getString("orderId")
                // carOrderListDeleteOrder posts the orderId string, which may be null.
                EventBus.getDefault().post(orderId, "car_order_detail_delete")
                return
            }

            else -> {
                // Unknown names post twice: the name under the hide-dialog tag, then the full map
                // under EVENT_RN_PARAMS.
                EventBus.getDefault().post(messageType, "event_hide_advantage_dialog")
                EventBus.getDefault().post(mapParams, "EVENT_RN_PARAMS")
            }
        }
    }

    override fun serviceChat(): Boolean {
        AppLogger.error(TAG, "serviceChat>>")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "serviceChat")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
        return false
    }

    /**
     * Not part of the bridge spec. It records an "Unsupported" event and returns true.
     */
    fun setHeadToken(token: String?): Boolean {
        AppLogger.error(TAG, "setHeadToken>>")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "setHeadToken")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
        return true
    }

    override fun setLanguage(localeCode: String?) {
        AppLogger.error(TAG, "setLanguage>>$localeCode")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "setLanguage")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    /**
     * Changes orientation only when the top page is an LXReactActivity whose component name equals
     * componentName; any mismatch just logs a warning and returns.
     */
    override fun setOrientation(componentName: String?, oriType: String?) {
        AppLogger.info(
            TAG,
            "setOrientation>> componentName:$componentName, oriType:$oriType"
        )

        // 获取当前Activity
        val topActivity = currentActivity
        if (topActivity is LXReactActivity) {
            var isOwner = true
            if (!TextUtils.equals(componentName, topActivity.getRnComponentName())) {
                AppLogger.warnFormat(
                    "setOrientation Current component %s doesn't match target component %s",
                    topActivity.getRnComponentName(),
                    componentName
                )
                isOwner = false
            }
            if (!isOwner) {
                return
            }
            // Starts from the current orientation, so an unknown oriType re-applies it. The values
            // match ActivityInfo constants: 1 portrait, 8 reverse landscape, 0 landscape, -1
            // unspecified.
            var result = topActivity.requestedOrientation
            when (oriType) {
                "PORTRAIT" -> {
                    result = 1
                }

                "LANDSCAPE_RIGHT" -> {
                    result = 8
                }

                "LANDSCAPE_LEFT" -> {
                    result = 0
                }

                "UNSPECIFIED" -> {
                    result = -1
                }
            }

            // 调整方向
            topActivity.setOrientation(result)
        }
    }

    override fun setStatusBarMode(color: String?) {
        AppLogger.info(TAG, "setStatusBarMode>>$color")
        if (currentActivity == null) {
            AppLogger.info(TAG, "currentActivity==null")
            return
        }
        // "dark" calls setLightStatusBarIcons and "light" calls setLightMode, both on the UI
        // thread. Any other value leaves the status bar unchanged.
        currentActivity!!.runOnUiThread {
            if (TextUtils.equals(color, "dark")) {
                StatusBarUtils.setLightStatusBarIcons(currentActivity)
            } else if (TextUtils.equals(color, "light")) {
                StatusBarUtils.setLightMode(currentActivity)
            }
        }
    }

    override fun setStatusBarStyle(componentName: String?, style: String?) {
        AppLogger.error(TAG, "setStatusBarStyle>>$componentName $style")
        val mapForTrack: MutableMap<String?, String?> = LinkedHashMap()
        mapForTrack.put("key", "setStatusBarStyle")
        TrackerManager.getInstance().trackEventWithData("Unsupported", mapForTrack)
    }

    override fun setSubscriptionDuration(duration: Double, promise: Promise?) {
        AppLogger.error(TAG, "setSubscriptionDuration>>$duration")
        promise?.resolve("开始播放音频文件")
    }

    override fun setVolume(volume: Double, promise: Promise?) {
        AppLogger.error(TAG, "setVolume>>$volume")
        promise?.resolve("开始播放音频文件")
    }

    /**
     * Parses the JSON into a ShareBean and dispatches on shareType. A parse failure, a
     * non-BaseSupportActivity screen or an unknown type shows the share-failed toast.
     */
    override fun share(json: String?, callback: Callback?) {
        AppLogger.info(TAG, "share json:$json")
        val shareBean =
            JsonUtils2.fromJsonString<ShareBean>(json, ShareBean::class.java)
        if (shareBean == null) {
            AppLogger.error(TAG, "shareBean is null. data:$json")
            ToastUtils.showShort(M01Application.getApplication().getString(R.string.share_defeat))
            return
        }

        val currentActivity = currentActivity
        if (currentActivity !is BaseSupportActivity) {
            AppLogger.error(TAG, "currentActivity is null or not BaseSupportActivity")
            ToastUtils.showShort(M01Application.getApplication().getString(R.string.share_defeat))
            return
        }

        val shareType = shareBean.shareType
        val activity = currentActivity
        // The first two share types use one handler, and these first two handlers also receive the
        // callback. LXFriend and SaveVideo get only the activity, so the callback is not passed to
        // them.
        when (shareType) {
            "WeixinSession", "WeixinTimeline" -> {
                val shareCallback = WechatShareHandler(activity, callback)
                shareCallback.share(shareBean)
            }

            "Weibo" -> {
                val weiboShareHandler = WeiboShareHandler(activity, callback)
                weiboShareHandler.share(shareBean)
            }

            "LXFriend" -> {
                val friendHandler = FriendShareHandler(activity)
                friendHandler.share(shareBean)
            }
            "SaveVideo" -> {
                val handler = VideoDownloadHandler(activity)
                handler.share(shareBean)
            }

            else -> {
                AppLogger.info(
                    TAG,
                    "sharePlatform shareType:$shareType is null. data:$shareBean"
                )
                ToastUtils.showShort(M01Application.getApplication().getString(R.string.share_defeat))
            }
        }
    }

    /**
     * Only logs a warning; the bottom safe area is not changed.
     */
    override fun showBottomSafeArea(componentName: String?, isShow: Boolean) {
        AppLogger.warn(
            TAG,
            "showBottomSafeArea>> componentName:$componentName,isShow:$isShow"
        )
    }

    override fun showErrorTips(message: String?) {
        AppLogger.info(TAG, "showErrorTips>>$message")
        // Shows the message as a short toast.
        ToastUtils.showShort(message)
    }

    override fun startPlayer(path: String?, promise: Promise?) {
        AppLogger.error(TAG, "startPlayer>>$path")
        promise?.resolve("开始播放音频文件")
    }

    override fun startRecorder(p: String?, p1: String?, p2: Boolean, promise: Promise?) {
        AppLogger.error(TAG, "startRecorder>>$p $p1 $p2")
        promise?.resolve("开始播放音频文件")
    }

    /**
     * Records a page view or an event. A null map returns without calling back; otherwise the
     * callback gets true once tracking finishes, or false if something throws.
     */
    override fun statistics(mapParams: ReadableMap?, callback: Callback?) {
        try {
            AppLogger.info(TAG, "statistics>>")
            if (mapParams == null) {
                return
            }

            // pageName takes precedence, so a map with both keys is tracked only as a page. A map
            // with neither key still answers true.
            if (mapParams.hasKey("pageName")) {
                // 页面事件
                val pageName = mapParams.getString("pageName")
                val pageInfo: ReadableMap? =
                    if (mapParams.hasKey("pageInfo")) mapParams.getMap("pageInfo") else null

                TrackerManager.getInstance()
                    .trackRNPage2(pageName, pageInfo?.toHashMap())
            } else if (mapParams.hasKey("eventName")) {
                // 操作事件
                val eventName = mapParams.getString("eventName")
                val eventInfo: ReadableMap? =
                    if (mapParams.hasKey("eventInfo")) mapParams.getMap("eventInfo") else null

                TrackerManager.getInstance()
                    .trackEventWithData(eventName, eventInfo?.toHashMap())
            }

            if (callback != null) {
                callback.invoke(true)
            }
        } catch (e: Exception) {
            AppLogger.error(
                TAG,
                "statistics error:$e"
            )
            if (callback != null) {
                callback.invoke(false)
            }
        }
    }

    /**
     * Only logs, and monitorDeviceProximity does the same; no proximity sensor is registered.
     */
    override fun stopMonitorDeviceProximity() {
        AppLogger.info(TAG, "stopMonitorDeviceProximity")
    }

    override fun stopPlayer(promise: Promise?) {
        AppLogger.error(TAG, "stopPlayer>>")
        promise?.resolve("开始播放音频文件")
    }

    override fun stopRecorder(promise: Promise?) {
        AppLogger.error(TAG, "stopRecorder>>")
        promise?.resolve("开始播放音频文件")
    }
}
