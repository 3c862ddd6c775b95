/*
 * Turns one parse pass into a changed-or-not result. parseVehicleStateWrapper zeroes modifyCount
 * under the instance lock and calls the subclass's parseVehicleState, which assigns fields through
 * modifyField. It returns true only if at least one assignment replaced a value with a different
 * one. Each method here first offers the call to PatchProxy and returns its result when the
 * redirect is supported. Field writes that bypass modifyField are not counted.
 */
package com.velveria.lib.vehicle.limesh.x.common.state

import com.velveria.lib.vehicle.demand.LogCapable
import com.velveria.lib.vehicle.demand.OtherCapable
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

abstract class XAbsVehicleState : IVehicleState {
    private val tag: String = XAbsVehicleState::class.java.simpleName
    private val logCapable: LogCapable = XLiMeshDataManager.instance.terminalCapable.logCapable
    val otherCapable: OtherCapable = XLiMeshDataManager.instance.terminalCapable.otherCapable
    var modifyCount: Int = 0
    open fun <T> modifyField(oldValue: T, newValue: T?): T {
        val redirect = PatchProxy.proxy(arrayOf<Any?>(oldValue, newValue), this, changeQuickRedirect, false, 164030471, arrayOf<Class<*>>(Any::class.java, Any::class.java), Any::class.java)
        if (redirect.isSupported) {
            return redirect.result as T
        }

        // A null new value keeps the old one and does not count as a change.
        if (newValue == null) {
            logCapable.d("myLog", "modify field newValue null  $", false)
            return oldValue
        }
        // Values are compared with equals. For example, false to false returns the old value and
        // leaves the count alone, while false to true adds one.
        if (newValue == oldValue) {
            return oldValue
        } else {
            modifyCount++
            logCapable.d(tag, "modify field oldValue = $oldValue", false)
            logCapable.d(tag, "modify field newValue = $newValue", false)
            return newValue
        }
    }

    override fun parseVehicleStateWrapper(hashMap: HashMap<String, Any>?): Boolean {
        val redirect = PatchProxy.proxy(arrayOf<Any?>(hashMap), this, changeQuickRedirect, false, 164030470, arrayOf<Class<*>>(HashMap::class.java), Boolean::class.java)
        if (redirect.isSupported) {
            return redirect.result as Boolean
        }

        synchronized(this) {
            // A null or empty map returns false without resetting modifyCount or calling
            // parseVehicleState.
            return if (hashMap.isNullOrEmpty()) {
                logCapable.i(tag, "parseVehicleStateWrapper:$hashMap", true)
                false
            } else {
                modifyCount = 0
                parseVehicleState(hashMap)
                modifyCount > 0
            }
        }
    }

    abstract fun parseVehicleState(hashMap: HashMap<String, Any>)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
