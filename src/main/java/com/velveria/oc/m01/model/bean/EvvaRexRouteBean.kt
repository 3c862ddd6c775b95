package com.velveria.oc.m01.model.bean

/**
 * The place the EvvaRex mini-app asks the map apps to navigate to (router "evvaRexOpenMapApp",
 * parsed from its "res" JSON): coordinates, address, and the optional type, name and vehicle.
 */
data class EvvaRexRouteBean(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var address: String? = null,
    var type: String? = null,
    var content: String? = null,
    var vin: String? = null,
)
