/*
 * Reads getNeedParking from the given LXVehicleManager's lxVehicleStateDelegate and writes the
 * resulting map into returnValue, the shared Ref the caller reads once invoke has run, since
 * invoke itself returns Unit.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getNeedParking中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetNeedParking1(val returnValue: Ref.ObjectRef<Map<String, Int>?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // When the proxy call reports isSupported, invoke returns and returnValue is left
        // untouched.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024152, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // A null lxVehicleStateDelegate stores null, overwriting any earlier element.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getNeedParking()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
