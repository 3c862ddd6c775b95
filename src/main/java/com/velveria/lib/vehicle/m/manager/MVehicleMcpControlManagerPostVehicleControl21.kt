/*
 * Subclassing TypeToken keeps the full type NetResponse<OperateRes> for Gson despite generic
 * erasure.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.res.OperateRes
import com.velveria.lib.vehicle.model.NetResponse
import com.google.gson.reflect.TypeToken

class MVehicleMcpControlManagerPostVehicleControl21 : TypeToken<NetResponse<OperateRes>>()
