/*
 * Bridges share requests from React Native to native sharing, WeChat and the media library. The
 * legacy share(dataJson, callback) maps a flat JSON object onto the structured
 * channel/target/type/payload request used by shareWithOptions. It then turns the promise result
 * back into a "success"/"failure"-style string for the callback. Save-video share types go a
 * different way: photo permission, an optional download into the cache, a media-library save and
 * cleanup of the temporary file. Sibling native modules are looked up at call time, and any
 * missing module counts as a failed save.
 */
package com.prilania.bridge.impl.react

import android.content.Intent
import android.net.Uri
import com.facebook.fbreact.specs.NativeLXShareBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.android.share.wechat.WeChatApiHolder
import com.prilania.android.util.android.Callback2
import com.prilania.service.share.ShareService
import com.prilania.shell.react.module.LXFileBridgeModule
import com.prilania.shell.react.module.LXMediaBridgeModule
import com.prilania.shell.react.module.LXNetworkBridgeModule
import com.prilania.shell.react.module.LXPermissionBridgeModule
import com.prilania.shell.react.module.ResultCallback
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import org.json.JSONObject
import com.prilania.android.reactnative.util.ReadableJsonConverter
import logging.Logger
import ak.LogSanitizer

@ReactModule(name = "LXShareBridgeModule")
class M01ShareBridgeModule(reactContext: ReactApplicationContext) :
    NativeLXShareBridgeModuleSpec(reactContext) {

    override fun isInstallApp(appLink: String): Boolean {
        Logger.log(TAG, "[RNBridage] isInstallApp appLink=$appLink")

        return when {
            appLink == "weixin://" -> WeChatApiHolder.api()?.isWXAppInstalled ?: false

            appLink.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(appLink)).resolveActivity(
                reactApplicationContext.packageManager
            ) != null

            else -> Callback2.isAppInstalled(appLink)
        }
    }

    override fun share(dataJson: String, onComplete: Callback) {
        Logger.log(TAG, "[RNBridage] share dataJson=${LogSanitizer.sanitize(dataJson)}")
        // Malformed JSON gives a null map rather than an exception, so it ends in the failure
        // callback below.
        val map = runCatching {
            ReadableJsonConverter.toWritableMap(JSONObject(dataJson))
        }.getOrNull()
        // stringValue returns "" on a null map, so shareType and channel are safe to compute
        // before the null check.
        val shareType = map.stringValue("shareType")
        val channel = when (shareType) {
            "WeixinSession", "WeixinTimeline" -> "wechat"
            "Weibo" -> "weibo"
            "LXFriend" -> "lixiangFriend"
            else -> null
        }
        if (map == null || channel == null) {
            // Save-video types have no share channel, so they are handled here, and both spellings
            // are accepted. With a null map the URL is "", which saveVideo reports as failure.
            if (shareType == "SaveVideo" || shareType == "SAVE_VIDEO") {
                saveVideo(map.stringValue("videoUrl"), onComplete)
                return
            }
            onComplete.invoke("failure")
            return
        }
        val imageUrl = map.stringValue("shareImgUrl")
        val videoUrl = map.stringValue("videoUrl")
        val shareUrl = map.stringValue("shareUrl")
        val miniProgramUrl = map.stringValue("shareMinProUrl")
        // Mini programs only apply to WeChat session shares; otherwise the richest available content wins.
        val contentType = when {
            // For example, WeixinSession with isMiniProgram true and a non-empty shareMinProUrl
            // gives "miniapp". WeixinTimeline with both videoUrl and shareUrl set gives "video",
            // because the checks run in order and video comes before h5, image and text.
            shareType == "WeixinSession" &&
                    map.hasKey("isMiniProgram") &&
                    map.getBoolean("isMiniProgram") &&
                    miniProgramUrl.isNotEmpty() -> "miniapp"
            videoUrl.isNotEmpty() -> "video"
            shareUrl.isNotEmpty() -> "h5"
            imageUrl.isNotEmpty() -> "image"
            else -> "text"
        }
        val request = Arguments.createMap().apply {
            putString("channel", channel)
            // Only WeixinSession maps to "friend"; Timeline, Weibo and LXFriend all use "feed".
            putString("target", if (shareType == "WeixinSession") "friend" else "feed")
            putString("type", contentType)
            putMap("payload", Arguments.createMap().apply {
                putString("title", map.stringValue("shareTitle"))
                putString("description", map.stringValue("shareDes"))
                putString(
                    "text",
                    map.stringValue("shareDes").ifEmpty { map.stringValue("shareTitle") }
                )
                putString("url", shareUrl)
                putString("imageURI", imageUrl)
                putString("videoURL", videoUrl)
                putString("path", miniProgramUrl)
                // shareUrl is sent both as the main url and as the fallback for clients that
                // cannot open a mini program.
                putString("fallbackURL", shareUrl)
                // The extra map is copied only when present and not JSON null, so getMap is never
                // called on a null entry.
                if (map.hasKey("extra") && !map.isNull("extra")) {
                    putMap("extra", map.getMap("extra"))
                }
            })
        }
        // ResultCallback stands in for the promise here. A resolved map yields its "status" string
        // (or "failure" if absent), and any rejection yields "failure", so the JS callback always
        // gets a single string.
        shareWithOptions(
            request,
            ResultCallback(
                { result ->
                    onComplete.invoke((result as? ReadableMap)?.getString("status") ?: "failure")
                },
                { _, _ -> onComplete.invoke("failure") })
        )
    }

    override fun shareWithOptions(request: ReadableMap, promise: Promise) {
        Logger.log(TAG, "[RNBridage] shareWithOptions request=$request")
        // Missing request fields become "" or an empty payload map, so ShareService always
        // receives non-null arguments.
        ShareService.getInstance().share(
            request.getString("channel") ?: "",
            request.getString("target") ?: "",
            request.getString("type") ?: "",
            request.getMap("payload") ?: Arguments.createMap()
        ) { result, error ->
            if (error == null) {
                // A null result still resolves with an empty map, so JS never receives null on
                // success.
                promise.resolve(result?.let(ReadableJsonConverter::toWritableMap) ?: Arguments.createMap())
            } else {
                promise.reject("SHARE_FAILED", error.message, error)
            }
        }
    }

    override fun launchWeChatMiniProgram(username: String, path: String, promise: Promise) {
        Logger.log(
            TAG,
            "[RNBridage] launchWeChatMiniProgram username=${LogSanitizer.sanitize(username)}, path=$path"
        )
        // A blank username resolves false without touching the SDK.
        if (username.isBlank()) {
            promise.resolve(false)
            return
        }
        runCatching {
            // A missing API instance resolves false, while an exception thrown by sendReq rejects
            // the promise instead.
            WeChatApiHolder.api()
                ?.sendReq(
                    WXLaunchMiniProgram.Req().apply {
                        this.userName = username
                        this.path = path
                        miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    }
                ) ?: false
        }.onSuccess {
            promise.resolve(it)
        }.onFailure {
            promise.reject("WECHAT_MINI_PROGRAM_FAILED", it.message, it)
        }
    }

    private fun saveVideo(videoUrl: String, callback: Callback) {
        val fileModule = module(LXFileBridgeModule::class.java)
        val mediaModule = module(LXMediaBridgeModule::class.java)
        val permissionModule = module(LXPermissionBridgeModule::class.java)
        // All three modules and a non-empty URL are required before permission is requested;
        // otherwise the save fails at once.
        if (videoUrl.isEmpty() || fileModule == null || mediaModule == null || permissionModule == null) {
            finishSaveVideo(callback, false)
            return
        }
        permissionModule.requestAccess(
            Arguments.createMap().apply {
                putString("permission", "PHOTO")
                putString("access", "ADD_ONLY")
                putMap("options", Arguments.createMap())
            },
            ResultCallback(
                { result ->
                    val granted = (result as? ReadableMap)?.getBoolean("success") == true
                    if (!granted) {
                        finishSaveVideo(callback, false)
                    } else if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) {
                        downloadAndSaveVideo(videoUrl, fileModule, mediaModule) { success ->
                            finishSaveVideo(callback, success)
                        }
                    } else {
                        mediaModule.saveVideo(
                            Arguments.createMap().apply { putString("uri", videoUrl) },
                            ResultCallback(
                                { saved -> finishSaveVideo(callback, saved as? Boolean == true) },
                                { _, _ -> finishSaveVideo(callback, false) })
                        )
                    }
                },
                { _, _ -> finishSaveVideo(callback, false) })
        )
    }

    // Remote videos are downloaded into the cache first and removed again once saved.
    private fun downloadAndSaveVideo(
        url: String,
        fileModule: LXFileBridgeModule,
        mediaModule: LXMediaBridgeModule,
        callback: (Boolean) -> Unit
    ) {
        val networkModule = module(LXNetworkBridgeModule::class.java)
        if (networkModule == null) {
            callback(false)
            return
        }
        // nanoTime gives each download its own file name under the cache directory, so concurrent
        // saves do not overwrite each other.
        val path = "legacy-share/${System.nanoTime()}.mp4"
        networkModule.downloadFile(
            Arguments.createMap().apply {
                putString("url", url)
                putString("directory", "cache")
                putString("path", path)
            },
            ResultCallback(
                { result ->
                    mediaModule.saveVideo(
                        Arguments.createMap().apply {
                            // A download result without a uri passes "", leaving the failure to
                            // the media module.
                            putString("uri", (result as? ReadableMap)?.getString("uri") ?: "")
                        },
                        ResultCallback(
                            { saved ->
                                removeTemporaryVideo(fileModule, path)
                                callback(saved as? Boolean == true)
                            },
                            { _, _ ->
                                removeTemporaryVideo(fileModule, path)
                                callback(false)
                            })
                    )
                },
                { _, _ ->
                    removeTemporaryVideo(fileModule, path)
                    callback(false)
                })
        )
    }

    private fun removeTemporaryVideo(fileModule: LXFileBridgeModule, path: String) {
        // The empty ResultCallback ignores the removal result, so a failed cleanup never changes
        // the reported outcome.
        fileModule.removeFile(
            Arguments.createMap().apply {
                putString("directory", "cache")
                putString("path", path)
            },
            ResultCallback()
        )
    }

    private fun finishSaveVideo(callback: Callback, success: Boolean) {
        callback.invoke(if (success) "success" else "failure")
    }

    private fun <T : NativeModule> module(javaClass: Class<T>): T? {
        // A lookup that throws is turned into null, so callers treat an unavailable module like a
        // missing one.
        return runCatching { reactApplicationContext.getNativeModule(javaClass) }.getOrNull()
    }

    private fun WritableMap?.stringValue(key: String): String {
        // A missing key, a JSON null or a null map all read as the empty string, which is why
        // emptiness checks above stand in for presence checks.
        if (this == null || !hasKey(key) || isNull(key)) return ""
        return getString(key).orEmpty()
    }

    companion object {
        private const val TAG = "M01ShareBridgeModule"
    }
}
