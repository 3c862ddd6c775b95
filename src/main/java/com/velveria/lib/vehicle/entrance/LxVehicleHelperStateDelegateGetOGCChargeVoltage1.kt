/*
 * Fetches the Int? from getOGCChargeVoltage on the given manager's state delegate and leaves it in
 * returnValue; the caller creates the Ref, invokes this function with a manager, then reads
 * element.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getOGCChargeVoltage中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetOGCChargeVoltage1(val returnValue: Ref.ObjectRef<Int?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // With isSupported true the method exits before any assignment, so the Ref stays as the
        // caller set it.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024156, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // Safe call: an absent delegate gives null.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getOGCChargeVoltage()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
