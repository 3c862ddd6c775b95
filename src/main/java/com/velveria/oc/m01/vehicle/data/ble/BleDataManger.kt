/*
 * Coordinates a vehicle's Bluetooth digital key. initConfig builds the per-vehicle BleConfigParams
 * and the li core, and every later core call goes through a dynamic proxy that picks the ICCE core
 * or the li core on each call. getDkProtocolsList runs its request on an io thread and fills
 * configParams with protocolCid, ICCE support, authorization and user agreements. It then
 * continues on the main thread into either the basic-data fetch or the switch-open step.
 * Per-vehicle flags live in BlePreferencesHelper under keys built as vin plus a suffix, and
 * initConfig must run before calls that dereference configParams or reach the li core.
 */
package com.velveria.oc.m01.vehicle.data.ble

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.jalsania.apigetway.listener.RestfulRequestListener as ResponseListener
import com.jalsania.apigetway.response.RestfulBaseResponse
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.lib.java.utils.VersionUtils
import com.velveria.lib.ble.model.BlePreferencesHelper
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.oc.m01.ble.entrance.icce.ICCEBleKeyHelper
import com.velveria.oc.m01.ble.model.BleConfigParams
import com.velveria.oc.m01.common.manager.CommonManager
import com.velveria.oc.m01.common.permissions.PermissionRequester
import com.velveria.oc.m01.vehicle.data.ble.core.BleICCECoreApi
import com.velveria.oc.m01.vehicle.data.ble.core.BleLiCoreApi
import com.velveria.oc.m01.vehicle.data.ble.core.IBleCoreApi
import com.velveria.oc.m01.vehicle.li.helper.LiConfigHelper
import com.velveria.oc.m01.vehicle.li.helper.LiResourcesHelper
import com.velveria.oc.m01.vehicle.view.ble.BleActivity
import com.velveria.oc.m01.vehicle.view.ble.BleEntranceActivity
import com.selvinor.ble.interfaces.DkApi
import com.selvinor.ble.model.DkProtocolsListReq
import com.selvinor.ble.model.NoticeCallbackForm
import com.prilania.android.callalia.bean.DkProtocolsListRes
import com.prilania.android.callalia.service.IIDaasService
import com.prilania.android.log.logcat.LogcatHelper
import com.prilania.android.util.java.JsonUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging.Logger2
import remoteconfig.RemoteConfigHelper
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import tracker.TrackerHelper
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * 蓝牙数字钥匙管理器
 */
object BleDataManger {
    /**
     * Tag shared by the log calls of this object and of all its nested classes.
     */
    const val logTag = "BleDataManger"

    /**
     * Passed to the PatchProxy.proxy call at the top of each method here; when that call reports
     * isSupported, its result is returned and the method body is skipped.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Holds each listener at most once, because addListener rejects null and duplicates;
     * notifyListeners and dispatchEvent walk it in insertion order.
     */
    private  val listeners = ArrayList<BottomClickListener?>()

    /**
     * Created once in init and kept for the life of the object, unlike liCoreApi, which each
     * initConfig call replaces.
     */
    private val iccCoreApi: BleICCECoreApi
    /**
     * Stays null until initConfig runs; Method.invoke with a null target on an instance method
     * throws NullPointerException, so calls the proxy sends to the li core need initConfig first.
     */
    private var liCoreApi: BleLiCoreApi? = null

    /**
     * 配置参数
     */
    var configParams: BleConfigParams? = null
        /**
         * Only initConfig replaces the whole object, while getDkProtocolsList and
         * DkProtocolsCallback change its fields in place.
         */
        private set

    /**
     * openBleSwitch 是否强制走 li 的 core
     * true   li的core
     * false  支持icce时走icce的core
     */
    var forceLiCore = false

    /**
     * Kotlin runs initializers in declaration order, so iccCoreApi is assigned here before the
     * coreApi proxy below is built.
     */
    init {
        iccCoreApi = BleICCECoreApi()
    }

    /**
     * Each IBleCoreApi call made by this object goes through ProxyHandler, so the target core is
     * chosen from the current configParams and preferences at call time, not at construction.
     */
    private val coreApi : IBleCoreApi = Proxy.newProxyInstance(
        IBleCoreApi::class.java.classLoader,
            arrayOf<Class<*>>(IBleCoreApi::class.java),
            ProxyHandler()
    ) as IBleCoreApi


    /**
     * 按蓝牙钥匙的打开方式和是否支持icce, 把调用分发到icce或li的core
     */
    private class ProxyHandler: InvocationHandler {

        /**
         * Routing is checked in order. If the key is open for the vin and the stored open type is
         * 1, every method goes to the ICCE core. Otherwise openBleSwitch goes to the li core when
         * forceLiCore is set or ICCE is unsupported, and to the ICCE core in the remaining case.
         * All other methods go to the li core. Example: the key is not open, isSupportICCE is true
         * and forceLiCore is false; openBleSwitch then reaches the ICCE core and closeBleSwitch
         * reaches the li core.
         */
        @Throws(Throwable::class)
        override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(proxy, method, args), null, changeQuickRedirect, true, 164019384, arrayOf<Class<*>>(Any::class.java, Method::class.java, Array<Any?>::class.java), Any::class.java)
            if (result.isSupported) {
                return result.result
            }
            // Defaults let routing run before initConfig: with no config, ICCE counts as
            // unsupported.
            val vin :String = configParams?.vin ?: ""
            val isSupportICCE :Boolean = configParams?.isSupportICCE ?: false
            val type = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getInt(vin + "ble_open_type")

            if (BlePreferencesHelper.getInstance(BaseApplication.getInstance()).isBleOpen(vin)
                    && type == 1) {
                // For void interface methods, Method.invoke returns null and the proxy ignores the
                // returned value, so the Any() substitute only matters for methods that return
                // something.
                return method?.invoke(iccCoreApi, *(args ?: arrayOf())) ?: Any()
            }

            // Matching is by method name, so renaming openBleSwitch in IBleCoreApi would send that
            // call to the li core at the final return.
            if ("openBleSwitch" == method?.name) {
                return if (forceLiCore || !isSupportICCE) {
                    method!!.invoke(liCoreApi, *(args ?: arrayOf())) ?: Any()
                } else {
                    method!!.invoke(iccCoreApi, *(args ?: arrayOf())) ?: Any()
                }
            }

            // Every method not matched above, in every vehicle state, lands on the li core.
            return method?.invoke(liCoreApi, *(args ?: arrayOf())) ?: Any()
        }
    }

    /**
     * One shared instance serves every openBleSwitchInternal call; it only logs the outcome, and
     * no caller is told of it.
     */
    private object OpenBleSwitchCallback :
        ResponseCallback<Any?, Any>() {

        @Throws(Exception::class)
        override fun onSuccessSubscribe(responseMap: Any?) {
            Logger2.info(logTag, "tryBleSdkService--onSuccess type = $responseMap", LogcatHelper.getLogTag())
        }

        @Throws(Exception::class)
        override fun onFail(errorCode: Int, errorMessage: String?) {
            Logger2.info(logTag, "tryBleSdkService--onFail errorCode = $errorCode, errorMessage = $errorMessage", LogcatHelper.getLogTag())
        }
    }

    /**
     * Turns the upload response into onResult(true) or onResult(false) and logs the vin with it.
     */
    private class UploadSignalHandler(var uploadSignalCallback: MaintainPlanAdapter.UploadSignalCallback, var vin: String) :
        ResponseCallback<Any?, Any?>() {

        @Throws(Exception::class)
        override fun onSuccessSubscribe(responseMap: Any?) {
            Logger2.info(logTag, "uploadSignal success vin:$vin", LogcatHelper.getLogTag())
            uploadSignalCallback.onResult(true)
        }

        @Throws(Exception::class)
        override fun onFail(errorCode: Int, errorMessage: String?) {
            Logger2.error(logTag, "uploadSignal error vin:$vin errorCode:$errorCode errorMessage:$errorMessage", LogcatHelper.getLogTag())
            uploadSignalCallback.onResult(false)
        }
    }

    /**
     * Reports close success or failure to the caller and logs the error code only on failure.
     */
    private class CloseDkHandler(var closeDkLambda: MaintainPlanAdapter.CloseDkCallback) :
        ResponseCallback<Any?, Any?>() {

        @Throws(Exception::class)
        override fun onSuccessSubscribe(responseMap: Any?) {
            closeDkLambda.onResult(true)
        }

        @Throws(Exception::class)
        override fun onFail(errorCode: Int, errorMessage: String?) {
            Logger2.error(logTag, "closeDk error errorCode:$errorCode errorMessage:$errorMessage", LogcatHelper.getLogTag())
            closeDkLambda.onResult(false)
        }
    }

    /**
     * Second step of getBleBasicData: runs after the protocol lookup finishes, so
     * fetchBleBasicData sees the isSupportICCE value that the lookup just wrote.
     */
    private class StopBleStateAdapter(var vin: String, var isSupportPhoneKeyLambda: MaintainPlanAdapter.BasicDataCallback?) :
        MaintainPlanAdapter.ProtocolsCallback() {

        override fun onResult(result: Boolean) {
            fetchBleBasicData(vin, isSupportPhoneKeyLambda, result)
        }
    }

    /**
     * Always reports BleEntranceActivity.DATA_SUCCESS and reorders the flags into isSupport,
     * alreadyFamily, needFamily for the caller's callback.
     */
    private class SupportCallback(var innerLambda: MaintainPlanAdapter.BasicDataCallback?) :
        MaintainPlanAdapter.BleSupportCallback {

        override fun onResult(needFamily: Boolean, alreadyFamily: Boolean, isSupport: Boolean) {
            Logger2.info(logTag, "getBleBasicData support:$isSupport, alreadyFamily:$alreadyFamily, needFamily:$needFamily", LogcatHelper.getLogTag())
            innerLambda?.onResult(BleEntranceActivity.DATA_SUCCESS, isSupport, alreadyFamily, needFamily)
        }
    }

    /**
     * Only the granted path is handled, so BleActivity opens only after permission is given.
     */
    private class PermissionCallback(var context: Context) :
        PermissionRequester.PermissionCallback {

        override fun onGranted() {
            context.startActivity(Intent(context, BleActivity::class.java))
        }
    }

    /**
     * Handles the protocol list response on the main thread, writes the results into configParams
     * and then resumes the waiting ProtocolsCallback.
     */
    private class DkProtocolsCallback(var callback: MaintainPlanAdapter.ProtocolsCallback) : ResponseListener<DkProtocolsListRes>(null) {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * With data present, cid is stored and the protocols are scanned for the first entry equal
         * to "ICCE" ignoring case, whose authorization and user agreements are copied. Example:
         * entries "li" and "icce" give isSupport true; an empty list gives false, but the callback
         * still gets true. Null data gives onResult(false) and leaves configParams unchanged.
         */
        override fun onSucceed(response: RestfulBaseResponse<DkProtocolsListRes>) {
            if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 164019358, arrayOf<Class<*>>(RestfulBaseResponse::class.java), Void.TYPE).isSupported) {
                return
            }
            Logger2.info(logTag, "getDkProtocolsList onSucceed response:" + JsonUtils.toJson(response), LogcatHelper.getLogTag())
            val protocolsRes = response.data
            protocolsRes?.let {
                // The not-null assertion requires initConfig to have run before the response
                // arrives.
                configParams!!.protocolCid = protocolsRes.cid

                var isSupport = false
                for (protocols in it.protocols) {
                    if ("ICCE".equals(protocols.protocol, ignoreCase = true)) { //支持
                        configParams?.authorization = protocols.authorization
                        configParams?.userAgreements = protocols.user_agreements
                        isSupport = true
                        break
                    }
                }
                configParams!!.isSupportICCE = isSupport
                callback.onResult(true)
            } ?: callback.onResult(false)
        }

        override fun onFailed(response: RestfulBaseResponse<DkProtocolsListRes>) {
            if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 164019357, arrayOf<Class<*>>(RestfulBaseResponse::class.java), Void.TYPE).isSupported) {
                return
            }
            Logger2.info(logTag, "getDkProtocolsList onFailed response:" + JsonUtils.toJson(response), LogcatHelper.getLogTag())
            // An HTTP 403 clears the stored authorization for iamDkApiName before the failure is
            // reported.
            if (response.getHttpCode() == 403) {
                IIDaasService.getInstance().clearAuthorization(iamDkApiName)
            }
            // Marking ICCE unsupported makes later proxied openBleSwitch calls go to the li core.
            configParams?.isSupportICCE = false
            callback.onResult(false)
        }
    }

    /**
     * Only logs the notice result; nothing is passed back to the caller of postNotice.
     */
    private class NoticeSubscriber : Subscriber<Any?>() {

        @Throws(Exception::class)
        override fun onCompleted() {
            Logger2.info(logTag, "onCompleted", LogcatHelper.getLogTag())
        }

        @Throws(Exception::class)
        override fun onError(e: Throwable) {
            Logger2.error(logTag, "postNotice: $e", LogcatHelper.getLogTag())
        }

        @Throws(Exception::class)
        override fun onNext(response: Any?) {
            Logger2.info(logTag, "onNext: $response", LogcatHelper.getLogTag())
        }
    }

    /**
     * 协议请求结束后打开蓝牙钥匙开关
     */
    private class HomeDelegate(var vin: String, var path :String, var showIcon: Boolean) :
        MaintainPlanAdapter.ProtocolsCallback() {


        /**
         * The lookup result arrives here and is passed as the close argument of
         * openBleSwitchInternal.
         */
        override fun onResult(result: Boolean) {
            openBleSwitchInternal(vin, path, showIcon, result)
        }

    }


    /**
     * Name whose stored authorization DkProtocolsCallback clears on an HTTP 403.
     */
    const val iamDkApiName = "iam-dk-api"

    /**
     * 蓝牙数字钥匙关闭
     */
    fun closeDk(closeDkLambda: MaintainPlanAdapter.CloseDkCallback?): Subscription? {
        // Returns null in every branch that is not redirected; the outcome reaches the caller only
        // through closeDkLambda. A null callback is only logged, and a missing config reports
        // false at once.
        val result = PatchProxy.proxy(arrayOf<Any?>(closeDkLambda), this, changeQuickRedirect, false, 164019375, arrayOf<Class<*>>(MaintainPlanAdapter.CloseDkCallback::class.java), Subscription::class.java)
        return if (result.isSupported) {
            result.result as Subscription?
        } else if (closeDkLambda == null) {
            Logger2.error(logTag, "closeDk lambda is null", LogcatHelper.getLogTag())
            null
        } else if (configParams == null) {
            Logger2.error(logTag, "closeDk mBleConfigParams is null", LogcatHelper.getLogTag())
            closeDkLambda.onResult(false)
            null
        } else {
            // Goes through the proxy, so the ICCE core closes the key only when it is open with
            // type 1; in every other case the li core does.
            coreApi.closeBleSwitch(configParams!!.vin, CloseDkHandler(closeDkLambda))
            null
        }
    }

    /**
     * 数字钥匙打开协议请求
     * @param vin 车辆vin码
     */
    fun getDkProtocolsList(
            vin: String, icceHw: DkProtocolsListReq.ICCEHw?,
            getDkProtocolListLambda: MaintainPlanAdapter.ProtocolsCallback?): Subscription? {
        // Has three outcomes. A null callback is only logged. A null icceHw marks ICCE unsupported
        // and calls back true synchronously, with no request. Otherwise an "APP" request runs on
        // io, its result is delivered on the main thread, and the Subscription is returned so the
        // caller can cancel it.
        val result = PatchProxy.proxy(arrayOf<Any?>(vin, icceHw, getDkProtocolListLambda), this, changeQuickRedirect, false, 164019381, arrayOf<Class<*>>(String::class.java, DkProtocolsListReq.ICCEHw::class.java, MaintainPlanAdapter.ProtocolsCallback::class.java), Subscription::class.java)
        return if (result.isSupported) {
            result.result as Subscription?
        } else if (getDkProtocolListLambda == null) {
            Logger2.error(logTag, "getDkProtocolsList lambda is null", LogcatHelper.getLogTag())
            null
        } else if (icceHw == null) {
            configParams?.isSupportICCE = false
            Logger2.info(logTag, "get dk protocols list, icceHw is null.", LogcatHelper.getLogTag())
            // True is passed so the next step still runs and uses the li path.
            getDkProtocolListLambda.onResult(true)
            null
        } else {
            Logger2.info(logTag, "get dk protocols list, icceHw is $icceHw.", LogcatHelper.getLogTag())
            val dkProtocolsListReq = DkProtocolsListReq()
            dkProtocolsListReq.setIcce_hw(icceHw)
            dkProtocolsListReq.setEnd_type("APP")
            return DkApi.getInstance().getDkProtocolsList(vin, dkProtocolsListReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DkProtocolsCallback(getDkProtocolListLambda))
        }
    }

    /**
     * 添加观察者
     */
    fun addListener(listener: BottomClickListener?) {
        // Duplicates are detected with contains, so equals decides whether a listener is already
        // registered.
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 164019366, arrayOf<Class<*>>(BottomClickListener::class.java), Void.TYPE).isSupported) {
            return
        }
       if (  listener != null && !listeners.contains(listener) ) {
           listeners.add(listener);
       }
    }

    /**
     * 删除观察者
     */
    fun removeListener(listener: BottomClickListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 164019367, arrayOf<Class<*>>(BottomClickListener::class.java), Void.TYPE).isSupported) {
            return
        }
        // Removes the first equal entry; removing an absent or null listener changes nothing.
        listeners.remove( listener )
    }

    /**
     * 主动通知观察者
     */
    private fun notifyListeners() {
        // Calls onNotify on each non-null entry, by index and in registration order.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 164019383, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        for(i in listeners.indices){
            listeners[i]?.onNotify()
        }
    }

    /**
     * 把事件派发给观察者
     */
    private fun dispatchEvent(event: String, result: Int) {
        // Passes the same event and result to each non-null listener in registration order.
        if (PatchProxy.proxy(arrayOf<Any?>(event, result), this, changeQuickRedirect, false, 164019382, arrayOf<Class<*>>(String::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        for(i in listeners.indices){
            listeners[i]?.onEvent(event, result)
        }
    }


    /**
     * 初始化数据
     */
    fun initConfig(vin: String, xVehicle: Boolean) {
        // Booleans go to PatchProxy as byte 1 or 0, the same encoding used by the other Boolean
        // parameters in this object.
        if (PatchProxy.proxy(arrayOf<Any?>(vin, (if (xVehicle) 1 else 0).toByte()), this, changeQuickRedirect, false, 164019365, arrayOf<Class<*>>(String::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }
        // A fresh BleConfigParams drops any earlier protocolCid and ICCE results, so the protocol
        // lookup has to run again for the new vin.
        configParams = BleConfigParams(vin)
        configParams!!.setXVehicle(xVehicle)

        // The li core is rebuilt for each vehicle, and its argument depends only on xVehicle.
        liCoreApi = if (xVehicle) {
            BleLiCoreApi(3)
        } else {
            BleLiCoreApi(2)
        }
    }

    /**
     * 打开蓝牙钥匙入口
     *
     * @param context
     * @param vin
     */
    fun startBleEntrance(
            context: Context,
            vin: String = configParams?.vin ?: ""
    ) {

        // The vin defaults to the configured one. An empty vin is logged and ignored. When the key
        // is not open, or is open with a stored type other than 1, BleEntranceActivity opens and a
        // click is tracked. Only an open key with type 1 goes to the permission request. Example:
        // key open with type 2 leads to BleEntranceActivity.
        if (PatchProxy.proxy(arrayOf<Any?>(context, vin), this, changeQuickRedirect, false, 164019380, arrayOf<Class<*>>(Context::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (vin.isEmpty()) {
            Logger2.error(logTag, "enter ble activity vin is empty.", LogcatHelper.getLogTag())
            return
        }
        if (!BlePreferencesHelper.getInstance(BaseApplication.getInstance()).isBleOpen(vin)) {
            context.startActivity(Intent(context, BleEntranceActivity::class.java))
            TrackerHelper.track("click_V7Uj5kY9G2")
            return
        }
        if (1 != BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getInt(vin + "ble_open_type")) {
            context.startActivity(Intent(context, BleEntranceActivity::class.java))
            TrackerHelper.track("click_V7Uj5kY9G2")
            return
        }
        // BleActivity starts from PermissionCallback.onGranted, so nothing opens if permission is
        // refused.
        PermissionRequester(context).request(false,
                PermissionCallback(context))
    }

    /**
     * 重新设置钥匙
     */
    fun resetDigitalKey(vin: String) {
        // Uses the single-argument refreshDigitalKey of whichever core the proxy picks;
        // resetDigitalKey and refreshDigitalKey differ only in finishActType.
        if (PatchProxy.proxy(arrayOf<Any?>(vin), this, changeQuickRedirect, false, 164019369, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        coreApi.refreshDigitalKey(vin)
    }

    /**
     * 重新设置钥匙
     */
    fun refreshDigitalKey(vin: String, finishActType: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(vin, finishActType), this, changeQuickRedirect, false, 164019372, arrayOf<Class<*>>(String::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        // Routed like the other calls: the ICCE core only when the key is open with type 1.
        coreApi.refreshDigitalKey(vin, finishActType)
    }


    /**
     * A null form is ignored. Otherwise the notice is sent on io and its result is logged on the
     * main thread, and the Subscription is not returned to the caller.
     */
    fun postNotice(
        noticeType: Int,
        noticeCallbackForm: NoticeCallbackForm?
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(noticeType, noticeCallbackForm), this, changeQuickRedirect, false, 164019370, arrayOf<Class<*>>(Integer.TYPE, NoticeCallbackForm::class.java), Void.TYPE).isSupported) {
            return
        }
        if (noticeCallbackForm == null) {
            return
        }
        CommonManager.getInstance().api().postNotice(noticeType, noticeCallbackForm)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoticeSubscriber())
    }

    /**
     * 请求协议后获取蓝牙钥匙基本信息, 结果通过回调返回
     */
    fun getBleBasicData(vin: String?,
        isSupportPhoneKeyLambda: MaintainPlanAdapter.BasicDataCallback?): Subscription? {
        // Chains the protocol lookup, then StopBleStateAdapter, then fetchBleBasicData, then the
        // core's getBleBasicData, then SupportCallback. A null vin is only logged and the callback
        // never fires, and the method returns null in every branch that is not redirected.
        val result = PatchProxy.proxy(arrayOf<Any?>(vin, isSupportPhoneKeyLambda), this, changeQuickRedirect, false, 164019371, arrayOf<Class<*>>(String::class.java, MaintainPlanAdapter.BasicDataCallback::class.java), Subscription::class.java)
        return if (result.isSupported) {
            result.result as Subscription?
        } else if (vin == null) {
            Logger2.error(logTag, "get ble basic data, vin is null", LogcatHelper.getLogTag())
            null
        } else {
            getDkProtocolsList(vin, ICCEBleKeyHelper.getIcceHw(),
                StopBleStateAdapter(vin, isSupportPhoneKeyLambda))
            null
        }
    }

    /**
     * 蓝牙连接登记上传
     */
    fun uploadSignal(vin: String?, status: String?, uploadSignalCallback: MaintainPlanAdapter.UploadSignalCallback?) {
        // Returns without a callback when the callback or the vin is null, and a null status also
        // leaves the callback uncalled.
        if (PatchProxy.proxy(arrayOf<Any?>(vin, status, uploadSignalCallback), this, changeQuickRedirect, false, 164019368, arrayOf<Class<*>>(String::class.java, String::class.java, MaintainPlanAdapter.UploadSignalCallback::class.java), Void.TYPE).isSupported) {
            return
        }
        if (uploadSignalCallback == null) {
            return
        }
        if (vin == null) {
            return
        }
        if (status != null) {
            coreApi.upSignalData(vin, status, UploadSignalHandler(uploadSignalCallback, vin))
        }
    }

    /**
     * 记录ai蓝牙钥匙是否打开的开关状态
     */
    fun setAiBtKeyOpenStatus(open: Boolean) {
        // The flag is stored per vehicle under vin plus "ble_ai_bt_key_switch"; before initConfig
        // it is only logged and not stored.
        if (PatchProxy.proxy(arrayOf<Any?>((if (open) 1 else 0).toByte()), this, changeQuickRedirect, false, 164019379, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }
        if (configParams == null) {
            Logger2.error(logTag, "setAiBtKeyOpenStatus mBleConfigParams is null", LogcatHelper.getLogTag())
        } else {
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setBool(configParams!!.vin + "ble_ai_bt_key_switch", open)
        }
    }

    /**
     * 获取ai蓝牙钥匙是否打开, 未初始化时为true
     */
    val isAiBtKeyOpen: Boolean
        get() {
            // Reads true when there is no config or nothing has been stored for the vin yet.
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 164019378, arrayOf<Class<*>>(), java.lang.Boolean::class.javaPrimitiveType)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return if (configParams == null) {
                true
            } else BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBool(configParams!!.vin + "ble_ai_bt_key_switch", true)
        }

    /**
     * ai蓝牙钥匙是否支持
     * @return true 支持
     */
    fun isAiKeySupported(): Boolean {
        // Checked in order: no config gives true, a vehicle that is not X gives false, an empty
        // OTA version gives true, an empty remote "aiKeyJobSupport" value gives true. Otherwise
        // the key is supported when comparatorVersionName(current, support) returns zero or more.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 164019377, arrayOf<Class<*>>(), java.lang.Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (configParams == null) {
            return true
        }
        if (!configParams!!.isXVehicle) {
            return false
        }
        val supportVersion = RemoteConfigHelper.getString("aiKeyJobSupport")
        val currentVersion = LXVehicleHelper.instance.otaCurrentVersion
        if (TextUtils.isEmpty(currentVersion)) {
            return true
        }
        return if (TextUtils.isEmpty(supportVersion)) {
            true
        } else VersionUtils.comparatorVersionName(currentVersion, supportVersion) >= 0
    }

    /**
     * 是否支持蓝牙ai钥匙
     * @return true 支持
     */
    fun isBtAiKeySupported(): Boolean {
        // Same decision order as isAiKeySupported, but the threshold version is read from
        // LiConfigHelper under "btAiKey".
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 164019376, arrayOf<Class<*>>(), java.lang.Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (configParams == null) {
            return true
        }
        if (!configParams!!.isXVehicle) {
            return false
        }
        val supportVersion = LiConfigHelper.getString("btAiKey")
        val currentVersion = LXVehicleHelper.instance.otaCurrentVersion
        if (TextUtils.isEmpty(currentVersion)) {
            return true
        }
        return if (TextUtils.isEmpty(supportVersion)) {
            true
        } else VersionUtils.comparatorVersionName(currentVersion, supportVersion) >= 0
    }

    /**
     * 获取资源key
     */
    val liResourceKey: String?
        get() {
            // When not redirected, returns LiResourcesHelper's key unchanged.
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 164019364, arrayOf<Class<*>>(), String::class.java)
            return if (result.isSupported) {
                result.result as String?
            } else LiResourcesHelper.getResourceKey()
        }

    /**
     * 蓝牙钥匙已打开时返回车辆的 needFamily, 否则为false
     */
    val isNeedFamily: Boolean
        get() {
            // False without a config; otherwise the vehicle's needFamily counts only while the key
            // is open for the configured vin.
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 164019373, arrayOf<Class<*>>(), java.lang.Boolean::class.javaPrimitiveType)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return if (configParams == null) {
                false
            } else BlePreferencesHelper.getInstance(
                BaseApplication.getInstance()
            ).isBleOpen(configParams!!.vin) && LXVehicleHelper.instance.needFamily

        }

    /**
     * 请求协议后打开蓝牙钥匙开关
     *
     * @param vin      vin
     * @param st       st
     * @param showIcon showIcon
     */
    fun requestProtocolsAndNotify(vin: String, st: String, showIcon: Boolean) {
        // st is handed through HomeDelegate as its path and reaches openBleSwitchInternal after
        // the protocol lookup finishes.
        if (PatchProxy.proxy(arrayOf<Any?>(vin, st, (if (showIcon) 1 else 0).toByte()), this, changeQuickRedirect, false, 164019374, arrayOf<Class<*>>(String::class.java, String::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }
        getDkProtocolsList(vin, ICCEBleKeyHelper.getIcceHw(), HomeDelegate(vin, st, showIcon))
    }

    private fun fetchBleBasicData(vin: String?, isSupportPhoneKeyLambda: MaintainPlanAdapter.BasicDataCallback?, needSupport: Boolean) {
        // Unlike the public methods, this passes a null receiver and true to PatchProxy, as
        // ProxyHandler does.
        if (PatchProxy.proxy(arrayOf<Any?>(vin, isSupportPhoneKeyLambda, (if (needSupport) 1 else 0).toByte()), null, changeQuickRedirect, true, 164019385, arrayOf<Class<*>>(String::class.java, MaintainPlanAdapter.BasicDataCallback::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }
        // isSupportICCE is read at call time, after the lookup has updated it; without a config it
        // counts as false.
        coreApi.getBleBasicData(vin, configParams?.isSupportICCE ?: false, SupportCallback(isSupportPhoneKeyLambda))
    }

    private fun openBleSwitchInternal(vin: String, st: String, showIcon: Boolean, close: Boolean) {
        // The not-null assertion needs initConfig; a protocolCid never set by the lookup is sent
        // as an empty string.
        if (PatchProxy.proxy(arrayOf<Any?>(vin, st, (if (showIcon) 1 else 0).toByte(), (if (close) 1 else 0).toByte()), null, changeQuickRedirect, true, 164019386, arrayOf<Class<*>>(String::class.java, String::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }
        // The proxy sends this to the li core when forceLiCore is set or ICCE is unsupported,
        // unless the key is already open with type 1.
        coreApi.openBleSwitch(vin, st, showIcon, configParams!!.protocolCid ?: "", OpenBleSwitchCallback)
    }
}
