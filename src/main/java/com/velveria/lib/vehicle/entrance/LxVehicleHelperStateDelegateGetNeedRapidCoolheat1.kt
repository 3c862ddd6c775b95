/*
 * Copies the Int? returned by getNeedRapidCoolheat on the manager's lxVehicleStateDelegate into
 * returnValue.element, a Ref.ObjectRef the creator keeps so it can read the value once invoke has
 * run.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 位于LxVehicleHelperStateDelegate.getNeedRapidCoolheat中的Lambda表达式 - invoke函数
 */
class LxVehicleHelperStateDelegateGetNeedRapidCoolheat1(val returnValue: Ref.ObjectRef<Int?>): Lambda<Unit>(1) , Function1<LXVehicleManager, Unit> {
    override fun invoke(manager: LXVehicleManager) {
        // An isSupported result from PatchProxy.proxy ends invoke early, so element keeps its
        // prior value.
        if (PatchProxy.proxy(arrayOf(manager), this, changeQuickRedirect, false, 5024153, arrayOf(LXVehicleManager::class.java), Void.TYPE).isSupported) {
            return
        }
        val vehicleHelper= manager
        // The safe call yields null when the delegate is absent.
        returnValue.element = vehicleHelper.lxVehicleStateDelegate?.getNeedRapidCoolheat()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
