/*
 * Holds one vehicle's identity (vin, module code, material code, connection type and
 * TerminalCapable) and three delegates for control, info and state. Each delegate is built during
 * construction by LXVehicleManagerFactory.createDelegate with index 0, 1 or 2, and is null when
 * the factory finds no class for that module. obtainManager is the entry point and returns null
 * when the factory rejects the codes. init and clear each forward to whichever delegates are
 * non-null, in control, info, state order. Every method first consults PatchProxy and skips its
 * own body when the proxy reports isSupported.
 */
package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.delegate.LXVehicleControlDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleInfoDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 *  车辆管理器，包含车辆控制、车辆信息、车辆状态等方法的引用
 */
class LXVehicleManager constructor(
    val vin: String,
    val moduleCode: String,
    val materialCode: String,
    val connectType: Int,
    val terminalCapable: TerminalCapable,
) {
    companion object {
        /**
         * @suppress
         */
        const val CONNECT_TYPE_DEFAULT: Int = 0
        const val CONNECT_TYPE_HTTP: Int = 1
        const val CONNECT_TYPE_BLE: Int = 2



        /**
         * 创建LXVehicleManager
         * @param vin String 车辆vin
         * @param moduleCode String 车辆型号
         * @param materialCode String 车辆物料码
         * @param connectType Int 连接方式
         * @param terminalCapable TerminalCapable environment
         */
        fun obtainManager(vin: String, moduleCode: String, materialCode: String, connectType: Int, terminalCapable: TerminalCapable): LXVehicleManager? {
            val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf(vin, moduleCode, materialCode, connectType, terminalCapable),
                    this,
                    changeQuickRedirect,
                    false,
                    5023957,
                    arrayOf(String::class.java, String::class.java, String::class.java, Int::class.java, TerminalCapable::class.java),
                    LXVehicleManager::class.java)
            if (result.isSupported) {
                return result.result as LXVehicleManager?
            }
            // Returns null when ModelUtil parses the codes to module 0.
            return LXVehicleManagerFactory.createLXVehicleManager(vin, moduleCode, materialCode, connectType, terminalCapable)
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    /**
     * Concatenates without separators. For example, connectType 2, vin ABC, moduleCode M1, a
     * TerminalCapable subclass named Env and time 1700 give "2ABCM1Env1700". The timestamp makes
     * two managers built for the same vehicle at different milliseconds get different keys.
     */
    val key: String =
        connectType.toString() + vin + moduleCode + terminalCapable::class.java.simpleName + System.currentTimeMillis()

    /**
     * The delegates receive this while the constructor is still running. createDelegate reads only
     * vin, moduleCode, materialCode, connectType and terminalCapable, which the primary
     * constructor has already set. Any exception thrown by its reflection escapes this
     * constructor.
     */
    val lxVehicleControlDelegate: LXVehicleControlDelegate? =
        LXVehicleManagerFactory.createDelegate(this, 0)

    val lxVehicleInfoDelegate: LXVehicleInfoDelegate? =
        LXVehicleManagerFactory.createDelegate(this, 1)

    val lxVehicleStateDelegate: LXVehicleStateDelegate? =
        LXVehicleManagerFactory.createDelegate(this, 2)



    /**
     * @suppress
     */
    fun init() {
        // A supported proxy result replaces the whole body, so none of the delegates is
        // initialised.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5023958, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        lxVehicleControlDelegate?.init()
        lxVehicleInfoDelegate?.init()
        lxVehicleStateDelegate?.init()
    }


    /**
     * @suppress
     */
    fun clear() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5023959, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // Same order as init. Delegates that were null at construction are skipped here as well.
        lxVehicleControlDelegate?.clear()
        lxVehicleInfoDelegate?.clear()
        lxVehicleStateDelegate?.clear()
    }
}
