/*
 * Base contract for delegates tied to one vehicle. Implementers supply vin, moduleCode and a
 * TerminalCapable. The default init and clear log through that TerminalCapable's logCapable under
 * a single shared tag.
 */
package com.velveria.lib.vehicle.delegate

import com.velveria.lib.vehicle.demand.TerminalCapable
import zk.Action

interface LXVehicleDelegate {

    val vin :String

    val moduleCode :String

    val terminalCapable: TerminalCapable

    /**
     * 初始化
     */
    fun init() {
        terminalCapable.logCapable.i(TAG, "init()", false)
    }

    /**
     * 清理
     */
    fun clear() {
        terminalCapable.logCapable.i(TAG, "clear()", false)
    }
    companion object{
        private const val TAG = "LXVehicleDelegate"

        val UN_SUPPORT : Action = {
            TODO("Not yet implemented")
        }
    }
}
