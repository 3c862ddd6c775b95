/*
 * Base class for vehicle state models that tracks changes. A subclass implements parseVehicleState
 * and assigns each field through modifyField. modifyField keeps the old value for null, equal or
 * invalid input and counts each real change. parseVehicleStateWrapper zeroes that count, runs the
 * subclass parse and reports whether anything changed, so callers learn about changes only by
 * going through the wrapper.
 */
package com.velveria.lib.vehicle.m.model.state

import com.velveria.lib.vehicle.demand.LogCapable
import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 * 基础 Model
 */
abstract class AbsVehicleState : IVehicleState {
    private val logCapable: LogCapable
    private val TAG = AbsVehicleState::class.java.simpleName
    /**
     * Number of accepted changes since the last wrapper call: modifyField raises it and the
     * wrapper clears it.
     */
    var modifyCount = 0

    /**
     * 判断是否为无效值（Int.MIN_VALUE 的整型、字符串或浮点形式）
     */
    fun isInvalidValue(value: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 5021822, arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A Long or Double holding the same number is not matched; only the Int, String and Float
        // forms count as invalid.
        return if (value is Int && Int.MIN_VALUE == value || "-2147483648" == value || -2147483648.toFloat() == value) true else false
    }

    /**
     * 修改value值
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T> modifyField(oldValue: T, newValue: T?): T {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(oldValue, newValue), this, changeQuickRedirect, false, 5021821, arrayOf<Class<*>>(Any::class.java, Any::class.java), Any::class.java)
        if (result.isSupported) {
            return result.result as T
        }
        if (newValue == null) {
            return oldValue
        }
        if (newValue == oldValue) {
            return oldValue
        }
        // Example: with old 20f and new -2147483648f this check is true, so 20f is returned and
        // modifyCount stays unchanged.
        if (isInvalidValue(newValue)) {
            return oldValue
        }
        modifyCount++
        logCapable.d(TAG, "modify field oldValue = " + oldValue, false)
        logCapable.d(TAG, "modify field newValue = " + newValue, false)
        return newValue
    }

    /**
     * 解析车辆状态
     */
    abstract fun parseVehicleState(dynamicInfoRes: DynamicInfoRes)
    override fun parseVehicleStateWrapper(dynamicInfoRes: DynamicInfoRes): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(dynamicInfoRes), this, changeQuickRedirect, false, 5021820, arrayOf<Class<*>>(DynamicInfoRes::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Must be cleared before parsing, or changes from an earlier parse would make this result
        // true.
        modifyCount = 0
        parseVehicleState(dynamicInfoRes)
        return if (modifyCount > 0) true else false
    }

    init {
        logCapable = MDataManager.instance.terminalCapable.logCapable
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
