/*
 * Shares one instance that asks the mesh data manager's basic capability for a CALLALIA token for
 * the current vin and passes the caller's callback straight through.
 */
package com.velveria.lib.vehicle.limesh.x.manger

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class XVehicleCALLALIAManager {

    companion object {

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { XVehicleCALLALIAManager() }
    }

    private val coroutineScope = CoroutineScopeUtil.getMainScope()

    fun refreshVehicleTokenState(callBack: CallbackFunParams1<String>) {
        // The vin is read inside the launched coroutine, so the value at run time is used, not the
        // value at call time.
        coroutineScope.launch(Dispatchers.Main) {
            XLiMeshDataManager.instance.terminalCapable.meshBasicCapable.getCALLALIAToken(XLiMeshDataManager.instance.vin, callBack)
        }
    }
}
