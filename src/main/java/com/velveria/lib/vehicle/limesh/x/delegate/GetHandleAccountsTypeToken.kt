/*
 * Gson type token for reading JSON into a HashMap of string keys to VehicleAccountsModel values.
 */
package com.velveria.lib.vehicle.limesh.x.delegate

import com.velveria.lib.vehicle.limesh.x.common.model.VehicleAccountsModel
import com.google.gson.reflect.TypeToken

class GetHandleAccountsTypeToken : TypeToken<HashMap<String, VehicleAccountsModel>>()
