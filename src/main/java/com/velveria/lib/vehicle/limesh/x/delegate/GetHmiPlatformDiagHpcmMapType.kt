/*
 * Gson type token that keeps Map<String, String> for generic deserialization.
 */
package com.velveria.lib.vehicle.limesh.x.delegate

import com.google.gson.reflect.TypeToken

class GetHmiPlatformDiagHpcmMapType : TypeToken<Map<String, String>>()
