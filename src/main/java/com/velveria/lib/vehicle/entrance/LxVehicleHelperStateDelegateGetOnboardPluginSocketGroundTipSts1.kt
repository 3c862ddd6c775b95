/*
 * Records the manager's getOnboardPluginSocketGroundTipSts Int? in returnValue.element, reading it
 * through lxVehicleStateDelegate; the Ref is the channel back to the code that created and invoked
 * this function.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getOnboardPluginSocketGroundTipSts中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetOnboardPluginSocketGroundTipSts1(val returnValue: Ref.ObjectRef<Int?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // The proxy check comes before the read; isSupported leaves element as it was.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024164, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // If lxVehicleStateDelegate is null, null is stored.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getOnboardPluginSocketGroundTipSts()
    }

    companion object {
        /**
         * Static and mutable; null until set, and passed to PatchProxy.proxy.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
