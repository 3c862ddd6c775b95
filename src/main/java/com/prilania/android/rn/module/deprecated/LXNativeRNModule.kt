/*
 * Implements the legacy React Native module spec by turning each old call into a request on one of
 * the newer bridges looked up through BridgeHelper. Arguments are rebuilt as a WritableMap, and
 * the bridge's ResultCallback outcome is mapped back onto the old Callback or Promise shape.
 * Photo, video and crop calls follow one pattern: an http(s) source is first downloaded into a
 * uniquely named file in the cache directory, and the local result is handed to the media bridge.
 * The cache file is then removed on both success and failure. Saving several photos is a recursive
 * chain in which each finished save starts the next index, so images are handled strictly one at a
 * time. A missing bridge never throws; the call resolves or invokes with a failure value instead.
 */
package com.prilania.android.rn.module.deprecated

import converter.JsonConverter
import android.net.Uri
import android.util.Log
import com.facebook.fbreact.specs.NativeLXRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shell.react.module.LXFileBridgeModule
import com.prilania.shell.react.module.LXMediaBridgeModule
import com.prilania.shell.react.module.ResultCallback
import logging.Logger

/**
 * 旧版 RN 接口，各方法转发到对应的 Bridge 模块。
 */
@ReactModule(name = "LXNativeRNModule")
@Deprecated("旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。")
open class LXNativeRNModule(val defaultReactContext: ReactApplicationContext?) :
    NativeLXRNModuleSpec(defaultReactContext) {
    private var defaultHasImageNeedUpload: Boolean = false
    private val TAG = "LXNativeRNModule"

    init {
        Log.i(TAG, "🧩 [LXNativeRNModule] init, defaultReactContext=${defaultReactContext?.javaClass?.name ?: "null"}")
    }

    /**
     * EVENT_PROGRESS is passed to diagnose as its progressEvent in networkProb. KEY_STATUS and
     * KEY_RESULT_DATA are the only two keys of the map networkProb resolves with.
     */
    private val EVENT_PROGRESS = "appCheckProgress"
    private val KEY_STATUS = "status"
    private val KEY_RESULT_DATA = "resultData"

    companion object {
        /**
         * Accepts either a JS number or a numeric string, so "120.5" and 120.5 both give 120.5. A
         * non-numeric string such as "abc", or any other type (boolean, null, map), gives null,
         * which makes cropImage reject.
         */
        private fun cropImageNumber(map: ReadableMap, key: String): Double? {
            return when (map.getType(key)) {
                ReadableType.Number -> map.getDouble(key)
                ReadableType.String -> map.getString(key)?.toDoubleOrNull()
                else -> null
            }
        }

        /**
         * Maps the legacy crop arguments onto the media bridge's cropImage parameters and settles
         * the promise exactly once, in either the success or the error branch. When cachePath is
         * set, localPath is a downloaded copy, and that copy is removed in both branches before
         * the promise is settled.
         */
        private fun cropImageCrop(
            media: LXMediaBridgeModule,
            imageWidth: Double,
            imageHeight: Double,
            x: Double,
            y: Double,
            filterWidth: Double,
            filterHeight: Double,
            rotate: Double,
            promise: Promise,
            file: LXFileBridgeModule,
            localPath: String,
            cachePath: String? = null,
        ) {
            val params = Arguments.createMap().apply {
                putString("uri", localPath)
                putDouble("displayWidth", imageWidth)
                putDouble("displayHeight", imageHeight)
                putDouble("x", x)
                putDouble("y", y)
                putDouble("width", filterWidth)
                putDouble("height", filterHeight)
                putDouble("rotateDegrees", rotate)
                // JPEG quality is fixed here; callers cannot change it.
                putDouble("quality", 0.95)
            }
            media.cropImage(
                params,
                ResultCallback<Any?>(
                    { data ->
                        cachePath?.let {
                            // The downloaded source is no longer needed once cropping has produced
                            // its own output. The outcome of the removal does not affect what the
                            // promise receives.
                            file.removeFile(
                                Arguments.createMap().apply {
                                    putString("directory", "cache")
                                    putString("path", it)
                                },
                                ResultCallback<Unit?>()
                            )
                        }
                        promise.resolve((data as? ReadableMap)?.getString("uri")?.let { uri ->
                            if (uri.startsWith("file://")) Uri.parse(uri).path.orEmpty() else uri
                        }.orEmpty())
                    },
                    { code, message ->
                        cachePath?.let {
                            file.removeFile(
                                Arguments.createMap().apply {
                                    putString("directory", "cache")
                                    putString("path", it)
                                },
                                ResultCallback<Unit?>()
                            )
                        }
                        // The media bridge's code and message are passed through unchanged.
                        promise.reject(code, message)
                    },
                ),
            )
        }

        /**
         * Saves one image with the media bridge, then advances the chain. Only a result exactly
         * equal to Boolean true continues with index + 1. Any other result, or an error, ends the
         * whole chain with callback(false), and later images are not attempted. A cachePath,
         * present only for downloaded images, is removed whichever way the save ends.
         */
        private fun savePhotosLocal(
            media: LXMediaBridgeModule,
            index: Int,
            callback: Callback?,
            file: LXFileBridgeModule,
            array: List<String>,
            nativeModule: LXNativeRNModule,
            image: String,
            cachePath: String? = null,
        ) {
            media.saveImage(
                Arguments.createMap().apply { putString("uri", image) },
                ResultCallback<Any?>({ data ->
                    cachePath?.let {
                        file.removeFile(
                            Arguments.createMap().apply {
                                putString("directory", "cache")
                                putString("path", it)
                            },
                            ResultCallback<Unit?>()
                        )
                    }
                    // data is Any?, so a string "true" or a number does not count as success.
                    if (data == true) savePhotosSave(
                        array,
                        callback,
                        nativeModule,
                        media,
                        file,
                        index + 1
                    ) else callback?.invoke(false)
                }, { _, _ ->
                    cachePath?.let {
                        file.removeFile(
                            Arguments.createMap().apply {
                                putString("directory", "cache")
                                putString("path", it)
                            },
                            ResultCallback<Unit?>()
                        )
                    }
                    callback?.invoke(false)
                }),
            )
        }

        /**
         * Recursive driver for savePhotos. Each call handles array[index] and returns; the next
         * index starts only from inside the completion callback of the current one. Reaching index
         * == size reports true. An empty list therefore reports true immediately. Images saved
         * before a failure stay saved, even though the callback reports false.
         */
        private fun savePhotosSave(
            array: List<String>,
            callback: Callback?,
            module: LXNativeRNModule,
            media: LXMediaBridgeModule,
            file: LXFileBridgeModule,
            index: Int,
        ) {
            if (index >= array.size) {
                callback?.invoke(true)
                return
            }

            val image = array[index]
            if (!image.startsWith("http://") && !image.startsWith("https://")) {
                savePhotosLocal(media, index, callback, file, array, module, image)
                return
            }

            // 扩展名保留原大小写，不支持的格式回退为 jpg
            val ext = image.substringBefore('?')
                .substringAfterLast('/')
                .substringAfterLast('.', "jpg")
                .takeIf { it.lowercase() in setOf("jpg", "jpeg", "png", "gif", "webp") } ?: "jpg"
            val cachePath = "legacy-photo-library/${System.nanoTime()}_${index}.$ext"
            // The network bridge is looked up only when a remote image is reached. If it is
            // missing, the chain stops at that index with false.
            val network = BridgeHelper.network(module.reactApplicationContext)
            if (network == null) {
                callback?.invoke(false)
                return
            }

            val params = Arguments.createMap().apply {
                putString("url", image)
                putString("directory", "cache")
                putString("path", cachePath)
            }
            // On success the downloaded URI continues through savePhotosLocal together with
            // cachePath, so the copy is removed after the save.
            network.downloadFile(
                params,
                ResultCallback<Any?>({ data ->
                    val cachedImage = (data as? ReadableMap)?.getString("uri").orEmpty()
                    savePhotosLocal(media, index, callback, file, array, module, cachedImage, cachePath)
                }, { _, _ ->
                    file.removeFile(
                        Arguments.createMap().apply {
                            // On a failed download the cache path is removed in case a partial
                            // file was written, and the chain ends with false.
                            putString("directory", "cache")
                            putString("path", cachePath)
                        },
                        ResultCallback<Unit?>()
                    )
                    callback?.invoke(false)
                }),
            )
        }

        /**
         * Single-video counterpart of savePhotosLocal. There is no chain: the callback receives
         * true only when the media bridge returns exactly true. A cachePath, set only for
         * downloaded videos, is removed on both outcomes.
         */
        private fun saveVideoSave(
            media: LXMediaBridgeModule,
            callback: Callback,
            file: LXFileBridgeModule,
            video: String,
            cachePath: String? = null,
        ) {
            media.saveVideo(
                Arguments.createMap().apply { putString("uri", video) },
                ResultCallback<Any?>({ data ->
                    cachePath?.let {
                        file.removeFile(
                            Arguments.createMap().apply {
                                putString("directory", "cache")
                                putString("path", it)
                            },
                            ResultCallback<Unit?>()
                        )
                    }
                    callback.invoke(data == true)
                }, { _, _ ->
                    cachePath?.let {
                        file.removeFile(
                            Arguments.createMap().apply {
                                putString("directory", "cache")
                                putString("path", it)
                            },
                            ResultCallback<Unit?>()
                        )
                    }
                    callback.invoke(false)
                }),
            )
        }

    }

    /**
     * Every event is forwarded to the app bridge, with a null name sent as "" and null data as an
     * empty map. UserInfoUpdated is additionally cached on the account bridge first. That cache
     * call happens even when the app bridge is missing and the forward is skipped.
     */
    override fun emitEvent(eventName: String?, data: ReadableMap?) {
        Logger.log(TAG, "[RNBridage] emitEvent")
        if (eventName == "UserInfoUpdated") {
            BridgeHelper.account(reactApplicationContext)?.cacheUserData(
                data ?: Arguments.createMap(),
                ResultCallback<Unit?>(),
            )
        }
        BridgeHelper.app(reactApplicationContext)?.run {
            Log.i(TAG, "📡 [LXNativeRNModule] emitEvent -> BridgeHelper.app(reactApplicationContext).emitEvent, eventName=$eventName")
            emitEvent(eventName.orEmpty(), data ?: Arguments.createMap())
        }
    }

    /**
     * The callback receives (error, content). error is "" on success, and content is "" on every
     * failure. The path is resolved in the "working" directory. getFileInfo runs before readFile
     * so that a directory, or any info failure, is reported as a missing file rather than read.
     */
    override fun readFileAsBase64(filePath: String?, callback: Callback?) {
        Logger.log(TAG, "[RNBridage] readFileAsBase64")
        val file = BridgeHelper.file(defaultReactContext)

        // Every outcome goes through this helper, so the JS callback always runs on the UI thread,
        // even when a bridge callback completes elsewhere.
        fun complete(error: String, content: String) {
            UiThreadUtil.runOnUiThread { callback?.invoke(error, content) }
        }

        if (filePath.isNullOrEmpty()) {
            complete("文件路径不能为空", "")
            return
        }
        if (file == null) {
            complete("file bridge is unavailable", "")
            return
        }

        // The same map is passed to both getFileInfo and readFile. The base64 encoding key only
        // affects the read.
        val params = Arguments.createMap().apply {
            putString("directory", "working")
            putString("path", filePath)
            putString("encoding", "base64")
        }
        file.getFileInfo(
            params,
            ResultCallback<Any?>({ data ->
                if ((data as? ReadableMap)?.getBoolean("isDirectory") == true) {
                    // A directory gets the same error text as a missing file.
                    complete("文件不存在", "")
                    return@ResultCallback
                }
                file.readFile(
                    params,
                    ResultCallback<Any?>({ readData ->
                        complete("", (readData as? ReadableMap)?.getString("content").orEmpty())
                    }, { _, message ->
                        complete("读取文件失败: ${message.orEmpty()}", "")
                    }),
                )
            }, { _, _ ->
                complete("文件不存在", "")
            }),
        )
    }

    /**
     * Validation happens before any permission prompt. A null list, a missing bridge or any blank
     * entry reports false without asking. Only after PHOTO ADD_ONLY access is granted does the
     * sequential save chain start. An empty list passes validation and, once access is granted,
     * reports true without saving anything.
     */
    override fun savePhotos(filePathList: ReadableArray?, callback: Callback?) {
        Logger.log(TAG, "[RNBridage] savePhotos")

        if (filePathList == null) {
            callback?.invoke(false)
            return
        }

        // A null entry becomes "" and then fails the isBlank check below, which rejects the whole
        // batch.
        val array = (0 until filePathList.size()).map {
            filePathList.getString(it).orEmpty()
        }
        val file = BridgeHelper.file(reactApplicationContext)
        val media = BridgeHelper.media(reactApplicationContext)
        if (file == null || media == null || array.any { it.isBlank() }) {
            callback?.invoke(false)
            return
        }

        val permission = BridgeHelper.permission(reactApplicationContext)
        if (permission == null) {
            callback?.invoke(false)
            return
        }
        permission.requestAccess(
            Arguments.createMap().apply {
                putString("permission", "PHOTO")
                putString("access", "ADD_ONLY")
                putMap("options", Arguments.createMap())
            },
            ResultCallback<Any?>({ data ->
                if ((data as? ReadableMap)?.getBoolean("success") == true) {
                    // The chain starts at index 0. this is passed so that later steps can look up
                    // the network bridge for remote images.
                    savePhotosSave(array, callback, this, media, file, 0)
                } else {
                    callback?.invoke(false)
                }
            }, { _, _ ->
                callback?.invoke(false)
            }),
        )
    }

    /**
     * Opens a tel: URI through the device bridge, so a null number opens "tel:". The promise is
     * wrapped in SuccessPromise. The elvis branch rejects with "-1" when the chain yields null,
     * which is the case when no device bridge is available.
     */
    override fun makeCall(number: String?, resolver: Promise?) {
        Logger.log(TAG, "[RNBridage] makeCall")
        BridgeHelper.device(reactApplicationContext)
            ?.openURL("tel:${number.orEmpty()}", SuccessPromise(resolver))
            ?: resolver?.reject("-1", "LXDeviceBridgeModule not available")
    }

    /**
     * Never rejects. Every path resolves a map of status and resultData. status is true only when
     * the diagnose payload carries a non-blank string resultData. For example, resultData "ok"
     * gives {status: true, resultData: "ok"}, while a numeric or missing resultData gives {status:
     * false, resultData: ""}.
     */
    override fun networkProb(resolver: Promise?) {
        Logger.log(TAG, "[RNBridage] networkProb")
        val network = BridgeHelper.network(reactApplicationContext)
        if (network == null) {
            resolver?.resolve(Arguments.createMap().apply {
                putBoolean(KEY_STATUS, false)
                putString(KEY_RESULT_DATA, "")
            })
            return
        }
        val params = Arguments.createMap().apply {
            putString("target", "legacy-app")
            putString("progressEvent", EVENT_PROGRESS)
            putMap("options", Arguments.createMap())
        }
        network.diagnose(
            params,
            ResultCallback<Any?>({ data ->
                val payload = (data as? ReadableMap)?.getMap("payload")
                // The type is checked first so that a non-string value falls back to "" instead of
                // being read as a string.
                val resultData = if (payload?.hasKey(KEY_RESULT_DATA) == true &&
                    payload.getType(KEY_RESULT_DATA) == ReadableType.String) {
                    payload.getString(KEY_RESULT_DATA).orEmpty()
                } else { "" }
                resolver?.resolve(Arguments.createMap().apply {
                    putBoolean(KEY_STATUS, resultData.isNotBlank())
                    putString(KEY_RESULT_DATA, resultData)
                })
            }, { _, _ ->
                resolver?.resolve(Arguments.createMap().apply {
                    putBoolean(KEY_STATUS, false)
                    putString(KEY_RESULT_DATA, "")
                })
            }),
        )
    }

    /**
     * Access is requested before any download, and the local-or-remote choice is made only after
     * access is granted. A remote video is downloaded into the cache, saved, and then its copy is
     * removed. The callback is invoked exactly once with true or false.
     */
    override fun saveVideo(pathName: String?, callback: Callback) {
        Logger.log(TAG, "[RNBridage] saveVideo")
        val file = BridgeHelper.file(reactApplicationContext)
        val media = BridgeHelper.media(reactApplicationContext)
        val video = pathName.orEmpty()
        if (file == null || media == null || video.isBlank()) {
            callback.invoke(false)
            return
        }

        val permission = BridgeHelper.permission(reactApplicationContext)
        if (permission == null) {
            callback.invoke(false)
            return
        }
        permission.requestAccess(
            Arguments.createMap().apply {
                putString("permission", "PHOTO")
                putString("access", "ADD_ONLY")
                putMap("options", Arguments.createMap())
            },
            ResultCallback<Any?>({ data ->
                if ((data as? ReadableMap)?.getBoolean("success") != true) {
                    callback.invoke(false)
                    return@ResultCallback
                }
                if (!video.startsWith("http://") && !video.startsWith("https://")) {
                    saveVideoSave(media, callback, file, video)
                    return@ResultCallback
                }

                // Unlike photos, a downloaded video is always cached with an .mp4 name, whatever
                // its URL looks like, and the index part is fixed at 0.
                val cachePath = "legacy-photo-library/${System.nanoTime()}_0.mp4"
                val network = BridgeHelper.network(reactApplicationContext)
                if (network == null) {
                    callback.invoke(false)
                    return@ResultCallback
                }
                val params = Arguments.createMap().apply {
                    putString("url", video)
                    putString("directory", "cache")
                    putString("path", cachePath)
                }
                network.downloadFile(
                    params,
                    ResultCallback<Any?>({ downloadData ->
                        val cachedVideo = (downloadData as? ReadableMap)?.getString("uri").orEmpty()
                        saveVideoSave(media, callback, file, cachedVideo, cachePath)
                    }, { _, _ ->
                        file.removeFile(
                            Arguments.createMap().apply {
                                putString("directory", "cache")
                                putString("path", cachePath)
                            },
                            ResultCallback<Unit?>()
                        )
                        callback.invoke(false)
                    }),
                )
            }, { _, _ ->
                callback.invoke(false)
            }),
        )
    }

    /**
     * Synchronous read from the "app" namespace of the storage bridge. A missing bridge or a
     * missing value both return "", so callers cannot tell an empty stored string from an absent
     * one.
     */
    override fun getDefault(key: String?): String {
        Logger.log(TAG, "[RNBridage] getDefault")
        BridgeHelper.storage(reactApplicationContext)?.run {
            Log.i(TAG, "📖 [LXNativeRNModule] getDefault -> BridgeHelper.storage(reactApplicationContext).syncRead, key=$key")
            return syncRead("app", key.orEmpty()).orEmpty()
        }
        return ""
    }

    /**
     * Null key or value is written as "". Without a storage bridge the write is silently skipped.
     */
    override fun setDefault(key: String?, value: String?) {
        Logger.log(TAG, "[RNBridage] setDefault")
        BridgeHelper.storage(reactApplicationContext)?.run {
            Log.i(TAG, "💾 [LXNativeRNModule] setDefault -> BridgeHelper.storage(reactApplicationContext).syncWrite, key=$key")
            syncWrite("app", key.orEmpty(), value.orEmpty())
        }
    }

    /**
     * Uses a fixed 2.0 duration and no offset.
     */
    override fun showToast(msg: String?) {
        BridgeHelper.app(reactApplicationContext)?.showToast(
            Arguments.createMap().apply {
                putString("message", msg.orEmpty())
                putDouble("duration", 2.0)
            },
        )
    }

    override fun showWithCustomConfig(message: String?, config: ReadableMap?) {
        // duration falls back to 2.0 when config is null or the key is absent or null. yOffset is
        // added to the toast map only when supplied, so the app bridge's own default applies
        // otherwise.
        val duration = if (config?.hasKey("duration") == true && !config.isNull("duration")) config.getDouble("duration") else 2.0
        val yOffset = if (config?.hasKey("yOffset") == true && !config.isNull("yOffset")) config.getDouble("yOffset") else null
        BridgeHelper.app(reactApplicationContext)?.showToast(
            Arguments.createMap().apply {
                putString("message", message.orEmpty())
                putDouble("duration", duration)
                yOffset?.let { putDouble("yOffset", it) }
            },
        )
    }

    /**
     * Always uses the 2.0 duration, and unlike showWithCustomConfig it always sends yOffset.
     */
    override fun showWithCustomStyle(message: String?, yOffset: Double) {
        BridgeHelper.app(reactApplicationContext)?.showToast(
            Arguments.createMap().apply {
                putString("message", message.orEmpty())
                putDouble("duration", 2.0)
                putDouble("yOffset", yOffset)
            },
        )
    }

    /**
     * Renames the legacy pdfUrl and isFullScreen keys to uri and fullScreen for the app bridge's
     * openDocument. The MIME type is fixed to PDF.
     */
    override fun openPdf(map: ReadableMap) {
        Logger.log(TAG, "[RNBridage] openPdf")
        BridgeHelper.app(reactApplicationContext)?.openDocument(
            Arguments.createMap().apply {
                putString("uri", map.getString("pdfUrl").orEmpty())
                putString("mimeType", "application/pdf")
                if (map.hasKey("isFullScreen") && !map.isNull("isFullScreen")) {
                    putBoolean("fullScreen", map.getBoolean("isFullScreen"))
                }
            },
            ResultCallback<Unit?>(),
        )
    }

    /**
     * Only logLevel "1" maps to info. Every other value, including null, is logged as warn under
     * the fixed M01Log tag.
     */
    override fun log(info: String?, logLevel: String?) {
        BridgeHelper.app(reactApplicationContext)?.log(
            if (logLevel == "1") "info" else "warn",
            "M01Log",
            info.orEmpty(),
        )
    }

    /**
     * Returns false when the network bridge is missing, when getNetworkInfo returns null, or when
     * isConnected is false.
     */
    override fun isNetworkConnected(): Boolean {
        Logger.log(TAG, "[RNBridage] isNetworkConnected")
        BridgeHelper.network(reactApplicationContext)?.run {
            val networkInfo = getNetworkInfo() ?: return false
            if (networkInfo.getBoolean("isConnected")) return true
        }
        return false

    }

    /**
     * Numeric twin of isNetworkConnected: it returns 1.0 for connected and 0.0 otherwise.
     */
    override fun checkNetworkStatus(): Double {
        Logger.log(TAG, "[RNBridage] checkNetworkStatus")
        BridgeHelper.network(reactApplicationContext)?.run {
            val networkInfo = getNetworkInfo() ?: return 0.0
            if (networkInfo.getBoolean("isConnected")) return 1.0
        }
        return 0.0
    }

    /**
     * A null mapInfo returns without opening anything. Missing latitude or longitude default to
     * 0.0, and a missing address defaults to "". The provider "apple" and the coordinate system
     * "wgs84" are always sent.
     */
    override fun openMapWithWGS(mapInfo: ReadableMap?) {
        Logger.log(TAG, "[RNBridage] openMapWithWGS")
        BridgeHelper.location(reactApplicationContext)?.run {
            mapInfo ?: return
            Log.i(TAG, "🗺️ [LXNativeRNModule] openMapWithWGS -> BridgeHelper.location(reactApplicationContext).openMap")
            openMap(
                "apple",
                Arguments.createMap().apply {
                    putDouble("latitude", if (mapInfo.hasKey("latitude")) mapInfo.getDouble("latitude") else 0.0)
                    putDouble("longitude", if (mapInfo.hasKey("longitude")) mapInfo.getDouble("longitude") else 0.0)
                    putString("address", if (mapInfo.hasKey("address")) mapInfo.getString("address").orEmpty() else "")
                    putString("system", "wgs84")
                },
                ResultCallback<Unit?>(),
            )
        }

    }

    /**
     * Reads one string from the environment's config map. The legacy key "wwwDomain" is aliased to
     * WWW_DOMAIN, and any other key is looked up verbatim. A null key, an absent key or a missing
     * app bridge all return "".
     */
    override fun getEnvironmentConfig(paramsString: String?): String {
        Logger.log(TAG, "[RNBridage] getEnvironmentConfig")
        BridgeHelper.app(reactApplicationContext)?.run {
            val config = environment.getMap("config")
            val key = if (paramsString == "wwwDomain") "WWW_DOMAIN" else paramsString
            if (key != null && config?.hasKey(key) == true) return config.getString(key).orEmpty()
        }
        return ""
    }

    /**
     * The iframeUrl argument is sent under the "cookie" key. Success resolves the result string,
     * or "" when it is absent. An error keeps the bridge's code, defaulting to CALLALIA_LOGIN_ERROR.
     * The trailing elvis rejects with NO_NETWORK when the run block yields null, which includes
     * the case of no network bridge.
     */
    override fun callaLiaLogin(iframeUrl: String?, resolver: Promise?) {
        Logger.log(TAG, "[RNBridage] callaLiaLogin")
        BridgeHelper.network(reactApplicationContext)?.run {
            val params = Arguments.createMap().apply {
                putString("cookie", iframeUrl.orEmpty())
                putMap("options", Arguments.createMap())
            }
            loginCallaLiaAuxiliaryAccount(
                params,
                ResultCallback<Any?>({ data ->
                    resolver?.resolve((data as? ReadableMap)?.getString("result").orEmpty())
                }, { code, message ->
                    resolver?.reject(code ?: "CALLALIA_LOGIN_ERROR", message)
                }),
            )
        } ?: resolver?.reject("NO_NETWORK", "LXNetworkBridgeModule not available")
        return
    }

    /**
     * uid is sent as flowId. The payload map is serialized to a JSON string with JsonConverter. A
     * missing payload, or a conversion that yields null, resolves as "{}". Errors default to the
     * CALLALIA_AUTHORIZATION_ERROR code.
     */
    override fun callaLiaCertification(uid: String?, resolver: Promise?) {
        Logger.log(TAG, "[RNBridage] callaLiaCertification")
        BridgeHelper.network(reactApplicationContext)?.run {
            val params = Arguments.createMap().apply {
                putString("flowId", uid.orEmpty())
                putMap("options", Arguments.createMap())
            }
            authorizeCallaLiaAuxiliaryAccount(params, ResultCallback<Any?>({ data ->
                    val result = (data as? ReadableMap)?.getMap("payload")
                    resolver?.resolve(if (result == null) "{}" else JsonConverter.toJsonObject(result)?.toString() ?: "{}")
                }, { code, message ->
                    resolver?.reject(code ?: "CALLALIA_AUTHORIZATION_ERROR", message)
                }),
            )
        } ?: resolver?.reject("NO_NETWORK", "LXNetworkBridgeModule not available")
        return
    }

    /**
     * A null or empty id returns early, so no cancel request with an empty id reaches the network
     * bridge.
     */
    override fun cancelRequest(requestId: String?) {
        Logger.log(TAG, "[RNBridage] cancelRequest")
        if (requestId.isNullOrEmpty()) return
        BridgeHelper.network(reactApplicationContext)?.cancel(
            Arguments.createMap().apply { putString("requestId", requestId) },
        )
    }

    override fun killApp() {
        BridgeHelper.app(reactApplicationContext)?.exitApp()
    }

    /**
     * Same lookup as getEnvironmentConfig("wwwDomain"), including the "" fallback.
     */
    override fun wwwDomain(): String {
        Logger.log(TAG, "[RNBridage] wwwDomain")
        BridgeHelper.app(reactApplicationContext)?.environment?.let { environment ->
            val config = environment.getMap("config")
            if (config?.hasKey("WWW_DOMAIN") == true) {
                return config.getString("WWW_DOMAIN").orEmpty()
            }
        }
        return ""
    }

    /**
     * Delegates to requestV2 with an empty requestId and no headers.
     */
    override fun request(apiUrl: String?, method: String?, params: ReadableMap?, showLoading: Boolean, showErrorMessage: Boolean, promise: Promise?) {
        Logger.log(TAG, "[RNBridage] request")
        requestV2(apiUrl, method, params, "", null, showLoading, showErrorMessage, promise)
    }

    /**
     * With a null promise there is no way to report a result, so the call only logs and returns.
     * method defaults to GET. params and headers are added only when non-null, and the flags go
     * under the singular "option" key. The result reaches JS through the BodyDecodingPromise
     * wrapper.
     */
    override fun requestV2(apiUrl: String?, method: String?, params: ReadableMap?, requestId: String?, headers: ReadableMap?, showLoading: Boolean, showErrorMessage: Boolean, promise: Promise?) {
        Logger.log(TAG, "[RNBridage] requestV2")
        Log.i(TAG, "🚀 [LXNativeRNModule] requestV2 called, path=$apiUrl, method=$method, requestId=$requestId, promise=${promise != null}")
        val network = BridgeHelper.network(reactApplicationContext)
        if (network == null || promise == null) {
            Log.e(TAG, "❌ [LXNativeRNModule] requestV2 failed, networkBridge=${network != null}, promise=${promise != null}")
            promise?.reject("NETWORK_BRIDGE_NOT_READY", "LXNetworkBridgeModule is not ready")
            return
        }
        Log.i(TAG, "🚀 [LXNativeRNModule] requestV2 -> BridgeHelper.network(reactApplicationContext).fetch, path=$apiUrl")
        val options = Arguments.createMap().apply {
            putString("requestId", requestId.orEmpty())
            putBoolean("showLoading", showLoading)
            putBoolean("showErrorMessage", showErrorMessage)
        }
        network.fetch(
            Arguments.createMap().apply {
                putString("path", apiUrl.orEmpty())
                putString("method", method ?: "GET")
                params?.let { putMap("params", it) }
                headers?.let { putMap("headers", it) }
                putMap("option", options)
            },
            BodyDecodingPromise(promise),
        )
    }

    /**
     * Builds exactly the same fetch map as requestV2. The only difference is that the result is
     * handed to JsonEnvelopePromise instead of BodyDecodingPromise.
     */
    override fun requestPure(apiUrl: String?, method: String?, params: ReadableMap?, requestId: String?, headers: ReadableMap?, showLoading: Boolean, showErrorMessage: Boolean, promise: Promise?) {
        Logger.log(TAG, "[RNBridage] requestPure")
        Log.i(TAG, "🚀 [LXNativeRNModule] requestPure called, path=$apiUrl, method=$method, requestId=$requestId, promise=${promise != null}")
        val network = BridgeHelper.network(reactApplicationContext)
        if (network == null || promise == null) {
            Log.e(TAG, "❌ [LXNativeRNModule] requestPure failed, networkBridge=${network != null}, promise=${promise != null}")
            promise?.reject("NETWORK_BRIDGE_NOT_READY", "LXNetworkBridgeModule is not ready")
            return
        }
        Log.i(TAG, "🚀 [LXNativeRNModule] requestPure -> BridgeHelper.network(reactApplicationContext).fetch, path=$apiUrl")
        val options = Arguments.createMap().apply {
            putString("requestId", requestId.orEmpty())
            putBoolean("showLoading", showLoading)
            putBoolean("showErrorMessage", showErrorMessage)
        }
        network.fetch(
            Arguments.createMap().apply {
                putString("path", apiUrl.orEmpty())
                putString("method", method ?: "GET")
                params?.let { putMap("params", it) }
                headers?.let { putMap("headers", it) }
                putMap("option", options)
            },
            JsonEnvelopePromise(promise),
        )
    }

    /**
     * imagePath and the six geometry values are required, and any bad one rejects before work
     * starts. rotate is optional. A local path is cropped directly. A remote one is downloaded to
     * a cache file first, and that file is removed after cropping either way.
     */
    override fun cropImage(objectMap: ReadableMap, promise: Promise) {
        Logger.log(TAG, "[RNBridage] cropImage")
        val file = BridgeHelper.file(reactApplicationContext)
        val media = BridgeHelper.media(reactApplicationContext)
        val localPath = objectMap.getString("imagePath")
        if (file == null || media == null || localPath.isNullOrBlank()) {
            promise.reject("参数错误")
            return
        }

        val numericKeys = listOf("imageWidth", "imageHeight", "x", "y", "filterWidth", "filterHeight")
        // map is inline, so the return inside run exits cropImage itself. For example, x = "abc"
        // rejects once, and filterWidth and filterHeight are never read.
        val values = numericKeys.map { key ->
            (if (objectMap.hasKey(key)) cropImageNumber(objectMap, key) else null) ?: run {
                promise.reject("参数错误")
                return
            }
        }
        // These indices follow the order of numericKeys above; reordering that list would swap the
        // arguments.
        val imageWidth = values[0]
        val imageHeight = values[1]
        val x = values[2]
        val y = values[3]
        val filterWidth = values[4]
        val filterHeight = values[5]
        // An invalid rotate is tolerated and treated as 0.0 instead of rejecting.
        val rotate = if (objectMap.hasKey("rotate")) cropImageNumber(objectMap, "rotate") ?: 0.0 else 0.0
        if (!localPath.startsWith("http://") && !localPath.startsWith("https://")) {
            cropImageCrop(
                media,
                imageWidth,
                imageHeight,
                x,
                y,
                filterWidth,
                filterHeight,
                rotate,
                promise,
                file,
                localPath,
            )
            return
        }

        // The network bridge is needed only for remote sources, so its absence affects http(s)
        // paths only.
        val network = BridgeHelper.network(reactApplicationContext) ?: run {
            promise.reject("CROP_SOURCE_UNAVAILABLE", "图片资源异常")
            return
        }
        // 扩展名保留原大小写，不支持的格式回退为 jpg
        val ext = localPath.substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', "jpg")
            .takeIf { it.lowercase() in setOf("jpg", "jpeg", "png", "gif", "webp") } ?: "jpg"
        val cachePath = "legacy-image-crop/${System.nanoTime()}.$ext"
        val params = Arguments.createMap().apply {
            putString("url", localPath)
            putString("directory", "cache")
            putString("path", cachePath)
        }
        // The downloaded URI and cachePath are passed on together, so cropImageCrop settles the
        // promise and removes the cache copy.
        network.downloadFile(
            params,
            ResultCallback<Any?>({ data ->
                cropImageCrop(
                    media,
                    imageWidth,
                    imageHeight,
                    x,
                    y,
                    filterWidth,
                    filterHeight,
                    rotate,
                    promise,
                    file,
                    (data as? ReadableMap)?.getString("uri").orEmpty(),
                    cachePath,
                )
            }, { code, message ->
                file.removeFile(
                    Arguments.createMap().apply {
                        putString("directory", "cache")
                        putString("path", cachePath)
                    },
                    ResultCallback<Unit?>()
                )
                // Download failures reject with the network bridge's own code and message after
                // the possibly partial cache file is removed.
                promise.reject(code, message)
            }),
        )
        return
    }
}
