/*
 * Copies the Int? returned by getOnboardPluginProtocolSts into the caller-owned returnValue Ref;
 * invoke takes the LXVehicleManager to read from and yields Unit, so the value is read from
 * element afterwards.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getOnboardPluginProtocolSts中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetOnboardPluginProtocolSts1(val returnValue: Ref.ObjectRef<Int?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // When isSupported comes back true, the assignment below never runs.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024163, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // Safe call: element is null if the manager has no state delegate.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getOnboardPluginProtocolSts()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
