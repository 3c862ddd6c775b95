/*
 * Provider registered under "Maintain": the URL and method are the first and second elements of
 * NetApiConst.maintPlan for the current vin. It ignores params, returns a new empty parameter map
 * and declares one status key, LXVehicleInfoKeyMaintain.
 */
package com.velveria.lib.vehicle.m.model.subdata.impl

import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.constant.NetApiConst
import com.velveria.lib.vehicle.m.model.subdata.AbsSubData

class MaintainSubData: AbsSubData() {
    override fun getUrl(params: Map<String, Any?>?): String {
        return NetApiConst.maintPlan(MDataManager.instance.vin).first
    }

    override fun getMethod(params: Map<String, Any?>?): String {
        return NetApiConst.maintPlan(MDataManager.instance.vin).second
    }

    override fun getParams(params: Map<String, Any?>?): Map<String, Any> {
        return mutableMapOf()
    }

    override fun getStatusConfigJson(): MutableList<String> {
        return mutableListOf(
            "LXVehicleInfoKeyMaintain",
        )
    }
}
