/*
 * Captures NetResponse<VehiclesPermissionsRes> as a complete generic type so Gson can deserialize
 * the wrapped permissions payload.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.res.VehiclesPermissionsRes
import com.velveria.lib.vehicle.model.NetResponse
import com.google.gson.reflect.TypeToken

internal class VehiclePermissionsTypeToken : TypeToken<NetResponse<VehiclesPermissionsRes>>()
