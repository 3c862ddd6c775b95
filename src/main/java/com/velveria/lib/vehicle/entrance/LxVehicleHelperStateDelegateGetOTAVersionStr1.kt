/*
 * Reads getOTAVersionStr through the manager's state delegate and leaves the String? in
 * returnValue.element for the caller, who supplies the Ref in the constructor.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getOTAVersionStr中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetOTAVersionStr1(val returnValue: Ref.ObjectRef<String?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // An isSupported result from the proxy ends invoke without writing.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024161, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // A missing delegate stores null.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getOTAVersionStr()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
