/*
 * Subclassing TypeToken keeps the full type NetResponse<ExecuteResultRes> available to Gson
 * despite erasure.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.res.ExecuteResultRes
import com.velveria.lib.vehicle.model.NetResponse
import com.google.gson.reflect.TypeToken

class MVehicleMcpControlManagerGetVehicleControlResult21 : TypeToken<NetResponse<ExecuteResultRes>>()
