/*
 * Bridges React Native calls into the app: each override of the generated spec either answers from
 * local settings, forwards to an app helper, or only logs and records an "Unsupported" tracker
 * event. Results return to JavaScript through a Promise, a Callback or an emitted device event.
 * Work that needs the UI is moved onto the main thread, either through the current activity or
 * through a main-thread coroutine. Permission-gated media work (saving, cropping) and upload
 * results are handed to listener objects that receive this module. generateImageBean sets
 * hasImageNeedUpload, and this instance is passed to PublishUploadListener, which is registered on
 * the shared UploadManager singleton.
 */
package com.velveria.oc.m01.rn.module

import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.util3.PhoneDialer
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.net.proxy.UrlUpgradeMsg
import com.jalsania.base.utils.ClickUtils
import com.jalsania.base.utils.NetworkUtils2
import com.jalsania.base.utils.ToastUtils
import com.jalsania.community.entity.requestbody.PublishReq
import com.jalsania.data.bean.UpLoadBean
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.common.upload.BosUploader
import com.velveria.oc.m01.common.view.watermarker.AccountWatermark
import com.velveria.oc.sharing.helper.MapNavigator
import com.velveria.oc.m01.helper.uplode.UploadManager
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.model.bean.upload.UploadDataUtils
import com.velveria.oc.m01.rn.helper.NetworkDetectionHelper
import com.velveria.oc.m01.common.api.bean.DiagnosisReqV2
import com.velveria.oc.m01.rn.helper.RnHttpModuleHelper
import com.velveria.oc.m01.rn.module.utils.AppProbeModuleKt
import com.velveria.oc.vehicle.helper.VehicleCache
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.velveria.oc.m01.view.widget.PdfPreviewHelper
import com.velveria.oc.m01.view.widget.WebViewDialogFragment
import com.facebook.fbreact.specs.NativeLXRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.GsonBuilder
import com.prilania.android.callalia.activation.ActivationHelper
import com.prilania.android.callalia.bean.ReactRes
import com.prilania.android.callalia.constant.CallaLiaConfig
import com.prilania.android.callalia.manager.AuthFacade
import com.prilania.android.reactnative.bean.EventData
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.android.StringUtils2
import com.prilania.preview.img.ImgVideoLauncher
import com.prilania.preview.img.ImgVideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging3.AppLogger
import org.simple.eventbus.EventBus
import settings.AppInfoPrefs
import settings.LocaleUtils
import java.lang.ref.WeakReference

/**
 * The name given here is the key under which JavaScript looks up this module, so it must match the
 * name the JS side requests.
 */
@ReactModule(name = "LXNativeRNModule")
class LXNativeRNModule(val reactContext: ReactApplicationContext?) :
    NativeLXRNModuleSpec(reactContext) {
    /**
     * Set to true by generateImageBean as soon as any image path is local rather than http.
     * Nothing in this class sets it back to false, so it stays true for the lifetime of the module
     * instance.
     */
    var hasImageNeedUpload: Boolean = false

    val TAG = this::class.java.simpleName
    /**
     * Device-event channel on which networkProb reports its progress, in the order 1, 10, 50, 75,
     * 90 and 100.
     */
    private val EVENT_PROGRESS = "appCheckProgress"

    internal val KEY_STATUS = "status"
    internal val KEY_RESULT_DATA = "resultData"

    override fun log(log: String?, logType: String?) {
        // The comparison is on the string "1" only. Any other logType, including null, is logged
        // as a warning.
        if ("1" == logType) {
            AppLogger.infoFormat(log)
        } else {
            AppLogger.warnFormat(log)
        }
    }

    override fun getDefault(key: String?): String {
        // Three sources are checked by key. The language and badge keys have their own storage,
        // and every other key falls through to the BLE preferences store.
        AppLogger.info(TAG, "getDefault>>$key")
        if (key == "LXLanguage") {
            val mCurrentLanguage =
                AppInfoPrefs.getInt2(getCurrentActivity(), "save_language", 0)
            // Maps the saved int back to the code that setDefault accepts. For example, a saved 2
            // returns "zh", and an unknown number such as 5 returns an empty string.
            return when (mCurrentLanguage) {
                0 -> LocaleUtils.getLanguageCode(BaseApplication.getInstance())
                1 -> "en"
                2 -> "zh"
                else -> ""
            }
        } else if (key == "lastCheckTotalBadage") {
            val preferences = UserManager.getInstance().userPreferences
            val lastCheckTotal_str = preferences.getString("lastCheckTotalBadage")
            return lastCheckTotal_str
        }
        // Any key that is neither of the two special ones is read here, so getDefault and
        // setDefault share this store for generic keys.
        return BlePreferencesHelper.getInstance(M01Application.getInstance()).getString(key)
    }


    override fun setDefault(key: String?, value: String?) {
        // Mirrors getDefault: the same two special keys are checked first, and every other key is
        // written to the BLE preferences store.
        AppLogger.info(TAG, "setDefault>>$key")
        if (key == "LXLanguage") {
            AppLogger.debugFormat("LXLanguage $value")
            // 2 = Chinese, 1 = English, 0 = follow system
            val language = when (value) {
                "zh" -> 2
                "en" -> 1
                else -> 0
            }
            // The choice is saved before the saved locale is applied, so the apply step picks up
            // the new value. For example, "en" is stored as 1, and any unrecognised code is stored
            // as 0.
            LocaleUtils.saveLanguage(BaseApplication.getInstance(), language)
            LocaleUtils.applySavedLocale(BaseApplication.getInstance())
        } else if (key == "lastCheckTotalBadage") {
            // A null or empty value returns early. It neither overwrites the stored count nor
            // posts the badge event.
            if (StringUtils2.isNullOrEmpty(value)) {
                return
            }
            AppLogger.debugFormat("lastCheckTotalBadage $value")
            // Passing the value through toInt normalises it, so "07" is stored as "7". A
            // non-numeric value throws before the event below is posted.
            value?.let { UserManager.getInstance().userPreferences.putString("lastCheckTotalBadage", "" + it.toInt()) }
            // Subscribers tagged BADGE_NUMBER receive the raw string, not the normalised number.
            EventBus.getDefault().post(value, "BADGE_NUMBER");
        } else {
            BlePreferencesHelper.getInstance(M01Application.getInstance()).setString(key, value)
        }
    }

    override fun startVehicleControl(
        type: String?,
        speed: Double,
        position: ReadableMap?,
        cabStatus: ReadableMap?,
        callback: Callback?
    ) {
        // Not supported on this platform. The call is only logged and tracked, and the callback is
        // not invoked.
        AppLogger.error(
            javaClass.simpleName,
            "startVehicleControl>>$type"
        )
        val map: MutableMap<String, String> = LinkedHashMap()
        map["key"] = "startVehicleControl"
        TrackerManager.getInstance().trackEventWithData("Unsupported", map)
    }

    override fun requestUnsupportedVersionV2(message: String?, url: String?, method: String?) {
        AppLogger.info(javaClass.simpleName, "requestUnsupportedVersionV2>>message:$message,url:$url,method:$method")
        // Both unsupported-version entry points post under the same "unsupported_version" tag.
        // This variant fills in the url, method and message.
        EventBus.getDefault().post(UrlUpgradeMsg(url,method,message),"unsupported_version");
    }

    override fun requestUnsupportedVersion(info: String?) {
        AppLogger.info(javaClass.simpleName, "requestUnsupportedVersionV2>>info:$info")
        // Only the message is filled in here, and url and method are null. Subscribers can tell
        // this call apart from the V2 call by those nulls.
        EventBus.getDefault().post(UrlUpgradeMsg(null,null,info),"unsupported_version");
    }

    override fun emitEvent(eventName: String?, data: ReadableMap?) {
        AppLogger.info(javaClass.simpleName, "emitEvent eventName: $eventName,data:$data")
        // A null data map is ignored entirely, so nothing is posted to either channel.
        if (data != null) {
            val map = Arguments.createMap()
            // The read-only bridge map is copied into a writable map, which is what EventBus
            // subscribers receive.
            map.merge(data)
            EventBus.getDefault().post(map, eventName);
            // Events already named LXRNDeviceEvent stop here, so they are not wrapped and posted
            // to that same channel a second time.
            if(eventName == "LXRNDeviceEvent"){
                return
            }
            var toApp = true;
            // The flag defaults to true. For example, eventName "foo" with data {__global: false}
            // is posted only under "foo", while omitting __global also relays it as EventData
            // under LXRNDeviceEvent.
            if(data.hasKey("__global")){
                toApp = data.getBoolean("__global")
            }
            if(toApp){
                val eventData = EventData(eventName, map)
                EventBus.getDefault().post(eventData, "LXRNDeviceEvent");
            }
        }
    }

    override fun request(
        method: String?,
        url: String?,
        data: ReadableMap?,
        isAuth: Boolean,
        isNeedIntercept: Boolean,
        promise: Promise?
    ) {
        // The isAuth and isNeedIntercept arguments are not passed on. No decode keys (an empty
        // string) and no init vector (null) are sent.
        RnHttpModuleHelper
            .request(method, url, data, "", null, promise)
    }

    override fun requestV2(
        method: String?,
        url: String?,
        data: ReadableMap?,
        decodeKeys: String?,
        initVector: ReadableMap?,
        isAuth: Boolean,
        isNeedIntercept: Boolean,
        promise: Promise?
    ) {
        // Same as request, except that decodeKeys and initVector are forwarded as given.
        RnHttpModuleHelper
            .request(method, url, data, decodeKeys, initVector, promise)
    }

    override fun requestPure(
        method: String?,
        url: String?,
        data: ReadableMap?,
        decodeKeys: String?,
        initVector: ReadableMap?,
        isAuth: Boolean,
        isNeedIntercept: Boolean,
        promise: Promise?
    ) {
        // Identical to requestV2 except for the trailing true argument passed to the helper.
        RnHttpModuleHelper
            .request(method, url, data, decodeKeys, initVector, promise, true)
    }

    public override fun cancelRequest(cancelKey: String?) {
        AppLogger.info(javaClass.simpleName,"cancelRequest>>$cancelKey")
        // The key must match the one the helper associated with the request being cancelled.
        RnHttpModuleHelper.cancel(cancelKey)
    }

    /**
     * 获取环境配置信息
     */
    override fun getEnvironmentConfig(key: String?): String {
        // Resolves environment values by exact key match. An unknown key, including null, falls
        // back to the fixed web address returned at the end.
        AppLogger.debug(javaClass.simpleName,"getEnvironmentConfig>>$key")
        if ("CALLALIA_DOMAIN" == key) {
            // Exactly one trailing slash is removed. A base URL ending in "/" loses that slash,
            // and any other base URL is returned unchanged. CALLALIA_HOST below returns the same
            // value.
            return if (CallaLiaConfig.BASE_URL
                    .endsWith("/")
            ) CallaLiaConfig.BASE_URL.substring(0, CallaLiaConfig.BASE_URL.length - 1) else CallaLiaConfig.BASE_URL
        } else if ("PMS_DOMAIN" == key) {
            return ""
        } else if ("CALLALIA_CLIENTID" == key) {
            return CallaLiaConfig.RELEASE_KEY
        } else if ("bleAudience" == key) {
            return CallaLiaConfig.BLE_AUDIENCE
        } else if ("vehicleBLEShare" == key) {
            // The audience comes from the area configuration registered for a fixed login URL.
            // Both a missing configuration and a null audience yield an empty string.
            val areaConfig = AuthFacade
                .getAreaConfigByUrl("https://app.carmaker.example/login/subidaas/family")
            return if (areaConfig == null) {
                ""
            } else areaConfig.audience ?: ""
        } else if ("CLIENTID_MAIN" == key) {
            return CallaLiaConfig.RELEASE_KEY
        } else if ("CALLALIA_HOST" == key) {
            return if (CallaLiaConfig.BASE_URL
                    .endsWith("/")
            ) CallaLiaConfig.BASE_URL.substring(0, CallaLiaConfig.BASE_URL.length - 1) else CallaLiaConfig.BASE_URL
        }
        return "https://www.carmaker.example/"
    }

    override fun showPickView(
        data: ReadableArray?,
        data2: ReadableArray?,
        key: String?,
        curVal: String?,
        callback: Callback?
    ) {
        // Not supported. The call is only logged and tracked, and the callback is not invoked.
        AppLogger.error(javaClass.simpleName,"showPickView>>$data")
        val map: MutableMap<String, String> = LinkedHashMap()
        map["key"] = "showPickView"
        TrackerManager.getInstance().trackEventWithData("Unsupported", map)
    }

    /**
     * IDAAS校验
     */
    override fun callaLiaCertification(code: String?, promise: Promise?) {
        // A certification attempt without a network rejects the promise. Every later outcome
        // resolves the promise with a JSON ReactRes, and errors are carried inside that JSON as
        // strings.
        AppLogger.info(javaClass.simpleName,"callaLiaCertification>>$code")
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
            promise?.reject(M01Application.getInstance()
                    .getString(R.string.net_error_tip))
            return
        }
        val activationHelper = ActivationHelper()
        // The flow result is checked first. Its cookie is then used to query the auth state, so
        // the two queries always run in this order.
        activationHelper.queryFlowResult(code) { reactRes ->
            val gson = GsonBuilder()
                .disableHtmlEscaping()
                .create()
            if (reactRes == null) {
                promise?.resolve(gson.toJson(ReactRes("error=client_invalid_requestreactRes is null")))
                return@queryFlowResult
            }
            // With no cookie there is no auth state to check, so the flow result is returned as
            // is.
            if (TextUtils.isEmpty(reactRes.cookie)) {
                promise?.resolve(gson.toJson(reactRes))
                return@queryFlowResult
            }
            // The auth state must succeed, carry no error and name a machine id before that id is
            // compared with the current vehicle.
            activationHelper.queryAuthState(reactRes.cookie) { isSuccess, auxStateRes ->
                if (!isSuccess || auxStateRes == null) {
                    promise?.resolve(gson.toJson(ReactRes("error=client_invalid_requestisSuccess = " + isSuccess + ", auxStateRes is null = " + (auxStateRes == null))))
                    return@queryAuthState
                }
                if (!TextUtils.isEmpty(auxStateRes.error)) {
                    promise?.resolve(gson.toJson(ReactRes(auxStateRes.error)))
                    return@queryAuthState
                }
                if (TextUtils.isEmpty(auxStateRes.machine_id)) {
                    promise?.resolve(gson.toJson(ReactRes("error=client_invalid_requestmachine_id is empty")))
                    return@queryAuthState
                }
                val vehiclesBean = VehicleBasicDataManager.getInstance().loadVehicle()
                // Without a loaded vehicle that has a VIN, there is nothing to compare the machine
                // id against.
                if (vehiclesBean == null || TextUtils.isEmpty(vehiclesBean.vin)) {
                    promise?.resolve(gson.toJson(ReactRes("error=client_invalid_requestvehiclesBaseBean is null")))
                    return@queryAuthState
                }
                // The comparison ignores case, so "abc123" matches "ABC123". On a mismatch, the
                // current vehicle's VIN is returned as targetVin so the caller can show which
                // vehicle is active.
                if (!vehiclesBean.vin.equals(auxStateRes.machine_id, ignoreCase = true)) {
                    val differentVehicleRes = ReactRes("client_different_vehicle")
                    differentVehicleRes.targetVin = vehiclesBean.vin
                    promise?.resolve(gson.toJson(differentVehicleRes))
                    return@queryAuthState
                }
                // Only after a match is the cookie stored as the vehicle activation session and
                // the original flow result returned with the matched id.
                reactRes.targetVin = auxStateRes.machine_id
                VehicleCache.getInstance().saveVehicleActivationAuthSession(reactRes.cookie)
                promise?.resolve(gson.toJson(reactRes))
            }
        }
    }

    override fun killApp() {
        AppLogger.info(javaClass.simpleName,"killApp>>")
        // The no-argument Handler binds to the calling thread's Looper, so that thread must have
        // one. The 500 ms delay lets this bridge call return before every activity is finished.
        val handler = Handler()
        handler.postDelayed({ LXActivityStackManage.getInstance().finishAllActivities() }, 500)
    }

    /**
     * iDaas登录
     */
    override fun callaLiaLogin(callaliaKey: String?, promise: Promise?) {
        // A login attempt without a network rejects the promise straight away. Otherwise the
        // promise is handed to CallaLiaLoginListener along with the user-code request.
        AppLogger.info(javaClass.simpleName,"callaLiaLogin>>")
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
            promise?.reject(M01Application.getInstance()
                    .getString(R.string.net_error_tip))
            return
        }
        val activationHelper = ActivationHelper()
        activationHelper.fetchUserCode(callaliaKey, CallaLiaLoginListener(promise))
    }

    override fun getUploadFailure(value: String?) {
        // Not supported. The call is only logged and tracked.
        AppLogger.error(javaClass.simpleName,"getUploadFailure>>$value")
        val map: MutableMap<String, String> = LinkedHashMap()
        map["key"] = "getUploadFailure"

        TrackerManager.getInstance().trackEventWithData("Unsupported", map)
    }

    /**
     * 保存图片至系统相册
     */
    override fun savePhotos(data: ReadableArray?, callback: Callback?) {


        // A null array answers false at once. Otherwise, saving waits for the photo permission
        // check, and SavePhotosListener receives the data, this module and the callback.
        AppLogger.info(javaClass.simpleName,"savePhotos>>: " + data + ",thread: " + Thread.currentThread().getName())
        if (data == null) {
            callback?.invoke(false)
            return
        }
        M01PermissionHelper(getCurrentActivity()).checkPhoto(SavePhotosListener(data, this, callback))
    }

    override fun openCitySelectView(info: ReadableMap?, callback: Callback?) {
        // Not supported. The call is only logged and tracked, and the callback is not invoked.
        AppLogger.error(javaClass.simpleName,"openCitySelectView>>$info")
        val map: MutableMap<String, String> = LinkedHashMap()
        map["key"] = "openCitySelectView"
        TrackerManager.getInstance().trackEventWithData("Unsupported", map)
    }

    /**
     * 显示吐司
     */
    override fun showToast(message: String?) {
        // A main-thread coroutine is launched so the toast can be requested from the bridge
        // thread.
        MainScope().launch(Dispatchers.Main) {
            ToastUtils.showShort(message)
        }
    }

    override fun makeCall(url: String?, promise: Promise?) {
        AppLogger.info(javaClass.simpleName,"makeCall>>$url")
        PhoneDialer.dial(url)
        // The promise resolves with null as soon as dialing is requested. It does not reflect
        // whether a call was placed.
        promise?.resolve(null)
    }

    /**
     * 是否网络连通
     */
    override fun isNetworkConnected(): Boolean {
        // Returns the same check as checkNetworkStatus, but as a boolean instead of 1.0 or 0.0.
        return NetworkUtils2.isNetworkAvailable(M01Application.getInstance())
    }

    override fun openMapWithWGS(info: ReadableMap?) {
        // Not supported. The call is only logged and tracked.
        AppLogger.error(javaClass.simpleName,"openMapWithWGS>>$info")
        val map: MutableMap<String, String> = LinkedHashMap()
        map["key"] = "openMapWithWGS"
        TrackerManager.getInstance().trackEventWithData("Unsupported", map)
    }

    override fun uploadImage(data: ReadableMap?, callback: Callback?) {
        AppLogger.info(javaClass.simpleName,"uploadAudio>>" )
        // A null map, or a map with neither "images" nor "video", returns without calling the
        // callback.
        if (data == null) {
            return
        }
        // This bean is filled only by uploadVideoBean. Image uploads use the separate bean built
        // by generateImageBean.
        val upLoadBean = UpLoadBean()
        val bucketType = data.getInt("bucketType")
        if (!data.hasKey("images") && !data.hasKey("video")) {
            return
        }
        val info = Arguments.createMap()
        if (data.hasKey("video")) {
            val video = data.getMap("video")
            if (video != null && video.hasKey("value")) {
                val videoPath = video.getString("value")
                // An http value means the video is already remote. Its id, cover and URL go
                // straight into info, and the callback is answered at once only when there are no
                // images to upload.
                if (videoPath != null && videoPath.startsWith("http")) {
                    // Video is already uploaded: report it directly unless images still need uploading
                    val map = Arguments.createMap()
                    map.putString("videoId", video.getString("videoId"))
                    map.putString("videoImageUrl", video.getString("videoSurface"))
                    map.putString("videoUrl", videoPath)
                    info.putMap("video", map)
                    if (data.hasKey("images")) {
                        val imageBeans = data.getArray("images")
                        if (imageBeans != null && imageBeans.size() != 0) {
                            val imageUploadBean = generateImageBean(data)
                            UploadManager.getInstance().setSuggest(true)
                            UploadManager.getInstance().uploadImages(imageUploadBean, bucketType, false)
                        } else {
                            callback!!.invoke("", info)
                        }
                    } else {
                        callback!!.invoke("", info)
                    }
                } else {
                    // A local video is uploaded through uploadVideoBean. A video map without
                    // "value" starts no upload here.
                    uploadVideoBean(data, upLoadBean, bucketType)
                }
            }
        } else if (data.hasKey("images")) {
            val imageBeans = data.getArray("images")
            // An empty or null images array starts no upload.
            if (imageBeans != null && imageBeans.size() != 0) {
                val imageUploadBean = generateImageBean(data)
                UploadManager.getInstance().setSuggest(true)
                UploadManager.getInstance().uploadImages(imageUploadBean, bucketType, false)
            }
        }

        // The listener is registered last, on every path that got past the early returns. It
        // carries bucketType, info, the callback, the video bean, the input map and this module.
        UploadManager.getInstance().setImgCallBack(PublishUploadListener(bucketType,info,callback,upLoadBean,data,this))
    }

    /**
     * Builds the image upload bean from the "images" string array. Remote entries mark the bean as
     * edit mode, and local entries set hasImageNeedUpload.
     */
    fun generateImageBean(data: ReadableMap): UpLoadBean {
        val upLoadBean = UpLoadBean()
        val publishImgs =
            java.util.ArrayList<PublishReq.PicBean.ImagesBean>()
        val dynamicBeans = ArrayList<PublishReq.CustomGraphic.CustomGraphicDetailFormsBean>()
        val imageBeans = data.getArray("images")
        // The array is asserted non-null. Both callers check "images" before calling, so that
        // check is a precondition of this method.
        for (i in 0 until imageBeans!!.size()) {
            val bean = PublishReq.CustomGraphic.CustomGraphicDetailFormsBean()
            var path = imageBeans.getString(i)

            val publishImgsBean =
                PublishReq.PicBean.ImagesBean()
            if (path.contains("file:///")) {
                path = path.substring("file:///".length)
            }
            // An http path is kept as the URL. Any other path is treated as a local file to upload
            // and is recorded as both the local and the origin URL.
            if (path.startsWith("http")) {
                upLoadBean.isEditMode = true
                publishImgsBean.setUrl(path)
            } else {
                hasImageNeedUpload = true
                publishImgsBean.setLocalurl(path)
                publishImgsBean.originUrl = path
            }
            publishImgs.add(publishImgsBean)
            bean.setType(3)
            bean.setUrl(path)
            dynamicBeans.add(bean)
        }
        val beans =
            UploadDataUtils.convertToImageBeans(publishImgs)
        upLoadBean.imagesBeans = beans
        return upLoadBean
    }

    private fun uploadVideoBean(data: ReadableMap, upLoadBean: UpLoadBean, bucketType: Int) {
        // The video map is asserted non-null. uploadImage calls this method only after checking
        // that the map exists and has "value".
        val video = data.getMap("video")
        var videoImgPath: String? = ""
        if (video!!.hasKey("videoSurface")) {
            videoImgPath = video.getString("videoSurface")
            if (videoImgPath != null && videoImgPath.contains("file:///")) {
                videoImgPath = videoImgPath.substring("file:///".length)
            }
        }
        // Pixel and duration text are copied only when present, so a missing key leaves the bean's
        // existing value.
        if (video.hasKey("pixel")) {
            upLoadBean.pixel = video.getString("pixel")
        }
        if (video.hasKey("timeStr")) {
            upLoadBean.videoTime = video.getString("timeStr")
        }
        var videoUrl: String? = ""
        if (video.hasKey("value")) {
            videoUrl = video.getString("value")
        }
        if (videoUrl != null && videoUrl.contains("file:///")) {
            videoUrl = videoUrl.substring("file:///".length)
        }

        // The upload starts only for a non-null, non-http path. A null value starts nothing, and
        // the result arrives through the listener registered in uploadImage.
        if (videoUrl != null && !videoUrl.startsWith("http")) {
            upLoadBean.videoUrl = videoUrl
            upLoadBean.videoImgUrl = videoImgPath
            UploadManager.getInstance().upload(upLoadBean, bucketType)
        }
    }


    override fun pmsDomain(): String {
        // Not supported. The call is only logged and tracked, and an empty string is returned.
        AppLogger.error(javaClass.simpleName,"pmsDomain>>")
        val map: MutableMap<String, String> = LinkedHashMap()
        map["key"] = "pmsDomain"
        TrackerManager.getInstance().trackEventWithData("Unsupported", map)
        return ""
    }

    override fun wwwDomain(): String {
        // Returns the configured web host unchanged, with no trailing-slash trimming.
        return ApiConfig.WEB_HOST
    }





    override fun addWaterMarker() {
        AppLogger.info(javaClass.simpleName,"addWaterMarker>>")
        val activity = getCurrentActivity()
        // Nothing happens unless the current activity is a FragmentActivity. The watermark is then
        // added on that activity's UI thread.
        if (activity is FragmentActivity) {
            activity.runOnUiThread(Runnable { AccountWatermark().showWatermark(activity) })
        }
    }

    override fun evvaRexOpenMap(info: ReadableMap?) {
        AppLogger.info(javaClass.simpleName,"evvaRexOpenMap>>$info")
        // With no current activity the call does nothing. The info check runs inside the UI
        // runnable.
        if (currentActivity != null) {
            currentActivity!!.runOnUiThread(Runnable {
                if (info == null) {
                    return@Runnable
                }
                val latitude = info.getDouble("latitude")
                val longitude = info.getDouble("longitude")
                // String concatenation turns a missing or null value into the text "null". For
                // example, an absent address is passed on as "null".
                val address = "" + info.getString("address")
                val type = "" + info.getString("type")
                val content = "" + info.getString("content")
                val vin = "" + info.getString("vin")
                // The current activity is read again inside the runnable and held only through a
                // WeakReference.
                MapNavigator.showMapChooser(WeakReference(getCurrentActivity()),
                    latitude,
                    longitude,
                    address,
                    type,
                    content,
                    vin)
            })
        }
    }

    override fun checkNetworkStatus(): Double {
        AppLogger.info(javaClass.simpleName,"checkNetworkStatus>>")
        // Reports 1.0 when the network is available and 0.0 otherwise.
        return if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
            1.0
        } else 0.0
    }

    /**
     * 裁切图片
     */
    override fun cropImage(params: ReadableMap, promise: Promise) {
        AppLogger.info(javaClass.simpleName,"cropImage")
        // A call inside the click-throttle window returns without settling the promise.
        if(!ClickUtils.isClickAllowed()){
            return
        }
        // Cropping waits for the photo permission check, and CropImageListener receives the
        // params, this module and the promise.
        M01PermissionHelper(getCurrentActivity()).checkPhoto(CropImageListener(params, this, promise))
    }

    override fun networkProb(promise: Promise?) {
        AppLogger.info(javaClass.simpleName,"networkProb>>")
        // Nothing happens, and the promise is not settled, unless the top activity is a
        // FragmentActivity. The work is tied to that activity's lifecycle and runs on the IO
        // dispatcher.
        val activity = LXActivityStackManage.getInstance().topActivity
        if (activity is FragmentActivity) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val dlist: ArrayList<DiagnosisReqV2.Event> = ArrayList()
                val startTime = System.currentTimeMillis()
                val sb = StringBuilder()
                val device = NetworkDetectionHelper.getDeviceInfo()
                // Without a React context, progress cannot be emitted, so the coroutine stops
                // before doing any diagnosis.
                if (reactContext == null) {
                    return@launch
                }
                setEmit(reactContext, EVENT_PROGRESS, 1)
                sb.append(AppProbeModuleKt.formatDeviceInfo(device))
                sb.append('\n')
                setEmit(reactContext, EVENT_PROGRESS, 10)
                // The three diagnoses start concurrently. They are awaited in a fixed order, so
                // progress 50, 75 and 90 marks the order of awaiting, not the order in which they
                // finish.
                val api = async { NetworkDetectionHelper.diagnoseDownload() }
                val callalia = async { NetworkDetectionHelper.diagnoseDiscovery() }
                val shortlink = async { NetworkDetectionHelper.diagnoseShortLink() }
                val apiEvents = api.await()
                dlist.addAll(apiEvents)
                sb.append(AppProbeModuleKt.formatEvents(apiEvents))
                sb.append('\n')
                setEmit(reactContext, EVENT_PROGRESS, 50)

                val callaliaEvents = callalia.await()
                dlist.addAll(callaliaEvents)
                sb.append(AppProbeModuleKt.formatEvents(callaliaEvents))
                sb.append('\n')
                setEmit(reactContext, EVENT_PROGRESS, 75)

                val shortLinkEvents = shortlink.await()
                dlist.addAll(shortLinkEvents)
                sb.append(AppProbeModuleKt.formatEvents(shortLinkEvents))
                sb.append('\n')
                setEmit(reactContext, EVENT_PROGRESS, 90)

                val endTime = System.currentTimeMillis()
                // Elapsed time is shown in whole seconds, using integer division. For example,
                // 2500 ms is shown as 2 s.
                sb.append("网络诊断结束:${(endTime - startTime) / 1000} s")
                val logResult = sb.toString()

                AppLogger.infoFormat(logResult)
                // The log is sent first, then the collected events together with the device info.
                AppProbeModuleKt.sendLog()
                AppProbeModuleKt.sendDiagnosis(device, dlist)
                // Waits half a second before reporting 100 and resolving. The promise is resolved
                // on the main dispatcher with the full text report.
                delay(500)
                setEmit(reactContext, EVENT_PROGRESS, 100)
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    promise?.resolve(logResult)
                }
            }
        }


    }

    /**
     * Emits on the device-event emitter. A null channel is emitted as an empty string.
     */
    private fun setEmit(reactContext: ReactApplicationContext, 
        channel: String?,
        data: Any
    ) {
        AppLogger.info(TAG, "setEmit>>$channel")
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(channel.orEmpty(), data)
    }

    override fun picPreview(data: ReadableMap?, callback: Callback?) {
        // A null map or a missing activity is only logged, and the callback is not invoked on any
        // path.
        if (data == null) {
            AppLogger.error(TAG, "picPreview info error")
            return
        }
        val activity = currentActivity
        if (activity == null) {
            AppLogger.error(TAG, "picPreview currentActivity is null")
            return
        }
        val index = data.getInt("position")
        val picArray = data.getArray("picArray")
        val imageInfos: ArrayList<ImgVideoModel> = java.util.ArrayList()
        if (picArray != null && picArray.size() != 0) {
            for (i in 0 until picArray.size()) {
                val model = ImgVideoModel()
                val imageInfo = picArray.getMap(i)
                val type = imageInfo.getInt("type")
                // The "imgUrl" value is used when present. When it is missing or "", "imagePath"
                // is used instead.
                var url = if (imageInfo.hasKey("imgUrl")) imageInfo.getString("imgUrl") else ""
                if (url == "") url =
                    if (imageInfo.hasKey("imagePath")) imageInfo.getString("imagePath") else ""
                var video = if (imageInfo.hasKey("videoUrl")) imageInfo.getString("videoUrl") else ""
                val localPath =
                    if (imageInfo.hasKey("videoSurface")) imageInfo.getString("videoSurface") else ""
                // Type 3 is shown as a video. Its preview image comes from "videoSurface", and the
                // "videoUrl" value is stored as the video id.
                if (type == 3) {
                    url = localPath
                    model.videoId = video
                    model.isVideo = true
                } else {
                    model.isVideo = false
                }
                model.type = type
                if (url != null && url.contains("file:///")) {
                    url = url.substring("file:///".length)
                }
                model.imgUrl = url
                imageInfos.add(model)
            }
            // The viewer opens at "position" only when the array has at least one item. An empty
            // array opens nothing.
            ImgVideoLauncher.create(currentActivity!!)
                .setModelList(imageInfos)
                .setSelectPosition(index)
                .setParameter1(true)
                .navigate()
        }

    }

    override fun openPdf(data: ReadableMap) {
        AppLogger.info(javaClass.simpleName,"openPdf>>$data")
        // With no current activity nothing happens. A missing or empty "pdfUrl" is skipped on the
        // UI thread.
        if (currentActivity != null) {
            currentActivity!!.runOnUiThread(Runnable {
                val url = data.getString("pdfUrl")
                if (!TextUtils.isEmpty(url)) {
                    PdfPreviewHelper(getCurrentActivity(), url).show()
                }
            })
        }
    }

    override fun popWeb(info: ReadableMap?) {
        AppLogger.info(javaClass.simpleName,"popWeb>>$info")
        // A null map returns early. Otherwise the current activity must exist and be a
        // FragmentActivity, because both are asserted.
        if (info == null) {
            return
        }
        currentActivity!!.runOnUiThread(Runnable {
            // Defaults apply when keys are missing: an empty URL, no title and a top margin of
            // 0.0.
            val s = if (info.hasKey("url")) info.getString("url") else ""
            val title = if (info.hasKey("title")) info.getString("title") else null
            val marginTop =
                if (info.hasKey("marginTop")) info.getDouble("marginTop") else 0.0
            val fragment: DialogFragment =
                WebViewDialogFragment.createWithMargin(s, title, marginTop)
            // The dialog is shown with an empty tag.
            fragment.show(
                (getCurrentActivity() as FragmentActivity).supportFragmentManager,
                ""
            )
        })
    }

    override fun startVibrate(interval: Double) {
        // Not supported. The call is only logged and tracked.
        AppLogger.error(javaClass.simpleName,"startVibrate>>$interval")
        val map: MutableMap<String, String> = LinkedHashMap()
        map["key"] = "startVibrate"
        TrackerManager.getInstance().trackEventWithData("Unsupported", map)
    }

    override fun saveVideo(url: String?, promise: Callback) {
        AppLogger.info(javaClass.simpleName,"saveVideo>>$url")
        // Saving waits for the photo permission check, and SaveVideoListener receives the url,
        // this module and the callback.
        M01PermissionHelper(getCurrentActivity()).checkPhoto(SaveVideoListener(url, this, promise))
    }

    /**
     * 上传音频文件
     */
    override fun uploadAudio(path: String?, callback: Callback?) {
        // With no top activity, the callback receives null. A null path starts nothing and does
        // not call the callback.
        AppLogger.info(javaClass.simpleName,"uploadAudio>>")
        val activity = LXActivityStackManage.getInstance()
            .topActivity
        if (activity == null) {
            callback?.invoke(null)
            return
        }
        if (path != null) BosUploader.upload(activity, path, UploadAudioListener(callback))
    }



    override fun showWithCustomConfig(msg: String?, config: ReadableMap?) {
        AppLogger.info(javaClass.simpleName,"showWithCustomConfig>>msg:$msg")
        // The duration is 1000 ms unless a config map is given, in which case its "duration" value
        // is used.
        var duration = 1000
        if (config != null) {
            duration = config.getInt("duration")
        }
        // The toast is shown on the main thread, and a null message is shown as an empty string.
        MainScope().launch(Dispatchers.Main) {
            showToastWithDuration(duration, msg.orEmpty())
        }
    }

    override fun showWithCustomStyle(msg: String?, yOffset: Double) {
        AppLogger.info(javaClass.simpleName,"showWithCustomStyle>>msg:$msg,yOffset:$yOffset")
        // The offset is truncated toward zero (for example, 12.9 becomes 12) and applied from the
        // top of the screen. Unlike showToast, this call runs on the calling thread.
        ToastUtils.showShortAt(msg, Gravity.TOP, 0, yOffset.toInt())
    }

    override fun showProvinceChoosenView(key: String?, callback: Callback?) {
        // Not supported. The call is only logged and tracked, and the callback is not invoked.
        AppLogger.error(javaClass.simpleName,"showProvinceChoosenView>>$key")
        val map: MutableMap<String, String> = LinkedHashMap()
        map["key"] = "showProvinceChoosenView"
        TrackerManager.getInstance().trackEventWithData("Unsupported", map)
    }
}
