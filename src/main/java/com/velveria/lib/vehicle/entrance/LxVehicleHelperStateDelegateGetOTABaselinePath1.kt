/*
 * Passes the String? from getOTABaselinePath back to the caller by writing it into the returnValue
 * Ref while running as a Function1 over an LXVehicleManager.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getOTABaselinePath中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetOTABaselinePath1(val returnValue: Ref.ObjectRef<String?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // The proxy check runs first; an isSupported result skips the assignment below.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024158, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // Element is null if lxVehicleStateDelegate is null, otherwise the delegate's returned
        // string.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getOTABaselinePath()
    }

    companion object {
        /**
         * Holds the ChangeQuickRedirect given to each proxy call; null by default.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
