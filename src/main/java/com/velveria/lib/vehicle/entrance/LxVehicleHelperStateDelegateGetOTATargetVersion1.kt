/*
 * Writes the String? from getOTATargetVersion on the manager's lxVehicleStateDelegate into
 * returnValue; each invoke overwrites element, so only the last manager passed in is reflected.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getOTATargetVersion中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetOTATargetVersion1(val returnValue: Ref.ObjectRef<String?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // Skips both the read and the write when the proxy reports isSupported.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024160, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // With no delegate the stored value is null.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getOTATargetVersion()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
