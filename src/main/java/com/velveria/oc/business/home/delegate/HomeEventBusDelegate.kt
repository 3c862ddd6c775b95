/*
 * Listens for tagged events on the default simple EventBus and turns them into changes on the home
 * activity: bottom-tab selection, red points, message counts and the car tab label, plus session
 * setup on login and teardown on sign-out. Most router events select a fixed tab index, some after
 * a delay, and several forward a parameter map to React Native through RNInitHelper. Login fetches
 * the vehicle list on an Rx io thread and observes it on the main thread. Shared state lives in
 * singletons such as RedPointFlags, ChatMessageCounter, VehicleCache and UploadViewHelper's
 * editProductIds.
 */
package com.velveria.oc.business.home.delegate

import account.AccountStatusHelper
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.chat.ChatMessageCounter
import app.network3.BaseResponseSubscriber
import com.jalsania.apigetway.ApiConstants
import com.jalsania.apigetway.response.RestApiBaseResponseV2
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.CollectionUtils
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.jalsania.base.utils.ToastUtils
import com.jalsania.data.bean.UpLoadBean
import com.jalsania.user.entity.responsebody.ActionPushBean
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.business.home.ui.HomeActivity
import com.velveria.oc.business.home.utils.HomeTabPosition
import com.velveria.oc.business.message.service.MessageListPresenter
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.resetStack
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.app.ReactActivityHelper
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.business.community.util.CommunityRouter
import com.velveria.oc.m01.common.util.CookieUtil
import com.velveria.oc.m01.component.RedPointFlags
import com.velveria.oc.m01.component.RedPointManager
import com.velveria.oc.sharing.helper.UploadViewHelper
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.vehicle.helper.VehicleCache
import com.velveria.oc.vehicle.manager.IntQueue
import com.velveria.oc.m01.vehicle.util.VehicleSelector
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker
import com.velveria.oc.m01.view.gui.home.helper.TextPairHolder
import com.velveria.oc.chat.helper.IMLoginHelper
import com.velveria.oc.chat.helper.ImLoginHelper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.prilania.android.callalia.service.IIDaasService
import com.prilania.android.reactnative.RNInitHelper
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.java.JsonUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging3.AppLogger
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Every handler reaches the activity through mActivity. While this delegate stays registered, the
 * bus holds it and, through it, the activity.
 */
class HomeEventBusDelegate(var mActivity: HomeActivity) {

    /**
     * Registration happens during construction, so events can arrive as soon as the object exists.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Call this when the activity is torn down. Otherwise the bus keeps delivering events that
     * touch that activity's views.
     */
    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    @Subscriber(tag = "EVENT_RED_INSURANCE")
    fun onRedInsuranceEvent(msg: String) {
        AppLogger.infoFormat("HomeActivity onRedInsuranceEvent 收到保险小红点消息")
        AppLogger.infoFormat("HomeActivity onRedInsuranceEvent 准备显示小红点")
        // The shared flag is set before tab 3's red point is shown, so other readers of
        // RedPointFlags agree with the nav bar.
        RedPointFlags.showInsuranceRedPoint = true
        mActivity.bottomNav.showRedPointAt(3, true)
        AppLogger.infoFormat("HomeActivity onRedInsuranceEvent 小红点已设置为显示")
    }

    /**
     * The payload is ignored here. Both this event and msg_count recompute the badges from
     * ChatMessageCounter and RedPointManager.
     */
    @Subscriber(tag = "GLOBAL_REFRESH_RED_POINT")
    fun showGlobalTipRed(remindBean: ActionPushBean?) {
        updateRedPoint()
    }
    @Subscriber(tag = "msg_count")
    fun setMsgCount(count: Int?) {
        updateRedPoint()
    }

    /**
     * The cache stores isInCarPage as given, but the owner label also requires a login. For
     * example, logged out with isInCarPage true caches true but still shows tab_car_un_owner.
     */
    private fun onCarTabTextSwitch(isInCarPage: Boolean) {
        AppLogger.debugFormat("onCarTabTextSwitch inCarPage:$isInCarPage")
        val isMineTab = UserManager.getInstance().userPreferences.isLogin()
        VehicleCache.getInstance().saveBoolean("vehicle_li_select_v1", isInCarPage)
        val stringRes: Int = if (isMineTab && isInCarPage) R.string.tab_vehicle_owner else R.string.tab_car_un_owner
        mActivity.bottomNav.setCarTabName(mActivity.getString(stringRes))
    }

    /**
     * The steps run in order: the logged-in flag is written before push init and before the
     * isLogin check. The vehicle cache is cleared before loadVehicles refills the label. A null
     * registerActionCode throws at the loadRegisterAction call, after the earlier steps have
     * already run.
     */
    @Subscriber(tag = "LOGIN_SUCCESS")
    fun loginSuccessSub(registerActionCode: String?) {
        AppLogger.info(
            TAG,
            "HomeEventBusDelegate loginSuccessSub registerActionCode:"
                    + registerActionCode
                    + ",mLastSelectIndex:"
                    + mActivity.currentPosition)
        IIDaasService.instance.clearAll()
        M01Application.getInstance().userModel.userPreferences.setLoggedIn(true)
        PushInitializer.initServerPush(M01Application.getInstance())
        // Reselects the tab the user was on, so it is redrawn under the new login.
        mActivity.bottomNav.selectTabAt(mActivity.currentPosition, false)
        VehicleCache.getInstance().clearAll()
        AccountStatusHelper.checkStatus { AccountStatusHelper.refreshStatus() }
        val accountId = UserManager.getInstance().userPreferences.accountId
        if (UserManager.getInstance().userPreferences.isLogin())
            M01Application.getInstance().userModel.fetchUserInfo(accountId, null)
        mActivity.run {
            homeService.loadRegisterAction(this, registerActionCode!!, accountId)
        }
        CookieUtil.syncCookies()
        AppLogger.info(TAG, "CHAT 登录云信来源 用户登录")
        IMLoginHelper.autoLogin()
        emitLoginStateChange(true)
        loadVehicles()
    }

    /**
     * Results are observed on the main thread because onCarTabTextSwitch changes the nav bar. This
     * path only ever switches the label to the owner text. An empty or failed result leaves the
     * current label unchanged.
     */
    private fun loadVehicles() {
        UserManager.getInstance().metaApi.listVehiclesBasics(ApiConstants.OFFSET, ApiConstants.LOCKED, ApiConstants.LIMIT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseResponseSubscriber<List<VehiclesBaseBean>>() {
                override fun onError5(response: RestApiBaseResponseV2<List<VehiclesBaseBean>>?) {
                    AppLogger.infoFormat("HomeEventBusDelegate onM01Failed response:" + JsonUtils2.toJsonString(response))
                }

                override fun onSuccess(response: RestApiBaseResponseV2<List<VehiclesBaseBean>>?) {
                    // A null response, a non-empty errors list or null data are all treated as "no
                    // vehicles" and only logged.
                    if (response == null || !response.errors.isEmpty() || response.data == null) {
                        AppLogger.infoFormat("HomeEventBusDelegate vehicle is empty:" + JsonUtils2.toJsonString(response))
                        return
                    }
                    val arrayList = ArrayList<VehiclesBaseBean>()
                    response.data!!.forEach {
                        addIfUsable(arrayList, it)
                    }
                    AppLogger.infoFormat("HomeEventBusDelegate vehicle success:" + JsonUtils2.toJsonString(arrayList))
                    // Example: three vehicles come back and one passes
                    // VehicleSelector.isUsableVehicle. The list then has size 1, so the owner
                    // label is shown.
                    if (arrayList.isNotEmpty()) {
                        onCarTabTextSwitch(true)
                    }
                }

                private fun addIfUsable(newData: java.util.ArrayList<VehiclesBaseBean>, it: VehiclesBaseBean) {
                    if (VehicleSelector.isUsableVehicle(it)) {
                        newData.add(it)
                    }
                }
            })
    }


    /**
     * Undoes the login state: tab 0 is selected, tab 4's red point and both message counters are
     * cleared, per-user caches are emptied and the car tab returns to the non-owner label. Push is
     * re-initialised and React Native is told the state is false.
     */
    @Subscriber(tag = "SIGN_OUT")
    fun signOutHome(schemeType: String?) {
        AppLogger.info(
            TAG,
            "HomeEventBusDelegate signOutHome schemeType:$schemeType"
        )
        ImLoginHelper.logout()
        mActivity.bottomNav.run {
            selectTabAt(0, false)
            showRedPointAt(4, false)
            setMessageCount(0)
            ChatMessageCounter.setMsgCounts(0, 0)
        }
        HomeTabPosition.clear()
        TrackerManager.getInstance().setUserId(null)
        IntQueue.getInstance().clear()
        onCarTabTextSwitch(false)
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).clear()
        PushInitializer.initServerPush(M01Application.getInstance())
        emitLoginStateChange(false)
    }

    @Subscriber(tag = "UpdateRedStatus")
    fun updateRedStatus(specType: String?) {
        AppLogger.infoFormat("updateRedStatus")
        // A fresh presenter is created for each event, and specType is not used.
        MessageListPresenter().updateUnreadCount(mActivity)
    }

    @Subscriber(tag = "router_service")
    fun receiveRouterService(params: Array<String?>?) {
        // When the activity is already destroyed, the event is dropped silently. The other router
        // handlers use the same guard.
        mActivity.takeIf { !it.isDestroyed }?.run {
            AppLogger.infoFormat("HomeEventBusDelegate receiveRouterMine:$params")
            bottomNav.selectTabAt(4, false)
            // The share action runs 300 ms after tab 4 is selected.
            ThreadLifecycleUtil.runOnUiTask(this, {
                // If profileFragment is still null when the delay ends, the safe call drops the
                // share parameters.
                updateMineData(params)
            }, 300)
        }
    }

    @Subscriber(tag = "router_one")
    fun receiveRouterOne(params: Array<String?>?) {
        mActivity.takeIf { !it.isDestroyed }?.run {
            AppLogger.infoFormat("HomeEventBusDelegate receiveRouterOne params:$params")
            bottomNav.selectTabAt(2, false)
        }
    }

    @Subscriber(tag = "router_community")
    fun receiveRouterCommunity(communityRoute: TextPairHolder) {
        mActivity.takeIf { !it.isDestroyed }?.run {
            AppLogger.infoFormat("HomeEventBusDelegate receiveRouterCommunity ${Thread.currentThread().name}")
            // Other React activities are finished first so the home screen is on top, and then tab
            // 0 is selected.
            ReactActivityHelper.finishAllExceptHome()
            bottomNav.selectTabAt(0, false)
            // The coroutine is tied to the activity's lifecycleScope, so it is cancelled if the
            // activity dies within the 1000 ms delay. Only non-null fields are sent. For example,
            // title "a" with a null subtitle yields a map containing only segment.
            lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000)
                    val map = Arguments.createMap()
                    if (communityRoute.title != null) {
                        map.putString("segment", communityRoute.title)
                    }
                    if (communityRoute.subtitle != null) {
                        map.putString("subsegment", communityRoute.subtitle)
                    }
                    RNInitHelper.sendEventToRN("CommunityHomeChangeChannel", map)
                }
        }
    }

    @Subscriber(tag = "router_mall")
    fun receiveRouterMall(params: Map<String, Any>) {
        mActivity.takeIf { !it.isDestroyed }?.run {
            AppLogger.infoFormat("HomeEventBusDelegate receiveRouterMall:$params")
            val channelParams = Arguments.createMap().apply {
                // Only channelIndex is forwarded, converted to a string (an Int 2 becomes "2").
                // Every other key in params is dropped.
                if (params.containsKey("channelIndex")) {
                    putString("channelIndex", params["channelIndex"].toString())
                }
            }
            ThreadLifecycleUtil.runOnUiTask(this, {
                emitViewDataChanged(channelParams)
            }, 300)
        }
    }

    /**
     * Runs the steps in order: select tab 1, reset the activity stack, then notify React Native
     * with RNViewDataChanged.
     */
    private fun emitViewDataChanged(params: WritableMap) {
        mActivity.run {
            bottomNav.selectTabAt(1, false)
            LXActivityStackManage.getInstance().resetStack()
            RNInitHelper.sendEventToRN("RNViewDataChanged", params)
        }
    }


    @Subscriber(tag = "router_mine")
    fun receiveRouterMine(params: Map<String, Any>) {
        mActivity.takeIf { !it.isDestroyed }?.run {
            AppLogger.infoFormat("HomeEventBusDelegate receiveRouterMine:$params")
            bottomNav.selectTabAt(4, false)
        }
    }

    /**
     * The vin is only logged. The handler just selects tab 2, as router_car and router_one_vehicle
     * also do.
     */
    @Subscriber(tag = "scan_success")
    fun scanSuccess(vin: String?) {
        AppLogger.infoFormat("HomeEventBusDelegate scanSuccess vin:$vin")
        mActivity.bottomNav.run {
            selectTabAt(2, false)
        }
    }

    @Subscriber(tag = "router_car")
    fun routerCar(vin: String?) {
        AppLogger.infoFormat("HomeEventBusDelegate routerCar vin:$vin")
        mActivity.bottomNav.run {
            selectTabAt(2, false)
        }
        // Unlike scan_success, this also closes other React activities after tab 2 is selected.
        ReactActivityHelper.finishAllExceptHome()
    }

    @Subscriber(tag = "orderListHaveVehicle")
    fun orderListHaveVehicle(map: WritableMap?) {
        AppLogger.debug("VehicleFragment", "orderListHaveVehicle map=>$map")
        // A null map leaves the car tab label as it is. Otherwise haveVehicle drives the label,
        // the same as after a vehicle fetch.
        if (map == null) {
            return
        }
        val haveVehicle = map.getBoolean("haveVehicle")
        onCarTabTextSwitch(haveVehicle)
    }

    @Subscriber(tag = "router_one_vehicle")
    fun routerX01Car(itemUri: Uri?) {
        mActivity.bottomNav.run {
            selectTabAt(2, false)
        }
    }

    /**
     * 通知RN侧登录状态变化
     */
    private fun emitLoginStateChange(state: Boolean) {
        // Called last in both the login and sign-out paths, with true and false respectively.
        val params = Arguments.createMap().apply {
            putBoolean("state", state)
        }
        RNInitHelper.sendEventToRN("loginStateChange", params)
    }

    private fun updateMineData(params: Array<String?>?) {
        mActivity.profileFragment?.handleShareAction(params)
    }

    /**
     * Any count of zero or less is shown as 0; for example, -1 becomes 0. Tab 4's red point
     * follows RedPointManager.hasAnyRedPoint.
     */
    private fun updateRedPoint() {
        val msgCount = ChatMessageCounter.getMsgCount()
        if (msgCount > 0) {
            mActivity.bottomNav.setMessageCount(msgCount)
        } else {
            mActivity.bottomNav.setMessageCount(0)
        }
        AppLogger.infoFormat("HomeActivity onRedInsuranceEvent showRedPointRemindView count " + msgCount +
                " RedPointManger.isSetUserInfoShowRed() " + RedPointManager.hasAnyRedPoint())
        if (RedPointManager.hasAnyRedPoint()) {
            mActivity.bottomNav.showRedPointAt(4, true) //设置我的红点
        } else {
            mActivity.bottomNav.showRedPointAt(4, false) //设置我的红点消失
        }
    }



    @Subscriber(tag = "KEY_BACK_DETAIL")
    fun backDetail(map: Map<String, String>?) {
        if (map == null) {
            return
        }
        try {
            // If productId is missing, the !! throw is caught, and so is a non-numeric id. In both
            // cases tracking still runs below. Tracking is skipped only when the id parses and
            // RecommendTracker does not contain it.
            if (!RecommendTracker.containsContent(map["productId"]!!.toInt())) {
                return
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        RecommendTracker.trackClick(map["productId"], map["stid"])
    }

    @Subscriber(tag = "event_upload")
    fun upload(upLoadBean: UpLoadBean?) {
        if (upLoadBean == null) {
            AppLogger.warnFormat("upload upLoadBean is null")
            return
        }
        // The status is set before the edit-mode check, so even a rejected bean leaves here with
        // status 1.
        upLoadBean.uploadTaskStatus = 1
        if (upLoadBean.isEditMode) {
            // This rejects a second upload in edit mode for a productId that is already being
            // edited. The else branch also runs when productId is empty or the set is empty, so
            // that id is still added to editProductIds.
            if (!TextUtils.isEmpty(upLoadBean.productId)
                && !CollectionUtils.isListEmpty(UploadViewHelper.getInstance().editProductIds)
                && UploadViewHelper.getInstance().editProductIds.contains(upLoadBean.productId)
            ) {
                ToastUtils.showShort(M01Application.getInstance().getString(R.string.content_up_ing_do_not_edit))
                return
            } else {
                UploadViewHelper.getInstance().editProductIds.add(upLoadBean.productId)
            }
        }
        UploadViewHelper.getInstance().addUpload(upLoadBean)
        CommunityRouter.openPublishList(mActivity)
    }

    /**
     * This handler shares its tag with the UpLoadBean handler, and the bus routes by payload type.
     * An Int payload lands here and only opens the publish list.
     */
    @Subscriber(tag = "event_upload")
    fun upload(uploadType: Int?) {
        CommunityRouter.openPublishList(mActivity)
    }

    /**
     * TAG is used by the login and sign-out log lines.
     */
    companion object {
        const val TAG = "HomeEventBusDelegate"
    }
}
