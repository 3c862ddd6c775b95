/*
 * Handles the actions described by RecommedBean.OperationBean: handleOperation maps an operation
 * string to opening a route, requesting a live appointment or logging a share tap. An appointment
 * request first checks login, then builds a LiveAppointReq and runs it on the io scheduler. The
 * result is delivered on the main thread to AppointRequestCallback, which toasts failure messages
 * and notifies the caller's LiveAppointCallback on success. Network calls go out only when the
 * activity also implements HttpDisposableManager, because both subscribers cast it to that type.
 * Each method first calls PatchProxy.proxy and skips its body when the result reports isSupported.
 */
package com.velveria.oc.community.view.gui.home.fragment.recommend

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.apigetway.listener.HttpDisposableManager
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.config.ChjConfigHelper
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.ToastUtils
import com.jalsania.community.entity.requestbody.LiveAppointReq
import com.jalsania.community.entity.responsebody.RecommedBean
import com.velveria.car.utils.ResourceCacheManager
import com.velveria.oc.m01.ble.lib.fastble.utils.BleLog
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.view.MiniAppRouter
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RecommendOperationManager {
    private val logTag = "LiveStreamOperationManager"
    var timestamp: Long = 0
    /**
     * Last live id given to requestAppointment. It is stored before the login check, so it also
     * changes when the call ends at the login screen.
     */
    var liveId = 0
    /**
     * Implemented by the caller to learn of a successful appointment. It is called on the main
     * thread, because the request is observed on AndroidSchedulers.mainThread().
     */
    interface LiveAppointCallback {
        fun onAppointSuccess()
    }

    /**
     * Subscriber for getLiveBrowse. On failure it shows msg as a centered toast when msg is
     * non-null; on success with isSucceed true it only writes a log. The constructor casts the
     * activity to HttpDisposableManager, so callers check that type first or the cast throws
     * ClassCastException.
     */
    class ShareRecallCallback(activity: FragmentActivity) : HttpResponseSubscriber<Any?>(activity as HttpDisposableManager) {
        override fun onAmFailed(response: BaseResponse<Any?>?) {
            if (!PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5002980, arrayOf(BaseResponse::class.java), Void.TYPE).isSupported) {
                response?.msg?.let { ToastUtils.showShortCentered(it) }
            }
        }

        override fun onAmSucceed(response: BaseResponse<Any?>?) {
            if (!PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5002979, arrayOf(BaseResponse::class.java), Void.TYPE).isSupported) {
                if (response?.isSucceed == true) {
                    BleLog.d("shareRecallSuccess")
                }
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }

    /**
     * Handles failure like ShareRecallCallback, but a success with isSucceed true is forwarded to
     * liveAppointCallback.onAppointSuccess.
     */
    class AppointRequestCallback(activity: FragmentActivity, private val liveAppointCallback: LiveAppointCallback) : HttpResponseSubscriber<Any?>(activity as HttpDisposableManager) {
        override fun onAmFailed(response: BaseResponse<Any?>?) {
            if (!PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5002978, arrayOf(BaseResponse::class.java), Void.TYPE).isSupported) {
                response?.msg?.let { ToastUtils.showShortCentered(it) }
            }
        }

        override fun onAmSucceed(response: BaseResponse<Any?>?) {
            if (!PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5002977, arrayOf(BaseResponse::class.java), Void.TYPE).isSupported) {
                // When isSucceed is null or false, nothing is called and no toast is shown.
                if (response?.isSucceed == true) {
                    liveAppointCallback.onAppointSuccess()
                }
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }

    /**
     * Fetches getLiveBrowse off the main thread and lets ShareRecallCallback handle the answer.
     * Nothing is passed back to the caller, and an activity without HttpDisposableManager makes
     * this a no-op.
     */
    fun refreshAppointStatus(activity: FragmentActivity) {
        if (!PatchProxy.proxy(arrayOf(activity as Any), this, changeQuickRedirect, false, 5002982, arrayOf(FragmentActivity::class.java), Void.TYPE).isSupported) {
            if (activity is HttpDisposableManager) {
                UserManager.getInstance().userApi.getLiveBrowse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ShareRecallCallback(activity))
            }
        }
    }

    /**
     * 预约直播
     */
    fun requestAppointment(liveId: Int, activity: FragmentActivity, liveAppointCallback: LiveAppointCallback) {
        if (!PatchProxy.proxy(arrayOf(liveId, activity, liveAppointCallback), this, changeQuickRedirect, false, 5002981, arrayOf(Int::class.javaPrimitiveType, FragmentActivity::class.java, LiveAppointCallback::class.java), Void.TYPE).isSupported) {
            this.liveId = liveId
            // A logged-out user is routed to the login screen with registerActionCode 105. No
            // request is sent, so liveAppointCallback is not called on this path.
            if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "105").navigation()
                return
            }
            val req = LiveAppointReq()
            req.liveId = liveId.toString()
            req.entranceType = 1
            // channelCode is set only when the community config bean is loaded; otherwise the
            // request keeps its default value.
            if (ChjConfigHelper.getInstance().chjCommunityConfigBean != null) req.channelCode = ChjConfigHelper.getInstance().chjCommunityConfigBean.liveShareChjchannelcode
            // Without HttpDisposableManager the request is skipped silently, since
            // AppointRequestCallback casts the activity to that type.
            if (activity is HttpDisposableManager) {
                UserManager.getInstance().userApi.appointLive(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AppointRequestCallback(activity, liveAppointCallback))
            }
        }
    }

    /**
     * Cancels any task under tag in ResourceCacheManager, then calls loadFrom with 1000L, the same
     * tag and next. Cancelling first keeps an earlier task with that tag from staying pending
     * beside the new one.
     */
    fun scheduleTask(tag: String, next: ResourceCacheManager.ValueCallback2) {
        if (!PatchProxy.proxy(arrayOf(tag, next), this, changeQuickRedirect, false, 5002983, arrayOf(String::class.java, ResourceCacheManager.ValueCallback2::class.java), Void.TYPE).isSupported) {
            ResourceCacheManager.getInstance().cancelTask(tag)
            ResourceCacheManager.getInstance().loadFrom(1000L, tag, next)
        }
    }

    /**
     * 处理操作
     */
    fun handleOperation(operation: String, operationBean: RecommedBean.OperationBean, activity: FragmentActivity, liveAppointCallback: LiveAppointCallback) {
        if (!PatchProxy.proxy(arrayOf(operation, operationBean, activity, liveAppointCallback), this, changeQuickRedirect, false, 5002984, arrayOf(String::class.java, RecommedBean.OperationBean::class.java, FragmentActivity::class.java, LiveAppointCallback::class.java), Void.TYPE).isSupported) {
            // Example: "jump" with isHasAppointed true opens hasAppointedShow.url, and with false
            // opens toAppointShow.url. "appointment" sends the bean's own liveId. Any other string
            // does nothing.
            when (operation) {
                "share" -> onShareClicked2(operationBean, activity)
                "jump" -> {
                    val miniAppRouter = MiniAppRouter(activity)
                    if (operationBean.isHasAppointed) {
                        miniAppRouter.openRoute(operationBean.hasAppointedShow.url)
                    } else {
                        miniAppRouter.openRoute(operationBean.toAppointShow.url)
                    }
                }
                "appointment" -> requestAppointment(operationBean.liveId, activity, liveAppointCallback)
                "mainButton" -> MiniAppRouter(activity).openRoute(operationBean.mainButtonWebsite)
                "secondButton" -> MiniAppRouter(activity).openRoute(operationBean.secondButtonWebsite)
                else -> {
                }
            }
        }
    }

    /**
     * Only writes an info log; operation and activity are not read.
     */
    fun onShareClicked2(operation: RecommedBean.OperationBean, activity: FragmentActivity) {
        if (!PatchProxy.proxy(arrayOf(operation, activity), this, changeQuickRedirect, false, 5002985, arrayOf(RecommedBean.OperationBean::class.java, FragmentActivity::class.java), Void.TYPE).isSupported) {
            AppLogger.info(logTag, "onShareClicked()")
        }
    }

    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class. It is null
     * unless assigned.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
