/*
 * Keeps the vehicle's GNS record in VehicleCacheHelper current and asks XLiMeshDataManager to
 * reconnect when the proxy host or port in it changes. refreshVehicleGnsState() fetches the record
 * through the terminal's netCapable. Its callback compares the reply with the cached record via
 * dataComparison, which reads each record's address with vehicleHost, then stores the reply and
 * reconnects only on a change. The two-argument refreshVehicleGnsState repeats that fetch on a
 * 10-second countdown whose Job lives in mCountdownJob. Each method first calls PatchProxy.proxy
 * with changeQuickRedirect and, when the result isSupported, returns that result instead of
 * running its own body.
 */
package com.velveria.lib.vehicle.limesh.x.manger

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.common.VehicleCacheHelper
import com.velveria.lib.vehicle.limesh.x.constant.XNetApiConst
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleGnsModel
import com.velveria.lib.vehicle.model.NetResponse
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.google.gson.reflect.TypeToken
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class XVehicleGnsManger {
    @JvmField
    val TAG = "XVehicleGnsManger"
    /**
     * Scope for the one-shot fetch; the countdown loop runs in a MainScope created when it starts
     * instead.
     */
    private val coroutineScope: CoroutineScope = CoroutineScopeUtil.getMainScope()

    /**
     * Never returns null: with no cached record, or no usable address in it, a new default
     * GnsAddressData comes back, so an empty result means no address.
     */
    fun locationGns(): LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5022469, arrayOf<Class<*>>(), LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData::class.java)
        if (result.isSupported) {
            return result.result as LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData
        }
        val vehicleGns = VehicleCacheHelper.vehicleGns ?: return LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData()
        return vehicleHost(vehicleGns) ?: LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData()
    }

    /**
     * Set when a countdown starts and cleared on stop; after the countdown runs out it stays set
     * but inactive, which lets the next start launch a new loop.
     */
    private var mCountdownJob: Job? = null

    fun refreshVehicleGnsState() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5022467, arrayOf<Class<*>>(), Void.TYPE).isSupported) return

        // Runs on Default, so this method returns before the request is made.
        coroutineScope.launch(Dispatchers.Default) {
            // Without a basic terminal capability there is no network client, and the refresh is
            // dropped silently.
            XLiMeshDataManager.instance.getBasicTerminalCapable() ?: return@launch

            val mBasicTerminalCapable = XLiMeshDataManager.instance.getBasicTerminalCapable()!!
            val netCapable = mBasicTerminalCapable.netCapable
            netCapable.requestWithType<LXVehicleGnsModel>(
                XNetApiConst.GET_GNS(XLiMeshDataManager.instance.vin).first,
                XNetApiConst.GET_GNS(XLiMeshDataManager.instance.vin).second,
                type = object : TypeToken<NetResponse<LXVehicleGnsModel>>() {}.type,
                callback = { response: NetResponse<LXVehicleGnsModel> ->
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(
                                response
                            ), this, changeQuickRedirect, false, 5022461, arrayOf<Class<*>>(
                                NetResponse::class.java
                            ), Void.TYPE
                        ).isSupported
                    ) {
                    } else {
                        // Checked again inside the callback; if absent, the response is dropped
                        // without logging or caching.
                        XLiMeshDataManager.instance.getBasicTerminalCapable() ?: return@requestWithType

                        val basicTerminalCapable = XLiMeshDataManager.instance.getBasicTerminalCapable()!!
                        basicTerminalCapable.logCapable.d(
                            TAG, "limesh vehicleGns() success : " + response.code, true
                        )
                        // Only code 0 with data counts as success; any other reply is just logged
                        // and leaves the cache as it was.
                        if (response.code == 0 && response.data != null) {
                            val oldVehicle = VehicleCacheHelper.vehicleGns
                            // Must read the cache before the next line overwrites it, or old and
                            // new would be the same record and no reconnect would ever fire.
                            val data = dataComparison(oldVehicle, response.data)
                            VehicleCacheHelper.putVehicleGns(response.data)
                            // For example, a cached host A on port 443 and a reply with host A on
                            // port 8443 yields A:8443, and the connection is reset to it.
                            if (data != null) {
                                XLiMeshDataManager.instance.resetConnectLiMesh(
                                    true, data.host, data.port
                                )
                            }
                        }
                    }
                })
        }
    }

    /**
     * countdown is the number of ticks to run; stop true cancels any running loop instead of
     * starting one.
     */
    fun refreshVehicleGnsState(countdown: Int, stop: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(countdown, stop), this, changeQuickRedirect, false, 5022468, arrayOf<Class<*>?>(
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType
                ), Void.TYPE
            ).isSupported
        ) return

        if (!stop) {
            // Repeated starts are ignored while a countdown is active, so only one refresh loop runs.
            if (mCountdownJob?.isActive != true) {
                // With 10000L between ticks, a countdown of 6 ticks 6, 5, …, 1 about 10 s apart,
                // and the Job ends about 60 s after start, since a delay also follows the last
                // tick.
                mCountdownJob = countDownCoroutines(countdown, 10000L, MainScope(), {
                    // 需要处理的逻辑
                    if (PatchProxy.proxy(
                                arrayOf<Any?>(it), this, changeQuickRedirect, false, 5022465, arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType
                                ), Void.TYPE
                            ).isSupported
                    ) {
                        return@countDownCoroutines
                    }
                    // A tick fetches only while the app is in the background and the LiMesh link
                    // is down; otherwise it does nothing.
                    if (!XLiMeshDataManager.instance.isAppForeground && !XLiMeshDataManager.instance.isConnectLiMesh()) {
                        refreshVehicleGnsState()
                    }
                })
            }
        } else {
            // Cancelling stops the pending ticks, and nulling the field lets the next start launch
            // a new loop.
            mCountdownJob?.cancel()
            mCountdownJob = null
        }
    }


    /**
     * @param totalMax 倒计时总数
     * @param delayTime 每次计数之间的间隔（毫秒）
     * @param onTick 需要处理的逻辑
     * @param onStart 流开始等操作
     * @param onFinish 流完成操作
     */
    private fun countDownCoroutines(
        totalMax: Int,
        delayTime: Long,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(totalMax, delayTime, scope, onTick, onStart, onFinish), this, changeQuickRedirect, false, 5022466, arrayOf<Class<*>?>(
                Int::class.javaPrimitiveType, java.lang.Long.TYPE, CoroutineScope::class.java, Function1::class.java, Function0::class.java, Function0::class.java
            ), Job::class.java
        )
        if (result.isSupported) {
            return result.result as Job
        }
        return flow {
            // A totalMax of 0 or less emits nothing, so the flow completes at once: onStart and
            // onFinish run, but onTick never does.
            for (i in totalMax downTo 1) {
                emit(i)
                delay(delayTime)
            }
        }.flowOn(Dispatchers.IO).onStart {
            onStart?.invoke()
        }.onCompletion {
            // onCompletion also runs when the Job is cancelled, so onFinish fires on stop as well
            // as on the last tick.
            onFinish?.invoke()
        }.onEach {
            onTick(it)
        }.launchIn(scope)
    }


    /**
     * Returns the new address only when it differs from the old one; a null result means no
     * reconnect is needed.
     */
    fun dataComparison(
        oldData: LXVehicleGnsModel?, newData: LXVehicleGnsModel?
    ): LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(oldData, newData), this, changeQuickRedirect, false, 5022470, arrayOf<Class<*>>(
                LXVehicleGnsModel::class.java, LXVehicleGnsModel::class.java
            ), LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData::class.java
        )
        if (result.isSupported) {
            return result.result as LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData?
        }
        if (newData == null) {
            return null
        }
        // With no earlier record, the new record's address counts as a change, or null if it has
        // none.
        if (oldData == null) {
            return vehicleHost(newData)
        }
        // A null or empty service list on either side means the two cannot be compared, so no
        // change is reported.
        if (oldData.serviceList == null || newData.serviceList == null || oldData.serviceList!!.isEmpty() || newData.serviceList!!.isEmpty()) {
            return null
        }
        val oldAddress: LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData? = vehicleHost(oldData)
        val newAddress: LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData? = vehicleHost(newData)
        // A missing host or a port of 0 on either side counts as no usable address, so no change
        // is reported.
        if (oldAddress == null || newAddress == null || oldAddress.host == null || newAddress.host == null || oldAddress.port == 0 || newAddress.port == 0) {
            return null
        }
        // For example, old host A and new host B return B's address whatever the ports; the same
        // host and port on both sides returns null.
        return if (oldAddress.host != newAddress.host) {
            newAddress
        } else if (oldAddress.port != newAddress.port) {
            newAddress
        } else {
            null
        }
    }

    /**
     * Picks the first address of the first instance among services named "limesh-cloud-proxy-shs";
     * null when there is none.
     */
    private fun vehicleHost(gnsVehicleRes: LXVehicleGnsModel?): LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(gnsVehicleRes), this, changeQuickRedirect, false, 5022471, arrayOf<Class<*>>(
                LXVehicleGnsModel::class.java
            ), LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData::class.java
        )
        if (result.isSupported) {
            return result.result as LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData?
        }
        if (gnsVehicleRes == null) {
            return null
        }
        // A present but empty service list returns here; a null list skips the loop and returns
        // null below because no instances are collected.
        if (gnsVehicleRes.serviceList != null && (gnsVehicleRes.serviceList == null || gnsVehicleRes.serviceList!!.isEmpty())) {
            return null
        }
        val serviceInstances: MutableList<LXVehicleGnsModel.GnsData.GnsServiceData> = ArrayList<LXVehicleGnsModel.GnsData.GnsServiceData>()
        gnsVehicleRes.serviceList?.forEach {
            if (PatchProxy.proxy(
                            arrayOf<Any?>(serviceInstances, it), null, changeQuickRedirect, true, 5022472, arrayOf<Class<*>>(
                                    MutableList::class.java, LXVehicleGnsModel.GnsData::class.java
                    ), Void.TYPE
                    ).isSupported
            ) {
                return@forEach
            }
            // Instances from several matching services are collected in list order, so the first
            // match decides which instance is used.
            if ("limesh-cloud-proxy-shs" == it.serviceName) {
                serviceInstances.addAll(it.serviceInstanceList!!)
            }
        }
        if (serviceInstances.isEmpty()) {
            return null
        }
        val serviceInstance = serviceInstances[0]
        // An empty address list gives null here, and a null one gives null at the end; only
        // element 0 is ever used.
        if (serviceInstance.addressInfo != null && (serviceInstance.addressInfo == null || serviceInstance.addressInfo!!.isEmpty())) {
            return null
        }
        var addressInfo: LXVehicleGnsModel.GnsData.GnsServiceData.GnsAddressData? = null
        if (serviceInstance.addressInfo != null) {
            addressInfo = serviceInstance.addressInfo!![0]
        }
        return addressInfo
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * SYNCHRONIZED makes concurrent first callers of instance share a single object.
         */
        private val instanceDelegate = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            val result = PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, false, 5022448, arrayOf<Class<*>>(), XVehicleGnsManger::class.java)
            if (result.isSupported) result.result as XVehicleGnsManger else XVehicleGnsManger()
        }

        val instance: XVehicleGnsManger
            get() {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5022449, arrayOf<Class<*>>(), XVehicleGnsManger::class.java)
                if (result.isSupported) {
                    return result.result as XVehicleGnsManger
                }
                return instanceDelegate.value
            }
    }
}
