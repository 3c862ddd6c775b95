/*
 * Routes sub-status requests to one of six ISubData providers, chosen by the "sub_key" entry of a
 * params map. Keys are matched case-sensitively, so "charge" is lower-case while "Healthy" and
 * "OTA" are capitalised. The manager is a lazily built singleton that creates each provider once,
 * so start, refresh and stop for the same key reach the same instance. handleSubData starts a
 * provider and forwards its changed groups, refresh forwards a success flag, and stop or clear end
 * collection for one provider or for all of them.
 */
package com.velveria.lib.vehicle.m.model.subdata

import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.model.subdata.impl.AcAppointmentSubData
import com.velveria.lib.vehicle.m.model.subdata.impl.ChargeSubData
import com.velveria.lib.vehicle.m.model.subdata.impl.HealthySubData
import com.velveria.lib.vehicle.m.model.subdata.impl.MaintainSubData
import com.velveria.lib.vehicle.m.model.subdata.impl.OTASubData
import com.velveria.lib.vehicle.m.model.subdata.impl.PhotoSubData

/**
 * 子状态获取Manager，构建后使用
 * 用于初始化各个子状态的处理providers
 */
class LxMSubDataManager private constructor() {
    private val TAG = "LxMSubDataManager"


    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still build a single
         * manager.
         */
        val instance: LxMSubDataManager by lazy {
            LxMSubDataManager()
        }
    }

    /**
     * 子状态map，extra的sub_key
     */
    private val subDataMap: Map<String, ISubData> = mapOf(
        "charge" to ChargeSubData(),
        "photo" to PhotoSubData(),
        "Healthy" to HealthySubData(),
        "Maintain" to MaintainSubData(),
        "OTA" to OTASubData(),
        "AcAppointment" to AcAppointmentSubData()
    )

    /**
     * Stops every provider without emptying the map, so later calls reach the same instances.
     */
    fun clear(){
        for (data in subDataMap.values){
            data.stop()
        }
    }

    /**
     * 根据子状态key获取对应的provider
     */
    fun getISubData(subKey: String): ISubData? {
        return subDataMap[subKey]
    }

    /**
     *
     * 根据传入的params，分3个流程
     * 1、根据params里的子状态key参数获取provider
     * 2、根据provider初始化对应子状态并start()
     * 3、根据子状态返回状态key值以group回调
     * @return 是否找到对应的子状态provider并已启动
     */
    fun handleSubData(params: LinkedHashMap<String, Any?>, callbackChangedGroup: (changedGroup: List<String>?) -> Unit): Boolean {
        MDataManager.instance.terminalCapable.logCapable?.d(TAG,"handleSubData step: ${params.size}",false)
        MDataManager.instance.terminalCapable.logCapable?.d(TAG,"handleSubData step2: $params",false)
        // The value is not cast to String, so a missing, null or non-String value finds no entry
        // below and leads to a false return.
        val subKey = params["sub_key"]
        MDataManager.instance.terminalCapable.logCapable?.d(TAG,"handleSubData step3: $subKey",false)
        val provider = subDataMap[subKey]
        if (provider == null) {
            MDataManager.instance.terminalCapable.logCapable?.e(TAG, "subKey mismatch, check subDataMap is contain: $subKey", true)
            return false
        } else {
            // The forwarded list may be null, as the callback type allows.
            provider.start(params) { changeGroup ->
                callbackChangedGroup(changeGroup)
            }
            // True only means the provider was found and started; group changes arrive later
            // through the callback.
            return true
        }
    }

    /**
     * 业务手动调起状态获取，
     * 1、获取provider进行状态获取
     * 2、以回调的方式获取状态获取成功/失败
     * @return 是否找到对应的子状态provider并已发起刷新
     */
    fun refresh(params: Map<String, Any?>, callback: (isSuccess: Boolean) -> Unit): Boolean {
        MDataManager.instance.terminalCapable.logCapable?.d(TAG, "refresh params: $params",false)
        // A value that is absent or is not a String is treated as undefined.
        val subKey = params["sub_key"] as? String
        if (subKey == null) {
            MDataManager.instance.terminalCapable.logCapable?.e(TAG, "refresh subKey is undefined, check params.", true)
            return false
        } else {
            MDataManager.instance.terminalCapable.logCapable?.d(TAG, "refresh params2: $subKey",false)
            val provider = subDataMap[subKey]
            if (provider == null) {
                MDataManager.instance.terminalCapable.logCapable?.e(TAG, "refresh subKey mismatch, check subDataMap is contain: $subKey", true)
                return false
            } else {
                MDataManager.instance.terminalCapable.logCapable?.d(TAG, "refresh params3: $provider",false)
                provider.refresh(params) { isSuccess ->
                    callback(isSuccess)
                }
                // Returns before the refresh finishes; success or failure is known only through
                // the callback.
                return true
            }
        }
    }

    /**
     * 取消当前状态获取的收集，
     */
    fun stop(params: Map<String, Any?>) {
        val subKey = params["sub_key"] as? String
        if (subKey == null) {
            // A missing key returns silently, whereas an unknown key is logged as a warning below.
            return
        } else {
            val provider = subDataMap[subKey]
            if (provider == null) {
                MDataManager.instance.terminalCapable.logCapable?.w(TAG, "subKey mismatch, check subDataMap is contain: $subKey", true)
            } else {
                provider.stop()
            }

        }
    }


}
