/*
 * Gson type token that keeps Map<String, Any>, for maps whose values have mixed types.
 */
package com.velveria.lib.vehicle.limesh.x.delegate

import com.google.gson.reflect.TypeToken

class GetTrailerStatusMapType : TypeToken<Map<String, Any>>()
