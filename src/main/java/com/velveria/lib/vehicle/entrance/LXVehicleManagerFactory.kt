/*
 * Builds LXVehicleManager instances and their delegates, keyed by the module number from
 * ModelUtil.parseVehicleModule. createLXVehicleManager logs an error and refuses module 0, and
 * otherwise constructs the manager. The manager's constructor then calls createDelegate three
 * times. Each call looks the module up in delegateMap, takes the class name at the requested index
 * and instantiates that class by reflection. Both functions return the PatchProxy result instead
 * whenever it reports isSupported.
 */
package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.utils.ModelUtil
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

internal class LXVehicleManagerFactory {
    companion object {
        fun createLXVehicleManager(vin: String, moduleCode: String, materialCode: String, connectType: Int, terminalCapable: TerminalCapable): LXVehicleManager? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(vin, moduleCode, materialCode, connectType, terminalCapable), this, changeQuickRedirect, false, 5023960, arrayOf(String::class.java, String::class.java, String::class.java, Int::class.java, TerminalCapable::class.java), LXVehicleManager::class.java)
            if (result.isSupported) {
                return result.result as LXVehicleManager?
            }
            val module = ModelUtil.parseVehicleModule(moduleCode, materialCode, connectType)
            // Module 0 is the value treated as unknown. The error log carries every input so the
            // rejected combination can be traced, and the caller gets null.
            return if (module == 0) {
                terminalCapable.logCapable.e(TAG, "createLXVehicleManager() unKnow module, moduleCode = ${moduleCode},materialCode = ${materialCode}, connectType = ${connectType}, vin = ${vin}", true)
                null
            } else {
                terminalCapable.logCapable.d(TAG, "createLXVehicleManager model = ${module}", false)
                LXVehicleManager(vin, moduleCode, materialCode, connectType, terminalCapable)
            }

        }

        /**
         * 控制在不同车型中会存在不同的实现，根据 LXVehicleManager 反射对应的control实现类
         */
        fun <T> createDelegate(lxVehicleManager: LXVehicleManager, index:Int): T? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(lxVehicleManager, index), this, changeQuickRedirect, false, 5023961, arrayOf(LXVehicleManager::class.java, Int::class.java), Any::class.java)
            if (result.isSupported) {
                return result.result as T
            }

            // The module is parsed again from the fields the manager was built with. delegateMap
            // maps modules 1 to 4 to arrays holding the control, info and state class names at
            // indexes 0, 1 and 2. For example, module 4 with index 1 selects LXBLEInfoDelegate.
            val strings = delegateMap[ModelUtil.parseVehicleModule(lxVehicleManager.moduleCode, lxVehicleManager.materialCode, lxVehicleManager.connectType)]
            // A module missing from the map yields a null array, which falls back to the empty
            // string. Array get throws for an index outside 0 to 2.
            val className:String = strings?.get(index)?:""
            // An empty name means no delegate exists for this module. The error is logged and the
            // caller's delegate field stays null.
            if (className.isBlank()) {
                lxVehicleManager.terminalCapable.logCapable.e(TAG, "class is empty ${lxVehicleManager.vin} ${lxVehicleManager.moduleCode} ${lxVehicleManager.connectType}", true)
                return null
            }
            // The named class needs a public constructor taking (String, String, TerminalCapable),
            // and it receives vin, moduleCode and terminalCapable. Class.forName, getConstructor
            // and newInstance throw when the class or the constructor cannot be found or created,
            // and nothing here catches that.
            return Class.forName(className)
                .getConstructor(String::class.java, String::class.java, TerminalCapable::class.java)
                .newInstance(lxVehicleManager.vin, lxVehicleManager.moduleCode, lxVehicleManager.terminalCapable) as? T
        }


        /**
         * 缓存车型的不同控制类
         * 0 : control delegate
         * 1: info delegate
         * 2: state delegate
         */
        private val delegateMap = mapOf(
            Pair(1, arrayOf(
                "com.velveria.lib.vehicle.m.delegate.LXM01ControlDelegate",
                "com.velveria.lib.vehicle.m.delegate.LXM01InfoDelegate",
                "com.velveria.lib.vehicle.m.delegate.LXM01StateDelegate"
                )),
            Pair(4, arrayOf(
                "com.velveria.lib.vehicle.ble.delegate.LXBLEControlDelegate",
                "com.velveria.lib.vehicle.ble.delegate.LXBLEInfoDelegate",
                "com.velveria.lib.vehicle.ble.delegate.LXBLEStateDelegate"
            )),
            Pair(3, arrayOf(
                "com.velveria.lib.vehicle.http.x.delegate.LXXHttpControlDelegate",
                "com.velveria.lib.vehicle.http.x.delegate.LXXHttpInfoDelegate",
                "com.velveria.lib.vehicle.http.x.delegate.LXXHttpStateDelegate"
            )),
            Pair(2, arrayOf(
                "com.velveria.lib.vehicle.limesh.x.delegate.LXLiMeshControlDelegate",
                "com.velveria.lib.vehicle.limesh.x.delegate.LXLiMeshInfoDelegate",
                "com.velveria.lib.vehicle.limesh.x.delegate.LXLiMeshStateDelegate"
            ))
        )


        const val TAG = "LXVehicleManagerFactory"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
