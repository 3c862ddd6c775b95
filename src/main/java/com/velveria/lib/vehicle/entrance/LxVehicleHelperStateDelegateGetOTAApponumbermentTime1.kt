/*
 * Stores the Int? from getOTAApponumbermentTime of the manager's lxVehicleStateDelegate into
 * returnValue.element; invoke has no return value, so the result travels only through that Ref.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getOTAApponumbermentTime中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetOTAApponumbermentTime1(val returnValue: Ref.ObjectRef<Int?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // Early return on isSupported; element is then not reset to null.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024157, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // Assigns null when there is no delegate, replacing whatever element held.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getOTAApponumbermentTime()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
