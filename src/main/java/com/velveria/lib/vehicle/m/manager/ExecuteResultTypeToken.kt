/*
 * Captures the full generic type NetResponse<ExecuteResultRes> so Gson can deserialize the nested
 * payload despite type erasure.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.res.ExecuteResultRes
import com.velveria.lib.vehicle.model.NetResponse
import com.google.gson.reflect.TypeToken

internal class ExecuteResultTypeToken : TypeToken<NetResponse<ExecuteResultRes>>()
