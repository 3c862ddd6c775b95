/*
 * Implements IMeshDataManager by handing every call to the shared XLiMeshDataManager.instance, so
 * code written against the interface reaches the existing LiMesh implementation. Each method is a
 * single delegation. Arguments go through unchanged except the subscribe keys array, and results
 * come straight back from the delegate. Ordering and threading rules are whatever the delegate
 * imposes.
 */
package com.velveria.lib.vehicle.limesh.x.router

import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.interfaces.MCPCallback

/**
 * 薄适配层：把 [IMeshDataManager] 契约转委托给现有 LiMesh 具体类
 * [XLiMeshDataManager]。
 *
 * 本类只做**方法转发**，不加任何业务逻辑。
 *
 * 线程安全：内部仅持有 [XLiMeshDataManager] 单例引用，不做额外状态管理。
 */
internal class LiMeshLegacyAdapter : IMeshDataManager {

    /**
     * Vehicle identity and terminal capability go to the delegate as given, with no checks here.
     */
    override fun initBasicData(newVin: String, newModuleCode: String, newTerminalCapable: TerminalCapable) {
        XLiMeshDataManager.instance.initBasicData(newVin, newModuleCode, newTerminalCapable)
    }

    override fun sendControlWithKey(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        // The callback is passed through, so it is invoked by the delegate, not by this adapter.
        XLiMeshDataManager.instance.sendControlWithKey(key, params, callback)
    }

    override fun sendVehicleControlMCPJson(params: String, callback: MCPCallback): String {
        // The returned string is exactly what the delegate produces.
        return XLiMeshDataManager.instance.sendVehicleControlMCPJson(params, callback)
    }

    override fun setVssValue(name: String?, value: Any?, number: Double) {
        XLiMeshDataManager.instance.setVssValue(name, value, number)
    }

    override fun subscribeVehicleStateWithKey(
        subscribeKeyId: String,
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        subVars: LinkedHashMap<String, Any>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        // keys.copyOf() hands the delegate a new array, so later writes to the caller's array and
        // the delegate's array do not affect each other.
        return XLiMeshDataManager.instance.subscribeVehicleStateWithKey(
            subscribeKeyId,
            keys.copyOf(),
            params,
            subVars,
            callback
        )
    }

    override fun unSubscribeVehicleWithKeyId(keyId: String) {
        XLiMeshDataManager.instance.unSubscribeVehicleWithKeyId(keyId)
    }

    override fun clear() {
        // clear and destroy act on the process-wide delegate, so they affect every user of
        // XLiMeshDataManager.instance.
        XLiMeshDataManager.instance.clear()
    }

    override fun destroy() {
        XLiMeshDataManager.instance.destroy()
    }

    override fun suspend(reason: LoopReasonConst) {
        // suspend and forward pass the same LoopReasonConst through unchanged.
        XLiMeshDataManager.instance.suspend(reason)
    }

    override fun forward(reason: LoopReasonConst) {
        XLiMeshDataManager.instance.forward(reason)
    }

    override fun refreshVehicleState() {
        XLiMeshDataManager.instance.refreshVehicleState()
    }

    /**
     * The SYNCHRONIZED lazy builds the adapter once, on first access, even when several threads
     * reach it at the same time.
     */
    companion object {
        /** 单例访问。 */
        val instance: LiMeshLegacyAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LiMeshLegacyAdapter() }
    }
}
