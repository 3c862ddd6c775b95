/*
 * Implements LXVehicleControlDelegate by forwarding each control call to the control delegate of
 * the manager that LXVehicleHelper.instance passes into executeMethod. Its own vin, moduleCode and
 * terminalCapable are not used by the forwarding methods. Every method first tries PatchProxy and
 * returns early when the proxy reports isSupported. init and clear only put that check in front of
 * the interface's default implementations.
 */
package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.delegate.LXVehicleControlDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.interfaces.MCPCallback
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 * LXVehicle 的增强 delegate, 方法均交给 LXVehicleHelper 实例中的 LXVehicleManager 执行。
 */
internal class LxVehicleHelperControlDelegate constructor(
    override val vin:String,
    override val moduleCode:String,
    override val terminalCapable: TerminalCapable
) : LXVehicleControlDelegate {



    companion object {
        /**
         * The getter consults PatchProxy on every read, so TAG can yield a proxied string rather
         * than the stored field.
         */
        val TAG: String = "LxVehicleHelperControlDelegate"
            get() {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5023962, arrayOfNulls<Class<*>>(0), String::class.java)
                if (result.isSupported) {
                    return result.result as String
                }
                return field
            }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }



    override fun executeBleOperation(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        if (PatchProxy.proxy(arrayOf(key, params, callback), this, changeQuickRedirect, false, 5023966, arrayOf(String::class.java, LinkedHashMap::class.java, CallbackFunParams2::class.java), Void.TYPE).isSupported) {
            return
        }
        // When the manager's control delegate is null, the safe call drops the operation and
        // callback is not invoked from here.
        LXVehicleHelper.instance.executeMethod {
            it.lxVehicleControlDelegate?.executeBleOperation(key, params, callback)
        }
    }

    override fun sendControlWithKey(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        if (PatchProxy.proxy(arrayOf(key, params, callback), this, changeQuickRedirect, false, 5023967, arrayOf(String::class.java, LinkedHashMap::class.java, CallbackFunParams2::class.java), Void.TYPE).isSupported) {
            return
        }
        LXVehicleHelper.instance.executeMethod {
            it.lxVehicleControlDelegate?.sendControlWithKey(key, params, callback)
        }
    }


    override fun sendVehicleControlMCPJson(params: String, callback: MCPCallback): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(params, callback), this, changeQuickRedirect, false, 5023968, arrayOf(String::class.java, MCPCallback::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }

        // The lambda captures returnJson. The method returns whatever the block has assigned by
        // the time executeMethod returns, and that value stays empty if the block has not run or
        // the manager has no control delegate.
        var returnJson = ""
        LXVehicleHelper.instance.executeMethod {
            returnJson = it.lxVehicleControlDelegate?.sendVehicleControlMCPJson(params, callback) ?: ""
        }
        return returnJson
    }

    override fun init() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5023969, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // Calls the default init body declared in LXVehicleControlDelegate.
        super.init()
    }

    override fun clear() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5023970, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // Calls the default clear body declared in LXVehicleControlDelegate. The forwarded
        // manager's delegates are not cleared here.
        super.clear()
    }
}
