/*
 * Captures the full generic type NetResponse<OperateRes> so Gson can deserialize the nested
 * payload despite erasure.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.res.OperateRes
import com.velveria.lib.vehicle.model.NetResponse
import com.google.gson.reflect.TypeToken

internal class OperateTypeToken : TypeToken<NetResponse<OperateRes>>()
