/*
 * Runs the home screen's background requests, each started by a public method. Every method
 * subscribes on the io scheduler, handles the result on the main thread, and writes into shared
 * singletons (preferences, the config manager, caches) or posts EventBus events instead of
 * returning anything. fetchConfig saves the full remote config and announces the change; if the
 * request fails and nothing is stored yet, it falls back to a bundled asset, and both paths then
 * start the prefetch download once. checkOaidSdkCert reads its expected version from that config,
 * so it only acts once a config is available. The only state kept here is the in-flight flag for
 * the config request.
 */
package com.velveria.oc.business.home.servcie

import android.text.TextUtils
import com.jalsania.apigetway.entity.responsebody.ConfigInfoRes
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.config.ChjConfigHelper
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.CollectionUtils
import com.jalsania.base.utils.StringUtils2
import com.jalsania.base.webview.M01WebConstants
import com.jalsania.community.entity.requestbody.UpdateVideoReq
import com.jalsania.user.entity.requestbody.GetPushMsgListReq
import com.jalsania.user.entity.responsebody.AppUserInfoStatus
import com.jalsania.user.entity.responsebody.GetPushMsgListRes
import com.jalsania.user.entity.responsebody.UserLimitsRes
import com.velveria.oc.business.common.grayscale.GrayscaleSwitches
import com.velveria.oc.business.home.ui.HomeActivity
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.business.home.helper.PrefetchDownload
import com.velveria.oc.video.businessutils.PushIntentFactory
import com.velveria.oc.m01.component.RedPointManager
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.view.gui.home.video.helper.VideoPlayCache
import com.velveria.oc.m01.web.WebActivityBuilder
import com.prilania.android.config.ConfigManager
import com.prilania.android.tracker.TrackInitializer
import com.prilania.android.util.android.AssetUtils2
import com.prilania.android.util.java.JsonUtils2
import app.oaid.OaidCertStore
import logging3.AppLogger
import okhttp3.ResponseBody
import org.simple.eventbus.EventBus
import retrofit2.Response
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Suppress("UseIfInsteadOfWhen")
class HomePresenter {

    companion object {
        private const val TAG = "HomePresenter "
    }

    /**
     * Guards fetchConfig against overlapping requests. It is set before subscribing and cleared in
     * both result callbacks, which run on the main thread.
     */
    private var requesting = false

    fun fetchConfig(activity: HomeActivity) {
        if (requesting) return
        requesting = true
        // 请求全量配置列表
        val chjConfigVersion = ConfigManager.getInstance().chjConfigVersion
        // The grayscale beta switch picks which config set is requested; the version from
        // ConfigManager is sent along with it.
        val configType =
            if (GrayscaleSwitches.isAppServiceBetaUser()) "lixiangUnifiedBeta" else "lixiangUnified"
        UserManager.getInstance().settingsManager
            .getConfigInfo(configType, 1, chjConfigVersion)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<ConfigInfoRes>(activity) {
                override fun onAmSucceed(response: BaseResponse<ConfigInfoRes>?) {
                    // The flag is cleared before applying, so a later call can start again even
                    // when applyConfig returns early on empty data.
                    requesting = false
                    applyConfig(response)
                }

                override fun onAmFailed(response: BaseResponse<ConfigInfoRes>?) {
                    requesting = false
                    AppLogger.debugFormat("${TAG}配置中心 onAmFailed ${response?.msg}  code${response?.code}")
                    // The bundled asset is used only when no config JSON has been stored yet. When
                    // one exists, the stored copy is kept and only the helper's cache is cleared.
                    if (StringUtils2.isBlank(
                            UserManager.getInstance().appPreferences.configJson
                        )
                    ) {
                        // 读取本地预置的配置
                        val string = AssetUtils2.readAsset(
                            M01Application.getInstance(),
                            ChjConfigHelper.getInstance().fileName
                        )
                        // A blank asset leaves preferences untouched and sends no change
                        // notification.
                        if (!StringUtils2.isBlank(string)) {
                            UserManager.getInstance().appPreferences.saveConfigJson(string)
                            // 发出通知
                            ConfigManager.getInstance().notifyConfigChanged()
                            ChjConfigHelper.getInstance().clearCache()
                        }
                    } else {
                        ChjConfigHelper.getInstance().clearCache()
                    }
                    // 启动下载
                    if (!PrefetchDownload.isPrefetchEnabled()) {
                        PrefetchDownload.setPrefetchEnabled(true)
                        PrefetchDownload().exe()
                    }
                }
            })
    }

    /**
     * Codes 109, 110 and 111 do nothing. Any other code fetches the user status for registerParam.
     */
    fun loadRegisterAction(activity: HomeActivity, registerActionCode: String, registerParam: String?) {
        AppLogger.errorFormat("http registerActionCode:$registerActionCode")
        when (registerActionCode) {
            "109", "110", "111" -> {
            }
            else -> {
                UserManager.getInstance().carManager.getAppUserInfoStatus(registerParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : HttpResponseSubscriber<AppUserInfoStatus>(activity) {
                        override fun onAmSucceed(response: BaseResponse<AppUserInfoStatus>) {
                            // The register page opens only when both status fields equal 1, with
                            // stid appended to the base URL. For example, userInfoStatus 1 with
                            // userTestAbStatus 0 opens nothing.
                            if (response.data != null
                                && response.data?.userInfoStatus == 1
                                && response.data?.userTestAbStatus == 1
                            ) {
                                WebActivityBuilder.newBuilder()
                                    .withUrl(M01WebConstants.USER_REGISTER_QA + response.data?.stid)
                                    .navigate()
                            }
                        }

                        // Failures are ignored, so no page is shown.
                        override fun onAmFailed(response: BaseResponse<AppUserInfoStatus>?) {
                        }
                    })
            }
        }
    }

    private fun applyConfig(response: BaseResponse<ConfigInfoRes>?) {
        // A null response, null data or an empty configList ends here: nothing is saved or
        // announced, and prefetch is not started from this path.
        if (response == null || response.data == null) {
            return
        }
        val configInfoRes = response.data
        if (CollectionUtils.isListEmpty(configInfoRes!!.configList)) {
            AppLogger.error(TAG, "getConfig onAmSucceed 错误: ListUtils.equalsNull(configList)")
            return
        }
        // 保存全部配置
        val configJson = JsonUtils2.toJsonString(configInfoRes)
        // The whole response is saved as JSON before the change notification, so listeners that
        // react to it can read the new values.
        UserManager.getInstance().appPreferences.saveConfigJson(configJson)
        // 发出通知
        ConfigManager.getInstance().notifyConfigChanged()
        AppLogger.info(TAG, "getConfig onAmSucceed: " + configInfoRes.version)
        // The tracking list is read back through ConfigManager after the notification, so it comes
        // from the config that was just saved.
        ChjConfigHelper.getInstance().clearCache()
        //无痕埋点
        TrackInitializer.setTrackList(ConfigManager.getInstance().getString("app", "eventBlackList"))
        // 启动下载
        if (!PrefetchDownload.isPrefetchEnabled()) {
            PrefetchDownload.setPrefetchEnabled(true)
            PrefetchDownload().exe()
        }
    }

    // 配置中的证书版本与本地不一致时下载新的证书
    fun checkOaidSdkCert(activity: HomeActivity) {
        val oaidSdkCertVersionCode = ConfigManager.getInstance().getString("app", "oaidSdkCertVersionCode")
        // The download runs only when the config holds a non-empty version that differs from what
        // OaidCertStore returns for the fixed key. An empty config value skips it.
        if (!TextUtils.isEmpty(oaidSdkCertVersionCode) && OaidCertStore.getCertByVersion("20250830") != oaidSdkCertVersionCode) {
            AppLogger.info(TAG, "getOaidSdkCert reqestOaidSdkCert version:$oaidSdkCertVersionCode,CERT_VERSION_CODE:" + "20250830")
            UserManager.getInstance().settingsManager.downloadFileFromUrl("https://cdn.example/www/app/android_oaid_sdk.txt")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Response<ResponseBody>>() {
                    override fun onCompleted() {
                    }

                    // Errors are dropped. Because no new version is saved, the mismatch remains
                    // and the next call tries the download again.
                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(response: Response<ResponseBody>?) {
                        if (response != null && response.isSuccessful) {
                            val responseBody = response.body()
                            if (responseBody != null) {
                                try {
                                    // Reading the body happens before anything is saved, so if
                                    // bytes() throws, neither the version nor the content is
                                    // stored.
                                    val stringChars = String(responseBody.bytes(), Charsets.UTF_8)
                                    // The version comes from the config read at call time, and it
                                    // is stored together with the downloaded content.
                                    OaidCertStore.saveVersionCode(oaidSdkCertVersionCode)
                                    OaidCertStore.saveCertContent(stringChars)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                })
        }
    }

    fun loadPushMessages(activity: HomeActivity) {
        // Users who are not logged in get no request at all.
        if (!UserManager.getInstance().userPreferences.isLogin) return
        val getPushMsgListReq = GetPushMsgListReq().apply {
            appId = "chj_app_m01"
            channelType = "1"
            status = "0"
            category = "notice,vehicle"
            // Requests the first page. The page size of 20 is fixed in requestPushMessages.
            pageNumber = 0
            tag = "strong"
        }
        requestPushMessages(activity, getPushMsgListReq)
    }

    fun requestPushMessages(activity: HomeActivity, reqCp: GetPushMsgListReq?) {
        if (reqCp == null) return
        val appId = reqCp.appId
        val channelType = reqCp.channelType
        val status = reqCp.status
        val category = reqCp.category
        val pageNumber = reqCp.pageNumber
        val tag = reqCp.tag
        // Only the app id, channel type, status, category and page number are sent, together with
        // the fixed size 20.
        UserManager.getInstance().carManager.getPushMsgList(appId, channelType, status, category, 20, pageNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<GetPushMsgListRes>(activity) {
                override fun onAmFailed(response: BaseResponse<GetPushMsgListRes>?) {

                }

                override fun onAmSucceed(response: BaseResponse<GetPushMsgListRes>?) {
                    if (response == null) return
                    val elements = response.data?.elements
                    if (CollectionUtils.isListEmpty(elements)) return
                    // Only the first element of the page is used; any others are ignored.
                    val element = elements!![0]
                    val action = element.action
                    val actionPushBean = PushIntentFactory.parseAction(action)
                    // Only a non-blank action turns on the message red point. It then fills the
                    // parsed bean with the message id, summary and title and posts the same bean
                    // under two EventBus tags: one for the global tip dialog and one for the red
                    // point refresh.
                    if (!StringUtils2.isBlank(action)) {
                        RedPointManager.setMyMsgShowRed(true)
                        actionPushBean.messageId = element.messageId
                        actionPushBean.summary = element.summary
                        actionPushBean.title = element.title
                        EventBus.getDefault().post(actionPushBean, "global_tip_dialog")
                        EventBus.getDefault().post(actionPushBean, "GLOBAL_REFRESH_RED_POINT")
                    }
                }
            })
    }

    fun loadUserLimits(activity: HomeActivity) {
        UserManager
            .getInstance()
            .carManager.userPrivileges
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<UserLimitsRes>(activity) {
                // A null response or null data leaves the stored privilege flag unchanged.
                override fun onAmSucceed(response: BaseResponse<UserLimitsRes>?) {
                    if (response != null) {
                        val data = response.data
                        if (data != null) {
                            // A missing privileges map also returns without changing the flag.
                            val privileges = data.privileges?: return
                            // The flag is true only when the map holds a non-null value under
                            // "FMRD". For example, a map without that key stores false.
                            UserManager.getInstance().userPreferences.fmrdPrivilege = privileges["FMRD"] != null
                        }
                    }
                }

                override fun onAmFailed(response: BaseResponse<UserLimitsRes>?) {
                }
            })
    }

    /**
     * Sends the cached per-video play counts in one request and clears the cache only after the
     * server accepts them. An empty cache sends nothing.
     */
    fun uploadVideoPlayCounts(activity: HomeActivity) {
        val videoPlaytList = VideoPlayCache.getInstance().cachedList
        if (CollectionUtils.isListEmpty(videoPlaytList)) return
        val videos = UpdateVideoReq()
        val paramsVoList = ArrayList<UpdateVideoReq.UpdateVideo>()
        val length = videoPlaytList.size
        // Builds one entry per cached item, copying productId and count. For example, two cached
        // videos with counts 3 and 1 give two entries.
        for (i in 0 until length) {
            val up = UpdateVideoReq.UpdateVideo()
            up.productId = videoPlaytList[i].productId
            up.count = videoPlaytList[i].count
            paramsVoList.add(up)
            videos.paramsVoList = paramsVoList
        }
        UserManager.getInstance().userApi.updateVideoBrowseSum(videos)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<Any?>(activity) {
                override fun onAmSucceed(response: BaseResponse<Any?>?) {
                    if (response == null) return
                    // Only code 0 clears the cache. Any other code, or a failed request, keeps the
                    // counts for the next upload.
                    if (response.code == 0) {
                        VideoPlayCache.getInstance().clear()
                    }
                }

                // On failure the cache is kept as it is.
                override fun onAmFailed(response: BaseResponse<Any?>?) {

                }
            })
    }
}
