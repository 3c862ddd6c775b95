/*
 * Looks up getOnboardPluginConnSts on the manager's lxVehicleStateDelegate and places the Int? in
 * returnValue, the Ref through which this Unit-returning function hands its result back.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getOnboardPluginConnSts中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetOnboardPluginConnSts1(val returnValue: Ref.ObjectRef<Int?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // Returns first if the proxy reports isSupported; returnValue is then unchanged.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024162, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // A null delegate gives a null element rather than an exception.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getOnboardPluginConnSts()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
