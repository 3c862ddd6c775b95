package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.ktexpand.toObj
import com.velveria.lib.vehicle.m.constant.MCacheKeyConst
import com.velveria.lib.vehicle.m.manager.MVehicleStateManager
import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes

/**
 * The vehicle state model kept between starts: the last real-time state answer, cached per VIN by
 * MVehicleStateManager.
 */
internal object LxMVehicleStateModelUtil {

    fun loadVehicleStateModel(): DynamicInfoRes? =
        MDataManager.terminalCapable.cacheCapable.getPrivateCapable()
            .getString(MCacheKeyConst.M_BASIC_STATE(MDataManager.vin)).toObj(DynamicInfoRes::class.java)

    /** Writes the model into the state holders; a cached model does not count as a fresh answer. */
    fun autoWriteVehicleStateModelToModel(model: DynamicInfoRes, isCache: Boolean) {
        MVehicleStateManager.instance.parseVehicleState(model, isCache) {}
    }
}
