/*
 * Start-up helpers for the home screen, each working on shared singletons such as UserManager,
 * TrackerManager, TimestampStore, UploadManager and CommunityRouter rather than holding state of
 * its own. A device-model check can wipe preferences, log the user out and restart the home route.
 * A grayscale switch decides how widely logs are uploaded. OAID setup registers a callback that
 * reports device identifiers to the tracker. Other helpers report the start-up time once and reset
 * saved upload and publish states. handleOaid is reached only through the callback that initOaid
 * registers, so OAID reporting depends on initOaid running first.
 */
package com.velveria.oc.business.home.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import app.diagnostics.LogFileManager
import app.oaid.OaidCertStore
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.AppContext
import com.jalsania.base.utils.StringUtils
import com.jalsania.data.bean.UpLoadBean
import com.jalsania.libs.msa.oaid.ContextHolder
import com.jalsania.libs.msa.oaid.OaidHelper
import com.bun.miitmdid.interfaces.IdSupplier
import com.velveria.oc.business.common.grayscale.GrayscaleSwitches
import com.velveria.oc.business.home.ui.HomeActivity
import com.velveria.oc.m01.business.community.util.CommunityRouter
import com.velveria.oc.video.businessutils.RxTransformers
import com.velveria.oc.m01.common.log.LogHelper
import com.velveria.oc.m01.common.router.service.UserService
import com.velveria.oc.m01.common.util.TimestampStore
import com.velveria.oc.sharing.helper.UploadViewHelper
import com.velveria.oc.m01.helper.uplode.UploadManager
import com.velveria.oc.m01.model.UserManager
import com.google.gson.reflect.TypeToken
import com.prilania.android.config.LXGrayConfigManager
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.StringUtils2
import com.prilania.android.util.java.FileUtils2
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger
import rx.Observable
import java.io.File

/**
 * HomeActivity 公共函数提取到该类
 */
object HomeActivityAt {
    const val TAG = "HomeActivityAt"

    /**
     * Compares the saved model with Build.MODEL. An empty saved value is filled in with the
     * current model. A different value triggers a full reset. An equal value does nothing.
     */
    @JvmStatic
    fun checkDeviceModel() {
        val deviceModel: String = UserManager.getInstance().tokenStore.buildModel
        if (StringUtils2.isNullOrEmpty(deviceModel)) {
            UserManager.getInstance().tokenStore.buildModel = Build.MODEL
        } else if (Build.MODEL != deviceModel) {
            AppLogger.error(
                TAG,
                "check model is not same,clear did. MODEL:" + Build.MODEL + ",deviceModel:" + deviceModel
            )
            // Preferences are cleared and the user logged out before the home route is opened, so
            // the new task starts without the old session; NEW_TASK plus CLEAR_TASK drops the
            // existing back stack.
            AppContext.getInstance().getPreferences().edit().clear().apply()
            val userService = ARouter.getInstance().build("/usernew/user/userService").navigation() as UserService
            userService.logout(null)
            ARouter.getInstance().build("/home/main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
        }
    }

    /**
     * When the grayscale switch is on, the "all" log set is uploaded; otherwise only the three
     * named log categories are.
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    fun updateLog(homeActivity: HomeActivity) {
        // 判断是否需要上传灰度日志，然后执行相应的日志上传逻辑
        if (GrayscaleSwitches.isUploadLogEnabled()) {
            AppLogger.info(TAG, "updateLog doUpdateLogUserBase")
            doUpdateLogUserBase(homeActivity)
        } else {
            AppLogger.info(TAG, "updateLog doUpdateLog")
            doUpdateLog(homeActivity)
        }
    }

    @SuppressLint("CheckResult")
    private fun doUpdateLog(activity: HomeActivity) {
        // The observable emits the single string returned by LogHelper.uploadLogs and then
        // completes; the subscriber only writes that string to the debug log.
        val observable: Observable<String> =
            rx.Observable.create<String> { subscriber -> // 获取应用的部分日志，然后通知订阅者
                subscriber.onNext(
                    LogHelper.uploadLogs(
                        activity.application,
                        UserManager.getInstance().logger,
                        true,
                        null,
                        "error_logger",
                        "logcat",
                        "beacon_receiver"
                    )
                )
                subscriber.onCompleted()
            }.compose(RxTransformers.applySchedulers())
        observable.subscribe { log: String ->
            AppLogger.debugFormat(
                "上报BOS log $log"
            )
        }
    }

    @SuppressLint("CheckResult")
    private fun doUpdateLogUserBase(activity: HomeActivity) {
        // Same flow as doUpdateLog, but it asks for the "all" log set instead of three named
        // categories.
        val observable: Observable<String> =
            rx.Observable.create<String> { subscriber ->  // 获取应用的所有日志，然后通知订阅者
                subscriber.onNext(
                    LogHelper.uploadLogs(
                        activity.application,
                        UserManager.getInstance().logger,
                        true,
                        null,
                        "all"
                    )
                )
                subscriber.onCompleted()
            }.compose(RxTransformers.applySchedulers())
        observable.subscribe { log: String ->
            AppLogger.debugFormat(
                "上报BOS log $log"
            )
        }
    }

    /**
     * 处理OAID的回调
     */
    private fun handleOaid(supplier: IdSupplier?) {
        // With no supplier, nothing is tracked at all, not even the isSupported flag.
        if (supplier == null) {
            AppLogger.error(TAG, "OAID is null , supplier is null")
            return
        }
        AppLogger.info(
            TAG,
            "isSupported:" + supplier.isSupported + ",isLimited:" + supplier.isLimited + ",isSupportRequestOAIDPermission:" + supplier.isSupportRequestOAIDPermission + ",oaid:" + supplier.oaid
        )

        val isSupported = supplier.isSupported
        val map: MutableMap<String, Any> = HashMap()
        map["isSupported"] = isSupported
        // Identifier fields are added only when OAID is supported; otherwise the map holds just
        // isSupported=false. The tracker gets the same normalized oaid that goes into the map.
        if (isSupported) {
            val oaid = StringUtils.nullToEmpty(supplier.oaid)
            AppLogger.infoFormat("initOaid oaid:$oaid")
            map["isLimited"] = supplier.isLimited
            map["isSupportRequestOAIDPermission"] = supplier.isSupportRequestOAIDPermission
            map["oaid"] = oaid
            map["vaid"] = StringUtils.nullToEmpty(supplier.vaid)
            map["aaid"] = StringUtils.nullToEmpty(supplier.aaid)
            TrackerManager.getInstance().setOaId2(oaid)
        } else {
            AppLogger.warn(TAG, "initOaid oaid isSupported false")
        }
        // Sent in both the supported and unsupported branches, so every non-null callback produces
        // one event.
        TrackerManager.getInstance().trackEventWithData("GIO_OIAD_CONTENT_KEY", map)
    }

    /**
     * 判断是否有crash日志
     */
    private fun hasCrashLogs(context: Context): Boolean {
        // Returns true as soon as one file in the "crash" log directory does not start with
        // "placeholder_". A null listing or only placeholder files gives false.
        val files: List<File>? =
            FileUtils2.listFiles(LogFileManager.getLoggerPath(context, "crash"))
        if (files != null) {
            for (file in files) {
                // indexOf returns 0 only for a prefix match, so "placeholder_1.log" is skipped
                // while "a_placeholder_.log" counts as a crash log.
                if (file.name.indexOf("placeholder_") != 0) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * MSA初始化oaid
     */
    fun initOaid(application: Context) {
        // The steps must run in order: load the library, set up ContextHolder, then initialize
        // with the certificate. Device IDs are requested only after the certificate is confirmed
        // initialized, and handleOaid runs later inside that callback.
        try {
            AppLogger.infoFormat("sdk init:oaid")
            OaidHelper.loadLibrary()
            ContextHolder.init(application, AppContextHolder.isDebugMode)
            OaidHelper.initOaid(OaidCertStore.getCertContent())
            if (OaidHelper.getCertInitialized()) {
                OaidHelper.getDeviceIds(application) { supplier: IdSupplier? ->
                    handleOaid(
                        supplier
                    )
                }
            } else {
                AppLogger.error(TAG, "oaid init fail")
            }
        } catch (e: Exception) {
            // Any exception during setup is logged and swallowed, so OAID failure never stops the
            // caller.
            e.printStackTrace()
            AppLogger.error(TAG, "oaid init fail:" + e.message)
        }
    }

    fun reportAppStartTime() {
        // -1 marks "not yet reported". Setting secondTimestamp here makes later calls skip the
        // event, so it is sent at most once per process value.
        if (TimestampStore.secondTimestamp == -1L) {
            TimestampStore.secondTimestamp = System.currentTimeMillis()
            // Elapsed milliseconds since firstTimestamp. For example, first=1000 and now=3500
            // report "2500".
            val time: Long = TimestampStore.secondTimestamp - TimestampStore.firstTimestamp
            val map: HashMap<String, String> = LinkedHashMap()
            map["time"] = time.toString()
            TrackerManager.getInstance().trackEventWithData("show_oc4S8s0W3b", map)
            AppLogger.info(TAG, "HomeActivityAt app start time:$time")
        }
    }

    /**
     * Reads the saved task JSON and forces every task's status to 3, then hands the list to
     * UploadViewHelper. An empty string returns early, and a null or empty parsed list is not
     * passed on.
     */
    fun initUploadTask() { // 启动时将所有上传任务状态重置为 3
        val loadStr = UploadManager.getInstance().loadSavedTasks()
        if (TextUtils.isEmpty(loadStr)) {
            return
        }
        AppLogger.info(TAG, "initUploadTask")
        // The TypeToken subclass keeps the generic List<UpLoadBean> type so Gson can build the
        // elements as UpLoadBean.
        val datas: MutableList<UpLoadBean>? =
            JsonUtils2.fromJsonString<List<UpLoadBean>>(loadStr, UpLoadBeanListTypeToken().type)
                    as MutableList<UpLoadBean>?
        if (datas != null && datas.size >= 1) {
            // Only entries whose status differs are written; entries already at 3 are left as they
            // are.
            for (i in datas.indices) {
                val item = datas[i]
                if (item.uploadTaskStatus != 3) {
                    item.uploadTaskStatus = 3
                    datas[i] = item
                }
            }
            UploadViewHelper.getInstance().setUploadList(datas)
        }
    }

    fun isFastShutdown(): Boolean {
        // Missing rules default to fast shutdown.
        val configObj = LXGrayConfigManager.instance.getRules()
            ?: // 兜底，一般不返回空
            return true
        // Anything other than the exact string "false" enables it. An absent key (null), "true" or
        // "False" all return true.
        val result = configObj["androidFastShutdown"] != "false"
        return result
    }

    /**
     * Rewrites every LOADING status in the saved publish-failure data to FAILED and saves the
     * result back. Empty data or data without LOADING is left untouched and not re-saved.
     */
    fun replaceLoadingStatus() {
        val uploadData = CommunityRouter.getPublishFailedData()
        if (TextUtils.isEmpty(uploadData)) {
            return
        }
        AppLogger.debug(TAG, "Original uploadData: $uploadData")

        // For example, "[{s:SUBMIT_PUBLISH_STATUS_LOADING}]" is saved as
        // "[{s:SUBMIT_PUBLISH_STATUS_FAILED}]". replace changes all occurrences, not just the
        // first.
        if (uploadData.indexOf("SUBMIT_PUBLISH_STATUS_LOADING") != -1) {
            // 替换字符串中的 "SUBMIT_PUBLISH_STATUS_LOADING" 为 "SUBMIT_PUBLISH_STATUS_FAILED"
            val replacedData =
                uploadData.replace("SUBMIT_PUBLISH_STATUS_LOADING", "SUBMIT_PUBLISH_STATUS_FAILED")

            AppLogger.debugFormat("Replaced uploadData: $replacedData")

            CommunityRouter.savePublishFailedData(replacedData)
        }
    }


    /**
     * Concrete subclass so the generic list type survives erasure for JsonUtils2.fromJsonString.
     */
    class UpLoadBeanListTypeToken : TypeToken<List<UpLoadBean>>()
}
