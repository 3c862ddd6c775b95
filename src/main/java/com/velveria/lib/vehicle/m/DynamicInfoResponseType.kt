/*
 * Gson type token that keeps the generic NetResponse<DynamicInfoRes> type available at runtime for
 * deserialization.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.model.NetResponse
import com.google.gson.reflect.TypeToken

class DynamicInfoResponseType : TypeToken<NetResponse<DynamicInfoRes>>()
