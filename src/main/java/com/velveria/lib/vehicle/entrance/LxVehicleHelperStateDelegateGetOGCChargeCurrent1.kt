/*
 * Reads getOGCChargeCurrent from the manager's lxVehicleStateDelegate and hands the Int? back
 * through returnValue.element, because invoke returns Unit and the Ref carries the value out.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getOGCChargeCurrent中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetOGCChargeCurrent1(val returnValue: Ref.ObjectRef<Int?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // The proxy check runs first; isSupported skips the read entirely.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024155, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // Element becomes null when lxVehicleStateDelegate is null.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getOGCChargeCurrent()
    }

    companion object {
        /**
         * Mutable static field, null until assigned, passed as the third argument of the proxy
         * call.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
