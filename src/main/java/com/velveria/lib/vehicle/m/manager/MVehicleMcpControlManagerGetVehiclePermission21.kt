/*
 * Subclassing TypeToken keeps the full type NetResponse<VehiclesPermissionsRes> available to Gson
 * despite erasure.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.res.VehiclesPermissionsRes
import com.velveria.lib.vehicle.model.NetResponse
import com.google.gson.reflect.TypeToken

class MVehicleMcpControlManagerGetVehiclePermission21 : TypeToken<NetResponse<VehiclesPermissionsRes>>()
