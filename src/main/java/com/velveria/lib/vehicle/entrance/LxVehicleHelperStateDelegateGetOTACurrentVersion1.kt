/*
 * Sets returnValue.element to the String? from getOTACurrentVersion on the manager's state
 * delegate, giving the code that built this function a result it can read after invoke returns.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getOTACurrentVersion中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetOTACurrentVersion1(val returnValue: Ref.ObjectRef<String?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // An isSupported proxy result returns before the delegate is touched.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024159, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // A null delegate leaves a null element.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getOTACurrentVersion()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
