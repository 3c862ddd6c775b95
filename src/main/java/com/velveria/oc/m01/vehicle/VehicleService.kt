/*
 * Vehicle routing service that handles bluetooth-key pushes, forwards vehicle status and selection
 * to EventTracker, and wipes vehicle state. A push of type 51 runs handleBleKeyRefreshPush and
 * getBleKeyWithoutCallback2, which send a key request. A usable reply is stored by
 * handleBleKeyResponse2, which may then call refreshBlackList, and a receipt goes back through
 * sendNoticeCallback. A push of type 52 clears stored keys for the listed vins, or clears all keys
 * when no vins are listed. All network calls subscribe on the io scheduler and deliver results on
 * the main thread. The same BlePreferencesHelper singleton is read and cleared by the push
 * handlers and by refreshVehicles.
 */
package com.velveria.oc.m01.vehicle

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalsania.apigetway.ApiGatewayHttpStatus
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.AppContext
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.ToastUtils
import com.jalsania.user.entity.responsebody.ActionPushBean
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.utils.ConfigUtils
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.common.service.IVehicleService
import com.velveria.oc.m01.common.util.AppEnvUtils
import com.velveria.oc.m01.service.VehicleStatusService
import com.velveria.oc.vehicle.helper.VehicleCache
import com.velveria.oc.m01.vehicle.callalia.helper.PrivateCacheHelper
import com.velveria.oc.m01.vehicle.callalia.helper.VehicleSdkHelper
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.velveria.oc.vehicle.manager.VehicleControlDockingDelegate2
import com.selvinor.ble.model.BleKeyRes
import com.selvinor.ble.model.BleRefreshBlackListRevokeReq
import com.selvinor.ble.model.BleV3RefreshReq
import com.selvinor.ble.model.NoticeCallbackForm
import com.prilania.android.log.logcat.ErrorLogWriter
import tracking.EventTracker
import app.monitor.EventMonitorManager
import logging3.AppLogger
import com.jalsania.base.net.HttpResponseSubscriber as AmCallback
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import unnamed.LXVehicleTrackManger
import vendor2.VendorFactory

/**
 * 车辆服务
 *
 */
@Route(path = "/vehicle_service/main")
class VehicleService : IVehicleService {

    /**
     * Only logs. None of the other methods here rely on anything being set up in it.
     */
    override fun init(context: Context?) {
        AppLogger.info(TAG, "init()")
    }

    /**
     * Only logs the bean and shows nothing to the user.
     */
    override fun showActionPush(actionPushBean: ActionPushBean?) {
        AppLogger.infoConfigured(TAG, "handleParkingNotification() actionPushBean$actionPushBean", ErrorLogWriter.getInstance())
    }

    /**
     * Dispatches on the push type. Type 51 refreshes keys, type 52 clears them, and any other type
     * is dropped without a log.
     */
    override fun handleActionPush(actionPushBean: ActionPushBean) {
        if (actionPushBean.type == 51) { // 通知刷新蓝牙key
            handleBleKeyRefreshPush(actionPushBean)
        } else if (actionPushBean.type == 52) { // 通知清除蓝牙key
            handleBleKeyClearPush(actionPushBean)
        }
    }

    override fun updateVehicleStatus(vin: String?, vehicleStatus: ArrayMap<String, String>?) {
        EventTracker.updateVehicleStatus(vin, vehicleStatus)
    }

    override fun selectVehicle(vin: String?) {
        EventTracker.selectVehicle(vin)
    }

    /**
     * Resets all vehicle state: it stops the active bluetooth key, clears the key preferences,
     * resets in-memory managers and the vehicle SDK, then erases the persisted caches and the
     * selected vin.
     */
    override fun refreshVehicles() {
        AppLogger.infoFormat("$TAG\tloginOut()")
        val manager = BlePreferencesHelper.getInstance(BaseApplication.getInstance())
        // The current vin is read and its key stopped before manager.clear(), because clear() also
        // erases CURRENT_VIN and the vin could not be read afterwards.
        BleKeyControl.getSingleInstance(BaseApplication.getInstance()).stopBleKey(manager.getString(DigitalCacheKey.CURRENT_VIN))
        manager.clear()
        VehicleStatusService.instance.resetDefaultStatus()
        VendorFactory.getInstance()?.reset()

        XLiMeshDataManager.instance.clearLiMeshAll()
        VehicleSdkHelper.releaseVehicleSdk()
        VehicleControlDockingDelegate2.getInstance().clearVehicle()
        VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())!!.clear()
        VehicleBasicDataManager.getInstance().clearVehicle()
        LXVehicleTrackManger.instance.reset()

        // Persisted state follows the in-memory resets: the credential vin and the selected
        // vehicle are set to empty strings, and three list caches are removed by key.
        VehicleCache.getInstance().clearAll()
        AppContext.getInstance().getCredentialStore().setVin("")
        AppContext.getInstance().getMmkvPrefs().remove("VehicleMainListCacheVehicle")
        AppContext.getInstance().getMmkvPrefs().remove("VehicleMainListCacheVehicleList")
        AppContext.getInstance().getMmkvPrefs().remove("VehicleBusinessListCache")
        PrivateCacheHelper.clearCache("com.velveria.lib.vehicle.limesh.x")
        VehicleCache.getInstance().saveSelectedVehicle("")
        EventMonitorManager.instance.clearCache()
    }

    /**
     * 处理蓝牙key刷新的通知推送
     */
    private fun handleBleKeyRefreshPush(actionPushBean: ActionPushBean) {
        // Each vin sends its own request with the same noticeId, so one push can produce one
        // receipt per vin whose key was refreshed.
        for (vin in actionPushBean.vins) {
            getBleKeyWithoutCallback2(vin, actionPushBean.noticeId)
        }
    }

    /**
     * 无回调的请求蓝牙key
     */
    private fun getBleKeyWithoutCallback2(vin: String, noticeId: Int?) {
        // A reply counts as a success only when code is 0, data is non-null and accountBleList is
        // non-empty. In that case the key is stored, a receipt is sent if noticeId is present, and
        // the method returns. Any other reply sends no receipt. The three BLE_KEY_* codes are only
        // logged.
        val amCallback: AmCallback<BleKeyRes> = object : AmCallback<BleKeyRes>() {
            override fun onAmSucceed(response: BaseResponse<BleKeyRes>?) {
                if (response != null) {
                    if (response.data != null && response.code == 0) {
                        if (response.data.accountBleList != null && response.data.accountBleList!!.isNotEmpty()) {
                            handleBleKeyResponse2(vin, response.data)
                            noticeId?.let { sendNoticeCallback(it, NoticeCallbackForm(true, "发送回执成功")) }
                            return
                        }
                    }
                    if (response.code == ApiGatewayHttpStatus.BLE_KEY_DEVICE_INVALID.value()
                            || response.code == ApiGatewayHttpStatus.BLE_KEY_ST_INVALID.value()
                            || response.code == ApiGatewayHttpStatus.BLE_KEY_ST_LOST.value()
                    ) {
                        AppLogger.info("VehicleService", "getBleKeyWithoutCallback() code = " + response.code)
                    }
                }
            }

            // A failed request is ignored: no retry, no log, no receipt.
            override fun onAmFailed(response: BaseResponse<BleKeyRes>) {}
        }
        val manager = BlePreferencesHelper.getInstance(BaseApplication.getInstance())
        val version = manager.getBleVersion(vin)
        // Only version 2 uses queryBleKey with the noticeId. Every other value takes the
        // refresh-token path. For example, version 3 sends a BleV3RefreshReq built from the vin
        // and its stored refresh token.
        if (version == 2) {
            ServiceManager.getInstance().bleApi.queryBleKey(vin, noticeId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(amCallback)
        } else {
            val refreshToken = manager.getString(DigitalCacheKey.KEY_REFRESH_TOKEN(vin))
            // Without a stored refresh token no request is sent, so this vin gets no receipt.
            if (TextUtils.isEmpty(refreshToken)) {
                return
            }
            var bleV3RefreshReq = BleV3RefreshReq()
            bleV3RefreshReq.vin = vin
            bleV3RefreshReq.refreshToken = refreshToken
            ServiceManager.getInstance().bleApi.refreshBleKey(bleV3RefreshReq).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(amCallback)
        }
    }

    /**
     * 发送消息回执
     *
     * @param noticeId       消息id
     * @param requestFeedBak 回执消息对象
     */
    private fun sendNoticeCallback(noticeId: Int, requestFeedBak: NoticeCallbackForm?) {
        // A null form sends nothing.
        if (null == requestFeedBak) {
            return
        }
        ServiceManager.getInstance().bleApi.noticeCallback(noticeId, requestFeedBak).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NoticeFeedbackCallback())
    }

    /**
     * Logs both outcomes at error level and ignores the response body.
     */
    class NoticeFeedbackCallback : AmCallback<Any>() {
        override fun onAmSucceed(response: BaseResponse<Any>) {
            AppLogger.error("VehicleService", "发送回执成功")
        }

        override fun onAmFailed(response: BaseResponse<Any>) {
            AppLogger.error("VehicleService", "发送回执失败")
        }
    }

    /**
     * 处理蓝牙key清除的通知推送
     */
    private fun handleBleKeyClearPush(actionPushBean: ActionPushBean) {
        val manger = BlePreferencesHelper.getInstance(BaseApplication.getInstance())
        // When vins are listed, keys are cleared per vin. When the list is null or empty, every
        // stored key is cleared.
        if (actionPushBean.vins != null && !actionPushBean.vins.isEmpty()) {
            for (vin in actionPushBean.vins) {
                if (TextUtils.isEmpty(vin)) continue
                //清除该车辆的key
                manger.setBtKey(vin, "")
                BleKeyControl.getSingleInstance(BaseApplication.getInstance()).setBleOpened(vin, false)
                // The default vehicle is reloaded on every pass of the loop.
                val defaultDevice = VehicleBasicDataManager.getInstance().loadVehicle()
                if (null != defaultDevice) {
                    if (TextUtils.isEmpty(defaultDevice.vin)) {
                        continue
                    }
                    //如果清除的是默认设备的
                    if (vin.equals(defaultDevice.vin)) {
                        BleKeyControl.getSingleInstance(BaseApplication.getInstance()).stopBleKey(vin)
                    }
                }
            }
            // One receipt is sent after the loop, even when some vins were skipped as empty.
            val body = NoticeCallbackForm(true, "清除成功")
            sendNoticeCallback(actionPushBean.noticeId, body)
        } else {
            // stopBleKey returns the vin whose key it stopped, and that vin is then marked not
            // opened. CURRENT_VIN is read here, before manger.clear() erases it.
            val vin: String = BleKeyControl.getSingleInstance(BaseApplication.getInstance()).stopBleKey(manger.getString(DigitalCacheKey.CURRENT_VIN))
            //清除上次打开key
            if (!TextUtils.isEmpty(vin)) {
                //清除打开key标记
                BleKeyControl.getSingleInstance(BaseApplication.getInstance()).setBleOpened(vin, false)
            }
            //清除所有key
            manger.clear()
            val body = NoticeCallbackForm(true, "清除成功")
            sendNoticeCallback(actionPushBean.noticeId, body)
        }
    }

    /**
     * 处理获取到的蓝牙key结果
     */
    private fun handleBleKeyResponse2(vin: String, bleKeyRes: BleKeyRes?) {
        // An empty vin or a null result leaves stored data unchanged.
        if (TextUtils.isEmpty(vin) || bleKeyRes == null) {
            return
        }
        // updateSpData reports whether the stored key data changed. The toast appears only outside
        // the release environment.
        val isUpdated: Boolean = ConfigUtils.updateSpData(BaseApplication.getInstance(), vin, bleKeyRes)
        if (isUpdated && !AppEnvUtils.isReleaseEnv()) {
            ToastUtils.showShort("手机钥匙更新成功。")
        }
        // The blacklist is refreshed only when the data changed and the first accountBleList entry
        // has a non-empty bleId. Entries after index 0 are never used.
        if (isUpdated && bleKeyRes.accountBleList != null && !bleKeyRes.accountBleList!!.isEmpty()) {
            if (!TextUtils.isEmpty(bleKeyRes.accountBleList!![0]!!.bleId)) {
                refreshBlackList(bleKeyRes.accountBleList!![0]!!.bleId)
            }
        } else {
            AppLogger.verboseConfigured("VehicleService", "handleBleKeyResponse() unRefreshBlackList, isUpdated = " + isUpdated,
                    ErrorLogWriter.getInstance())
        }
    }

    /**
     * 刷新黑名单
     *
     * @param bleId 蓝牙key id
     */
    private fun refreshBlackList(bleId: String?) {
        if (TextUtils.isEmpty(bleId)) {
            return
        }
        // The revoke request carries only the bleId, and its result is only logged through
        // RefreshBlackListCallback.
        val dto = BleRefreshBlackListRevokeReq(bleId)
        ServiceManager.getInstance().bleApi.revokeBleKey(dto).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(RefreshBlackListCallback(bleId))
    }

    /**
     * Keeps the bleId only so that both log lines can name it.
     */
    class RefreshBlackListCallback(private val bleId: String?) : AmCallback<Any>() {
        override fun onAmSucceed(response: BaseResponse<Any>) {
            AppLogger.infoConfigured("VehicleService", "refreshBlackList.onAmSucceed() bleId = $bleId", ErrorLogWriter.getInstance())
        }

        override fun onAmFailed(response: BaseResponse<Any>) {
            AppLogger.infoConfigured("VehicleService", "refreshBlackList.onAmFailed() bleId = $bleId", ErrorLogWriter.getInstance())
        }
    }

    companion object {
        private const val TAG = "VehicleService"
    }
}
