/*
 * Provider registered under "OTA": the URL and method come from NetApiConst.otaState for the
 * current vin and the "targetVersion" entry of params. If params or that entry is null, an empty
 * string is used; any other value is passed through toString(). The parameter map is always empty,
 * and the only status key is LXVehicleInfoKeyOTA.
 */
package com.velveria.lib.vehicle.m.model.subdata.impl

import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.constant.NetApiConst
import com.velveria.lib.vehicle.m.model.subdata.AbsSubData

class OTASubData: AbsSubData() {
    override fun getUrl(params: Map<String, Any?>?): String {
        val targetVersion = params?.get("targetVersion") ?: ""
        return NetApiConst.otaState(MDataManager.instance.vin, targetVersion.toString()).first
    }

    override fun getMethod(params: Map<String, Any?>?): String {
        val targetVersion = params?.get("targetVersion") ?: ""
        return NetApiConst.otaState(MDataManager.instance.vin, targetVersion.toString()).second
    }

    override fun getParams(params: Map<String, Any?>?): Map<String, Any> {
        return mutableMapOf()
    }

    override fun getStatusConfigJson(): MutableList<String> {
        return mutableListOf(
            "LXVehicleInfoKeyOTA",
        )
    }
}
