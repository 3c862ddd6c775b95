/*
 * Runs as a one-argument function on an LXVehicleManager and stores its state delegate's
 * getNormalUpgrade Int? into returnValue, so the caller sees the value through the shared Ref
 * after the call.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getNormalUpgrade中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetNormalUpgrade1(val returnValue: Ref.ObjectRef<Int?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // Checked before any read; if isSupported is true, nothing is written.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024154, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // No delegate means element becomes null.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getNormalUpgrade()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
