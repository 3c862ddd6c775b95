/*
 * Stands in for NetCapable: both request methods hand off to LXVehicleDelegate.UN_SUPPORT(), which
 * never returns normally, so no request is sent.
 */
package com.velveria.lib.vehicle.demand.undefined

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.NetCapable
import com.velveria.lib.vehicle.model.NetResponse
import java.lang.reflect.Type

class DefaultNetCapable: NetCapable {
    override fun request(path: String, method: String, header: Map<String, Any>, params: Map<String, Any>, callBack: (String) -> Unit) {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun <T> requestWithType(path: String, method: String, header: Map<String, Any>, params: Map<String, Any>, type: Type, callBack: (NetResponse<T>) -> Unit) {
        // The callback is never invoked, so a caller waiting for a NetResponse gets no reply.
        LXVehicleDelegate.UN_SUPPORT()
    }
}
