/*
 * Puts the String? from getOtaInfo on the manager's state delegate into returnValue, so the caller
 * gets the result from the Ref after invoke completes.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getOtaInfo中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetOtaInfo1(val returnValue: Ref.ObjectRef<String?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // If PatchProxy.proxy reports isSupported, invoke returns without writing.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024165, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // A null delegate yields null.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getOtaInfo()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
